/*
 * Stand-in for the splash-ad SDK (an ad service, not served by any registry). There is no ad
 * server here: every request reports, on the main thread after the constructor returns, that no
 * ad came.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    public static final int NO_AD = 5004;

    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
            final SplashADListener adListener, int fetchDelay) {
        // Every argument but adListener is ignored; the SDK shows its ad in adContainer.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adListener.onNoAD(new AdError(NO_AD, "no ad: this build has no ad server"));
            }
        });
    }
}
