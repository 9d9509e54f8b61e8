package com.qualevex.mlink.yellim.handler;

import com.qualevex.mlink.yellim.common.YDMAPluginUtils;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.service.ProductDiscontinueService;
import com.qualevex.mlink.yellim.ui.MainView;
import com.qualevex.mlink.yellim.ui.ProductDiscontinueDialog;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Command handler that opens the Product Discontinue tab in the main view, reusing an existing tab
 * when present.
 */
public class ProductDiscontinueDialogHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		
		// Without a logged-in user nothing is opened; the user sees a login notice and the handler
		// returns null.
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
			// Tabs are matched by the class of their control, not by title, so renaming TITLE_MST
			// does not affect reuse.
			if(item.getControl() instanceof ProductDiscontinueDialog){
				isTabOpen = true;
				openTabIndex = i;
			} 
		}
		
		if(!isTabOpen){
			CTabItem ti = new CTabItem(mainTabFolder, SWT.NONE);
			// The tab shows TITLE_MST; the dialog gets a new ProductDiscontinueService only when
			// the tab is first created.
			ti.setText(ProductDiscontinueDialog.TITLE_MST);
			ProductDiscontinueDialog dialog = new ProductDiscontinueDialog(mainTabFolder, SWT.NONE, new ProductDiscontinueService());
			ti.setControl(dialog);
			mainTabFolder.setSelection(ti);
		} else {
			// Index of the last matching tab found in the scan; the folder is not changed when
			// selecting it.
			mainTabFolder.setSelection(openTabIndex);
		}
		
		return null;
	}

}
