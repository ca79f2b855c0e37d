/*
 * Scrapes a list of articles from the page URL in the "path" extra and shows them in a
 * RecyclerView; tapping a row opens ZhixunActivity with that row's link and title. initView
 * creates the adapter before calling loadNews, because the worker thread later hands its results
 * to that adapter on the UI thread. The items list is shared: the worker thread fills it, the
 * adapter displays it, and the click handler indexes it by position, so a tapped position maps to
 * the same entry the row shows.
 */
package com.ixtavel.kaoshi.level.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.adapter.HomeAdapter
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.entity.KaosModel
import java.io.IOException
import kotlinx.android.synthetic.main.activity_listzx.*
import org.jetbrains.anko.startActivity
import org.jsoup.Jsoup

class ListzxActivity : BaseActivity() {
    /**
     * Assigned in initView; the UI callback in loadNews dereferences it with !!, so loadNews must
     * run after initView has set it.
     */
    private var adapter: HomeAdapter? = null
    private val items = ArrayList<KaosModel>()

    // Scrapes the news list from the page on a background thread and shows it in the list
    private fun loadNews(url: String) {
        Thread(Runnable {
            try {
                val doc =
                    Jsoup.connect(url).timeout(15000).get()
                // Each li under div.inforlist is one candidate row, read from its link, its .p1
                // and p.p2 text and its img src.
                val list = doc.select("div.inforlist").select("li")
                var title: String
                var imgsrc: String
                var subtitle: String
                var intenturl: String
                for (element in list) {
                    title = element.select("a").select("div").select(".p1").text()
                    subtitle = element.select("a").select("div").select("p.p2").text()
                    intenturl =
                        element.select("a").attr("href")
                    imgsrc = element.select("a").select("div").select("img").attr("src")
                    if (intenturl.startsWith("http")) {
                        println("$intenturl $title")
                    }
                    // A row whose .p1 title is empty is dropped, so list positions count only
                    // titled entries.
                    if (!TextUtils.isEmpty(title)) {
                        items.add(
                            KaosModel(
                                title,
                                imgsrc,
                                subtitle,
                                intenturl
                            )
                        )
                    }
                    Log.i("8899", "getkszx: $title")
                }
                runOnUiThread(Runnable {
                    // The adapter is given the same items list the click handler reads, which
                    // keeps positions aligned.
                    adapter!!.setNewInstance(items)
                    adapter!!.notifyDataSetChanged()
                })
                Log.v("8899", "获取到的网页标题：" + doc.title())
            } catch (e: IOException) {
                e.printStackTrace()
                Log.v("8899", "获取网页失败：" + e.message)
            }
        }).start()
    }

    override fun initView() {
        tb.setTitle(intent.getStringExtra("title"))
        tb.addLeftBackImageButton().setOnClickListener { finish() }
        adapter = HomeAdapter(ArrayList())
        adapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                startActivity<ZhixunActivity>(
                    "path" to items[position].intenturl,
                    "title" to items[position].title
                )
            }
        })
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        // Concatenating "" turns a missing extra into the text "null" instead of passing null to
        // loadNews.
        loadNews(intent.getStringExtra("path") + "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_listzx
    }
}
