/*
 * Base screen that fixes the start-up order every subclass follows and keeps at most one loading
 * tip dialog open. onCreate sets the status bar mode, plays the enter animation and calls
 * beforeSetContentView. It then inflates the layout from getLayoutId, binds the ButterKnife views
 * and only after that calls initView.
 */
package com.ixtavel.kaoshi.level.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.ixtavel.kaoshi.level.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.arch.QMUIActivity;

public abstract class BaseActivity extends QMUIActivity {

    protected Context context;
    protected Activity activity;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog alertDialog;
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(String msg) {
        // The previous loading dialog is closed before a new one is built, so repeated calls never
        // stack spinners.
        dismissLoading();
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        // The back animation is set right after super.finish so that it replaces the default
        // closing transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
        context = this;
        activity = this;

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContentView();
        setContentView(getLayoutId());
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout; initView can then use them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are cancelled and their references cleared here so they don't outlive the
        // window.
        if (alertDialog != null) {
            alertDialog.cancel();
            alertDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    /**
     * 在 {@code setContentView} 之前调用的函数
     */
    protected void beforeSetContentView() {}

    /**
     * 决定 {@code onCreate} 中使用的状态栏模式
     */
    protected boolean isLightStatusBar() {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * The view with this id in the content, typed for the caller.
     */
    public <T extends View> T v(int id) {
        return findViewById(id);
    }
}
