/*
 * Runs a listening session that, once a second, checks whether any app has an active audio
 * recording, counts the elapsed seconds and shows them on screen. Three start buttons share one
 * gate, which requires both the record-audio and overlay permissions, before calling
 * handOpenListen. That method starts the Timer, switches from the first panel to the second and
 * asks for a reward video ad. Each tick on the Timer thread posts what=4 or what=6 to mHandler,
 * which shows the popup window or refreshes the elapsed-time text on the main thread. linstenType
 * decides whether a detected recording ends the session: manual mode stops it and automatic mode
 * keeps it running.
 */
package com.lornedex.scanpeep.main;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.SYSTEM_ALERT_WINDOW;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lornedex.scanpeep.App;
import com.lornedex.scanpeep.R;
import com.lornedex.scanpeep.RecordLogActivity;
import com.lornedex.scanpeep.toutiao.config.TTAdManagerHolder;
import com.lornedex.scanpeep.utils.AdRequest;
import com.lornedex.scanpeep.utils.PeterTimeCountRefresh;
import com.lornedex.scanpeep.utils.WindowUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InterceptRecordingFragment extends Fragment {
    View rootView;
    /**
     * Default MMKV store that holds the "count" key; every tick increments it, and nothing in this
     * class resets it, so it keeps growing across sessions.
     */
    private  MMKV kv= MMKV.defaultMMKV();
    private Handler mHandler = null;
    private TTAdNative mTTAdNative;
    private AudioManager mAudioManager;
    private LinearLayout first_page, secound_page;
    /**
     * Set by whichever button was pressed last and read only by handCloseListen.
     */
    private int linstenType = 1; //1 手动1，自动2
    private int HANDLETYPE = 1; //手动
    private int AUTOTYPE = 2;
    private String TAG = "InterceptRecordingFragment";
    private final String[] PERMISSIONS = {RECORD_AUDIO,};

    /**
     * Attaches an empty argument bundle; this class never reads arguments.
     */
    public static InterceptRecordingFragment newInstance() {
        InterceptRecordingFragment fragment = new InterceptRecordingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused when the view is recreated, so the lookups and
        // listener setup below run again against the same view tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_intercept_recording, container, false);
        }
        first_page = rootView.findViewById(R.id.first_page);
        secound_page = rootView.findViewById(R.id.second_page);
        // Every view creation starts on the first panel, even if a Timer from an earlier session
        // is still running.
        first_page.setVisibility(View.VISIBLE);
        secound_page.setVisibility(View.GONE);


        TextView id_cutdown = rootView.findViewById(R.id.id_cutdown);
        // Handler(Callback) binds to the looper of the calling thread, which is the main thread
        // here, so messages posted from the Timer thread are handled where views can be updated.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // what 4 comes from checkIsRecord when another recording is active; what 6 comes
                // from every timer tick.
                if (msg.what == 4) {
                    //展示悬浮窗
                    WindowUtils.showPopupWindow(App.getAppContext());
                } else if (msg.what == 6) {
                    // time is read when the message is handled, not when it was sent. For example,
                    // at time = 75 the text becomes "0时1分15秒".
                    id_cutdown.setText(InterceptRecordingFragment.cal(time));
                }
                // Returning false lets Handler's own handleMessage run too, which does nothing for
                // a plain Handler.
                return false;
            }
        });
        //创建TTAdNative对象,创建广告类型的管理类
        mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());

        //用于检测麦克风是否被其他应用占用
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Runs after mHandler, mTTAdNative and mAudioManager are assigned, because the button
        // callbacks lead to timeLoop and createVideo, which use them.
        initView();
        return rootView;
    }

    private void initView() {

        Button btn = rootView.findViewById(R.id.hand_btn);
        Button end_btn = rootView.findViewById(R.id.end_lisen);
        Button log_btn = rootView.findViewById(R.id.log_btn);
        Button auto_btn = rootView.findViewById(R.id.auto_btn);
        Button open_btn = rootView.findViewById(R.id.open_btn);
        //自动开启录音
        auto_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is set before the permission check, so it is already in place when a
                // grant callback later calls handOpenListen.
                linstenType = AUTOTYPE;
                // Both permissions must already be granted; if either is missing, an explanation
                // dialog appears first.
                if (XXPermissions.isGranted(getActivity(), new String[]{RECORD_AUDIO, SYSTEM_ALERT_WINDOW})) {
                    handOpenListen();
                } else {
                    new AlertDialog.Builder(getActivity()).setTitle("此功能需要的权限").setMessage("1.录音 2.悬浮窗").setIcon(R.mipmap.ic_launcher)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The permission request runs only after the user confirms the
                                    // dialog; dismissing the dialog does nothing.
                                    XXPermissions.with(getActivity())
                                            .permission(RECORD_AUDIO)
                                            .permission(SYSTEM_ALERT_WINDOW)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                    // allGranted is false when one of the two
                                                    // permissions was refused; in that case the session
                                                    // does not start.
                                                    if (allGranted) {
                                                        handOpenListen();
                                                    } else {
                                                        toast("获取部分权限成功，但部分权限未正常授予");
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                    // doNotAskAgain means the system will not prompt
                                                    // again, so the app settings page opens with the
                                                    // denied permissions instead.
                                                    if (doNotAskAgain) {
                                                        toast("被永久拒绝授权，请手动授予录音和悬浮窗权限");
                                                        // 如果是被拒绝的，那么就跳转到应用详情面板进行授权
                                                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                                                    } else {
                                                        toast("此功能需要开启录音与悬浮窗权限");
                                                    }
                                                }
                                            });
                                }
                            }).create().show();
                }
            }
        });
        //打开
        open_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission flow as the automatic button, but in manual mode.
                linstenType = HANDLETYPE;
                if (XXPermissions.isGranted(getActivity(), new String[]{RECORD_AUDIO, SYSTEM_ALERT_WINDOW})) {
                    handOpenListen();
                } else {
                    new AlertDialog.Builder(getActivity()).setTitle("此功能需要的权限").setMessage("1.录音 2.悬浮窗").setIcon(R.mipmap.ic_launcher)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    XXPermissions.with(getActivity())
                                            .permission(RECORD_AUDIO)
                                            .permission(SYSTEM_ALERT_WINDOW)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                    if (allGranted) {
                                                        handOpenListen();
                                                    } else {
                                                        toast("获取部分权限成功，但部分权限未正常授予");
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                    if (doNotAskAgain) {
                                                        toast("被永久拒绝授权，请手动授予录音和悬浮窗权限");
                                                        // 如果是被拒绝的，那么就跳转到应用详情面板进行授权
                                                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                                                    } else {
                                                        toast("此功能需要开启录音与悬浮窗权限");
                                                    }
                                                }
                                            });
                                }
                            }).create().show();
                }
            }
        });

        // Opening the log needs no permission.
        log_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), RecordLogActivity.class);
                startActivity(intent);
            }
        });

        end_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forcing manual mode first is required because handCloseListen ignores calls in
                // automatic mode; without it this button could not stop an automatic session.
                linstenType = HANDLETYPE;
                handCloseListen();
            }
        });
        // Same flow as open_btn: manual mode behind the same permission gate.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linstenType = HANDLETYPE;
                if (XXPermissions.isGranted(getActivity(), new String[]{RECORD_AUDIO, SYSTEM_ALERT_WINDOW})) {
                    handOpenListen();
                } else {
                    new AlertDialog.Builder(getActivity()).setTitle("此功能需要的权限").setMessage("1.录音 2.悬浮窗").setIcon(R.mipmap.ic_launcher)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    XXPermissions.with(getActivity())
                                            .permission(RECORD_AUDIO)
                                            .permission(SYSTEM_ALERT_WINDOW)
                                            .request(new OnPermissionCallback() {

                                                @Override
                                                public void onGranted(List<String> permissions, boolean allGranted) {
                                                    if (allGranted) {
                                                        handOpenListen();
                                                    } else {
                                                        toast("获取部分权限成功，但部分权限未正常授予");
                                                    }
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                    if (doNotAskAgain) {
                                                        toast("被永久拒绝授权，请手动授予录音和悬浮窗权限");
                                                        // 如果是被拒绝的，那么就跳转到应用详情面板进行授权
                                                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                                                    } else {
                                                        toast("此功能需要开启录音与悬浮窗权限");
                                                    }
                                                }
                                            });
                                }
                            }).create().show();
                }

            }
        });
    }

    /**
     * timeLoop returns early if a Timer is already running, but showOpenLinerLayout still runs, so
     * pressing a start button again requests another ad.
     */
    private void handOpenListen() {
        timeLoop();
        showOpenLinerLayout();
    }

    private void handCloseListen() {
        // In automatic mode this does nothing. A recording detected by checkIsRecord then leaves
        // the session running and posts what=4 on every tick while that recording lasts.
        if (linstenType != AUTOTYPE) {
            clearTimeLoop();
            closeOpenLinerLayout();
        }
    }

    private void showOpenLinerLayout() {
        // The ad request is asynchronous; the panel switch below happens right away, without
        // waiting for the ad.
        createVideo();
        first_page.setVisibility(View.GONE);
        secound_page.setVisibility(View.VISIBLE);
    }

    private void closeOpenLinerLayout() {
        first_page.setVisibility(View.VISIBLE);
        secound_page.setVisibility(View.GONE);
    }


    /**
     * PERIOD is the milliseconds between ticks; DELAY is the milliseconds before the first tick.
     */
    private static final int PERIOD = 1000; // 1s
    private static final int DELAY = 100;
    /**
     * Seconds counter, incremented on the Timer thread and read on the main thread. clearTimeLoop
     * does not reset it, so a later session continues from the previous total.
     */
    private int time; // 当前时间
    private Timer mTimer;
    private TimerTask mTimerTask;
    PeterTimeCountRefresh timer;

    //计时转换
    public static String cal(int second) {
        int hour = 0;
        int minute = 0;
        int sec = 0;
        // temp is the remainder past whole hours; only the hour branch uses it.
        int temp = second % 3600;
        if (second >= 3600) {
            hour = second / 3600;
            // When the remainder is zero, minute and sec keep their zero defaults, so 7200 becomes
            // "2时0分0秒".
            if (temp != 0) {
                if (temp >= 60) {
                    minute = temp / 60;
                    if (temp % 60 != 0) {
                        sec = temp % 60;
                    }
                } else {
                    sec = temp;
                }
            }
        } else {
            // Below 3600 seconds, minute can be at most 59. For example, 59 becomes "0时0分59秒".
            minute = second / 60;
            if (second % 60 != 0) {
                sec = second % 60;
            }
        }
        return hour + "时" + minute + "分" + sec + "秒";

    }

    private void toast(String content){
        Toast.makeText(App.getAppContext(),content,Toast.LENGTH_SHORT).show();
    }

    private Boolean checkIsRecord() {
        // getActiveRecordingConfigurations exists only from API 24, so on older devices this
        // always returns false and nothing is ever detected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<AudioRecordingConfiguration> configurations = mAudioManager.getActiveRecordingConfigurations();
            // Any active recording configuration counts, whichever app owns it.
            if (configurations.size() > 0) {
                Log.d("录音app", "其他的录音app正在使用麦克风！！！");
                // The popup is shown through mHandler instead of directly, so it opens from the
                // main thread.
                Message msg = new Message();
                msg.what = 4;
                mHandler.sendMessage(msg);
                // In manual mode this cancels the Timer and restores the first panel; in automatic
                // mode it does nothing. It runs on the main thread, which alone may touch the views.
                mHandler.post(this::handCloseListen);
                return true;
            }
        }
        return false;
    }

    /**
     * 开启计时器
     */
    private void timeLoop() {
        // This guard keeps a session to one Timer; a second start while one runs adds no extra
        // ticks.
        if (mTimer != null) {
            return;
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The check runs first. If it has the Timer stopped, the rest of this run still
                // completes, because Timer.cancel does not interrupt a task that is already
                // running, so count, time and what=6 are still updated.
                checkIsRecord();
                // Read, increment and write of the persisted tick total, once per second.
                int count=kv.decodeInt("count",0);

                kv.encode("count",count+1);
                time++;
                Message msg = new Message();
                msg.what = 6;
                mHandler.sendMessage(msg);
            }
        };
        // The first tick comes after 100 ms and then every 1000 ms. Timer.schedule uses a fixed
        // delay, so a slow run pushes later ticks back.
        mTimer.schedule(mTimerTask, DELAY, PERIOD);
    }

    private void clearTimeLoop() {
        if (mTimer != null) {
            // cancel drops any runs still scheduled; setting mTimer to null lets the next timeLoop
            // create a fresh Timer.
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks so that they do not keep posting to mHandler once the fragment is
        // destroyed.
        clearTimeLoop();
        if (timer != null) {
            timer.cancel();
        }
    }

    public void createVideo() {
        AdRequest adRequest = new AdRequest();
        // The ad loads only if AdRequest reports that ads are enabled for this ID.
        adRequest.AdControlVisible("ababa759-b5b2-4571-8870-7ff067d4a1bb", new AdRequest.HttpCallbackListener() {

            @Override
            public void onFinish(Boolean isTrue) {
                // Only a true answer loads an ad; false leaves the session running with no ad.
                if (isTrue) {
                    //创建广告请求参数AdSlot
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId("947772936")
                            .setMediaExtra("media_extra") //附加参数
                            .setOrientation(1) //期望视频的播放方向
                            .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                            .build();
                    //请求广告
                    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            // A load failure is only logged and does not affect the listening
                            // session.
                            Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                        }

                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                            // Every interaction callback is empty, so the result of the reward is
                            // never used.
                            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                }

                                @Override
                                public void onAdClose() {
                                }

                                @Override
                                public void onVideoComplete() {
                                }

                                @Override
                                public void onVideoError() {

                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                }

                                @Override
                                public void onSkippedVideo() {

                                }

                            });
                        }

                        // The overload without an ad argument does nothing; showing the ad waits
                        // for the overload that receives the ad.
                        @Override
                        public void onRewardVideoCached() {

                        }

                        //在获取到广告后展示
                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd ad) {
                            // Shown over the current activity with a fixed scene name.
                            ad.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        }
                    });
                }
            }

            // A failed ad-control request is ignored, and no ad is loaded.
            @Override
            public void onError(Exception error) {

            }
        });

    }

}
