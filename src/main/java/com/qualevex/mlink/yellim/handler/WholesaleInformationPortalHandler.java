package com.qualevex.mlink.yellim.handler;

import com.qualevex.mlink.yellim.common.YDMAPluginUtils;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.ui.MainView;
import com.qualevex.mlink.yellim.ui.WholesaleInformationPortal;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Command handler that opens the wholesale information portal tab in the main view, or reselects
 * an open one.
 */
public class WholesaleInformationPortalHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Without a logged-in user only a login notice is shown and no tab is opened.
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
			// This checks WholesaleInformationPortal, a different class from
			// WholeSaleInformationPortalUser, so each gets its own tab.
			if(item.getControl() instanceof WholesaleInformationPortal){
				isTabOpen = true;
				openTabIndex = i;
			} 
		}
		
		if(!isTabOpen){
			CTabItem ti = new CTabItem(mainTabFolder, SWT.NONE);
			ti.setText(WholesaleInformationPortal.TITLE);
			// The control is parented to the tab folder so that setControl on the new item accepts
			// it.
			WholesaleInformationPortal portal = new WholesaleInformationPortal(mainTabFolder, SWT.NONE);
			ti.setControl(portal);
			mainTabFolder.setSelection(ti);
		} else {
			mainTabFolder.setSelection(openTabIndex);
		}

		return null;
	}

}
