package com.qualevex.mlink.yellim.common;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * 이미지·XML 을 웹 서버 폴더로 올리는 FTP. 서버와 계정은 설정(ftp.host, ftp.port, ftp.user,
 * ftp.password)에서 읽는다. 올린 파일은 mlink.imageurl 아래 같은 경로로 공개된다.
 */
public class FtpUtil {

	/** localfile 을 remoteDir 에 같은 이름으로 올리고 그 이름을 돌려준다 */
	public static String upload(String remoteDir, String localfile) throws Exception {
		// Keeps the part after the last '/' or '\'. "C:\img\a.jpg" becomes "a.jpg". With no
		// separator, the whole string is used.
		String fileName = localfile.substring(Math.max(localfile.lastIndexOf('/'), localfile.lastIndexOf('\\')) + 1);
		FTPClient ftp = connect();
		// If the local file is missing, the finally block still closes the FTP connection.
		try (InputStream in = new FileInputStream(localfile)) {
			store(ftp, remoteDir + "/" + fileName, in);
			return fileName;
		} finally {
			disconnect(ftp);
		}
	}

	/**
	 * remoteDir 을 (없으면 만들어) source 를 targetFile 로 올리고 targetFile 을 돌려준다.
	 * source 는 http(s) 주소 또는 이 PC 의 파일 경로.
	 */
	public static String uploadnCreateDir(String remoteDir, String source, String targetFile) throws Exception {
		FTPClient ftp = connect();
		try (InputStream in = source.matches("(?i)^https?://.*") ? new URL(source).openStream() : new FileInputStream(source)) {
			// Keeps a leading slash, so an absolute remoteDir stays absolute.
			StringBuilder path = new StringBuilder(remoteDir.startsWith("/") ? "/" : "");
			// Probing a folder changes the working directory. This is the directory to return to.
			String home = ftp.printWorkingDirectory();
			// Checks each level in turn: "a/b/c" checks "a", then "a/b", then "a/b/c". Empty
			// segments from doubled or leading slashes are skipped.
			for (String dir : remoteDir.split("/")) {
				if (dir.isEmpty()) {
					continue;
				}
				path.append(dir);
				boolean exists = ftp.changeWorkingDirectory(path.toString());
				// Goes back to the start directory so that the next probe and the upload path
				// resolve from the same place.
				if (exists && !ftp.changeWorkingDirectory(home)) {
					throw new IOException("FTP 폴더로 돌아갈 수 없습니다: " + home + " " + ftp.getReplyString());
				}
				if (!exists && !ftp.makeDirectory(path.toString())) {
					throw new IOException("FTP 폴더를 만들 수 없습니다: " + path + " " + ftp.getReplyString());
				}
				path.append("/");
			}
			// The upload path is remoteDir as given, resolved from the start directory.
			store(ftp, remoteDir + "/" + targetFile, in);
			return targetFile;
		} finally {
			disconnect(ftp);
		}
	}

	public static void deletefile(String remoteDir, String fileName) throws Exception {
		FTPClient ftp = connect();
		try {
			if (!ftp.deleteFile(remoteDir + "/" + fileName)) {
				throw new IOException("FTP 파일을 지울 수 없습니다: " + fileName + " " + ftp.getReplyString());
			}
		} finally {
			disconnect(ftp);
		}
	}

	private static FTPClient connect() throws IOException {
		YDMAProperties prop = YDMAProperties.getInstance();
		FTPClient ftp = new FTPClient();
		// Set before connect(), because the control encoding applies from the moment the
		// connection is made.
		ftp.setControlEncoding("UTF-8");
		ftp.setConnectTimeout(30 * 1000);
		// A missing or non-numeric ftp.port fails here with NumberFormatException.
		ftp.connect(prop.getAppProperty("ftp.host"), Integer.parseInt(prop.getAppProperty("ftp.port")));
		if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())
				|| !ftp.login(prop.getAppProperty("ftp.user"), prop.getAppProperty("ftp.password"))) {
			// The reply is read before disconnecting, so the message keeps the server's answer.
			String reply = ftp.getReplyString();
			disconnect(ftp);
			throw new IOException("FTP 접속 실패: " + reply);
		}
		// Passive mode and binary type apply to the data transfers that follow. Binary keeps image
		// bytes unchanged.
		ftp.enterLocalPassiveMode();
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
		return ftp;
	}

	private static void store(FTPClient ftp, String remotePath, InputStream in) throws IOException {
		if (!ftp.storeFile(remotePath, in)) {
			throw new IOException("FTP 업로드 실패: " + remotePath + " " + ftp.getReplyString());
		}
	}

	/**
	 * Close errors are only printed, so they never replace the result or the exception of the
	 * transfer.
	 */
	private static void disconnect(FTPClient ftp) {
		try {
			if (ftp.isConnected()) {
				ftp.logout();
				ftp.disconnect();
			}
		} catch (IOException e) {
			YDMAStringUtil.Print("FTP 종료 오류 : " + e.getMessage());
		}
	}
}
