package com.ixtavel.kaoshi.level.activity

import android.annotation.SuppressLint
import com.bumptech.glide.b
import com.bumptech.glide.load.q.d.y
import com.bumptech.glide.q.f_2
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        tb.s("关于我们")
        tb.o().setOnClickListener { onBackPressed() }
        b.u(this).s(R.mipmap.ic_launcher).a(f_2.d0(y(15))).o0(ivLogo)
        // The version shown is a fixed literal, not read from the build, so it has to be changed
        // here by hand.
        tv_app_version.text = "V1.0"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
