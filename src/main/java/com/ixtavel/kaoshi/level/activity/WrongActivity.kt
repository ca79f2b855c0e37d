/*
 * Shows the WrongModel rows matched by the querystr extra as horizontal, snapping pages through
 * WrongAnswerAdapter. The back button, title, adapter and a vertical layout manager are set at
 * once. The query then runs on a worker thread, and a runOnUiThread block sets the horizontal
 * pager and hands over the list once it has loaded. The scroll listener only logs.
 */
package com.ixtavel.kaoshi.level.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.ViewIds
import com.ixtavel.kaoshi.level.adapter.WrongAnswerAdapter
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.entity.WrongModel
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal

class WrongActivity : BaseActivity() {

    private lateinit var listData: List<WrongModel>

    override fun getLayoutId(): Int {
        return R.layout.activity_wrong
    }

    override fun initView() {
        val title = intent.getStringExtra("title")

        v<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        v<QMUITopBarLayout>(ViewIds.topBar).setTitle(title)
        val adapter = WrongAnswerAdapter(ArrayList())
        // In use only until the posted block replaces it with a horizontal manager.
        v<RecyclerView>(ViewIds.rv_quest).layoutManager = LinearLayoutManager(activity)

        val querystr = intent.getStringExtra("querystr")
        showLoading( "数据加载中")
        Thread(Runnable {
            // Eager loading brings each row's associated records along with it.
            listData = LitePal.where(querystr).find(WrongModel::class.java, true)
            runOnUiThread(Runnable {
                val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                v<RecyclerView>(ViewIds.rv_quest).layoutManager = layoutManager
                v<RecyclerView>(ViewIds.rv_quest).adapter = adapter
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(v<RecyclerView>(ViewIds.rv_quest))
                v<RecyclerView>(ViewIds.rv_quest).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Logs the raw state: 0 idle, 1 dragging, 2 settling.
                        Log.i("ssssss", "onScrollStateChanged: ${newState}")
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    }

                })
                // The adapter is filled last, after the snap helper and listener are attached.
                adapter.setNewInstance(listData as MutableList<WrongModel>)
            })
            // Called on the worker thread right after the UI block is posted, not from inside that
            // block.
            dismissLoading()
        }).start()
    }
}
