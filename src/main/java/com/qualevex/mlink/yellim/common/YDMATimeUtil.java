package com.qualevex.mlink.yellim.common;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 날짜·시간 공통 함수.
 * 날짜 인자는 숫자만 읽는다: "2024-01-05", "20240105", "2024/01/05 10:20" 모두 같은 날이다.
 */
public class YDMATimeUtil {

	private static final DateTimeFormatter YD_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
	private static final DateTimeFormatter DIGIT14 = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
	/**
	 * An optional minus sign and digits only. Also used for the day counts in getSaleEndDt.
	 */
	private static final Pattern MILLIS = Pattern.compile("-?\\d+");

	/** yyyy-MM-dd HH:mm:ss (등록일·수정일 컬럼) */
	public static String getCurrentTimeByYDFormat() {
		return LocalDateTime.now().format(YD_FORMAT);
	}

	/** yyyy-MM-dd */
	public static String getCurrentDateScheduler() {
		return LocalDate.now().format(DATE_FORMAT);
	}

	/** yyyyMMddHHmmss */
	public static String getCurrentTime() {
		return LocalDateTime.now().format(DIGIT14);
	}

	/** yyyyMMddHHmm (11번가 주문 조회) */
	public static String getCurrentTime1() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
	}

	/** yyyy.MM.dd (네이버페이 발송일) */
	public static String getCurrentDate() {
		return LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
	}

	/** yyyy/MM/dd (11번가 판매시작일) */
	public static String getCurrentDate11st() {
		return LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
	}

	/** yyyyMMdd */
	public static String getCurrentDateHanjin() {
		return LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	/** yyyy/MM/dd HH:mm:ss (SSG) */
	public static String getCurrentTimeBySSGFormat() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
	}

	/** 종료일의 SSG 형식: yyyy/MM/dd 23:59:59 */
	public static String getSaleEndDtSSGFormat(String date) {
		// "2024-01-05" gives "2024/01/05 23:59:59".
		return toDate(date).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) + " 23:59:59";
	}

	/**
	 * 판매종료일 yyyy-MM-dd. 숫자(일수)면 오늘부터 그만큼 더한 날("-90" 은 90일 전),
	 * 날짜면 그 날짜.
	 */
	public static String getSaleEndDt(String value) {
		String v = value.trim();
		// Fewer than 8 digits is a day count: "30" is today plus 30 days. Eight or more digits, or
		// any separator, means a date: "20240105" gives 2024-01-05.
		if (MILLIS.matcher(v).matches() && v.replace("-", "").length() < 8) {
			return LocalDate.now().plusDays(Long.parseLong(v)).format(DATE_FORMAT);
		}
		return toDate(v).format(DATE_FORMAT);
	}

	/** 오늘부터 days 일 전 yyyy-MM-dd */
	public static String getSaleStartDt(String days) {
		// A positive value goes into the past. A non-numeric value throws NumberFormatException.
		return LocalDate.now().minusDays(Long.parseLong(days.trim())).format(DATE_FORMAT);
	}

	/** 주문 조회일(yyyyMMddHHmm...) → yyyy-MM-dd, withTime 이면 yyyy-MM-dd HH:mm:ss */
	public static String convertSabangNetClaimDateToClmdt(String date, boolean withTime) {
		// "202401051020" gives "2024-01-05", or "2024-01-05 10:20:00" with withTime.
		return withTime ? toDateTime(date).format(YD_FORMAT) : toDate(date).format(DATE_FORMAT);
	}

	/** ESM 검색일 yyyy-MM-dd */
	public static String convertPickupExpress(String date) {
		return toDate(date).format(DATE_FORMAT);
	}

	/**
	 * 밀리초("1672498800000", "1672498800000+0900")면 yyyy-MM-dd HH:mm:ss 로 바꾸고,
	 * 이미 날짜 문자열이면 그대로 돌려준다.
	 */
	public static String getLondtoDate(String value) {
		Long millis = millis(value);
		if (millis == null) {
			return value;
		}
		// Milliseconds are shown in this PC's time zone.
		return fromMillis(millis).format(YD_FORMAT);
	}

	/** 날짜(시간) 문자열 → yyyy-MM-dd HH:mm:ss, 없는 시간은 0 */
	public static String getLondtoDate1(String value) {
		return toDateTime(value).format(YD_FORMAT);
	}

	/** ISO 일시(오프셋이 있으면 이 PC 시간대로) → yyyy-MM-dd HH:mm:ss */
	public static String getLondtoDate2(String value) {
		return isoToLocal(value).format(YD_FORMAT);
	}

	/** ISO 일시 → yyyy-MM-dd HH:mm:ss (주문일시) */
	public static String getDate(String value) {
		return isoToLocal(value).format(YD_FORMAT);
	}

	/** 밀리초 → yyyy-MM-dd */
	public static String getDate1(String value) {
		// value has to be milliseconds. For anything else millis() returns null, and unboxing it
		// throws.
		return fromMillis(millis(value)).format(DATE_FORMAT);
	}

	/** ISO 일시 → yyyy-MM-dd */
	public static String getDate2(String value) {
		return isoToLocal(value).format(DATE_FORMAT);
	}

	/** yyyyMMddHHmm → yyyy-MM-dd'T'HH:mm:ss.SSS+09:00 (이 PC 시간대) */
	public static String getTime(String value) {
		// "202401051020" gives "2024-01-05T10:20:00.000+09:00" on a PC at +09:00.
		return toDateTime(value).atZone(ZoneId.systemDefault()).toOffsetDateTime()
				.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
	}

	/** ESM 일시 "/Date(밀리초)/" 를 다시 같은 형식으로 (오프셋 표기는 뺀다) */
	public static String getAutionTime(String value) {
		// "/Date(1672498800000+0900)/" gives "/Date(1672498800000)/".
		return "/Date(" + millis(value) + ")/";
	}

	/** 날짜 문자열 → ESM 일시 "/Date(밀리초)/" */
	public static String getAutionTime2(String value) {
		// The date is read as local time in this PC's zone.
		return "/Date(" + toDateTime(value).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() + ")/";
	}

	/** 그 달의 마지막 날 yyyy-MM-dd */
	public static String getEndofMonth(String date) {
		LocalDate d = toDate(date);
		// lengthOfMonth handles leap years: "2024-02-10" gives 2024-02-29.
		return d.withDayOfMonth(d.lengthOfMonth()).format(DATE_FORMAT);
	}

	/** 그 달의 첫 날 yyyy-MM-dd */
	public static String getStartofMonth(String date) {
		return toDate(date).withDayOfMonth(1).format(DATE_FORMAT);
	}

	/** date 의 달에서 months 달 뒤의 첫 날 yyyy-MM-dd */
	public static String getNextMonthStartDay(String date, int months) {
		// The day is set to 1 before adding months, so no end-of-month clamping happens:
		// "2024-01-31" plus 1 gives 2024-02-01.
		return toDate(date).withDayOfMonth(1).plusMonths(months).format(DATE_FORMAT);
	}

	/** 두 날짜의 달 차이 (일은 보지 않는다: 01-31 과 02-01 은 1) */
	public static int getMonthsDifference(String start, String end) {
		LocalDate s = toDate(start).withDayOfMonth(1);
		LocalDate e = toDate(end).withDayOfMonth(1);
		return (int) ChronoUnit.MONTHS.between(s, e);
	}

	/** end - start 일수 (end 가 앞이면 음수) */
	public static long getDayOffset(String start, String end) {
		return ChronoUnit.DAYS.between(toDate(start), toDate(end));
	}

	/** 다음 날 yyyy-MM-dd */
	public static String addDate(String date) {
		return toDate(date).plusDays(1).format(DATE_FORMAT);
	}

	/** date(yyyyMMdd)에서 주말을 빼고 days 영업일 옮긴 날 yyyyMMdd (음수면 앞으로) */
	public static String getNetworkDayToSubtract(String date, int days) {
		LocalDate d = toDate(date);
		int step = days < 0 ? -1 : 1;
		// Only weekdays are counted, and the start day itself is not. Friday 20240105 plus 1 gives
		// 20240108. With days 0 the date comes back unchanged, even on a weekend. Holidays are not
		// skipped.
		for (int moved = 0; moved < Math.abs(days);) {
			d = d.plusDays(step);
			if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
				moved++;
			}
		}
		return d.format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	/** {오늘에서 months 달 옮긴 날, 오늘} 을 format 으로 */
	public static String[] getZMonthDiffDay(int months, String format) {
		DateTimeFormatter f = DateTimeFormatter.ofPattern(format);
		LocalDate today = LocalDate.now();
		// plusMonths clamps the day: from 2024-03-31, -1 gives 2024-02-29.
		return new String[] { today.plusMonths(months).format(f), today.format(f) };
	}

	private static LocalDate toDate(String value) {
		// Only digits are kept and the first 8 are read as yyyyMMdd: "2024/01/05 10:20" gives
		// 20240105. Fewer than 8 digits throws.
		String d = value.replaceAll("[^0-9]", "");
		return LocalDate.parse(d.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE);
	}

	private static LocalDateTime toDateTime(String value) {
		// "20240105" becomes "20240105000000". Digits past the 14th are dropped.
		String d = value.replaceAll("[^0-9]", "");
		// 없는 시·분·초는 0 으로 채운다
		return LocalDateTime.parse((d + "000000").substring(0, 14), DIGIT14);
	}

	private static Long millis(String value) {
		String v = value.trim();
		if (v.startsWith("/Date(")) {
			// Keeps what is inside "/Date(...)".
			v = v.substring(6, v.indexOf(')'));
		}
		// Drops a "+0900" suffix and reads the digits as epoch milliseconds.
		Matcher m = MILLIS.matcher(v.split("[+]")[0]);
		if (!m.matches()) {
			return null;
		}
		return Long.parseLong(m.group());
	}

	private static LocalDateTime fromMillis(long millis) {
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
	}

	private static LocalDateTime isoToLocal(String value) {
		try {
			// A value with an offset moves to this PC's zone: "2024-01-05T01:20:00Z" gives 10:20
			// at +09:00. Without an offset, parsing fails and the digits are read as local time.
			return OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
		} catch (DateTimeParseException e) {
			return toDateTime(value);
		}
	}
}
