package com.qualevex.mlink.yellim.shop.common;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.SSGProductRegService;
import com.qualevex.mlink.yellim.ui.CommonProgressDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;

public abstract class IProductModifyStatusApi implements IProduct {

	
	protected ChromeDriver driver;
	protected List<String> imageDelete = new ArrayList<String>();
	


	/**
	 * Product status is mapped to a send code: "1" maps to 4000, "2" to 3000 and "3" to 2000.
	 * Other statuses keep their existing sendstats. A null status throws.
	 */
	public void setSoldOut(ShopProductSendDto shopProductSendDto) {
		for(ProductDTO shopProductDto : shopProductSendDto.getShopProductDto()) {
			if(shopProductDto.getStatus().equals("1")) {
				shopProductDto.setSendstats(String.valueOf(ProductStatus.품절));
			}else if(shopProductDto.getStatus().equals("2")) {
				shopProductDto.setSendstats(String.valueOf(ProductStatus.판매종료));
			}else if(shopProductDto.getStatus().equals("3")){
				shopProductDto.setSendstats(String.valueOf(ProductStatus.삭제));
			}
		}
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto shopProductSendDto)
			throws Exception {
		List<ProductDTO> shopProductDtos = shopProductSendDto.getShopProductDto();
		Map<String, String> loginCookie = null;
		ShoppingmallDTO shoppingmallDTO = shopProductSendDto.getShoppingmallDTO();
		int count = 0;

		try {
			loginCookie = this.getLoginCookies(loginCookie, shoppingmallDTO);
		}catch(Exception e) {
			throw new Exception(e);
		}

		for(int i=0 ; i < shopProductDtos.size() ; i++) {

			StringBuffer buffer = new StringBuffer();
			try {
				count = i+1;
				// Flag "7" selects the delete path in modifyProductStatusDto. The product must
				// already exist in the shop.
				shopProductDtos.get(i).setUpdateFlag("7");

				if(!this.isExistProdNo(shopProductDtos.get(i), shoppingmallDTO, loginCookie)) {
					throw new Exception("상품등록실패 : 상품번호가 존재하지 않습니다.");
				}
				boolean flag = this.modifyProductStatusDto(shopProductDtos.get(i), null , shoppingmallDTO, "7", shopProductSendDto, loginCookie);
				if(flag) {
					String coment = String.format("-> (%s)_[%s] %s\n-> 정상삭제처리 되었습니다.", 
							shoppingmallDTO.getSHOPNM(), shopProductDtos.get(i).getCompayny_goods_cd(), shopProductDtos.get(i).getGoods_nm());
					buffer.append(coment);
					CommonProgressDialog.get().setValueBack(buffer.toString(), count);

					// Each success is saved alone by narrowing the DTO's list. The returned DTO
					// holds the last successful item, not the whole input.
					shopProductSendDto.setShopProductDto(Arrays.asList(shopProductDtos.get(i)));
					WorkMngDao.get().saveProductIn(shopProductSendDto);
				}else {

					String coment = String.format("-> (%s)_[%s] %s\n-> (a)실패처리 되었습니다.", 
							shoppingmallDTO.getSHOPNM(), shopProductDtos.get(i).getCompayny_goods_cd(), shopProductDtos.get(i).getGoods_nm());
					buffer.append(coment);
					CommonProgressDialog.get().setValueBack(coment, count);
				}
			}catch(Exception e) {

				String coment = String.format("-> (%s)_[%s] %s\n-> (b)실패처리 되었습니다.", 
						shoppingmallDTO.getSHOPNM(), shopProductDtos.get(i).getCompayny_goods_cd(), shopProductDtos.get(i).getGoods_nm());
				buffer.append(coment);

				e.printStackTrace();
				// A failure for one product is reported and logged. The loop then continues with
				// the next product.
				CommonProgressDialog.get().setValueBack(buffer.toString() + " ("+ e +")", count);
				YDMAStringUtil.Print(e.getMessage());
			}
		}

		return shopProductSendDto;
	}


	@Override
	public ShopProductSendDto excute(ShopProductSendDto shopProductSendDto) throws Exception {
		shopProductSendDto.getWorkMngDto().getWorkcd();

		//전달된 상태를 분석하여 어떻게 처리할것인지 표기한다.
		this.setSoldOut(shopProductSendDto);

		// Sold-out rows without a shop product number are dropped, so they are neither sent nor
		// returned in the final list.
		List<ProductDTO> list_soldout = shopProductSendDto.getShopProductDto().stream()
				.filter(p -> 
				p.getSendstats().equals(String.valueOf(ProductStatus.품절))
				||p.getSendstats().equals(String.valueOf(ProductStatus.판매종료))
				||p.getSendstats().equals(String.valueOf(ProductStatus.삭제)))
				.filter(p -> 
				!p.getShopprodno().isEmpty())
				.collect(Collectors.toList());	

		List<ProductDTO> list_deleteNinsert = shopProductSendDto.getShopProductDto().stream()
				.filter(p -> 
				p.getSendstats().equals(String.valueOf(ProductStatus.삭제후등록)))
				.collect(Collectors.toList());	

		List<ProductDTO> list_modify = shopProductSendDto.getShopProductDto().stream()
				.filter(p -> 
				p.getSendstats().equals(String.valueOf(ProductStatus.수정대기))
				||p.getSendstats().equals(String.valueOf(ProductStatus.자체수정)) 
				||p.getSendstats().equals(String.valueOf(ProductStatus.종료대기)) )
				.collect(Collectors.toList());

		//삭제 처리 
		if(list_soldout != null && list_soldout.size() > 0) {
			// Each group is sent in turn by swapping the DTO's product list. modifyProduct leaves
			// its own list in shopProductSendDto, so the next group must be set again before the
			// next call.
			shopProductSendDto.setShopProductDto(list_soldout);
			this.modifyProduct(shopProductSendDto, "7");
		}

		if(list_deleteNinsert != null && list_deleteNinsert.size() > 0) {
			shopProductSendDto.setShopProductDto(list_deleteNinsert);
			this.modifyProduct(shopProductSendDto, "6");
		}

		//상품수정 작업
		if(list_modify != null && list_modify.size() > 0) {
			shopProductSendDto.setShopProductDto(list_modify);
			this.modifyProduct(shopProductSendDto, "0");
		}

		//수정전에 처리한 데이터들을 일단 묶는다.
		if (list_soldout != null && list_soldout.size() > 0) {list_modify.addAll(list_soldout);}
		if (list_deleteNinsert != null && list_deleteNinsert.size() > 0) {list_modify.addAll(list_deleteNinsert);}

		shopProductSendDto.setShopProductDto(list_modify);
		return shopProductSendDto;
	}

	/**
	 * A JSON null becomes "". A missing key gives a Java null here and throws.
	 */
	public String jsonElementNullStr(JsonElement val) {
		if (val.isJsonNull()) {
			return "";
		}
		return val.getAsString();
	}

	private List<ShopProductOptionDto> getvendorItemId(String shopprodno, ShoppingmallDTO shopInfo) throws Exception {
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		List<ShopProductOptionDto> dtos = new ArrayList<>();
		try {
			String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";

			String acessKey = shopInfo.getAUTHKEY1();
			String secretKey = shopInfo.getAUTHKEY2();
			shopInfo.getVENDORID();

			URL = String.format(URL, shopprodno);
			URIBuilder uriBuilder = new URIBuilder().setPath(URL);
			String Path = uriBuilder.build().toString();
			// The HMAC signature is computed over the path only, before the scheme, host and port
			// are set. Any change to the path after signing would invalidate it.
			String authorization = Hmac.generate("GET", Path, secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());

			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");

			response = client.execute(get);

			int status = response.getStatusLine().getStatusCode();

			if(status == 200){
				InputStream is= response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is,"utf-8"));

				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject)parser.parse(br);

				String result = jsonElementNullStr(resObject.get("code"));
				String result_message = jsonElementNullStr(resObject.get("message"));
				if(result.equals("SUCCESS")){
					JsonObject data = (JsonObject)resObject.get("data");
					JsonArray items = (JsonArray)data.get("items");

					for(int i=0 ; i< items.size(); i++){

						JsonObject item = (JsonObject)items.get(i);
						String maximumBuyCount = jsonElementNullStr(item.get("maximumBuyCount"));
						String sellerProductItemId = jsonElementNullStr(item.get("sellerProductItemId"));
						String itemName = jsonElementNullStr(item.get("itemName"));

						String salePrice = jsonElementNullStr(item.get("salePrice"));
						String originalPrice = jsonElementNullStr(item.get("originalPrice"));

						ShopProductOptionDto dto = new ShopProductOptionDto();
						dto.setShopprodno(shopprodno);
						dto.setShopprodsku(sellerProductItemId);
						dto.setOptspecdes(itemName);

						dto.setOptvertstock(maximumBuyCount);
						dto.setOptsafestock(salePrice);
						// originalPrice must be an integer string. A decimal or empty value
						// throws, and the catch below turns that into a short or empty list.
						dto.setOptaddamt(Integer.parseInt(originalPrice));
						dtos.add(dto);
					}
				}else{ 
					throw new Exception(result_message);
				}
			}
		} catch (Exception e) {
			//조회에 실패하면 지금까지 모은 목록을 그대로 반환한다.
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					throw e;
				}
			}
			if (client != null) {
				try {
					client.close();
				} catch (IOException e) {
					throw e;
				}
			}
		}
		return dtos;
	}



	private List<ShopProductOptionDto> getMallItemInfo(Map<String, String> loginCookie, ProductDTO dto, List<ShopProductOptionDto> optInfo) throws Exception{
		List<ShopProductOptionDto> dtos = new ArrayList<>();
		try {
			String url = new StringBuilder().append("https://sell.smartstore.naver.com/api/products/").append(dto.getShopprodno()).toString();      

			Connection.Response response = Jsoup.connect(url)
					.cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")	
					.referrer("https://sell.smartstore.naver.com/")
					.ignoreContentType(true)
					.method(Connection.Method.GET)
					.execute();
			String ret = response.body();

			JsonParser parser = new JsonParser();
			JsonObject jsonobject = (JsonObject)parser.parse(ret);
			JsonArray products = new JsonArray();

			// The product object is wrapped in a one-element array and read back as element 0, so
			// the result is just jsonobject.get("product").
			products.add(jsonobject.get("product"));
			JsonObject object = (JsonObject) products.get(0);


			// Products without detailAttribute.optionInfo.optionCombinations throw. That surfaces
			// as the "수정정보를 가지고 오지 못하였습니다." error.
			JsonArray optionCombinations = object.get("detailAttribute").getAsJsonObject().get("optionInfo").getAsJsonObject().get("optionCombinations").getAsJsonArray();

			for(int i=0; i<optionCombinations.size(); i++) {
				JsonObject obj = (JsonObject) optionCombinations.get(i);

				String val = "";
				if(obj.has("optionName1")) {val = obj.get("optionName1").getAsString();}
				if(obj.has("optionName2")) {val = val.concat(":").concat(obj.get("optionName2").getAsString());}
				if(obj.has("optionName3")) {val = val.concat(":").concat(obj.get("optionName3").getAsString());}

				String optionName = val;
				// Options are matched only by the exact "name1:name2:name3" text against the local
				// optspecdes. Options with no local match are skipped and are not saved.
				ShopProductOptionDto matchOption = optInfo.stream().filter(p-> p.getOptspecdes().equals(optionName)).findAny().orElseGet(() -> null);
				if(matchOption != null) {
					ShopProductOptionDto optdto = new ShopProductOptionDto();
					optdto.setSendseq(Integer.parseInt(dto.getSENDSEQ()));
					optdto.setSkuseq(matchOption.getSkuseq());
					optdto.setCompno(matchOption.getCompno());
					optdto.setShopprodno(dto.getShopprodno());
					optdto.setShopprodsku(obj.get("id").getAsString());
					optdto.setShopprodsku_nm(dto.getGoods_nm());

					optdto.setProdseq(matchOption.getProdseq());
					optdto.setOptprodcd(dto.getCompayny_goods_cd().concat("-").concat(Integer.toString(matchOption.getSkuseq())));
					optdto.setOptprodnm(matchOption.getOptprodnm());
					optdto.setOptspecdes(optionName);
					// The stored sale price is the option's extra price plus the product's base
					// price. For example, an option price of 1000 and goods_price 15000 give
					// "16000". optaddamt keeps only the extra 1000.
					optdto.setOptsafestock(Integer.toString(obj.get("price").getAsInt() + Integer.parseInt(dto.getGoods_price())));
					optdto.setOptvertstock(obj.get("stockQuantity").getAsString());
					optdto.setOptaddamt(obj.get("price").getAsInt());
					optdto.setModifydt(YDMATimeUtil.getCurrentTimeByYDFormat());
					optdto.setModifyid(YDMASessonUtil.getCompnoInfo().getUserId());
					dtos.add(optdto);
				}
			}

		} catch (Exception e) {
			throw new Exception("수정정보를 가지고 오지 못하였습니다.");
		}

		return dtos;
	}

	/**** 상품정보 등록/수정 공통  **
	 * <pre>
	 * 	1. 상품등록/상품수정 작업 실행합니다.
	 * 
	 * </pre>
	 */
	public ShopProductSendDto modifyProduct(ShopProductSendDto shopProductSendDto, String status) throws Exception {

		List<ProductDTO> shopProductDtos = shopProductSendDto.getShopProductDto();
		Map<String, String> loginCookie = null;
		String uuid = shopProductSendDto.getWorkgrp();
		ShoppingmallDTO shoppingmallDTO = shopProductSendDto.getShoppingmallDTO();
		ShopProductAdditionDto dtllist = shopProductSendDto.getProductAdditionDto();
		PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf();
		int size = shopProductDtos.size();
		size = size == 0?1:size;
		// The same division is repeated inside the loop. This first value is only a starting
		// point, and an empty list is treated as size 1.
		int mod = systemconf.getPROCCNT()/size;

		//--작업 매니저에 보내야할 데이터 
		WorkMngDto workMngDto = shopProductSendDto.getWorkMngDto();
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();

		/** 작업 그룹이 큐에 없으면 취소된 것으로 보고 로그인 전에 종료한다. */
		if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, shopProductSendDto.getWorkMngDto());
			return shopProductSendDto;//처리안돼도 넘어가도록 
		}

		//로그인
		try {
			loginCookie = this.getLoginCookies(loginCookie, shoppingmallDTO);
		}catch(Exception e) {
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, shopProductSendDto.getWorkMngDto());
			// A login failure is written to the first detail row only. Its message is the login
			// exception's text, and the master is marked -1.
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			return shopProductSendDto;
		}
		workMngDto.setWork_status("W06");
		WorkMngDao.get().saveMst(uuid, shopProductSendDto.getWorkMngDto());
		//--작업 매니저에 보내야할 데이터
		int progress = workMngDto.getProgress_rate();

		for(int i=0 ; i < shopProductDtos.size() ; i++) {

			//--작업 매니저에 보내야할 데이터 
			size = shopProductDtos.size() == 0?1:shopProductDtos.size();			
			mod = systemconf.getPROCCNT()/size;
			// Progress grows in equal steps of PROCCNT divided by the item count, using integer
			// division. For example, PROCCNT 100 with 3 items gives 33, 66 and 99, so the last
			// step can stay below PROCCNT. The count is floored at 1 so an empty list cannot
			// divide by zero.
			progress = mod * (i+1);
			workMngDto.setProgress_rate(progress);
			workMngDto.setWork_status("W08");
			ShopWorkDataQueue.get().notifyObservers();
			//--작업 매니저에 보내야할 데이터
			int idx = i;
			// The detail row is matched by prodseq equal to the company goods code. If none
			// matches, the null row makes the status writes below throw.
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(shopProductDtos.get(idx).getCompayny_goods_cd())).findAny().orElse(null);
			/** 작업이 취소된 경우 해당 상품은 취소로 기록한다. */
			if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
				workMngDetailDto.setStatus("W02");
				workMngDetailDto.setMessage("취소 처리 되었습니다.");
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				continue; //처리안돼도 넘어가도록 
			}

			try {
				if(	shopProductDtos.get(i).getSendstats().equals(String.valueOf(ProductStatus.자체수정)) 
						||shopProductDtos.get(i).getSendstats().equals(String.valueOf(ProductStatus.수정대기))
						||shopProductDtos.get(i).getSendstats().equals(String.valueOf(ProductStatus.삭제후등록))
						) {
					// Modify and delete-reinsert states (6000, 7000, 6200) require additional-info
					// settings. Without a seq the product fails before any shop call.
					if(dtllist.getSeq() == null) {
						throw new Exception("부가정보코드가 없습니다. 설정후에 전송하여 주시기 바랍니다.");
					}
				}

				String shopprodno = shopProductDtos.get(i).getShopprodno();
				shopProductDtos.get(i).setUpdateFlag(status);

				if(!this.isExistProdNo(shopProductDtos.get(i), shoppingmallDTO, loginCookie)) {
					throw new Exception("상품등록실패 : 상품번호가 존재하지 않습니다.");
				}
				boolean flag = false;

				flag = this.modifyProductStatusDto(shopProductDtos.get(i), dtllist, shoppingmallDTO, status, shopProductSendDto, loginCookie);

				if(flag) {
					shopProductDtos.get(i).setResult_code("1");
					shopProductDtos.get(i).setResult_text("정상적으로 처리 완료 되었습니다.");
					workMngDetailDto.setStatus("W06");
					workMngDetailDto.setMessage("정상적으로 처리 완료 되었습니다.");

					// The shared DTO is narrowed to this one product so that saveProductIn stores
					// only it. After the loop the DTO therefore holds the last saved single-item
					// list, not the whole batch.
					shopProductSendDto.setShopProductDto(Arrays.asList(shopProductDtos.get(i)));
					//기본데이터 
					WorkMngDao.get().saveProductIn(shopProductSendDto);
					if(status.equals("0")) {
						if(shoppingmallDTO.getSHOPCD().equals("shop0075")) {
							List<ShopOptionDto> shopOptionList = this.getProductOptions(shopProductDtos.get(i));
							if(shopOptionList.size() > 0) {
								Thread.sleep(1000);
								// Item ids are read back right after the change. The read is
								// retried up to twice, 5 seconds apart, while the item count
								// differs from the local option count. Whatever the last read
								// returns is saved, even if the counts still differ.
								List<ShopProductOptionDto> ItemList = this.getvendorItemId(shopProductDtos.get(i).getShopprodno(), shoppingmallDTO);
								if(shopOptionList.size() != ItemList.size()) {
									Thread.sleep(5000);
									ItemList = this.getvendorItemId(shopProductDtos.get(i).getShopprodno(), shoppingmallDTO);
									if(shopOptionList.size() != ItemList.size()) {
										Thread.sleep(5000);
										ItemList = this.getvendorItemId(shopProductDtos.get(i).getShopprodno(), shoppingmallDTO);
									}
								}
								WorkMngDao.get().saveOptProductIn(shopProductDtos.get(i), shopOptionList, ItemList);
							}
						}else if(shoppingmallDTO.getSHOPCD().equals("shop0055")) { //네이버
							List<ShopProductOptionDto> optionInfo = ShopOptionProductInfoDao.get().getProdOption(shopProductDtos.get(i));
							if(optionInfo.size() > 0){
								// The shop0055 branch waits 5 seconds before reading option ids,
								// then updates the existing option rows instead of inserting new
								// ones.
								Thread.sleep(5000);
								List<ShopProductOptionDto> ItemList = this.getMallItemInfo(loginCookie, shopProductDtos.get(i), optionInfo);
								WorkMngDao.get().updateOptprodin(ItemList);	
							}
						}else if(shoppingmallDTO.getSHOPCD().equals("shop0411")) {	
							List<ShopProductOptionDto> optionInfo = ShopOptionProductInfoDao.get().getProdOption(shopProductDtos.get(i));
							List<ShopOptionDto> shopOptionList = this.getProductOptions(shopProductDtos.get(i));
							if(shopOptionList.size() > 0) {
								Thread.sleep(1000);
								// The SSG option read needs local options to exist. An empty
								// result saves nothing.
								List<ShopProductOptionDto> ItemList = this.getSSGMallItemInfo(shopProductDtos.get(i),shoppingmallDTO, optionInfo);
								if(ItemList.size() > 0) {
									WorkMngDao.get().saveOptProductIn(shopProductDtos.get(i), shopOptionList, ItemList);
								}
							}
						}else if(shoppingmallDTO.getSHOPCD().equals("shop0372")) {
							List<ShopOptionDto> shopOptionList = this.getProductOptions(shopProductDtos.get(i));
							if(shopOptionList.size() > 0) {
								Thread.sleep(1000);
								List<ShopProductOptionDto> ItemList = this.getLotteOnMallItemInfo(shopProductDtos.get(i).getShopprodno(),shoppingmallDTO);
								if(ItemList.size() > 0) {
									WorkMngDao.get().saveOptProductIn(shopProductDtos.get(i), shopOptionList, ItemList);
								}
							}
						}else if(shoppingmallDTO.getSHOPCD().equals("shop0106")) {
							List<ShopOptionDto> shopOptionList = this.getProductOptions(shopProductDtos.get(i));
							if(shopOptionList.size() > 0) {
								Thread.sleep(1000);
								List<ShopProductOptionDto> ItemList = this.getMelchiMallItemInfo(shopProductDtos.get(i).getShopprodno(), shoppingmallDTO,shopProductDtos.get(i));
								if(ItemList.size() > 0) {
									WorkMngDao.get().saveOptProductIn(shopProductDtos.get(i), shopOptionList, ItemList);
								}
							}
						}				
					}else if(status.equals("7")) {
						// A successful sold-out deletion also removes the stored option-product
						// rows for this send sequence, company and shop product number.
						ShopProductDao.get().deleteOptProdIn(shopProductDtos.get(i).getSENDSEQ(), shopProductDtos.get(i).getCompno(), shopprodno);		
					}

				}else {
					shopProductDtos.get(i).setResult_code("-1");
					// The shop-specific code may leave its own error text. A generic message is
					// used only when that text is empty.
					shopProductDtos.get(i).setResult_text(shopProductDtos.get(i).getResult_text().equals("")?"오류가 발생하였습니다.":shopProductDtos.get(i).getResult_text());
					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(shopProductDtos.get(i).getResult_text());

				}
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				// For products whose goods_keyword is shop0319, images queued in imageDelete are
				// removed after each product.
				if(shopProductDtos.get(i).getGoods_keyword().equals("shop0319")) {
					deleteFTPServer(imageDelete);
				}

			}catch(Exception e) {
				shopProductDtos.get(i).setResult_code("-1");
				shopProductDtos.get(i).setResult_text(e.getMessage());
				workMngDto.setWork_status("-1");
				workMngDetailDto.setStatus("-1");
				workMngDetailDto.setMessage(e.getMessage());
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			}
		}


		workMngDto.setWork_status("W06");
		WorkMngDao.get().saveMst(uuid, shopProductSendDto.getWorkMngDto());


		/** 
		 * 삭제 후 재등록 대상은 삭제에 성공한 상품을 다시 등록하고 실패한 상품은 결과에 덧붙인다.
		 */
		try {
			if(status.equals("6")) {
				// This filters the whole batch, because the DTO's own list was narrowed to single
				// items inside the loop.
				List<ProductDTO> list_ok = shopProductDtos.stream()
						.filter(p -> p.getResult_code().equals("1") && p.getSendstats().equals(String.valueOf(ProductStatus.삭제후등록)))
						.collect(Collectors.toList());
				List<ProductDTO> list_error = shopProductDtos.stream()
						.filter(p -> p.getResult_code().equals("-1") && p.getSendstats().equals(String.valueOf(ProductStatus.삭제후등록)))
						.collect(Collectors.toList());

				if(list_ok != null && list_ok.size() > 0) {
					for(ProductDTO dto : list_ok) {
						// Status 9000 marks products whose deletion succeeded, so the register
						// service treats them as new registrations.
						dto.setSendstats(String.valueOf(ProductStatus.전송대기));
					}
				}

				shopProductSendDto.setShopProductDto(list_ok);
				// Re-registration goes through the register bean for the same shop. The returned
				// DTO replaces the current one, and failed deletions are appended to its list.
				ProductService service = new ProductService(ProductFactory.getRegisterBean(shopProductSendDto.getShoppingmallDTO().getSHOPCD()));
				shopProductSendDto = service.excute(shopProductSendDto);

				if(list_error.size() > 0) {
					shopProductSendDto.getShopProductDto().addAll(list_error);
				}

			}
		}catch(Exception e) {
			throw e;
		}

		return shopProductSendDto;
	}





	/**** getLoginCookies **
	 * <pre>
	 * 	1. 로그인 시킨다.
	 * 
	 * </pre>
	 */

	private Map<String, String> getLoginCookies( Map<String, String> loginCookie, ShoppingmallDTO shopDtl) throws Exception {

		/** COMMON PROCESS */
		try {
			// These shop codes skip cookie login, so they receive a null cookie map. Their
			// subclasses must authenticate without it.
			if(!shopDtl.getSHOPCD().equals("shop0075")
					&& !shopDtl.getSHOPCD().equals("shop0287")
					&& !shopDtl.getSHOPCD().equals("shop0411")
					&& !shopDtl.getSHOPCD().equals("shop0273")
					&& !shopDtl.getSHOPCD().equals("shop0372")
					) {
				
				//APIKEY에 쉼표로 구분된 값이 두 개 이상이면 함께 넘긴다.
				if(shopDtl.getSHOPCD().equals("shop0055")) {
					// An APIKEY of the form "a,b" sends both parts along with AUTHKEY1. Only the
					// first two parts are used.
					List<String> list = Arrays.asList(shopDtl.getAPIKEY().split(","));
					if(list != null && list.size() > 1) {
						loginCookie = loginCookie(shopDtl.getSHOPPINGID(), shopDtl.getPASSWORD(), shopDtl.getSHOPCD(),
								true, shopDtl.getAUTHKEY1(), list.get(0), list.get(1));
					} else {
						loginCookie = loginCookie(shopDtl.getSHOPPINGID(), shopDtl.getPASSWORD(), shopDtl.getSHOPCD(),
								true, shopDtl.getAUTHKEY1());
					}
				} else {
					loginCookie = this.loginCookie(shopDtl.getSHOPPINGID(), shopDtl.getPASSWORD(), shopDtl.getSHOPCD(), true,shopDtl.getAUTHKEY1());
				}
				
				// An empty cookie map counts as a failed login.
				if(loginCookie.size() == 0) {
					throw new Exception("로그인을 실패하셨습니다.");
				}
			}
		}catch(Exception e) {
			throw e;
		}

		return loginCookie;
	}


	////////////////////SSG//////////////////////////////////////////

	private List<ShopProductOptionDto> getSSGMallItemInfo(ProductDTO prodInfo, ShoppingmallDTO shopInfo, List<ShopProductOptionDto> optionInfo) throws Exception{

		List<ShopProductOptionDto> list = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

		try {
			OkHttpClient client = new OkHttpClient().newBuilder().build();
			Request request = new Request.Builder().url("https://eapi.ssgadm.com/item/om/itemedit/option/0.1/getOption.ssg?itemId="+prodInfo.getShopprodno())
					.method("GET", null)
					.addHeader("Authorization", shopInfo.getAPIKEY())
					.addHeader("accept", "application/json")
					.addHeader("Content-Type", "application/json").build();

			try(Response response = client.newCall(request).execute();) {

				SSGProductRegService.ResponseOption responseOption = mapper.readValue(response.body().string().toString(), SSGProductRegService.ResponseOption.class);

				// A result code other than "00" is an error whose description is shown to the
				// user. Each option's stock fields are fixed at "999".
				if(!responseOption.getResult().getResultCode().equals("00")) {
					throw new Exception("상품 등록시 오류가 발생하였습니다.\n"+responseOption.getResult().getResultDesc());
				}else {
					if(responseOption.getResult() != null && responseOption.getResult().getOption().getOptionNms().size() > 0) {
						for(SSGProductRegService.ResponseOption.Result.Option.OptionNms optionNms : responseOption.getResult().getOption().getOptionNms()) {
							if(optionNms.getOptionNm().size() > 0) {
								for(SSGProductRegService.ResponseOption.Result.Option.OptionNms.OptionNm optionNm : optionNms.getOptionNm()) {


									ShopProductOptionDto dto = new ShopProductOptionDto();
									// The option name is name1, plus " - name2" when a second name
									// exists.
									String itemnm = String.format("%s%s", optionNm.getUitemOptnNm1(), optionNm.getUitemOptnNm2()==null?"":" - " + optionNm.getUitemOptnNm2());

									dto.setShopprodno(prodInfo.getShopprodno());
									dto.setShopprodsku(optionNm.getUitemId());
									dto.setOptspecdes(itemnm);

									dto.setOptvertstock("999");
									dto.setOptsafestock("999");
									dto.setOptaddamt(Integer.parseInt(optionNm.getSellprc()));
									list.add(dto);
								}
							}
						}				
					}
				}
			}catch (Exception e) {
				throw new Exception(e);
			}
		}catch (Exception e) {
			throw new Exception(e);
		}

		return list;
	}


	////////////////////////////롯데온///////////////////////////////////

	private  List<ShopProductOptionDto> getLotteOnMallItemInfo(String shopprodno, ShoppingmallDTO shopInfo) throws Exception {

		List<ShopProductOptionDto> ItemList = new ArrayList<>();

		String URL = "/v1/openapi/product/v1/product/detail"; //옵션정보
		String cusNo =  shopInfo.getAUTHKEY1();

		// The JSON body is built by concatenation, so shopprodno and cusNo are inserted without
		// escaping.
		String Json = new StringBuilder().append("{\"trGrpCd\":\"SR\",\"trNo\":\"").append(cusNo).append("\",").append("\"spdNo\":\"").append(shopprodno).append("\"").append("}").toString();

		OkHttpClient client = new OkHttpClient().newBuilder().build();

		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, Json);
		Request request = new Request.Builder().url("https://openapi.lotteon.com".concat(URL))
				.method("POST", body)
				.addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "<X_AGENT_AUTHORIZATION>")
				.addHeader("Authorization", "Bearer "+shopInfo.getAPIKEY())
				.build();

		try(Response response = client.newCall(request).execute();) {

			JsonParser parser = new JsonParser();
			JsonObject result = (JsonObject)parser.parse(response.body().string());
			// Any return code other than "0000" yields an empty list without an error. The caller
			// then saves nothing.
			if(result.get("returnCode").getAsString().equals("0000")) {

				JsonObject data = (JsonObject)result.get("data");
				JsonArray itmLst = (JsonArray)data.get("itmLst");

				for(int i=0; i<itmLst.size(); i++) {
					JsonObject itm = (JsonObject)itmLst.get(i);

					String sitmNos = String.valueOf(itm.get("sitmNo"));
					String[] splitSitmNo = sitmNos.split("_");
					String sitmNms =  String.valueOf(itm.get("sitmNm"));
					String[] splitSitmNm = sitmNms .split(" / ");
					// sitmNo is read with String.valueOf on the JSON element, so it keeps its
					// quotes. Only the part after the first "_" is kept, and its quotes are
					// stripped. A value with no "_" throws, and that surfaces as the generic
					// detail-lookup error.
					String sitmNo = splitSitmNo[1].replace("\"", "");
					String stkQty = String.valueOf(itm.get("stkQty"));
					String slPrc = String.valueOf(itm.get("slPrc"));


					ShopProductOptionDto dto = new ShopProductOptionDto();
					String sitmNm;
					if(splitSitmNm.length > 1) {
						// For a "A / B" name, the result is built from the second part followed by
						// the first. Quote characters are turned into " / " and then removed, so
						// option specs compare without JSON quotes.
						sitmNm = splitSitmNm[1].replace("\"", " / ").concat(splitSitmNm[0]).replace("\"", "");
						dto.setOptspecdes(sitmNm);
					}else {
						sitmNm = sitmNms.replace("\"", "");
						dto.setOptspecdes(sitmNm);
					}

					dto.setShopprodno(shopprodno);
					dto.setShopprodsku(sitmNo);
					dto.setOptvertstock(stkQty);
					dto.setOptsafestock(slPrc);
					dto.setOptaddamt(Integer.parseInt(slPrc));				    
					ItemList.add(dto);
				}

			}


		}catch(Exception e) {
			throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
		}

		return ItemList;
	}


	public abstract boolean deleteProduct(ProductDTO product) throws Exception ;
	public abstract boolean modifyProductStatusDto(ProductDTO  product, ShopProductAdditionDto dtllist, ShoppingmallDTO shoppingmallDTO,  String status,  ShopProductSendDto shopProductSendDto, Map<String, String> loginCookie) throws Exception ;
	public abstract boolean isExistProdNo(ProductDTO product, ShoppingmallDTO shopDtl, Map<String, String> loginCookie) throws Exception ;


	//----------------<멜치>-------------------//

	private  List<ShopProductOptionDto> getMelchiMallItemInfo(String shopprodno, ShoppingmallDTO shopInfo, ProductDTO prodInfo) throws Exception {
		List<ShopOptionDto> shopOptionDtos = this.getProductOptions(prodInfo);
		List<ShopProductOptionDto> ItemList = new ArrayList<>();

		String url = "https://scm.smelchi.com/login";

		try {
			// The option form is read through a browser session. Logging in uses the shop id and
			// password and then navigates to the product's option edit page.
			ChromeDriver driver = ChromeExtention.getInstace().getDriver(false);

			driver.get(url);
			WebElement id = driver.findElement(By.id("j_username"));
			id.sendKeys(shopInfo.getSHOPPINGID());

			WebElement pword = driver.findElement(By.id("j_password"));
			pword.sendKeys(shopInfo.getPASSWORD());

			//submit 버튼 확인
			WebElement submit = driver.findElement(By.cssSelector("#loginForm > fieldset > div.login-form > button"));

			//로그인 버튼 클릭
			submit.submit();

			//옵션 수정 화면으로 갑니다. 
			driver.executeScript(new StringBuilder().append("location.href='https://scm.smelchi.com/product/register/editOptionForm?productCd=").append(shopprodno).append("&isSaveType=1'").toString());


			for(int i=0; i<shopOptionDtos.size(); i++) {
				ShopProductOptionDto optInDto = new ShopProductOptionDto();

				// A non-empty second option value means two-level options, so the spec is "option1
				// / option2". Otherwise only option1 is used.
				if(!prodInfo.getChar_2_val().isEmpty()) {

					//option1
					WebElement optionItem = driver.findElementByCssSelector(new StringBuilder().append("#span_optionItemNo_").append(Integer.toString(i+1)).append(" > p > #optionItem").toString());
					String optprodnm = optionItem.getAttribute("value");
					//option2
					WebElement optionItemDetail = driver.findElement(By.cssSelector(new StringBuilder().append("#span_optionItemDetailNo_").append(Integer.toString(i+1)).append(" > p > #optionItemDetail").toString()));

					String optspecdes = optionItemDetail.getAttribute("value");
					//수량
					WebElement optionQty = driver.findElement(By.cssSelector(new StringBuilder().append("#span_optionQtyNo_").append(Integer.toString(i+1)).append(" > p > #optionQty").toString()));
					String optvertstock = optionQty.getAttribute("value");

					//가격
					WebElement optionPrice = driver.findElement(By.cssSelector(new StringBuilder().append("#span_optionPriceNo_").append(Integer.toString(i+1)).append(" > p > #optionPrice").toString()));
					String Optsafestock = optionPrice.getAttribute("value");

					// The option page shows only the extra amount, so the base goods_price is
					// added to it. Unlike the other readers, optaddamt here holds the summed
					// price, not the extra amount.
					int add = Integer.parseInt(Optsafestock) + Integer.parseInt(prodInfo.getGoods_price());
					String addPrice = Integer.toString(add);

					optInDto.setShopprodno(shopprodno);
					// This site has no per-option SKU, so the product number is stored as the SKU.
					optInDto.setShopprodsku(shopprodno);
					optInDto.setOptprodnm(optprodnm);
					optInDto.setOptspecdes(new StringBuilder().append(optprodnm).append(" / ").append(optspecdes).toString());
					optInDto.setOptsafestock(addPrice);
					optInDto.setOptaddamt(Integer.parseInt(addPrice));
					optInDto.setOptvertstock(optvertstock);
				}else {

					//option1
					WebElement optionItem = driver.findElementByCssSelector(new StringBuilder().append("#span_optionItemNo_").append(Integer.toString(i+1)).append(" > p > #optionItem").toString());
					String optprodnm = optionItem.getAttribute("value");
					//수량
					WebElement optionQty = driver.findElement(By.cssSelector(new StringBuilder().append("#span_optionQtyNo_").append(Integer.toString(i+1)).append(" > p > #optionQty").toString()));
					String optvertstock = optionQty.getAttribute("value");

					//가격
					WebElement optionPrice = driver.findElement(By.cssSelector(new StringBuilder().append("#span_optionPriceNo_").append(Integer.toString(i+1)).append(" > p > #optionPrice").toString()));
					String Optsafestock = optionPrice.getAttribute("value");

					int add = Integer.parseInt(Optsafestock) + Integer.parseInt(prodInfo.getGoods_price());
					String addPrice = Integer.toString(add);

					optInDto.setShopprodno(shopprodno);
					optInDto.setShopprodsku(shopprodno);
					optInDto.setOptprodnm(optprodnm);
					optInDto.setOptspecdes(optprodnm);
					optInDto.setOptsafestock(addPrice);
					optInDto.setOptaddamt(Integer.parseInt(addPrice));
					optInDto.setOptvertstock(optvertstock);

				}			

				 ItemList.add(optInDto);
			}
			//driver 종료 
			driver.close();
		} catch (Exception e) {
			throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
		}

		return ItemList;
	}
}
