package com.qualevex.mlink.yellim.shop.data.ssgmarket;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.data.dao.ShopProdInDto;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.common.IProduct;
import com.qualevex.mlink.yellim.shop.common.IShopCommonLogin;
import com.qualevex.mlink.yellim.shop.common.ShopWorkDataQueue;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopSSGAdditionDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Product registration service for the SSG market: sends registration requests,
 * maps the mall's option rows, runs the per-product registration loop and
 * formats error messages.
 */
public class SSGProductRegService implements IProduct{

	List<ShopOptionDto> shopOptionDtos;
	SSGProductRegService.ResponseOption responseOption;
	private final OkHttpClient client = new OkHttpClient().newBuilder().build();	
	
    public static class ProductResult {
        public Result result;
        public Result getResult() {
            return result;
        }
        public void setResult(Result result) {
            this.result = result;
        }
        public static class Result {
            public String resultCode;
            public String resultMessage;
            public String resultDesc;
            public String itemId;
            
            public String getResultCode() {
                return resultCode;
            }
            public void setResultCode(String resultCode) {
                this.resultCode = resultCode;
            }
            public String getResultMessage() {
                return resultMessage;
            }
            public void setResultMessage(String resultMessage) {
                this.resultMessage = resultMessage;
            }
            public String getResultDesc() {
                return resultDesc;
            }
            public void setResultDesc(String resultDesc) {
                this.resultDesc = resultDesc;
            }
            public String getItemId() {
                return itemId;
            }
            public void setItemId(String itemId) {
                this.itemId = itemId;
            }
        }
    }
    
    private String productRegSend(String strJson,ShoppingmallDTO shoppingMallDetailDto, String strUrl , ProductDTO dto) throws Exception {
    	String errorMassage = ""; 
		ObjectMapper objectMapper = new ObjectMapper();
		
		YDMAStringUtil.Print(strJson);
		
		try {
	        MediaType mediaType = MediaType.parse("");
	        RequestBody body = RequestBody.create(mediaType, strJson);
	        Request request = new Request.Builder()
	          .url("https://eapi.ssgadm.com".concat(strUrl))
	          .method("POST", body)
	          .addHeader("Authorization", shoppingMallDetailDto.getAPIKEY())
	          .addHeader("accept", "application/json")
	          .addHeader("Content-Type", "application/json")
	          .build();
		
	        try (Response response = client.newCall(request).execute()) {
                ProductResult datas = objectMapper.readValue(response.body().string().toString(),ProductResult.class);
	        	if(datas.getResult().getResultCode().equals("00")) {
	        		return datas.getResult().getItemId();
	        	}
	        	else {
	        		errorMassage = datas.getResult().getResultDesc();
	        		dto.setResult_text(errorMassage);
	        		throw new Exception("상품 등록시 오류가 발생하였습니다.");
	        	}
	        	
	        }
		}
		catch(Exception ex){
			throw new Exception(errorMassage);
		}		
    }

	private List<ShopProductOptionDto> getMallItemInfo(ProductDTO prodInfo,ShoppingmallDTO shoppingMallDetailDto) throws Exception {
		List<ShopProductOptionDto> optionItems = new ArrayList<ShopProductOptionDto>();
        try {
        	if(responseOption.getResult() != null) {
	            if (responseOption.getResult().getOption().getOptionNms().size() > 0  ) {
	                for (final ResponseOption.Result.Option.OptionNms opts : responseOption.getResult().getOption().getOptionNms()) {
	                    if (opts.getOptionNm().size() > 0) {
	                    	int optCnt = 0;
	                        for(final ResponseOption.Result.Option.OptionNms.OptionNm op : opts.getOptionNm()) {
	                        	ShopProdInDto prodIn = ShopProductDao.get().getShopSaleProductInfo(prodInfo.getCompayny_goods_cd(), prodInfo.getShopcd());
	                        	ShopProductOptionDto shopOpt = new ShopProductOptionDto();
	                        	shopOpt.setSendseq(prodIn.getSendseq());
	                        	optCnt += 1;
	                        	shopOpt.setSkuseq(optCnt);
	                            shopOpt.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
	                            shopOpt.setShopprodno(prodInfo.getShopprodno());
	                            shopOpt.setShopprodsku(op.getUitemId());
	                            shopOpt.setShopprodsku_nm(prodInfo.getGoods_nm());
	                            shopOpt.setProdseq(Integer.parseInt(prodInfo.getPRODSEQ()));
	                            shopOpt.setOptprodcd(prodInfo.getCompayny_goods_cd().concat("-").concat(Integer.toString(optCnt)));
	                            shopOpt.setOptprodnm(shopOptionDtos.get(0).getName());
	                            if( shopOptionDtos.get(0).getName().split(":").length == 3  ) {
	                            	shopOpt.setOptspecdes(op.getUitemOptnNm1().concat(":").concat(op.getUitemOptnNm2()).concat(":").concat(op.getUitemOptnNm3()));
	                            }
	                            else if( shopOptionDtos.get(0).getName().split(":").length == 2  ) {
	                            	shopOpt.setOptspecdes(op.getUitemOptnNm1().concat(":").concat(op.getUitemOptnNm2()));
	                            }
	                            else {	
	                            	shopOpt.setOptspecdes(op.getUitemOptnNm1());
	                            }
	                            shopOpt.setOptsafestock(op.getSellprc());
	                            shopOpt.setOptvertstock("999");                                                        
	                            shopOpt.setOptaddamt(0);
	                            shopOpt.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
	                            shopOpt.setInsertid(YDMASessonUtil.getCompnoInfo().getUserId());
	                            optionItems.add(shopOpt);
	                        }	                
	                    }
	                }		
	            }
	        }
		}catch ( Exception ex) {
			throw new Exception("쇼핑몰에 상품은 정상적으로 등록되었습니다.["+prodInfo.getShopprodno()+"]\nDB에 옵션 저장시 오류가 발생하였습니다.");
		}
    	
        return optionItems;
    }

	
	@Override
	public ShopProductSendDto excute(ShopProductSendDto sendProdList) throws Exception {
	
		shopOptionDtos = new ArrayList<ShopOptionDto>();
		responseOption = new SSGProductRegService.ResponseOption();
		
		List<ProductDTO> prodList = sendProdList.getShopProductDto();
		ShopSSGAdditionDto dtllist = (ShopSSGAdditionDto)sendProdList.getProductAdditionDto();
		ShoppingmallDTO shoppingMallDetailDto = sendProdList.getShoppingmallDTO();
        WorkMngDto workMngDto = sendProdList.getWorkMngDto();
        String uuid = sendProdList.getWorkgrp();		        
        if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
            workMngDto.setWork_status("W02");
            WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			return sendProdList;
        }
        	
        try {
    		
            PreferencesMallDTO dto = ShopCommonDao.get().getSystemConf();
            int mod = dto.getPROCCNT() / prodList.size();
            int progress = workMngDto.getProgress_rate();
            List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();
            IShopCommonLogin is = new IShopCommonLogin(){};
            
            Map<String, String> cookieStore = new HashMap<String,String>();
            try {            	
            	cookieStore = is.loginCookie(shoppingMallDetailDto.getSHOPPINGID(), shoppingMallDetailDto.getPASSWORD(),shoppingMallDetailDto.getSHOPCD(),true,shoppingMallDetailDto.getAUTHKEY1());
               if(cookieStore.size() == 0) {
	            	throw  new Exception("로그인을 실패하셨습니다.");
	            }
            }catch ( Exception e) {
            	 workMngDto.setWork_status("-1");
                 WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
                 WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
                 workMngDetailDto.setStatus("-1");
                 workMngDetailDto.setMessage(e.getMessage());
                 WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
            	return sendProdList;
            }
        
			workMngDto.setWork_status("W06");
			WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
			for (ProductDTO dto1 : prodList) {
			    progress = progress + mod;
			    workMngDto.setProgress_rate(progress);
			    workMngDto.setWork_status("W08");
			    ShopWorkDataQueue.get().notifyObservers();
			    
			    WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(p -> p.getProdseq().equals(dto1.getCompayny_goods_cd())).findAny().orElse(null);
			    
			    
			    if (!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			        workMngDetailDto.setStatus("W02");
			        workMngDetailDto.setMessage("취소 처리 되었습니다.");
			        WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			    }
			    
			    else if (workMngDetailDto.getStatus().equals("W06"))
			        continue;
			    
			    else {
			    	if (workMngDto.getWork_status().equals("W02")) {			    		
			    		return sendProdList;
			    	}
			    	else {
				    	try {
					    	//등록가능한지 확인
					    	String strResultMessage = SsgmarketExitsProductCd.get().getisExistsProdNo(dto1.getCompayny_goods_cd(),cookieStore,shoppingMallDetailDto.getAUTHKEY1());
					    	if(!strResultMessage.equals("")) {
	                            workMngDto.setWork_status("-1");
	                            workMngDetailDto.setStatus("-1");
	                            workMngDetailDto.setMessage("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
	                            
	                            dto1.setResult_code("-1");
	                            dto1.setResult_text("상품등록실패 : 마켓에 같은 상품이  존재하고 있습니다. 삭제후에 재등록하여 주시기 바랍니다.");
	                            
	                            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
		                        continue;
					    	}
					    	else {
					    		List<String> strImages = new ArrayList<>();
				                if (dtllist.getChangesize().equals("Y")) {
				                	strImages = getProductImages(dto1,dtllist.getChangeSizeX(),dtllist.getChangeSizeY(),dtllist.getChangeSizeW(),dtllist.getChangeSizeH(),dtllist.getAngle(),dtllist.getScalePercent());
				                } else {
				                	strImages = getProductImages(dto1);
				                }
				                
				                if ( dtllist.getImgThreeOnFour().equals("Y") ){				                	
				                	strImages = setImgRatioChange(dto1, strImages,shoppingMallDetailDto);
				                }
				                
						    	String strJson = "";
				            	strJson = setProductReg(dto1,dtllist, shoppingMallDetailDto,strImages);
	                            if(dto1.getResult_code().equals("1")) {
	                            	
	                            	dto1.setResult_code("1");
	    				            workMngDetailDto.setStatus("W06");
	    				            workMngDetailDto.setMessage(shoppingMallDetailDto.getSHOPNM() +"에 상품이 정상적으로 등록 되었습니다 [상품번호 : "+ dto1.getShopprodno()+ " ]");
	    				            dto1.setShopprodno(dto1.getShopprodno());
	    				            dto1.setResult_text(shoppingMallDetailDto.getSHOPNM() +"에 상품이 정상적으로 등록 되었습니다 [상품번호 : "+ dto1.getShopprodno()+ " ]");
	    				            
	    				            sendProdList.setShopProductDto(Arrays.asList(dto1));
	    				            WorkMngDao.get().saveProductIn(sendProdList);
	    				            WorkMngDao.get().saveProdLog(dto1,strJson);
	    				            
	    				            if( shopOptionDtos.size() > 0) {
	    				            	Thread.sleep(1000);
	    				            	List<ShopProductOptionDto> ItemList = getMallItemInfo(dto1,shoppingMallDetailDto);
	    				            	if(ItemList.size() > 0) {
	    				            		WorkMngDao.get().insertOptprodin(ItemList);
	    				            	}
	    				            }	                                                                
	                            }
	                            else {
	                            	setErrorMessage(dto1.getResult_text());
	    				            workMngDto.setWork_status("-1");
	    				            workMngDetailDto.setStatus("-1");
	    				            workMngDetailDto.setMessage(dto1.getResult_text());
	    				            dto1.setResult_code("-1");
	    				            dto1.setResult_text(dto1.getResult_text());
	                            }                            
					    	}
					    				    				    	
				            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			    	}catch ( Exception e ) {
			    		String result_text = "";
			    		if (! dto1.getResult_text().equals("")) {
			    			result_text = setErrorMessage(dto1.getResult_text());
			    		}
			    		
			            workMngDto.setWork_status("-1");
			            workMngDetailDto.setStatus("-1");
			            workMngDetailDto.setMessage(result_text.equals("") ? e.getMessage() : result_text);
			            dto1.setResult_code("-1");
			            dto1.setResult_text(result_text.equals("") ? e.getMessage() : result_text);
			            WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			            
			    	}
			    	}
			    }
			}
			
			return sendProdList;
		} catch (Exception e) {
		    workMngDto.setWork_status("-1");            
		} finally {
		    WorkMngDao.get().saveMst(uuid, sendProdList.getWorkMngDto());
		}
		
		return sendProdList;	
	}

	private String setErrorMessage(String error) {
		String strResult = "";
		if( error.contains("특수문자 및 한자는 입력" ) ) {
			strResult = "상품등록실패 : [상품명 해당 문자 입력불가] "+error;
		}
		else if( error.contains("등록할수 없는 카테고리" ) || error.contains("오픈마켓 표준 카테고리는 필수" )  ) {
			strResult = "상품등록실패 : [상품 카테고리 값 불일치 및 없음] "+error;
		}
		else if( error.contains("금지된 키워드" )  ) {
			strResult = "상품등록실패 : [해당 키워드 입력불가] "+error;
		}
		else {
			strResult = "상품등록실패 : "+error;
		}
		return strResult;
	}

	@Override
	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception {
		return null;
	}

}
