package com.qualevex.mlink.yellim.handler;

import com.qualevex.mlink.yellim.common.YDMAPluginUtils;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.ui.MainView;
import com.qualevex.mlink.yellim.ui.PreferencesMallDialog;
import com.qualevex.mlink.yellim.util.PreferencesMallUtil;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;

/**
 * Command handler that opens the Preferences Mall tab in the main view's tab folder, or brings it
 * forward if one is already open.
 */
public class PreferencesMallDialogHandler extends NodeHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Without a logged-in user the tab is never built; only a notice is shown and the command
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
			// The scan goes through every tab without breaking, so with several matching tabs the
			// last one wins.
			if(item.getControl() instanceof PreferencesMallDialog){
				isTabOpen = true;
				openTabIndex = i;
			} 
		}
		
		if(!isTabOpen){
			CTabItem ti = new CTabItem(mainTabFolder, SWT.NONE);
			ti.setText(PreferencesMallDialog.TITLE);
			// The dialog is given a new PreferencesMallUtil each time a tab is created, so a
			// reused tab keeps its original one.
			PreferencesMallDialog dialog = new PreferencesMallDialog(mainTabFolder, SWT.NONE, new PreferencesMallUtil(), true);
			ti.setControl(dialog);
			mainTabFolder.setSelection(ti);
		} else {
			// Selecting by index works because the index comes from the same getItems() snapshot
			// taken just above.
			mainTabFolder.setSelection(openTabIndex);
		}

		return null;
	}

}
