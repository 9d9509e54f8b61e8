package com.qualevex.mlink.yellim.ui;

import com.qualevex.mlink.yellim.controls.CustomCombo;
import com.qualevex.mlink.yellim.util.PreferencesMallUtil;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog that asks which shopping site to add settings for, then opens that site's own settings
 * dialog as a child of this dialog's shell before closing itself.
 */
public class PreferencesMallSelectDialog extends CommandDialog {

	public static String TITLE = "사이트 선택";
	private PreferencesMallUtil _util = new PreferencesMallUtil();

	private PreferencesMallDialog _parent;
	private CustomCombo ccb_site;
	private boolean _mallFlag;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 * @param mallFlag
	 */
	public PreferencesMallSelectDialog(Shell parentShell, PreferencesMallDialog parent, boolean mallFlag) {
		super(parentShell);
		_parent = parent;
		_mallFlag = mallFlag;
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite_label = new Composite(container, SWT.NONE);
		composite_label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_label.setLayout(new GridLayout(1, false));

		Label lb1 = new Label(composite_label, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("● 환경설정을 추가하실 쇼핑몰을 선택하여 주시길 바랍니다.");

		Label lb2 = new Label(composite_label, SWT.NONE);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb2.setText("● 추가하시는 쇼핑몰은 현재 거래 지원중인 쇼핑몰만 가능합니다.");

		Composite composite_combo = new Composite(container, SWT.NONE);
		composite_combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_combo.setLayout(new GridLayout(1, false));

		// The combo is READ_ONLY, so the user can only pick from the item list.
		Combo cb_site = new Combo(composite_combo, SWT.NONE | SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		ccb_site = new CustomCombo(cb_site);
		// _mallFlag is passed straight to the utility that builds the site list, so it decides
		// which site codes can reach okPressed().
		ccb_site.setDataSource(_util.getShoppingSiteComboItems(_mallFlag));

		return container;
	}

	@Override
	protected void okPressed() {
		try {

			// Dispatch is on the selected item's code string, so each case must match the code
			// supplied by the combo data source exactly. If nothing is selected and
			// getSelectionItem() or getCode() throws, the catch below swallows it and this dialog
			// stays open without running the refresh.
			switch (ccb_site.getSelectionItem().getCode()) {
			case "shop0203":

				// Dialogs built with _parent get a reference back to the settings list. The other
				// cases (LotteOn, KakaoStore, Toss, Alwayz, Coupang, 11st, SelfMall, Tmon,
				// InterPark, Naver, Auction, Gmarket, Melchi, Cafe24, Wemarket) take only the
				// shell, so they never receive it.
				PreferencesMallDomeChanggoDialog domechanggoDialog = 
						new PreferencesMallDomeChanggoDialog(getShell(), _parent, null, ccb_site.getSelectionItem());
				// open() runs before the switch ends, so whatever the child dialog does happens
				// while this dialog's shell is still open. super.okPressed() after the switch
				// closes this dialog only afterwards.
				domechanggoDialog.open();

				break;
			case "shop0283":
				PreferencesMallDomesinDialog domesinDialog = 
						new PreferencesMallDomesinDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				domesinDialog.open();
				
				break;
			case "shop0286":
				PreferencesMallFunNDialog funNDialog =
						new PreferencesMallFunNDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				funNDialog.open();
				
				break;				

			case "shop0319":
				PreferencesMallDomeggookDialog domeggookDialog = 
						new PreferencesMallDomeggookDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				domeggookDialog.open();
				
				break;
			case "shop0372":

				PreferencesMallLotteOnDialog lotteOnDialog = 
						new PreferencesMallLotteOnDialog(getShell(), null, ccb_site.getSelectionItem());
				lotteOnDialog.open();

				break;
			case "shop0316":

				PreferencesMallTobizonDialog tobizonDialog 
					= new PreferencesMallTobizonDialog(getShell(), _parent, null, ccb_site.getSelectionItem());
				tobizonDialog.open();

				break;
			case "shop0273":
				
				PreferencesMallKakaoStoreDialog kakaoStoreDialog = 
						new PreferencesMallKakaoStoreDialog(getShell(), null, ccb_site.getSelectionItem());
				kakaoStoreDialog.open();
				break;
			case "shop9982":

				PreferencesMallTossShoppingDialog tossShoppingDialog = 
						new PreferencesMallTossShoppingDialog(getShell(), null, ccb_site.getSelectionItem());
				tossShoppingDialog.open();

				break;

			case "shop9984":
				PreferenceMallsAlwayzDialog alwayzDialog = new PreferenceMallsAlwayzDialog(getShell(), null, ccb_site.getSelectionItem());
				
				alwayzDialog.open();
				
				break;
			
			case "shop9985":
				
				PreferencesMallDomemartDialog domeMartDialog
					=new PreferencesMallDomemartDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				domeMartDialog.open();
				
				break;
				
			case "shop9986":
				
				PreferencesMallRoomNofficeDialog roomNOfficeDialog = 
						new PreferencesMallRoomNofficeDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				roomNOfficeDialog.open();
				
				break;
			case "shop9987":
				
				PreferencesMallOnnmeDialog onnMeDialog = 
						new PreferencesMallOnnmeDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				onnMeDialog.open();
				
				break;		
			case "shop9988":
				
				PreferencesMallGaglobalDialog gaGlobalDialog = 
						new PreferencesMallGaglobalDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				gaGlobalDialog.open();
				
				break;	
			case "shop9989":
				PreferencesMallSellerfriendDialog sellerFriendDialog = 
						new PreferencesMallSellerfriendDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				sellerFriendDialog.open();
				
				break;
				
			case "shop9990":
				PreferencesMallFeelwooDialog feelwooDialog
				= new PreferencesMallFeelwooDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				feelwooDialog.open();
				
				break;
			case "shop9991":
				PreferencesMallDomeAtozDialog domeAtozDialog = 
						new PreferencesMallDomeAtozDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				domeAtozDialog.open();
				
				break;
			case "shop9992":
				PreferencesMallWTradingDialog wTradingDialog = 
						new PreferencesMallWTradingDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				wTradingDialog.open();
				
				break;
			case "shop9994":
				PreferencesMall3MRODialog threeMRODialog = 
						new PreferencesMall3MRODialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				threeMRODialog.open();
				
				break;
			
			case "shop9995":
				PreferencesMallZenTradeDialog zenTradeDialog = 
						new PreferencesMallZenTradeDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				
				zenTradeDialog.open();
				
				break;
			case "shop9996":
				PreferencesMallOnChannelDialog onChannelDialog = 
						new PreferencesMallOnChannelDialog(getShell(),_parent,null,ccb_site.getSelectionItem());
				onChannelDialog.open();
				
				break;
					
			case "shop0075":
				PreferencesMallCoupangDialog coupangDialog = 
						new PreferencesMallCoupangDialog(getShell(),null,ccb_site.getSelectionItem());
			
				coupangDialog.open();
				
				break;
			
			// "shop00031" and "shop0003" both open PreferencesMallElevenstDialog. The selected
			// item is passed through, so that dialog receives whichever code was chosen.
			case "shop00031":
				PreferencesMallElevenstDialog elevenstDialog = 
						new PreferencesMallElevenstDialog(getShell(),null,ccb_site.getSelectionItem());
				
				elevenstDialog.open();
				
				break;
				
			case "shop0003":
				PreferencesMallElevenstDialog otherElevenstDialog =
						new PreferencesMallElevenstDialog(getShell(),null,ccb_site.getSelectionItem());
				otherElevenstDialog.open();
				
				break;
				
			case "shop0000":
				PreferencesMallSelfMallDialog selfMallDialog = 
						new PreferencesMallSelfMallDialog(getShell(), null, ccb_site.getSelectionItem());
			
				selfMallDialog.open();
				
				break;

				
			case "shop0076":
				PreferencesMallTmonDialog tmonDialog = 
						new PreferencesMallTmonDialog(getShell(), null, ccb_site.getSelectionItem());
				tmonDialog.open();
				
				break;
				
			case "shop5001":
				PreferencesMallHubSellerDialog hubSellerDialog = 
						new PreferencesMallHubSellerDialog(getShell(),_parent,null,ccb_site.getSelectionItem()); 
				hubSellerDialog.open(); 
				
				break;
				 
			
			case "shop0004":
			    PreferencesMallInterParkDialog interParkDialog =
			    		new PreferencesMallInterParkDialog(getShell(),null,ccb_site.getSelectionItem());
			    interParkDialog.open();
			    
				break;
			case "shop0055":
			    PreferencesMallNaverStoreDialog naverStoreDialog = 
			    		new PreferencesMallNaverStoreDialog(getShell(),null,ccb_site.getSelectionItem());
			    
			    naverStoreDialog.open();
			    
				break;
                
			// The two Auction codes fall through to a single dialog, which is given the selected
			// item and can tell the two apart.
			case "shop0067":
			case "shop00671":
                PreferencesMallAuctionDialog auctionDialog =
					new PreferencesMallAuctionDialog(getShell(), null, ccb_site.getSelectionItem());

                auctionDialog.open();

				break;

			// The two Gmarket codes share one dialog in the same way as Auction.
			case "shop0068":
			case "shop00681":
                PreferencesMallGmarketDialog gmarketDialog = 
			    		new PreferencesMallGmarketDialog(getShell(),null,ccb_site.getSelectionItem());

                gmarketDialog.open();

				break;

            case "shop0106":    // 멜치
                PreferencesMallMelchiDialog melchiDialog =
                        new PreferencesMallMelchiDialog(getShell(), null, ccb_site.getSelectionItem());

                melchiDialog.open();
                break;

            case "shop0110":    // 카페24
                PreferencesMallCafe24Dialog cafe24Dialog =
                        new PreferencesMallCafe24Dialog(getShell(), null, ccb_site.getSelectionItem());

                cafe24Dialog.open();
                break;

            case "shop0287":    // 위메프

				PreferencesMallWemarketDialog wemarketDialog = 
						new PreferencesMallWemarketDialog(getShell(),null,ccb_site.getSelectionItem());

				wemarketDialog.open();
				break;
            case "shop0120":    // 오너클랜
				PreferencesMallOwnerclanDialog ownerclanDialog = 
						new PreferencesMallOwnerclanDialog(getShell(),_parent, null, ccb_site.getSelectionItem());

				ownerclanDialog.open();

				break;
			// Any code without a case only shows a notice. Execution still reaches
			// super.okPressed() and the parent refresh, so this dialog closes even though no site
			// dialog was opened.
			default:
				MessageDialog.openInformation(getShell(), TITLE, "서비스 준비중입니다.");
				break;
			}

			// This closes the selection dialog after the child dialog has returned. It must come
			// before the refresh so the parent list is reloaded with this dialog already gone.
			super.okPressed();
			
	        // The refresh runs after every path that does not throw, including the "service not
	        // ready" one. _parent must be non-null here; a null parent throws, and the catch
	        // swallows that exception after this dialog has already closed.
	        _parent.btn_search_selectionEvent();
		} catch (Exception e) {
			// Any exception is only printed. No message is shown, and whatever the try block had
			// not yet reached (closing, refresh) is skipped.
			e.printStackTrace();
		}		

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Create contents of the button bar
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// OK_ID keeps the "열기" (open) button wired to okPressed(), and CANCEL_ID keeps "닫기"
		// (close) wired to cancelPressed(). Passing false for defaultButton means Enter does not
		// trigger either button by default.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "열기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N저장.png"));
		
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.yellim", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before calling the superclass. Any title the superclass sets inside
		// configureShell would therefore replace this one.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
