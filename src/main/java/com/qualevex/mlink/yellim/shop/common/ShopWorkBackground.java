package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;

import java.nio.channels.CompletionHandler;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Daemon polling thread that takes queued work and hands it to the queue's own executor, not to
 * the pool built here.
 */
public class ShopWorkBackground extends Thread {
	private static ShopWorkBackground instance = new ShopWorkBackground();
	private ExecutorService executorService;
	private ShopWorkBackground() {
		executorService =  Executors
					      .newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}
	public static ShopWorkBackground get() {
		return instance;
	}
	public void startBackground() {
		Thread.State state = this.getState();
		// A Thread can be started only once; the state check makes repeated calls harmless.
		if (state == State.NEW) {
			this.setDaemon(true);
			this.start();
			YDMAStringUtil.Print("스레드 시작");
		}
	}
	

	
	private CompletionHandler<ShopProductSendDto,ShopProductSendDto> callback = new CompletionHandler<ShopProductSendDto,ShopProductSendDto>() {
		@Override
		public void completed(ShopProductSendDto result, ShopProductSendDto attachment) {
			// Runs on the worker thread after a register job, whether it succeeded or threw, so
			// the group always leaves the queue.
			result.getWorkMngDto().getWork_detail();
			
			// 결과코드가 "1"인 상품만 남긴다
			List<ProductDTO> shopProductDto = result.getShopProductDto().stream().filter(p->p.getResult_code().equals("1"))
					.collect(Collectors.toList());
			
			result.setShopProductDto(shopProductDto);
            
			try {
				result.getWorkMngDto().setWorkgrp(result.getWorkgrp());
                
                // The group is removed before observers are told, so they see the queue without
                // it.
                ShopWorkDataQueue.get().delete(result.getWorkMngDto().getWorkgrp());
                ShopWorkDataQueue.get().notifyObservers();
                ShopWorkDataQueue.get().notifyCompleteObservers();
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		public void failed(Throwable exc, ShopProductSendDto attachment) {
			if (attachment.getWorkMngDto().getWork_status().equals("-1") ||
				attachment.getWorkMngDto().getWork_status().equals("W06")
					) {
				YDMAStringUtil.Print(exc.getMessage());
			}
		}	
		
	};
	
	private Runnable getRunnableRegister(ShopProductSendDto senddto) {
		// On an exception the original dto is reported as completed, so a failed job still leaves
		// the queue.
		return ()-> {
			IProduct service = ProductFactory.getRegisterBean(senddto.getShopCd());
			try {
				ShopProductSendDto result_dto = service.excute(senddto);
				callback.completed(result_dto, result_dto);
			}catch(Exception e) {
				callback.completed(senddto, senddto);
			}
		};
	}
	
	private Runnable getRunnableModify(ShopProductSendDto senddto) {
		return null;
	}
	@Override
	public void run() {
		// Interruption is only printed, so the loop never ends; as a daemon it stops with the JVM.
		while (true) {
			ExecutorService executorService = ShopWorkDataQueue.get().getExecutorService();
			try {
				// 3초마다 대기열을 확인한다
				Thread.sleep(3000);
				// Each getter claims at most one W01 job of its kind per 3 second pass and marks
				// it W03.
				ShopProductSendDto senddto = ShopWorkDataQueue.get().getWaitData();
				ShopProductSendDto sendmodifydto = ShopWorkDataQueue.get().getModifyData();
				ShopProductSendDto sendmodifySoldoutdto = ShopWorkDataQueue.get().getModifySoldOutData();
				ShopProductSendDto sendmodifyDeletedto = ShopWorkDataQueue.get().getModifyDeleteData();

				if (senddto != null) {
					executorService.submit(getRunnableRegister(senddto));
				}
				
				if (sendmodifydto != null) {
					executorService.submit(getRunnableModify(sendmodifydto));
				}
				
				if (sendmodifySoldoutdto != null) {
					executorService.submit(getRunnableModify(sendmodifySoldoutdto));
				}
				
				if (sendmodifyDeletedto != null) {
					executorService.submit(getRunnableModify(sendmodifyDeletedto));
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}
	
}
