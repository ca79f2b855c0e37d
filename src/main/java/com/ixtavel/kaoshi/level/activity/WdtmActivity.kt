/*
 * Shows the questions matched by the querystr extra as horizontal, snapping pages under an empty
 * top-bar title. Unlike QuetionActivity, the query runs directly inside initView on the main
 * thread. There is no mark button and no page tracking: the scroll listener only logs state
 * changes.
 */
package com.ixtavel.kaoshi.level.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.ViewIds
import com.ixtavel.kaoshi.level.adapter.QuestionAdapter
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.entity.QuestionInfo
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal

class WdtmActivity : BaseActivity() {

    private lateinit var listData : List<QuestionInfo>

    override fun initView() {
        v<QMUITopBarLayout>(ViewIds.topBar).setTitle("")
        v<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
            this.finish()
        }
        val adapter = QuestionAdapter(ArrayList())
        v<RecyclerView>(ViewIds.rv_quest).layoutManager = LinearLayoutManager(activity)
        val querystr = intent.getStringExtra("querystr")
        // Runs on the calling thread, so initView does not return until the query finishes.
        listData = LitePal.where(querystr).find(QuestionInfo::class.java, true)
        val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Replaces the vertical manager set above with a horizontal one.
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
        // The list reaches the adapter only after the listener is attached.
        adapter.setNewInstance(listData as MutableList<QuestionInfo>)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wdtm
    }
}
