package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Shared holder that maps a command code string to its SSG command singleton.
 */
public class SSGOrderContext {
    public static SSGOrderContext context   = new SSGOrderContext();
    IShopOrderCommand ctx = null;

    public static SSGOrderContext get() {
        return context;
    }

    /**
     * ctx is replaced on each call, and that shared field is not synchronized.
     */
    public IShopOrderCommand setContext(String command) throws Exception {
        IShopOrderCommand selected = getBean(command);
        ctx = selected;
        return selected;
    }

    /**
     * For an unknown code, the thrown exception is swallowed and null is returned, so callers must
     * check for null.
     */
    private IShopOrderCommand getBean(String command) {
        IShopOrderCommand getBean = null;

        try {
            // A null command throws NullPointerException here, which is also caught, so the result
            // is null.
            switch (command) {
            case "100":
                getBean = SSGOrderNewCommand.getIstance();
                break;
            case "201":
                getBean = SSGOrderConfirmCommand.getInstance();
                break;
            case "403":
                getBean = SSGOrderExpressCommand.getInstance();
                break;
            case "1000":
                getBean = SSGOrderSearchCommand.getInstance();
                break;
            default:
                throw new Exception("잘못된 명령이 있어 객체를 생성 할 수 없습니다.");
            }
        } catch (Exception ignored) {
        }

        return getBean;
    }
}
