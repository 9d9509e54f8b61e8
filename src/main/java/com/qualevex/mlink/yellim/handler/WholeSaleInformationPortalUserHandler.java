package com.qualevex.mlink.yellim.handler;

import com.qualevex.mlink.yellim.common.YDMAPluginUtils;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.ui.MainView;
import com.qualevex.mlink.yellim.ui.WholeSaleInformationPortalUser;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Command handler that opens the wholesale information portal user tab in the main view, or
 * reselects an open one.
 */
public class WholeSaleInformationPortalUserHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Without a logged-in user the handler shows a login notice and stops before touching the
		// main view.
		if (YDMASessonUtil.getUserInfo() == null) {
			MessageDialog.openInformation(YDMAPluginUtils.getShell(), "로그인", "로그인 사용자가 아닙니다.  로그인 해주세요");
			return null;
		}

		boolean isTabOpen = false;
		int openTabIndex = -1;
		
		MainView p = (MainView)YDMAPluginUtils.getView(MainView.ID);
		CTabFolder mainTabFolder = p.getMainTabFolder();
		
		
		// Reuse an already open tab instead of opening a second one
		CTabItem[] items = mainTabFolder.getItems();
		for(int i = 0; i < items.length; i++){
			CTabItem item = items[i];
			// Matching is by the control's class, so only one tab of this type is kept; the last
			// match is selected.
			if(item.getControl() instanceof WholeSaleInformationPortalUser){
				isTabOpen = true;
				openTabIndex = i;
			} 
		}
		
		if(!isTabOpen){
			CTabItem ti = new CTabItem(mainTabFolder, SWT.NONE);
			ti.setText(WholeSaleInformationPortalUser.TITLE);
			// The control's parent must be the tab folder itself so it can be set as the tab
			// item's control.
			WholeSaleInformationPortalUser portalUser = new WholeSaleInformationPortalUser(mainTabFolder, SWT.NONE);
			ti.setControl(portalUser);
			mainTabFolder.setSelection(ti);
		} else {
			mainTabFolder.setSelection(openTabIndex);
		}

		return null;
	}

}
