package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.controls.ComboItem;

import java.nio.channels.CompletionHandler;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Daemon thread that polls the queue every 3 seconds and submits each waiting mall to the queue's
 * executor.
 */
public class DomeWorkBackground extends Thread {
	private static DomeWorkBackground instance =  new DomeWorkBackground();
	
	public static DomeWorkBackground get() {
		return instance;
	}
	
	private ExecutorService executorService;
	private DomeWorkBackground() {

		executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}
	
	/**
	 * A thread can start only from the NEW state, so repeat calls do nothing.
	 */
	public void startBackground() {
		Thread.State state = this.getState();
		if (state == Thread.State.NEW) {
			this.setDaemon(true);
			this.start();
			YDMAStringUtil.Print("스레드 시작");
		}
	}
	
	/**
	 * Both outcomes notify the queue's observers, so listeners also hear about failed runs.
	 */
	public CompletionHandler<ComboItem, ComboItem> callback = new CompletionHandler<ComboItem, ComboItem>() {
		@Override
		public void completed(ComboItem result, ComboItem attachment) {
			try {
	    		DomeWorkDataQueue.get().notifyObservers();
			} catch (Exception e) {
			    e.printStackTrace();
			}
		}

		@Override
		public void failed(Throwable exc, ComboItem attachment) {
			DomeWorkDataQueue.get().notifyObservers();
		}
	};
	
	 private Runnable getRunnableRegister(ComboItem dome) {
	    	return () -> {
				try {
					DomeMallStatusUpdate.get().DomeMallProductInfoRecieve(dome);
					callback.completed(dome,dome);
				} catch (Exception e) {
					e.printStackTrace();
					callback.failed(e, dome);
				}
			};
	    }
	 

	@Override
    public void run(){
		while(true) {
			ExecutorService executorService= DomeWorkDataQueue.get().getExecutorService();

			try {
				Thread.sleep(3000L);
				List<ComboItem> domes = DomeWorkDataQueue.get().getWaitData();
				if(domes == null) {

				} else {
					for(ComboItem dome : domes) {
						executorService.submit(getRunnableRegister(dome));
					}
					// 360 minutes is six hours, matching the progress message. The pool is not
					// shut down here, so this call waits out the full timeout unless interrupted.
					executorService.awaitTermination(360, TimeUnit.MINUTES);
				}
			  } catch (InterruptedException e) {
				  e.printStackTrace();
			  }
			
		}
	}
}
