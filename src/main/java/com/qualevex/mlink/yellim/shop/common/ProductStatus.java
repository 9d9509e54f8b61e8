package com.qualevex.mlink.yellim.shop.common;

import java.util.HashMap;
import java.util.Map;

public class ProductStatus {
    static ProductStatus instance = new ProductStatus();

    public static ProductStatus get() {
        return instance;
    }

    Map<Integer, Integer> map_count = new HashMap<>();

    /**
     * A negative code marks a send failure of the matching positive status: -9000 for 9000, -7000
     * for 7000.
     */
    public static final int 전체상품 = 10000;
    public static final int 전송대기 = 9000;
    public static final int 판매중 = 8000;
    public static final int 수정대기 = 7000;
    public static final int 자체수정 = 6000;
    public static final int 삭제후등록 = 6200;
    public static final int 자체변경 = 6100;
    public static final int 종료대기 = 5000;
    public static final int 품절 = 4000;
    public static final int 판매종료 = 3000;
    public static final int DB삭제 = 2100;
    public static final int 삭제 = 2000;
    public static final int 판매보류 = 1000;
    public static final int 전송대기_전송실패 = -9000;
    public static final int 수정대기_전송실패 = -7000;
    public static final int 대기 = -1;


    //도신관리 용
    public static final String 도신판매중 ="0";               //정상
    public static final String 도신품절 ="1";
    public static final String 도신판매종료 ="2";
    public static final String 도신삭제 ="3";                //단종

    /**
     * Only these ten statuses are seeded with 0. 삭제후등록, 자체변경, DB삭제, the failure codes and 대기 are
     * not seeded.
     */
    public void clearMapCount() {
        map_count.clear();
        map_count.put(ProductStatus.전체상품, 0);
        map_count.put(ProductStatus.전송대기, 0);
        map_count.put(ProductStatus.판매중, 0);
        map_count.put(ProductStatus.수정대기, 0);
        map_count.put(ProductStatus.자체수정, 0);
        map_count.put(ProductStatus.종료대기, 0);
        map_count.put(ProductStatus.품절, 0);
        map_count.put(ProductStatus.판매종료, 0);
        map_count.put(ProductStatus.삭제, 0);
        map_count.put(ProductStatus.판매보류, 0);
    }

    /**
     * The status must be seeded first. Otherwise get returns null and unboxing it throws
     * NullPointerException.
     */
    public void setCount(int status) {
        map_count.put(status, map_count.get(status) + 1);
    }

    public void setCount(int status, int cnt) {
        map_count.put(status, cnt);
    }

    /**
     * Returns null for a status that was never seeded or set.
     */
    public Integer getCount(int status) {
        return map_count.get(status);
    }

    /**
     * Maps the 도신 string codes "0" to "3" to labels. Any other code gives "", and null throws.
     */
    public static String getUserManageText(String status) {
        switch (status) {
            case "0":
                return "정상";
            case "1":
                return "품절";
            case "2":
                return "종료";
            case "3":
                return "단종";
        }
        return "";
    }

    /**
     * Codes without a label, such as 삭제후등록, DB삭제 and the failure codes, return "".
     */
    public static String getText(int status) {
        switch (status) {
            case ProductStatus.전체상품:
                return "전체상품";
            case ProductStatus.전송대기:
                return "전송대기";
            case ProductStatus.판매중:
                return "판매중";
            case ProductStatus.수정대기:
                return "수정대기";
            case ProductStatus.자체수정:
                return "자체수정";
            case ProductStatus.자체변경:
                return "자체변경";
            case ProductStatus.종료대기:
                return "종료대기";
            case ProductStatus.품절:
                return "품절";
            case ProductStatus.판매종료:
                return "판매종료";
            case ProductStatus.삭제:
                return "삭제";
            case ProductStatus.판매보류:
                return "판매보류";
            case ProductStatus.대기:
                return "대기";

        }
        return "";
    }
}
