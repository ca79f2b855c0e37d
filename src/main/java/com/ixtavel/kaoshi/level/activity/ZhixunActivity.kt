/*
 * Shows a news page whose address is the configured exam site followed by the "path" intent extra,
 * with the "title" extra as the top bar title and a back button that closes the screen. loadNews
 * fetches and parses the page with Jsoup on a worker thread, then appends each paragraph inside
 * div.c-wz to the scrollable text view.
 */
package com.ixtavel.kaoshi.level.activity

import android.text.method.ScrollingMovementMethod
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.util.Settings
import kotlinx.android.synthetic.main.activity_zhixun.*
import org.jsoup.Jsoup
import java.io.IOException

class ZhixunActivity : BaseActivity() {
    override fun initView() {
        val title = intent.getStringExtra("title")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.setTitle(title)
        loadNews(Settings.get(Settings.EXAM_SITE)+intent.getStringExtra("path"))
        tv_context.movementMethod=(ScrollingMovementMethod.getInstance())
    }

    // Appends the text of every paragraph on the page to the text view
    private fun loadNews(path : String)
    {
        Thread(Runnable {
            try
            {
                // This blocks the worker thread for up to 15000 ms. A network failure or timeout
                // raises IOException, which is only printed, and no text is added.
                val doc = Jsoup.connect(path).timeout(15000).get()
                val elements = doc.select("div.c-wz").select("p")
                val len = elements.size
                for (i in 0 until len) {
                    val text = elements[i].text()
                    runOnUiThread{tv_context.text= tv_context.text.toString()+"\n"+text}
                }
            }
            catch (e: IOException) {
                e.printStackTrace()
            }
        }).start()
    }
    override fun getLayoutId() = R.layout.activity_zhixun
}
