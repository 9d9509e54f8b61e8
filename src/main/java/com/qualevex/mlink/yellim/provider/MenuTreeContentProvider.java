package com.qualevex.mlink.yellim.provider;

import com.qualevex.mlink.yellim.model.MenuModel;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * 메뉴 트리 콘텐츠 Provider. 입력은 뿌리 MenuModel 이고, 뿌리 자체는 보이지 않고 그 자식
 * (상품관리, 도매상품포탈)부터 보인다.
 */
public class MenuTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof MenuModel) {
			return ((MenuModel) parentElement).child.toArray();
		}
		// Anything that is not a MenuModel counts as a leaf: it has no children and hasChildren is
		// false.
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		if (element instanceof MenuModel) {
			return ((MenuModel) element).parent;
		}
		// The viewer reads null here as an element with no parent.
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}
}
