package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.dao.ShopCategoryDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The fifth level makes no request; it exists so the level chain has a command at every depth.
 */
class SSGCategoryLevel5Command extends IShopCategorySSGCommand implements IShopListener {
    private static IShopCategoryCommand instance = new SSGCategoryLevel5Command();

    public static IShopCategoryCommand getInstance() {
        return instance;
    }

    IShopListener listener = null;

    private SSGCategoryLevel5Command(){
    }

    @Override
    public void Login(String loginID, String loginPw, String shopcd, String authkey) throws Exception {
        super.Login(loginID, loginPw, shopcd, authkey);
    }

    @Override
    public int Search(String URL, String loginID, String loginPw) throws Exception {
        return super.Search(URL, loginID, loginPw);
    }

    @Override
    public List<ShopCategoryDto> Completed(List<ShopCategoryDto> param) throws Exception {
        try {
            return getHTMLParseManager(param);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Always returns a new empty list and ignores param, so callers get no fifth-level rows.
     */
    public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param) throws Exception {
        return new ArrayList<>();
    }

    @Override
    public void addEventListner(IShopListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String val) {
        // Throws NullPointerException when no listener has been set.
        listener.onEvent(val);
    }

    @Override
    public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception {
        return null;
    }

}
