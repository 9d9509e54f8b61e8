package com.qualevex.mlink.yellim.shop.data.lotteon;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Shared holder that maps a command code to its order-command singleton. ctx is instance state on
 * a static object, so concurrent callers overwrite each other's selection.
 */
public class LotteOnOrderContext {
    public static LotteOnOrderContext context = new LotteOnOrderContext();
    
    IShopOrderCommand ctx = null;
    public static LotteOnOrderContext get(){
        return context;
    }
    
    public IShopOrderCommand setContext(String command) throws Exception{
        IShopOrderCommand selected = getBean(command);
        this.ctx = selected;
        return selected;
    }
    
    /**
     * An unknown code throws inside the try and is swallowed, so callers get null instead of an
     * exception and must check for it. A null command makes the switch throw NPE, and that is
     * swallowed the same way.
     */
    private IShopOrderCommand getBean(String command){
        IShopOrderCommand getBean = null;
        try {
            String key = command;
            switch (key) {
                case "100":
                    getBean = LotteOnOrderNewCommand.getIstance();
                    break;
                case "201":
                    getBean = LotteOnOrderConfirmCommand.getInstance();
                    break;
                case "403":
                    getBean = LotteOnOrderExpressCommand.getInstance();
                    break;
                // This key is a literal Korean label rather than a numeric code, so callers must
                // pass that exact string.
                case "송장수정":
                    getBean = LotteOnChangeOrderExpressCommand.getInstance();
                    break;
                case "1000":
                    getBean = LotteOnOrderSearchCommand.getInstance();
                    break;
                default:
                    throw new Exception("잘못된 명령이 있어 객체를 생성 할 수 없습니다.");
            }
        } catch (Exception e) {
        }
        return getBean;
        
    }
    
}
