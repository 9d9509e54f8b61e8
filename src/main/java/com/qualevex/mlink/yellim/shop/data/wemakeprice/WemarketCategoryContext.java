package com.qualevex.mlink.yellim.shop.data.wemakeprice;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

public class WemarketCategoryContext {

    /**
     * Shared instance; setContext stores the chosen command in a field, so concurrent callers of
     * this instance overwrite each other's selection.
     */
    public static WemarketCategoryContext context = new WemarketCategoryContext();

    public static WemarketCategoryContext get() {
        return context;
    }

    IShopCategoryCommand ctx = null;

    public WemarketCategoryContext() { }

    //선택 객체 생성
    public IShopCategoryCommand setContext(String command) throws Exception {
        return ctx = getBean(command);
    }

    /* 전략 객체 선택 */
    public IShopCategoryCommand getBean(String command) throws Exception {
        IShopCategoryCommand getBean = null;
        try {
            switch(command) {
                case "1":getBean = WemarketCategoryLevel1Command.getInstance(); return getBean;
                case "2":getBean = WemarketCategoryLevel2Command.getInstance(); return getBean;
                case "3":getBean = WemarketCategoryLevel3Command.getInstance(); return getBean;
                case "4":getBean = WemarketCategoryLevel4Command.getInstance(); return getBean;
                case "5":getBean = WemarketCategoryLevel5Command.getInstance(); return getBean;
            }
            throw new Exception("위메프에 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
        } catch (Exception e) {
            throw e;
        }
    }
}
