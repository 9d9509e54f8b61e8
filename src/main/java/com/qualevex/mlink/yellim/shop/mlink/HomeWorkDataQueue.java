package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 홈 탭 쇼핑몰 상태 목록. 계정(쇼핑몰코드+순번)마다 한 줄을 두고, 새로 들어온 줄은 상태를 모으기 전까지 대기로 둔다.
 * HomeWorkBackground 가 대기 줄을 가져가 상태를 모아 complete 로 돌려주며, 줄이 바뀔 때마다 지켜보는 쪽(HomeObserver)에 알린다.
 */
public class HomeWorkDataQueue {
	private static HomeWorkDataQueue instance = new HomeWorkDataQueue();

	public static HomeWorkDataQueue get() {
		return instance;
	}

	/**
	 * A LinkedHashMap keeps first-insertion order. Putting an existing key again keeps its place,
	 * so getAllData2 order stays stable.
	 */
	private final Map<String, ShoppingmallDTO> queueShop = new LinkedHashMap<>();
	/**
	 * Holds keys, not objects. A row added again before pickup is sent with its latest data, and
	 * the contains check keeps each key once.
	 */
	private final List<String> waiting = new ArrayList<>();
	private final List<HomeObserver> observers = new CopyOnWriteArrayList<>();
	/**
	 * At most four status checks run at once. Further submissions wait in the pool's queue.
	 */
	private final ExecutorService executorService = Executors.newFixedThreadPool(4);

	private HomeWorkDataQueue() {
	}

	private static String key(ShoppingmallDTO shop) {
		// Example: SHOPCD "A01" with SHOPSEQ 2 gives "A01_2".
		return shop.getSHOPCD() + "_" + shop.getSHOPSEQ();
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	/** 줄을 넣거나 바꾸고 대기로 둔다. */
	public void add(ShoppingmallDTO shop) {
		synchronized (this) {
			String key = key(shop);
			queueShop.put(key, shop);
			if (!waiting.contains(key)) {
				waiting.add(key);
			}
		}
		// Observers are called outside the lock, so their callbacks run without holding this
		// queue.
		notifyObservers();
	}

	/** 상태를 모은 줄을 제자리에 넣는다. */
	public void complete(ShoppingmallDTO shop) {
		synchronized (this) {
			// waiting is not touched, so a finished row is not queued again. A key not yet present
			// is added at the end.
			queueShop.put(key(shop), shop);
		}
		notifyObservers();
	}

	/** 대기 줄을 모두 꺼낸다(꺼낸 줄은 대기에서 빠진다). 없으면 null. */
	public synchronized List<ShoppingmallDTO> getWaitData() {
		if (waiting.isEmpty()) {
			// Returns null, not an empty list, when nothing waits, so callers must check for it.
			return null;
		}
		List<ShoppingmallDTO> list = new ArrayList<>();
		for (String key : waiting) {
			list.add(queueShop.get(key));
		}
		waiting.clear();
		return list;
	}

	/** 모든 줄(넣은 순서). */
	public synchronized List<ShoppingmallDTO> getAllData2() {
		return new ArrayList<>(queueShop.values());
	}

	public void addObserver(HomeObserver o) {
		// notifyObservers iterates a snapshot of this list, so an observer may add or remove
		// itself during update.
		if (!observers.contains(o)) {
			observers.add(o);
		}
	}

	public void deleteObserver(HomeObserver o) {
		observers.remove(o);
	}

	public void notifyObservers() {
		for (HomeObserver o : observers) {
			o.update(this);
		}
	}
}
