package com.qualevex.mlink.yellim.ui;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Shell;

/**
 * 메뉴·명령에서 여는 대화상자의 바탕. 내용(createDialogArea), 버튼, 확인·취소 처리는 각 대화상자가
 * JFace Dialog 그대로 정한다.
 */
public class CommandDialog extends Dialog {

	/**
	 * Only passes the parent shell on; JFace builds the window when open is called.
	 */
	public CommandDialog(Shell parentShell) {
		super(parentShell);
	}
}
