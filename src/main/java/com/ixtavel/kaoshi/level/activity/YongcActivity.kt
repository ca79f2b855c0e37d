/*
 * Shows an article fetched from one fixed page under the configured article site, with the "title"
 * extra as the top bar title and a back button that closes the screen. initView sets up the bar,
 * starts loadNews and makes the text view scrollable, and loadNews parses the page with Jsoup off
 * the main thread.
 */
package com.ixtavel.kaoshi.level.activity

import android.text.method.ScrollingMovementMethod
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.util.Settings
import kotlinx.android.synthetic.main.activity_yongc.*
import org.jsoup.Jsoup
import java.io.IOException

class YongcActivity : BaseActivity() {
    override fun initView() {
        val title = intent.getStringExtra("title")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.setTitle(title)
        loadNews(Settings.get(Settings.ARTICLE_SITE) + "w1012/news/205059/")
        tv_context.movementMethod=(ScrollingMovementMethod.getInstance())
    }
    // Appends the text of every paragraph on the page to the text view
    private fun loadNews(path : String)
    {
        Thread(Runnable {
            try
            {
                val doc = Jsoup.connect(path).timeout(15000).get()
                val elements = doc.select("div#WX_M_1").select("p")
                val len = elements.size
                for (i in 0 until len) {
                    val text = elements[i].text()
                    // Views may only change on the UI thread, so each paragraph is posted
                    // separately; paragraphs A and B on an empty view give "\nA\nB".
                    runOnUiThread{tv_context.text= tv_context.text.toString()+"\n"+text}
                }
            }
            catch (e: IOException) {
                e.printStackTrace()
            }
        }).start()
    }
    override fun getLayoutId() = R.layout.activity_yongc
}
