package com.qualevex.mlink.yellim.factory;

import com.qualevex.mlink.yellim.service.AcutionGmarketProductExistsService;
import com.qualevex.mlink.yellim.service.AlwayzProductAddService;
import com.qualevex.mlink.yellim.service.AlwayzProductExistsService;
import com.qualevex.mlink.yellim.service.AlwayzProductModifyService;
import com.qualevex.mlink.yellim.service.AuctionGmarket2ProductAddService;
import com.qualevex.mlink.yellim.service.AuctionGmarket2ProductExistsService;
import com.qualevex.mlink.yellim.service.AuctionGmarket2ProductModifyService;
import com.qualevex.mlink.yellim.service.AuctionProductAddService;
import com.qualevex.mlink.yellim.service.AuctionProductModifyService;
import com.qualevex.mlink.yellim.service.Cafe24ProductAddService;
import com.qualevex.mlink.yellim.service.Cafe24ProductExistsService;
import com.qualevex.mlink.yellim.service.Cafe24ProductModifyService;
import com.qualevex.mlink.yellim.service.CoupangProductAddService;
import com.qualevex.mlink.yellim.service.CoupangProductExistsService;
import com.qualevex.mlink.yellim.service.CoupangProductModifyService;
import com.qualevex.mlink.yellim.service.ElevenstProductAddService;
import com.qualevex.mlink.yellim.service.ElevenstProductExistsService;
import com.qualevex.mlink.yellim.service.ElevenstProductModifyService;
import com.qualevex.mlink.yellim.service.InterParkProductAddService;
import com.qualevex.mlink.yellim.service.InterParkProductExistsService;
import com.qualevex.mlink.yellim.service.InterParkProductModifyService;
import com.qualevex.mlink.yellim.service.KakaoStoreProductAddService;
import com.qualevex.mlink.yellim.service.KakaoStoreProductExistsService;
import com.qualevex.mlink.yellim.service.KakaoStoreProductModifyService;
import com.qualevex.mlink.yellim.service.LotteOnProductAddService;
import com.qualevex.mlink.yellim.service.LotteOnProductExistsService;
import com.qualevex.mlink.yellim.service.LotteOnProductModifyService;
import com.qualevex.mlink.yellim.service.MelchiProductAddService;
import com.qualevex.mlink.yellim.service.MelchiProductExistsService;
import com.qualevex.mlink.yellim.service.MelchiProductModifyService;
import com.qualevex.mlink.yellim.service.NaverStoreProductAddService;
import com.qualevex.mlink.yellim.service.NaverStoreProductExistsService;
import com.qualevex.mlink.yellim.service.NaverStoreProductModifyService;
import com.qualevex.mlink.yellim.service.TmonProductAddService;
import com.qualevex.mlink.yellim.service.TmonProductExistsService;
import com.qualevex.mlink.yellim.service.TmonProductModifyService;
import com.qualevex.mlink.yellim.service.TossShoppingProductAddService;
import com.qualevex.mlink.yellim.service.TossShoppingProductExistsService;
import com.qualevex.mlink.yellim.service.TossShoppingProductModifyService;
import com.qualevex.mlink.yellim.service.WemarketProductAddService;
import com.qualevex.mlink.yellim.service.WemarketProductExistsService;
import com.qualevex.mlink.yellim.service.WemarketProductModifyService;

/**
 * Maps a shop code to the service that handles it; each call returns a new service instance, so
 * callers never share one.
 */
public class ProductProcessFactory {
	/**
	 * Eagerly created single instance; the factory holds no state, so sharing it across threads
	 * adds no coordination.
	 */
	private static ProductProcessFactory instance = new ProductProcessFactory();
	public static ProductProcessFactory get() {
		return instance;
	}
	
	/**
	 * Returns null for an empty code or any code not listed, so callers must null-check before
	 * use.
	 */
	public IProductModifyProcess getProductModifyObject(String shopCode){
		
		// A null shopCode throws NullPointerException here rather than returning null; only the
		// empty string is treated as "no shop".
		if ( shopCode.isEmpty() == true ) return null;

		switch (shopCode) {
			// Both codes map to the same service, so pairs like "shop0003"/"shop00031" share one
			// implementation.
			case "shop0003":		
			case "shop00031":
				return new ElevenstProductModifyService();				
			case "shop0372":											
				return new LotteOnProductModifyService();				
			case "shop0004":								
				return new InterParkProductModifyService();				
			// "shop00671"/"shop00681" and "shop0067"/"shop0068" go to different service classes;
			// keep the pairs distinct when adding codes.
			case "shop00671":
			case "shop00681":
				return new AuctionGmarket2ProductModifyService();				
			case "shop0067":
			case "shop0068":
				return new AuctionProductModifyService();				
			case "shop0273":								
				return new KakaoStoreProductModifyService();				
			case "shop9984":								
				return new AlwayzProductModifyService();				
			case "shop0110":								
				return new Cafe24ProductModifyService();				
			case "shop0055":								
				return new NaverStoreProductModifyService();
			case "shop0287":								
				return new WemarketProductModifyService();
			case "shop0076":								
				return new TmonProductModifyService();
			case "shop0075":								
				return new CoupangProductModifyService();
			case "shop0106":								
				return new MelchiProductModifyService();		
			case "shop9982":								
				return new TossShoppingProductModifyService();							
			default:
				return null;				
		}
	}
	
	/**
	 * Must list the same shop codes as the modify and exists lookups, or a shop can be added but
	 * not updated or checked.
	 */
	public IProductAddProcess getProductAddObject(String shopCode){
		
		// Same rule as the modify lookup: empty gives null, null throws.
		if ( shopCode.isEmpty() == true ) return null;

		switch (shopCode) {
			case "shop0003":										
			case "shop00031":								
				return new ElevenstProductAddService();			
			case "shop0372":											
				return new LotteOnProductAddService();				
			case "shop0004":				
				return new InterParkProductAddService();								
			case "shop00671":
			case "shop00681":	
				return new AuctionGmarket2ProductAddService();								
			case "shop0067":
			case "shop0068":
				return new AuctionProductAddService();								
			case "shop9984":								
				return new AlwayzProductAddService();								
			case "shop0110":								
				return new Cafe24ProductAddService();								
			case "shop0055":								
				return new NaverStoreProductAddService();												
			case "shop0273":								
				return new KakaoStoreProductAddService();												
			case "shop0076":								
				return new TmonProductAddService();																
			case "shop0075":								
				return new CoupangProductAddService();
			case "shop0106":								
				return new MelchiProductAddService();						
			case "shop9982":								
				return new TossShoppingProductAddService();																						
			case "shop0287":								
				return new WemarketProductAddService();									
			default:
				return null;				
		}
	}
	
	/**
	 * Note the "shop0067"/"shop0068" pair maps to AcutionGmarketProductExistsService, a
	 * differently named class from the add and modify services for the same codes.
	 */
	public IProductExistsProcess getProductExistsService(String shopCode) {
		// Empty code gives null; a null code throws NullPointerException.
		if ( shopCode.isEmpty() == true ) return null;
		
		switch (shopCode) {
			case "shop0003":								
			case "shop00031":								
				return new ElevenstProductExistsService();
			case "shop0372":											
				return new LotteOnProductExistsService();													
			case "shop0004":								
				return new InterParkProductExistsService();							
			case "shop00671":
			case "shop00681":
				return new AuctionGmarket2ProductExistsService();				
			case "shop0067":
			case "shop0068":
				return new AcutionGmarketProductExistsService();																		
			case "shop9984":								
				return new AlwayzProductExistsService();										
			case "shop0110":								
				return new Cafe24ProductExistsService();														
			case "shop0055":								
				return new NaverStoreProductExistsService();																		
			case "shop0273":								
				return new KakaoStoreProductExistsService();																		
			case "shop0076":								
				return new TmonProductExistsService();																							
			case "shop0075":								
				return new CoupangProductExistsService();																							
			case "shop0106":								
				return new MelchiProductExistsService();											
			case "shop9982":								
				return new TossShoppingProductExistsService();																																				
			case "shop0287":								
				return new WemarketProductExistsService();																													
			// Unknown codes give null rather than an exception.
			default:
				return null;				
		}			
	}
}
