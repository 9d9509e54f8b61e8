package com.qualevex.mlink.yellim.shop.data.cafe24;

import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;

/**
 * Process-wide singleton that maps a command code to its shared command instance.
 */
public class Cafe24OrderContext {

    private static Cafe24OrderContext context = new Cafe24OrderContext();
    IShopOrderCommand ctx=null;

    private Cafe24OrderContext(){}

    public static Cafe24OrderContext get(){
        return context;
    }

    /**
     * Replaces the stored ctx with the command for this code and returns it. An unknown code
     * throws, and ctx keeps its old value.
     */
    public IShopOrderCommand setContext(String command) throws Exception{
        IShopOrderCommand selected = getBean(command);
        ctx = selected;
        return selected;
    }

    public IShopOrderCommand getBean(String command) throws Exception{
        IShopOrderCommand getBean = null;
        try {

            // The valid codes are "100", "201", "403", "R02", "C02", "E02" and "1000". Any other
            // code, such as "200", goes to the default branch.
            switch (command) {
                case "100": getBean = Cafe24OrderNewCommand.getInstance(); break;
                case "201": getBean = Cafe24OrderConfirmCommand.getInstance(); break;
                case "403": getBean = Cafe24OrderExpressCommand.getInstance(); break;
                case "R02": getBean = Cafe24OrderReturnCommand.getInstance(); break;
                case "C02": getBean = Cafe24OrderCancleApprovalCommand.getInstance(); break;
                case "E02": getBean = Cafe24OrderExchangeApprovalCommand.getInstance(); break;
                case "1000": getBean = Cafe24OrderSearchCommand.getInstance(); break;
                default: throw new Exception("인터파크 잘못된 명령이 있어 객체를 생성 할수 없습니다. ");
            }
        }
        catch (Exception e){
            throw e;
        }
        return  getBean;
    }
}
