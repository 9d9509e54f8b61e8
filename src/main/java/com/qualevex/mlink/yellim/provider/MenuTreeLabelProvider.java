package com.qualevex.mlink.yellim.provider;

import com.qualevex.mlink.yellim.model.MenuModel;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class MenuTreeLabelProvider extends LabelProvider {

	public MenuTreeLabelProvider() {
	}

	@Override
	public String getText(Object element) {
		return super.getText(element);
	}

	@Override
	public Image getImage(Object element) {
		Image image = null;
		String imageKey = ISharedImages.IMG_OBJ_ELEMENT;

		MenuModel menuModel = (MenuModel) element;
		// An empty id marks a folder node and gets the shared folder icon.
		if( menuModel.getId().equals( "" ) ) {
			return PlatformUI.getWorkbench().getSharedImages().getImage( ISharedImages.IMG_OBJ_FOLDER );	
		}
		
		switch ( menuModel.getId() ) {
		case "com.qualevex.mlink.yellim.ui.ProductOperatingDialog.ID":
		case "com.qualevex.mlink.yellim.ui.ProductDiscontinueDialog.ID": 
			// createImage allocates a new SWT image on every call, and nothing here disposes it.
			return  AbstractUIPlugin.imageDescriptorFromPlugin( "com.qualevex.mlink.yellim", "/icons/N상품관리.png").createImage();  
		case "com.qualevex.mlink.yellim.ui.PreferencesMallDialog.ID": 
			return  AbstractUIPlugin.imageDescriptorFromPlugin( "com.qualevex.mlink.yellim", "/icons/N환경설정.png").createImage();  
		case "com.qualevex.mlink.yellim.ui.WholesaleInformationPortal.ID":
			return  AbstractUIPlugin.imageDescriptorFromPlugin( "com.qualevex.mlink.yellim", "/icons/N상품검색.png").createImage();  
		case "com.qualevex.mlink.yellim.ui.WholeSaleInformationPortalUser.ID":
			return  AbstractUIPlugin.imageDescriptorFromPlugin( "com.qualevex.mlink.yellim", "/icons/N상품수정.png").createImage();  
		default:
			// Any id not listed above gets the generic shared element icon.
			return PlatformUI.getWorkbench().getSharedImages().getImage(imageKey);
		}

	}

}
