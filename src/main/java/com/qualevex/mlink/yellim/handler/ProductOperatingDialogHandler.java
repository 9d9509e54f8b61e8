package com.qualevex.mlink.yellim.handler;

import com.qualevex.mlink.yellim.common.YDMAPluginUtils;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.ui.MainView;
import com.qualevex.mlink.yellim.ui.ProductOperatingDialog;
import com.qualevex.mlink.yellim.util.ProductOperatingUtil;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Command handler that opens the Product Operating tab in the main view, or selects the one
 * already open.
 */
public class ProductOperatingDialogHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Without a logged-in user only a login notice appears and no tab is created or selected.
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
			// Matching is by control type, so any tab holding a ProductOperatingDialog counts as
			// already open.
			if(item.getControl() instanceof ProductOperatingDialog){
				isTabOpen = true;
				openTabIndex = i;
			} 
		}
		
		if(!isTabOpen){
			CTabItem ti = new CTabItem(mainTabFolder, SWT.NONE);
			ti.setText(ProductOperatingDialog.TITLE_MST);
			// A new ProductOperatingUtil is made per created tab; reselecting an existing tab does
			// not replace it.
			ProductOperatingDialog dialog = new ProductOperatingDialog(mainTabFolder, SWT.NONE, new ProductOperatingUtil());
			ti.setControl(dialog);
			mainTabFolder.setSelection(ti);
		} else {
			// Uses the index of the last matching tab from the getItems() snapshot.
			mainTabFolder.setSelection(openTabIndex);
		}

		return null;
	}

}
