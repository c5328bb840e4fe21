/*
 * Sends a blocking JSON POST with the stored access_token as the Authorization header and returns
 * the response body as a string. The token is read from the default MMKV instance on every call,
 * so a newly saved token applies to the next request.
 */
package com.lornedex.scanpeep.utils;

import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Request {
    public static MMKV kv = MMKV.defaultMMKV();
    public static String post(String url, String json) throws IOException {
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, JSON);//上传的json数据
        String defaultValue = "";
        // Falls back to defaultValue when no token is stored.
        String access_token = kv.decodeString("access_token", defaultValue);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .addHeader("Authorization",access_token)
                .post(body)
                .build();
        try (Response response = client.newCall(request).execute())  {
            Log.d("reqse", response.toString());
            return response.body().string();
        }
    }
}
