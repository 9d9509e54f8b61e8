package com.qualevex.mlink.yellim.shop.common;

import java.util.List;
import java.util.stream.Collectors;

public class QueryStringUtils {
    /**
     * Only values become placeholders; table and column names are inserted as given. Example: [a,
     * b] and t give INSERT INTO t(a, b) VALUES (?, ?).
     */
    public static String queryStringInsert(List<String> fileds, String tableName){
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("INSERT INTO %s(", tableName));       // table name

        String v_fileds = fileds.stream().collect(Collectors.joining(", "));
        sb.append(v_fileds);              // column name
        sb.append(") VALUES (");

        String val = fileds.stream().map(field-> "?").collect(Collectors.joining(", "));
        sb.append(val); // 밸류값
        sb.append(")");

        return sb.toString();
    }

    /**
     * The returned text ends after the SET list. Fields are joined by "," with no space: a = ?,b =
     * ?.
     */
    public static String queryStringUpdate(List<String> fileds, String tableName){
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("UPDATE %s SET ", tableName));       // table name

        String str_update = fileds.stream().map(field-> field.concat(" = ?")).collect(Collectors.joining(","));
        sb.append(str_update); // 밸류값

        return sb.toString();
    }

    /**
     * Each field gets a placeholder twice, once in VALUES and once in the update list. So n fields
     * need 2n bound parameters.
     */
    public static String queryStringInsertOrUpdate(List<String> fileds, String tableName){
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("INSERT INTO %s(", tableName));       // table name

        String v_fileds = fileds.stream().collect(Collectors.joining(", "));
        sb.append(v_fileds);              // column name
        sb.append(") VALUES (");

        String val = fileds.stream().map(field-> "?").collect(Collectors.joining(", "));
        sb.append(val); // 밸류값
        sb.append(") ");
        sb.append("ON DUPLICATE KEY UPDATE ");

        String str_update = fileds.stream().map(field-> field.concat(" = ?")).collect(Collectors.joining(","));
        sb.append(str_update); // 밸류값

        return sb.toString();
    }
}
