/*
 * Lists chapter practice topics from QuestionData and opens a question screen for the tapped one.
 * initView shows a loading indicator and reads the topics on a worker thread. It then fills the
 * RecyclerView through TopicAdapter on the UI thread and hides the indicator.
 */
package com.ixtavel.kaoshi.level.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.adapter.TopicAdapter
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.entity.Xitimodel
import com.ixtavel.kaoshi.level.util.QuestionData
import kotlinx.android.synthetic.main.activity_zjlx.*
import org.jetbrains.anko.startActivity

class ZjlxActivity : BaseActivity() {

    override fun initView() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.setTitle("章节练习")

        showLoading("数据加载中")

        Thread(Runnable {
            val data = QuestionData.getConstructionTopics()

            runOnUiThread {
                var list = ArrayList<Xitimodel>()
                data.forEach {
                    it->list.add(Xitimodel(it.name,it.id))
                }
                com.orhanobut.logger.Logger.addLogAdapter(com.orhanobut.logger.AndroidLogAdapter())
                com.orhanobut.logger.Logger.d(list.toString())

                var adapter = TopicAdapter(ArrayList())
                rv_lnzt.layoutManager = LinearLayoutManager(activity)
                rv_lnzt.adapter = adapter

                adapter.setNewInstance(data)
                // Position indexes data, the same list handed to the adapter. For a topic with id
                // 3, the extras are "querystr" = "jsonbasemodel_id = 3" and "jsonbasemodel_id" =
                // 3.
                adapter.setOnItemClickListener { _, _, position ->   startActivity<QuetionActivity>("querystr" to "jsonbasemodel_id = "+data[position].id.toString(), "jsonbasemodel_id" to data[position].id) }


                dismissLoading()

            }

        }).start()
    }

    override fun getLayoutId() = R.layout.activity_zjlx
}
