package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;
import com.qualevex.mlink.yellim.shop.dao.ShoppingMallDetailDto;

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
 * Singleton holding the malls that wait for background work, keyed by mall code, plus the executor
 * that runs them.
 */
public class DomeWorkDataQueue	implements BackJobObserverable {
	
	
	private static class DataFlatMap {
		private String grp;
		public DataFlatMap(String grp) {
			this.grp = grp;
		}
	}
	private static DomeWorkDataQueue instance = new DomeWorkDataQueue(); 
	private ArrayList<BackJobObserver>    observers;
	ExecutorService executorService;
	
	public ExecutorService getExecutorService() {
		return executorService;
	}
	
	/**
	 * Waits up to 60 seconds for running work, then interrupts it and waits up to 60 seconds more.
	 */
	public void stopExecutorService() {
		executorService.shutdown();
		  try {
	            if (!executorService.awaitTermination(60, TimeUnit.SECONDS)) {
	            	executorService.shutdownNow();
	                if (!executorService.awaitTermination(60, TimeUnit.SECONDS))
	                	YDMAStringUtil.Print("Pool did not terminate");
	            }
	        } catch (InterruptedException ie) {
	        	executorService.shutdownNow();
	            // Restores the interrupt flag so the caller can still see it.
	            Thread.currentThread().interrupt();
	        }
	}
	
	private DomeWorkDataQueue() {
		int corePoolSize = 1;
        int maximumPoolSize = 1;
        long keepAliveTime = 3;
        TimeUnit unit = TimeUnit.SECONDS;
        // One core thread, one maximum thread and an unbounded queue mean submitted malls run one
        // at a time in submission order.
        executorService = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, new LinkedBlockingQueue<>());
        
        observers       = new ArrayList<BackJobObserver>();
	}
	
	Map<String, ComboItem>             queueDome = new LinkedHashMap<>();
	Map<String, Map<String, List<ShoppingMallDetailDto>>> queueShop = new LinkedHashMap<>();

	public static DomeWorkDataQueue get() {
		return instance;
	}
	
	/**
	 * A mall with an existing code replaces the earlier entry but keeps its position, since
	 * LinkedHashMap keeps insertion order on re-put.
	 */
	public void add(ComboItem dome) {
		String grp = dome.getCode();
		synchronized (this) {
			queueDome.put(grp, dome);
		}
		notifyObservers();
	}

	public synchronized List<ComboItem> getAllData() {
		if(queueDome.size() == 0) {
			return new ArrayList<ComboItem>();
		}
		return queueDome.entrySet().stream().map(p-> p.getValue()).collect(Collectors.toList());
	}
	
	/**
	 * Returns null when empty, unlike getAllData, and callers test for null. Entries are not
	 * removed, so the same malls come back on every poll.
	 */
	public synchronized List<ComboItem> getWaitData() {
		if(queueDome.size() == 0) {
			return null;
		}
		List<ComboItem> domes = queueDome.entrySet().stream().map(p-> p.getValue()).collect(Collectors.toList());
		if (domes == null) return null;
		return domes;
	}
	

	
	@Override public void addObserver(BackJobObserver o) { observers.add(o);}
	@Override
	public void deleteObserver(BackJobObserver o) {
		int i = observers.indexOf(o);
		if (i >= 0)	{ observers.remove(i); }
	}
	
	@Override
	public void notifyObservers() {
		// Each observer receives the queue itself as the event.
		for (int i=0; i<observers.size(); i++) {
			BackJobObserver observer = observers.get(i);
			observer.update(this);
        }
	}
}
