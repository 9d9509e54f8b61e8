package com.qualevex.mlink.yellim.helper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 프로그램 전체가 함께 쓰는 HTTP 클라이언트 (연결 풀을 나눠 쓴다).
 */
public class AppConfigHelper {

	/**
	 * Built once when the class loads, so every caller shares one client and its connection pool.
	 */
	private static final AppConfigHelper instance = new AppConfigHelper();

	/**
	 * Connect within 30 s; reads and writes may wait 60 s.
	 */
	private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS)
			.writeTimeout(60, TimeUnit.SECONDS)
			.build();

	private AppConfigHelper() {
	}

	public static AppConfigHelper getInstance() {
		return instance;
	}

	public OkHttpClient getOkHttpClient() {
		return okHttpClient;
	}
}
