/*
 * Shows a home screen with three news lists and six shortcut buttons, filled by scraping pages
 * under the exam site root taken from Settings. When the fragment lazily starts, lazyInit builds
 * one HomeAdapter per list and attaches each to its RecyclerView. It then adds click handlers and
 * header views, and finally calls loadData. loadData fetches and parses three pages on a single
 * worker thread, adding to dynamicList, infoList and guideList. It then posts one UI-thread task
 * that gives the three lists to the adapters. The click handlers read these same lists by position
 * to open a detail screen.
 */
package com.ixtavel.kaoshi.level.fragment

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.activity.ListzxActivity
import com.ixtavel.kaoshi.level.activity.YongcActivity
import com.ixtavel.kaoshi.level.activity.ZhixunActivity
import com.ixtavel.kaoshi.level.adapter.HomeAdapter
import com.ixtavel.kaoshi.level.base.BaseFragment
import com.ixtavel.kaoshi.level.entity.KaosModel
import com.ixtavel.kaoshi.level.util.Settings
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.startActivity
import org.jsoup.Jsoup
import java.io.IOException

/**
 * Needs lazyInit to run before loadData, because the worker thread's final UI task uses all three
 * lateinit adapters.
 */
class HomeFragment : BaseFragment() {

    /**
     * The worker thread adds to these lists, and after the UI post they are also the adapters'
     * data. Entries only ever get appended; nothing here clears them.
     */
    private var dynamicList: ArrayList<KaosModel> = arrayListOf()
    private var infoList: ArrayList<KaosModel> = arrayListOf()
    private var guideList: ArrayList<KaosModel> = arrayListOf()

    /**
     * Created only in lazyInit. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dynamicAdapter: HomeAdapter
    private lateinit var infoAdapter: HomeAdapter
    private lateinit var guideAdapter: HomeAdapter




    /**
     * Runs three fetches one after another on a single new thread. Each has its own try, so an
     * IOException on one page is logged and the next page is still fetched. Only then is anything
     * posted to the UI.
     */
    private fun loadData() {

        Thread(Runnable {

            // The timeout is in milliseconds, so 15 * 1000 gives each page up to 15 seconds.
            // Jsoup's get throws IOException on failure or timeout, and the catch below handles
            // it.
            try {
                // 访问该网址
                val document = Jsoup.connect(Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/news/6/0/")
                    .timeout(15 * 1000)
                    .get()

                // Each li inside div.inforlist becomes one candidate entry. If no such div exists,
                // the loop runs zero times and the list stays unchanged.
                val divEe = document.select("div.inforlist")
                val liEe = divEe.select("li")
                for (li in liEe) {
                    val aEe = li.select("a")
                    val divEe2 = aEe.select("div")
                    // Jsoup's text() and attr() return an empty string when nothing matches, so a
                    // missing intro, link or image gives "" rather than null.
                    val title1 = divEe2.select(".p1").text()//标题
                    val title2 = divEe2.select("p.p2").text()//介绍
                    val intenturl = li.select("a").attr("href")//网址
                    val imgurl = li.select("a").select("div").select("img").attr("src")//图片网址
                    // Only prints the entry. Links that do not start with "http" are still stored
                    // unchanged.
                    if (intenturl.startsWith("http")) {
                        println("$intenturl $title1")
                    }
                    // Items with an empty title are dropped, so list positions can differ from the
                    // order of li elements on the page.
                    if (!TextUtils.isEmpty(title1)) {
                        dynamicList.add(KaosModel(title1, imgurl, title2, intenturl))
                    }
                    Log.i("8899", "getkszx:11 $title1")
                }
                // 输出标题
                Log.v("8899", "获取到的网页标题：111" + document.title())
            } catch (e: IOException) {
                e.printStackTrace()
                Log.v("8899", "获取网页失败：111" + e.message)
            }

            // Same parsing as the first block, but this page fills infoList.
            try {
                // 访问该网址
                val document = Jsoup.connect(Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/zx_erjianfudao/")
                    .timeout(15 * 1000)
                    .get()

                val divEe = document.select("div.inforlist")
                val liEe = divEe.select("li")
                for (li in liEe) {
                    val aEe = li.select("a")
                    val divEe2 = aEe.select("div")
                    val title1 = divEe2.select(".p1").text()//标题
                    val title2 = divEe2.select("p.p2").text()//介绍
                    val intenturl = li.select("a").attr("href")//网址
                    val imgurl = li.select("a").select("div").select("img").attr("src")//图片网址
                    if (intenturl.startsWith("http")) {
                        println("$intenturl $title1")
                    }
                    if (!TextUtils.isEmpty(title1)) {
                        infoList.add(KaosModel(title1, imgurl, title2, intenturl))
                    }
                    Log.i("8899", "getkszx: 222$title1")
                }
                // 输出标题
                Log.v("8899", "获取到的网页标题：222" + document.title())
            } catch (e: IOException) {
                e.printStackTrace()
                Log.v("8899", "获取网页失败：222" + e.message)
            }

            // Same parsing again; this page fills guideList.
            try {
                // 访问该网址
                val document = Jsoup.connect(Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/news/5/0/")
                    .timeout(15 * 1000)
                    .get()

                val divEe = document.select("div.inforlist")
                val liEe = divEe.select("li")
                for (li in liEe) {
                    val aEe = li.select("a")
                    val divEe2 = aEe.select("div")
                    val title1 = divEe2.select(".p1").text()//标题
                    val title2 = divEe2.select("p.p2").text()//介绍
                    val intenturl = li.select("a").attr("href")//网址
                    val imgurl = li.select("a").select("div").select("img").attr("src")//图片网址
                    if (intenturl.startsWith("http")) {
                        println("$intenturl $title1")
                    }
                    if (!TextUtils.isEmpty(title1)) {
                        guideList.add(KaosModel(title1, imgurl, title2, intenturl))
                    }
                    Log.i("8899", "getkszx: 333$title1")
                }
                // 输出标题
                Log.v("8899", "获取到的网页标题：333" + document.title())
            } catch (e: IOException) {
                e.printStackTrace()
                Log.v("8899", "获取网页失败：333" + e.message)
            }

//耗时操作结束，回到主线程更新UI（页面已离开则不更新）
            activity?.runOnUiThread(object : Runnable {
                // Runs only after all three fetches have finished, so the three sections get their
                // data at the same moment even if one page failed.
                override fun run() {
                    // The adapters receive the same list objects that the click handlers index
                    // into, so a clicked position maps to the matching KaosModel.
                    dynamicAdapter.setNewInstance(dynamicList)
                    infoAdapter.setNewInstance(infoList)
                    guideAdapter.setNewInstance(guideList)
                }
            })

        }).start()

    }

    /**
     * Layout whose RecyclerViews and buttons lazyInit finds by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Steps run in a set order: adapters first, then RecyclerView setup, click handlers and
     * headers, and loadData last. That way every adapter exists before the worker thread can post
     * back.
     */
    override fun lazyInit() {
        dynamicAdapter = HomeAdapter(arrayListOf())
        infoAdapter = HomeAdapter(arrayListOf())
        guideAdapter = HomeAdapter(arrayListOf())
        // LinearLayoutManager with only a context lays out items vertically.
        requireView().findViewById<RecyclerView>(R.id.recycler_ksdt)
            .layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.recycler_kszx)
            .layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.recycler_ksgns)
            .layoutManager = LinearLayoutManager(context)

        // Each RecyclerView gets its own adapter, so the three sections scroll and update
        // separately.
        requireView().findViewById<RecyclerView>(R.id.recycler_ksdt)
            .adapter = dynamicAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_kszx)
            .adapter = infoAdapter
        requireView().findViewById<RecyclerView>(R.id.recycler_ksgns)
            .adapter = guideAdapter

        // The click position is used directly as an index into dynamicList. Its link and title go
        // to ZhixunActivity as the "path" and "title" intent extras.
        dynamicAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                requireActivity().startActivity<ZhixunActivity>(
                    "path" to dynamicList[position].intenturl,
                    "title" to dynamicList[position].title
                )
            }
        })

        // Same pattern for the info section, reading from infoList.
        infoAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                requireActivity().startActivity<ZhixunActivity>(
                    "path" to infoList[position].intenturl,
                    "title" to infoList[position].title
                )
            }
        })

        // Same pattern for the guide section, reading from guideList.
        guideAdapter.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>, view: View, position: Int) {
                requireActivity().startActivity<ZhixunActivity>(
                    "path" to guideList[position].intenturl,
                    "title" to guideList[position].title
                )
            }
        })

        // Each shortcut joins the site root from Settings with a fixed path and opens a list
        // screen with a fixed title. Nothing is fetched here; the opened activity receives only
        // the URL.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnBmtj).setOnClickListener {
            requireActivity().startActivity<ListzxActivity>(
                "path" to Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/zx_bmtj/",
                "title" to "报名条件"
            )
        }

        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnEjbm).setOnClickListener {
            requireActivity().startActivity<ListzxActivity>(
                "path" to Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/zx_ejbm/",
                "title" to "报名时间"
            )
        }

        // This shortcut and btnZsyt open YongcActivity instead of ListzxActivity.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnZsjz).setOnClickListener {
            requireActivity().startActivity<YongcActivity>(
                "path" to Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/news/7/0/",
                "title" to "证书价值"
            )
        }

        // Uses the same page path as the first feed in loadData.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnBsz).setOnClickListener {
            requireActivity().startActivity<ListzxActivity>(
                "path" to Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/news/6/0/",
                "title" to "本省政策"
            )
        }

        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnKsnd).setOnClickListener {
            requireActivity().startActivity<ListzxActivity>(
                "path" to Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/zx_ejhgbz/",
                "title" to "考试难度"
            )
        }

        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnZsyt).setOnClickListener {
            requireActivity().startActivity<YongcActivity>(
                "path" to Settings.get(Settings.EXAM_SITE) + "wap/ixtavel/news/6/0/",
                "title" to "证书用途"
            )
        }

        // Inflated with a null parent and attachToRoot false, so the view is unattached and the
        // adapter can take it as a header. Each adapter needs its own inflated view because a view
        // can have only one parent.
        val mheader1 = LayoutInflater.from(activity).inflate(R.layout.home_headview1, null, false)
        val titleView1 = mheader1.findViewById<TextView>(R.id.tv_title)
        titleView1.text = "考试动态"
        dynamicAdapter.addHeaderView(mheader1)

        val mheader2 = LayoutInflater.from(activity).inflate(R.layout.home_headview1, null, false)
        val titleView2 = mheader2.findViewById<TextView>(R.id.tv_title)
        titleView2.text = "考试资讯"
        infoAdapter.addHeaderView(mheader2)

        val mheader3 = LayoutInflater.from(activity).inflate(R.layout.home_headview1, null, false)
        val titleView3 = mheader3.findViewById<TextView>(R.id.tv_title)
        titleView3.text = "考试攻略"
        guideAdapter.addHeaderView(mheader3)

        // Sets the top bar title before loading starts, so it shows while the network calls run.
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("首页")
        loadData()
    }

    /**
     * Adds nothing to the base behaviour, and the worker thread started by loadData is not stopped
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
