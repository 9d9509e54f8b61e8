package com.qualevex.mlink.yellim.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * 프로그램 설정 (클래스패스의 yellim.properties, UTF-8). 처음 쓸 때 한 번 읽는다.
 */
public class YDMAProperties {

	private static final String FILE = "/yellim.properties";
	private static YDMAProperties instance;

	private final Properties properties = new Properties();

	private YDMAProperties() {
		// The leading slash makes this the classpath root.
		try (InputStream in = YDMAProperties.class.getResourceAsStream(FILE)) {
			if (in == null) {
				// If loading fails, instance stays null, so the next getInstance() tries again.
				throw new IllegalStateException(FILE + " 설정 파일이 없습니다.");
			}
			// Read through a UTF-8 Reader. Properties.load(InputStream) would read ISO-8859-1 and
			// garble Korean values.
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Synchronized so that two first calls load the file only once.
	 */
	public static synchronized YDMAProperties getInstance() {
		if (instance == null) {
			instance = new YDMAProperties();
		}
		return instance;
	}

	/** 키가 없으면 null */
	public String getAppProperty(String key) {
		return properties.getProperty(key);
	}
}
