/*
 * Builds the "mine" tab: a list of four icons that each open another screen, plus a statistics
 * line on the WrongModel table. lazyInit sets the top bar title and binds the icon list. The click
 * listener picks the target screen by list position, so the order of the icons and the order of
 * the branches must stay in step. Each time the fragment becomes visible, onFragmentVisible counts
 * rows off the main thread. It then writes the total and the percentage of rows with selecttype =
 * 1 into two text views.
 */
package com.ixtavel.kaoshi.level.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.ViewIds
import com.ixtavel.kaoshi.level.activity.AboutUsActivity
import com.ixtavel.kaoshi.level.activity.FeedbackActivity
import com.ixtavel.kaoshi.level.activity.PrivacyActivity
import com.ixtavel.kaoshi.level.adapter.MineAdapter
import com.ixtavel.kaoshi.level.base.BaseFragment
import com.ixtavel.kaoshi.level.entity.WrongModel
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.litepal.LitePal
import java.text.NumberFormat
import kotlin.concurrent.thread

class MineFragment : BaseFragment() {

    override fun lazyInit() {

        val topBarLayout: QMUITopBarLayout? = getView(ViewIds.topbar)
        topBarLayout!!.setTitle("我的")
        Log.i("TAG", "onFragmentVisible:2 ")
        // Position in this list is the key for the click handler: 0 feedback, 1 privacy with 0, 2
        // about-us, 3 privacy with 1, so reordering icons changes which screen each one opens.
        val items = arrayListOf(
            R.mipmap.icon_set_feedback,
            R.mipmap.icon_set_privacy_policy,
            R.mipmap.icon_set_about_us,
            R.mipmap.icon_set_user_agreement
        )
        val mineAdapter = MineAdapter(items)
        mineAdapter.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 ->{
                    val context= requireActivity()
                    context.startActivity(Intent(context,FeedbackActivity::class.java))
                }
                // The fourth icon uses the same activity with 1 instead of 0.
                1 -> PrivacyActivity.start(context,0)
                2 -> {
                    val context= requireActivity()
                    context.startActivity(Intent(context,AboutUsActivity::class.java))
                }
                3 -> PrivacyActivity.start(context, 1)
            }
        }
        val recyclerMine: RecyclerView? = getView(ViewIds.recycler_mine)
        recyclerMine!!.layoutManager = LinearLayoutManager(context)
        recyclerMine.adapter = mineAdapter
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onResume() {
        super.onResume()

    }

    @SuppressLint("SetTextI18n")
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Both database counts run off the main thread, and the view updates are posted back to
        // it while the fragment is still attached.
        thread {
            val allTitleSize = LitePal.count(WrongModel::class.java)
            // Counts only the rows whose selecttype column equals 1; the total above counts every
            // row.
            val wrongTitleSize = LitePal.where("selecttype = 1").count(WrongModel::class.java)
            activity?.runOnUiThread {
                val countView: TextView? = getView(ViewIds.tv_count)
                countView!!.text = "${allTitleSize}题"
                // A zero count skips the ratio and shows "0%" directly.
                if (wrongTitleSize != 0) {
                    val numberFormat = NumberFormat.getInstance()
                    // 设置精确到小数点后2位
                    numberFormat.maximumFractionDigits = 2
                    // Example: 1 matching row out of 3 gives 1/3*100 = 33.333…, formatted as
                    // "33.33" under the default locale, whose separators may differ.
                    val result =
                        numberFormat.format(wrongTitleSize.toFloat() / allTitleSize.toFloat() * 100)
                    val textView: TextView? = getView(ViewIds.tv_rate)
                    textView!!.text = "$result%"
                } else {
                    val textView: TextView? = getView(ViewIds.tv_rate)
                    textView!!.text = "0%"
                }

            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }
}
