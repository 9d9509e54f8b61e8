package com.qualevex.mlink.yellim.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualevex.mlink.yellim.model.MenuModel;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class MenuTreeContentProviderTest {

	/** the tree MainView.initialize_MenuTree builds */
	@Test
	void showsTheTwoGroupsAndTheirScreens() {
		// The root has no parent. Groups have an empty id, and screens carry their screen ID.
		MenuModel root = new MenuModel(null, "MLink", "");
		MenuModel product = new MenuModel(root, "상품관리", "");
		product.child.add(new MenuModel(product, "운영상품", "com.qualevex.mlink.yellim.ui.ProductOperatingDialog.ID"));
		product.child.add(new MenuModel(product, "품단종상품", "com.qualevex.mlink.yellim.ui.ProductDiscontinueDialog.ID"));
		MenuModel domePortal = new MenuModel(root, "도매상품포탈", "");
		domePortal.child.add(new MenuModel(domePortal, "상품대장", "com.qualevex.mlink.yellim.ui.WholesaleInformationPortal.ID"));
		domePortal.child.add(new MenuModel(domePortal, "상품가공", "com.qualevex.mlink.yellim.ui.WholeSaleInformationPortalUser.ID"));
		root.child.add(product);
		root.child.add(domePortal);

		MenuTreeContentProvider provider = new MenuTreeContentProvider();

		// getElements returns the root's children, not the root itself.
		assertArrayEquals(new Object[] { product, domePortal }, provider.getElements(root));
		assertEquals(Arrays.asList("운영상품", "품단종상품"),
				Arrays.stream(provider.getChildren(product)).map(Object::toString).toList());
		MenuModel operating = (MenuModel) provider.getChildren(product)[0];
		assertEquals("com.qualevex.mlink.yellim.ui.ProductOperatingDialog.ID", operating.getId());
		// The parent is the model given to the constructor.
		assertEquals(product, provider.getParent(operating));
		assertTrue(provider.hasChildren(domePortal));
		// Screens have no children.
		assertFalse(provider.hasChildren(operating));
		// Input that is not a MenuModel gives an empty array.
		assertEquals(0, provider.getChildren("not a menu").length);
	}
}
