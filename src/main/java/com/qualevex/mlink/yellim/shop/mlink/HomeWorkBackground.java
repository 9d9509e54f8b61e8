package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.List;

/**
 * 홈 탭 쇼핑몰 상태를 뒤에서 모으는 스레드. 3초마다 HomeWorkDataQueue 의 대기 줄을 가져가 줄마다
 * MLinkShopStateUpdate 로 상태를 모으고, 끝난 줄을 큐에 돌려준다(큐가 화면에 알린다).
 */
public class HomeWorkBackground extends Thread {
	/**
	 * Created eagerly but not started here. A Thread may be started only once.
	 */
	private static HomeWorkBackground instance = new HomeWorkBackground();

	public static HomeWorkBackground get() {
		return instance;
	}

	private HomeWorkBackground() {
		setDaemon(true);
		setName("HomeWorkBackground");
	}

	private Runnable getRunnableStatus(ShoppingmallDTO shop) {
		return () -> {
			try {
				// The filled dto goes back through complete, which stores it and notifies
				// observers. On failure the row keeps its old values and the error is only logged.
				HomeWorkDataQueue.get().complete(MLinkShopStateUpdate.get().mallStatusUpdate(false, shop));
			} catch (Exception e) {
				YDMAStringUtil.Print(e.getMessage());
			}
		};
	}

	@Override
	public void run() {
		while (true) {
			try {
				// Sleeping first lets rows added within one 3-second window go out as one batch.
				// An interrupt ends the thread.
				Thread.sleep(3000L);
				List<ShoppingmallDTO> shops = HomeWorkDataQueue.get().getWaitData();
				if (shops != null) {
					for (ShoppingmallDTO shop : shops) {
						HomeWorkDataQueue.get().getExecutorService().submit(getRunnableStatus(shop));
					}
				}
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
