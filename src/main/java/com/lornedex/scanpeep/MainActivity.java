/*
 * Main screen of the app: a five-page ViewPager2 with a custom bottom tab bar, plus several ad
 * placements. Taps on the tab bar and swipes between pages both go through changeTab, which keeps
 * the highlighted tab and the visible page in step. Each ad placement first asks
 * AdRequest.AdControlVisible whether its server switch is on, and loads the ad only when the
 * answer is true. Full-screen ads can run on create, on resume and on back press. A banner is
 * rendered into express_container, and a rewarded video can be started through createVideo.
 */
package com.lornedex.scanpeep;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lornedex.scanpeep.main.InterceptRecordingFragment;
import com.lornedex.scanpeep.main.My;
import com.lornedex.scanpeep.main.RedFind;
import com.lornedex.scanpeep.main.SafeFragment;
import com.lornedex.scanpeep.main.TipsFragment;
import com.lornedex.scanpeep.toutiao.config.TTAdManagerHolder;
import com.lornedex.scanpeep.toutiao.utils.TToast;
import com.lornedex.scanpeep.ui.CustomDialog;
import com.lornedex.scanpeep.utils.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    private String TAG = "MainActivity";
    private LinearLayout llSafe;
    private LinearLayout llRedfind;
    private LinearLayout llRecord;
    private LinearLayout llStudy;
    private LinearLayout llMy;
    private ImageView ivSafe;
    private ImageView ivRedfind;
    private ImageView ivRecord;
    private ImageView ivStudy;
    private ImageView ivMy;
    private TextView tvSafe;
    private TextView tvRedfind;
    private TextView tvRecord;
    private TextView tvStudy;
    private TextView tvMy;

    private CustomDialog mDialog;

    /**
     * The icon and label of the tab now highlighted. changeTab deselects these before it selects
     * the new pair, so they must be non-null from initTabView onward.
     */
    private ImageView ivCurrent;
    private TextView tvCurrent;

    private ViewPager2 viewPager;

    /**
     * Created in onCreate. Every ad loader below calls it, so none of them may run before that
     * assignment.
     */
    private TTAdNative mTTAdNative;

    private FrameLayout express_container;
    /** The loaded banner, released in onDestroy. */
    private TTNativeExpressAd mTTAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the page callback is registered, because changeTab reads the tab views
        // and ivCurrent/tvCurrent that this sets.
        initTabView();
        initmDialog();
        viewPager = findViewById(R.id.id_viewpager);

        //Fragment(SafeFragment,RedFind,InterceptRecordingFragment,TipsFragment,My)
        ArrayList<Fragment> arrayList = new ArrayList<>();
        // The order of this list fixes the page positions 0 to 4 that changeTab maps to Safe,
        // Redfind, Record, Study and My.
        arrayList.add(SafeFragment.newInstance("首页1"));
        arrayList.add(RedFind.newInstance());
        arrayList.add(InterceptRecordingFragment.newInstance());
        arrayList.add(TipsFragment.newInstance("首页4","首页4"));
        arrayList.add(My.newInstance("arrr1","arr2"));

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), getLifecycle(),arrayList);
        viewPager.setAdapter(myFragmentPagerAdapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes arrive here with the page index. A tab click also lands here after its
                // setCurrentItem, so changeTab runs a second time with the index and simply
                // reselects the same tab.
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });




        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);


        //首页全屏视频广告，由服务端开关控制
        new AdRequest().AdControlVisible("074b49d3-171e-4eba-8d75-aa9e8bd5d960", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean response) {
                if(response){
                 loadNewCha("YOUR_HOME_FULLSCREEN_CODE_ID");

                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

        //首页横幅广告，由服务端开关控制
        new AdRequest().AdControlVisible("535cbd1b-ab4c-47ce-a6a5-85aa2fe8f1a2", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean response) {
                if(response){
                    // Permission is requested just before the banner loads, and only when this
                    // banner's switch is on.
                    TTAdManagerHolder.get().requestPermissionIfNecessary(MainActivity.this);
                    loadBannersExpressAd();

                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
        // The banner callbacks and clearExpressContainer both use this container.
        express_container = findViewById(R.id.express_container);
    }

    /**
     * Converts pixels to dp, rounding to the nearest integer by adding 0.5 before the int cast.
     * For example, 1080 px at density 2.625 gives 411.43, plus 0.5 is 411.93, which casts to 411.
     */
    public static int pxtodip(Context context,float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Empties the banner slot and sets its height to 0 so it takes no space. The cast works only
     * if the container's parent supplies FrameLayout.LayoutParams.
     */
    private void clearExpressContainer() {
        express_container.removeAllViews();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) express_container.getLayoutParams();
        params.height = 0;
        express_container.setLayoutParams(params);
    }


    private void loadBannersExpressAd() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float width = dm.widthPixels;

        // The banner is asked for at the full screen width in dp.
        float  expressViewWidth = pxtodip(this,width);
        // pxtodip returns an int, so the 45/300 ratio is applied with integer math before widening
        // to float. For example, 411 * 45 = 18495, and 18495 / 300 = 61, not 61.65.
        float expressViewHeight = pxtodip(this,width) * 45/300;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        // A load error collapses the slot. A successful load only configures the ad, and the view
        // is shown later, once rendering succeeds.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                clearExpressContainer();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // One ad was requested through setAdCount(1), so only the first entry is used.
                mTTAd = ads.get(0);
                // Passes 30000 as the slide interval for a rotating banner.
                mTTAd.setSlideIntervalTime(30*1000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Any earlier banner view is removed first, so the slot holds only the
                        // newly rendered one.
                        express_container.removeAllViews();
                        express_container.addView(view);
                    }
                });

                mTTAd.setDislikeCallback(MainActivity.this, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // When the user dismisses the banner through the dislike dialog, the slot
                        // is cleared and collapsed.
                        clearExpressContainer();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                // Rendering is asynchronous and reports back through onRenderSuccess or
                // onRenderFail.
                mTTAd.render();
            }
        });

    }



    
    /**
     * Builds the members-only prompt. Both buttons dismiss it and show a toast, and
     * setCanceledOnTouchOutside(false) keeps taps outside the dialog from closing it.
     */
    private void initmDialog(){
        //设置弹窗
        View.OnClickListener dialogExitListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog!=null){
                    mDialog.dismiss();
                }
                Toast.makeText(MainActivity.this, "退出了--伤心", Toast.LENGTH_LONG).show();
            }
        };
        View.OnClickListener dialogCancleListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDialog!=null){
                    mDialog.dismiss();
                }
                Toast.makeText(MainActivity.this, "关闭了--伤心", Toast.LENGTH_LONG).show();
            }
        };
        (mDialog = new CustomDialog(this,"温馨提示", "该功能是会员专享功能，升级会员可解锁全部功能！",
                dialogExitListener,dialogCancleListener,"立即体验","取消")).setCanotBackPress();
        mDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Shows the prompt that onCreate built through initmDialog.
     */
    public void mDiialogShow(){
        mDialog.show();
    }




    // viewId is either a tab view id (click) or a page position (swipe)
    private void changeTab(int viewId){
        // The old highlight is cleared before the switch picks the new one, so exactly one tab
        // stays selected.
        ivCurrent.setSelected(false);
        tvCurrent.setSelected(false);
        // Each tab-id case sets the page and then falls through to the matching index case, which
        // does the highlighting. For example, a click on id_tab_record calls setCurrentItem(2) and
        // falls into case 2, while a swipe to page 2 enters case 2 directly. Values that match no
        // case leave every tab deselected.
        switch (viewId){
            case R.id.id_tab_safe:
                viewPager.setCurrentItem(0);
            case 0:
                ivSafe.setSelected(true);
                tvSafe.setSelected(true);
                ivCurrent = ivSafe;
                tvCurrent = tvSafe;
                break;
            case R.id.id_tab_redfind:
                viewPager.setCurrentItem(1);
            case 1:
                ivRedfind.setSelected(true);
                tvRedfind.setSelected(true);
                ivCurrent = ivRedfind;
                tvCurrent = tvRedfind;
                break;
            case R.id.id_tab_record:
                viewPager.setCurrentItem(2);
            case 2:
                ivRecord.setSelected(true);
                tvRecord.setSelected(true);
                ivCurrent = ivRecord;
                tvCurrent = tvRecord;
                break;
            case R.id.id_tab_study:
                viewPager.setCurrentItem(3);
            case 3:
                ivStudy.setSelected(true);
                tvStudy.setSelected(true);
                ivCurrent = ivStudy;
                tvCurrent = tvStudy;
                break;
            case R.id.id_tab_my:
                viewPager.setCurrentItem(4);
            case 4:
                ivMy.setSelected(true);
                tvMy.setSelected(true);
                ivCurrent = ivMy;
                tvCurrent = tvMy;
                break;
        }
    }

    /**
     * Wires all five tab containers to this activity's onClick. It also starts with Safe
     * highlighted and stored as the current tab, which matches page 0.
     */
    private void initTabView(){
        llSafe = findViewById(R.id.id_tab_safe);
        llSafe.setOnClickListener(this);
        llRedfind = findViewById(R.id.id_tab_redfind);
        llRedfind.setOnClickListener(this);
        llRecord = findViewById(R.id.id_tab_record);
        llRecord.setOnClickListener(this);
        llStudy = findViewById(R.id.id_tab_study);
        llStudy.setOnClickListener(this);
        llMy = findViewById(R.id.id_tab_my);
        llMy.setOnClickListener(this);

        ivSafe = findViewById(R.id.tab_iv_safe);
        ivRedfind = findViewById(R.id.tab_iv_redfind);
        ivStudy = findViewById(R.id.tab_iv_study);
        ivRecord = findViewById(R.id.tab_iv_record);
        ivMy = findViewById(R.id.tab_iv_my);

        ivSafe.setSelected(true);
        ivCurrent = ivSafe;

        tvSafe = findViewById(R.id.text_safe);
        tvRedfind = findViewById(R.id.text_redfind);
        tvStudy = findViewById(R.id.text_study);
        tvRecord = findViewById(R.id.text_record);
        tvMy = findViewById(R.id.text_my);

        tvSafe.setSelected(true);
        tvCurrent = tvSafe;
    }

    @Override
    public void onClick(View view) {
        // The clicked container's id selects the tab case in changeTab.
        changeTab(view.getId());
    }


    /**
     * Loads a portrait full-screen video and shows it as soon as it loads. Closing it, or a failed
     * load, finishes the activity, which makes it the exit path for onBackPressed.
     */
    private void loadExitNewCha(String mCodeId) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId) //广告id
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();

        //请求广告，加载后设置关闭监听并展示
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // With no exit ad to close, the activity finishes at once.
                MainActivity.this.finish();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() { }
                    @Override
                    public void onAdVideoBarClick() { }

                    @Override
                    public void onAdClose() {

                        // The activity finishes only once the exit ad is closed.
                        MainActivity.this.finish();

                    }
                    @Override
                    public void onVideoComplete() { }
                    @Override
                    public void onSkippedVideo() { }
                });
                // The ad is shown right after it loads, without waiting for a cache callback.
                ad.showFullScreenVideoAd(MainActivity.this);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }


    /**
     * Same request as loadExitNewCha, but no close listener is set, so closing the ad leaves the
     * activity open.
     */
    private void loadNewCha(String mCodeId) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId) //广告id
                .setExpressViewAcceptedSize(500,500)//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();

        //请求广告，加载后直接展示
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(MainActivity.this);

            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // The resume ad is requested only when App.isActive() returns true. Any exception
            // thrown while asking is caught and printed so that resuming continues.
            if(App.isActive()){
                new AdRequest().AdControlVisible("d72a5214-6d66-427d-b6d8-631149023432", new AdRequest.HttpCallbackListener() {
                    @Override
                    public void onFinish(Boolean response) {
                        if(response){
                            loadNewCha("YOUR_RESUME_FULLSCREEN_CODE_ID");
                        }
                    }
                    @Override
                    public void onError(Exception e) {
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * super.onBackPressed is never called. The activity ends through finish here when the switch
     * is off or its request fails, or when the exit ad closes (or fails to load) when it is on.
     */
    @Override
    public void onBackPressed() {
        new AdRequest().AdControlVisible("f94ccba8-4936-43ee-945b-3a1145335abd", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean response) {
                if(response){
                    // Exit goes through the ad: loadExitNewCha finishes the activity after the
                    // video is closed.
                    loadExitNewCha("YOUR_EXIT_FULLSCREEN_CODE_ID");
                }else{
                    finish();
                }
            }

            @Override
            public void onError(Exception e) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner, whose rotation and views would otherwise keep this activity.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }


    /**
     * Starts a rewarded video when its server switch is on. The listener is attached when the ad
     * loads, and the video is shown only from the cached callback, with a custom scene.
     */
    public void createVideo() {
        new AdRequest().AdControlVisible("ababa759-b5b2-4571-8870-7ff067d4a1bb", new AdRequest.HttpCallbackListener() {
            @Override
            public void onFinish(Boolean response) {
                if(response){
                    AdSlot adSlot = new AdSlot.Builder()
                            .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")//广告代码位ID
                            .setMediaExtra("media_extra")
                            .setOrientation(1)
                            .setAdLoadType(TTAdLoadType.PRELOAD)
                            .build();
                    // With PRELOAD, the ad is shown in onRewardVideoCached(ad) rather than in
                    // onRewardVideoAdLoad.
                    mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
                            TToast.show(MainActivity.this, message);
                        }

                        @Override
                        public void onRewardVideoCached() {
                        }

                        @Override
                        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                            ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                                @Override
                                public void onAdShow() {
                                    TToast.show(MainActivity.this, "广告显示");
                                }

                                @Override
                                public void onAdVideoBarClick() {
                                    TToast.show(MainActivity.this, "点击");
                                }

                                @Override
                                public void onAdClose() {
                                    TToast.show(MainActivity.this, "广告关闭");
                                }

                                @Override
                                public void onVideoComplete() {
                                    TToast.show(MainActivity.this, "广告结束");
                                }

                                @Override
                                public void onVideoError() {
                                    TToast.show(MainActivity.this, "广告错误");
                                }

                                @Override
                                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                    TToast.show(MainActivity.this, "广告验证");
                                }

                                @Override
                                public void onSkippedVideo() {
                                    TToast.show(MainActivity.this, "广告跳过");
                                }
                            });

                        }

                        @Override
                        public void onRewardVideoCached(TTRewardVideoAd ad) {
                            Log.e(TAG, "Callback --> onRewardVideoCached");
                            // The video is shown as soon as it is cached, in the customize-scenes
                            // mode with the scene name "scenes_test".
                            ad.showRewardVideoAd(MainActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                            TToast.show(MainActivity.this, "Callback --> rewardVideoAd video cached");
                        }
                    });
                }
            }
            @Override
            public void onError(Exception e) {

            }
        });

    }


}
