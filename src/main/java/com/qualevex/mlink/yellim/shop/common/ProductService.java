package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;

import java.util.List;

import org.openqa.selenium.chrome.ChromeDriver;

public class ProductService {
    IProduct product;
    public ProductService(IProduct product) {
        this.product = product;
    }

    /**
     * An empty mode means insert and any other value means modify. A null mode throws.
     */
    public ShopProductSendDto excute(ShopProductSendDto list) throws Exception {
        if (list.getMode().isEmpty()) {
            return insert(list);
        } else {
            return modify(list);
        }
    }

    /**
     * Layout of selData: 0 authkey, 1 login id, 2 password, 3 shop id, and for shop0055 items 4
     * and 5. The authkey is sent only for shop0004 and shop0055; other shops get "".
     */
    public void urlLogin(List<String> selData) throws Exception {
        String loginId = selData.get(1);					//loginid
        String password = selData.get(2);					//pw
        String shopid = selData.get(3);					//shopid
        String authkey = "";								//authkey
        if (shopid.equals("shop0004") || shopid.equals("shop0055")) {
            authkey = selData.get(0);
        }

        if (shopid.equals("shop0055")) {
            if (selData.size() > 5) {
                product.login(loginId, password, shopid, false, authkey, selData.get(4), selData.get(5));
            } else {
                product.login(loginId, password, shopid, false, authkey, "", "");
            }
        } else {
            product.login(loginId, password, shopid, false, authkey, "", "");
        }
    }

    /**
     * This layout differs from urlLogin: the authkey is at index 4, and the shop0055 extras are at
     * 5 and 6. The authkey is sent for shop0004, shop0055 and shop0273.
     */
    public void urlLogin2(List<String> selData1) throws Exception {
        {
            String loginId = selData1.get(1);					//loginid
            String password = selData1.get(2);					//pw
            String shopid = selData1.get(3);					//shopid
            String authkey = "";								//authkey
            if (shopid.equals("shop0004") || shopid.equals("shop0055") || shopid.equals("shop0273")) {
                authkey = selData1.size() > 4 ? selData1.get(4) : "";
            }
            if (shopid.equals("shop0055")) {
                // Index 6 is read, so this branch needs at least seven items.
                if (selData1.size() > 6) {
                    product.login(loginId, password, shopid, false, authkey, selData1.get(5), selData1.get(6));
                } else {
                    product.login(loginId, password, shopid, false, authkey, "", "");
                }
            } else if (shopid.equals("shop0057")) {
                // shop0057 passes index 4 as the first extra value, so it needs at least five
                // items.
                product.login(loginId, password, shopid, false, authkey, selData1.get(4), "");
            } else {
                product.login(loginId, password, shopid, false, authkey, "", "");
            }
        }
    }

    /**
     * Index 0 holds the URL opened after login. Any exception is printed and swallowed, and the
     * driver is not returned.
     */
    public void urlLoginDome(List<String> selData) throws Exception {
        String loginId = selData.get(1);					//loginid
        String password = selData.get(2);					//pw
        String shopid = selData.get(3);					//shopid
        String url = selData.get(0);
        // The empty anonymous body means login comes from IShopCommonLogin's default method.
        IShopCommonLogin l = new IShopCommonLogin() {};
        ChromeDriver driver = null;
        try {
            driver = l.login(loginId, password, shopid, false, "", "", "");
            driver.get(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void urlLogin1(ShopOrderMstDto mstdto) throws Exception {
        String loginId = mstdto.getShop_userid();
        String password = mstdto.getShopPw();
        String shopid = mstdto.getShopid();
        String authkey;								//authkey
        if (shopid.equals("shop0004")) {
            authkey = mstdto.getApikey();
        }
    }

    public ShopProductSendDto insert(ShopProductSendDto sendDTO) throws Exception {
        ShoppingmallDTO shopInfo = sendDTO.getShoppingmallDTO();
        String loginId = shopInfo.getSHOPPINGID();
        String password = shopInfo.getPASSWORD();
        String shopcd = shopInfo.getSHOPCD();
        return product.excute(sendDTO);
    }

    public IProduct getProduct() {
        return product;
    }

    public void setProduct(IProduct product) {
        this.product = product;
    }

    public ShopProductSendDto modify(ShopProductSendDto sendDTO) throws Exception {
        ShoppingmallDTO shopInfo = sendDTO.getShoppingmallDTO();
        String loginId = shopInfo.getSHOPPINGID();
        String password = shopInfo.getPASSWORD();
        String shopcd = shopInfo.getSHOPCD();
        String authkey = shopInfo.getAUTHKEY1();
        return product.excute(sendDTO);
    }
}
