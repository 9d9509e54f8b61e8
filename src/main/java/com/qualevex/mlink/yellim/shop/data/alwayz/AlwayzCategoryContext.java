package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.qualevex.mlink.yellim.shop.common.IShopCategoryCommand;

/**
 * Maps a category level command "1" to "6" to its singleton command object.
 */
public class AlwayzCategoryContext {

    public static AlwayzCategoryContext context = new AlwayzCategoryContext();
    /**
     * ctx is shared through the static singleton, so concurrent setContext calls overwrite each
     * other.
     */
    IShopCategoryCommand ctx = null;

    /**
     * 싱글톤
     *
     * @return AlwayzCategoryContext
     */
    public static AlwayzCategoryContext get() {
        return context;
    }


    /* 변경 처리할 팩토리 명령어 셋팅
     * 팩토리 생성
     * */
    public IShopCategoryCommand setContext(String command) throws Exception {
        IShopCategoryCommand selected = getBean(command);
        ctx = selected;
        return selected;
    }


    /**
     * 팩토리 명령어를 통한 샵 팩토리 생성
     *
     * @param command
     * @throws Exception
     */
    public IShopCategoryCommand getBean(String command) throws Exception {

        IShopCategoryCommand getBean = null;
        try {
            // A null command throws NullPointerException from the string switch, not the message
            // below.
            switch (command) {
                case "1":
                    getBean = AlwayzCategoryLevel1Command.getInstance();
                    break;
                case "2":
                    getBean = AlwayzCategoryLevel2Command.getInstance();
                    break;
                case "3":
                    getBean = AlwayzCategoryLevel3Command.getInstance();
                    break;
                case "4":
                    getBean = AlwayzCategoryLevel4Command.getInstance();
                    break;
                case "5":
                    getBean = AlwayzCategoryLevel5Command.getInstance();
                    break;
                case "6":
                    getBean = AlwayzCategoryLevel6Command.getInstance();
                    break;
                default:
                    // Any value outside "1" to "6" is rejected here, so a new level must be added
                    // as a case.
                    throw new Exception("올웨이즈에 잘못된 명령이 있어 객체를 생성할 수 없습니다.");
            }
        } catch (Exception e) {
            throw e;
        }
        return getBean;

    }

}
