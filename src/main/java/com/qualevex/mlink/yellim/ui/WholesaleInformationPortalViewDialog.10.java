package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Product-detail dialog for wholesale shops: it builds the notice rows per shop and shows byte
 * counts for the name, summary, promotion and gift fields.
 */
public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {
	/* 상품 상세정보 */
	ProductDomeAllItemDto domeAllDto;

	/** 상품상세 */
	private Text txt_productNm;
	private Label label_200byte;
	private Text text_summaryProductNm;
	private Label label_100byte;
	private Text txt_promition;
	private Label label_80byte;
	private Text text_gift;
	private Label label_40byte;

	private Composite composite_itemInfoNeceCon;//상품정보고시
	private Composite composite_51;
	private Composite composite_52;

	/* 이미지 추가 */
	String fdirectory;
	String fname;
	private String imageselect;

	/* 쇼핑몰별 상이한 항목 숨김 처리 */
	private boolean flag = false;

	/* 상품 정보 고시 항목 */
	private void setNotice(ProductDomeAllItemDto dto) {
		/* 상품 정보 고시 컨트롤 전체 삭제 */
		Control [] allChildren = composite_itemInfoNeceCon.getChildren();
		// Old children are disposed first so that repeated calls rebuild the rows instead of
		// appending a second set.
		for(Control dispose_control : allChildren ) dispose_control.dispose();

		// The mapping list is built from the domeAllDto field, not the dto argument; only the
		// switch key comes from dto.
		List<NoticeInfoDto> noticeList = getNoticeMappingList(domeAllDto);

		/* 상품 정보 고시: 쇼핑몰별 순번 항목으로 라벨과 입력란 생성 */
		if(noticeList.size() > 0) {
			// The switch key picks which sequence field orders the rows; each case differs only in
			// that getter, and any other value falls back to getDefaultseq.
			switch (dto.getSearch()) {
			case "shop5001":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					// Row n takes the notice whose sequence equals n (1-based); if none matches,
					// the row is still built and labelled "기타사항", so the row count always equals
					// noticeList.size(). Integer.parseInt throws on a null or non-numeric
					// sequence, which aborts the rebuild part-way.
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getHubsellseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					// Each row is a label then a text, so the composite's layout must place them
					// in label/input pairs.
					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0120":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getOwnerclanseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0283":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDosinseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0286":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getFunnseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0316":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getTobizonseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop0319":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDomeggookseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			case "shop9992":
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getWtradingseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
				break;
			default:
				for(int idx = 0; idx < noticeList.size(); idx++) {
					int index = idx + 1;
					NoticeInfoDto notice = noticeList.stream()
							.filter(p -> Integer.parseInt(p.getDefaultseq()) == index)
							.findAny()
							.orElseGet(() -> null);

					Label label_itemInfoNecessary = new Label(composite_itemInfoNeceCon, SWT.NONE);
					label_itemInfoNecessary.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					label_itemInfoNecessary.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
					label_itemInfoNecessary.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
					label_itemInfoNecessary.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
					label_itemInfoNecessary.setText((notice != null) ? notice.getAttrnm() : "기타사항");

					Text text_etc = new Text(composite_itemInfoNeceCon, SWT.BORDER);
					text_etc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
					text_etc.setText("");
				}
			break;
			}
			// Relayout is needed because children were added after the composite was last laid
			// out; with an empty list nothing is rebuilt, so the rows disposed above leave an
			// empty area.
			composite_itemInfoNeceCon.layout(true, true);
		}
	}

	/* 기본 상품 고시 정보 셋팅(상세 설명 참조) */
	private void setDefaultNoticeVal() {
		// Matching on simple name "Text" picks only the input fields and skips the labels; a
		// subclass of Text would not match.
		List<Control> textList = Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream()
				.filter(p -> ((Control) p).getClass().getSimpleName().equals("Text"))
				.collect(Collectors.toList());

		if(textList.size() > 0) {
			for(int i = 0; i < textList.size(); i++) {
				Text text = (Text) textList.get(i);
				text.setText("상세설명참조");
			}
		}else {
			return;
		}
	}

	/**
	 * Each call flips flag and applies it to both composites, so the first call shows them and the
	 * second hides them again.
	 */
	protected void setExcludeComposite(){
		if(flag) {
			flag = false;
			composite_51.setVisible(flag);
			composite_52.setVisible(flag);
		}else {
			flag = true;
			composite_51.setVisible(flag);
			composite_52.setVisible(flag);
		}
	}
	private void getByteFromGoodsName() {
		/* 입력 byte 수 표시 */
		String resultText = String.valueOf(txt_productNm.getText().getBytes().length) + "/" + "200" + " Byte";
		label_200byte.setText(resultText);
	}

	private void getByteFromGoodsName2() {
		/* 입력 byte 수 표시 */
		String resultText = String.valueOf(text_summaryProductNm.getText().getBytes().length) + "/" + "100" + " Byte";
		label_100byte.setText(resultText);
	}
	private void getByteFromGoodsName3() {
		/* 입력 byte 수 표시 */
		String resultText = String.valueOf(txt_promition.getText().getBytes().length) + "/" + "80" + " Byte";
		label_80byte.setText(resultText);
	}
	private void getByteFromGoodsName4() {
		/* 입력 byte 수 표시 */
		String resultText = String.valueOf(text_gift.getText().getBytes().length) + "/" + "40" + " Byte";
		label_40byte.setText(resultText);
	}

	/* 이미지 추가 */
	protected void getImageFileMain() {
		FileDialog fd = new FileDialog(getShell(), SWT.OPEN);
		// The return of open() is ignored; the path is read back from the dialog afterwards.
		fd.open();
		fdirectory = fd.getFilterPath();
		fname = fd.getFileName();
		// When the user cancels, imageselect keeps its previous value; otherwise it is the chosen
		// folder joined with the file name.
		if(fname != null) {
			imageselect = fdirectory + File.separator + fname;
		}

	}
}
