package com.qualevex.mlink.yellim.service;

import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.dao.DomemallDAO;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.DomemallDTO;
import com.qualevex.mlink.yellim.dto.ProductAddOptionDTO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ResultProcessDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.helper.LoginHelper;
import com.qualevex.mlink.yellim.shop.common.ProductStatus;
import com.qualevex.mlink.yellim.shop.data.Melchi.ProductAddMelchi;
import com.qualevex.mlink.yellim.shop.data.Tmon.ProductAddTmon;
import com.qualevex.mlink.yellim.shop.data.auction.ProductAddAuctionGmarket;
import com.qualevex.mlink.yellim.shop.data.auction.ProductAddAuctionGmarket2;
import com.qualevex.mlink.yellim.shop.data.cafe24.ProductAddCafe24;
import com.qualevex.mlink.yellim.shop.data.elevenst.ProductAdd11st;
import com.qualevex.mlink.yellim.shop.data.interpark.ProductAddInterPark;
import com.qualevex.mlink.yellim.shop.data.lotteon.ProductAddLotteOn;
import com.qualevex.mlink.yellim.shop.data.ssgmarket.ProductAddSSG;
import com.qualevex.mlink.yellim.shop.data.wemakeprice.ProductAddWeMakePrice;

import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Runs the product collection of one mall: picks the mall's IProductAddService by shop code,
 * signs in to the account and collects (save false) or collects and saves (save true).
 */
public class ProductAddService {

	/**
	 * Null when the shop code has no collector.
	 */
	private IProductAddService service;

	/**
	 * An unknown shop code leaves no service, and excute then throws.
	 */
	public ProductAddService(String shopcd) {
		// Codes listed together share one collector type.
		switch (shopcd) {
			case "shop0003":
			case "shop00031":
				service = new ProductAdd11st();				break;
			case "shop0004":
				service = new ProductAddInterPark();		break;
			case "shop0067":
			case "shop0068":
				service = new ProductAddAuctionGmarket();	break;
			case "shop00671":
			case "shop00681":
				service = new ProductAddAuctionGmarket2();	break;
			case "shop0076":
				service = new ProductAddTmon();				break;
			case "shop0106":
				service = new ProductAddMelchi();			break;
			case "shop0110":
				service = new ProductAddCafe24();			break;
			case "shop0287":
				service = new ProductAddWeMakePrice();		break;
			case "shop0372":
				service = new ProductAddLotteOn();			break;
			case "shop0411":
				service = new ProductAddSSG();				break;
		}
	}

	public List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, List<String> prodlist, boolean save, IProgressMonitor monitor) throws Exception {
		if (service == null) {
			throw new Exception("상품수집을 지원하지 않는 쇼핑몰입니다. (" + shopInfo.getSHOPCD() + ")");
		}
		// Malls read through the seller site need a signed-in session; the API malls use the
		// account's keys inside their service.
		Map<String, String> cookies = null;
		// Only these shops are signed in for cookies; every other shop passes null.
		switch (shopInfo.getSHOPCD()) {
			case "shop0004":
			case "shop0067":
			case "shop0068":
			case "shop00671":
			case "shop00681":
			case "shop0076":
			case "shop0106":
				cookies = LoginHelper.loginCookie(shopInfo);
				break;
		}

		// save picks complate and otherwise excute; the same cookies and product list go to both.
		if (save)
			return service.complate(shopInfo, searchOption, cookies, prodlist, monitor);
		else
			return service.excute(shopInfo, searchOption, cookies, prodlist, monitor);
	}

	/**
	 * Saves products read from a mall as the add services do: a product not yet known is created
	 * only when it is on sale (8000); the account's product row is inserted or updated with the
	 * mall's number, name, prices and status. The counts are of product and account rows saved.
	 */
	public static ResultProcessDTO saveProducts(ShoppingmallDTO shopInfo, List<ProductDTO> products) throws Exception {
		int infoRet = 0;
		int inRet = 0;
		// The domemall list is read once per call and shared by every product.
		List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();

		for (ProductDTO product : products) {
			product.setShopcd(shopInfo.getSHOPCD());
			product.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
			product.setSHOP_USERID(shopInfo.getSHOPPINGID());
			// The keyword is the SHOPCD of the first domemall whose CODE_DIVISION matches the
			// division taken from the company goods code, or "" when none matches.
			product.setGoods_keyword(domemallInfos.stream()
					.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(product.getCompayny_goods_cd())))
					.map(p -> p.getSHOPCD())
					.findFirst().orElse(""));

			// Products are matched to local rows by company goods code only.
			ProductDTO copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
			if (copyProduct == null) {
				// A product not yet known is created only when on sale; otherwise it is skipped
				// and gets no account row either.
				if (!product.getSendstats().equals(String.valueOf(ProductStatus.판매중))) continue;
				infoRet += ProductDAO.get().insertProductInfo(product);
				// Read back to get the PRODSEQ that the insert produced.
				copyProduct = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
			}

			// The account row is looked up by this shop account and the PRODSEQ.
			ProductDTO copyProductIn = ProductDAO.get().selectProductIn(shopInfo, copyProduct.getPRODSEQ());
			if (copyProductIn == null) {
				product.setPRODSEQ(copyProduct.getPRODSEQ());
				inRet += ProductDAO.get().insertProductIn(product);
			} else {
				// The account row keeps its other fields, and only these are overwritten.
				copyProductIn.setGoods_nm(product.getGoods_nm());
				copyProductIn.setShopprodno(product.getShopprodno());
				copyProductIn.setMarket_price(product.getMarket_price());
				copyProductIn.setGoods_price(product.getGoods_price());
				copyProductIn.setGoods_consumer_price(product.getGoods_consumer_price());
				copyProductIn.setSaleStatusCd(product.getSaleStatusCd());
				copyProductIn.setStatus(product.getStatus());
				copyProductIn.setSendstats(product.getSendstats());
				copyProductIn.setGoods_keyword(product.getGoods_keyword());
				inRet += ProductDAO.get().updateProductIn(copyProductIn);
			}
		}
		// infoRet counts product rows inserted, and inRet counts account rows inserted or updated;
		// skipped products count in neither.
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}
}
