package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MallWorkDataQueue implements BackJobObserverable {

	private static class DataFlatMap{
		private String grp;
		public DataFlatMap(String grp) {
			this.grp = grp;
		}
	}
	
	/**
	 * Eagerly created singleton; the private constructor below keeps get() the only way to reach
	 * the shared executor and observer list.
	 */
	private static MallWorkDataQueue instance = new MallWorkDataQueue();

	ExecutorService executorService;
	
	public ExecutorService getExecutorService() {
		return executorService;
	}
	
	
	/**
	 * Waits up to 60 seconds for queued jobs, then interrupts them and waits another 60; an
	 * interrupt while waiting forces shutdownNow and restores the thread's interrupt flag.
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
	        Thread.currentThread().interrupt();
	    }
	}
	
	private MallWorkDataQueue() {
		// One core and one maximum thread over an unbounded queue: submitted jobs run strictly one
		// at a time in submission order, and extra work queues rather than being rejected.
		int corePoolSize = 1;
		int maximumPoolSize = 1;
		long keepAliveTime = 3L;
		TimeUnit unit = TimeUnit.SECONDS;
		executorService = new ThreadPoolExecutor(
				corePoolSize,       
		            maximumPoolSize,    
		            keepAliveTime,      
		            unit,               
		            new LinkedBlockingQueue() 
				);
		observers = new ArrayList<BackJobObserver>();
	}
	
	Map<String,Map<Integer, List<ShoppingmallDTO>>> queueShop = new LinkedHashMap<>();
	
	public static MallWorkDataQueue get() {
		return instance;
	}
	
	
	/**
	 * Replaces the whole map rather than merging, then notifies observers on the calling thread;
	 * unlike the getters this method is not synchronized.
	 */
	public void add(Map<String,Map<Integer, List<ShoppingmallDTO>>> mall) {
		this.queueShop = mall;
		notifyObservers();
	}

	public synchronized Map<String,Map<Integer, List<ShoppingmallDTO>>> getAllData() {
		// An empty map yields a fresh empty map, so callers never receive null from this method.
		if (queueShop.size() == 0) return new LinkedHashMap<>();
		return queueShop;
	}
	
	/**
	 * Returns null when nothing is queued, so callers must null-check; otherwise it hands back the
	 * live map, not a copy.
	 */
	public synchronized Map<String,Map<Integer, List<ShoppingmallDTO>>> getWaitData() {
		if (queueShop.size() == 0) return null;
		Map<String,Map<Integer, List<ShoppingmallDTO>>> mall = queueShop;
		
		if ( mall == null ) {
			return null;
		}

		return mall;
	}

	
	private ArrayList<BackJobObserver> observers;

	@Override
	public void addObserver(BackJobObserver o) {
		observers.add(o);

	}

	@Override
	public void deleteObserver(BackJobObserver o) { 
		int i = observers.indexOf(o);
		if (i>= 0) {
			observers.remove(i);
		}
	}

	@Override
	public void notifyObservers() {
		// Observers are called in registration order with this queue as the argument.
		for (int i=0;i<observers.size();i++) {
			BackJobObserver observer = observers.get(i);
			observer.update(this);
		}
		
	}
}
