package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.yellim.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SSGProductModifyService extends IProductModifyStatusApi {
 private void DetailImgNRemark(ProductDTO dto,ShopSSGAdditionDto dtllist,ShoppingmallDTO shoppingMallDetailDto,ProductupdateDescription.Om_updateDescription.Description description,List<String> strImages,String itemId) throws Exception {
	String addDetailPlus="";

	
	if(dtllist.getDetailkeywordb().equals("Y")) {
		addDetailPlus=addDetailPlus+dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ")+dtllist.getDetailKeywordR();
	}
	if(dtllist.getDetailproductcodeb().equals("Y")) {
		addDetailPlus=addDetailPlus+dtllist.getDetailProductCodeL()+dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR();
	}
	if(dtllist.getDetailproductnameb().equals("Y")) {
		addDetailPlus=addDetailPlus+dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR();
	}

	description.itemId=itemId;
	description.promNm="";
	description.itemDescription=new ProductupdateDescription.Om_updateDescription.Description.ItemDescription();
	description.itemDescription.htmlCntt=addDetailPlus+dto.getGoods_remarks();
	description.itemImages=new ArrayList<ProductupdateDescription.Om_updateDescription.Description.ItemImages>();
	try {
		ProductupdateDescription.Om_updateDescription.Description.ItemImages itemimages=new ProductupdateDescription.Om_updateDescription.Description.ItemImages();
		ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage itemimage=new ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage();
			itemimage.dataSeq=1;
			
			
				itemimage.dataFileNm=strImages.get(0);
			
			setRplcTextNm(dtllist, 0, itemimage);
			
			
			itemimage.uitemImgAssoUseYn="N";
			itemimages.setItemImage(itemimage);
			description.itemImages.add(itemimages);	
	}catch(Exception e) {
		throw new Exception("이미지 등록시 오류가 발생하였습니다.");
	}
	

}

private void setRplcTextNm(ShopSSGAdditionDto dtllist,int i,ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage itemimage) {
	switch(i){
	case 0:
		itemimage.rplcTextNm=(dtllist.getRplctextnm1().equals(""))?"이미지1":dtllist.getRplctextnm1();
	break;
	case 1:
		itemimage.rplcTextNm=(dtllist.getRplctextnm2().equals(""))?"이미지2":dtllist.getRplctextnm2();
	break;
	case 2:
		itemimage.rplcTextNm=(dtllist.getRplctextnm3().equals(""))?"이미지3":dtllist.getRplctextnm3();
	break;
	case 3:
		itemimage.rplcTextNm=(dtllist.getRplctextnm4().equals(""))?"이미지4":dtllist.getRplctextnm4();
	break;
	case 4:
		itemimage.rplcTextNm=(dtllist.getRplctextnm5().equals(""))?"이미지5":dtllist.getRplctextnm5();
	break;
	default :
		itemimage.rplcTextNm="이미지"+(i+1);
	break;
	
	}
	
}
	
private List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> getCertification(ShoppingmallDTO shoppingMallDetailDto, ObjectMapper mapper,String stdCtgid) throws Exception {
	
	List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert = new ArrayList<>();
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
	Request request = (new Request.Builder()).url("https://eapi.ssgadm.com".concat("/attribute/itemAppeCert/getItemAppeCertProps.ssg?stdCtgId=" + stdCtgid)).method("GET", null).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
	try(Response response = client.newCall(request).execute()){
				
		ProductAppeCertProps productAppeCertProps=mapper.readValue(response.body().string().toString(), ProductAppeCertProps.class);
		if(productAppeCertProps.getResult().getItemAppeCerts().size()>0) {

			// keep only the mandatory certifications
			for( ProductAppeCertProps.Result.ItemAppeCerts itemAppeCerts :productAppeCertProps.getResult().getItemAppeCerts()) {
				if(itemAppeCerts.getItemAppeCert().size()>0) {
					itemAppeCert = itemAppeCerts.getItemAppeCert().stream().filter(d -> d.getMndtyYn().equals("Y"))
							.collect(Collectors.<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert>toList());
					 
				}
			}	
		}
	}catch(Exception e) {
		throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);
	}
	return itemAppeCert;
}


private ProductAppePropDtlList getAttributeProps(ShoppingmallDTO shoppingMallDetailDto, ObjectMapper mapper) throws Exception {
	ProductAppePropDtlList productAppePropDtlList = new ProductAppePropDtlList();
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
	Request request = (new Request.Builder()).url("https://eapi.ssgadm.com".concat("/itemAttr/0.1/getItemAppePropTgtList.ssg")).method("GET", null).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
	try(Response response = client.newCall(request).execute()){
		ProductAppePropTgtList productAppePropTgtList= mapper.readValue(response.body().string().toString(), ProductAppePropTgtList.class);
		if(productAppePropTgtList.getResult().getItemAppeProps().size()>0) {
			// fetch the detail list for the first target attribute
			String code="{\"itemAppePropId\":\""+productAppePropTgtList.getResult().getItemAppeProps().get(0).getItemAppeProp().getItemAppePropId()+"\"}";
			MediaType mediaType = MediaType.parse("");
			RequestBody body = RequestBody.create(mediaType,code);
			
			OkHttpClient client2 = new OkHttpClient().newBuilder().build();
			Request request2 = (new Request.Builder()).url("https://eapi.ssgadm.com".concat("/itemAttr/0.1/getItemAppePropDtlList.ssg")).method("POST", body).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
			try(Response response2 = client2.newCall(request2).execute()){
				productAppePropDtlList=mapper.readValue(response2.body().string().toString(), ProductAppePropDtlList.class);
				
			}catch(Exception e) {
				throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);
				
			}
		}
		
	}catch(Exception e) {
		throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);
			
	}
		
	
	
	return productAppePropDtlList;
}

private String getStdCtgattr(ShoppingmallDTO shoppingMallDetailDto, String stdCtgId) throws Exception {
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
	Request request = (new Request.Builder()).url("https://eapi.ssgadm.com".concat("/item/om/itemmng/category/getStdCtgAttr.ssg?stdCtgId=" + stdCtgId)).method("GET", null).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
	try(Response response = client.newCall(request).execute()){
		JsonParser parser = new JsonParser();
		JsonObject jsonObject= (JsonObject) parser.parse(response.body().string().toString());
		JsonObject result= (JsonObject) jsonObject.get("result");
		if(!result.get("resultCode").getAsString().equals("00")) {
			throw new Exception("API통신시 오류가 발생하였습니다.\n"+result.get("resultDesc").getAsString());
		}else {
			JsonObject stdCtgAttr=(JsonObject) result.get("stdCtgAttr");
			return stdCtgAttr.get("itemMngPropClsId").getAsString();
		}
	}catch(Exception e) {
		throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);	
	}
	
}
private List<List<String>> listItemMngProp(ShoppingmallDTO shoppingMallDetailDto, String stdCtgId, String itemMngPropClsId) throws Exception {
	OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(3000L, TimeUnit.SECONDS).writeTimeout(3000L, TimeUnit.SECONDS).readTimeout(3000L, TimeUnit.SECONDS).build();
	List<List<String>> contents = new ArrayList<>();
	Request request = (new Request.Builder()).url("https://eapi.ssgadm.com".concat("/common/0.1/listItemMngProp.ssg?itemMngPropClsId="+itemMngPropClsId+"&stdCtgId="+stdCtgId)).method("GET", null).addHeader("Authorization", shoppingMallDetailDto.getAPIKEY()).addHeader("Accept", "application/json").build();
	try(Response response = client.newCall(request).execute()){
		JsonParser parser = new JsonParser();
		JsonObject jsonObject= (JsonObject) parser.parse(response.body().string().toString());
		JsonObject result= (JsonObject) jsonObject.get("result");
		if(!result.get("resultCode").getAsString().equals("00")) {
			throw new Exception("API통신시 오류가 발생하였습니다.\n"+result.get("resultDesc").getAsString());
		}else {
			JsonArray itemMngProps= (JsonArray) result.get("itemMngProps");
			JsonObject datas= (JsonObject) itemMngProps.get(0);
			JsonArray itemMngProp= (JsonArray) datas.get("itemMngProp");
			// each entry: id, name, input method code of a mandatory property
			for(int i=0; i<itemMngProp.size(); i++) {
				JsonObject data= (JsonObject) itemMngProp.get(i);
				if(data.get("mndtyYn").getAsString().equals("Y")) {
					List<String> list = new ArrayList<>();
					list.add(data.get("itemMngPropId").getAsString());
					list.add(data.get("itemMngPropNm").getAsString());
					list.add(data.get("iptMthdCd").getAsString());
					contents.add(list);
				}
			}
		}
	}catch(Exception e) {
		throw new Exception("API통신시 오류가 발생하였습니다.\n" + e);	
	}
	
	return contents;
}

private void Notice(ProductDTO dto,ShopSSGAdditionDto dtllist,ProductUpdateNotification.Om_updateNotification.Notification notification,ShoppingmallDTO shoppingMallDetailDto,List<List<String>> gosi,String itemMngPropClsId) throws Exception {
	
	
	try {
		ShopProductDao.get().setNotice(dto, dto.getShopProdAttrnmDtos());
		notification.itemMngPropClsId=itemMngPropClsId;
		notification.manufcoNm=dto.getMaker();
		if(dtllist.getProdmanufcntryid().equals("")) {
			if(dto.getOrigin().contains("국내")) {
				notification.prodManufCntryId="2000000078";
			}else if(dto.getOrigin().contains("해외")) {
				notification.prodManufCntryId="4000000000";
			}else if(dto.getOrigin().contains("기타")) {
				notification.prodManufCntryId="1000000990";
			}else {
				notification.prodManufCntryId="1000000000";
			}
		}else {
			notification.prodManufCntryId=dtllist.getProdmanufcntryid();
		}
		notification.notificationProps=new ArrayList<ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps>();
		ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps props=new ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps();
		List<ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp> propslist = new ArrayList<>();
		for(List<String> gosinum : gosi){
			
			ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp prop = new ProductUpdateNotification.Om_updateNotification.Notification.NotificationProps.NotificationProp();
			prop.itemMngPropId=gosinum.get(0);
			if(!gosinum.get(2).equals("10")) {
				prop.itemMngCntt = "N";
			}else {
				if(dtllist.getNoticebatchyn().equals("Y")) {
					if(dtllist.getNoticetitleyn().equals("Y")) {
						prop.itemMngCntt=gosinum.get(1)+" : 상품상세 설명 참고";
					}else {
						prop.itemMngCntt="상품상세 설명 참고";
					}
				}else{
					ShopProdAttrnmDto shopProdAttrnmDto=dto.getShopProdAttrnmDtos().stream().filter(d -> d.getAttrnm().contains(gosinum.get(1))).findAny().orElse(null);
					if(dtllist.getNoticetitleyn().equals("Y")) {
						
						if(shopProdAttrnmDto==null)
						prop.itemMngCntt=gosinum.get(1)+" : 상품상세 설명 참고";
						else if(shopProdAttrnmDto.getProp_val().equals(""))
						prop.itemMngCntt=gosinum.get(1)+" : 상품상세 설명 참고";
						else
						prop.itemMngCntt=gosinum.get(1)+" : "+shopProdAttrnmDto.getProp_val();
					}else {
						if(shopProdAttrnmDto==null)
						prop.itemMngCntt="상품상세 설명 참고";
						else if(shopProdAttrnmDto.getProp_val().equals(""))
						prop.itemMngCntt="상품상세 설명 참고";
						else
						prop.itemMngCntt=shopProdAttrnmDto.getProp_val();
					}
				}
			}
			
			propslist.add(prop);
		}
		props.setNotificationProp(propslist);
		notification.notificationProps.add(props);	
	}catch(Exception e) {
		throw new Exception("고시정보 입력시 오류가 발생하였습니다.");	
	}
}
}
