/*
 * Shows a full-screen splash ad from the Tencent GDT ads SDK, then hands control to the hosting
 * IntroActivity's gotoMain. onCreateView first collects ungranted permissions. If none are missing
 * it loads the ad; otherwise it either requests them (non-empty app id) or leaves at once. Ad
 * callbacks drive the skip view's countdown text. Dismissal and lifecycle callbacks share the
 * canJump flag, so leaving for the main screen waits until the fragment is resumed. A failed load
 * leaves only after at least splashTimeout has passed since loading began.
 */
package com.jalvira.yypaf.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalvira.anbui.view.fragment.BaseFragment;
import com.jalvira.yypaf.R;
import com.jalvira.yypaf.view.activity.IntroActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通开屏
 */
public class AdGDTFragment extends BaseFragment implements SplashADListener {

    private SplashAD splashAd;
    private TextView skipView;
    private ImageView splashHolder;
    /**
     * Set false by onPause and true by onResume or by a dismissal that arrives while paused. When
     * true, the next dismissal or resume goes to the main screen.
     */
    public boolean canJump = false;
    /**
     * Minimum time in milliseconds the splash stays up when no ad loads, counted from startTime.
     */
    private int splashTimeout = 2 * 1000;
    /**
     * Set in loadSplashAd and read by onNoAD to work out how long loading took.
     */
    private long startTime = 0;
    /**
     * Checked one by one in collectMissingPermissions; any not yet granted decides whether the ad
     * is loaded.
     */
    private static final String[] permissions = { Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Bound to the main looper so the delayed gotoMain after a failed load runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Filled by collectMissingPermissions; an empty list is the only case that loads the ad.
     */
    List<String> missingPermissions = new ArrayList<String>();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the branch below, which reads the list it fills.
        collectMissingPermissions();

        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_ad_gdt,container,false);
        // 1.设置开屏的容器
        ViewGroup splashContainer = view.findViewById(R.id.splash_container);
        // 2.开屏的"跳过"按钮,展示开屏广告后才可见
        skipView = view.findViewById(R.id.skip_view);
        // 3.预设的开屏图片
        splashHolder = view.findViewById(R.id.splash_holder);
        if (missingPermissions.isEmpty()){
            loadSplashAd(getActivity(),splashContainer,skipView,getAppId(),getPosId(),this,0);
        }else{
            // getAppId falls back to an empty string when no case matches, and then no permission
            // prompt is shown.
            if(!TextUtils.isEmpty(getAppId())){
                requestPermissionsThenJump();
            }else{
                gotoMain();
            }
        }
        return view;
    }

    @SuppressLint("CheckResult")
    private void requestPermissionsThenJump(){
        // Below Android M permissions are granted at install time, so there is nothing to request
        // and the code goes straight on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !missingPermissions.isEmpty()){
            new RxPermissions(getActivity()).requestEach(missingPermissions.toArray(new String[missingPermissions.size()])).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    // Runs for an emitted result whether it was granted or denied, so the app
                    // moves on either way.
                    gotoMain();
                }
            });
        }else{
            gotoMain();
        }
    }

    private void gotoMain(){
        // The host must be an IntroActivity, or the cast throws. getActivity is null once the
        // fragment is detached, so the call is skipped then.
        IntroActivity activity = (IntroActivity) getActivity();
        if (activity != null)
            activity.gotoMain("");
    }

    private void collectMissingPermissions(){
        for (String permission:permissions){
            // ContextCompat performs the same check on all API levels, so it is safe to call
            // before Android M.
            if (ContextCompat.checkSelfPermission(getActivity(),permission) != PackageManager.PERMISSION_GRANTED)
                missingPermissions.add(permission);
        }
    }

    private void loadSplashAd(Activity activity, ViewGroup adContainer, View skipView, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // Taken before the SDK object is built, so onNoAD measures the whole fetch. A fetchDelay
        // of 0 is passed by onCreateView.
        startTime = System.currentTimeMillis();
        splashAd = new SplashAD(activity, adContainer, skipView, appId, posId, adListener, fetchDelay);
    }

    /**
     * 开屏展示成功
     */
    @Override
    public void onADPresent() {
        Log.i("AD_DEMO", "SplashADPresent");

        // 开屏广告展示后，一定要把预设的开屏图片隐藏起来
        splashHolder.setVisibility(View.INVISIBLE);
        // The skip button stays hidden until an ad is actually shown.
        skipView.setVisibility(View.VISIBLE);
    }

    /**
     * 广告被点击
     */
    @Override
    public void onADClicked() {
        Log.i("AD_DEMO", "SplashADClicked");
    }

    /**
     * 倒计时回调
     * @param millisUntilFinished 剩余的毫秒数
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
        // Rounds to whole seconds, e.g. 4600 ms gives 4.6f, which rounds to 5 and displays "点击跳过
        // 5".
        skipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
    }

    /**
     * 广告曝光
     */
    @Override
    public void onADExposure() {
        Log.i("AD_DEMO", "SplashADExposure");
    }

    /**
     * 广告消失
     */
    @Override
    public void onADDismissed() {
        Log.i("AD_DEMO", "SplashADDismissed");
        // A dismissal while paused (e.g. after an ad click opened another screen) only sets
        // canJump; the jump then happens in onResume.
        jumpIfReady();
    }

    /**
     * 广告加载失败，至少等待 splashTimeout 后跳转主页
     */
    @Override
    public void onNoAD(AdError adError) {
        Log.i("AD_DEMO", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                adError.getErrorMsg()));
        long elapsed = System.currentTimeMillis() - startTime;
        // E.g. elapsed 500 ms gives a delay of 2000-500=1500 ms; elapsed 2500 ms exceeds the
        // timeout, so the delay is 0.
        long delay = elapsed > splashTimeout ? 0 : splashTimeout - elapsed;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gotoMain();
            }
        },delay);
    }

    /**
     * canJump 控制是否可以跳转主页：第一次调用只置位，再次调用才跳转
     */
    private void jumpIfReady() {
        if (canJump) {
            gotoMain();
        } else {
            canJump = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a dismissal that arrives while the user is away from leaving immediately.
        canJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // True here only if a dismissal arrived while paused; jumpIfReady then goes to the main
        // screen.
        if (canJump) {
            jumpIfReady();
        }
        // Marks the fragment as visible so a later dismissal goes to the main screen at once.
        canJump = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending delayed gotoMain so it cannot fire after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Maps a package-name string to an app id through the switch. A string that matches no case
     * leaves the result as the empty string.
     */
    private String getAppId(){
        String id = "";
        // 按当前包名选择广点通的 id
        switch ("com.sb.grsbcx"){
            case "com.caiyi.youyugjj":
                id = "YOUR_GDT_APP_ID_1";
                break;
            case "com.caiyi.fundcx":
                id = "YOUR_GDT_APP_ID_2";
                break;
            case "com.caiyi.fundgjj":
                id = "YOUR_GDT_APP_ID_3";
                break;
            case "com.caiyi.fundsh":
                id = "YOUR_GDT_APP_ID_4";
                break;
            case "com.yy.sbcx":
            case "com.gjj.sbcx":
                id = "YOUR_GDT_APP_ID_5";
                break;
            case "com.sjgjjcx.gjjcx":
                id = "YOUR_GDT_APP_ID_6";
                break;
            case "com.zssbt.sbzst":
                id = "YOUR_GDT_APP_ID_7";
                break;
            case "com.sb.zssb":
                id = "YOUR_GDT_APP_ID_8";
                break;
            case "com.sb.csb":
                id = "YOUR_GDT_APP_ID_9";
                break;
            case "com.sb.sb":
                id = "YOUR_GDT_APP_ID_10";
                break;
            case "com.sb.sbwlrz":
                id = "YOUR_GDT_APP_ID_11";
                break;

        }
        return id;
    }

    /**
     * Uses the same package-name cases as getAppId but returns the ad position id. The two
     * switches must stay in step so each app id is paired with its position id.
     */
    private String getPosId(){
        String id = "";
        // 按当前包名选择广点通的广告位 id
        switch ("com.sb.grsbcx"){
            case "com.caiyi.youyugjj":
                id = "YOUR_GDT_POS_ID_1";
                break;
            case "com.caiyi.fundcx":
                id = "YOUR_GDT_POS_ID_2";
                break;
            case "com.caiyi.fundgjj":
                id = "YOUR_GDT_POS_ID_3";
                break;
            case "com.caiyi.fundsh":
                id = "YOUR_GDT_POS_ID_4";
                break;
            case "com.yy.sbcx":
            case "com.gjj.sbcx":
                id = "YOUR_GDT_POS_ID_5";
                break;
            case "com.sjgjjcx.gjjcx":
                id = "YOUR_GDT_POS_ID_6";
                break;
            case "com.zssbt.sbzst":
                id = "YOUR_GDT_POS_ID_7";
                break;
            case "com.sb.zssb":
                id = "YOUR_GDT_POS_ID_8";
                break;
            case "com.sb.csb":
                id = "YOUR_GDT_POS_ID_9";
                break;
            case "com.sb.sb":
                id = "YOUR_GDT_POS_ID_10";
                break;
            case "com.sb.sbwlrz":
                id = "YOUR_GDT_POS_ID_11";
                break;

        }
        return id;
    }
}
