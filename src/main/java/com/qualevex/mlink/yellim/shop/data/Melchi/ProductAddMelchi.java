package com.qualevex.mlink.yellim.shop.data.Melchi;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.service.IProductAddService;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.dao.ProductItemDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import com.qualevex.mlink.yellim.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Collects products from the Melchi seller console page by page and syncs them into the local
 * product tables.
 */
public class ProductAddMelchi implements IProductAddService {

	/**
	 * Not implemented; always returns null.
	 */
	@Override
	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,
			Map<String, String> cookies ,List<String> prodlist,IProgressMonitor monitor) throws Exception {
		return null;
	}

	/**
	 * Returns an empty list on every path, since nothing is ever added to totalSyncList; the
	 * effect lies in the database writes.
	 */
	@Override
	public List<ProductDTO> complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption,
			Map<String, String> cookies,List<String> prodlist, IProgressMonitor monitor) throws Exception {

		List<ProductDTO> totalSyncList = new ArrayList<ProductDTO>();
		List<ProductDTO> list = new ArrayList<ProductDTO>();
		int page = 1;
		boolean saleDateFlag 	= true;
		int progress = 0;
		
		while(saleDateFlag)
		{
				/* 멜치쇼핑 상품정보 수집 */
				Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
				.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36")		
				.cookies(cookies)
				.data( "schYn","Y" )
				.data( "listType","list" )
				.data( "searchDateType","01" )
				.data( "searchDateStart",searchOption.getSTART_DATE() )	/* 수집 시작일 */
				.data( "searchDateEnd",searchOption.getEND_DATE() )	/* 수집 종료일 */
				.data( "searchOptional","01" )
				.data( "searchListCountType","01" )	/* 한페이지당 수집 개수 */
				.data( "page",Integer.toString(page) )			/* 페이지 번호 */
				.method(Connection.Method.POST)
				.ignoreContentType(true).followRedirects(true).ignoreHttpErrors(true).execute();
				Document	body = Jsoup.parseBodyFragment( response.body() );  
				// A table with fewer than 4 rows is taken as the end of the results and stops
				// paging.
				int rowcnt = body.select("#table_style04 > tbody > tr").size();	 
				if(rowcnt <4) {
					saleDateFlag = false;
					return totalSyncList;
				}else 
				{
					/* 데이터 확인 */
					Elements odInfo = body.select("#productCd[type=checkbox]");
					try {
						if(odInfo.size() > 0) {
							progress = progress + odInfo.size();
							// Restarts the monitor for each page sized to that page's row count,
							// while progress keeps the running total across pages.
							monitor.beginTask("데이터 가지고 오는중입니다.", odInfo.size() );
							
							/* 결과데이터 */
							list = setDataBind(body,monitor,progress);	
							
							List<ProductDTO> total = new ArrayList<ProductDTO>();
							/* 신규상품 데이터 분기처리 */
							if(list.size() > 0) {
								
								try {	
									monitor.subTask("[상품정보 저장중입니다...]");
									monitor.worked(1);
									if(monitor.isCanceled()) { 
										monitor.done();
										return totalSyncList;
									}
									
								} catch (Exception e) {
									e.printStackTrace();
								}
								
								List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
								List<ProductDTO> inTotal = new ArrayList<ProductDTO>();
								for(ProductDTO sync: list) {
									ProductDTO infoDto = ShopProductDao.get().getShopInfOne(
											"COMPAYNY_GOODS_CD"
											,sync.getCompayny_goods_cd()
											);	
									// Unknown products are imported only when their status maps to
									// 8000 (on sale or waiting); every other status is skipped.
									if(infoDto == null) {
										if(! getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(ProductStatus.판매중)))
										{
											continue;
										}
										
											
										ProductDTO inDto = new ProductDTO();
										inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());			//업체코드
										inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());			//상품코드
										inDto.setGoods_nm(sync.getGoods_nm());		//상품명
										inDto.setGoods_price(sync.getGoods_price());	//판매가
										inDto.setGoods_cost(sync.getGoods_price());	//원가
										inDto.setMarket_price(sync.getGoods_price());		//정상가
										inDto.setShopprodno(sync.getShopprodno());		//쇼핑몰 상품번호
										inDto.setInsertdt(sync.getInsertdt());		//등록일
										inDto.setSaleenddt(sync.getSaleenddt());		//삭제일
										inDto.setShopcd(shopInfo.getSHOPCD());			//쇼핑몰 코드
										inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));			//쇼핑몰 순번
										inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());	//쇼핑몰 아이디
										inDto.setSendstats(Integer.toString(ProductStatus.판매중));		//상품상태(8000:무관상품) 
										inDto.setStatus("0");	//상품정보 변경상태
										inDto.setClass_cd3("999999999");
										
										ProductItemDto newInfoDto = new ProductItemDto();
										newInfoDto.setIcode(sync.getCompayny_goods_cd());
										newInfoDto.setIname(sync.getGoods_nm());
										newInfoDto.setPrice(sync.getGoods_price());
										newInfoDto.setPrice_consumer(sync.getGoods_price());
										newInfoDto.setStatus("0");
										newInfoDto.setClass_cd3("999999999");
										newInfoDto.setDelivery_qty("0");
										newInfoDto.setIslimit("0");
										newInfoDto.setCate_depth("3");
										newInfoDto.setCert_type("0");
										newInfoDto.setSearch("shop0000");
										// The item record expects 24 image slots, filled with
										// empty strings rather than left null.
										String[] image = new String[24];						
										for(int i = 0; i<image.length;i++) {
											image[i] = "";
										}	
										newInfoDto.setImg(image);
										newInfoDto.setDelivery_amount("0");
										infoTotal.add(newInfoDto);
										inTotal.add(inDto);
	
										
									}else 
									{	
											infoDto.setGoods_nm(	sync.getGoods_nm()			);	//상품명
											infoDto.setGoods_price(sync.getGoods_price()		);	//판매가
											infoDto.setMarket_price(sync.getGoods_price()		);	//정상가
											infoDto.setGoods_consumer_price(sync.getGoods_price() );
											infoDto.setShopprodno(	sync.getShopprodno()		);	//쇼핑몰 상품번호
											infoDto.setInsertdt(	sync.getInsertdt()			);	//등록일
											infoDto.setSaleenddt(	sync.getSaleenddt()			);	//삭제일
											infoDto.setShopcd(		shopInfo.getSHOPCD()		);	//쇼핑몰 코드
											infoDto.setShopseq(	String.valueOf(	shopInfo.getSHOPSEQ()));	//쇼핑몰 순번
											infoDto.setSHOP_USERID( shopInfo.getSHOPPINGID());	//쇼핑몰 아이디
											infoDto.setSendstats(	getStatusCd(sync.getSaleStatusCd()));	//상품상태
											total.add(infoDto);
										// Cancelling here only stops the current page's loop; the
										// collected updates are still saved and paging continues.
										if(monitor.isCanceled()) {
											monitor.done();
											break;
										}
									}
								}
								
								if(total.size() > 0) {
									ShopProductDao.get().setProductInfoInsertNUpdate(
											total
											);
								}	
									
								if(infoTotal!=null && infoTotal.size()>0) 
								{	
									// The reverse save must run before the lookup below, because
									// that lookup reads back the rows it just created.
									DomesinShopDao.get().saveInfoReverse(
											infoTotal
											,monitor
											);	
									
									List<ProductDTO> ItemList = new ArrayList<ProductDTO>();
									
									for(ProductDTO inList: inTotal) 
									{
										// Assumes the preceding save created a row for every new
										// code; a missing row gives a null and a
										// NullPointerException.
										ProductDTO infoDto = ShopProductDao.get().getShopInfOne(
												"COMPAYNY_GOODS_CD"
												,inList.getCompayny_goods_cd()
												);	
										 
										infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());			//업체코드
										infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());			//상품코드
										infoDto.setGoods_nm(inList.getGoods_nm());		//상품명
										infoDto.setGoods_price(inList.getGoods_price());	//판매가
										infoDto.setGoods_cost(inList.getGoods_price());	//원가
										infoDto.setMarket_price(inList.getGoods_price());		//정상가
										infoDto.setShopprodno(inList.getShopprodno());		//쇼핑몰 상품번호
										infoDto.setInsertdt(inList.getInsertdt());		//등록일
										infoDto.setSaleenddt(inList.getSaleenddt());		//삭제일
										infoDto.setShopcd(shopInfo.getSHOPCD());			//쇼핑몰 코드
										infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));			//쇼핑몰 순번
										infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());	//쇼핑몰 아이디
										infoDto.setSendstats(Integer.toString(ProductStatus.판매중));		//상품상태(8000:무관상품)
										infoDto.setStatus("0");	//상품정보 변경상태
										ItemList.add(infoDto);
									
									}
									
									
									ShopProductDao.get().setProductInfoInsertNUpdate(
											ItemList
											);
								}
								
							}
							
							// Only a page with checkbox rows advances the page number; a page
							// without them ends the loop.
							page= page + 1;
						}else 
						{	
							saleDateFlag = false;
							continue;
						}
						
					} catch (Exception e) {
						// Errors on a page are printed and swallowed, and page is advanced so the
						// failing page is skipped rather than fetched again.
						e.printStackTrace();
						page = page + 1;
					}
				}	/* else문 끝 */				
		}
		return totalSyncList;
	}

	
	
	/**
	 * Builds one product per checkbox row by walking sibling cells; the columns are matched by
	 * position, so all lists must have equal length and order.
	 */
	private List<ProductDTO> setDataBind(Document body,IProgressMonitor monitor,int progress) throws Exception
	{
		List<ProductDTO> list = new ArrayList<ProductDTO>(); 
		
		Elements checkboxes = body.select("#productCd[type=checkbox]");
		/* 2.2.상품번호 */
		Elements prdNo = checkboxes.parents().parents().select("td:nth-child(4)");
		/* 2.3.상품명 */
		Elements prdNm = prdNo.next();
		/* 2.4.판매상태 */
		Elements saleStatus = prdNm.next();
		/* 2.7.판매가격 */
		Elements price = saleStatus.next().next().next();
		/* 2.9.판매자 상품코드 */
		Elements companyCd = saleStatus.parents().next().select("td:first-child");
		/* 2.상품정보 및 상품상태값*/
		for(int i = 0 ;i<checkboxes.size() ;i++)
		{
			ProductDTO syncDto = new ProductDTO();
			/* 2.3.상품명 */
			syncDto.setGoods_nm( prdNm.get(i).text() );
			/* 2.2.상품번호 */
			syncDto.setShopprodno( prdNo.get(i).text() );
			/* 2.9.판매자 상품코드 */
			syncDto.setCompayny_goods_cd( companyCd.get(i).text() );
			/* 등록일 */
			syncDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			/* 2.4.판매상태 */
			syncDto.setSaleStatusCd(saleStatus.get(i).text());
			// Any status other than on sale is stamped with the current time as the end date.
			syncDto.setSaleenddt( saleStatus.get(i).text().equals("판매중") ? "" : YDMATimeUtil.getCurrentTimeByYDFormat() );
			/* 2.7.판매가격 */
			syncDto.setMarket_price( price.get(i).text().replace(",", "") );
			// Commas are stripped, for example "12,900" becomes "12900"; both the sale and market
			// price get the same value.
			syncDto.setGoods_price( price.get(i).text().replace(",", "") );
			
			list.add(syncDto);
			
			try {
				monitor.subTask("["+progress+"] 건의 상품을 수집중입니다...");
				monitor.worked(1);
				if(monitor.isCanceled()) {
					monitor.done();
					return list;
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return list;
	}
	
	/**
	 * Maps the console's status text to local codes; an unknown text yields an empty string, never
	 * null.
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch(saleStatusCd) {
		
		case "판매중" :
			value = String.valueOf(ProductStatus.판매중) ;
			break;
		case "판매대기" :
			value = String.valueOf(ProductStatus.판매중) ;
			break;
		case "판매보류" :
			value = String.valueOf(ProductStatus.판매보류) ;
			break;
		case "품절" :
			value = String.valueOf(ProductStatus.품절) ;
			break;
			
		
		default : break;
		}
		
		
		
		return value;
	}

}
