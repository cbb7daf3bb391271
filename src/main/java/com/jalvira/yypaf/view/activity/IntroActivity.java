/*
 * Splash screen that hosts AdGDTFragment over the whole content area; gotoMain then replaces it
 * with MainActivity.
 */
package com.jalvira.yypaf.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvira.yypaf.view.fragment.AdGDTFragment;

/**
 * 启动页：展示开屏广告，之后进入主页
 */
public class IntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new AdGDTFragment()).commit();
        }
    }

    /**
     * Opens the main screen and closes the splash.
     */
    public void gotoMain(String url) {
        startActivity(new Intent(this, MainActivity.class));
        // finish keeps Back from returning to the splash.
        finish();
    }
}
