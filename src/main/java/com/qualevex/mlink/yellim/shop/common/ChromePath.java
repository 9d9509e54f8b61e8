package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.common.YDMAStringUtil;

import io.github.bonigarcia.wdm.WebDriverManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.jsoup.Jsoup;

/**
 * Locates the locally installed Chrome through the registry and fetches a matching chromedriver
 * into the directory WebDriverManager uses.
 */
public class ChromePath {
	
	/**
	 * Set to "Y" after the first downloadDriver call, even when that call failed, so later calls
	 * skip the download.
	 */
	public static String ChromePathCheckYN = "N";
	
	/**
	 * Returns the highest major version among the Chrome install folder's version-named entries,
	 * or 0 when the folder is missing or has none.
	 */
	public static int getChromePath() {
        String chromeDirectoryPath = findChromePath();
        int maxVer = 0;

        File chromeDirectory = new File(chromeDirectoryPath);
        if (chromeDirectory.exists() && chromeDirectory.isDirectory()) {
            File[] files = chromeDirectory.listFiles();
            if (files != null) {
                for (File file : files) {
                	 String fileName = file.getName();
                	 // Only names of 10 to 15 characters count, which keeps version folders like
                	 // "120.0.6099.130" and drops other files; names under 3 characters are also
                	 // ruled out before substring(0,3) runs.
                	 Boolean lengthInRange = fileName.length() >= 10 && fileName.length() <= 15;
                     if (containsNumbers(fileName.substring(0,3)) && lengthInRange) {
                    	 int ver;                    	    
                    	    // The major version is the part before the first dot, so
                    	    // "120.0.6099.71" gives 120 and "99.0.4844.51" gives 99.
                    	    ver = Integer.parseInt(fileName.substring(0, fileName.indexOf('.')));
                    	   if (ver > maxVer) {
                               maxVer = ver;
                    	   }
                   }
                }
                return maxVer;
            }
        }
        else {
            YDMAStringUtil.Print("Chrome 디렉토리를 찾을 수 없습니다.");
        }
        return 0;
	}

    /**
     * Returns the "Path" value of the chrome.exe App Paths registry key, or "" when the key or
     * value is missing or the command cannot run.
     */
    public static String findChromePath() {
        String registryKey = "HKLM\\SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\App Paths\\chrome.exe";
        try {
            Process process = new ProcessBuilder("reg", "query", registryKey)
                    .redirectErrorStream(true)
                    .start();

            InputStream is = process.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder registryOutput = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, so the trim after the marker is what
                // removes the padding around the value.
                registryOutput.append(line);
            }

            String output = registryOutput.toString();
            // The marker includes the exact spacing that reg query prints between the value name
            // and its type.
            int pathStartIndex = output.indexOf("Path    REG_SZ");
            if (pathStartIndex != -1) {
                return output.substring(pathStartIndex + "Path    REG_SZ".length()).trim();
            }
            return "";
        } catch (Exception e) {
            YDMAStringUtil.Print("Windows 운영체제 레지스트리에서만 가능합니다.");
            return "";
        }
    }
    /**
     * Downloads only once per process; chromeVer picks the driver build, which is capped at the
     * current stable release.
     */
    public static void downloadDriver(int chromeVer) {
    	
    	if (ChromePathCheckYN.contains("Y")) { return ;}
    	
        String outputFolder = directoryCheck();
        try {
            String chromeDriverVersion = getDriverVersion(chromeVer);
            String address = "https://storage.googleapis.com/chrome-for-testing-public/" + chromeDriverVersion + "/win64/chromedriver-win64.zip";
            String downloadName = outputFolder + "\\chromedriver-win64.zip";

            // Download failures are only printed here, so unZip may then fail on a missing file
            // and the IOException handler catches it.
            downloadFile(address, downloadName);

            // Unzip the downloaded file
            String targetFileName = "chromedriver-win64/chromedriver.exe";

            // Delete existing chromedriver.exe if present and an archive was downloaded
            File fileToDelete = new File(outputFolder + "chromedriver.exe");
            if (fileToDelete.exists() && new File(downloadName).length() > 0) {
                fileToDelete.delete();
            }

            // Unzip the target file
            unZip(downloadName, outputFolder, targetFileName);

            // Delete the downloaded zip file
            File fileToDelete2 = new File(downloadName);
            if (fileToDelete2.exists()) {
                fileToDelete2.delete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after errors too, so a failed download is not retried in this process.
        ChromePathCheckYN = "Y";
	}
	
    /**
     * Returns the latest driver build for chromeVer, unless it is newer than the stable release,
     * in which case stable is returned.
     */
    private static String getDriverVersion(int chromeVer) throws IOException {
        String userChromeDriverVersion = Jsoup.connect("https://googlechromelabs.github.io/chrome-for-testing/LATEST_RELEASE_" + chromeVer)
                .ignoreContentType(true)
                .execute()
                .body();

        String stableChromeDriverVersion = Jsoup.connect("https://googlechromelabs.github.io/chrome-for-testing/LATEST_RELEASE_STABLE")
                .ignoreContentType(true)
                .execute()
                .body();

        // Compares the major versions, the part of each version string before the first dot.
        return Integer.parseInt(userChromeDriverVersion.substring(0, userChromeDriverVersion.indexOf('.'))) > Integer.parseInt(stableChromeDriverVersion.substring(0, stableChromeDriverVersion.indexOf('.')))
                ? stableChromeDriverVersion
                : userChromeDriverVersion;
    }
 
	private static void downloadFile(String address,String downloadName) {
	    
        try {
            // Download the file
            URL url = new URL(address);
            HttpsURLConnection httpsConn = (HttpsURLConnection) url.openConnection();

            ReadableByteChannel rbc = Channels.newChannel(httpsConn.getInputStream());
            FileOutputStream fos = new FileOutputStream(downloadName);
            // Long.MAX_VALUE makes transferFrom copy until the stream ends rather than stopping at
            // a fixed size.
            fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
    /**
     * True when the string has at least one digit anywhere.
     */
    public static boolean containsNumbers(String input) {
        Pattern pattern = Pattern.compile(".*\\d.*");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }
    
    /**
     * Extracts only the entry named targetFileName and writes it as outputFolder/chromedriver.exe;
     * nothing is written if that entry is absent.
     */
    public static void unZip(String zipFilePath, String outputFolder, String targetFileName) throws IOException {
        byte[] buffer = new byte[1024];


        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath))) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();

            while (zipEntry != null) {
                if (!zipEntry.isDirectory() && zipEntry.getName().equals(targetFileName)) {
                    try (FileOutputStream fos = new FileOutputStream(outputFolder + File.separator + "chromedriver.exe")) {
                        int len;
                        while ((len = zipInputStream.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    }
                    break; // Found the target file, no need to continue
                }
                zipEntry = zipInputStream.getNextEntry();
            }

        }
    }

	/**
	 * Runs WebDriverManager setup and returns its driver folder, creating it if needed; the result
	 * keeps a trailing separator when the binary path ends in chromedriver.exe.
	 */
	public static String directoryCheck() {

		
		WebDriverManager.chromedriver().setup();
		String path = WebDriverManager.chromedriver().getBinaryPath();
		
		int lastIndex = path.lastIndexOf("chromedriver.exe");
		
		if (lastIndex != -1) {
		    path = path.substring(0,lastIndex);
		}
		
		File webdriverDirectory = new File(path);
		
		boolean exists = webdriverDirectory.exists();
		
		if(!exists && !webdriverDirectory.isDirectory()) {
			webdriverDirectory.mkdirs();
		}
		
		return path;

	}
}
