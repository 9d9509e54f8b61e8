package com.qualevex.mlink.yellim.dto;

import java.util.List;
import java.util.Map;

/**
 * Both fields are null until set. The setters keep the caller's List or Map itself, so later
 * changes made through it show up here.
 */
public class SelectedShopInfoDTO {

    private List<String> dome;
    private Map<String, List<Integer>> shop;

    public List<String> getDome() {
        return dome;
    }

    public void setDome(List<String> dome) {
        this.dome = dome;
    }

    public Map<String, List<Integer>> getShop() {
        return shop;
    }

    public void setShop(Map<String, List<Integer>> shop) {
        this.shop = shop;
    }


}
