package com.qualevex.mlink.yellim.shop.common;

import com.google.gson.JsonElement;
import com.qualevex.mlink.yellim.code.MallCode;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.dao.DBCPInit;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.helper.JsonHelper;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;

/**
 * 쇼핑몰 작업들이 함께 쓰는 도우미: JSON 값 꺼내기, 상품명 가공, 상품 이미지 내려받기/크기 바꾸기, 쪽 나누기, 공통코드,
 * 쇼핑몰 상품/수정 화면 주소.
 */
public class ShopCommon {

	private ShopCommon() {
	}

	/** 없는 키(null)와 JSON null 은 "" 이다. */
	public static String jsonElementNullStr(JsonElement val) {
		// An absent key arrives as Java null and is turned into "" here. JsonHelper only ever sees
		// an element that is present.
		return val == null ? "" : JsonHelper.jsonNullStr(val);
	}

	/** 없는 키와 JSON null 은 "0", 숫자는 소수점 없이 반올림한 글자. */
	public static String jsonElementNullInt(JsonElement val) {
		// Unlike jsonElementNullStr there is no null check here, so how an absent key is treated
		// rests on JsonHelper alone.
		return JsonHelper.jsonElementNullInt(val);
	}

	public static String getNullAsEmptyString(Object val) {
		return val == null ? "" : String.valueOf(val);
	}

	public static String getNullAsEmptyInt(Object val) {
		return val == null ? "0" : String.valueOf(val);
	}

	// ----------------------------------------------------------------- 상품명

	/**
	 * 상품명의 낱말(공백으로 나눈) 순서를 무작위로 섞는다. 같은 상품을 여러 번 올릴 때 이름이 겹치지 않게 한다.
	 */
	public static String setWordRandomGenerator(String prodName) {
		// A blank name splits into one empty word, so the result is "". A null name throws
		// NullPointerException.
		List<String> words = Arrays.stream(prodName.trim().split("\\s+")).collect(Collectors.toList());
		Collections.shuffle(words);
		return String.join(" ", words);
	}

	/**
	 * 쉼표로 나뉜 검색어 중 상품명에 아직 없는 말을 "B"(뒤) 또는 그 밖(앞)에 붙인다. 붙인 결과가 maxLength 를 넘으면 그
	 * 말은 건너뛴다.
	 */
	public static String setAddKeywordInProdName(String prodName, String keywords, String position, int maxLength) {
		// Each keyword is checked against the result built so far, so a repeated keyword is added
		// only once. contains() matches substrings, so "bag" is skipped when "handbag" is already
		// present. Example: "Shoe", "red,blue", "B", 9 gives "Shoe red" (8 chars); "Shoe red blue"
		// (13) is skipped.
		String result = prodName.trim();
		for (String keyword : keywords.split(",")) {
			String word = keyword.trim();
			if (word.isEmpty() || result.contains(word)) {
				continue;
			}
			// Any position other than "B" prepends. position must not be null.
			String next = position.equals("B") ? result + " " + word : word + " " + result;
			if (next.length() > maxLength) {
				// Skipping an over-long keyword does not stop the loop, so later, shorter keywords
				// can still fit.
				continue;
			}
			result = next;
		}
		return result;
	}

	// ----------------------------------------------------------------- 이미지

	private static File imgDir() {
		// mkdirs runs on every call so the folder exists before any write. Its result is ignored,
		// so a failure only shows when the file write fails.
		File dir = new File(YDMASessonUtil.getAppPath(), "YDwmsData" + File.separator + "images");
		dir.mkdirs();
		return dir;
	}

	private static String fileName(String url) {
		String path = url.replaceAll("[?#].*$", "");
		String name = path.substring(path.lastIndexOf('/') + 1);
		// A URL ending in '/' has no segment, so the hex hash of the whole URL is used as the
		// name.
		return name.isEmpty() ? Integer.toHexString(url.hashCode()) : name;
	}

	/** 원래 크기로 내려받은 그림이 놓이는 곳. */
	public static String getImgLocalPath(String url) {
		return new File(imgDir(), fileName(url)).getAbsolutePath();
	}

	/** 크기를 바꿔 내려받은 그림이 놓이는 곳(resize 폴더). */
	public static String getImgLocalPath2(String url) {
		File dir = new File(imgDir(), "resize");
		dir.mkdirs();
		return new File(dir, fileName(url)).getAbsolutePath();
	}

	/**
	 * Only the full-size path is checked, not the resize folder.
	 */
	public static boolean isUrlFileExits(String url) {
		return new File(getImgLocalPath(url)).exists();
	}

	private static BufferedImage readUrl(String url) throws IOException {
		URLConnection con = new URL(url).openConnection();
		con.setRequestProperty("User-Agent", "Mozilla/5.0");
		try (InputStream in = con.getInputStream()) {
			// ImageIO.read returns null when no reader recognises the data. Callers treat null as
			// an unreadable image.
			return ImageIO.read(in);
		}
	}

	private static String formatOf(String path) {
		// Any other extension writes JPEG. This includes a path with no '.', where the whole path
		// is taken as the extension.
		String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
		return ext.equals("png") || ext.equals("gif") || ext.equals("bmp") ? ext : "jpg";
	}

	private static void write(BufferedImage image, String path) throws IOException {
		String format = formatOf(path);
		// The JPEG writer does not take images with an alpha channel. Redrawing through resize at
		// the same size flattens the image onto white RGB.
		if (format.equals("jpg") && image.getColorModel().hasAlpha()) {
			image = resize(image, image.getWidth(), image.getHeight());
		}
		ImageIO.write(image, format, new File(path));
	}

	/** 원래 크기 그대로 getImgLocalPath(url) 에 받는다. */
	public static String downloadImgFile(String url) throws IOException {
		String path = getImgLocalPath(url);
		BufferedImage image = readUrl(url);
		if (image == null) {
			throw new IOException("읽을 수 없는 그림: " + url);
		}
		write(image, path);
		return path;
	}

	/**
	 * width x height 로 바꿔 받는다. 호출하는 쪽은 설정에 따라 getImgLocalPath 나 getImgLocalPath2 를 읽으므로 두 곳
	 * 모두에 쓴다.
	 */
	public static String downloadImgFile(String url, int width, int height) throws IOException {
		BufferedImage source = readUrl(url);
		if (source == null) {
			throw new IOException("읽을 수 없는 그림: " + url);
		}
		// The image is resized once and the same pixels go to both places. The full-size path
		// therefore also holds the resized image, and the resize-folder path is returned.
		BufferedImage image = resize(source, width, height);
		write(image, getImgLocalPath(url));
		String path = getImgLocalPath2(url);
		write(image, path);
		return path;
	}

	/**
	 * width x height 의 JPG 로 바꿔 "자체상품코드_순번.jpg" 로 받고 그 경로를 준다. 읽을 수 없는 그림이면 "".
	 */
	public static String downloadImgFileJPG(String url, int width, int height, ProductDTO product, int index) {
		try {
			BufferedImage image = readUrl(url);
			if (image == null) {
				return "";
			}
			// The built name goes through getImgLocalPath2 as if it were a URL. With no '/', it is
			// kept whole, e.g. "A100_2.jpg" in the resize folder. A null goods code gives
			// "null_2.jpg".
			File file = new File(getImgLocalPath2(product.getCompayny_goods_cd() + "_" + index + ".jpg"));
			// resize always returns RGB, so this JPEG write never receives alpha.
			ImageIO.write(resize(image, width, height), "jpg", file);
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}

	/** 투명도 없는 RGB 그림으로 크기를 바꾼다(흰 바탕). */
	public static BufferedImage resize(BufferedImage image, int width, int height) {
		// The image is stretched to exactly width x height, with no aspect ratio kept. A width or
		// height of 0 or less makes the BufferedImage constructor throw IllegalArgumentException.
		BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.setColor(java.awt.Color.WHITE);
		// The background is filled before drawing, so transparent source pixels come out white
		// instead of black.
		g.fillRect(0, 0, width, height);
		g.drawImage(image, 0, 0, width, height, null);
		g.dispose();
		return out;
	}

	/** AWT 그림을 SWT ImageData(24비트 RGB) 로 옮긴다. */
	public static ImageData convertToSWT2(BufferedImage image) {
		// These masks put red in the high byte, matching getRGB's 0xRRGGBB once the alpha byte is
		// masked off.
		PaletteData palette = new PaletteData(0xFF0000, 0x00FF00, 0x0000FF);
		ImageData data = new ImageData(image.getWidth(), image.getHeight(), 24, palette);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				data.setPixel(x, y, image.getRGB(x, y) & 0xFFFFFF);
			}
		}
		return data;
	}

	/** convertToSWT2 에 더해 알파(투명도)도 옮긴다. */
	public static ImageData convertToSWT2a(BufferedImage image) {
		ImageData data = convertToSWT2(image);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				// The top byte of the ARGB value is alpha: 0 is fully transparent, 255 is opaque.
				data.setAlpha(x, y, (image.getRGB(x, y) >>> 24) & 0xFF);
			}
		}
		return data;
	}

	// ----------------------------------------------------------------- 목록/코드

	/**
	 * 목록을 pageSize 건씩 잘라 1 부터 번호를 붙인다. 빈 목록이면 빈 맵. total 은 list.size() 로 넘긴다.
	 */
	public static <T> Map<Integer, List<T>> getBlockGroup(int pageSize, int total, List<T> list) {
		// LinkedHashMap keeps the pages in page-number order.
		Map<Integer, List<T>> pages = new LinkedHashMap<>();
		// total must not exceed list.size(), or subList throws. pageSize must be positive, since
		// with 0 the loop never advances. Example: 25 items with pageSize 10 gives pages 1, 2 and
		// 3 holding 10, 10 and 5 items.
		for (int from = 0, page = 1; from < total; from += pageSize, page++) {
			// Each page is copied, so later changes to list do not alter the pages.
			pages.put(page, new ArrayList<>(list.subList(from, Math.min(from + pageSize, total))));
		}
		return pages;
	}

	/**
	 * 공통코드(com_code_detail) 한 묶음(코드구분 codeMng)을 코드 순서대로 준다. 읽기에 실패하면 빈 목록.
	 */
	public static List<CodeItem> getCommonCodeList(String codeMng) {
		List<CodeItem> list = new ArrayList<>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		// Any failure, including getting the connection, is printed. The rows read before it are
		// returned as a partial list.
		try {
			connection = DBCPInit.getInstance().getConnection();
			pstmt = connection.prepareStatement(
					"SELECT IFNULL(CODE, '') AS CODE, IFNULL(NAME, '') AS NAME FROM COM_CODE_DETAIL WHERE CODE_MNG = ? ORDER BY CODE");
			pstmt.setString(1, codeMng);
			rs = pstmt.executeQuery();
			while (rs.next()) {
				list.add(new CodeItem(rs.getString("CODE"), rs.getString("NAME")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				// This runs even when the connection, statement or result set was never obtained,
				// so those arguments may be null.
				DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	// ----------------------------------------------------------------- 주소

	/** 구매자가 보는 상품 화면. 카카오처럼 상점 주소가 필요한 곳은 domain 을 쓴다. */
	public static String ProductUrl1(String shopcd, String shopprodno, String domain) {
		return MallCode.getProductPreviewURL1(shopcd, shopprodno, domain);
	}

	/** 판매자 화면의 상품 수정 주소. 카페24 는 상점 아이디(shopUserId)가 주소에 들어간다. 모르는 쇼핑몰은 "". */
	public static String ProductEditUrl(String shopcd, String shopprodno, String shopUserId) {
		// A null shopcd throws NullPointerException in the switch. shopUserId is used in only one
		// case, as the host name prefix.
		switch (shopcd) {
		case MallCode.십일번가:
		case MallCode.십일번가2:
			return "https://soffice.11st.co.kr/product/SellProductAction.tmall?method=getSellProductUpdate&prdNo=" + shopprodno;
		case MallCode.인터파크:
			return "https://seller.interpark.com/product/modify/" + shopprodno;
		case MallCode.티몬:
			return "https://spc-om.tmon.co.kr/deals/" + shopprodno;
		case MallCode.SSG닷컴:
			return "https://po.ssgadm.com/item/itemMng/itemModForm.ssg?itemId=" + shopprodno;
		case MallCode.카페24:
			return "https://" + shopUserId + ".cafe24.com/disp/admin/shop1/product/productmodify?product_no=" + shopprodno;
		case MallCode.고도몰:
			return "http://gdadmin.mall-admin.example/goods/goods_register.php?goodsNo=" + shopprodno;
		case MallCode.위메프:
			return "https://wpartner.wemakeprice.com/product/productEdit/" + shopprodno;
		case MallCode.쿠팡:
			return "https://wing.coupang.com/vendor-inventory/formV2/" + shopprodno;
		case MallCode.스마트스토어:
			return "https://sell.smartstore.naver.com/#/products/edit/" + shopprodno;
		case MallCode.멸치쇼핑:
			return "https://scm.smelchi.com/product/modify?productCd=" + shopprodno;
		default:
			return "";
		}
	}
}
