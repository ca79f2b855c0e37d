/*
 * Splash screen shown fullscreen and without a title; after one second it opens MainActivity and
 * closes itself. When the intent only brings an already running task to the front, it closes at
 * once and schedules nothing, and onDestroy cancels any switch still pending.
 */
package com.ixtavel.kaoshi.level.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.base.BaseActivity;

import org.litepal.LitePal;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    @SuppressLint("NonConstantResourceId")
    FrameLayout mSplashContainer;

    /**
     * Created only when navigation is scheduled, so it stays null if the activity closed early,
     * which is why onDestroy checks it.
     */
    private Handler mHandler;

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, so the splash disappears without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate because requestWindowFeature fails
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {

        //如果当前APP已经打开，直接结束activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        LitePal.initialize(this);
        scheduleNavigation();
    }

    private void scheduleNavigation() {
        mHandler = new Handler(getMainLooper());
        mHandler.postDelayed(() -> navigateToMain(), 1000);
    }

    private void navigateToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }



    @Override
    protected void onDestroy() {
        // A splash left early (back) no longer opens the main screen.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
