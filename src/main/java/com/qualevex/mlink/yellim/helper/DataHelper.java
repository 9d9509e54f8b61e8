package com.qualevex.mlink.yellim.helper;

import com.qualevex.mlink.yellim.code.DBCode;
import com.qualevex.mlink.yellim.dto.ProductDTO;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class DataHelper {

    private static final String SEND_SEQ = "SENDSEQ";
    private static final String COMPAYNY_GOODS_CD = "COMPAYNY_GOODS_CD";

    /**
     * Joins the chosen field of every DTO with commas and no quoting or spaces; two DTOs with
     * SENDSEQ "10" and "11" give "10,11". A null or empty list, or a flag other than the two
     * constants, yields "".
     */
    public static String getInQueryParametersJoinString(List<ProductDTO> dtos, String flag) {
        String result = "";
        if (dtos != null && dtos.size() > 0) {
            // Switching on a null flag throws NullPointerException, but only once the list is
            // non-empty, because the size check runs first.
            switch (flag) {
                case SEND_SEQ:
                    result = dtos.stream()
                            .map( dto -> dto.getSENDSEQ())
                            .collect(Collectors.joining(","));
                    break;
                case COMPAYNY_GOODS_CD:
                    result = dtos.stream()
                            .map( dto -> dto.getCompayny_goods_cd())
                            .collect(Collectors.joining(","));
                    break;
            }
        }
        return result;
    }

    /**
     * Builds a parameterised INSERT with one "?" per insert column, in the same order as DBCode
     * insert_columns, so callers must bind values in that order. An unknown table name returns "",
     * and a null name throws NullPointerException.
     */
    public static String getQueryInsertColumns( String tableName ) {
        String result = "";
        switch (tableName) {
            case "shopprodinfo":
                result = result.concat("INSERT INTO ").concat(DBCode.SHOPPRODINFO.tableName).concat(" (")
                        .concat(Arrays.stream(DBCode.SHOPPRODINFO.insert_columns).collect(Collectors.joining(", ")))
                        .concat(") \r\n")
                        .concat("VALUES (");
                // The loop closes the list with ")" on the last column, so three columns give
                // "VALUES (?,?,?)". An empty column array would leave "VALUES (" unclosed.
                for (int i = 0; i < DBCode.SHOPPRODINFO.insert_columns.length; i++) {
                    result = result.concat("?");
                    if (i == DBCode.SHOPPRODINFO.insert_columns.length - 1) result = result.concat(")");
                    else result = result.concat(",");
                }
                result = result.concat("\r\n ");
                break;
            case "shop_optprodinfo":
                result = result.concat("INSERT INTO ").concat(DBCode.SHOP_OPTPRODINFO.tableName).concat(" (")
                        .concat(Arrays.stream(DBCode.SHOP_OPTPRODINFO.insert_columns).collect(Collectors.joining(", ")))
                        .concat(") \r\n")
                        .concat("VALUES (");
                for (int i = 0; i < DBCode.SHOP_OPTPRODINFO.insert_columns.length; i++) {
                    result = result.concat("?");
                    if (i == DBCode.SHOP_OPTPRODINFO.insert_columns.length - 1) result = result.concat(")");
                    else result = result.concat(",");
                }
                result = result.concat("\r\n ");
                break;
            case "shopprodin":
                result = result.concat("INSERT INTO ").concat(DBCode.SHOPPRODIN.tableName).concat(" (")
                        .concat(Arrays.stream(DBCode.SHOPPRODIN.insert_columns).collect(Collectors.joining(", ")))
                        .concat(") \r\n")
                        .concat("VALUES (");
                for (int i = 0; i < DBCode.SHOPPRODIN.insert_columns.length; i++) {
                    result = result.concat("?");
                    if (i == DBCode.SHOPPRODIN.insert_columns.length - 1) result = result.concat(")");
                    else result = result.concat(",");
                }
                result = result.concat("\r\n ");
                break;
            case "shop_optprodin":
                result = result.concat("INSERT INTO ").concat(DBCode.SHOP_OPTPRODIN.tableName).concat(" (")
                        .concat(Arrays.stream(DBCode.SHOP_OPTPRODIN.insert_columns).collect(Collectors.joining(", ")))
                        .concat(") \r\n")
                        .concat("VALUES (");
                for (int i = 0; i < DBCode.SHOP_OPTPRODIN.insert_columns.length; i++) {
                    result = result.concat("?");
                    if (i == DBCode.SHOP_OPTPRODIN.insert_columns.length - 1) result = result.concat(")");
                    else result = result.concat(",");
                }
                result = result.concat("\r\n ");
                break;
        }
        return result;
    }

    /**
     * Emits "UPDATE table SET col = ?, ..." with no WHERE clause; any condition has to be appended
     * by the caller after the trailing newline. Unknown names return "".
     */
    public static String getQueryUpdateColumns( String tableName ) {
        String result = "";
        switch (tableName) {
            case "shopprodinfo":
                result = result.concat("UPDATE ").concat(DBCode.SHOPPRODINFO.tableName).concat("  \r\n");
                // This table and shopprodin list their insert_columns here, while the two opt
                // tables below use update_columns, so bind order follows whichever array each
                // branch reads.
                for (int i = 0; i < DBCode.SHOPPRODINFO.insert_columns.length; i++) {
                    if( i == 0) result = result.concat("   SET ").concat(DBCode.SHOPPRODINFO.insert_columns[i]).concat(" = ?  \r\n");
                    else result = result.concat("     , ").concat(DBCode.SHOPPRODINFO.insert_columns[i]).concat(" = ?  \r\n");
                }
                break;
            case "shop_optprodinfo":
                result = result.concat("UPDATE ").concat(DBCode.SHOP_OPTPRODINFO.tableName).concat("  \r\n");
                for (int i = 0; i < DBCode.SHOP_OPTPRODINFO.update_columns.length; i++) {
                    if( i == 0) result = result.concat("   SET ").concat(DBCode.SHOP_OPTPRODINFO.update_columns[i]).concat(" = ?  \r\n");
                    else result = result.concat("     , ").concat(DBCode.SHOP_OPTPRODINFO.update_columns[i]).concat(" = ?  \r\n");
                }
                break;
            case "shopprodin":
                result = result.concat("UPDATE ").concat(DBCode.SHOPPRODIN.tableName).concat("  \r\n");
                for (int i = 0; i < DBCode.SHOPPRODIN.insert_columns.length; i++) {
                    if( i == 0) result = result.concat("   SET ").concat(DBCode.SHOPPRODIN.insert_columns[i]).concat(" = ?  \r\n");
                    else result = result.concat("     , ").concat(DBCode.SHOPPRODIN.insert_columns[i]).concat(" = ?  \r\n");
                }
                break;
            case "shop_optprodin":
                result = result.concat("UPDATE ").concat(DBCode.SHOP_OPTPRODIN.tableName).concat("  \r\n");
                for (int i = 0; i < DBCode.SHOP_OPTPRODIN.update_columns.length; i++) {
                    if( i == 0) result = result.concat("   SET ").concat(DBCode.SHOP_OPTPRODIN.update_columns[i]).concat(" = ?  \r\n");
                    else result = result.concat("     , ").concat(DBCode.SHOP_OPTPRODIN.update_columns[i]).concat(" = ?  \r\n");
                }
                break;
        }
        return result;
    }

    /**
     * Builds "SELECT cols FROM table" for three tables only; "shop_optprodinfo" has no case here
     * and returns "".
     */
    public static String getQuerySelectColumns( String tableName ) {
        String result = "";
        switch (tableName) {
            case "shopprodinfo":
                result = result.concat("SELECT  \r\n");
                for (int i = 0; i < DBCode.SHOPPRODINFO.select_columns.length; i++) {
                    if( i == 0) result = result.concat("      ").concat(DBCode.SHOPPRODINFO.select_columns[i]).concat("  \r\n");
                    else result = result.concat("    , ").concat(DBCode.SHOPPRODINFO.select_columns[i]).concat("  \r\n");
                }
                result = result.concat("  FROM ").concat(DBCode.SHOPPRODINFO.tableName).concat("  \r\n");
                break;
            case "shopprodin":
                result = result.concat("SELECT  \r\n");
                for (int i = 0; i < DBCode.SHOPPRODIN.select_columns.length; i++) {
                    if( i == 0) result = result.concat("      ").concat(DBCode.SHOPPRODIN.select_columns[i]).concat("  \r\n");
                    else result = result.concat("    , ").concat(DBCode.SHOPPRODIN.select_columns[i]).concat("  \r\n");
                }
                result = result.concat("  FROM ").concat(DBCode.SHOPPRODIN.tableName).concat("  \r\n");
                break;
            case "shop_optprodin":
                result = result.concat("SELECT  \r\n");
                for (int i = 0; i < DBCode.SHOP_OPTPRODIN.select_columns.length; i++) {
                    if( i == 0) result = result.concat("      ").concat(DBCode.SHOP_OPTPRODIN.select_columns[i]).concat("  \r\n");
                    else result = result.concat("    , ").concat(DBCode.SHOP_OPTPRODIN.select_columns[i]).concat("  \r\n");
                }
                result = result.concat("  FROM ").concat(DBCode.SHOP_OPTPRODIN.tableName).concat("  \r\n");
                break;
        }
        return result;
    }


    /**
     * Produces an INSERT ... ON DUPLICATE KEY UPDATE statement in MySQL syntax. Only the insert
     * placeholders take parameters; each update target is col = VALUES(col), so the bind count
     * equals the insert column count. Only shopprodinfo and shopprodin are handled.
     */
    public static String getQueryMergeColumns( String tableName ) {
        String result = "";
        switch (tableName) {
            case "shopprodinfo":
                result = result.concat("INSERT INTO ").concat(DBCode.SHOPPRODINFO.tableName).concat(" (")
                        .concat(Arrays.stream(DBCode.SHOPPRODINFO.insert_columns).collect(Collectors.joining(", ")))
                        .concat(") \r\n")
                        .concat("VALUES (");
                for (int i = 0; i < DBCode.SHOPPRODINFO.insert_columns.length; i++) {
                    result = result.concat("?");
                    // Unlike the plain INSERT, the closing parenthesis here carries a line break
                    // so the ON DUPLICATE KEY clause starts on its own line.
                    if (i == DBCode.SHOPPRODINFO.insert_columns.length - 1) result = result.concat(")  \r\n" );
                    else result = result.concat(",");
                }
                result = result.concat( "ON DUPLICATE KEY  \r\n");
                result = result.concat( "UPDATE  \r\n");
                // The first assignment has no leading comma and every later one starts with ", ",
                // which keeps the UPDATE list syntactically valid.
                for (int i = 0; i < DBCode.SHOPPRODINFO.insert_columns.length; i++) {
                    if( i == 0 ) result = result.concat("      ").concat(DBCode.SHOPPRODINFO.insert_columns[i]).concat(" = ").concat(new StringBuilder("VALUES(").append(DBCode.SHOPPRODINFO.insert_columns[i]).append(")").toString()).concat("  \r\n");
                    else result = result.concat("    , ").concat(DBCode.SHOPPRODINFO.insert_columns[i]).concat(" = ").concat(new StringBuilder("VALUES(").append(DBCode.SHOPPRODINFO.insert_columns[i]).append(")").toString()).concat("  \r\n");
                }
                break;
            case "shopprodin":
                result = result.concat("INSERT INTO ").concat(DBCode.SHOPPRODIN.tableName).concat(" (")
                        .concat(Arrays.stream(DBCode.SHOPPRODIN.insert_columns).collect(Collectors.joining(", ")))
                        .concat(") \r\n")
                        .concat("VALUES (");
                for (int i = 0; i < DBCode.SHOPPRODIN.insert_columns.length; i++) {
                    result = result.concat("?");
                    if (i == DBCode.SHOPPRODIN.insert_columns.length - 1) result = result.concat(")  \r\n" );
                    else result = result.concat(",");
                }
                result = result.concat( "ON DUPLICATE KEY  \r\n");
                result = result.concat( "UPDATE  \r\n");
                for (int i = 0; i < DBCode.SHOPPRODIN.insert_columns.length; i++) {
                    if( i == 0 ) result = result.concat("      ").concat(DBCode.SHOPPRODIN.insert_columns[i]).concat(" = ").concat(new StringBuilder("VALUES(").append(DBCode.SHOPPRODIN.insert_columns[i]).append(")").toString()).concat("  \r\n");
                    else result = result.concat("    , ").concat(DBCode.SHOPPRODIN.insert_columns[i]).concat(" = ").concat(new StringBuilder("VALUES(").append(DBCode.SHOPPRODIN.insert_columns[i]).append(")").toString()).concat("  \r\n");
                }
                break;
        }
        return result;
    }
}
