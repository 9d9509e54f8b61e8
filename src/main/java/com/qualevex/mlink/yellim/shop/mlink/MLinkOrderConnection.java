package com.qualevex.mlink.yellim.shop.mlink;

import com.qualevex.mlink.yellim.common.YDMASessonUtil;
import com.qualevex.mlink.yellim.dto.PreferencesMallDTO;
import com.qualevex.mlink.yellim.shop.common.IShopOrderCommand;
import com.qualevex.mlink.yellim.shop.common.ShopOrderContext;
import com.qualevex.mlink.yellim.shop.dao.ShopCommonDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderDao;
import com.qualevex.mlink.yellim.shop.dao.ShopOrderMstDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class MLinkOrderConnection
{
	static MLinkOrderConnection instance = new MLinkOrderConnection();

	public static MLinkOrderConnection get()
	{
		return instance;
	}

	public List<ShopOrderMstDto> getOrderNew(ShopOrderMstDto dto) throws Exception
	{
		List<ShopOrderMstDto> args = Arrays.asList(dto);
		// Keeps only entries whose result_code is exactly "1"; null codes are dropped.
		List<ShopOrderMstDto> resultList = new ArrayList<ShopOrderMstDto>();

		// 신규주문 수집
		resultList = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(dto.getShopid(), "100")).excute(args).stream().filter(d -> d.getResult_code() != null && d.getResult_code().equals("1")).collect(Collectors.toList());
		// Escapes each double quote, so A"B becomes A\"B; a kept entry with a null address throws
		// here.
		resultList.stream().forEach(d -> d.setReceive_addr(d.getReceive_addr().replace("\"", "\\\"")));

		for (int i = 0; i < resultList.size(); i++)
		{
			resultList.get(i).setShopseq(dto.getShopseq());
			resultList.get(i).setSuppstditem(dto.getSuppstditem());
			resultList.get(i).setSuppstdrati(dto.getSuppstdrati());

			// Checks the entry's own shopid. For shop0003 prepaid orders the delivery cost is
			// taken out of the mall amount: 15000 and 2500 store "12500". Both fields must parse
			// as int.
			if (resultList.get(i).getShopid().equals("shop0003") && resultList.get(i).getDelivery_method_str2().equals("선불"))
			{
				int mall_won_cost = Integer.parseInt(resultList.get(i).getMall_won_cost());
				int delv_cost = Integer.parseInt(resultList.get(i).getDelv_cost());
				resultList.get(i).setMall_won_cost(String.valueOf((mall_won_cost - delv_cost)));
			}
		}

		return resultList;
	}

	// 구매확정일경우
	public List<ShopOrderMstDto> getOrderConf(ShopOrderMstDto dto, List<ShopOrderMstDto> resultList) throws Exception
	{
		// If nothing has status "100", no command runs and the empty list is returned.
		resultList = resultList.stream().filter(p -> p.getOrder_status().equals("100")).collect(Collectors.toList());

		// Only the first entry receives the login fields; the rest pass on as they came.
		if (resultList.size() > 0)
		{
			// 로그인을위한 정보 저장.
			resultList.get(0).setStartDt(dto.getStartDt());
			resultList.get(0).setEndDt(dto.getEndDt());
			resultList.get(0).setApikey(dto.getApikey());
			resultList.get(0).setShopPw(dto.getShopPw());
			resultList.get(0).setAuthkey1(dto.getAuthkey1());
			resultList.get(0).setAuthKey2(dto.getAuthKey2());
			resultList.get(0).setEDITAPIKEY(dto.getEDITAPIKEY());
			resultList.get(0).setEDITAUTHKEY1(dto.getEDITAUTHKEY1());
			resultList.get(0).setVendorId(dto.getVendorId());

			resultList = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(dto.getShopid(), "201")).excute(resultList);
		}

		return resultList;
	}

	// 1000 주문 상태 동기화
	public int getOrderSync(ShopOrderMstDto dto, List<ShopOrderMstDto> resultList) throws Exception
	{
		int sycordcnt = 0;

		if (dto.getShopid().equals("shop0003"))
		{
			PreferencesMallDTO systemconf = ShopCommonDao.get().getSystemConf(); // 주문수집기간

			// A period above 30 moves the start to today minus 29 days, a 30-day window counting
			// today. Otherwise startDt stays as given.
			if (systemconf.getORDIMPTPER() > 30)
			{
				Calendar calender_dateTime_from = Calendar.getInstance();
				calender_dateTime_from.add(Calendar.DATE, -29);
				Date date_from = calender_dateTime_from.getTime();
				String dateFrom = new SimpleDateFormat("yyyyMMdd").format(date_from);

				// The 8-digit yyyyMMdd date plus "0000" gives a 12-character value.
				dto.setStartDt(dateFrom.concat("0000")); // 시작일을 29일 전으로 변경
			}
		}

		List<ShopOrderMstDto> param = ShopOrderDao.get().getShopOrder(dto.getShopid(), dto.getShopseq(), dto.getShop_userid(), dto.getStartDt(), dto.getEndDt());

		if (param.size() > 0)
		{
			param.forEach(d -> {
				d.setStartDt(dto.getStartDt());
				d.setEndDt(dto.getEndDt());
			});

			if (param.size() > 0)
			{
				// 주문 상태를 확인
				List<ShopOrderMstDto> shopList = new ArrayList<ShopOrderMstDto>();

				shopList = ShopOrderContext.get().setContext(IShopOrderCommand.getContext(dto.getShopid(), "1000")).excute(param).stream().filter(d -> d.getResult_code() != null && d.getResult_code().equals("1")).collect(Collectors.toList());

				List<ShopOrderMstDto> list1 = ShopOrderDao.get().ordDomeStatus(shopList); // 동일한 상태저장값

				// 상태값이 동일하지않는값만저장
				resultList = shopList.stream().filter(d -> list1.stream().anyMatch(a -> !a.getNonSync().equals("1") && d.getOrdseq().equals(a.getOrdseq()))).collect(Collectors.toList());
				// 상태값이 동일하지만 결제확정이아닌 상태값만저장
				List<ShopOrderMstDto> resultList1 = shopList.stream().filter(d -> list1.stream().anyMatch(a -> a.getNonSync().equals("1") && d.getOrdseq().equals(a.getOrdseq()) && !d.getOrder_status().equals("100"))).collect(Collectors.toList());

				// These are two disjoint groups. The first holds matched orders whose nonSync is
				// not "1". The second holds nonSync "1" orders not at status "100". Orders absent
				// from list1 fall in neither group.
				sycordcnt = resultList.size() + resultList1.size();

				if (sycordcnt > 0)
				{
					ShopOrderDao.get().SaveOrUpdate(resultList);

					if (resultList1.size() > 0)
					{
						ShopOrderDao.get().SaveOrUpdate(resultList1);
					}
				}

				// Only the first group is backed up, each tagged with the session user's id.
				for (int i = 0; i < resultList.size(); i++)
				{
					resultList.get(i).setUserid(YDMASessonUtil.getCompnoInfo().getUserId());

					ShopOrderDao.get().orderBackup(resultList.get(i));
				}
			}
		}

		return sycordcnt;
	}

}
