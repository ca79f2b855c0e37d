package com.ixtavel.kaoshi.level.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.ixtavel.kaoshi.level.R;
import com.qmuiteam.qmui.widget.dialog.e_2;

import f.c.a.p.l;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.b {

    protected Context context;
    protected Activity activity;
    private e_2 loadingDialog;
    private e_2 alertDialog;
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading(String msg) {
        loadingDialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(msg);
        loadingDialog = builder.a();
        loadingDialog.show();
    }

    @Override
    public void finish() {
        // Back animation is set after finishing, pairing with the push-in set in onCreate.
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLightStatusBar()) {
            l.m(this);
        } else {
            l.l(this);
        }
        context = this;
        activity = this;

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Order matters: the hook runs before the layout is set, binding needs the inflated views,
        // and initView sees bound fields.
        beforeSetContentView();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are cancelled and dropped so none outlives the destroyed activity's window.
        super.onDestroy();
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

    /**
     * Layout resource passed to setContentView in onCreate.
     */
    protected abstract int getLayoutId();

    protected abstract void initView();
}
