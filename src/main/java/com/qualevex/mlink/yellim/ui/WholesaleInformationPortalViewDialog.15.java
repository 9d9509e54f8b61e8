package com.qualevex.mlink.yellim.ui;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.FtpUtil;
import com.qualevex.mlink.yellim.common.YDMAProperties;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.controls.LoadingBar;
import com.qualevex.mlink.yellim.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.yellim.data.dao.ShoppingMallCategoryJsonDto;
import com.qualevex.mlink.yellim.dto.ProductDTO;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.common.IShopProgress;
import com.qualevex.mlink.yellim.shop.common.ShopCommon;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {

	public String TITLE = "상품보기";
	
	ProductDomeAllItemDto domeAllDto ;
	ProductDTO shopProductDto;
	
	public Text txt_sellerProductCd;		//업체상품코드(sellerProductCd)
	private Text txt_salePrice;				//판매가(salePrice)
	private Grid grid_category;				//카테고리정보[] shoppingMallCategoryDtoList
	private Combo cb_EsmCategory1;			//에스엠카테고리
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	public Button btn_useOption;
	public Grid grid_option;
	public GridColumn gridColumn_type1;
	public GridColumn gridColumn_type2;
	public GridColumn gridColumn_type3;
	public Grid grid_addOption;
	/*  상세설명 상품 이미지 리스트*/
	List<String> detailDescImgList = new ArrayList<String>();
    
    private Button btn_noUseEditor;
    private RichTextEditor editor;
    private Text text_html;

	private Label mainimage;
	private Label image1;	
	private Label image2;	
	private Label image3;	
	private Label image4;	
	private Label image5;	
	private Label image6;	
	private Label image7;	
	private Label image8;	
	private Label image9;	
	private Label image10;	
	private List<String> strImages = new ArrayList<String>();

	/**
	 * 초기 상세 정보 설정
	 * @param defaultDto 기본 조회 파라미터값
	 * @param shopDescDto 조회한 쇼핑몰 정보값
	 * @return
	 * @throws CloneNotSupportedException
	 */
	private ProductDtlDescDto getInitDescDto(ProductDtlDescDto defaultDto, ProductDtlDescDto shopDescDto) throws CloneNotSupportedException{
		// The clone keeps the default parameters, and only the shop identity fields are taken from
		// the queried shop record.
		ProductDtlDescDto initDto = defaultDto.clone();
		initDto.setShopcd(shopDescDto.getShopcd());
		initDto.setShopseq(shopDescDto.getShopseq());
		initDto.setShoppingid(shopDescDto.getShoppingid());
		initDto.setShopnm(shopDescDto.getShopnm());
		initDto.setNicknm1(shopDescDto.getNicknm1());
		
		return initDto;
	}
	
	/**
	 * 상세설명 설정
	 * @param dto 기본 파라미터값
	 * @param cmdID U : 수정, C : 신규
	 * @return
	 */
	private ProductDtlDescDto setKeyDescDto(ProductDtlDescDto dto,String cmdID) {
		// Only "U" maps to type 1; every other command id, not just "C", maps to type 2.
		dto.setType( cmdID.equals("U")?1:2 );
		dto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
		
		return dto;
	}
	/**
	 * 상세 설명 설정
	 * @param dto 상세설명 dto
	 * @param saveBtn 입력 html 선택에따라 구분
	 * @return
	 */
	private ProductDtlDescDto setDescDto(ProductDtlDescDto dto,Button saveBtn) {
		// 상세설명
		if(saveBtn.getText().equals("상세설명(필수) 임시저장")) {
			dto.setHtml_desc(btn_noUseEditor.getSelection()?text_html.getText():getUseEditorHtml(editor,detailDescImgList));
		}
		return dto;
	}
	
	/**
	 * 에디터 모드를 사용할 경우
	 */
	private String getUseEditorHtml(RichTextEditor editor,List<String> imgList) {
		StringBuilder stringBuilder = new StringBuilder();
		// Editor text and every detail image are wrapped in one centred div, each followed by a
		// line break.
		stringBuilder.append("<div style='text-align:center;'>");
		stringBuilder.append(editor.getText());
		stringBuilder.append("<br/>");
		
		for(int i = 0; i< imgList.size();i++) {
			stringBuilder.append(imgList.get(i));
			stringBuilder.append("<br/>");
		}
		stringBuilder.append("</div>");

		return stringBuilder.toString();
	}
	
	public void getProductImages() {
	
		strImages.clear();
		try {
			String imagePath = "";
			String imageUrl = "";
			// For search value "shop0319" each image is downloaded as a 600x600 JPG and uploaded
			// over FTP, and the label shows the resulting public URL; for any other search value
			// the product image list is used as is.
			if (domeAllDto.getSearch().equals("shop0319")) { 
				List<String> images = getProdImgList(domeAllDto);
				for (int i = 0; i < images.size(); i++) {
					String xmlfile = "";
					if (!images.get(i).equals("")) {
						String img = ShopCommon.downloadImgFileJPG(images.get(i), 600, 600, shopProductDto, i);
						if(img.equals("")) continue;
						 
						imagePath = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
						imageUrl = YDMAProperties.getInstance().getAppProperty("mlink.imageurl");
						// The per-user folder is the company number directly followed by the user
						// id, with no separator, and it is used both for the FTP path and for the
						// public URL.
						String userdir = YDMASessonUtil.getCompnoInfo().getCompno() + "" + YDMASessonUtil.getUserInfo().getUserId();
						imagePath = imagePath + "/" + userdir;

						String ext1 = "jpg";

						// The uploaded name is the goods code plus the source index, e.g. goods
						// code "A100" and index 2 give "A100_2.jpg", so re-running the upload for
						// the same product reuses the same names.
						String targetFile = shopProductDto.getCompayny_goods_cd() + "_" + Integer.toString(i) + "." + ext1;
						String templatefilename = FtpUtil.uploadnCreateDir(imagePath, img, targetFile);
						
						xmlfile = imageUrl + userdir + "/" + templatefilename;

					}
					// An entry is added for every source image, empty when the source URL is
					// empty, download returned "" is skipped entirely, so indexes here follow the
					// source list only until a skipped download; the later stream filter drops the
					// empty entries before display.
					strImages.add(xmlfile);
				}

			} else {
				strImages = getProdImgList(domeAllDto);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// image 이미지
		List<String> ret = strImages.stream().filter(p -> p != null && !p.isEmpty()).collect(Collectors.toList());
		
		// Thumbnails are cleared before refilling so a shorter image list does not leave images
		// from the previous product in the trailing slots; the main image label is not cleared
		// here.
		setOpenImageClear();
		for (int i =0 ; i<ret.size(); i++) {
			switch (i) {
			case 0:setOpenImageMain(ret.get(i),mainimage); setOpenImage(ret.get(i),image1); ; break;
			case 1:setOpenImage(ret.get(i),image2); ; break;
			case 2:setOpenImage(ret.get(i),image3); ; break;
			case 3:setOpenImage(ret.get(i),image4); ; break;
			case 4:setOpenImage(ret.get(i),image5); ; break;
			case 5:setOpenImage(ret.get(i),image6); ; break;
			case 6:setOpenImage(ret.get(i),image7); ; break;
			case 7:setOpenImage(ret.get(i),image8); ; break;
			case 8:setOpenImage(ret.get(i),image9); ; break;
			case 9:setOpenImage(ret.get(i),image10); ; break;

			}
		}
	}
	private void setOpenImageClear() {
		image1.setImage(null);
		image2.setImage(null);
		image3.setImage(null);
		image4.setImage(null);
		image5.setImage(null);
		image6.setImage(null);
		image7.setImage(null);
		image8.setImage(null);
		image9.setImage(null);
		image10.setImage(null);
	}

	private void setOpenImage(String string, Label label) {
		Image imgValue = null;
		try {
			// Paths ending in ".webp" are swapped to ".gif" before reading, since the image reader
			// used here is given the swapped name instead.
			String imagename = string.contains(".webp") ? string.replace(".webp", ".gif") : string;
			if(imagename != null) {
				BufferedImage  image = null;
				URL u = null;
				if (imagename.contains("//xn--jt2by0pl8b7va956c.kr")) {
					imagename = "https:"+imagename;
				}

				// Any name containing "http" is opened as a URL; everything else is read as a
				// local file path.
				if (imagename.contains("http")) {
					u = new URL(imagename);
					image = ImageIO.read(u.openStream());
				} else {
					image = ImageIO.read(new File(imagename));
				}

				// ImageIO returns null when no reader recognises the data, and in that case the
				// label is left unchanged.
				if(image != null) {
					image = ShopCommon.resize(image, 80, 80);
					ImageData data = ShopCommon.convertToSWT2(image);
					Display display = Display.getDefault();
					imgValue = new Image(display, data);
					label.setImage(imgValue);
				}else {
					imgValue = null;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void setOpenImageMain(String string, Label label) {
		Image imgValue = null;
		Shell shell = this.getShell();
		try {
			String imagename = string.contains(".webp") ? string.replace(".webp", ".gif") : string;
			BufferedImage image = null;
			URL u = null;
			if (imagename.contains("//xn--jt2by0pl8b7va956c.kr")) {
				imagename = "https:"+imagename;
			}

			if (imagename.contains("http")) {
				u = new URL(imagename);
				image = ImageIO.read(u.openStream());
			} else {
				image = ImageIO.read(new File(imagename));
			}

			// Unlike the thumbnail loader, there is no null check here, so an unreadable image
			// lands in the catch block and the main label keeps its previous image.
			image = ShopCommon.resize(image, 300, 300);
			ImageData data = ShopCommon.convertToSWT2a(image);
			Display display = Display.getDefault();
			imgValue = new Image(display, data);
			label.setImage(imgValue);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	@Override
	protected void okPressed() {

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	protected void copyPressed() {
		try(IShopProgress loading = new LoadingBar(getShell());){
			if(txt_sellerProductCd.getText() == null || txt_sellerProductCd.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE,"상품코드가 존재하지 않습니다. 상품코드를 확인해주세요.");
			}

		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void deletePressed() {
		try(IShopProgress loading = new LoadingBar(getShell());){
			if(txt_sellerProductCd.getText() != null && !txt_sellerProductCd.getText().equals("")) {
				//상품코드로 상품판매여부 체크 , 판매중이면 디폴트로 확인윈도우 메시지
				long cnt = (long)ShopProductDao.get().getProdInExistYn(txt_sellerProductCd.getText());
				if(cnt>0) {
					 MessageDialog.openInformation(getShell(), TITLE,"현재 쇼핑몰에서 판매 중인 상품 입니다. 쇼핑몰에서 상품을 삭제하신 후에 다시 시도해주세요.");
						return;
					}else {
						int result = ShopProductDao.get().setProductDelete(txt_sellerProductCd.getText());
						if(result>0) {
							//연관테이블 별도로 삭제하는로직
							ShopProductDao.get().deleteShopprodinremarks(Integer.parseInt( shopProductDto.getPRODSEQ()));
							if(btn_useOption.getSelection()) {
								ShopProductDao.get().deleteOptionInfo(txt_sellerProductCd.getText());
							}
							// Extra-option rows are deleted only when the grid shows any, so stale
							// rows left with an empty grid are not touched.
							if(grid_addOption.getItems().length > 0) {
								ShopProductDao.get().deleteShopaddprodinfo(shopProductDto.getPRODSEQ());
							}
							
						}else {
							MessageDialog.openInformation(getShell(), TITLE,"데이터 삭제에 실패했습니다.");
							// The empty exception sends control to the outer catch, which shows a
							// second failure message with a null detail.
							throw new Exception();
						}
					}
			}else {
				MessageDialog.openInformation(getShell(), TITLE,"상품코드가 존재하지 않습니다. 상품코드를 확인해주세요.");
				return;
			}

		}catch(Exception e) {
			MessageDialog.openInformation(getShell(), TITLE,"데이터 삭제에 실패했습니다. " + e.getMessage());
			e.printStackTrace();
		}
	}
	protected void helpPressed() {
		try(IShopProgress loading = new LoadingBar(getShell());){
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	protected void buttonPressed(int buttonId) {

		if (buttonId == IDialogConstants.OK_ID)
			okPressed();
		if (buttonId == IDialogConstants.CANCEL_ID)
			cancelPressed();
		// Button id 11 triggers the copy action; no button with that id is created in this
		// dialog's button bar, which adds only the close button.
		if (buttonId == 11)
			copyPressed();
		if (buttonId == IDialogConstants.DETAILS_ID)
			deletePressed();
		if (buttonId == IDialogConstants.HELP_ID)
		helpPressed();
	}


	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button button_cancel_1 = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);
	    button_cancel_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	/**
	 * Configure the shell.
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}


	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			if(inputElement instanceof Object[])
				return (Object[]) inputElement;			
			if(inputElement instanceof Collection<?>)
				return ((Collection<?>) inputElement).toArray();
			return new Object[0];
		}
	}

	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider,ITableColorProvider
	{
		// Label Provider
		public String getColumnText(Object element, int columnIndex)
		{				
			String value="";
			@SuppressWarnings("unchecked")
			List<String> rowContent=(List<String>)element;
			value=rowContent.get(columnIndex);
			return value;
		}
		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	@Override
	public void addEventListner(IShopListener s) {

	}

	@Override
	public void onEvent(String val) {
		
	}
	private String getCategoryJson() throws JsonProcessingException {
		String checkShop = "";
		List<ShoppingMallCategoryJsonDto> categoryDtoList = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();

		for(int i = 0; i < grid_category.getItems().length; i++) {

			@SuppressWarnings("unchecked")
			List<String> data = (List<String> )grid_category.getItem(i).getData();
			
			// 쇼핑몰코드별로 한 건만 추가
			if(!checkShop.contains(data.get(7))) {
				ShoppingMallCategoryJsonDto categoryDto = new ShoppingMallCategoryJsonDto();
				categoryDto.setCid(data.get(3));
				categoryDto.setShopcd(data.get(7));
				// Column 5 feeds both the auction and the gmarket category, so the two always
				// carry the same value.
				categoryDto.setEsm_auction(data.get(5));
				categoryDto.setEsm_gmarket(data.get(5));
				checkShop += data.get(7)+" ";
				categoryDtoList.add(categoryDto);
			}
		}
		String json = mapper.writeValueAsString(categoryDtoList);
		return json;
	}
	
	private String getStringOption() {
		StringBuilder stringBuilder = new StringBuilder();
		
		try {
			// The header text still reading "타입3" or "타입2" marks that column as unused, which
			// decides whether rows are written with three, two or one option value.
			if(!gridColumn_type3.getText().equals("타입3")) {
				stringBuilder.append("["+gridColumn_type1.getText()+"="+gridColumn_type2.getText()+"="+gridColumn_type3.getText()+"]"+System.lineSeparator());
				for(int i = 0 ; i <grid_option.getItems().length ; i++ ) {
					stringBuilder.append(grid_option.getItem(i).getText(1));
					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(2));
					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(3));
					stringBuilder.append("=");
					stringBuilder.append(txt_salePrice.getText());
					// Every option row takes the current sale price followed by three zero fields;
					// e.g. a two-type row "Red", "L" with price 9900 becomes "Red=L=9900=0=0=0".
					stringBuilder.append("=0=0=0"+System.lineSeparator());
				}
			}else if(!gridColumn_type2.getText().equals("타입2")) {
				stringBuilder.append("["+gridColumn_type1.getText()+"="+gridColumn_type2.getText()+"]"+System.lineSeparator());
				for(int i = 0 ; i <grid_option.getItems().length ; i++ ) {
					stringBuilder.append(grid_option.getItem(i).getText(1));
					stringBuilder.append("=");
					stringBuilder.append(grid_option.getItem(i).getText(2));
					stringBuilder.append("=");
					stringBuilder.append(txt_salePrice.getText());
					stringBuilder.append("=0=0=0"+System.lineSeparator());
				}
			}else{
				stringBuilder.append("["+gridColumn_type1.getText()+"]"+System.lineSeparator());
				for(int i = 0 ; i <grid_option.getItems().length ; i++ ) {
					stringBuilder.append(grid_option.getItem(i).getText(1));
					// With a single option type the empty second value is kept as "==" so every
					// row has the same number of fields.
					stringBuilder.append("==");
					stringBuilder.append(txt_salePrice.getText());
					stringBuilder.append("=0=0=0"+System.lineSeparator());
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}

		return stringBuilder.toString();
	}
	
	private static class CategorySelection extends SelectionAdapter {
	    public String name;

		public CategorySelection() {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
		}

	}
	public void categoryEnable(String shopNm) {
		
		// The five category combos are enabled only for these two exact shop names; any other
		// name, including one that differs in spacing, disables all five.
		if(shopNm.equals("ESM옥션 2.0")||shopNm.equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		
		}else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
		
		
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(1372, 1040);
	}

}
