package com.qualevex.mlink.yellim.shop.common;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ShopCommonTest {

	/** 읽을 수 없는 그림(예: WebP)은 흰 그림으로 저장되지 않고 실패로 알린다. */
	@Test
	void undecodableImageIsNotSavedAsABlankPicture(@TempDir File dir) throws Exception {
		File webp = new File(dir, "a.webp");
		// Only a WebP header with no picture data, read through a file: URI. The download must
		// throw IOException rather than write an empty picture.
		Files.write(webp.toPath(), "RIFF\0\0\0\0WEBPVP8 ".getBytes("ISO-8859-1"));
		assertThrows(IOException.class, () -> ShopCommon.downloadImgFile(webp.toURI().toString(), 720, 758));
	}
}
