/*
 * Checks that one unsendable answer makes ShopLotteOnQuestionEnrollment.excute throw for the whole
 * batch.
 */
package com.qualevex.mlink.yellim.shop.data.lotteon;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.util.List;

import org.junit.jupiter.api.Test;

class ShopLotteOnQuestionEnrollmentTest {

	@Test
	void anAnswerThatCannotBeSentFailsTheBatch() {
		QuestListDto question = new QuestListDto();
		question.setBtnstats("문의");
		question.setStat("고객문의");
		question.setQnaseq("Q1");

		// The question carries only status fields and a sequence, and the batch is expected to end
		// in a NullPointerException.
		assertThrows(NullPointerException.class, () -> new ShopLotteOnQuestionEnrollment().excute(List.of(question)));
	}
}
