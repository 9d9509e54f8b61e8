package com.qualevex.mlink.yellim.shop.data.alwayz;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.yellim.common.YDMAStringUtil;
import com.qualevex.mlink.yellim.helper.LoginHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Singleton that caches one access token per login and password pair for the process lifetime.
 */
public class AlwayzAccessToken {

    private AlwayzAccessToken() {}
    private static AlwayzAccessToken context = new AlwayzAccessToken();
    private static final OkHttpClient client = new OkHttpClient();
    private static final OkHttpClient hostNameVerifierClinet =
            new OkHttpClient.Builder()
                    .build();
    private static Map<String,String> tokenMap = new HashMap<>();

     public static AlwayzAccessToken get() {
        return context;
    }

    public static OkHttpClient getOkhttpClient() {
        return client;
    }

    public static OkHttpClient hostNameIgnoreClinet() {
        return hostNameVerifierClinet;
    }
    JsonParser jsonParser = new JsonParser();

    public String getAccessToken(String loginID,String password){
        // The cache key joins ID and password with "_", so an ID containing "_" can collide with
        // another pair; changing the password makes a new key and a fresh login.
        String key = loginID+"_"+password;
        // tokenMap is a static HashMap with no locking, so concurrent callers may both log in and
        // overwrite each other's entry.
        String token = tokenMap.get(key);
        if(null == token){
            YDMAStringUtil.Print("올웨이즈 토큰 없어서 발급");
            // Returns null when login fails; callers must handle a null token.
            token = refreshAccessToken(loginID,password,key);
        }else if(isTokenValid(token)==false) {
            YDMAStringUtil.Print("올웨이즈 토큰 유효하지 않아서 재발급");
            token = refreshAccessToken(loginID,password,key);
        }
        return token;
    }

    /**
     * Checks a token with a live request on every cached lookup, so each getAccessToken costs at
     * least one network round trip.
     */
    private boolean isTokenValid(String token) {
        try {
            URL url = new URL("https://alwayz-seller-back.ilevit.com/sellers");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("x-access-token", token);
            connection.setConnectTimeout(15 * 1000);
            connection.setReadTimeout(15 * 1000);

            // 응답 처리
            StringBuilder response = new StringBuilder();
            // getInputStream throws on HTTP error codes, which the catch turns into false.
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String inputLine;
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
            }

            // JSON 응답에서 status 코드 확인
            JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = (JsonObject) jsonParser.parse(response.toString());
            // Validity is decided by the "status" field in the JSON body, not by the HTTP response
            // code; a missing field throws and also yields false.
            if (jsonObject.get("status").getAsInt() != 200) { // status 코드가 200이 아닐 경우 토큰이 유효하지 않음
                return false;
            }
            return true; // status 코드가 200이면 토큰이 유효함
        } catch (Exception e) {
            return false; // 오류 발생 시 토큰이 유효하지 않음
        }
    }
    /**
     * Any exception during login yields null and leaves the previous cache entry untouched.
     */
    private String refreshAccessToken(String loginID, String password, String key){
        Map<String,String> loginInfo = new HashMap<>();
        try {
            loginInfo = LoginHelper.loginAlwayzInfo(loginID, password, "shop9984");
            String newToken = loginInfo.get("token");
            // A null token from the login map is still cached, so the next call sees a non-null
            // miss only after the validity check fails.
            tokenMap.put(key,newToken);
            return newToken;
        }catch (Exception e){
            return null;
        }
    }
}
