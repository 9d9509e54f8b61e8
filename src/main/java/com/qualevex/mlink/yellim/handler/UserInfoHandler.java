package com.qualevex.mlink.yellim.handler;

import com.qualevex.mlink.yellim.common.YDMAPluginUtils;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.ui.MainView;
import com.qualevex.mlink.yellim.ui.UserInfo;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Command handler that opens the user management tab (사용자관리) in the main view, or selects the one
 * already open. The menu bar reaches it (the menu tree has no node for it).
 */
public class UserInfoHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// With no logged-in user no tab is opened; the dialog only asks the user to log in.
		if (YDMASessonUtil.getUserInfo() == null) {
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}

		MainView p = (MainView)YDMAPluginUtils.getView(MainView.ID);
		CTabFolder mainTabFolder = p.getMainTabFolder();

		// Keeps at most one user management tab: an open one is found by its control's type and
		// selected instead of adding a second.
		for (CTabItem item : mainTabFolder.getItems()) {
			if (item.getControl() instanceof UserInfo) {
				mainTabFolder.setSelection(item);
				return null;
			}
		}
		CTabItem ti = new CTabItem(mainTabFolder, SWT.NONE);
		ti.setText(UserInfo.TITLE);
		// The control is created with the folder as parent, as a CTabItem control must be.
		ti.setControl(new UserInfo(mainTabFolder, SWT.NONE));
		mainTabFolder.setSelection(ti);
		return null;
	}

}
