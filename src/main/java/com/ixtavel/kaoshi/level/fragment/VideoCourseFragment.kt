/*
 * Shows a one-column list of video files under a "视频课程" header and opens a player for the tapped
 * file. lazyInit creates an empty adapter, attaches it with a divider and header, and then starts
 * the file listing. The listing runs two OssManager requests for two folder prefixes. Each
 * callback appends its files to one shared list and hands the whole list to the adapter, so rows
 * grow in the order the requests complete. A tap passes the file's baseName as "title" and url as
 * "url" to SimplePlayer.
 */
package com.ixtavel.kaoshi.level.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.ViewIds
import com.ixtavel.kaoshi.level.activity.SimplePlayer
import com.ixtavel.kaoshi.level.adapter.SpeakAdapter
import com.ixtavel.kaoshi.level.base.BaseFragment
import com.ixtavel.kaoshi.level.oss.ListCallback
import com.ixtavel.kaoshi.level.oss.OssFile
import com.ixtavel.kaoshi.level.oss.OssManager
import com.ixtavel.kaoshi.level.util.PreferenceUtil
import com.ixtavel.kaoshi.level.view.DividerItemDecoration
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class VideoCourseFragment : BaseFragment() {
    /**
     * Must be assigned before loadVideoFiles runs, because both listing callbacks call setList on
     * it.
     */
    private lateinit var adpter: SpeakAdapter
    /**
     * Both requests append here and nothing in this class clears it, so every call of
     * loadVideoFiles adds to what is already there.
     */
    private val videoList = ArrayList<OssFile>()

    private fun loadVideoFiles() {
        OssManager.getInstance().listFiles("video/二建/法规/", object : ListCallback() {
            override fun onResult(result: Any?) {
                // Each callback re-sets the adapter with everything gathered so far. For example,
                // 3 files from one prefix and then 2 from the other show 3 rows, then 5.
                videoList.addAll(result as ArrayList<OssFile>)
                adpter.setList(videoList)
            }

        })
        OssManager.getInstance().listFiles("video/二建/管理/", object : ListCallback() {
            override fun onResult(result: Any?) {
                videoList.addAll(result as ArrayList<OssFile>)
                adpter.setList(videoList)
            }

        })
    }

    override fun lazyInit() {
        val topBarLayout: QMUITopBarLayout? = getView(ViewIds.topbar)
        topBarLayout!!.setTitle("视频课")
        val recyclerMine: RecyclerView? = getView(ViewIds.recycler_mine)
        recyclerMine!!.layoutManager = GridLayoutManager(activity, 1)
        // 初始化适配器
        adpter = SpeakAdapter(ArrayList())
        // 设置适配器
        recyclerMine.adapter = adpter
        recyclerMine.visibility = View.VISIBLE
        // The 8f is converted from dp to pixels for the current display before it reaches the
        // divider.
        recyclerMine.addItemDecoration(
            DividerItemDecoration(
                activity,
                0, PreferenceUtil.dpToPx(activity, 8f),
                resources.getColor(R.color.default_bg)
            )
        )
        val headView = LayoutInflater.from(activity).inflate(R.layout.home_headview1, null, false)
        val headerTitle = headView.findViewById<TextView>(R.id.tv_title)
        headerTitle.text = "视频课程"
        adpter.addHeaderView(headView)
        loadVideoFiles()
        // The item is read through the adapter's getItem with the position the listener receives.
        adpter.setOnItemClickListener { adapter1, view, position ->
            val item = adpter.getItem(position)
            requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    SimplePlayer::class.java
                ).putExtra("title", item.baseName)
                    .putExtra("url", item.url)
            )
        }
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_spk
    }
}
