package com.qualevex.mlink.yellim.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A node in a menu tree; the constructor sets parent but never adds this node to the parent's
 * child list, so callers must do that.
 */
public class MenuModel {
    public MenuModel parent = null;
    public List<MenuModel> child = new ArrayList<MenuModel>();

    String name;
    String id;

    public MenuModel(MenuModel parent, String text, String id) {
        this.parent = parent;
        this.name = text;
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    @Override
    public String toString() {
        // The display text is the name, so tree or list widgets show it directly.
        return this.name;
    }
}
