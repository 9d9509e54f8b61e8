package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.ResultMarketPrice;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SSGProductRegService implements IProduct{

    List<ShopOptionDto> shopOptionDtos;



    private final OkHttpClient client = new OkHttpClient().newBuilder().build();


    private String getStdCtgattr(ShoppingmallDTO shipInfoDtls,String lgroup) throws Exception{
        Request request = new Request.Builder()
                .url("https://eapi.ssgadm.com"
                        .concat(new StringBuilder("/item/om/itemmng/category/getStdCtgAttr.ssg?stdCtgId=").append(lgroup).toString()))
                .method("GET",null)
                .addHeader("Authorization",shipInfoDtls.getAPIKEY())
                .addHeader("Accept","application/json")
                .build();
        try{
            try(Response response = client.newCall(request).execute()){
                JsonParser parser= new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(response.body().string().toString());
                JsonObject result = (JsonObject)jsonObject.get("result");
                String resultCode = result.get("resultCode").getAsString();
                if(!resultCode.equals("00")){
                    throw new Exception(new StringBuilder("API통신시 오류가 발생하였습니다.\n")
                            .append(result.get("resultDesc").getAsString()).toString());}
                JsonObject stdCtgAttr= (JsonObject)result.get("stdCtgAttr");
                return stdCtgAttr.get("itemMngPropClsId").getAsString();
            }
        } catch (Exception e) {
            throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
        }
    }


    private List<List<String>> listItemMngProp(ShoppingmallDTO shipInfoDtls,String lgroup,String itemMngPropClsId) throws Exception{
        List<List<String>> contents= new ArrayList<>();
        Request request;
        if(itemMngPropClsId.equals("0000000013")){
            itemMngPropClsId="0000000029";
            request = new Request.Builder()
                    .url("https://eapi.ssgadm.com"
                            .concat(new StringBuilder("/common/0.1/listItemMngProp.ssg?itemMngPropClsId=").append(itemMngPropClsId).toString()))
                    .method("GET",null)
                    .addHeader("Authorization",shipInfoDtls.getAPIKEY())
                    .addHeader("Accept","application/json")
                    .build();
        }else{
            request = new Request.Builder()
                    .url("https://eapi.ssgadm.com"
                            .concat(new StringBuilder("/common/0.1/listItemMngProp.ssg?itemMngPropClsId=").append(itemMngPropClsId).append("&stdCtgId=").append(lgroup).toString()))
                    .method("GET",null)
                    .addHeader("Authorization",shipInfoDtls.getAPIKEY())
                    .addHeader("Accept","application/json")
                    .build();
        }
        try{
            try(Response response = client.newCall(request).execute()){
                JsonParser parser= new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(response.body().string().toString());
                JsonObject result = (JsonObject)jsonObject.get("result");
                String resultCode = result.get("resultCode").getAsString();
                if(!resultCode.equals("00")){
                    throw new Exception(new StringBuilder("API통신시 오류가 발생하였습니다.\n")
                            .append(result.get("resultDesc").getAsString()).toString());}
                JsonArray itemMngProps= (JsonArray) result.get("itemMngProps");
                JsonObject datas= (JsonObject)itemMngProps.get(0);
                JsonArray itemMngProp=(JsonArray)datas.get("itemMngProp");
                for(int i = 0; i<itemMngProp.size(); i++){
                    JsonObject data= (JsonObject)itemMngProp.get(i);
                    if(data.get("mndtyYn").getAsString().equals("Y")) {
                        List<String> list = new ArrayList<>();
                        list.add(data.get("itemMngPropId").getAsString());
                        list.add(data.get("itemMngPropNm").getAsString());
                        list.add(data.get("iptMthdCd").getAsString());
                        contents.add(list);
                    }
                }
            }
        } catch (Exception e) {
            throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
        }
        return contents;
    }


    private void Notice(ProductDTO product,ShopSSGAdditionDto dtllist,ProductUpdateNotification.Om_updateNotification.Notification notification,ShoppingmallDTO shoppingMallDetailDto,List<List<String>> gosi,String itemMngPropClsId) throws Exception {
        try {
            ShopProductDao.get().setNotice(product, product.getShopProdAttrnmDtos());
            if (itemMngPropClsId.equals("0000000013")) {
                itemMngPropClsId = "0000000029";
            }
            notification.itemMngPropClsId = itemMngPropClsId;
            notification.manufcoNm = product.getMaker();
            if (dtllist.getProdmanufcntryid().equals("")) {
                if (product.getOrigin().contains("국내")) {
                    notification.prodManufCntryId = "2000000078";
                } else if (product.getOrigin().contains("해외")) {
                    notification.prodManufCntryId = "4000000000";
                } else if (product.getOrigin().contains("기타")) {
                    notification.prodManufCntryId = "1000000990";
                } else {
                    notification.prodManufCntryId = "1000000000";
                }
            } else {
                notification.prodManufCntryId = dtllist.getProdmanufcntryid();
            }


            notification.notificationProps =  new ArrayList<>();
            ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps Props= new ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps();

            List<ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp> propslist = new ArrayList<>();
            for(List<String> gosinum: gosi){
                ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp notificationProp = new ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp();
                notificationProp.itemMngPropId = gosinum.get(0);
                ShopProdAttrnmDto shopProdAttrnmDto = product.getShopProdAttrnmDtos().stream()
                        .filter(d -> d.getAttrnm().contains(gosinum.get(1)))
                        .findAny()
                        .orElse(null);
                if(gosinum.get(2).equals("40")||gosinum.get(2).equals("50")){
                    // these input types accept only Y or N
                    if(shopProdAttrnmDto == null){
                        notificationProp.itemMngCntt = "N";
                    }else{
                        String ncheck=shopProdAttrnmDto.getProp_val().equals("")?"N":shopProdAttrnmDto.getProp_val();
                        notificationProp.itemMngCntt = !ncheck.equals("N")&&!ncheck.equals("Y")? "N":ncheck;
                    }
                }else if(gosinum.get(2).equals("30")){
                    if(shopProdAttrnmDto == null){
                        notificationProp.itemMngCntt = "1000000000";
                    }else{
                        notificationProp.itemMngCntt = "1000000000";
                    }
                }else{
                    if(dtllist.getNoticebatchyn().equals("Y")){
                        if(dtllist.getNoticetitleyn().equals("Y")){
                            notificationProp.itemMngCntt = new StringBuilder(String.valueOf(gosinum.get(1))).append(" : 상세설명참조").toString();
                        }else{
                            notificationProp.itemMngCntt = new StringBuilder("상세설명참조").toString();
                        }
                    }else{
                        if(dtllist.getNoticetitleyn().equals("Y")){
                            if(shopProdAttrnmDto == null){
                                notificationProp.itemMngCntt = new StringBuilder(String.valueOf(gosinum.get(1))).append(" : 상세설명참조").toString();
                            }
                            else if(shopProdAttrnmDto.getProp_val().equals("")){
                                notificationProp.itemMngCntt = new StringBuilder(String.valueOf(gosinum.get(1))).append(" : 상세설명참조").toString();
                            }else{
                                notificationProp.itemMngCntt = new StringBuilder(String.valueOf(gosinum.get(1))).append(" : ").append(shopProdAttrnmDto.getProp_val()).toString();
                            }
                        }else{
                            if(shopProdAttrnmDto == null){
                                notificationProp.itemMngCntt = "상세설명참조";
                            }
                            else if(shopProdAttrnmDto.getProp_val().equals("")){
                                notificationProp.itemMngCntt = "상세설명참조";
                            }else{
                                notificationProp.itemMngCntt = shopProdAttrnmDto.getProp_val();
                            }
                        }

                    }

                }
                propslist.add(notificationProp);
            }
            Props.setNotificationProp(propslist);
            notification.notificationProps.add(Props);
        }catch(Exception e){
            throw new Exception("고시정보 입력시 오류가 발생하였습니다.");
        }
    }


    private void Option(ProductDTO product,ShopSSGAdditionDto dtllist,ProductUpdateOption.Om_updateOption om_updateOption,String itemId) throws Exception {
        shopOptionDtos=getProductOptions(product);
        om_updateOption.option=new ProductUpdateOption.Om_updateOption.Option();
        om_updateOption.option.itemId=itemId;
        try{
            om_updateOption.option.txnDivCd = product.getTax_yn().equals("0")?"10":"20";
            om_updateOption.option.splVenItemId = product.getCompayny_goods_cd();
        }catch (Exception e){
            throw new Exception(new StringBuilder("과세 및 상품코드 입력시 오류가 발생하였습니다.").append(e).toString());
        }
        String addOptionLeftNm ; String addOptionRightNm;
        try{
            Long salePrice=YDMAStringUtil.convertToLong(product.getGoods_cost());
            int deliveryFee=0;
            if(dtllist.getFreedelivery().equals("T")){
                if(dtllist.getExpprc()==9999)	{
                    if(!product.getDelv_cost().equals("0")) {
                        deliveryFee=	Integer.parseInt(product.getDelv_cost());
                    }
                    else {
                        PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
                        deliveryFee = systemconf.getDELIVERYCOST();
                    }
                }else {
                    deliveryFee = dtllist.getExpprc();
                }
                salePrice = salePrice+deliveryFee;
            }
            int limit_price=YDMAStringUtil.convertToInt(product.getLimit_price());
            ResultMarketPrice resultMarketPrice=ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
            if(salePrice>YDMAStringUtil.convertToLong(resultMarketPrice.getConsumer_if_sale_price())){
                resultMarketPrice=ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
            }
            om_updateOption.option.sellprc = resultMarketPrice.getConsumer_if_sale_price();
            product.setGoods_price(resultMarketPrice.getConsumer_if_sale_price());
            product.setMarket_price(resultMarketPrice.getConsumer_if_sale_price());
            product.setGoods_consumer_price(resultMarketPrice.getConsumer_if_sale_price());
            addOptionLeftNm ="";
            addOptionRightNm ="";
        }catch (Exception e){
            throw new Exception("판매가 입력시 오류가 발생하였습니다.");
        }
        try{
            if (dtllist.getAddoptionlb().equals("Y"))	{ addOptionLeftNm=dtllist.getAddOptionL();}
            if (dtllist.getAddoptionrb().equals("Y")){ addOptionRightNm=dtllist.getAddOptionR();}
            if(!product.getChar_1_nm().equals("단품")){
                if(shopOptionDtos.size()>0){
                    String[] optionTypes=shopOptionDtos.get(0).getName().split(":");
                    om_updateOption.option.itemSellTypeCd="20";
                    om_updateOption.option.uitemOptnTypeNm1=optionTypes[0];
                    om_updateOption.option.uitemOptnTypeNm2=optionTypes.length>1?optionTypes[1]:"";
                    if(optionTypes.length>2){ om_updateOption.option.uitemOptnTypeNm3=optionTypes[2]; }
                    om_updateOption.option.optionNms = new ArrayList<>();
                    ProductUpdateOption.Om_updateOption.Option.OptionNms options = new ProductUpdateOption.Om_updateOption.Option.OptionNms();
                    List<ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm> optionnms= new ArrayList<>();

                    for(ShopOptionDto shopOptionDto : shopOptionDtos){
                        ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm optionnm = new ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm();
                        YDMAStringUtil.convertToInt(shopOptionDto.getAmt());
                        Long salePrice=YDMAStringUtil.convertToLong(product.getGoods_price())+ YDMAStringUtil.convertToLong(shopOptionDto.getAmt());
                        int limit_price=YDMAStringUtil.convertToInt(shopOptionDto.getLimit_price());
                        ResultMarketPrice optionprice=ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
                        if(salePrice>YDMAStringUtil.convertToLong(optionprice.getConsumer_if_sale_price())){
                            optionprice=ShopProductSendDto.getMarketCalcate(dtllist,limit_price, salePrice);
                        }
                        if(dtllist.getOptzeropriceyn().equals("Y")){
                            int	price=	YDMAStringUtil.convertToInt(product.getGoods_cost());
                            int	optprice=	YDMAStringUtil.convertToInt(optionprice.getConsumer_if_sale_price());
                            if(price<optprice) continue;
                        }
                        Integer.parseInt(optionprice.getConsumer_if_sale_price());
                        List<String> names=Arrays.asList(shopOptionDto.getOptspecdes().split(":"));
                        if(names.size()>2) {
                            optionnm.uitemId = "";
                            optionnm.uitemOptnNm1 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(0)).append(addOptionRightNm).toString();
                            optionnm.uitemOptnNm2 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(1)).append(addOptionRightNm).toString();
                            optionnm.uitemOptnNm3 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(2)).append(addOptionRightNm).toString();
                        }else if(names.size()>1){
                            optionnm.uitemId = "";
                            optionnm.uitemOptnNm1 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(0)).append(addOptionRightNm).toString();
                            optionnm.uitemOptnNm2 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(1)).append(addOptionRightNm).toString();
                        }else{
                            optionnm.uitemId = "";
                            optionnm.uitemOptnNm1 = new StringBuilder(String.valueOf(addOptionLeftNm)).append(names.get(0)).append(addOptionRightNm).toString();
                        }
                        optionnm.splVenItemId =shopOptionDto.getOptcompanycd();
                        optionnm.useYn = "Y";
                        optionnm.sellprc =  String.valueOf(salePrice);
                        optionnms.add(optionnm);
                    }
                    options.setOptionNm(optionnms);
                    om_updateOption.option.optionNms.add(options);
                }else{
                    om_updateOption.option.optionNms = new ArrayList<>();
                    ProductUpdateOption.Om_updateOption.Option.OptionNms options = new ProductUpdateOption.Om_updateOption.Option.OptionNms();
                    List<ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm> optionnms = new ArrayList<>();
                    ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm optionnm = new ProductUpdateOption.Om_updateOption.Option.OptionNms.OptionNm();
                    om_updateOption.option.itemSellTypeCd = "20";
                    om_updateOption.option.uitemOptnTypeNm1 = product.getChar_1_nm();
                    om_updateOption.option.uitemOptnTypeNm2 = product.getChar_2_nm();
                    if(!product.getChar_2_nm().isEmpty()) {
                        optionnm.uitemId = "";
                        optionnm.uitemOptnNm1 = "배송메모에 기입";
                        optionnm.uitemOptnNm2 = "배송메모에 기입";
                    }else{
                        optionnm.uitemId = "";
                        optionnm.uitemOptnNm1 = "배송메모에 기입";
                    }
                    optionnm.splVenItemId = new StringBuilder(String.valueOf(product.getCompayny_goods_cd())).append("-01").toString();
                    optionnm.useYn = "Y";
                    optionnm.sellprc = product.getGoods_price();
                    optionnms.add(optionnm);
                    options.setOptionNm(optionnms);
                    om_updateOption.option.optionNms.add(options);
                }

            }else{
                om_updateOption.option.itemSellTypeCd="10";
            }
        }catch (Exception e){
            throw new Exception("옵션등록시 오류가 발생하였습니다.");
        }
    }
}
