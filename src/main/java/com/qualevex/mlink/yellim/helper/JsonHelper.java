package com.qualevex.mlink.yellim.helper;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonHelper {

    public static boolean isExistsJsonObjectKey( JsonObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns "" when the key is absent; getAsString on a present JSON null or a non-primitive
     * value throws instead.
     */
    public static String jsonStringOrDefault(JsonObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            return jsonObject.get(key).getAsString();
        } else {
            return "";
        }
    }

    /**
     * The argument must not be Java null; only a JsonNull element maps to "".
     */
    public static String jsonNullStr(JsonElement val){
        if(val.isJsonNull()){
            return "";
        }else{
            return val.getAsString();
        }
    }

    /**
     * Parses the text as a double and prints it with no decimals using the default locale's
     * rounding, so "12.6" gives "13" and "3" gives "3". Non-numeric text throws
     * NumberFormatException.
     */
    public static String jsonElementNullInt(JsonElement val) {
        if (val == null || val.isJsonNull()) {
            return "0";
        }
        return String.format("%.0f",
                Double.parseDouble(val.getAsString()));
    }

    /**
     * Flattens {"shop":{"A":[1,2]}} into [[A,1],[A,2]], keeping field order. A missing or
     * non-object "shop", or any parse error, yields the list built so far, which is empty if
     * "shop" was missing.
     */
    public static List<List<String>> parseShopContent(String json) {
        List<List<String>> result = new ArrayList<>();

        try {
            ObjectMapper mapper = new ObjectMapper();
            JsonNode root = mapper.readTree(json);
            JsonNode shopNode = root.get("shop");

            if (shopNode != null && shopNode.isObject()) {
                Iterator<Map.Entry<String, JsonNode>> it = shopNode.fields();

                while (it.hasNext()) {
                    Map.Entry<String, JsonNode> entry = it.next();
                    String shopKey = entry.getKey();
                    JsonNode seqArray = entry.getValue();
                    // A non-array value iterates as no elements, so that shop key adds no rows.
                    for (JsonNode seqNode : seqArray) {
                        result.add(Arrays.asList(shopKey, seqNode.asText()));
                    }
                }
            }
        } catch (Exception e) {
            // 실패 시 빈 리스트 반환
        }

        return result;
    }
}
