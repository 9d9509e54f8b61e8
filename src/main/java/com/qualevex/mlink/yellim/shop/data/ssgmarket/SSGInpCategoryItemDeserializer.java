package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lets a key-path field arrive either as a JSON array or as a single object, and always yields a
 * list.
 */
public class SSGInpCategoryItemDeserializer extends JsonDeserializer<List<SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath>> {

    @Override
    public List<SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath> deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {

    // An array is bound as a list of items without change.
    if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        // 값이 배열일 경우 .. 그대로 변환...
        return jp.readValueAs(new TypeReference<List<SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath>>() { });
    } else {
        // 값이 객체일 경우... array 로 변경하여 처리한다.
        HashMap datas = jp.readValueAs(HashMap.class);
        List<SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath> items = new ArrayList<>();
        if (datas != null) {
            SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath item = new SSGCategoryDto.CategoryResult.Result.StdCtgKeyPaths.StdCtgKeyPath();
            // Every key listed here must be present and non-null, or toString throws
            // NullPointerException; non-string values are stored by their string form.
            item.setStdCtgId(datas.get("stdCtgId").toString());
            item.setStdCtgNm(datas.get("stdCtgNm").toString());
            item.setStdCtgGrpCd(datas.get("stdCtgGrpCd").toString());
            item.setStdCtgGrpNm(datas.get("stdCtgGrpNm").toString());

            item.setStdCtgLclsId(datas.get("stdCtgLclsId").toString());
            item.setStdCtgLclsNm(datas.get("stdCtgLclsNm").toString());
            item.setStdCtgMclsId(datas.get("stdCtgMclsId").toString());
            item.setStdCtgMclsNm(datas.get("stdCtgMclsNm").toString());
            item.setStdCtgSclsId(datas.get("stdCtgSclsId").toString());
            item.setStdCtgSclsNm(datas.get("stdCtgSclsNm").toString());
            item.setStdCtgDclsId(datas.get("stdCtgDclsId").toString());
            item.setStdCtgDclsNm(datas.get("stdCtgDclsNm").toString());

            items.add(item);
        }
        return items;
     }
    }
}
