package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.common.FtpUtil;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.SCodeItem;
import com.qualevex.mlink.yellim.shop.common.SCombo;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

@SuppressWarnings("restriction")
public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {

	public String TITLE = "상품보기";
	
	ProductDomeAllItemDto domeAllDto;
	
	//기본정보
	public Text txt_sellerProductCd;
	private Combo cb_origin;
	private Text text_origin;
	
	//기본정보-상세설명
	List<String> detailDescImgList = new ArrayList<>();
	List<String> addDescImgList = new ArrayList<String>();
	List<String> prmtDescImgList = new ArrayList<String>();
	List<String> engDescImgList = new ArrayList<String>();
	List<String> chiDescImgList = new ArrayList<String>();
	List<String> japDescImgList = new ArrayList<String>();
	private Button btn_noUseEditor;
	private Button btn_useEditor;
	private Button btn_imgUpload;
	private RichTextEditor editor;
	private Text text_html;
	
	//기본정보-추가설명
	private Button btn_addDesc_noUseEditor;
	private Button btn_addDesc_useEditor;
	private Button btn_addDesc_imgUpload;
	private RichTextEditor addDesc_editor;
	private Text text_addHtml;
	
	//기본정보-프로모션설명
	private Button btn_prmtDesc_noUseEditor;
	private Button btn_prmtDesc_useEditor;
	private Button btn_prmtDesc_imgUpload;
	private RichTextEditor prmtDesc_editor;
	private Text text_prmtHtml;
	
	//기본정보-영문설명
	private Button btn_engDesc_noUseEditor;
	private Button btn_engDesc_useEditor;
	private Button btn_engDesc_imgUpload;
	private RichTextEditor engDesc_editor;
	private Text text_engHtml;
	
	//기본정보-중문설명
	private Button btn_chiDesc_noUseEditor;
	private Button btn_chiDesc_useEditor;
	private Button btn_chiDesc_imgUpload;
	private RichTextEditor chiDesc_editor;
	private Text text_chiHtml;
	
	//기본정보-일문설명
	private Button btn_japDesc_noUseEditor;
	private Button btn_japDesc_useEditor;
	private Button btn_japDesc_imgUpload;
	private RichTextEditor japDesc_editor;
	private Text text_japHtml;
	
	//기본정보-품목정보
	private Combo cb_ification;
	private SCombo<NoticeInfoDto> scb_ification;
	private Button btn_templet;
	private Composite composite_itemInfoNeceCon;
	private TabFolder tabFolder;
	
	private void createInfomationDialogArea() {
		//기본정보 - 품목정보
		TabItem tabItem_itemInfo = new TabItem(tabFolder, SWT.NONE);
		tabItem_itemInfo.setText("품목정보");
		
		Composite composite_itemInfo = new Composite(tabFolder, SWT.NONE);
		tabItem_itemInfo.setControl(composite_itemInfo);
		composite_itemInfo.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder_itemInfo = new TabFolder(composite_itemInfo, SWT.NONE);
		GridData gd_tabFolder_itemInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_tabFolder_itemInfo.widthHint = 1215;
		tabFolder_itemInfo.setLayoutData(gd_tabFolder_itemInfo);
		
		TabItem tabItem_itemInfoNece = new TabItem(tabFolder_itemInfo, SWT.NONE);
		tabItem_itemInfoNece.setText("품목정보(필수)");
		
		Composite composite_itemInfoNece = new Composite(tabFolder_itemInfo, SWT.NONE);
		tabItem_itemInfoNece.setControl(composite_itemInfoNece);
		composite_itemInfoNece.setLayout(new GridLayout(6, false));
		
		Label label_space = new Label(composite_itemInfoNece, SWT.NONE);
		label_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_space.setText(" ");
		
		cb_ification = new Combo(composite_itemInfoNece, SWT.NONE);
		GridData gd_cb_ification = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ification.widthHint = 328;
		cb_ification.setLayoutData(gd_cb_ification);
		cb_ification.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Changing the notice category reloads the notice fields from the current product
				// DTO.
				setNotice(domeAllDto);
			}
		});
		
		scb_ification = new SCombo<NoticeInfoDto>(cb_ification);
		
		btn_templet = new Button(composite_itemInfoNece, SWT.NONE);
		GridData gd_btnNewButton_templet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton_templet.heightHint = 25;
		btn_templet.setLayoutData(gd_btnNewButton_templet);
		btn_templet.setText("템플릿");
		btn_templet.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N로그.png"));
		
		Button btn_apply = new Button(composite_itemInfoNece, SWT.NONE);
		GridData gd_btn_apply = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btn_apply.heightHint = 25;
		btn_apply.setLayoutData(gd_btn_apply);
		btn_apply.setText("상세설명참조 일괄적용");
		btn_apply.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N답변완료.png"));
		btn_apply.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDefaultNoticeVal();
			}
		});
		
		// This empty label fills the sixth column so the container below starts on a new row.
		new Label(composite_itemInfoNece, SWT.NONE);
		
		// The container spans all 6 grid columns, below the combo and buttons, and is filled with
		// notice fields for the chosen category.
		composite_itemInfoNeceCon = new Composite(composite_itemInfoNece, SWT.NONE);
		composite_itemInfoNeceCon.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1));
		composite_itemInfoNeceCon.setLayout(new GridLayout(1, false));
	}
	
	/**
	 * Index 3 is the one origin choice that needs no free-text origin, so the text box is disabled
	 * for it. This depends on the order of the combo items.
	 */
	private void selectEventOrigin() {
		if (cb_origin.getSelectionIndex() == 3) {
			text_origin.setEnabled(false);
		}
		else {
			text_origin.setEnabled(true);
		}
	}
	
	/**
	 * Returns the chosen file's full path, or "" when the dialog is cancelled, and setImgUpload
	 * treats "" as no image.
	 */
	private String openFileDialog() {
		String imgDir = "";
		FileDialog fileDialog = new FileDialog(getShell(), SWT.OPEN);
		fileDialog.open();
		
		String fileDir = fileDialog.getFilterPath();
		String fileNm = fileDialog.getFileName();
		
		// 취소 시 파일명이 비어 있으므로 경로를 만들지 않음
		if (fileNm != null && !fileNm.isEmpty()) {
			imgDir = fileDir + File.separator + fileNm;
		}
		
		return imgDir;
	}
	
	/**
	 * Uploads a local image to the FTP web path and records an img tag in the list chosen by flag.
	 * The flag must be one of BASIC, ADD, PRMT, ENG, CHI or JAP; any other value uploads the file
	 * but records nothing.
	 */
	private void setImgUpload(String imgDir, String flag) {
		// The product code is part of the remote file name, so the upload stops here until it is
		// set.
		if (txt_sellerProductCd.getText().trim().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 설정 하신 후 다시 시도해주세요.");
			txt_sellerProductCd.setFocus();
			return;
		}
		
		// The loading bar is closed automatically by try-with-resources, on success and on failure
		// alike.
		try (IShopProgress progress = new LoadingBar(getShell())) {
			if (imgDir.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "선택한 이미지를 찾을 수 없습니다.");
			}
			else {
				String imgPath = "";		// 서버 저장위치
				String imgUrl = "";			// 이미지 URL
				try {
					
					// With flag "ADD" and product code "P01" the target name is "Dtl-ADDP01.jpg".
					// The extension is always .jpg, whatever the source file's type.
					String targetFile = "Dtl-" + flag + txt_sellerProductCd.getText().trim() + ".jpg";
					// Files are grouped in a per-user directory named by company number followed
					// by user id, with no separator, for example 12 and "kim" give "12kim".
					String userDir = String.valueOf(YDMASessonUtil.getCompnoInfo().getCompno()) + YDMASessonUtil.getUserInfo().getUserId();
					
					imgPath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");					
					imgPath = imgPath + "/" + userDir;
					imgUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");		
					
					String templateFileNm = FtpUtil.uploadnCreateDir(imgPath, imgDir, targetFile);
					// The URL is built from the name uploadnCreateDir returns, not from
					// targetFile, and no "/" is inserted between imgUrl and userDir, so the
					// mlink.imageurl property has to end with one.
					String image = imgUrl + userDir + "/" + templateFileNm;
					
					if (!image.equals("")) {
						if (flag.equals("BASIC")) {
							detailDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("ADD")) {
							addDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("PRMT")) {
							prmtDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("ENG")) {
							engDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("CHI")) {
							chiDescImgList.add("<img src='" + image + "'><br/>");
						}
						else if (flag.equals("JAP")) {
							japDescImgList.add("<img src='" + image + "'><br/>");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called after either radio button changes. The no-editor radio decides the state: the plain
	 * HTML text box is enabled, or the rich editor and its upload button are. Setting both
	 * selections explicitly keeps the pair exclusive. The five methods below apply the same rule
	 * to the other description tabs.
	 */
	private void setEditorEnable() {
		if (btn_noUseEditor.getSelection()) {
			btn_noUseEditor.setSelection(true);
			btn_useEditor.setSelection(false);
			
			btn_imgUpload.setEnabled(false);
			editor.setEnabled(false);
			text_html.setEnabled(true);
		}
		else {
			btn_noUseEditor.setSelection(false);
			btn_useEditor.setSelection(true);
			
			btn_imgUpload.setEnabled(true);
			editor.setEnabled(true);
			text_html.setEnabled(false);
		}
	}
	
	private void setAddEditorEnable() {
		if (btn_addDesc_noUseEditor.getSelection()) {
			btn_addDesc_noUseEditor.setSelection(true);
			btn_addDesc_useEditor.setSelection(false);
			
			btn_addDesc_imgUpload.setEnabled(false);
			addDesc_editor.setEnabled(false);
			text_addHtml.setEnabled(true);
		}
		else {
			btn_addDesc_noUseEditor.setSelection(false);
			btn_addDesc_useEditor.setSelection(true);
			
			btn_addDesc_imgUpload.setEnabled(true);
			addDesc_editor.setEnabled(true);
			text_addHtml.setEnabled(false);
		}
	}
	
	private void setPrmtEditorEnable() {
		if (btn_prmtDesc_noUseEditor.getSelection()) {
			btn_prmtDesc_noUseEditor.setSelection(true);
			btn_prmtDesc_useEditor.setSelection(false);
			
			btn_prmtDesc_imgUpload.setEnabled(false);
			prmtDesc_editor.setEnabled(false);
			text_prmtHtml.setEnabled(true);
		}
		else {
			btn_prmtDesc_noUseEditor.setSelection(false);
			btn_prmtDesc_useEditor.setSelection(true);
			
			btn_prmtDesc_imgUpload.setEnabled(true);
			prmtDesc_editor.setEnabled(true);
			text_prmtHtml.setEnabled(false);
		}
	}
	
	private void setEngEditorEnable() {
		if (btn_engDesc_noUseEditor.getSelection()) {
			btn_engDesc_noUseEditor.setSelection(true);
			btn_engDesc_useEditor.setSelection(false);
			
			btn_engDesc_imgUpload.setEnabled(false);
			engDesc_editor.setEnabled(false);
			text_engHtml.setEnabled(true);
		}
		else {
			btn_engDesc_noUseEditor.setSelection(false);
			btn_engDesc_useEditor.setSelection(true);
			
			btn_engDesc_imgUpload.setEnabled(true);
			engDesc_editor.setEnabled(true);
			text_engHtml.setEnabled(false);
		}
	}
	
	private void setChiEditorEnable() {
		if (btn_chiDesc_noUseEditor.getSelection()) {
			btn_chiDesc_noUseEditor.setSelection(true);
			btn_chiDesc_useEditor.setSelection(false);
			
			btn_chiDesc_imgUpload.setEnabled(false);
			chiDesc_editor.setEnabled(false);
			text_chiHtml.setEnabled(true);
		}
		else {
			btn_chiDesc_noUseEditor.setSelection(false);
			btn_chiDesc_useEditor.setSelection(true);
			
			btn_chiDesc_imgUpload.setEnabled(true);
			chiDesc_editor.setEnabled(true);
			text_chiHtml.setEnabled(false);
		}
	}

	private void setJapEditorEnable() {
		if (btn_japDesc_noUseEditor.getSelection()) {
			btn_japDesc_noUseEditor.setSelection(true);
			btn_japDesc_useEditor.setSelection(false);
			
			btn_japDesc_imgUpload.setEnabled(false);
			japDesc_editor.setEnabled(false);
			text_japHtml.setEnabled(true);
		}
		else {
			btn_japDesc_noUseEditor.setSelection(false);
			btn_japDesc_useEditor.setSelection(true);
			
			btn_japDesc_imgUpload.setEnabled(true);
			japDesc_editor.setEnabled(true);
			text_japHtml.setEnabled(false);
		}
	}
	
	/**
	 * Refreshes the preview browser for one description tab. Both branches act only when the tab
	 * is titled "상세설명", so any other tab leaves the browser unchanged. The imgList entries are
	 * appended only on the editor-mode branch.
	 */
	private void viewBrowserEditor(TabItem tabItem, Button btn, Browser browser, RichTextEditor editor,
			Text text, List<String> imgList) {
		// When btn is selected, the preview shows raw text: either the HTML text box as given, or
		// the editor content stripped to plain text by Jsoup, so markup and images are dropped.
		if (btn.getSelection()) {
			if (tabItem.getText().equals("상세설명")) {
				if (editor.getText().equals("")) {
					browser.setText(text.getText());
				}
				else {
					Document doc = Jsoup.parse(editor.getText());
					browser.setText(doc.text());
				}
			}
		}
		else {
			// In editor mode the editor HTML comes first, then each uploaded image tag, all
			// wrapped in one centered div. If the editor is empty, the HTML text box is shown
			// instead and uploaded images are not included.
			if (tabItem.getText().equals("상세설명")) {
				StringBuilder stringBuilder = new StringBuilder();
				if (!editor.getText().equals("")) {
					stringBuilder.append("<div style='text-align:center;'>");
					stringBuilder.append(editor.getText());
					stringBuilder.append("<br/>");
					
					for (int i = 0; i < imgList.size(); i++) {
						stringBuilder.append(imgList.get(i));
						stringBuilder.append("<br/>");
					}
					
					stringBuilder.append("</div>");
					browser.setText(stringBuilder.toString());
				}
				else {
					browser.setText(text.getText());
				}
			}
		}
	}
	
	/**
	 * 고시정보 코드 조회(속성코드)
	 * @param items 고시정보 항목 목록
	 * @param attrCd 찾을 속성코드
	 * @return 일치하는 고시정보, 없으면 null
	 */
	private NoticeInfoDto findNoticeCode(List<SCodeItem> items, String attrCd) {
		// Returns the first match found by findAny, not necessarily the first in list order, so
		// attribute codes should be unique within items. Every item must hold a NoticeInfoDto, or
		// the cast throws ClassCastException, and every getAttrcd() must be non-null, or the
		// equals call throws. An empty list or no match yields null.
		return items.stream()
        .map(p -> (NoticeInfoDto) p.getItem())
        .filter(p -> p.getAttrcd().equals(attrCd))
        .findAny()
        .orElseGet(() -> null);
	}
}
