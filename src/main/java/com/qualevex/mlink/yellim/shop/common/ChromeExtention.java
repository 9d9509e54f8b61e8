package com.qualevex.mlink.yellim.shop.common;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;

import io.github.bonigarcia.wdm.WebDriverManager;

/**
 * 쇼핑몰/도매몰 화면 작업용 ChromeDriver 를 띄운다. getDriver() 는 부를 때마다 새 브라우저를 띄우며, 닫는 것은 부른 쪽이
 * 한다. 브라우저와 드라이버는 시스템 속성(chrome.binary, webdriver.chrome.driver)을 먼저 보고, 없으면 Debian 의
 * chromium / chromium-driver 를, 그것도 없으면 WebDriverManager 가 받은 드라이버를 쓴다.
 */
public class ChromeExtention {
	private static ChromeExtention instance = new ChromeExtention();

	public static ChromeExtention getInstace() {
		return instance;
	}

	/**
	 * Both settings live on the singleton and apply to every later getDriver() call until someone
	 * changes them.
	 */
	private boolean headless = false;
	private boolean fileDown = true;
	private final File downloadDir = new File(System.getProperty("user.home"), "Downloads");

	private ChromeExtention() {
	}

	public ChromeExtention setHeadlessMode(boolean headless) {
		this.headless = headless;
		return this;
	}

	public ChromeExtention setFileDown(boolean fileDown) {
		this.fileDown = fileDown;
		return this;
	}

	public ChromeDriver getDriver(boolean headless) {
		// This also changes the headless setting for later calls to getDriver().
		this.headless = headless;
		return getDriver();
	}

	public synchronized ChromeDriver getDriver() {
		// The driver path is decided only once per JVM. Once the property is set, later calls skip
		// this step.
		if (System.getProperty(WorkStatus.WEB_DRIVER_ID) == null) {
			if (new File("/usr/bin/chromedriver").exists()) {
				System.setProperty(WorkStatus.WEB_DRIVER_ID, "/usr/bin/chromedriver");
			} else {
				WebDriverManager.chromedriver().setup();
			}
		}
		ChromeOptions options = new ChromeOptions();
		// If this file is missing, no binary is set and ChromeDriver uses its own browser lookup.
		String binary = System.getProperty("chrome.binary", "/usr/bin/chromium");
		if (new File(binary).exists()) {
			options.setBinary(binary);
		}
		if (headless) {
			options.addArguments("--headless", "--disable-gpu", "--window-size=1920,1080");
		}
		// These arguments are added whether or not the browser is headless.
		options.addArguments("--no-sandbox", "--disable-dev-shm-usage", "--lang=ko_KR");
		Map<String, Object> prefs = new HashMap<>();
		if (fileDown) {
			downloadDir.mkdirs();
			prefs.put("download.default_directory", downloadDir.getAbsolutePath());
			prefs.put("download.prompt_for_download", false);
		} else {
			// A value of 3 makes Chrome block all downloads.
			prefs.put("download_restrictions", 3);
		}
		options.setExperimentalOption("prefs", prefs);
		return new ChromeDriver(options);
	}

	/**
	 * 내려받기 폴더에서 가장 늦게 바뀐 파일. 폴더가 비었으면 null.
	 */
	public File getLastModifiedFile() {
		// Only plain files are compared, not subfolders. The max() below cannot be empty because
		// of the check that follows.
		File[] files = downloadDir.listFiles(File::isFile);
		if (files == null || files.length == 0) {
			return null;
		}
		return Arrays.stream(files).max(Comparator.comparingLong(File::lastModified)).get();
	}
}
