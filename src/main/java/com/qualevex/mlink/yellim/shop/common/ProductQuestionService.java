package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.data.dao.QuestListDto;

import java.util.List;

public class ProductQuestionService {
	IShopQuestion question;
    public ProductQuestionService(IShopQuestion question) {
		this.question = question;
	}

    /**
     * args must not be empty, because the first element is read before the whole list is passed to
     * question.excute.
     */
    public List<QuestListDto> excute(List<QuestListDto> args) throws Exception {
    	String shopId = args.get(0).getShopid();
    	String shopPw = args.get(0).getShopPw();
    	String shopNm = args.get(0).getShopnm();
    	String authKey = args.get(0).getAuthkey1() != null ? args.get(0).getAuthkey1() : "";
    	String nickname = args.get(0).getNickname();
        return question.excute(args);
    }
}
