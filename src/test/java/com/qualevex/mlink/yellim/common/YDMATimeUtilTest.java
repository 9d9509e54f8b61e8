package com.qualevex.mlink.yellim.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;

class YDMATimeUtilTest {

	@Test
	void monthWindowsOfAMultiMonthSearch() {
		// 2024-01-20 ~ 2024-03-05 is walked as 01-20~01-31, 02-01~02-29, 03-01~03-05
		assertEquals(2, YDMATimeUtil.getMonthsDifference("2024-01-20", "2024-03-05"));
		assertEquals("2024-01-31", YDMATimeUtil.getEndofMonth("2024-01-20"));
		// With 1, this is the first day of the month after the given date.
		assertEquals("2024-02-01", YDMATimeUtil.getNextMonthStartDay("2024-01-20", 1));
		// 2024 is a leap year, so February ends on the 29th.
		assertEquals("2024-02-29", YDMATimeUtil.getEndofMonth(YDMATimeUtil.getNextMonthStartDay("2024-01-20", 1)));
		assertEquals("2024-03-01", YDMATimeUtil.getStartofMonth("2024-03-05"));
		// Both dates fall in the same month, so no month boundary is crossed and the result is 0.
		assertEquals(0, YDMATimeUtil.getMonthsDifference("2024-05-01", "2024-05-31"));
	}

	@Test
	void dayOffsetAndNextDayAcrossFormats() {
		// Both yyyyMMdd and yyyy-MM-dd are read. January has 31 days, so 01-01 to 02-01 is 31.
		assertEquals(31, YDMATimeUtil.getDayOffset("20240101", "2024-02-01"));
		// The result is negative when the second date is earlier.
		assertEquals(-1, YDMATimeUtil.getDayOffset("2024-02-01", "2024-01-31"));
		// The leap day rolls over into March.
		assertEquals("2024-03-01", YDMATimeUtil.addDate("2024-02-29"));
	}

	@Test
	void businessDaysSkipWeekends() {
		// 2024-06-10 is a Monday: three working days back is Wednesday 06-05
		assertEquals("20240605", YDMATimeUtil.getNetworkDayToSubtract("20240610", -3));
		// A positive count moves forward: Thursday 06-06 plus one working day is Friday 06-07.
		assertEquals("20240607", YDMATimeUtil.getNetworkDayToSubtract("20240606", 1));
	}

	@Test
	void searchDatesConvertToTheMallFormats() {
		// The input is yyyyMMddHHmm. With false only the date is kept; with true the time is kept
		// and :00 seconds are added.
		assertEquals("2024-06-05", YDMATimeUtil.convertSabangNetClaimDateToClmdt("202406051230", false));
		assertEquals("2024-06-05 12:30:00", YDMATimeUtil.convertSabangNetClaimDateToClmdt("202406051230", true));
		assertEquals("2024-06-05", YDMATimeUtil.convertPickupExpress("202406050000"));
		// The sale end is the last second of the day, with slashes in the date.
		assertEquals("2024/06/05 23:59:59", YDMATimeUtil.getSaleEndDtSSGFormat("2024-06-05"));
		assertEquals("2024-06-05 00:00:00", YDMATimeUtil.getLondtoDate1("2024/06/05"));
	}

	@Test
	void saleEndDateIsDaysFromTodayOrTheGivenDate() {
		DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd");
		// A short number counts days from today, negative going back. An 8-digit yyyyMMdd value is
		// reformatted as that date.
		assertEquals(LocalDate.now().plusDays(30).format(f), YDMATimeUtil.getSaleEndDt("30"));
		assertEquals(LocalDate.now().minusDays(90).format(f), YDMATimeUtil.getSaleEndDt("-90"));
		assertEquals("2025-12-31", YDMATimeUtil.getSaleEndDt("20251231"));
		// The start date counts the days backwards: "7" is a week ago.
		assertEquals(LocalDate.now().minusDays(7).format(f), YDMATimeUtil.getSaleStartDt("7"));
	}

	@Test
	void esmDatesRoundTripThroughMillis() {
		// The millis come from the system default zone, so the expected strings follow the
		// machine's zone.
		long millis = LocalDateTime.of(2024, 6, 5, 0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
		assertEquals("/Date(" + millis + ")/", YDMATimeUtil.getAutionTime2("2024-06-05"));
		// The +0900 offset suffix is dropped and the millis are kept.
		assertEquals("/Date(" + millis + ")/", YDMATimeUtil.getAutionTime("/Date(" + millis + "+0900)/"));
		assertEquals("2024-06-05", YDMATimeUtil.getDate1(String.valueOf(millis)));
		assertEquals("2024-06-05 00:00:00", YDMATimeUtil.getLondtoDate(String.valueOf(millis)));
		// an already formatted date (the fallback) passes through
		assertEquals("2024-06-05 10:00:00", YDMATimeUtil.getLondtoDate("2024-06-05 10:00:00"));
	}

	@Test
	void oneMonthRangeEndsToday() {
		DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMdd");
		// -1 gives the range from one month before today up to today.
		assertArrayEquals(new String[] { LocalDate.now().minusMonths(1).format(f), LocalDate.now().format(f) },
				YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd"));
	}
}
