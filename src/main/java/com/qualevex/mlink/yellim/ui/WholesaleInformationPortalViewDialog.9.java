package com.qualevex.mlink.yellim.ui;
import com.qualevex.mlink.yellim.dao.ProductDomeAllItemDao;
import com.qualevex.mlink.yellim.data.dao.NoticeInfoDto;
import com.qualevex.mlink.yellim.dto.ProductDomeAllItemDto;
import com.qualevex.mlink.yellim.shop.common.IShopListener;
import com.qualevex.mlink.yellim.shop.common.SCombo;
import com.qualevex.mlink.yellim.shop.dao.ShopProductDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

public class WholesaleInformationPortalViewDialog extends CommandDialog implements IShopListener {

	private Composite composite_itemInfoNeceCon;
	private SCombo<NoticeInfoDto> scb_ification;

	/**
	 * Builds the attribute list that maps each notice slot to a label for the selected notice
	 * type. The search code picks which sequence column is read, so adding a shop means adding a
	 * case both here and in setDomeNotice.
	 */
	private List<NoticeInfoDto> getNoticeMappingList(ProductDomeAllItemDto dto) {
		List<NoticeInfoDto> noticeMappingList = new ArrayList<>();
		// An empty selection leaves noticeInfo null, and the getAttrcd call then throws. That
		// exception is caught below, so the method returns the empty list.
		NoticeInfoDto noticeInfo = scb_ification.getSelectionValue();
		try {
			// Only the DAO source and the sequence column differ between cases. Each case's column
			// name must match the getter used in its filter and in setDomeNotice.
			switch (dto.getSearch()) {
			//도매꾹
			case "shop0319":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DOMEGGOOKSEQ");
				// Picks out entries whose sequence value lists several slots separated by commas,
				// such as "3,5". These are handled separately because setDomeNotice parses each
				// sequence as a single integer.
				List<NoticeInfoDto> domegList = noticeMappingList.stream().filter(p -> p.getDomeggookseq().contains(",")).collect(Collectors.toList());
				if(domegList.size() > 0) {
					for(NoticeInfoDto domeg : domegList) {
						// Each comma-separated piece is written back into the same entry, and that
						// entry is appended once per piece. Appending goes to noticeMappingList
						// while the loop walks the separate filtered list, so no concurrent
						// modification arises.
						for(String seq : domeg.getDomeggookseq().split(",")) {
							domeg.setDomeggookseq(seq);
							noticeMappingList.add(domeg);
						}
					}
				}
				break;
			case "shop0316":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "TOBIZONSEQ");
				List<NoticeInfoDto> tobizList = noticeMappingList.stream().filter(p -> p.getTobizonseq().contains(",")).collect(Collectors.toList());
				if(tobizList.size() > 0) {
					for(NoticeInfoDto tobiz : tobizList) {
						for(String seq : tobiz.getTobizonseq().split(",")) {
							tobiz.setTobizonseq(seq);
							noticeMappingList.add(tobiz);
						}
					}
				}
				break;
			case "shop5001":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "HUBSELLSEQ");
				List<NoticeInfoDto> hubList = noticeMappingList.stream().filter(p -> p.getHubsellseq().contains(",")).collect(Collectors.toList());
				if(hubList.size() > 0) {
					for(NoticeInfoDto hub : hubList) {
						for(String seq : hub.getHubsellseq().split(",")) {
							hub.setHubsellseq(seq);
							noticeMappingList.add(hub);
						}
					}
				}
				break;
			case "shop0120":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "OWNERCLANSEQ");
				List<NoticeInfoDto> ownerList = noticeMappingList.stream().filter(p -> p.getOwnerclanseq().contains(",")).collect(Collectors.toList());
				if(ownerList.size() > 0) {
					for(NoticeInfoDto owner : ownerList) {
						for(String seq : owner.getOwnerclanseq().split(",")) {
							owner.setOwnerclanseq(seq);
							noticeMappingList.add(owner);
						}
					}
				}
				break;
			case "shop0286":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "FUNNSEQ");
				List<NoticeInfoDto> funnList = noticeMappingList.stream().filter(p -> p.getFunnseq().contains(",")).collect(Collectors.toList());
				if(funnList.size() > 0) {
					for(NoticeInfoDto funn : funnList) {
						for(String seq : funn.getFunnseq().split(",")) {
							funn.setFunnseq(seq);
							noticeMappingList.add(funn);
						}
					}
				}
				break;
			case "shop0283":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DOSINSEQ");
				List<NoticeInfoDto> dosinList = noticeMappingList.stream().filter(p -> p.getDosinseq().contains(",")).collect(Collectors.toList());
				if(dosinList.size() > 0) {
					for(NoticeInfoDto dosin : dosinList) {
						for(String seq : dosin.getDosinseq().split(",")) {
							dosin.setDosinseq(seq);
							noticeMappingList.add(dosin);
						}
					}
				}
				break;
			case "shop9992":
				noticeMappingList = ShopProductDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "WTRADINGSEQ");
				List<NoticeInfoDto> wtradList = noticeMappingList.stream().filter(p -> p.getWtradingseq().contains(",")).collect(Collectors.toList());
				if(wtradList.size() > 0) {
					for(NoticeInfoDto wtrad : wtradList) {
						for(String seq : wtrad.getWtradingseq().split(",")) {
							wtrad.setWtradingseq(seq);
							noticeMappingList.add(wtrad);
						}
					}
				}
				break;
			default:
				// Shops without their own case read from ProductDomeAllItemDao instead of
				// ShopProductDao.
				noticeMappingList = ProductDomeAllItemDao.get().getDomeNoticeInfo(noticeInfo.getAttrcd(), "DEFAULTSEQ");
				List<NoticeInfoDto> defaultList = noticeMappingList.stream().filter(p -> p.getDefaultseq().contains(",")).collect(Collectors.toList());
				if(defaultList.size() > 0) {
					for(NoticeInfoDto defaults : defaultList) {
						for(String seq : defaults.getDefaultseq().split(",")) {
							defaults.setDefaultseq(seq);
							noticeMappingList.add(defaults);
						}
					}
				}
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return noticeMappingList;
	}

	/**
	 * Returns gosi1 through gosi28 in order, so list index i holds gosi(i+1). Arrays.asList gives
	 * a fixed-size list of exactly 28 entries, and null values are kept as they are.
	 */
	private List<String> getNoticeVal(ProductDomeAllItemDto dto) {
		return Arrays.asList(//
				dto.getGosi1()//
				, dto.getGosi2()//
				, dto.getGosi3()//
				, dto.getGosi4()//
				, dto.getGosi5()//
				, dto.getGosi6()//
				, dto.getGosi7()//
				, dto.getGosi8()//
				, dto.getGosi9()//
				, dto.getGosi10()//
				, dto.getGosi11()//
				, dto.getGosi12()//
				, dto.getGosi13()//
				, dto.getGosi14()//
				, dto.getGosi15()//
				, dto.getGosi16()//
				, dto.getGosi17()//
				, dto.getGosi18()//
				, dto.getGosi19()//
				, dto.getGosi20()//
				, dto.getGosi21()//
				, dto.getGosi22()//
				, dto.getGosi23()//
				, dto.getGosi24()//
				, dto.getGosi25()//
				, dto.getGosi26()//
				, dto.getGosi27()//
				, dto.getGosi28()//
		);
	}

	/**
	 * 도매 설정
	 */
	private void setDomeNotice(ProductDomeAllItemDto dto, List<NoticeInfoDto> noticeMappingList, List<String> noticeList) {
		// Adds one label and one text field per notice value to composite_itemInfoNeceCon. The
		// label is always created before its text field, so each caption sits in front of its
		// value in grid order.
		NoticeInfoDto noticeInfo;
		GridData gd_shopGrid;
		Label label; Text text;
		int idx = 0;
		// The switch must use the same search codes and sequence columns as getNoticeMappingList,
		// or labels will be looked up in a column the list was not built for.
		switch (dto.getSearch()) {
		case "shop0319":
			for (int i = 0; i < noticeList.size(); i++) {
				// Sequence numbers are 1-based while list indexes are 0-based. For example, i = 2
				// holds gosi3 and looks up the mapping whose sequence is 3.
				idx = i + 1;
				final int j = idx;
				// Integer.parseInt throws NumberFormatException for any sequence that is not a
				// plain integer, including one still holding a comma. Nothing in this method
				// catches it, so widgets added before that point stay on the composite. When
				// several entries carry the same number, findAny may return any of them.
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getDomeggookseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				// A slot with no mapped attribute still gets a row, captioned with the fixed
				// fallback text, so the row count always equals noticeList.size().
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				// SWT's Text.setText rejects null with an IllegalArgumentException, so every gosi
				// value shown here must be non-null.
				text.setText(noticeList.get(i));
			}
			break;
		case "shop0316":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getTobizonseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop5001":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getHubsellseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop0120":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getOwnerclanseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop0286":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getFunnseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop0283":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getDosinseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		case "shop9992":
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getWtradingseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		// Any search code not listed above falls back to the DEFAULTSEQ column. This matches the
		// default branch in getNoticeMappingList.
		default:
			for (int i = 0; i < noticeList.size(); i++) {
				idx = i + 1;
				final int j = idx;
				noticeInfo = noticeMappingList.stream().filter(p -> Integer.parseInt(p.getDefaultseq()) == j).findAny().orElseGet(() -> null);
				label = new Label(composite_itemInfoNeceCon, SWT.NONE);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				label.setLayoutData(gd_shopGrid);
				label.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
				label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label.setText(noticeInfo != null ? noticeInfo.getAttrnm() : "기타사항");
				text = new Text(composite_itemInfoNeceCon, SWT.BORDER);
				gd_shopGrid = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				text.setLayoutData(gd_shopGrid);
				text.setText(noticeList.get(i));
			}
			break;
		}
	}
}
