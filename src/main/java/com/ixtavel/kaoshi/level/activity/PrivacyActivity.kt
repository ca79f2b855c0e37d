/*
 * Shows one of several bundled HTML documents from the assets folder in a WebView, chosen by the
 * integer "type" extra that start puts into the intent. After each page finishes loading,
 * JavaScript functions defined by that page are called to fill in the company name, the app name
 * and a contact value.
 */
package com.ixtavel.kaoshi.level.activity

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.base.BaseActivity
import kotlinx.android.synthetic.main.activity_privacy.*
import org.jetbrains.anko.startActivity

class PrivacyActivity : BaseActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        tb.addLeftBackImageButton().setOnClickListener { finish() }
        // A missing extra defaults to 0, which shows the privacy policy; any value other than 0, 1
        // or 2 falls to the else branch and shows the user agreement, as 1 does.
        val type = intent.getIntExtra("type", 0)
        // JavaScript must be on for the evaluateJavascript calls after load to run the page's
        // functions.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Runs after every page load in this WebView, so the three calls repeat each time a
            // page finishes.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Fill the page's placeholders with the app's details
                webView.evaluateJavascript("setCompany('${getString(R.string.companyname)}')"){}
                webView.evaluateJavascript("textModify('${getString(R.string.app_name)}')"){}
                webView.evaluateJavascript("setQQ('feedback@mail.example')"){}
            }
        }
        when (type) {
            0 -> {
                tb.setTitle("隐私政策")
                webView.loadUrl("file:///android_asset/privacy_policy.html")
            }
            1 -> {
                tb.setTitle("用户协议")
                webView.loadUrl("file:///android_asset/user_agreement.html")
            }
            2 -> {
                tb.setTitle("购买须知")
                webView.loadUrl("file:///android_asset/vip.html")
            }
            else -> {
                tb.setTitle("用户协议")
                webView.loadUrl("file:///android_asset/user_agreement.html")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_privacy
    }


    companion object {
        @JvmStatic
        fun start(context: Context?, type: Int) {
            // A null context returns without launching anything.
            if (context == null) {
                return
            }
            context.startActivity<PrivacyActivity>("type" to type)
        }
    }
}
