package com.qualevex.mlink.yellim.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.qualevex.mlink.yellim.TestSession;

/**
 * 상품가공 화면 : 검색 전에 '선택내용만'으로 삭제나 엑셀저장을 누르면 고른 상품이 없다고 알리고, 페이지 화살표는
 * 다른 페이지가 없다고 알린다.
 */
class WholeSaleInformationPortalUserTest {

	private Shell shell;

	@AfterEach
	void tearDown() {
		shell.dispose();
	}

	@Test
	void selectedOnlyBeforeAnySearchSaysNothingIsSelected() {
		TestSession.signIn("9990000001", "tester", "127.0.0.1");
		shell = new Shell(Display.getDefault());
		WholeSaleInformationPortalUser portal = new WholeSaleInformationPortalUser(shell, SWT.NONE);
		assertEquals(List.of("선택된 상품이 없습니다."), MessageDialogs.messagesOf(portal::deleteProduct));
		assertEquals(List.of("저장할 상품을 선택해주세요."), MessageDialogs.messagesOf(portal::saveAsExcel));
	}

	@Test
	void pageArrowsBeforeAnySearchSayThereIsNoOtherPage() {
		TestSession.signIn("9990000001", "tester", "127.0.0.1");
		shell = new Shell(Display.getDefault());
		WholeSaleInformationPortalUser portal = new WholeSaleInformationPortalUser(shell, SWT.NONE);
		assertEquals(List.of("마지막 페이지 입니다."), MessageDialogs.messagesOf(portal::gridListNext));
		assertEquals(List.of("처음 페이지 입니다."), MessageDialogs.messagesOf(portal::gridListBack));
	}
}
