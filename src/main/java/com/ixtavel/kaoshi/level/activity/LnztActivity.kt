/*
 * Lists past exam papers: QuestionData.getPastPapers runs on a worker thread while a loading
 * dialog shows, then the UI thread builds a TopicAdapter and binds the result. Tapping a paper
 * opens QuetionActivity with that paper's id, its name, and a query string built from the id.
 */
package com.ixtavel.kaoshi.level.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.adapter.TopicAdapter
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.util.QuestionData
import kotlinx.android.synthetic.main.activity_lnzt.*
import org.jetbrains.anko.startActivity

class LnztActivity : BaseActivity() {
    override fun initView() {
        tb.setTitle("历年真题")
        // Shown before the worker thread starts, so the dialog covers the whole load.
        showLoading("数据加载中")
        // Load the past papers off the UI thread, then bind them to the list
        Thread(Runnable {
            val pastPapers = QuestionData.getPastPapers()
            runOnUiThread(Runnable {
                // The back button is added only inside this UI callback, so it appears once the
                // data has loaded.
                tb.addLeftBackImageButton().setOnClickListener { finish() }
                val adapter = TopicAdapter(ArrayList())
                rv_lnzt.layoutManager = LinearLayoutManager(activity)
                rv_lnzt.adapter = adapter
                // The click handler below indexes this same pastPapers list, so a tapped position
                // always maps to the paper shown in that row.
                adapter.setNewInstance(pastPapers)
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(
                        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // The id is passed both as its own extra and inside a filter clause; for
                        // example, id 12 gives "jsonbasemodel_id = 12".
                        startActivity<QuetionActivity>(
                            "querystr" to "jsonbasemodel_id = ${pastPapers[position].id}",
                            "jsonbasemodel_id" to pastPapers[position].id,
                            "title" to pastPapers[position].name
                        )
                    }
                })
            })
            // Runs on the worker thread right after the UI work is posted, not inside that
            // Runnable.
            dismissLoading()
        }).start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_lnzt
    }
}
