package com.qualevex.mlink.yellim.shop.data.ssgmarket;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopProductCategory;
import com.qualevex.mlink.yellim.shop.common.ProductCategoryService;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SSGProductRegService implements IProduct {
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();
	// BRAND
	protected String setBrandSearch (String brandnm, ShoppingmallDTO shoppingMallDetailDto) {
        String brandid = "";
        ObjectMapper objMapper = new ObjectMapper();
        try {
            Request request = new Request.Builder()
                    .url("https://eapi.ssgadm.com".concat("/venInfo/0.1/listBrand.ssg?omBrandYn="+"Y"+brandnm))
                    .method("GET", null)
                    .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
                    .addHeader("Accept", "application/json")
                    .build();
            List<JsonObject> bradns = new ArrayList<>();
            try (Response response = client.newCall(request).execute()) {
                String jsonData = response.body().string().toString();
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = (JsonObject) parser.parse(jsonData);
                JsonObject result = (JsonObject) jsonObject.get("result");
                JsonArray _brands = (JsonArray) result.get("brands");
                for (int i = 0; i < _brands.size(); i++) {
                    try {
                        JsonObject brand = (JsonObject) _brands.get(i);
                        brandid= brand.get("brandId")!=null? brand.get("brandId").getAsString():"";
                    } catch (Exception e) {
                        JsonArray brand = (JsonArray) _brands.get(i);
                        brandid = brand.get(0).getAsJsonObject().get("brandId")!=null?
                                                brand.get(0).getAsJsonObject().get("brandId").getAsString():"";
                    }
                }
            } catch (Exception e) {
                brandid = "";
            }
        } catch (Exception e) {
            brandid ="";
        }
        return brandid;
    }

	// ItemBasic
	private void ItemBasic (ProductDTO dto,ShopSSGAdditionDto dtllist,
			ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic,
			ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		try {
			if (dtllist.getBrandyn().equals("N")) {
				itemBasic.brandId = "";
			} else {
				if (dtllist.getBrandprdnaddi().equals("Y")) {
					String brandnm = dto.getBrand_nm();
					String brandid =  setBrandSearch("&brandNm="+brandnm, shoppingMallDetailDto);
					if (brandid.equals("")) {
						if (dtllist.getBrandprdfail().equals("Y"))
							throw new Exception("브랜드가 검색되지 않아 실패처리합니다. 부가정보의 브랜드 항목을 확인해주시기 바랍니다.");
						else
							itemBasic.brandId = "";
					} else {
						itemBasic.brandId = brandid;
					}
				} else {
					itemBasic.brandId = dtllist.getBrandid();
				}
			}
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
		try {
			itemBasic.mdlNm = dto.getCompayny_goods_cd();
		} catch (Exception e) {
			throw new Exception("모델명 입력시 오류가 발생하였습니다.");
		}
		try{
			itemBasic.itemChrctDivCd = dtllist.getItemchrctdivcd();
			itemBasic.itemChrctDtlCd = dtllist.getItemchrctdtlcd();
			itemBasic.exusItemDivCd = dtllist.getExusitemdivcd();
			itemBasic.exusItemDtlCd = dtllist.getExusitemdtlcd();
			itemBasic.adultItemTypeCd = dtllist.getAdultitemtypecd();
			itemBasic.itemStatTypeCd = dtllist.getItemstattypecd();
			itemBasic.itemSellWayCd = dtllist.getItemsellwaycd();
			itemBasic.palimpItemYn = dtllist.getPalimpitemyn();
			itemBasic.giftPsblYn = dtllist.getGiftpsblyn();
			itemBasic.whinNotiYn = dtllist.getWhinnotiyn();
			itemBasic.asMemoCntt = "";
			itemBasic.asTelno ="";
		} catch (Exception e) {
			throw new Exception("기타 등록 정보 입력시 오류가 발생하였습니다.");
		}
		try {
			List<String> list = new ArrayList<>();
			List<String> removetag = new ArrayList<>();
			List<String> search = new ArrayList<>();
			if (dto.getExcepkeywdyn().equals("Y")) {
				removetag.addAll(Arrays.asList(dto.getExcepkeywd().split(",")));
				list.addAll(Arrays.asList(dto.getGoods_search().split(",")));
				search = IProduct.checkSearch(list,removetag, search);
			} else {
				search.addAll(Arrays.asList(dto.getGoods_search().split(",")));
			}
			if (search.size() > 5) {
				List<String> items = new ArrayList<>();
				for (int i = 0; i < 5; i++) { items.add(search.get(i)); }
				itemBasic.itemSrchwdNm = items.stream().collect(Collectors.joining(","));
			} else {
				itemBasic.itemSrchwdNm = search.stream().collect(Collectors.joining(","));
			}
		} catch (Exception e) {
			throw new Exception("기타 등록 정보 입력시 오류가 발생하였습니다.");
		}
		itemBasic.minOnetOrdPsblQty = dtllist.getMinonetordpsblqty().equals("0") ? "1" :dtllist.getMinonetordpsblqty();
         itemBasic.maxOnetOrdPsblQty = dtllist.getMaxonetordpsblqty().equals("0") ? "1000" :dtllist.getMaxonetordpsblqty();
         itemBasic.max1dyOrdPsblQty = dtllist.getMax1dyordpsblqty().equals("0") ? "1000" :dtllist.getMax1dyordpsblqty();
	}

	// Category
	 private void Category (ProductDTO dto,ShopSSGAdditionDto dtllist,
				ProductupdateItemBasic.Om_updateItemBase.ItemBasic itemBasic,
				ShoppingmallDTO shoppingMallDetailDto) throws Exception {
         try {
             if (dtllist.getIsCategory().equals("1")) {
                 itemBasic.stdCtgId = dtllist.getShopcatno();
             } else {
                 if (dto.getShopCid() != null && !dto.getShopCid().equals("")) {
                     itemBasic.stdCtgId = dto.getShopCid();
                 } else {
                 	ProductCategoryService service = new ProductCategoryService(
         					IShopProductCategory.getSearchBean(dto.getShopcd()));
                    	String cateNum = service.excute(dto,null, shoppingMallDetailDto);
            			itemBasic.stdCtgId = cateNum;
            			if (cateNum == null || cateNum.equals("")) {
            				dto.setResult_text("해당 상품의 카테고리 코드가 없습니다.");
            				throw new Exception(dto.getResult_text());
            			}
                 }
             }
         } catch (Exception e) {
             dto.setResult_text(e.getMessage());
             throw new Exception("카테고리 입력시에 오류가 발생하였습니다.");
         }
     }

	// BasicShipping
	private void BasicShipping (ProductDTO dto,ShopSSGAdditionDto dtllist,
			ProductupdateDelivery.Om_updateDelivery.Delivery delivery,
			ShoppingmallDTO shoppingMallDetailDto,String itemId) throws Exception {
		try {
			delivery.itemId = itemId;
			delivery.shppMthdCd = dtllist.getShppmthdcd();
			delivery.shppItemDivCd = dtllist.getShppitemdivcd();
			delivery.ctvatInclYn = dtllist.getCtvatlnclyn();
			delivery.exprtCntryId = dtllist.getExprtcntryid();
			delivery.shppRqrmDcnt = dtllist.getShpprqrmdcnt();
			delivery.retExchPsblYn = dtllist.getRetexchpsblyn();
			delivery.tdShppPsblYn = dtllist.getTdshpppsblyn();
			delivery.tdWhoutClsgHm = dtllist.getTdwhoutclsghm().equals("") ? null : dtllist.getTdwhoutclsghm();
			delivery.doffLst = dtllist.getDofflst().equals("N") ? "":"SAT";
			delivery.whoutShppcstId = dtllist.getWhoutshppcstid();
			delivery.retShppcstId = dtllist.getRetshppcstid();
			delivery.whoutAddrId = dtllist.getWhoutaddrid();
			delivery.snbkAddrId = dtllist.getSnbkaddrid();
			delivery.mareaShppYn = dtllist.getMareashppyn();
			delivery.jejuShppDisabYn = dtllist.getJejushppdisabyn();
			delivery.ismtarShppDisabYn = dtllist.getIsmtarshppdisabyn();
			delivery.frgShppPsblYn = "N";
			delivery.ismtarAddShppcstId = dtllist.getIsmtaraddshppcstid();
			delivery.jejuAddShppcstId = dtllist.getJejuaddshppcstid();
		} catch (Exception e) {
			throw new Exception("배송정보 입력시 오류가 발생하였습니다."+e);
		}
	}

	// 상세내용 및 이미지
	private void DetailImgNRemark (ProductDTO dto,ShopSSGAdditionDto dtllist,ShoppingmallDTO shoppingMallDetailDto,
			ProductupdateDescription.Om_updateDescription.Description description,
			List<String> strImages,String itemId) throws Exception {
		 String addDetailPlus = "";
		 if (dtllist.getDetailkeywordb().equals("Y")) {
			 addDetailPlus = dtllist.getDetailKeywordL()+dto.getGoods_search().replace(",", " ") +
					 dtllist.getDetailKeywordR(); }
		 if (dtllist.getDetailproductcodeb().equals("Y")) {
			 addDetailPlus += dtllist.getDetailProductCodeL()+ dto.getCompayny_goods_cd()+dtllist.getDetailProductCodeR(); }
		 if (dtllist .getDetailproductnameb().equals("Y")) {
			 addDetailPlus += dtllist.getDetailProdcutNameL()+dto.getGoods_nm()+dtllist.getDetailProdcutNameR(); }
		 description.itemId = itemId;
         description.promNm = "";
         description.itemDescription = new ProductupdateDescription.Om_updateDescription.Description.ItemDescription();
         description.itemDescription.htmlCntt = addDetailPlus+dto.getGoods_remarks();
         description.itemImages = new ArrayList<>();
         try {
 			ProductupdateDescription.Om_updateDescription.Description.ItemImages itemimages
 											= new ProductupdateDescription.Om_updateDescription.Description.ItemImages();
 			ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage itemimage
                                                     = new ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage();
 			itemimage.dataSeq = 1;
             itemimage.dataFileNm = strImages.get(0);
            setRplcTextNm(dtllist, 0, itemimage);
             itemimage.uitemImgAssoUseYn = "N";
             itemimages.setItemImage(itemimage);
             description.itemImages.add(itemimages);
         } catch (Exception e){
             throw new Exception("이미지 등록시 오류가 발생하였습니다.");
         }
	}

	private void setRplcTextNm (ShopSSGAdditionDto dtllist,int i,
			ProductupdateDescription.Om_updateDescription.Description.ItemImages.ItemImage itemimage) {
        switch (i){
            case 0 :
                itemimage.rplcTextNm = dtllist.getRplctextnm1().equals("") ?  "이미지1":dtllist.getRplctextnm1();
            break;
            case 1 :
                itemimage.rplcTextNm = dtllist.getRplctextnm2().equals("") ?  "이미지2":dtllist.getRplctextnm2();
            break;
            case 2 :
                itemimage.rplcTextNm = dtllist.getRplctextnm3().equals("") ?  "이미지3":dtllist.getRplctextnm3();
            break;
            case 3 :
                itemimage.rplcTextNm = dtllist.getRplctextnm4().equals("") ?  "이미지4":dtllist.getRplctextnm4();
            break;
            case 4 :
                itemimage.rplcTextNm = dtllist.getRplctextnm5().equals("") ?  "이미지5":dtllist.getRplctextnm5();
            break;
            default:
                itemimage.rplcTextNm = "이미지".concat(String.valueOf(i+1));
            break;
        }
    }

	// Mandatory certification attributes of the standard category
	private List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> getCertification (ShoppingmallDTO shoppingMallDetailDto,
			ObjectMapper mapper, String stdCtgid) throws Exception {
		List<ProductAppeCertProps.Result.ItemAppeCerts.ItemAppeCert> itemAppeCert = new ArrayList<>();
		Request request = new Request.Builder()
				.url("https://eapi.ssgadm.com".concat("/attribute/itemAppeCert/getItemAppeCertProps.ssg?stdCtgId="+stdCtgid))
				.method("GET", null)
				.addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
				.addHeader("Accept", "application/json")
				.build();
		try (Response response = client.newCall(request).execute()) {
			ProductAppeCertProps productAppeCertProps = mapper.readValue(response.body().string().toString(),
					ProductAppeCertProps.class);
			if (productAppeCertProps.getResult().getItemAppeCerts().size() > 0) {
				for (ProductAppeCertProps.Result.ItemAppeCerts itemAppeCerts : productAppeCertProps.getResult().getItemAppeCerts()) {
					if (itemAppeCerts.getItemAppeCert().size() > 0) {
						itemAppeCert = itemAppeCerts.getItemAppeCert().stream()
								.filter(d -> d.getMndtyYn().equals("Y")).collect(Collectors.toList());
					}
				}
			}
			return itemAppeCert;
		} catch (Exception e) {
			throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
		}
	}

	// Detail list of the first item attribute property
	private ProductAppePropDtlList getAttributeProps (ShoppingmallDTO shoppingMallDetailDto, ObjectMapper mapper) throws Exception {
		ProductAppePropDtlList productAppePropDtlList = new ProductAppePropDtlList();
		Request request = new Request.Builder()
				.url("https://eapi.ssgadm.com".concat("/itemAttr/0.1/getItemAppePropTgtList.ssg"))
				.method("GET", null)
				.addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
				.addHeader("Accept", "application/json")
				.build();
		try (Response response = client.newCall(request).execute()) {
			ProductAppePropTgtList productAppePropTgtList = mapper.readValue(response.body().string().toString(),
					ProductAppePropTgtList.class);
			if (productAppePropTgtList.getResult().getItemAppeProps().size() > 0) {
				String code = "{\"itemAppePropId\":\""
						+ productAppePropTgtList.getResult().getItemAppeProps().get(0).getItemAppeProp().getItemAppePropId()
						+ "\"}";
				MediaType mediaType = MediaType.parse("");
				RequestBody body = RequestBody.create(mediaType, code);
				Request request1 = new Request.Builder()
						.url("https://eapi.ssgadm.com".concat("/itemAttr/0.1/getItemAppePropDtlList.ssg"))
						.method("POST", body)
						.addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
						.addHeader("Accept", "application/json")
						.build();
				try (Response response1 = client.newCall(request1).execute()) {
					productAppePropDtlList = mapper.readValue(response1.body().string().toString(),
							ProductAppePropDtlList.class);
				} catch (Exception e) {
					throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
				}
			}
			return productAppePropDtlList;
		} catch (Exception e) {
			throw new Exception("API통신시 오류가 발생하였습니다.\n"+e);
		}
	}

}
