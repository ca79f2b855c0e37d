/*
 * Shows the questions matched by a LitePal query from the intent as horizontal, snapping pages,
 * with a top-bar button that marks the current question in the WrongModel table. initView loads
 * the list on a worker thread, then on the UI thread builds the top bar, the right button and the
 * pager. The scroll listener tracks currentIndex each time a scroll settles. updateWrongIcon and
 * toggleWrongMark both look up the WrongModel row for listData[currentIndex], so both need
 * listData and button assigned first.
 */
package com.ixtavel.kaoshi.level.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.ViewIds
import com.ixtavel.kaoshi.level.adapter.QuestionAdapter
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.entity.QuestionInfo
import com.ixtavel.kaoshi.level.entity.WrongModel
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal

class QuetionActivity : BaseActivity() {

    /**
     * Read from the jsonbasemodel_id extra, 0 when absent, and written onto each WrongModel that
     * toggleWrongMark creates.
     */
    private var jsonBaseId: Int = 0
    /**
     * Assigned on the loader thread; being lateinit, any read before that throws.
     */
    private lateinit var listData: List<QuestionInfo>
    /**
     * Adapter position of the page in view; it starts at 0 and changes only when a scroll settles
     * on a page.
     */
    var currentIndex: Int = 0
    private lateinit var button: QMUIAlphaImageButton

    override fun getLayoutId(): Int {
        return R.layout.activity_question
    }

    override fun initView() {
        showLoading("数据加载中")
        Thread(Runnable {
            // The query string is passed unchecked to where; the true flag asks LitePal to load
            // associated rows eagerly.
            val querystr = intent.getStringExtra("querystr")
            jsonBaseId = intent.getIntExtra("jsonbasemodel_id", 0)
            listData = LitePal.where(querystr).find(QuestionInfo::class.java, true)
            // View work is posted back to the main thread, since the query ran on the worker
            // thread.
            runOnUiThread(Runnable {
                val title = intent.getStringExtra("title")
                v<QMUITopBarLayout>(ViewIds.topBar).setTitle(title)
                v<QMUITopBarLayout>(ViewIds.topBar).addLeftBackImageButton().setOnClickListener {
                    finish()
                }
                val adapter = QuestionAdapter(ArrayList())
                v<RecyclerView>(ViewIds.rv_quest).layoutManager = LinearLayoutManager(activity)
                // Assigned before updateWrongIcon below, because both icon methods write to this
                // lateinit button.
                button = v<QMUITopBarLayout>(ViewIds.topBar).addRightImageButton(R.mipmap.scu, R.id.qmui_dialog_edit_right_icon)
                // This reads listData at currentIndex; with no questions the icon stays scu.
                updateWrongIcon()
                button.setOnClickListener {
                    toggleWrongMark()
                }
                // Replaces the vertical manager set above, so pages run sideways.
                val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                v<RecyclerView>(ViewIds.rv_quest).layoutManager = layoutManager
                v<RecyclerView>(ViewIds.rv_quest).adapter = adapter
                // Makes each fling stop on exactly one page, and lets findSnapView report which
                // page that is.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(v<RecyclerView>(ViewIds.rv_quest))
                v<RecyclerView>(ViewIds.rv_quest).addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Acts only once motion stops, and only when at least one page is laid
                        // out.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.childCount > 0) {
                            // If findSnapView returns null, the cast throws, the empty catch
                            // absorbs it, and currentIndex keeps its previous value.
                            try {
                                var centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                                // 记录吸附后当前页的位置
                                currentIndex = (centerView?.layoutParams as RecyclerView.LayoutParams).getViewAdapterPosition()
                            } catch (e: Exception) {

                            }
                            // Runs even when the index is unchanged, so the icon is re-read for
                            // the settled page.
                            updateWrongIcon()
                        }
                    }
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    }

                })
                // The adapter receives the data last, after the listener and snap helper are in
                // place.
                adapter.setNewInstance(listData as MutableList<QuestionInfo>)
            })
            dismissLoading()
        }).start()
    }

    /**
     * The icon is scs when a record exists with isfar == 1, and scu otherwise, including when
     * there is no record, or no question. The isfar flips here are never saved.
     */
    fun updateWrongIcon() {
        // Returning here keeps an empty list from ever reaching listData[currentIndex].
        if (listData.isEmpty()) return
        // Binds the current question's id as a string argument and takes the first matching row,
        // or null.
        val wrongModel = LitePal.where("questioninfo_id = ?", listData[currentIndex].id.toString())
            .findFirst(WrongModel::class.java)
        if (wrongModel == null) {
            button.setImageResource(R.mipmap.scu)
        } else {
            if (wrongModel.isfar == 1) {
                wrongModel.isfar = 0
                button.setImageResource(R.mipmap.scs)
            } else {
                wrongModel.isfar = 1
                button.setImageResource(R.mipmap.scu)
            }
        }
    }

    /**
     * The first tap creates a record with isfar = 1. Later taps flip isfar between 1 and 0 and
     * save it. The icon follows the same rule as updateWrongIcon. With no question it does nothing.
     */
    fun toggleWrongMark() {
        // The same empty-list guard as updateWrongIcon, for a tap on a screen with no questions.
        if (listData.isEmpty()) return
        val wrongModel = LitePal.where("questioninfo_id = ?", listData[currentIndex].id.toString())
            .findFirst(WrongModel::class.java)
        if (wrongModel == null) {
            // The icon goes to scs at once, to match the row saved below with isfar = 1.
            button.setImageResource(R.mipmap.scs)
            val wm = WrongModel()
            wm.isfar = 1
            wm.questiontype = listData.get(currentIndex).questionType
            wm.questioninfo_id = listData.get(currentIndex).id
            wm.jsonbasemodel_id = jsonBaseId
            wm.selecttype = 3
            wm.save()
        } else {
            // Example: with isfar 0, a tap sets it to 1, shows scs and saves; the next tap sets 0
            // and shows scu.
            if (wrongModel.isfar == 1) {
                wrongModel.isfar = 0
                button.setImageResource(R.mipmap.scu)
            } else {
                wrongModel.isfar = 1
                button.setImageResource(R.mipmap.scs)
            }
            // One save covers both branches of the flip.
            wrongModel.save()
        }
    }

}
