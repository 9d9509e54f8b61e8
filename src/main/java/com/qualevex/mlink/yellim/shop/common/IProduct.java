package com.qualevex.mlink.yellim.shop.common;

import com.qualevex.mlink.yellim.common.FtpUtil;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.dao.ProductDAO;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductOptionDTO;
import com.qualevex.mlink.yellim.dto.ShoppingmallDTO;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.yellim.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.yellim.shop.dao.ShopProductSendDto;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * 쇼핑몰 한 곳의 상품 등록 서비스. 로그인은 IShopCommonLogin 에서 받고, 등록에 쓰는 상품 옵션과 이미지(자르기·돌리기·
 * 크기·3:4 비율로 고쳐 이미지 서버(FTP)에 올린 주소)를 여기서 만든다.
 */
public interface IProduct extends IShopCommonLogin {

	public ShopProductSendDto excute(ShopProductSendDto prodList) throws Exception;

	public ShopProductSendDto complate(ShopProductSendDto prodList) throws Exception;

	/**
	 * 검색어(list) 중 제외어(removetag)에 든 것을 빼고 search 뒤에 붙여 돌려준다. 앞뒤 공백은 떼고, 빈 말과 이미 든 말은
	 * 다시 넣지 않는다.
	 */
	public static List<String> checkSearch(List<String> list, List<String> removetag, List<String> search) {
		// Words are compared after trimming. For example, list [" a ", "b", "a", ""], removetag
		// ["b "] and an empty search give ["a"].
		List<String> remove = removetag.stream().map(String::trim).collect(Collectors.toList());
		for (String word : list) {
			String w = word.trim();
			// search is changed in place and is also the return value.
			if (!w.isEmpty() && !remove.contains(w) && !search.contains(w)) {
				search.add(w);
			}
		}
		return search;
	}

	/** 상품(PRODSEQ)에 저장된 옵션들. 읽지 못하면 빈 목록. */
	default List<ShopOptionDto> getProductOptions(ProductDTO dto) {
		List<ShopOptionDto> options = new ArrayList<>();
		try {
			// If an exception is thrown part way, the options built before it are still returned.
			for (ProductOptionDTO o : ProductDAO.get().selectAllOptProductInfoByProdSeq(Arrays.asList(dto.getPRODSEQ()))) {
				ShopOptionDto opt = new ShopOptionDto();
				opt.setSkuseq(String.valueOf(o.getSKUSEQ()));
				opt.setName(o.getOPTPRODNM());
				opt.setOptspecdes(o.getOPTSPECDES());
				opt.setCnt(String.valueOf(o.getOPTVERTSTOCK()));
				opt.setAmt(String.valueOf(o.getOPTADDAMT()));
				opt.setOptcompanycd(o.getOPTPRODCD());
				// Product-table options have no limit price or mall item ids, so they start as "0"
				// and "".
				opt.setLimit_price("0");
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return options;
	}

	/** 쇼핑몰에 이미 보낸 상품(SENDSEQ)의 옵션들. 읽지 못하면 빈 목록. */
	default List<ShopOptionDto> getProductInOptions(ProductDTO dto) {
		List<ShopOptionDto> options = new ArrayList<>();
		try {
			for (ShopProductOptionDto o : ShopOptionProductInfoDao.get().getProdOption(dto)) {
				ShopOptionDto opt = new ShopOptionDto();
				opt.setSkuseq(String.valueOf(o.getSkuseq()));
				opt.setName(o.getOptprodnm());
				opt.setOptspecdes(o.getOptspecdes());
				opt.setCnt(o.getOptvertstock());
				opt.setAmt(String.valueOf(o.getOptaddamt()));
				opt.setOptcompanycd(o.getOptprodcd());
				// Unlike getProductOptions, the limit price here comes from the stored option row.
				opt.setLimit_price(o.getLimit_price());
				opt.setSellerProductItemId("");
				opt.setVendorItemId("");
				options.add(opt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return options;
	}

	/** 상품 이미지 주소들(대표 img_path, 추가 img_path1 ~ img_path24 순서, 빈 것은 뺀다). */
	default List<String> getProductImages(ProductDTO dto) {
		// Order matters: the position in this list becomes the _i suffix of each uploaded file.
		// Whitespace-only paths are dropped.
		return Arrays.asList(dto.getImg_path(), dto.getImg_path1(), dto.getImg_path2(), dto.getImg_path3(), dto.getImg_path4(),
				dto.getImg_path5(), dto.getImg_path6(), dto.getImg_path7(), dto.getImg_path8(), dto.getImg_path9(), dto.getImg_path10(),
				dto.getImg_path11(), dto.getImg_path12(), dto.getImg_path13(), dto.getImg_path14(), dto.getImg_path15(),
				dto.getImg_path16(), dto.getImg_path17(), dto.getImg_path18(), dto.getImg_path19(), dto.getImg_path20(),
				dto.getImg_path21(), dto.getImg_path22(), dto.getImg_path23(), dto.getImg_path24()).stream()
				.filter(p -> p != null && !p.trim().isEmpty()).collect(Collectors.toList());
	}

	/** 상품 이미지를 (x, y) 에서 w x h 로 잘라 이미지 서버에 올린 주소들. 빈 값은 자르지 않는 쪽(0, 원래 크기)으로 본다. */
	default List<String> getProductImages(ProductDTO dto, String x, String y, String w, String h) throws Exception {
		// An angle of 0 and a scale of 100 mean crop only.
		return getProductImages(dto, x, y, w, h, 0, 100);
	}

	/**
	 * 자른 뒤 angle 도만큼 돌리고 scalePercent % 로 크기를 바꿔 올린 주소들.
	 */
	default List<String> getProductImages(ProductDTO dto, String x, String y, String w, String h, double angle,
			double scalePercent) throws Exception {
		return uploadChanged(dto, getProductImages(dto), "c", image -> {
			// An offset past the edge is pulled back to the last pixel, and the crop never runs
			// past the image. For example, on an 800-wide image, x=700 and w=300 give left 700 and
			// width 100.
			int left = Math.min(toInt(x, 0), image.getWidth() - 1);
			int top = Math.min(toInt(y, 0), image.getHeight() - 1);
			int width = Math.min(toInt(w, image.getWidth()), image.getWidth() - left);
			int height = Math.min(toInt(h, image.getHeight()), image.getHeight() - top);
			BufferedImage out = image.getSubimage(left, top, width, height);
			// A scale of 0 or less means no scaling.
			double scale = scalePercent <= 0 ? 1 : scalePercent / 100.0;
			double rad = Math.toRadians(angle);
			double sin = Math.abs(Math.sin(rad)), cos = Math.abs(Math.cos(rad));
			// This is the bounding box of the rotated crop. For example, 100x50 turned by 90°
			// gives 50x100.
			int newW = (int) Math.round((width * cos + height * sin) * scale);
			int newH = (int) Math.round((width * sin + height * cos) * scale);
			// The transforms apply in reverse order: centre the crop on the origin, scale, rotate,
			// then move to the centre of the new canvas.
			AffineTransform at = new AffineTransform();
			at.translate(newW / 2.0, newH / 2.0);
			at.rotate(rad);
			at.scale(scale, scale);
			at.translate(-width / 2.0, -height / 2.0);
			// Clamping to 1 keeps a very small scale from asking for a zero-sized image.
			return draw(out, Math.max(newW, 1), Math.max(newH, 1), at);
		});
	}

	/** 이미지를 가로:세로 3:4 로 (흰 여백을 더해) 고쳐 올린 주소들. */
	default List<String> setImgRatioChange(ProductDTO dto, List<String> images, ShoppingmallDTO shopInfo) throws Exception {
		return uploadChanged(dto, images, "r", image -> {
			// The width grows until width:height is 3:4, and the image is centred on white. For
			// example, 600x1000 becomes 750x1000, and 1000x600 becomes 1000x1333 (integer
			// division).
			int width = Math.max(image.getWidth(), image.getHeight() * 3 / 4);
			int height = width * 4 / 3;
			AffineTransform at = AffineTransform.getTranslateInstance((width - image.getWidth()) / 2.0,
					(height - image.getHeight()) / 2.0);
			return draw(image, width, height, at);
		});
	}

	/** 이미지 서버에 올렸던 이미지들을 지운다. 다른 곳의 주소는 건드리지 않는다. */
	default void deleteFTPServer(List<String> images) throws Exception {
		String imageUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
		String userdir = userDir();
		for (String image : images) {
			// Only URLs under this user's folder on the image server are deleted, by their last
			// path segment.
			if (image.startsWith(imageUrl + userdir + "/")) {
				FtpUtil.deletefile(YDMAProperties.getInstance().getAppProperty("ftp.webpath") + "/" + userdir,
						image.substring(image.lastIndexOf('/') + 1));
			}
		}
	}

	private static int toInt(String value, int def) {
		try {
			// Decimal text is truncated, so "12.7" gives 12. Blank or unparsable text gives def.
			return (value == null || value.trim().isEmpty()) ? def : (int) Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	private static BufferedImage draw(BufferedImage image, int width, int height, AffineTransform at) {
		// The canvas has no alpha. Areas the image does not cover stay white from fillRect, which
		// suits the JPEG written later.
		BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		g.setColor(java.awt.Color.WHITE);
		g.fillRect(0, 0, width, height);
		g.drawImage(image, at, null);
		g.dispose();
		return out;
	}

	private static String userDir() {
		// The folder name is compno and userId joined with no separator.
		return YDMASessonUtil.getCompnoInfo().getCompno() + "" + YDMASessonUtil.getUserInfo().getUserId();
	}

	/**
	 * 이미지를 내려받아 change 로 고치고 "자체상품코드_구분_순번.jpg" 로 이미지 서버의 사용자 폴더에 올린 공개 주소들.
	 */
	private static List<String> uploadChanged(ProductDTO dto, List<String> images, String kind,
			UnaryOperator<BufferedImage> change) throws Exception {
		String userdir = userDir();
		String remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath") + "/" + userdir;
		String imageUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
		List<String> urls = new ArrayList<>();
		for (int i = 0; i < images.size(); i++) {
			// ImageIO.read returns null for a format it cannot read. Throwing then stops the
			// batch, and images already uploaded stay on the server.
			BufferedImage image = ImageIO.read(new URL(images.get(i)));
			if (image == null) {
				throw new Exception("이미지를 읽을 수 없습니다: " + images.get(i));
			}
			// The temp file is deleted in finally even when writing or uploading fails.
			File local = File.createTempFile("yellim", ".jpg");
			try {
				ImageIO.write(change.apply(image), "jpg", local);
				// For example, goods code "A01", kind "c" and position 2 give "A01_c_2.jpg". The
				// name depends only on these, so a rerun produces the same names.
				String target = dto.getCompayny_goods_cd() + "_" + kind + "_" + i + ".jpg";
				// The public URL uses the name that uploadnCreateDir returns.
				urls.add(imageUrl + userdir + "/" + FtpUtil.uploadnCreateDir(remoteDir, local.getAbsolutePath(), target));
			} finally {
				local.delete();
			}
		}
		return urls;
	}
}
