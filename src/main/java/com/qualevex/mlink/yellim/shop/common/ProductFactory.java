package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.coupang.CoupangProductRegService;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.yellim.shop.data.Melchi.MelchiProductRegService;
import com.qualevex.mlink.yellim.shop.data.SeventyTwo.SeventyTwoProductRegService;
import com.qualevex.mlink.yellim.shop.data.Tmon.TmonProductRegService;
import com.qualevex.mlink.yellim.shop.data.auction.AuctionProductReg2Service;
import com.qualevex.mlink.yellim.shop.data.auction.AuctionProductRegService;
import com.qualevex.mlink.yellim.shop.data.cafe24.Cafe24ProductRegService;
import com.qualevex.mlink.yellim.shop.data.elevenst.ElevenstProductRegService;
import com.qualevex.mlink.yellim.shop.data.godomall.GodomallProductRegService;
import com.qualevex.mlink.yellim.shop.data.interpark.InterParkProductRegService;
import com.qualevex.mlink.yellim.shop.data.kakaostore.KakaoStoreProductRegService;
import com.qualevex.mlink.yellim.shop.data.lotteon.LotteOnProductRegService;
import com.qualevex.mlink.yellim.shop.data.naverPay.NaverPayRegService;
import com.qualevex.mlink.yellim.shop.data.naverstore.NaverStoreProductRegService;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.SSGProductRegService;
import com.qualevex.mlink.yellim.shop.data.wemakeprice.WemarketProductRegService;

import java.util.List;

public class ProductFactory {

    /**
     * Returns null for every shop code, listed or not, so callers must expect a null Runnable.
     */
    public static Runnable getRegisterRunalbeList(List<ProductDTO> list, ShopProductAdditionDto dtllist, ShoppingMallDetailDto idlist, DriverPool driverPool, int cnt, String shopinfo, IShopProductListener listener) {
        // Switching on a String throws NullPointerException if getShopcd() returns null.
        switch (idlist.getShopcd()) {
            case "shop0004":
            case "shop0055":
                return null;
            // These labels have no body and fall through to default.
            case "shop0067":
            case "shop0068":

            case "shop0110":
            default:
                return null;
        }
    }

    /**
     * Single-product variant. It returns null for every shop code as well.
     */
    public static Runnable getRegisterRunalbe(ProductDTO dto, ShopProductAdditionDto dtllist, ShoppingMallDetailDto idlist, DriverPool driverPool, int cnt, String shopinfo, IShopProductListener listener) {
        switch (idlist.getShopcd()) {
            case "shop0004":
            case "shop0055":
                return null;
            case "shop0067":
            case "shop0068":

            case "shop0110":
            default:
                return null;
        }
    }

    /**
     * Creates a new registration service on each call. Unknown codes give null, and a null shopId
     * throws NullPointerException. Some codes share a service, e.g. shop0003 and shop00031.
     */
    public static IProduct getRegisterBean(String shopId) {
        switch (shopId) {
            case "shop0003":
            case "shop00031":
                return new ElevenstProductRegService();
            case "shop0004":
                return new InterParkProductRegService();
            case "shop0057":
                return new NaverPayRegService();
            case "shop0055":
                return new NaverStoreProductRegService();
            case "shop0067":
            case "shop0068":
                return new AuctionProductRegService();

            // Codes with a trailing 1 select AuctionProductReg2Service instead of
            // AuctionProductRegService.
            case "shop00671":
            case "shop00681":
                return new AuctionProductReg2Service();
            case "shop0075":
                return new CoupangProductRegService();
            case "shop0076":
                return new TmonProductRegService();

            case "shop0110":
                return new Cafe24ProductRegService();
            case "shop0106":
                return new MelchiProductRegService();
            case "shop0211":
                return new GodomallProductRegService();
            case "shop0233":
                return new SeventyTwoProductRegService();
            case "shop0273":
                return new KakaoStoreProductRegService();
            case "shop0287":
                return new WemarketProductRegService();
            case "shop0372":
                return new LotteOnProductRegService();
            case "shop0411":
                return new SSGProductRegService();
            default:
                return null;
        }
    }
}
