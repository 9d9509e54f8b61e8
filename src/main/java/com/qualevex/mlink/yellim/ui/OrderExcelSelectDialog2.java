package com.qualevex.mlink.yellim.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.yellim.common.YDMAGridColumnList;
import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.ExcelMapper;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Save dialog that writes the given product list to an Excel file in one of three layouts: MLink,
 * PlayAuto general or PlayAuto single. The combo index picks the layout, and the percent box sets
 * the PlayAuto sale price.
 */
public class OrderExcelSelectDialog2 extends CommandDialog {

	List<ProductDomeAllItemDto> list;
	List<List<String>> shopcheck = new ArrayList<List<String>>();
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	
	public OrderExcelSelectDialog2(Shell parentShell, List<ProductDomeAllItemDto> list) {
		super(parentShell);
		this.list = list;
	}

	public static String TITLE = "도매상품포탈 엑셀저장";
	
	Button btnOk;
	Button btnCancel;
	private Composite composite;
	private Composite composite_1;
	private Combo cb_sendDome;
	private Button btn_cancel;
	private Button btn_excel;
	private Label label;
	private Label lblNewLabel_1;
	private Button btn_iname_cleansing;
	private Label lblNewLabel;
	private Text text;
	private Label lblNewLabel_2;
	private Label label_1;
	private Button btn_textOption_check;

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new FormLayout());
		
		composite = new Composite(container, SWT.NONE);
		FormData fd_composite = new FormData();
		fd_composite.bottom = new FormAttachment(0, 180);
		fd_composite.right = new FormAttachment(0, 439);
		fd_composite.top = new FormAttachment(0, 5);
		fd_composite.left = new FormAttachment(0, 5);
		composite.setLayoutData(fd_composite);
		composite.setLayout(new FormLayout());
		
		lblNewLabel_1 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_1 = new FormData();
		fd_lblNewLabel_1.left = new FormAttachment(0, 25);
		fd_lblNewLabel_1.right = new FormAttachment(100);
		fd_lblNewLabel_1.top = new FormAttachment(0, 10);
		lblNewLabel_1.setLayoutData(fd_lblNewLabel_1);
		lblNewLabel_1.setText("- MLink, 플레이오토 양식 중 하나를 선택하고 저장하세요.");
		
		label = new Label(composite, SWT.NONE);
		FormData fd_label = new FormData();
		fd_label.top = new FormAttachment(lblNewLabel_1, 6);
		fd_label.left = new FormAttachment(lblNewLabel_1, 0, SWT.LEFT);
		fd_label.right = new FormAttachment(100, -89);
		label.setLayoutData(fd_label);
		label.setText("- 플레이오토 양식은 판매가 % 를 작성해야 합니다.");
		
		composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setLayout(new FormLayout());
		FormData fd_composite_1 = new FormData();
		fd_composite_1.bottom = new FormAttachment(100, -33);
		fd_composite_1.left = new FormAttachment(lblNewLabel_1, 0, SWT.LEFT);
		fd_composite_1.right = new FormAttachment(100, -169);
		composite_1.setLayoutData(fd_composite_1);
		
		cb_sendDome = new Combo(composite_1, SWT.NONE);
		cb_sendDome.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Index 0 is MLink, which uses no sale-price percent, so the percent label, field
				// and "%" sign are shown only for the two PlayAuto layouts.
				if (cb_sendDome.getSelectionIndex() == 0) {
					lblNewLabel.setVisible(false);
					lblNewLabel_2.setVisible(false);
					text.setVisible(false);
				} else {
					lblNewLabel.setVisible(true);
					lblNewLabel_2.setVisible(true);
					text.setVisible(true);
				}
			}
		});
		FormData fd_cb_sendDome = new FormData();
		fd_cb_sendDome.bottom = new FormAttachment(100, -4);
		fd_cb_sendDome.left = new FormAttachment(0);
		fd_cb_sendDome.right = new FormAttachment(0, 234);
		cb_sendDome.setLayoutData(fd_cb_sendDome);
		cb_sendDome.add("MLink");
		cb_sendDome.add("플레이오토 - 일반");
		cb_sendDome.add("플레이오토 - 단일(11번가, 옥션, 지마켓, 위메프)");
		// MLink starts selected, so the percent widgets start hidden further down to match this
		// selection.
		cb_sendDome.select(0);
		
		btn_iname_cleansing = new Button(composite, SWT.CHECK);
		fd_composite_1.top = new FormAttachment(btn_iname_cleansing, 23);
		FormData fd_btnCheckButton = new FormData();
		fd_btnCheckButton.bottom = new FormAttachment(100, -88);
		fd_btnCheckButton.left = new FormAttachment(0, 27);
		btn_iname_cleansing.setLayoutData(fd_btnCheckButton);
		btn_iname_cleansing.setText(" 엑셀 저장 시 상품명 클렌징 처리 (온미만 해당)");
		btn_iname_cleansing.setToolTipText("상품명의 부가적인 설명을 제거 후 엑셀을 저장합니다.");
		
		Composite composite_2 = new Composite(composite, SWT.NONE);
		FormData fd_composite_2 = new FormData();
		fd_composite_2.top = new FormAttachment(btn_iname_cleansing, 23);
		fd_composite_2.bottom = new FormAttachment(100, -33);
		fd_composite_2.left = new FormAttachment(composite_1, 6);
		fd_composite_2.right = new FormAttachment(100, -13);
		composite_2.setLayoutData(fd_composite_2);
		
		lblNewLabel = new Label(composite_2, SWT.NONE);
		lblNewLabel.setBounds(0, 10, 70, 15);
		lblNewLabel.setText("판매가 세팅");
		
		text = new Text(composite_2, SWT.BORDER);
		text.addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
		        String currentText = text.getText();
		        // The verify event carries only the edit. Build the text as it would look after
		        // the edit, so a paste or a middle insert is checked as a whole.
		        String newText = currentText.substring(0, e.start) + e.text + currentText.substring(e.end);
		        
		        if (isValidInput(newText)) {
		            e.doit = true; // 입력 허용
		        } else {
		            e.doit = false; // 입력 무시
		        }
		    }
		});
		text.setBounds(72, 7, 48, 21);
		
		lblNewLabel_2 = new Label(composite_2, SWT.NONE);
		lblNewLabel_2.setBounds(126, 10, 19, 15);
		lblNewLabel_2.setText("%");
		lblNewLabel.setVisible(false);
		lblNewLabel_2.setVisible(false);
		text.setVisible(false);
		
		label_1 = new Label(composite, SWT.NONE);
		label_1.setText("ㄴ 판매가 10% 설정 시 공급가 10,000원이면 판매가 11,000원으로 설정");
		label_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		FormData fd_label_1 = new FormData();
		fd_label_1.bottom = new FormAttachment(btn_iname_cleansing, -6);
		fd_label_1.left = new FormAttachment(lblNewLabel_1, 0, SWT.LEFT);
		label_1.setLayoutData(fd_label_1);
		
		btn_textOption_check = new Button(composite, SWT.CHECK);
		btn_textOption_check.setToolTipText("체크 시 플레이오토 저장 시 추가구매옵션 포함하여 저장");
		btn_textOption_check.setText(" 추가구매 옵션 엑셀에 포함하기 (플레이오토)");
		FormData fd_btn_textOption_check = new FormData();
		fd_btn_textOption_check.bottom = new FormAttachment(100, -68);
		fd_btn_textOption_check.left = new FormAttachment(0, 27);
		btn_textOption_check.setLayoutData(fd_btn_textOption_check);

		return container;
	}
	
	/**
	 * An empty string is accepted so the user can clear the field. Any non-empty value must parse
	 * as an int from 1 to 99, so the PlayAuto price factor stays between 1.01 and 1.99.
	 */
	private boolean isValidInput(String input) {
	    if (input.isEmpty()) {
	        return true; // 빈 문자열은 허용
	    }
	    try {
	        int value = Integer.parseInt(input);
	        return value >= 1 && value <= 99; // 1에서 99 사이의 값만 허용
	    } catch (NumberFormatException e) {
	        return false; // 숫자가 아니면 허용하지 않음
	    }
	}

	/**
	 * Left empty on purpose. The save button's own listener does the work and disposes the shell,
	 * so the default OK handling must not close the dialog as well.
	 */
	@Override
	protected void okPressed() {
		
	}
	
	@Override
	protected void cancelPressed() {
		// Hides the shell without disposing it.
		getShell().setVisible(false);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_excel = createButton(parent, OK,"저장", false);
		btn_excel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SimpleDateFormat	formatter 	= new SimpleDateFormat ( "yyyy-MM-dd HH:mm:ss" );
	    		Date enduse = null;
	    		try {
	        		String yEnduseStr = YDMASessonUtil.getUserInfo().getY_enduse();
	    			String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
					
					if(yEnduseStr != null){
						formatter.parse(yEnduseStr);
					}
					if(enduseStr != null) {
						enduse = formatter.parse(enduseStr);
					}
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
	    		
	    		Date today = new Date();
	    		String y_price_type = YDMASessonUtil.getUserInfo().getY_pricetype();
	    		String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
	    		
	    		// Export runs only when an end-of-use date exists and is still in the future, and
	    		// the price type is "1" to "6". Otherwise the free-information dialog opens
	    		// instead.
	    		if(enduse != null && pricetype != null && today.before(enduse)  && isPriceType(pricetype)) {
	    			
	    			if( cb_sendDome.getSelectionIndex() == 0 ) {
	    				//Mlink 엑셀 업로드 양식
	    				
	    				FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
	                    String fileSavePath = fileSelectionDialog.open();
	                    // A cancelled file dialog returns null. Return then, before the shell is
	                    // disposed, so the dialog stays open.
	                    if (fileSavePath == null)
	                        return;
	    				
	                    
	                    try {
							printExpPickupListMLink(fileSavePath, list);
							
						} catch (Exception ex) {
							ex.printStackTrace();
							MessageDialog.openError(getShell(), 
									TITLE, 
									ex.getMessage());
						}
	    				
	    			} else if( cb_sendDome.getSelectionIndex() == 1 ) {
	    				// The percent text is parsed with Integer.parseInt when PlayAuto prices
	    				// are built. An empty field must be stopped here, because the verify
	    				// listener allows empty text.
	    				if(text.getText().equals("")) {
	    					MessageDialog.openInformation(getShell(), 
	    							TITLE, 
	    							"판매가 1~99(%) 입력해야 합니다");
	    					return;
	    				}
	    				//플레이오토 - 일반 엑셀 업로드 양식
	    				FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
	                    String fileSavePath = fileSelectionDialog.open();
	                    if (fileSavePath == null)
	                        return;
	    				
	    				try {
	    					printExpPickupListPlayAuto1(fileSavePath, list);
	    					
	    				} catch (Exception ex) {
	    					ex.printStackTrace();
	    					MessageDialog.openError(getShell(), 
	    							TITLE, 
	    							ex.getMessage());
	    				}
	    			} else {
	    				if(text.getText().equals("")) {
	    					MessageDialog.openInformation(getShell(), 
	    							TITLE, 
	    							"판매가 1~99(%) 입력입력해야 합니다.");
	    					return;
	    				}
	    				//플레이오토 - 단일 엑셀 업로드 양식
	    				FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
	                    String fileSavePath = fileSelectionDialog.open();
	                    if (fileSavePath == null)
	                        return;
	    	            
	    				try {
	    					printExpPickupListPlayAuto2(fileSavePath, list);
	    					
	    				} catch (Exception ex) {
	    					ex.printStackTrace();
	    					MessageDialog.openError(getShell(), 
	    							TITLE, 
	    							ex.getMessage());
	    				}
	    			}
	    		} else {
	    			YellimFreeInfomationDialog();
	    		}
	    		// Reached after a save, a failed save and the free-information path alike, so the
	    		// dialog always closes once an export is attempted.
	    		getShell().dispose();
			}
		});
		btn_cancel = createButton(parent, CANCEL, "닫기", false);
		btn_cancel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			}
		});
		btn_excel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	/**
	 * Accepts only the literal strings "1" through "6". A null argument would throw, which is why
	 * the caller checks pricetype for null first.
	 */
	private boolean isPriceType( String priceType) {
		if( !priceType.equals("1") && !priceType.equals("2") && !priceType.equals("3") 
				&& !priceType.equals("4") && !priceType.equals("5") && !priceType.equals("6") )
			return false;
		
		return true;
	}
	private boolean isYPriceType( String priceType) {
		if( !priceType.equals("1") && !priceType.equals("2") && !priceType.equals("3") )
			return false;
		
		return true;
	}

	
	/**
	 * Configure the shell
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setMinimumSize(new Point(20, 20));
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	/**
	 * Return the initial size of the dialog
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(468, 240);
	}
	/**
	 * Finds the first declared field whose ExcelMapper columnName equals the argument and returns
	 * its value as a string. A null value gives "". "BLANK" returns "" without searching. If no
	 * field matches, the sentinel string "NOTFOUND" is returned, not null.
	 */
	public String getColumnValuesByColumnName(Object obj, String columnName) {
		if( columnName.equals("BLANK"))	return "";
		Class<?> clazz = obj.getClass();
		Field[] fields = clazz.getDeclaredFields();
		for( Field field : fields) {
			Annotation [] anns = field.getDeclaredAnnotations();
			for( Annotation ann : anns ) {
				if( !(ann instanceof ExcelMapper))	continue;
				
				ExcelMapper excelMapper = ( ExcelMapper )ann;
				if( !excelMapper.columnName().equals(columnName))	continue;
				
				try {
					field.setAccessible(true);
					Object obj_value = field.get(obj);
					return obj_value != null ? obj_value.toString() : "";
				} catch( IllegalAccessException e) {
					e.printStackTrace();
				}
			}
		}
		return "NOTFOUND";
	}

	
	/**
	 * Writes the MLink upload sheet. The header row is row 1 and data starts at row 2. Returns -1
	 * if the sheet cannot be created and 0 after writing.
	 */
	private int printExpPickupListMLink(String fileSavePath, List<ProductDomeAllItemDto> params) throws Exception {
		
		// Map keys read per column, in output order. Entry i is written to column i, and its
		// header is prod11stmst_name[i], so both arrays must stay the same length and in step.
		String[] prod11stmst ={"search"
				      ,"vender_code"
				      ,"icode"
				      ,"iname"
				      ,"keyword"
				      ,"img"
				      ,"content"
				      ,"select_option"
				      ,"price"
				      ,"islimit"            
				      ,"limit_price"         
				      ,"delivery_type"       
				      ,"delivery_amount"     
				      ,"r_delivery_amount"   
				      ,"delivery_qty"        
				      ,"isreturn"            
				      ,"itype"               
				      ,"tax"                 
				      ,"icountry"            
				      ,"cate_depth"          
				      ,"cid"                 
				      ,"categ_nm"            
				      ,"es"                  
				      ,"gosi_code"           
				      ,"gosi1"               
				      ,"gosi2"               
				      ,"gosi3"               
				      ,"gosi4"               
				      ,"gosi5"               
				      ,"gosi6"               
				      ,"gosi7"               
				      ,"gosi8"               
				      ,"gosi9"               
				      ,"gosi10"              
				      ,"gosi11"              
				      ,"gosi12"              
				      ,"gosi13"              
				      ,"gosi14"              
				      ,"gosi15"              
				      ,"gosi16"              
				      ,"gosi17"              
				      ,"gosi18"              
				      ,"gosi19"              
				      ,"gosi20"              
				      ,"gosi21"              
				      ,"gosi22"		
				      ,"status"
				      ,"maker"
				      ,"brand"
				      ,"reg_datetime"
				      ,"up_datetime"
				      ,"adult"
				      ,"cert_type"
				      ,"cert"
				      ,"cert_no"
				      ,"notice"
				      ,"price_consumer"
				      ,"text_option"
				      ,"is_overseas"
				      ,"reg_datetime"
				      ,"es_coupang"
				      ,"es_auction"
				      ,"esm_auction"
				      ,"es_gmarket"
				      ,"esm_gmarket"
				      ,"es_11st"
				      ,"es_interpark"
				      ,"es_storefarm"   
				      ,"es_wemarket"   
				      ,"es_kakao"   
				      ,"es_tmon"   
				      ,"es_ssg"   
				      ,"es_lotteon"   
				      ,"es_melchi"   
				      };
		String[] prod11stmst_name = {"도매몰코드"                 
		      ,"공급사코드"                
		      ,"상품코드"                  
		      ,"상품명"                    
		      ,"키워드"                    
		      ,"상품이미지"                 
		      ,"상품상세설명"               
		      ,"옵션"                     
		      ,"원가"                     
		      ,"가격정책\n0:자율판매,1:판매가 준수상품" 
		      ,"가격준수가"                 
		      ,"배송정책\t\n0:기본배송,1:무료배송,2:착불배송,수량별 배송" 
		      ,"배송비"                
		      ,"반품배송비"               
		      ,"묶음배송수량"              
		      ,"반품정책\n0:반품불가,1:반품가능"     
		      ,"상품구분\n0:새상품,1:중고상품"      
		      ,"과세/면세\n0:과세,1:면세"        
		      ,"원산지"                    
		      ,""                       
		      ,"도매 카테고리코드"             
		      ,"도매 카테고리 명칭"            
		      ,"이셀러스카테고리코드"          
		      ,"상품고시코드"               
		      ,"상품고시항목명1"              
		      ,"상품고시항목명2"              
		      ,"상품고시항목명3"              
		      ,"상품고시항목명4"              
		      ,"상품고시항목명5"              
		      ,"상품고시항목명6"              
		      ,"상품고시항목명7"              
		      ,"상품고시항목명8"              
		      ,"상품고시항목명9"              
		      ,"상품고시항목명10"             
		      ,"상품고시항목명11"             
		      ,"상품고시항목명12"             
		      ,"상품고시항목명13"             
		      ,"상품고시항목명14"             
		      ,"상품고시항목명15"             
		      ,"상품고시항목명16"             
		      ,"상품고시항목명17"             
		      ,"상품고시항목명18"             
		      ,"상품고시항목명19"             
		      ,"상품고시항목명20"             
		      ,"상품고시항목명21"             
		      ,"상품고시항목명22"  	                     
		      ,"판매상태"     
		      ,"제조사"     
		      ,"브랜드"     
		      ,"등록일"     
		      ,"수정일"     
		      ,"성인상품여부\n0:전체이용가,1:성인전용상품"     
		      ,"인증구분\n0:인증대상아님,1:인증대상,2:상세설명에 표기"     
		      ,"인증선택"     
		      ,"인증번호"     
		      ,"상품개별공지"     
		      ,"일반소비자 가격"     
		      ,"상품입력옵션"     
		      ,"해외직배송여부\n0:국내배송상품,1:해외직배송상품"     
		      ,"등록일자"     
		      ,"카테고리-쿠팡"    
		      ,"카테고리-옥션1"    
		      ,"카테고리-옥션2"    
		      ,"카테고리-지마켓1"    
		      ,"카테고리-지마켓2"    
		      ,"카테고리-11번가"    
		      ,"카테고리-인터파크"    
		      ,"카테고리-스마트스토어"   
		      ,"카테고리-위메프"   
		      ,"카테고리-카카오"   
		      ,"카테고리-티몬"   
		      ,"카테고리-SSG"   
		      ,"카테고리-롯데온"   
		      ,"카테고리-멸치쇼핑"  
			};
		
		
		
		XSSFWorkbook workbook = new XSSFWorkbook();
		
	    XSSFColor color_pass = new XSSFColor();
	    color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
	    
	    XSSFCellStyle cs_center = workbook.createCellStyle();
	    cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
	    cs_center.setFillForegroundColor(color_pass);
	    cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
	    cs_center.setWrapText(true);
	    XSSFSheet sheet = workbook.createSheet("도매몰상품정보수정");
		if(sheet == null) return -1;

	    XSSFCellStyle cs_wrap = workbook.createCellStyle();
	    cs_wrap.setWrapText(true);
	    
	    Row row_head2 = sheet.createRow(1);
		row_head2.setHeightInPoints(100);
		row_head2.setRowStyle(cs_center);
		
		for (int i = 0; i < prod11stmst_name.length; i++) {
			Cell colName = row_head2.createCell(i);
			colName.setCellValue(prod11stmst_name[i]);
			// Name, keyword, image, detail and option columns (indexes 3 to 7) get wider columns
			// for their long text.
			if( i == 3 || i == 4 || i == 5 || i == 6 || i == 7 ) {
				sheet.setColumnWidth(i, 8000);	
			} else {
				sheet.setColumnWidth(i, 3000);	
			}
		}
		
		
		// 4. 상문 정보를 기록
		
		int rowIdx = 2;
		for( ProductDomeAllItemDto dto : params ) {
			Row row = sheet.createRow(rowIdx);
			Cell colValue = null;
			
			ObjectMapper oMapper = new ObjectMapper();
			// With cleansing on, the DTO in the caller's list is renamed in place, so the
			// shortened name stays after the export.
			if(btn_iname_cleansing.getSelection()) {
				dto.setIname(setProduct_name(dto.getIname(), dto.getDome_code()));
			}
			
			// Keys are the DTO's Jackson property names. A column with a null or missing value is
			// written as ""; vender_code looks at dome_code instead.
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			
			String json = oMapper.writeValueAsString(map);
			
			int idx = 0;
			String cellValue = "";
			for (String columnName : prod11stmst) {
				colValue = row.createCell(idx++);
				// vender_code is filled from dome_code, not from a field of its own.
				if(columnName.equals("vender_code")) cellValue = map.get("dome_code") == null ? "" : map.get("dome_code").toString();
				else if(map.get(columnName) == null) cellValue = ""; 
				else if(columnName.equals("icode")) cellValue = setDome_icode(map.get("dome_code").toString(), map.get("icode").toString());
				else if(columnName.equals("select_option")) 
					cellValue = map.get("select_option").toString().equals("") ? "" : setSelectOption(map.get("select_option").toString());
				else if(columnName.equals("categ_nm")) cellValue = map.get("pa_gmarket").toString().equals("") ? 
						map.get("categ_nm").toString() : map.get("pa_gmarket").toString();
				else if(columnName.equals("img")) {
					// .webp image URLs are rewritten to .gif. For dome 17, a URL without "https"
					// gets "https:" in front.
					cellValue = map.get("img").toString().contains(".webp") ? map.get("img").toString().replace(".webp", ".gif") 
							:map.get("img").toString();
					if(map.get("dome_code").equals("17") && !(map.get("img").toString().contains("https")))
						cellValue = "https:"+cellValue;
				}
				else
					cellValue = map.get(columnName).toString();
				colValue.setCellValue(cellValue);
			}
			
				
			rowIdx++;
		}
		
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);

	    workbook.write(fileOut);
	    fileOut.close();
		
		
        
	    boolean retVal = MessageDialog.openQuestion(getShell(), 
        		TITLE, 
        		"상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
        
		if( retVal) {
			
			Desktop.getDesktop().edit( new File(fileSavePath));
		}
    	
		return 0;
	}
	
	/**
	 * Writes the PlayAuto general sheet. The header is row 0 and data starts at row 1. Column
	 * positions follow prod11stmst and prod11stmst_name index by index, and "BLANK" columns are
	 * left empty.
	 */
	private int printExpPickupListPlayAuto1(String fileSavePath, List<ProductDomeAllItemDto> params) throws Exception {
		
		String[] prod11stmst ={"icode"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"iname"
				      ,"qty"
				      ,"sale_price"
				      ,"price1"
				      ,"price"      
				      ,"price3"        
				      ,"option"            
				      ,"select_option"         
				      ,"BLANK"       
				      ,"BLANK"     
				      ,"select_option1"   
				      ,"BLANK"        
				      ,"BLANK"            
				      ,"BLANK"               
				      ,"select_option2"            
				      ,"BLANK"          
				      ,"text_option"                 
				      ,"BLANK"            
				      ,"text_option1"               
				      ,"text_option2"                  
				      ,"BLANK"                
				      ,"BLANK"                  
				      ,"text_option3"               
				      ,"origin"                  
				      ,"BLANK"                     
				      ,"tax"                    
				      ,"delivery_type"     
				      ,"delivery_amount"	
				      ,"img"
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"content"   
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"maker"
				      ,"maker"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"keyword"
				      ,"cert_type"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
					  ,"gosi_code"           
				      ,"gosi1"               
				      ,"gosi2"               
				      ,"gosi3"               
				      ,"gosi4"               
				      ,"gosi5"               
				      ,"gosi6"               
				      ,"gosi7"               
				      ,"gosi8"               
				      ,"gosi9"               
				      ,"gosi10"              
				      ,"gosi11"              
				      ,"gosi12"              
				      ,"gosi13"              
				      ,"gosi14"              
				      ,"gosi15"              
				      ,"gosi16"              
				      ,"gosi17"              
				      ,"gosi18"              
				      ,"gosi19"              
				      ,"gosi20"              
				      ,"gosi21"              
				      ,"gosi22"              
				      ,"gosi23"              
				      ,"gosi24"                     
				      };
		String[] prod11stmst_name = {"판매자관리코드"                 
				      ,"카테고리코드"                  
				      ,"쇼핑몰(계정)"                   
				      ,"템플릿코드"                    
				      ,"온라인 상품명"                  
				      ,"판매수량"                     
				      ,"판매가"                      
				      ,"공급가"                  
				      ,"원가" 
				      ,"시중가" 
				      ,"옵션조합"            
				      ,"옵션"                
				      ,"SKU"             
				      ,"배송처코드"            
				      ,"옵션 추가금액"    
				      ,"옵션 판매수량"        
				      ,"출고수량"               
				      ,"옵션 무게(kg)"            
				      ,"옵션 상태"        
				      ,"입력형 옵션"      	
				      ,"추가구매 옵션"              
				      ,"추가구매 옵션 SKU"        
				      ,"추가구매 옵션 추가금액"          
				      ,"추가구매 옵션 판매수량"       
				      ,"추가구매 옵션 출고수량"       
				      ,"추가구매 옵션 무게(kg)"         
				      ,"추가구매 옵션 상태"      
				      ,"원산지" 
				      ,"복수원산지 여부"         
				      ,"과세여부" 
				      ,"배송방법"      
				      ,"배송비" 
				      ,"기본이미지" 
				      ,"추가이미지1" 
				      ,"추가이미지2" 
				      ,"추가이미지3" 
				      ,"추가이미지4"        
				      ,"추가이미지5" 
				      ,"추가이미지6" 
				      ,"추가이미지7" 
				      ,"추가이미지8" 
				      ,"추가이미지9" 
				      ,"상세설명"  
				      ,"상품명 머리말/꼬리말 템플릿코드" 
				      ,"머리말/꼬리말 템플릿코드" 
				      ,"모델명"              
				      ,"브랜드"               
				      ,"제조사"           
				      ,"미성년자 구매" 
				      ,"UPC/EAN코드"              
				      ,"ISBN코드"             
				      ,"바코드"                 
				      ,"키워드"                 
				      ,"인증유형"                
				      ,"인증정보"           
				      ,"HS코드"            
				      ,"사은품"            
				      ,"해외배송 여부"         
				      ,"무게"               
				      ,"제조일자"            
				      ,"유효일자"            
				      ,"상품분류코드"          
				      ,"상품정보제공고시 1"            
				      ,"상품정보제공고시 2"         
				      ,"상품정보제공고시 3"	   
				      ,"상품정보제공고시 4"		    
				      ,"상품정보제공고시 5"			
				      ,"상품정보제공고시 6"     
				      ,"상품정보제공고시 7"          
				      ,"상품정보제공고시 8"    
				      ,"상품정보제공고시 9"             
				      ,"상품정보제공고시 10"              
				      ,"상품정보제공고시 11"              
				      ,"상품정보제공고시 12"             
				      ,"상품정보제공고시 13"             
				      ,"상품정보제공고시 14"               
				      ,"상품정보제공고시 15"    
				      ,"상품정보제공고시 16"    
				      ,"상품정보제공고시 17"    
				      ,"상품정보제공고시 18"    
				      ,"상품정보제공고시 19"    
				      ,"상품정보제공고시 20"    
				      ,"상품정보제공고시 21"    
				      ,"상품정보제공고시 22"    
				      ,"상품정보제공고시 23"    
				      ,"상품정보제공고시 24"    
				      };
		
		
		
		XSSFWorkbook workbook = new XSSFWorkbook();
		
	    XSSFColor color_pass = new XSSFColor();
	    color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
	    
	    XSSFCellStyle cs_center = workbook.createCellStyle();
	    cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
	    cs_center.setFillForegroundColor(color_pass);
	    cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
	    cs_center.setWrapText(true);
	    XSSFSheet sheet = workbook.createSheet("일반_업로드 양식");
		if(sheet == null) return -1;

	    XSSFCellStyle cs_wrap = workbook.createCellStyle();
	    cs_wrap.setWrapText(true);
	    
	    Row row_head2 = sheet.createRow(0);
		row_head2.setHeightInPoints(100);
		row_head2.setRowStyle(cs_center);
		
		for (int i = 0; i < prod11stmst_name.length; i++) {
			Cell colName = row_head2.createCell(i);
			colName.setCellValue(prod11stmst_name[i]);
			// Wide columns for the product name, options, detail and notice fields. Columns 32 to
			// 41, the image columns, get a medium width.
			if( i == 4 || i == 11 || i == 42 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65 ) {
				sheet.setColumnWidth(i, 8000);	
			} else if( i == 32 || i == 33 || i == 34 || i == 35 || i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
				sheet.setColumnWidth(i, 6000);	
			} else {
				sheet.setColumnWidth(i, 4000);	
			}
		}
		
		
		// 4. 상문 정보를 기록
		
		int rowIdx = 1;
		for( ProductDomeAllItemDto dto : params ) {
			Row row = sheet.createRow(rowIdx);
			Cell colValue = null;
			
			ObjectMapper oMapper = new ObjectMapper();
			if(btn_iname_cleansing.getSelection()) {
				dto.setIname(setProduct_name(dto.getIname(), dto.getDome_code()));
			}
			
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			int idx = 0;
			String cellValue = "";
			for (String columnName : prod11stmst) {
				colValue = row.createCell(idx++);
				// This default value is replaced by the switch below for any column that has a
				// rule of its own.
				if(map.get(columnName) == null) cellValue = "";
				else cellValue = map.get(columnName).toString();
				
				switch( columnName ) {
				case "icode" : cellValue = setDome_icode(map.get("dome_code").toString(), map.get("icode").toString());
					break;
				case "select_option" : cellValue = map.get("select_option").toString().equals("") ? "" 
								: setSelectOption2(map.get("select_option").toString());
					break;
				case "select_option1" : cellValue = map.get("select_option").toString().equals("") ? "" 
						: setSelectOption2_price(map.get("select_option").toString(), map.get("price").toString());
					break;
				// Sale price is cost × (1 + percent/100), rounded to the nearest 10. For example,
				// 10000 at 10% gives 11000, and 12345 at 7% gives 13209.15, then 1320.915, rounded
				// to 1321, so 13210.
				case "sale_price" : cellValue = String.valueOf((Math.round((((Integer.parseInt(map.get("price").toString()))*(1+(Integer.parseInt(text.getText())*0.01)))/10.0))*10));
					break;
				// Add-on purchase option columns are filled only when the checkbox is on and
				// text_option is non-empty. Otherwise they are written as "".
				case "text_option" : cellValue = !btn_textOption_check.getSelection() ? "" 
							: map.get("text_option").toString().equals("") ? "" 
									: setTextOption(map.get("text_option").toString());
					break;
				case "text_option1" : cellValue = !btn_textOption_check.getSelection() ? "" 
						: map.get("text_option").toString().equals("") ? "" 
								: setTextOption(map.get("text_option").toString(), "price");
					break;
				case "text_option2" : cellValue = !btn_textOption_check.getSelection() ? "" 
						: map.get("text_option").toString().equals("") ? "" 
								: setTextOption(map.get("text_option").toString(), "qty");
					break;
				case "text_option3" : cellValue = !btn_textOption_check.getSelection() ? "" 
						: map.get("text_option").toString().equals("") ? "" 
								: setTextOption(map.get("text_option").toString(), "status");
					break;
				case "content" : 
					// For dome 18, the content starts 5 characters after the first "</p>", which
					// drops the tag and one more character.
					cellValue = map.get("dome_code").equals("18") ? map.get("content").toString().substring(map.get("content").toString().indexOf("</p>")+5) : map.get("content").toString();
					break;
				// Status "0" is written as stock 999, and any other status as 0.
				case "qty" : cellValue = map.get("status").equals("0") ? "999" : "0";
					break;
				// Unlike the MLink sheet, "https:" is always added for dome 17 here, without
				// checking the URL.
				case "img" : cellValue = map.get("dome_code").equals("17") ? "https:" + map.get("img").toString() 
						: map.get("img").toString();
					break;
				// Cert type "0" is written as "2" and "2" as "3". Other values pass through
				// unchanged.
				case "cert_type" : cellValue = map.get("cert_type").equals("0") ? "2"
						: map.get("cert_type").equals("2") ? "3" : map.get("cert_type").toString();
					break;
				case "tax" : cellValue =  map.get("tax").equals("0") ? "과세" : "면세"; 
					break;
				case "origin" : cellValue = "기타=직접입력";
					break;
				// "옵션없음" when there is no select option, "조합형" otherwise.
				case "option" : cellValue = map.get("select_option").toString().equals("") ? "옵션없음" : "조합형";
					break;
				case "delivery_type" : cellValue = selectDeliveryType(map.get("delivery_type").toString());
					
				}
				colValue.setCellValue(cellValue);
			}
			
				
			rowIdx++;
		}
		
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);

	    workbook.write(fileOut);
	    fileOut.close();
		
		
        
	    boolean retVal = MessageDialog.openQuestion(getShell(), 
        		TITLE, 
        		"상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
        
		if( retVal) {
			
			Desktop.getDesktop().edit( new File(fileSavePath));
		}
    	
		return 0;
	}
	/**
	 * Same as the PlayAuto general export, but a "프로모션용 상품명" column is added at index 5, which
	 * shifts every later column right by one. The width indexes below are not shifted.
	 */
	private int printExpPickupListPlayAuto2(String fileSavePath, List<ProductDomeAllItemDto> params) throws Exception {
		
		String[] prod11stmst ={"icode"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"iname"
				      ,"BLANK"
				      ,"qty"
				      ,"sale_price"
				      ,"price1"
				      ,"price"      
				      ,"price3"        
				      ,"option"            
				      ,"select_option"         
				      ,"BLANK"       
				      ,"BLANK"     
				      ,"select_option1"   
				      ,"BLANK"        
				      ,"BLANK"            
				      ,"BLANK"               
				      ,"select_option2"            
				      ,"BLANK"          
				      ,"text_option"                 
				      ,"BLANK"            
				      ,"text_option1"               
				      ,"text_option2"                  
				      ,"BLANK"                
				      ,"BLANK"                  
				      ,"text_option3"               
				      ,"origin"                  
				      ,"BLANK"                     
				      ,"tax"                    
				      ,"delivery_type"     
				      ,"delivery_amount"	
				      ,"img"
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"BLANK"  
				      ,"content"   
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"maker"
				      ,"maker"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"keyword"
				      ,"cert_type"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
				      ,"BLANK"
					  ,"gosi_code"           
				      ,"gosi1"               
				      ,"gosi2"               
				      ,"gosi3"               
				      ,"gosi4"               
				      ,"gosi5"               
				      ,"gosi6"               
				      ,"gosi7"               
				      ,"gosi8"               
				      ,"gosi9"               
				      ,"gosi10"              
				      ,"gosi11"              
				      ,"gosi12"              
				      ,"gosi13"              
				      ,"gosi14"              
				      ,"gosi15"              
				      ,"gosi16"              
				      ,"gosi17"              
				      ,"gosi18"              
				      ,"gosi19"              
				      ,"gosi20"              
				      ,"gosi21"              
				      ,"gosi22"              
				      ,"gosi23"              
				      ,"gosi24"                     
				      };
		String[] prod11stmst_name = {"판매자관리코드"                 
				      ,"카테고리코드"                  
				      ,"쇼핑몰(계정)"                   
				      ,"템플릿코드"                    
				      ,"온라인 상품명"                  
				      ,"프로모션용 상품명"                  
				      ,"판매수량"                     
				      ,"판매가"                      
				      ,"공급가"                  
				      ,"원가" 
				      ,"시중가" 
				      ,"옵션조합"            
				      ,"옵션"                
				      ,"SKU"             
				      ,"배송처코드"            
				      ,"옵션 추가금액"    
				      ,"옵션 판매수량"   	
				      ,"옵션 무게(kg)"        	
				      ,"출고수량"               
				      ,"옵션 상태"        
				      ,"입력형 옵션"      	
				      ,"추가구매 옵션"              
				      ,"추가구매 옵션 SKU"        
				      ,"추가구매 옵션 추가금액"          
				      ,"추가구매 옵션 판매수량"       
				      ,"추가구매 옵션 출고수량"       
				      ,"추가구매 옵션 무게(kg)"         
				      ,"추가구매 옵션 상태"      
				      ,"원산지" 
				      ,"복수원산지 여부"         
				      ,"과세여부" 
				      ,"배송방법"      
				      ,"배송비" 
				      ,"기본이미지" 
				      ,"추가이미지1" 
				      ,"추가이미지2" 
				      ,"추가이미지3" 
				      ,"추가이미지4"        
				      ,"추가이미지5" 
				      ,"추가이미지6" 
				      ,"추가이미지7" 
				      ,"추가이미지8" 
				      ,"추가이미지9" 
				      ,"상세설명"  
				      ,"상품명 머리말/꼬리말 템플릿코드" 
				      ,"머리말/꼬리말 템플릿코드" 
				      ,"모델명"              
				      ,"브랜드"               
				      ,"제조사"           
				      ,"미성년자 구매" 
				      ,"UPC/EAN코드"              
				      ,"ISBN코드"             
				      ,"바코드"                 
				      ,"키워드"                 
				      ,"인증유형"                
				      ,"인증정보"           
				      ,"HS코드"            
				      ,"사은품"            
				      ,"해외배송 여부"         
				      ,"무게"               
				      ,"제조일자"            
				      ,"유효일자"            
				      ,"상품분류코드"          
				      ,"상품정보제공고시 1"            
				      ,"상품정보제공고시 2"         
				      ,"상품정보제공고시 3"	   
				      ,"상품정보제공고시 4"		    
				      ,"상품정보제공고시 5"			
				      ,"상품정보제공고시 6"     
				      ,"상품정보제공고시 7"          
				      ,"상품정보제공고시 8"    
				      ,"상품정보제공고시 9"             
				      ,"상품정보제공고시 10"              
				      ,"상품정보제공고시 11"              
				      ,"상품정보제공고시 12"             
				      ,"상품정보제공고시 13"             
				      ,"상품정보제공고시 14"               
				      ,"상품정보제공고시 15"    
				      ,"상품정보제공고시 16"    
				      ,"상품정보제공고시 17"    
				      ,"상품정보제공고시 18"    
				      ,"상품정보제공고시 19"    
				      ,"상품정보제공고시 20"    
				      ,"상품정보제공고시 21"    
				      ,"상품정보제공고시 22"    
				      ,"상품정보제공고시 23"    
				      ,"상품정보제공고시 24"    
				      };
		
		
		
		XSSFWorkbook workbook = new XSSFWorkbook();
		
	    XSSFColor color_pass = new XSSFColor();
	    color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());
	    
	    XSSFCellStyle cs_center = workbook.createCellStyle();
	    cs_center.setAlignment(XSSFCellStyle.ALIGN_CENTER);
	    cs_center.setFillForegroundColor(color_pass);
	    cs_center.setFillPattern(XSSFCellStyle.SOLID_FOREGROUND);
	    cs_center.setWrapText(true);
	    XSSFSheet sheet = workbook.createSheet("일반_업로드 양식");
		if(sheet == null) return -1;

	    XSSFCellStyle cs_wrap = workbook.createCellStyle();
	    cs_wrap.setWrapText(true);
	    
	    Row row_head2 = sheet.createRow(0);
		row_head2.setHeightInPoints(100);
		row_head2.setRowStyle(cs_center);
		
		for (int i = 0; i < prod11stmst_name.length; i++) {
			Cell colName = row_head2.createCell(i);
			colName.setCellValue(prod11stmst_name[i]);
			if( i == 4 || i == 11 || i == 42 || i == 61 || i == 62 || i == 63 || i == 64 || i == 65 ) {
				sheet.setColumnWidth(i, 8000);	
			} else if( i == 32 || i == 33 || i == 34 || i == 35 || i == 36 || i == 37 || i == 38 || i == 39 || i == 40 || i == 41) {
				sheet.setColumnWidth(i, 6000);	
			} else {
				sheet.setColumnWidth(i, 4000);	
			}
		}
		
		
		// 4. 상문 정보를 기록
		
		int rowIdx = 1;
		for( ProductDomeAllItemDto dto : params ) {
			Row row = sheet.createRow(rowIdx);
			Cell colValue = null;
			
			ObjectMapper oMapper = new ObjectMapper();
			if(btn_iname_cleansing.getSelection()) {
				dto.setIname(setProduct_name(dto.getIname(), dto.getDome_code()));
			}
			
			Map<String, Object> map = oMapper.convertValue(dto, Map.class);
			int idx = 0;
			String cellValue = "";
			for (String columnName : prod11stmst) {
				colValue = row.createCell(idx++);
				if(map.get(columnName) == null) cellValue = "";
				else cellValue = map.get(columnName).toString();
				
				switch( columnName ) {
				case "icode" : cellValue = setDome_icode(map.get("dome_code").toString(), map.get("icode").toString());
					break;
				case "select_option" : cellValue = map.get("select_option").toString().equals("") ? "" 
								: setSelectOption2(map.get("select_option").toString());
					break;
				case "select_option1" : cellValue = map.get("select_option").toString().equals("") ? "" 
						: setSelectOption2_price(map.get("select_option").toString(), map.get("price").toString());
					break;
				case "sale_price" : cellValue = String.valueOf((Math.round((((Integer.parseInt(map.get("price").toString()))*(1+(Integer.parseInt(text.getText())*0.01)))/10.0))*10));
					break;
				case "text_option" : cellValue = !btn_textOption_check.getSelection() ? "" 
							: map.get("text_option").toString().equals("") ? "" 
									: setTextOption(map.get("text_option").toString());
					break;
				case "text_option1" : cellValue = !btn_textOption_check.getSelection() ? "" 
						: map.get("text_option").toString().equals("") ? "" 
								: setTextOption(map.get("text_option").toString(), "price");
					break;
				case "text_option2" : cellValue = !btn_textOption_check.getSelection() ? "" 
						: map.get("text_option").toString().equals("") ? "" 
								: setTextOption(map.get("text_option").toString(), "qty");
					break;
				case "text_option3" : cellValue = !btn_textOption_check.getSelection() ? "" 
						: map.get("text_option").toString().equals("") ? "" 
								: setTextOption(map.get("text_option").toString(), "status");
					break;
				case "content" : 
					cellValue = map.get("dome_code").equals("18") ? map.get("content").toString().substring(map.get("content").toString().indexOf("</p>")+5) : map.get("content").toString();
					break;
				case "qty" : cellValue = map.get("status").equals("0") ? "999" : "0";
					break;
				case "img" : cellValue = map.get("dome_code").equals("17") ? "https:" + map.get("img").toString() 
						: map.get("img").toString();
					break;
				case "cert_type" : cellValue = map.get("cert_type").equals("0") ? "2"
						: map.get("cert_type").equals("2") ? "3" : map.get("cert_type").toString();
					break;
				case "tax" : cellValue =  map.get("tax").equals("0") ? "과세" : "면세"; 
					break;
				case "origin" : cellValue = "기타=직접입력";
					break;
				case "option" : cellValue = map.get("select_option").toString().equals("") ? "옵션없음" : "조합형";
					break;
				case "delivery_type" : cellValue = selectDeliveryType(map.get("delivery_type").toString());
					
				}
				colValue.setCellValue(cellValue);
			}
			
				
			rowIdx++;
		}
		
		FileOutputStream fileOut = new FileOutputStream(fileSavePath);

	    workbook.write(fileOut);
	    fileOut.close();
		
		
        
	    boolean retVal = MessageDialog.openQuestion(getShell(), 
        		TITLE, 
        		"상품 수신 정보를 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
        
		if( retVal) {
			
			Desktop.getDesktop().edit( new File(fileSavePath));
		}
    	
		return 0;
	}

	// 옵션 정리 010=단팥죽150G=8800=8800=Y=0,003=매콤장조림150G=9900=9900=Y=0,005=버섯불고기150G=9900=9900=Y=0,006=두부강정150G=9900=9900=Y=0
	private String setSelectOption(String input) {
		StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        
        String select_option = "";
        if(input.contains("[품절]")) {
        	String[] opt = input.split("\n");
        	
        	sb.append( opt[0] + "\n");
        	
        	for( int i=1; i<opt.length;i++ ) {
        		if( opt[i].contains("[품절]")) {
        			select_option = opt[i].replace("[", "(").replace("]", ")").replaceAll("\\s+\\(", "(").replaceAll("\\)\\s+", ")");
        			sb.append( select_option + "\n");
        		} else {
        			sb.append( opt[i] + "\n");
        		}
        	}
        	input = sb.toString();
        }
        
        String[] options = input.split("\n");
        // Only line 1 is checked, so this decision applies to every option line. There must be at
        // least two lines, with three fields on line 1.
        if(options[1].split("=")[2].equals("")) {
        	sb2.append(options[0].trim()).append("\n");
            for (int i = 1; i < options.length; i++) {
            	// 세 번째 '=' 발견
            	int thirdEqualPos = options[i].indexOf("=", options[i].indexOf("=",options[i].indexOf("=")+1)+1);

            	sb2.append(options[i].substring(0, thirdEqualPos) + options[i].substring(thirdEqualPos+1) ).append("\n");
            }
            return sb2.toString();
        }

        return input;
    }
	
	/**
	 * Keeps the header and, for each option whose field 5 is not "9999" and whose field 6 contains
	 * "0", writes the first non-empty of fields 2, 1 or 0 that does not contain "품절", together
	 * with the fields before it. Every line needs at least seven fields.
	 */
	private String setSelectOption2(String input) {
		StringBuilder sb = new StringBuilder();
        String[] options = input.split("\n");
        sb.append(options[0].trim()).append("\n");
        for (int i = 1; i < options.length; i++) {
            
        	if(!(options[i].split("=")[2].equals("")) && !(options[i].split("=")[2].contains("품절")) 
        			&& !(options[i].split("=")[5].equals("9999")) && (options[i].split("=")[6].contains("0")) ) {
            	sb.append(options[i].split("=")[0] + "=" + options[i].split("=")[1] + "=" + options[i].split("=")[2]).append("\n");
            } else if(!(options[i].split("=")[1].equals("")) && !(options[i].split("=")[1].contains("품절")) 
            		&& !(options[i].split("=")[5].equals("9999")) && (options[i].split("=")[6].contains("0")) ) {
            	sb.append(options[i].split("=")[0] + "=" + options[i].split("=")[1]).append("\n");
            } else if(!(options[i].split("=")[0].equals("")) && !(options[i].split("=")[0].contains("품절"))
            		&& !(options[i].split("=")[5].equals("9999")) && (options[i].split("=")[6].contains("0")) ) {
            	sb.append(options[i].split("=")[0].trim()).append("\n");
            }
        }
        return sb.toString();
    }
	/**
	 * One line per kept option, using the same 9999/0 filter as setSelectOption2 so the lines stay
	 * aligned with it. The value is the option price (field 3) minus the base price, marked up by
	 * the percent and rounded to 10. For example, 1000 at 10% gives 1100, and an option equal to
	 * the base price gives 0.
	 */
	private String setSelectOption2_price(String input, String price) {
		StringBuilder sb = new StringBuilder();
        String[] options = input.split("\n");
        for (int i = 1; i < options.length; i++) {
			if (!(options[i].split("=")[5].equals("9999")) && (options[i].split("=")[6].contains("0"))) {
				if(!options[i].split("=")[3].equals(price)) {
					int additionalPrice = (Integer.parseInt(options[i].split("=")[3]) - Integer.parseInt(price));
					
					sb.append(String.valueOf((Math.round((additionalPrice * (1+(Integer.parseInt(text.getText())*0.01)))/10)*10) + "\n"));
				}else sb.append("0\n");
				
			}
		}
        
        return sb.toString();
    }
	
	/**
	 * Prefixes the item code for dome codes 11, 17, 18 and 34. Every other code, listed or not,
	 * gives "".
	 */
	private String setDome_icode(String dome_code, String icode) {
		String value = "";
		switch(dome_code) {
		case "11" : value = "OM"+icode;
			break;
		case "12" : value = "";
			break;
		case "13" : value = "";
			break;
		case "14" : value = "";
			break;
		case "15" : value = "";
			break;
		case "16" : value = "";
			break;
		case "17" : value = "RM"+icode;
			break;
		case "18" : value = "DMT"+icode;
			break;
		case "19" : value = "";
			break;
		case "20" : value = "";
			break;
		case "21" : value = "";
			break;
		case "34" : value = "CBW"+icode;
			break;
		}
		
		return value;
	}
	
	/**
	 * Only for dome code 11 is the name cut before its first '-' and trimmed. For example, "Tea -
	 * 20 bags" becomes "Tea". A null name returns null.
	 */
	public String setProduct_name(String input, String dome_code) {
		if (input == null) return null;
		
		if(input.contains("-") && dome_code.equals("11")) {
			// 첫 번째로 등장하는 "-" 위치를 찾음
	        int hyphenIndex = input.indexOf('-');
	        return input.substring(0, hyphenIndex).trim(); // 첫 번째 단어 추출
		}
		
        return input;
    }
	
	/**
	 * Codes "0", "3" and any unknown code all map to prepaid. "1" maps to free and "2" to cash on
	 * delivery.
	 */
	public String selectDeliveryType(String type) {
		String value = "";
		switch(type) {
		case "0" : value = "선결제";
			break;
		case "1" : value = "무료";
			break;
		case "2" : value = "착불";
			break;
		case "3" : value = "선결제";
			break;
		default : value = "선결제";
		}
		return value;
	}
	
	// 추가 구매 옵션
	private String setTextOption(String value) {
		StringBuffer addOption = new StringBuffer();
		
		String[] text_Option = value.split("\n");
		
		int optionSize = text_Option[1].split("=").length;
		
		for(int i=0; i<text_Option.length-2; i++) {
			String[] text_OptionValue = text_Option[i+2].split("=");
			
			if(optionSize == 1) {
				addOption.append(text_Option[0] + "=" + text_OptionValue[0] + "\n");
			} else {
				addOption.append(text_Option[0] + "=" + text_OptionValue[0] + "_" + text_OptionValue[1] + "\n");
			}
			
		}
		return addOption.toString();
	}
	
	/**
	 * Gives one line per item from line 2 onward, so the lines match those of
	 * setTextOption(value). For "qty", field 5 is used and "9999" becomes 0. For "price", field 3
	 * is marked up by the percent and rounded to 10. For "status", field 6 equal to "0" gives Y
	 * and anything else gives N.
	 */
	private String setTextOption(String value, String kind) {
		String[] text_Option = value.split("\n");
		StringBuffer returnValue = new StringBuffer(); 
		switch(kind) {
		case "qty" : 
			for(int i=0; i<text_Option.length-2; i++) {
				String qty = text_Option[i+2].split("=")[5].equals("9999") ? "0" : text_Option[i+2].split("=")[5];
				returnValue.append(qty + "\n");
			}
			break;
		case "price" : 
			for(int i=0; i<text_Option.length-2; i++) {
				// Same rounding as the sale price. For example, 5000 at 20% gives 6000.
				returnValue.append(String.valueOf((Math.round(((Integer.parseInt(text_Option[i+2].split("=")[3]))*(1+(Integer.parseInt(text.getText())*0.01)))/10)*10)) + "\n");
			}
			break;
		case "status" : 
			for(int i=0; i<text_Option.length-2; i++) {
				String status = text_Option[i+2].split("=")[6].equals("0") ? "Y" : "N";
				returnValue.append(status + "\n");
			}
		}
		
		return returnValue.toString();
	}
	
	protected void YellimFreeInfomationDialog() {
		YellimFreeInfomationDialog d = new YellimFreeInfomationDialog(this.getShell());
        d.open();
	}
	
}
