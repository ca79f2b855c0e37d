/*
 * Builds the question-bank screen. On first visibility a worker thread loads the noted
 * wrong-answer records and the topic list, then the main thread fills a RecyclerView and wires
 * buttons that open practice, random-topic, wrong-answer, favourite, history and note screens,
 * most of them with a query string and title as extras. On every visibility another worker thread
 * recounts questions and wrong-answer records and refreshes the count, accuracy and day texts.
 * Both paths write the shared wrongList. Views are fetched through getCachedView, whose map
 * onDestroyView empties.
 */
package com.ixtavel.kaoshi.level.fragment

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.ViewIds
import com.ixtavel.kaoshi.level.activity.LnztActivity
import com.ixtavel.kaoshi.level.activity.QuetionActivity
import com.ixtavel.kaoshi.level.activity.WrongActivity
import com.ixtavel.kaoshi.level.activity.ZjlxActivity
import com.ixtavel.kaoshi.level.adapter.TopicAdapter
import com.ixtavel.kaoshi.level.base.BaseFragment
import com.ixtavel.kaoshi.level.entity.QuestionInfo
import com.ixtavel.kaoshi.level.entity.WrongModel
import com.ixtavel.kaoshi.level.util.PreferenceUtil
import com.ixtavel.kaoshi.level.util.QuestionData
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.jetbrains.anko.support.v4.startActivity
import org.litepal.LitePal
import java.text.NumberFormat
import java.util.HashMap
import java.util.Random

class QuestionBankFragment: BaseFragment(){
    /**
     * Records whose note column is not null. Both loaders reassign it on worker threads, and the
     * note click handler reads whichever list was loaded last.
     */
    private lateinit var wrongList: ArrayList<WrongModel>
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        (getCachedView(ViewIds.topbar) as QMUITopBarLayout).setTitle("题库")
        // The loading dialog stays up until dismissDialog at the end of the worker thread.
        showDialog("数据加载中")
        Thread(Runnable {
            // The where argument is a raw SQL condition, and the result is cast to ArrayList to
            // fit the field type.
            wrongList = LitePal.where("note is not null").find(WrongModel::class.java) as ArrayList<WrongModel>
            val listdatas = QuestionData.getConstructionTopics()
            // Views and the adapter must be touched on the main thread. If the fragment is no
            // longer attached when the loading finishes, nothing is shown.
            activity?.runOnUiThread {
                // The adapter starts empty and gets listdatas through setNewInstance. Click
                // handlers index the same listdatas, so an adapter position maps directly to a
                // topic.
                val topicAdapter = TopicAdapter(ArrayList())
                (getCachedView(ViewIds.recyclerMine) as RecyclerView).layoutManager = LinearLayoutManager(context)
                (getCachedView(ViewIds.recyclerMine) as RecyclerView).adapter = topicAdapter
                topicAdapter.setNewInstance(listdatas)
                // For a topic with id 7, the extras are querystr "jsonbasemodel_id = 7", the id
                // itself and the topic name as title.
                topicAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
                    startActivity<QuetionActivity>(Pair("querystr","jsonbasemodel_id = ${listdatas[position].id}"),
                        Pair("jsonbasemodel_id",listdatas[position].id),
                        Pair("title",listdatas[position].name))
                })
                (getCachedView(ViewIds.lnztButton) as QMUIAlphaImageButton).setOnClickListener{
                    startActivity<LnztActivity>()
                }
                (getCachedView(ViewIds.randomImage) as ImageView).setOnClickListener {
                    // nextInt(size) returns 0 to size-1, so with 5 topics any index from 0 to 4
                    // can be picked. The list must not be empty, because nextInt rejects a bound
                    // of zero.
                    val random = Random().nextInt(listdatas.size)
                    startActivity<QuetionActivity>(Pair("querystr","jsonbasemodel_id = ${listdatas[random].id}"),
                        Pair("jsonbasemodel_id",listdatas[random].id),
                        Pair("title",listdatas[random].name))
                }
                (getCachedView(ViewIds.randomButton) as QMUIAlphaImageButton).setOnClickListener {
                    // Same random-topic launch as the image above. The button and the layout below
                    // give three entry points to the same action.
                    val random = Random().nextInt(listdatas.size)
                    Log.i("TAG", "initKotlinWidget: $random")
                    startActivity<QuetionActivity>(Pair("querystr","jsonbasemodel_id = ${listdatas[random].id}"),
                        Pair("jsonbasemodel_id",listdatas[random].id),
                        Pair("title",listdatas[random].name))
                }
                (getCachedView(ViewIds.randomLayout) as RelativeLayout).setOnClickListener {
                    val random = Random().nextInt(listdatas.size)
                    startActivity<QuetionActivity>(Pair("querystr","jsonbasemodel_id = ${listdatas[random].id}"),
                        Pair("jsonbasemodel_id",listdatas[random].id),
                        Pair("title",listdatas[random].name))
                }
                (getCachedView(ViewIds.zjlxLayout) as RelativeLayout).setOnClickListener {
                    startActivity<ZjlxActivity>()
                }
                (getCachedView(ViewIds.wrongButton) as QMUIAlphaImageButton).setOnClickListener {
                    // WrongActivity builds its list from the querystr condition. Wrong answers use
                    // selecttype 2, favourites use isfar 1 and history accepts selecttype 1 or 2.
                    startActivity<WrongActivity>(Pair("querystr","selecttype = 2"),
                        Pair("title","错题"))
                }
                (getCachedView(ViewIds.collectButton) as QMUIAlphaImageButton).setOnClickListener {
                    startActivity<WrongActivity>(Pair("querystr","isfar = 1"),
                        Pair("title","我的收藏"))
                }
                (getCachedView(ViewIds.historyButton) as QMUIAlphaImageButton).setOnClickListener {
                    startActivity<WrongActivity>(Pair("querystr","selecttype = 1 or selecttype = 2 "),
                        Pair("title","历史记录"))
                }
                (getCachedView(ViewIds.noteLayout) as RelativeLayout).setOnClickListener {
                    // Notes open only when the last load found at least one noted record.
                    // Otherwise a toast is shown instead.
                    if (wrongList != null && wrongList.size != 0){
                        startActivity<WrongActivity>(Pair("querystr","note is not null"),
                            Pair("title","笔记"))
                    } else {
                        Toast.makeText(activity,"您还没有开始记笔记",Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Runs on the worker thread as soon as the UI block has been posted to the main
            // thread.
            dismissDialog()
        }).start()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Runs on each visibility, so counts changed by the other screens show up when the user
        // returns.
        Thread(Runnable {
            val countAll = LitePal.count(QuestionInfo::class.java)
            val countWrong = LitePal.count(WrongModel::class.java)
            wrongList = LitePal.where("note is not null").find(WrongModel::class.java) as ArrayList<WrongModel>
            // Rows with selecttype 1 come from the same table as countWrong, so sureWrong never
            // exceeds countWrong.
            val sureWrong = LitePal.where("selecttype = 1").count(WrongModel::class.java)
            activity?.runOnUiThread {
                if (wrongList != null) {
                    (getCachedView(ViewIds.noteCountText) as TextView).text = "已做${wrongList.size}条"
                } else {
                    (getCachedView(ViewIds.noteCountText) as TextView).text = "还没开始做笔记"
                }
                (getCachedView(ViewIds.doneCountText) as TextView).text = "$countWrong/$countAll"
                // A non-zero sureWrong implies countWrong is at least 1, so the division below
                // cannot divide by zero.
                if (sureWrong != 0) {
                    val numberFormat = NumberFormat.getInstance()
                    numberFormat.maximumFractionDigits = 2
                    // For example, 2 of 3 records gives 66.666…, which is formatted with at most 2
                    // fraction digits as 66.67 (locale-dependent separators).
                    val result = numberFormat.format(sureWrong.toFloat() / countWrong.toFloat() * 100)
                    (getCachedView(ViewIds.accuracyText) as TextView).text = "${result}%"
                } else {
                    (getCachedView(ViewIds.accuracyText) as TextView).text = "0%"
                }
                // A stored count of zero selects the not-started text. Any other value is shown as
                // a number of days.
                val beforeTime = PreferenceUtil.getCount()
                if (beforeTime != 0) {
                    (getCachedView(ViewIds.daysText) as TextView).text = "坚持做题${beforeTime}天"
                } else {
                    (getCachedView(ViewIds.daysText) as TextView).text = "还没开始做"
                }
            }
        }).start()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tk
    }

    override fun lazyInit() {
    }

    /**
     * 缓存的view
     */
    private var viewCache: HashMap<Int, View?>? = null


    /**
     * Cached views belong to the destroyed hierarchy. Clearing the cache makes the next view look
     * them up again instead of using stale references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The map is created lazily. A missing or null entry triggers a fresh findViewById, so an id
     * that was not found is looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view: View?
        if (viewCache!![id] == null) {
            // The fragment has no root view before onCreateView or after onDestroyView. In that
            // case the method returns null and caches nothing.
            val root = this.view ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        } else {
            view = viewCache!![id]
        }
        return view
    }

}
