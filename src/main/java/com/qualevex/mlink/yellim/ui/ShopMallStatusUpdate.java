package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.yellim.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.factory.IProductExistsProcess;
import com.qualevex.mlink.yellim.factory.IProductModifyProcess;
import com.qualevex.mlink.yellim.factory.ProductProcessFactory;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.DBControlDao;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 판매 상태 업데이트
 * 상품검색등록 체크박스와 상품수정대기 체크박스를 체크하여 판매상태를 강제로 업데이트 하는 용도
 *
 */
public class ShopMallStatusUpdate {
	
	/**
	 * A single shared instance, reached through get().
	 */
	static ShopMallStatusUpdate instance = new ShopMallStatusUpdate();

	DateTimeFormatter	myFormatObj = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	
    private Shell shell;
	
	public static ShopMallStatusUpdate get() {
		return instance;
	}
	
	public void setShell(Shell shell) {
		this.shell = shell;
	}
	
	/**
	 * 판매 상태 업데이트 진행 And 사용기간 체크함
	 * @param mapList
	 */
	public void ShopMallProductInfoSend(Map<String, Map<Integer,List<ShoppingmallDTO>>> mapList) throws Exception {
		SimpleDateFormat formatter = 
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date enduse = null;
        String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
        if(enduseStr != null)
		{
			// enduse is parsed as "yyyy-MM-dd HH:mm:ss". A value in another format throws
			// ParseException out of this method.
			enduse = formatter.parse(enduseStr);
		}
		Date today = new Date();
		String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
		// The run goes ahead only when the end date is set and still in the future and the price
		// type is one of the accepted values. Otherwise the expiry message and the dialog are
		// shown.
		if(enduse != null && pricetype != null && today.before(enduse) && isPriceType(pricetype)) 
		{
			SoldOutProcess(mapList);
		} else {
			setValueBack("구독 기간이 만료되었습니다.", 0);
			showYellimFreeInformationDialog();
		}	
	}
	
	/**
	 * 쇼핑몰별 품단종 상품과 수정 대상 상품을 조회하여 삭제 처리
	 * @param mapList
	 */
	public void SoldOutProcess(Map<String, Map<Integer,List<ShoppingmallDTO>>> mapList) throws Exception {
		
		String prodsearchyn = "";
		String prodsearchyn2 = "";
		try {
			PreferencesMallDTO conf = ShopCommonDao.get().getSystemConf();
			// A missing flag counts as "N", which turns off that modify-product search.
			prodsearchyn = conf.getPRODSEARCHYN() == null ? "N" : conf.getPRODSEARCHYN();
			prodsearchyn2 = conf.getPRODSEARCHYN2() == null ? "N" : conf.getPRODSEARCHYN2();
			
			for (String shopcd : mapList.keySet()) {
				
				Map<Integer,List<ShoppingmallDTO>> map = mapList.get(shopcd);
				for (Integer shopseq : map.keySet()) {
					List<ShoppingmallDTO> shopList = map.get(shopseq);
					// Only the first entry of each list supplies the mall info, so every list must
					// hold at least one item.
					ShoppingmallDTO shopInfo = shopList.get(0);
					
					try {
						//품단종 대상 상품 수 조회
						Map<String,String> tabCounts = ShopProductDao.get().getShopProductInTabShopUserCount("", "", "", "STATUS", "1,2,3", "", "", shopcd, shopseq, true);
						int soldOutcount = 0;
						for(String val : tabCounts.values()) {
							soldOutcount += YDMAStringUtil.convertToInt(val);					
						}
						if(soldOutcount > 0)
						{
							procSoldout(shopcd, String.valueOf(shopseq), soldOutcount, shopInfo);		
						} else {
							setValueBack(new StringBuilder()
									.append("(")
									.append(shopInfo.getSHOPNM())
									.append(") ")
									.append(shopInfo.getSHOPPINGID())
									.append(" 품단종 대상상품이 없습니다.")
									.toString(), 0);
						}
						
						// The modify count adds both enabled searches: status 7000 for
						// search-registered items and 6000 for items waiting for registration.
						int modifyProdCount = 0;
					
						//수정 상품 검색 ( 검색등록)
						if(prodsearchyn.equals("Y")) {
							 tabCounts = ShopProductDao.get().getShopProductInTabShopUserCount("", "", "", "SHOPSENDSTATUS", String.valueOf(ProductStatus.수정대기), "", "", shopcd, shopseq, true);
							for(String val : tabCounts.values()) {
								modifyProdCount += YDMAStringUtil.convertToInt(val);					
							}
						}
						
						// 수정 상품 검색 ( 등록 대기)
						if(prodsearchyn2.equals("Y")) {
							 tabCounts = ShopProductDao.get().getShopProductInTabShopUserCount("", "", "", "SHOPSENDSTATUS", String.valueOf(ProductStatus.자체수정), "", "", shopcd, shopseq, true);
							for(String val : tabCounts.values()) {
								modifyProdCount += YDMAStringUtil.convertToInt(val);					
							}
						}
					
						if(modifyProdCount > 0)
						{
							procModifyProd(shopcd, String.valueOf(shopseq), modifyProdCount, shopInfo, prodsearchyn, prodsearchyn2);		
						} else {
							setValueBack(new StringBuilder()
									.append("(")
									.append(shopInfo.getSHOPNM())
									.append(") ")
									.append(shopInfo.getSHOPPINGID())
									.append(" 수정 대상상품이 없습니다.")
									.toString(), 0);
						}
					} catch(Exception e) {
						// A failure for one mall or sequence is swallowed here, so the remaining
						// malls still get processed.
						;
					}
				}
			}
			
			// A pause of 7 seconds comes before the restart message is reported.
			Thread.sleep(7000);
			
			String formattedDate = LocalDateTime.now().format(myFormatObj);
			setValueBack(new StringBuilder()
					.append("(")
					.append(formattedDate)
					.append(") 즉시 다시 실행 합니다..").toString(), 0);
			
		} catch (Exception e) {

		}
	}
	
	/**
	 * 품단종 상품 삭제 처리
	 * @param shopcd
	 * @param shopseq
	 * @param allcount
	 * @param shopInfo
	 */
	private void procSoldout(String shopcd, String shopseq, int allcount, ShoppingmallDTO shopInfo) throws Exception {

		// Page count is a ceiling division by the page size of 25, so 60 items give 2 full blocks
		// plus 1 partial page, 3 pages in total.
		int block = allcount / 25;
		int mod = allcount % 25;
		int totalpage = block + (mod > 0 ? 1 : 0);
		// A count of zero still runs one page, so the search and the cleanup delete below happen
		// at least once.
		if(totalpage == 0) totalpage = 1;
		String shopinfoStr = String.format("(%s)%s", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID());
		setValueBack(new StringBuilder()
				.append(shopinfoStr)
				.append(": 전체 ")
				.append(allcount)
				.append("개 ")
				.append(totalpage)
				.append("Page의 품단종 처리를 시작합니다.").toString(), 0);
		
		List<ProductDTO> parents_original = new ArrayList<ProductDTO>();
		for (int i = 1; i <= totalpage; i++) {
			setValueBack(new StringBuilder()
					.append(shopinfoStr)
					.append(": Page ")
					.append(i)
					.append(" 검색").toString(), 0);
			parents_original = ShopProductDao.get().getShopProductInList_V2(25, i, shopcd, shopseq, 0, true);
			
			if (parents_original.size() > 0) {
				setValueBack(new StringBuilder()
						.append("Page ")
						.append(i)
						.append(": ")
						.append(parents_original.size())
						.append("건 검색 완료 동기화 작업 시작..").toString(), 0);
				
				// Only rows that carry a mall product number go on to the mall; rows with an empty
				// number are left to the shopprodin cleanup delete at the end of each page.
				List<ProductDTO> products = parents_original.stream().filter((d) -> !d.getShopprodno().isEmpty()).collect(Collectors.toList());
				if(products.size() == 0) {
					setValueBack(new StringBuilder()
							.append(shopinfoStr)
							.append(": Page ")
							.append(i)
							.append(" 이미 품단종 처리 완료되었습니다.").toString(), 0);
				} else {
					// The progress maximum is set to the number of products on this page, matching
					// the count passed to setValueBack for each product.
					CommonProgressDialog.get().setmaximumBack(products.size());
					// Each product is marked with send status 2000 before it reaches
					// processShopProdin.
					products.stream().forEach((d) -> {
						d.setSendstats(String.valueOf(ProductStatus.삭제));
					});

					setValueBack(new StringBuilder()
							.append(shopinfoStr)
							.append(": Page ")
							.append(i)
							.append(" ")
							.append(products.size())
							.append("개 품단종 상품 삭제 시작").toString(), 0);
					processShopProdin(products, shopInfo, true);
				}
			}
			
			// After each page, shopprodin rows for this mall with an empty SHOPPRODNO are removed.
			StringBuilder text = new StringBuilder("delete from shopprodin where compno = 4 and shopcd='")
					.append(shopcd)
					.append("' and SHOPPRODNO='';");
			DBControlDao.get().setUpdateTable(text.toString());
		}
		setValueBack(new StringBuilder()
				.append(shopinfoStr)
				.append(": 품단종 -----------------")
				.toString(), 0);	
	}
	
	/**
	 * 수정 상품 대기 상품 삭제 처리 
	 * @param shopcd
	 * @param shopseq
	 * @param allcount
	 * @param shopInfo
	 */
	private void procModifyProd(String shopcd, String shopseq, int allcount, ShoppingmallDTO shopInfo, String prodsearchyn, String prodsearchyn2) throws Exception {
		
		// Same paging as procSoldout: 25 items per page, rounded up, and never fewer than 1 page.
		int block = allcount / 25;
		int mod = allcount % 25;
		int totalpage = block + (mod > 0 ? 1 : 0);
		if(totalpage == 0) totalpage = 1;
		String shopinfoStr = String.format("(%s)%s", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID());
		setValueBack(new StringBuilder()
				.append(shopinfoStr)
				.append(": 전체 ")
				.append(allcount)
				.append("개 ")
				.append(totalpage)
				.append("Page의 수정상품 삭제 처리를 시작합니다.").toString(), 0);
		for (int i = 1; i <= totalpage; i++) {
					
			setValueBack(new StringBuilder()
					.append(shopinfoStr)
					.append(": Page ")
					.append(i)
					.append(" 검색").toString(), 0);
			
			// A new list is built for every page. When both flags are "Y", a page can hold up to
			// 50 rows: 25 with status 7000 and 25 with status 6000.
			List<ProductDTO> parents_original = new ArrayList<ProductDTO>();
			List<ProductDTO> addData = new ArrayList<ProductDTO>();
			if(prodsearchyn.equals("Y")) {
				addData = ShopProductDao.get().getShopProductInList_V2(25, i, shopcd, shopseq, ProductStatus.수정대기, false);
				if (addData.size() > 0) {
					parents_original.addAll(addData);
				}
			}
			
			if(prodsearchyn2.equals("Y")) {
				addData = ShopProductDao.get().getShopProductInList_V2(25, i, shopcd, shopseq, ProductStatus.자체수정, false);
				if (addData.size() > 0) {
					parents_original.addAll(addData);
				}
			}
			
			if (parents_original.size() > 0) {
				List<ProductDTO> products = parents_original.stream().filter((d) -> !d.getShopprodno().isEmpty()).collect(Collectors.toList());
				if(products.size() == 0) {
					setValueBack(new StringBuilder()
							.append(shopinfoStr)
							.append(": Page ")
							.append(i)
							.append(" 이미 삭제 처리가 완료되었습니다.").toString(), 0);
				} else {
					CommonProgressDialog.get().setmaximumBack(products.size());
					products.stream().forEach((d) -> {
						d.setSendstats(String.valueOf(ProductStatus.삭제));
					});

					setValueBack(new StringBuilder()
							.append(shopinfoStr)
							.append(": Page ")
							.append(i)
							.append(" ")
							.append(products.size())
							.append("개 수정상품 삭제 시작").toString(), 0);
					processShopProdin(products, shopInfo, false);
				}
			}
			StringBuilder text = new StringBuilder("delete from shopprodin where compno=4 and shopcd='")
					.append(shopcd)
					.append("' and SHOPPRODNO='';");
			DBControlDao.get().setUpdateTable(text.toString());
		}

		setValueBack(new StringBuilder()
				.append(shopinfoStr)
				.append(": 수정 -----------------")
				.toString(), 0);	
	}
	
	/** 로그인 쿠키가 필요한 쇼핑몰 */
	List<String> mallList = Arrays.asList ("shop0004", "shop0055", "shop0106", "shop00671", "shop00681", "shop0076", "shop0110", "shop00031", "shop0075");
	
	/**
	 * 상품 존재시 쇼핑몰에서 삭제 처리 진행
	 * @param products
	 * @param shopInfo
	 * @param isSoldOut
	 */
	private void processShopProdin(List<ProductDTO> products, ShoppingmallDTO shopInfo, boolean isSoldOut) {

		int count = 0;
		int resultCnt = 0;
		
		String shopnm = shopInfo.getSHOPNM();
		String shopcd = shopInfo.getSHOPCD();
		String shopinfoStr = new StringBuilder()
				.append(shopnm)
				.append("-")
				.append(shopInfo.getSHOPPINGID()).toString();
		
		String coment = "";
		try {
			if(isSoldOut) {
				setValueBack(new StringBuilder()
						.append(shopinfoStr)
						.append(": 전체 ")
						.append(products.size())
						.append("개 상품의 품단종 처리를 시작합니다.").toString(), 0);
			} else {
				setValueBack(new StringBuilder()
						.append(shopinfoStr)
						.append(": 전체 ")
						.append(products.size())
						.append("개 상품의 수정대기 처리를 시작합니다.").toString(), 0);
			}
	
			Map<String, String> cookies = null;
			
			// Only the malls in mallList log in for cookies. For shop00031 this happens only when
			// the second-auth setting is "Y". Every other mall keeps null cookies.
			if (mallList.contains(shopcd)) {
				boolean isElevenStAuthEnabled = shopcd.equals("shop00031") && "Y".equals(ShopCommonDao.get().getSystemConf().getSecondAuth11styn());
				if(isElevenStAuthEnabled || !shopcd.equals("shop00031")) {
					cookies = LoginHelper.loginCookie(shopInfo);
				}
			}

			for (ProductDTO product : products) {
				count++;
				
				String compaynyGoodsCd = product.getCompayny_goods_cd();
				String goodsNm = product.getGoods_nm();
				
				String returnValue = procExists(product, shopInfo, cookies);
				// procExists returns an empty string when the mall has no such product, so the
				// local rows are deleted at once. It returns "ERROR" when the lookup threw, and
				// then the rows are kept. Both cases skip the modify call.
				if(returnValue.equals("") || returnValue.equals("ERROR")) {
					if(returnValue.equals("")) {
						resultCnt += ProductDAO.get().deleteProductIn(product.getSENDSEQ());
						ProductDAO.get().deleteOptProductIn(product.getSENDSEQ());
						
						coment = String.format("-> (%s)_[%s] %s\n-> (a) 쇼핑몰에 해당 상품이 존재하지 않습니다.", shopnm, compaynyGoodsCd, goodsNm);
						setValueBack(coment, count);
					} else {
						coment = String.format("-> (%s)_[%s] %s\n-> (a) [에러 발생]쇼핑몰에서 조회하는 도중에 에러가 발생하였습니다. 쇼핑몰이나 상품 확인이 필요합니다.\"", shopnm, compaynyGoodsCd, goodsNm);
						setValueBack(coment, count);
					}
					continue;
				} else if(shopcd.equals("shop0055") && !product.getShopprodno().equals(returnValue)) {
					product.setShopprodno(returnValue);
				}
				
				ProductModifyProcessDTO processDTO = new ProductModifyProcessDTO();
				processDTO.setPRODUCT(product);
				processDTO.setSHOPINFO(shopInfo);
				// Process status 4000 is passed to the mall-specific modify process for this
				// delete run.
				processDTO.setPROCESS_STATUS(ProductStatus.품절);
				processDTO.setCOOKIES(cookies);
				
				IProductModifyProcess process = ProductProcessFactory.get().getProductModifyObject(shopcd);
				ResultProcessDTO result = process.modifyProcess(processDTO);
				
				if(result.getRESULT_CODE() == 0) {
					coment = String.format("-> (%s)_[%s] %s\n-> 쇼핑몰에서 정상 삭제 처리 되었습니다.", shopnm, compaynyGoodsCd, goodsNm);
					setValueBack(coment, count);
					// On success the local rows are deleted by the product code in the result, not
					// by SENDSEQ as in the not-found case above.
					resultCnt += ProductDAO.get().deleteProductIn(result.getPRODUCT_CODE());
					ProductDAO.get().deleteOptProductIn(result.getPRODUCT_CODE());
				} else {
					// For shop0055, this exact failure text causes a second existence check. If
					// the product is gone by then, the run counts as a successful delete.
					if(shopcd.equals("shop0055") && processDTO.getPRODUCT().getResult_text().equals("메세지 확인 실패.")) {
						String returnValue2 = procExists(product, shopInfo, cookies);
						if(returnValue2.equals("")) {
							coment = String.format("-> (%s)_[%s] %s\n-> 쇼핑몰에서 정상 삭제 처리 되었습니다.", shopnm, compaynyGoodsCd, goodsNm);
							resultCnt += ProductDAO.get().deleteProductIn(result.getPRODUCT_CODE());
							ProductDAO.get().deleteOptProductIn(result.getPRODUCT_CODE());
						} else {
							coment = String.format("-> (%s)_[%s] %s\n-> (a) 쇼핑몰에서 삭제 작업 중 실패 처리 되었습니다. 쇼핑몰이나 상품 확인이 필요합니다.", shopnm, compaynyGoodsCd, goodsNm);
						}
					} else {
						coment = String.format("-> (%s)_[%s] %s\n-> (a) 쇼핑몰에서 삭제 작업 중 실패 처리 되었습니다. 쇼핑몰이나 상품 확인이 필요합니다.", shopnm, compaynyGoodsCd, goodsNm);
					}
					setValueBack(coment, count);
				}
			}
			
			// resultCnt adds up the row counts returned by deleteProductIn, so it can differ from
			// the number of products handled.
			setValueBack(new StringBuilder()
					.append(shopinfoStr)
					.append(": 총 [")
					.append(String.valueOf(resultCnt))
					.append("]건의 상품이 처리되었습니다.").toString(), 0);
			
		} catch (Exception e) {
			setValueBack(new StringBuilder()
					.append(shopinfoStr)
					.append(": 삭제 중 에러 발생 [")
					.append(e.getMessage())
					.append("]").toString(), 0);
		}
	}
	
	/**
	 * Returns the mall product number when the product exists and an empty string when it does
	 * not. Any exception becomes "ERROR", so callers never see it thrown.
	 */
	private String procExists(ProductDTO product, ShoppingmallDTO shopInfo, Map<String, String> cookies) {
		try 
		{
			IProductExistsProcess service = ProductProcessFactory.get().getProductExistsService(shopInfo.getSHOPCD());
			ProductExistsProcessDTO dto = new ProductExistsProcessDTO();
			dto.setPRODUCT(product);
			dto.setSHOPINFO(shopInfo);
			dto.setCOOKIES(cookies);
			return service.isExistsProduct(dto);
		} catch(Exception e) {
			return "ERROR";
		}
	}
	
	/**
	 * Only price types "1" to "6" allow the run. Any other value, the empty string included, is
	 * treated as an expired subscription.
	 */
	private boolean isPriceType(String priceType) {
		if( priceType.equals("1")||
			priceType.equals("2")||
			priceType.equals("3")||
			priceType.equals("4")||
			priceType.equals("5")||
			priceType.equals("6")) {
			return true;
		} else {
			return false;
		}
	}
	
	public void showYellimFreeInformationDialog() {
		// The current Display is reused when there is one. Otherwise a new one is made, for
		// example when the caller is not on the UI thread.
		Display display = Display.getCurrent() != null ? Display.getCurrent(): new Display();
		// Falls back to a new Shell when none is set or the one set has been disposed.
		Shell dialogShell = (shell != null && !shell.isDisposed()) ? shell : new Shell(display);
		YellimFreeInfomationDialog dialog = new YellimFreeInfomationDialog(dialogShell);
		dialog.open();
	}
	
	private void setValueBack(String message, int value) {
		CommonProgressDialog.get().setValueBack(message, value);
	}
}
