/*
 * Shows a static about screen with a toolbar and back button, the launcher icon drawn with rounded
 * corners through Glide, and a fixed version label.
 */
package com.ixtavel.kaoshi.level.activity

import android.annotation.SuppressLint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun initView() {
        tb.setTitle("关于我们")
        tb.addLeftBackImageButton().setOnClickListener { onBackPressed() }
        // RoundedCorners(15) clips the bitmap's corners to a 15-pixel radius before Glide places
        // it in ivLogo.
        Glide.with(this).load(R.mipmap.ic_launcher).apply(RequestOptions.bitmapTransform(RoundedCorners(15))).into(ivLogo)
        tv_app_version.text = "V1.0"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
