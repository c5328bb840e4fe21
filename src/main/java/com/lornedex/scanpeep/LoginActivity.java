/*
 * Runs the sign-in screen, which requires the agreement checkbox before it starts either WeChat or
 * QQ authorization. On the QQ path, buttonLogin opens the SDK login with a BaseUiListener, and
 * onActivityResult hands the returned data back to the SDK. The listener's onComplete then works
 * in two directions: updateUser sends the QQ token to the backend on a worker thread and stores
 * the issued access_token and expires_in in MMKV, while the SDK fetches the QQ profile and
 * nickname and avatar are saved. The loginFlag field is shared across these callbacks and keeps
 * one QQ attempt in flight at a time.
 */
package com.lornedex.scanpeep;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lornedex.scanpeep.utils.AppUtils;
import com.lornedex.scanpeep.utils.BaseActivity;
import com.lornedex.scanpeep.utils.DeviceUuidFactory;
import com.lornedex.scanpeep.utils.RequestBean;
import com.lornedex.scanpeep.utils.TokenDataBean;
import com.lornedex.scanpeep.utils.UserBean;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private final static String APP_ID = "YOUR_QQ_APP_ID";
    private static final String TAG = "LoginActivity";
    private Tencent mTencent;
    private BaseUiListener mIUiListener;
    private UserInfo mUserInfo;
    /**
     * True when a new QQ login may start; the QQ click clears it and every callback of both
     * listeners sets it back, so taps during a pending authorization are ignored.
     */
    private Boolean loginFlag=true;
    private Boolean isAgree=false;
    /**
     * Shared key-value store that receives access_token, expires_in, nickname and avatar from the
     * callbacks below.
     */
    private MMKV kv = MMKV.defaultMMKV();
    public static final MediaType JSON
            = MediaType.get("application/json; charset=utf-8");

    /**
     * Assigned in onCreate and used by post and get, so neither helper works before onCreate has
     * run.
     */
    private OkHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        client = new OkHttpClient();

        TextView userAgreementLink = findViewById(R.id.textView33);
        TextView privacyPolicyLink = findViewById(R.id.textView36);

        LinearLayout wxll = findViewById(R.id.wxlogin);
        LinearLayout qqll = findViewById(R.id.qqlogin);

        CheckBox ckbox = findViewById(R.id.checkbox);

        userAgreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goWebView("https://www.vendor.example/scanpeep_user");
            }
        });
        privacyPolicyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goWebView("https://www.vendor.example/scanpeep_privacy");
            }
        });

        // The WeChat button is gated by the checkbox like the QQ one, but it has no loginFlag
        // guard, so every tap sends a new authorization request.
        wxll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ckbox.isChecked()){
                    wxLogin();
                }else{
                    showMessage("请勾选同意用户和隐私协议");
                }
            }
        });

        // The SDK instance must exist before the QQ click handler calls buttonLogin, which uses
        // mTencent directly.
        if (mTencent == null) {
            // Tencent类是SDK的主要实现类，开发者可通过Tencent类访问腾讯open的API
            mTencent = Tencent.createInstance(APP_ID, getApplicationContext());

            Tencent.setIsPermissionGranted(true);

        }

        qqll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ckbox.isChecked()){
                    // Example: the first tap sees true, stores false and starts login; a second
                    // tap before any callback sees false and does nothing.
                    if(loginFlag){
                        loginFlag = false;
                        buttonLogin(view);
                    }
                }else{
                    showMessage("请勾选同意用户和隐私协议");
                }
            }
        });

    }

    /**
     * A fresh listener is kept in the field so that onActivityResult can pass the same object to
     * Tencent.onActivityResultData when the login screen returns.
     */
    public void buttonLogin(View view) {
        mIUiListener = new BaseUiListener();
        mTencent.login(this, "all", mIUiListener);

    }

    private void updateUser(String token){
        Log.d("updateUser","start");
        // The blocking HTTP call runs off the main thread; Looper.prepare gives this thread a
        // message queue so showMessage can create toasts from it.
        new Thread (new Runnable(){
            @Override
            public void run () {
                Looper.prepare();
                try {
                    JSONObject jo = new JSONObject();
                    jo.put("access_token", token);
                    // The channel value is read from the app's manifest metadata under the key
                    // UMENG_CHANNEL.
                    jo.put("channel", AppUtils.getAppMetaData(LoginActivity.this,"UMENG_CHANNEL"));
                    jo.put("app_name", AppUtils.getAppName(LoginActivity.this));
                    jo.put("app_package", "com.lornedex.scanpeep");
                    jo.put("device_id",new DeviceUuidFactory(LoginActivity.this).getDeviceUuid());

                    // This blocks until the backend replies; a network failure throws IOException
                    // and skips everything below to the catch block.
                    String response = post(App.getApihost()+"/api/socials/qq/authorizations",jo.toString());

                    Log.d("updateUser","response received");

                    Gson gson = new Gson();
                    RequestBean rb = gson.fromJson(response, RequestBean.class);
                    // Only a true status carries a TokenDataBean; otherwise the backend's own
                    // message is shown and the screen stays open.
                    if(rb.getstatus()){
                        TokenDataBean tdb=rb.getdata();
                        String access_token = tdb.getAccess_token();
                        Integer expires_in = tdb.getExpires_in();

                        kv.encode("access_token",access_token);
                        kv.encode("expires_in",expires_in.intValue());

                        Log.d("LoginActivity","expires_in: "+kv.decodeInt("expires_in"));

                        showMessage("登陆成功");
                        setResult(RESULT_OK);
                        finish();
                    }else{
                        showMessage(rb.getmessage());
                    }
                } catch (IOException|JSONException|RuntimeException e) {
                    // A network failure, or a reply that is not the expected JSON (an error page,
                    // an empty body), ends the login here with a failure message.
                    e.printStackTrace();
                    Log.d("updateUser",e.toString());
                    showMessage("登录失败");
                }
                // hands on what is already queued, such as the toasts above, then ends this
                // thread's looper so the thread can finish
                Looper.myLooper().quitSafely();
                Looper.loop();
            }
        }).start();
        Log.d("updateUser","end");

    }


    /**
     * Sends the JSON string as a UTF-8 body and executes the call synchronously, so it must not
     * run on the main thread. Try-with-resources closes the response after the body is read. The
     * body is returned whatever the HTTP status is, and the status appears only in the log.
     */
    String post(String url, String json) throws IOException {
        MediaType JSON = MediaType.Companion.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.Companion.create(json,JSON);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        try (Response response = client.newCall(request).execute()) {
            Log.d("reqse",response.toString());
            return response.body().string();
        }
    }


    /**
     * A synchronous GET that follows the same rules as post: it blocks the caller, closes the
     * response and returns the raw body text.
     */
    String get(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    /**
     * Receives the QQ authorization result; each outcome ends by setting loginFlag back to true so
     * the button works again.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            loginFlag=true;
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "response received");
            // The SDK response is treated as a JSONObject, and getString throws JSONException if
            // openid, access_token or expires_in is missing; the catch below then only re-enables
            // the button.
            JSONObject obj = (JSONObject) response;
            try {
                String openID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");


                // updateUser returns at once, so the backend exchange and the profile request
                // below run at the same time, and either may finish first.
                updateUser(accessToken);

                mTencent.setOpenId(openID);

                // The open id and token are set before getQQToken so that the UserInfo request
                // carries these credentials.
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);
                mUserInfo.getUserInfo(new IUiListener() {

                    @Override
                    public void onComplete(final Object response) {
                        Log.i(TAG, "登录成功" + response.toString());
                        loginFlag=true;
                        //  回到主线程操作 UI
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Only nickname and figureurl_qq_1 are kept from the profile,
                                // stored as nickname and avatar.
                                UserBean ub = new Gson().fromJson(response.toString(),
                                        UserBean.class);

                                kv.encode("nickname",ub.getNickname());
                                kv.encode("avatar",ub.getFigureurl_qq_1());

                            }
                        });
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Log.e(TAG, "登录失败" + uiError.toString());
                        showMessage("登录失败");
                        loginFlag = true;
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "登录取消");
                        showMessage("登录取消");
                        loginFlag = true;
                    }
                    @Override
                    public void onWarning(int i) {
                        loginFlag = true;
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                loginFlag=true;
            }
        }

        /**
         * A failed or cancelled authorization shows a toast and re-enables the QQ button, and no
         * backend call is made.
         */
        @Override
        public void onError(UiError uiError) {
            Log.d(TAG, uiError.toString());
            loginFlag = true;
            showMessage("授权失败");
        }

        @Override
        public void onCancel() {
            loginFlag = true;
            showMessage("授权取消");
        }

        @Override
        public void onWarning(int i) {
            loginFlag = true;
        }
    }

    /**
     * Also called from updateUser's worker thread, which works there only because that thread
     * prepared a Looper.
     */
    private void showMessage(String msg){
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
    }

    /**
     * The scope asks for user info, and the fixed state string goes with the request through the
     * shared App.mWXapi.
     */
    private void wxLogin(){
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "ufile_wx_login";
        App.mWXapi.sendReq(req);
    }

    private static int REQUEST_CODE_LOGIN = 11101;

    public void goWebView(String url){
        Intent intent = new Intent(this,WebViewActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }
    /**
     * Only results with REQUEST_CODE_LOGIN go to the QQ SDK, which then invokes mIUiListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_LOGIN) {
            // A QQ login closes the screen only once the backend has accepted it, in updateUser.
            Tencent.onActivityResultData(requestCode,resultCode,data,mIUiListener);
        } else if(resultCode == RESULT_OK){
            // Any other RESULT_OK is passed on to this activity's caller and closes the screen.
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
