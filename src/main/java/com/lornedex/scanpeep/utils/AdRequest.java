/*
 * Asks a remote service on a worker thread whether ads should be shown, and reports a Boolean
 * through HttpCallbackListener. AdControlVisible posts the ad code as JSON via post, then compares
 * the installed version code with the limit the reply gives for this build's UMENG_CHANNEL. The
 * listener runs on that worker thread, not the UI thread.
 */
package com.lornedex.scanpeep.utils;

import android.os.Looper;
import android.util.Log;

import com.lornedex.scanpeep.App;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRequest {
    String post(String url, String json) throws IOException {
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json, JSON);//上传的json数据
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .post(body)
                .build();
        // try-with-resources closes the response once its body has been read; the call blocks, so
        // it must stay off the main thread.
        try (Response response = client.newCall(request).execute()) {
            Log.d("reqse", response.toString());
            return response.body().string();
        }
    }

    public void AdControlVisible(final String adCode, final AdRequest.HttpCallbackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Gives this worker thread a Looper, so listener code that needs one, such as a
                // Toast, can run here.
                Looper.prepare(); // 子线程中需要先准备Looper
                try {
                    JSONObject requestJson = new JSONObject();
                    requestJson.put("ad_code", adCode);

                    String adRecordsRes = post("http://api.adservice.example/api/advert/getadvertcontral", requestJson.toString());
                    if (adRecordsRes != null) {
                        JSONObject parseObj = new JSONObject(adRecordsRes);
                        Boolean success = parseObj.getBoolean("success");
                        // When the service reports failure, the result is true.
                        if (success) {
                            Integer versionCode = AppUtils.getVersionCode(App.getAppContext());
                            String channel = AppUtils.getAppMetaData(App.getAppContext(), "UMENG_CHANNEL");
                            Integer adversionCode = 1000;
                            JSONObject data = parseObj.getJSONObject("data");
                            // A missing channel key makes getInt throw JSONException, which the
                            // catch turns into true.
                            adversionCode = data.getInt(channel);
                            if (channel != null) {
                                Log.d("UMENG_CHANNEL", channel + adversionCode);
                            }
                            // Example: versionCode 12 with limit 10 gives false; with limit 12 it
                            // gives true.
                            if (versionCode <= adversionCode) {
                                listener.onFinish(true);
                            } else {
                                listener.onFinish(false);
                            }

                        } else {
                            listener.onFinish(true);
                        }

                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // Network and parse failures also report true.
                    listener.onFinish(true);
                    Log.d("updateUser", e.toString());
                }

                // loop() hands on what the listener has already queued here, then returns, since
                // the Looper is quit first, so the thread can finish.
                Looper.myLooper().quitSafely();
                Looper.loop(); // 进入loop中的循环，查看消息队列

            }
        }).start();
    }


    public interface HttpCallbackListener {
        void onFinish(Boolean adControl);

        void onError(Exception e);
    }
}
