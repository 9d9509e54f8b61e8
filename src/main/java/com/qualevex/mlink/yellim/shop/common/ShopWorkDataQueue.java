package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.common.YDMATimeUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.yellim.shop.dao.ShopWorkDao;
import com.qualevex.mlink.yellim.shop.dao.WorkMngDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Singleton work queue keyed by work group, with a flat index of shop and product keys for
 * lookups.
 */
public class ShopWorkDataQueue implements Observerable {
	/**
	 * One row per product in a queued group, so product lookups need not walk every group.
	 */
	private static class DataFlatMap {
		private String  grp;
		private String  shopcd;
		private String  shopseq;
		private String  prodseq;
		
		public DataFlatMap(String shopcd,String shopseq,String prodseq,String grp) {
			this.shopcd = shopcd;
			this.shopseq = shopseq;
			this.prodseq = prodseq;
			this.grp = grp;
		}
	}

	/**
	 * Rows are appended in add and dropped in delete by group.
	 */
	private List<DataFlatMap> dataFlatMaps = new ArrayList<>();
	public List<DataFlatMap> getDataFlatMaps() {
		return dataFlatMaps;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}
	/**
	 * Waits up to 60 seconds, forces shutdown, then waits another 60 seconds before logging.
	 */
	public void stopExecutorService() {
		executorService.shutdown();
		try {
			if (!executorService.awaitTermination(60, TimeUnit.SECONDS)) {
				executorService.shutdownNow();
				if (!executorService.awaitTermination(60, TimeUnit.SECONDS))
					YDMAStringUtil.Print("Pool did not terminate");
			}
		} catch (InterruptedException e) {
			executorService.shutdownNow();
			Thread.currentThread().interrupt();
		}
	}

	private static ShopWorkDataQueue instance = new ShopWorkDataQueue();
	private ArrayList<Observer> observers;
	ExecutorService executorService ;
	private ShopWorkDataQueue() {
		int cnt  = 0;
		try {
			cnt = ShopWorkDao.get().getMultiThreadCnt();
			int cores = Runtime.getRuntime().availableProcessors();
			// Caps the configured count at half the cores unless it is exactly 1. Example: 8 cores
			// and a setting of 6 gives 3. On 1 core the cap is 0, and a pool of 0 threads makes
			// the constructor throw.
			if (cnt != 1 && cnt > (cores / 2)) {
				cnt = (cores / 2);
			}
		}catch(Exception e)  {
			cnt = 1;
		}	

		int corePoolSize = cnt;
		int maximumPoolSize = cnt;
		long keepAliveTime = 3; TimeUnit unit = TimeUnit.SECONDS;
		// Fixed size pool with an unbounded queue, so submissions are never rejected while it
		// runs.
		executorService = new ThreadPoolExecutor(corePoolSize,
				maximumPoolSize,
													   keepAliveTime,
													   unit,
													   new LinkedBlockingQueue<Runnable>());
		observers = new ArrayList<Observer>();
		
		
	}
	
	/**
	 * Insertion order means the getters below pick the oldest matching group first.
	 */
	Map<String, ShopProductSendDto> queue = new LinkedHashMap<String, ShopProductSendDto>();
	
	public static ShopWorkDataQueue get() {
		return instance;
	}
	
	/**
	 * Adding a group whose key already exists replaces it in the queue but still appends more
	 * index rows.
	 */
	public synchronized void add(ShopProductSendDto shopProductSendDto) {
		for(ProductDTO d : shopProductSendDto.getShopProductDto()) {
			dataFlatMaps.add(new DataFlatMap(d.getShopcd(),d.getShopseq(),d.getPRODSEQ(),shopProductSendDto.getWorkgrp()));
		}
	      
		queue.put(shopProductSendDto.getWorkgrp(), shopProductSendDto);
        
        this.notifyObservers();
	}
	public boolean isExistGrp(String grp) {
		if (queue.get(grp) != null)
			return true;
		else
			return false;
	}
	public synchronized void delete(String grp) {
		queue.remove(grp);
		
		// Matches are collected first because removing from the list while streaming it would
		// fail.
		List<DataFlatMap> result_dataFlatMaps =  dataFlatMaps.stream()
					.filter(p->p.grp.equals(grp))
					.collect(Collectors.toList());
		
		
		if (result_dataFlatMaps != null && result_dataFlatMaps.size() > 0) {
			for(DataFlatMap dataFlatMap : result_dataFlatMaps) {
				dataFlatMaps.remove(dataFlatMap);
			}
		}
	}

	public boolean isExistsDataQueue() {
		if (queue.size() > 0) 
			return true;
		else
			return false;
	}
	public boolean isExistsDataQueue(String shopcd,String shopseq,String prodseq) {
		
		DataFlatMap flatMap =  dataFlatMaps.stream()
				                            .filter(p->p.shopcd.equals(shopcd) && p.shopseq.equals(shopseq) && p.prodseq.equals(prodseq) )
				                            .findAny()
				                            .orElse(null);
			
			if (flatMap != null) 
				return true;
			else
				return false;
			
		
		
	}
	/**
	 * Returns the work records of every queued group in queue order, or a new empty list.
	 */
	public synchronized List<WorkMngDto> getAllData()  {
		if (queue.size() == 0)
			return new ArrayList<>();
		return queue.entrySet().stream().map(p->p.getValue().getWorkMngDto()).collect(Collectors.toList());
	}
	
	/**
	 * Claims the first registration job (work code "100") still waiting in W01; setting W03 stops
	 * it from being claimed again.
	 */
	public synchronized ShopProductSendDto getWaitData() {
		if (queue.size() == 0)
			return null;
		
		
		ShopProductSendDto retSendDto   = queue.entrySet().stream()
											.filter(p->p.getValue().getWorkMngDto().getWorkcd().equals("100"))
											.filter(p->p.getValue().getWorkMngDto().getWork_status().equals("W01"))
							                .map(p->p.getValue())
											.findFirst()
											.orElse(null);
		
		
		if (retSendDto == null)
			return null;
		
		retSendDto.getWorkMngDto().setWork_status("W03");
		retSendDto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		
		notifyObservers();

		return retSendDto;
			
	}
	
	/**
	 * Same as getWaitData for work code "200".
	 */
	public synchronized ShopProductSendDto getModifyData() {
		if (queue.size() == 0)
			return null;
		
		
		ShopProductSendDto retSendDto   = queue.entrySet().stream()
											.filter(p->p.getValue().getWorkMngDto().getWorkcd().equals("200"))
											.filter(p->p.getValue().getWorkMngDto().getWork_status().equals("W01"))
											.map(p->p.getValue())
											.findFirst()
											.orElse(null);
		
		
		if (retSendDto == null)
				return null;

		retSendDto.getWorkMngDto().setWork_status("W03");
		retSendDto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

		
		notifyObservers();
		return retSendDto;
			
	}
	
	/**
	 * Same as getWaitData for work code "500".
	 */
	public synchronized ShopProductSendDto getModifySoldOutData() {
		if (queue.size() == 0)
			return null;
		
		
		ShopProductSendDto retSendDto   = queue.entrySet().stream()
											.filter(p->p.getValue().getWorkMngDto().getWorkcd().equals("500"))
											.filter(p->p.getValue().getWorkMngDto().getWork_status().equals("W01"))
											.map(p->p.getValue())
											.findFirst()
											.orElse(null);
		
		
		
		if (retSendDto == null)
				return null;

		retSendDto.getWorkMngDto().setWork_status("W03");
		retSendDto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

		
		notifyObservers();

		return retSendDto;
			
	}
	
	/**
	 * Same as getWaitData for work code "600".
	 */
	public synchronized ShopProductSendDto getModifyDeleteData() {
		
		if (queue.size() == 0)
			return null; 
		
				
		ShopProductSendDto retSendDto   = queue.entrySet().stream()
											.filter(p->p.getValue().getWorkMngDto().getWorkcd().equals("600"))
											.filter(p->p.getValue().getWorkMngDto().getWork_status().equals("W01"))
											.map(p->p.getValue())
											.findFirst()
											.orElse(null);
		
		
		if (retSendDto == null)
				return null;
		retSendDto.getWorkMngDto().setWork_status("W03");
		retSendDto.getWorkMngDto().setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());

		notifyObservers();

		return retSendDto;
			
	}

	@Override
	public void addObserver(Observer o) {
		observers.add(o);
	}

	@Override
	public void deleteObserver(Observer o) {
		int i = observers.indexOf(o);
		if (i >= 0) {
			observers.remove(i);
		}
	}
	
	/**
	 * Called after a group finishes, on the worker thread rather than the caller's thread.
	 */
	public void notifyCompleteObservers() {
		for (int i = 0; i < observers.size(); i++) {
			Observer observer = observers.get(i);
			observer.updateComplete(this);
		}
	}

	@Override
	public void notifyObservers() {
		for (int i = 0; i < observers.size(); i++) {
			Observer observer = observers.get(i);
			observer.update(this);
		}
	}
	
}
