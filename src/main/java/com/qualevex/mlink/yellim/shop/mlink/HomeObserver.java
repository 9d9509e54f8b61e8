package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.shop.common.Observer;

/**
 * 홈 탭의 쇼핑몰 상태 목록을 지켜보는 쪽. HomeWorkDataQueue 가 바뀔 때마다 update(queue) 를 받는다.
 */
public interface HomeObserver extends Observer {
}
