package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.nio.channels.CompletionHandler;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Singleton daemon thread that polls MallWorkDataQueue every 3 seconds and hands each batch to a
 * pool for sending.
 */
public class MallWorkBackground extends Thread {
	
	private static MallWorkBackground instance = new MallWorkBackground();
	private ExecutorService executorService;
	
	private MallWorkBackground() {
		// Unused by run(), which submits to MallWorkDataQueue's executor instead; sized to the CPU
		// count.
		executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}
	
	public static MallWorkBackground get() {
		return instance;
	}
	
	public void startBackground() {
		Thread.State state = this.getState();
		// A Thread can start only once, so later calls are no-ops rather than throwing
		// IllegalThreadStateException.
		if(state == Thread.State.NEW) {
			this.setDaemon(true);
			this.start();
			YDMAStringUtil.Print("스레드 시작");
		}
	}
	
	public ExecutorService getExecutorService() {
		return executorService;
	}

	/**
	 * On success or failure, observers of MallWorkDataQueue are notified to reload rows.
	 */
	public CompletionHandler<Map<String, Map<Integer, List<ShoppingmallDTO>>>, Map<String, Map<Integer, List<ShoppingmallDTO>>>> callback = new CompletionHandler<Map<String,Map<Integer,List<ShoppingmallDTO>>>, Map<String, Map<Integer, List<ShoppingmallDTO>>>>() {
		@Override
		public void completed(Map<String, Map<Integer, List<ShoppingmallDTO>>> result, Map<String, Map<Integer, List<ShoppingmallDTO>>> attachment) {
			try {
				
				// 전송완료되면 Observer 통해서 row 가져오기
				MallWorkDataQueue.get().notifyObservers();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void failed(Throwable exc, Map<String, Map<Integer, List<ShoppingmallDTO>>> attachment) {
			MallWorkDataQueue.get().notifyObservers();
		}
	};
	
	private Runnable getRunnableRegister(Map<String, Map<Integer, List<ShoppingmallDTO>>> mall) {

		return () -> {
			try {
				ShopMallStatusUpdate.get().ShopMallProductInfoSend(mall);
				// completed is called only if the send returns normally; any exception is
				// logged and handed to failed.
				callback.completed(mall, mall);
			} catch (Exception e) {
				e.printStackTrace();
				callback.failed(e, mall);
			}
		};
	}
	
	@Override
	public void run() {
		while(true) {
			// Fetched every loop, so a replaced queue executor is picked up on the next pass.
			ExecutorService executorService = MallWorkDataQueue.get().getExecutorService();
			
			try {
				
				Thread.sleep(3000l);
				Map<String, Map<Integer, List<ShoppingmallDTO>>> mall = MallWorkDataQueue.get().getWaitData();
				// A null from getWaitData means nothing is queued; wait for the next 3-second
				// tick.
				if(mall != null) {
					executorService.submit(getRunnableRegister(mall));
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}

}
