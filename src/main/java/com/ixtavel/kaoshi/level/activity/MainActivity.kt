/*
 * Builds the main screen: four tabs on a QMUI tab segment tied to a pager of four fragments for
 * home, question bank, video course and mine. initView calls initPages, which adds the tabs first
 * and then sets the pager adapter and links the segment to the pager. Tabs and fragments are
 * matched by index, so both lists must stay in the same order.
 */
package com.ixtavel.kaoshi.level.activity

import android.graphics.Color
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.adapter.TabPagerAdapter
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.base.BaseFragment
import com.ixtavel.kaoshi.level.fragment.HomeFragment
import com.ixtavel.kaoshi.level.fragment.MineFragment
import com.ixtavel.kaoshi.level.fragment.QuestionBankFragment
import com.ixtavel.kaoshi.level.fragment.VideoCourseFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {
    // Every call reuses one shared builder: settings made in initTabs, such as text size and icon
    // scale, carry over, while drawables, text and colors are overwritten for each tab.
    private fun createTab(
        builder: com.qmuiteam.qmui.widget.tab.QMUITabBuilder,
        normalRes: Int,
        selectedRes: Int,
        title: String
    ): com.qmuiteam.qmui.widget.tab.QMUITab {
        builder.setNormalDrawable(androidx.core.content.ContextCompat.getDrawable(this, normalRes))
        builder.setSelectedDrawable(androidx.core.content.ContextCompat.getDrawable(this, selectedRes))
        builder.setText(title)
        val normalColor = Color.parseColor("#999999")
        val selectColor = Color.parseColor("#2391FF")
        // Text is grey when a tab is not selected and blue when it is selected.
        builder.setColor(normalColor, selectColor)
        builder.setDynamicChangeIconColor(false)
        builder.skinChangeWithTintColor(false)
        return builder.build(this)
    }

    private fun initFragments() {
        val fragments = ArrayList<BaseFragment>()
        fragments.add(HomeFragment())
        fragments.add(QuestionBankFragment())
        fragments.add(VideoCourseFragment())
        fragments.add(MineFragment())
        pager.adapter = TabPagerAdapter(supportFragmentManager, fragments)
        // With four fragments the limit is 4, so the pager keeps all other pages alive and never
        // recreates a fragment on a tab switch.
        pager.offscreenPageLimit = fragments.size
        // Passing false keeps the tabs built in initTabs instead of creating them from the
        // adapter's page titles.
        tabSegment.setupWithViewPager(pager, false)
    }

    private fun initTabs() {
        // With swiping off, pages change only through the tab segment.
        pager.setSwipeable(false)
        val builder = tabSegment.tabBuilder()
        builder.setSelectedIconScale(1f)
        // The same 13sp is used for normal and selected states, so the label size does not change
        // on selection.
        builder.setTextSize(
            QMUIDisplayHelper.sp2px(this, 13),
            QMUIDisplayHelper.sp2px(this, 13)
        )
        builder.setDynamicChangeIconColor(false)
        tabSegment.addTab(createTab(builder, R.mipmap.icon_homeu, R.mipmap.icon_homes, "首页"))
        tabSegment.addTab(createTab(builder, R.mipmap.icon_tku, R.mipmap.icon_tks, "题库"))
        tabSegment.addTab(createTab(builder, R.mipmap.icon_spku, R.mipmap.icon_spks, "视频课"))
        tabSegment.addTab(createTab(builder, R.mipmap.icon_mineu, R.mipmap.icon_mines, "我的"))
        // The segment displays the added tabs only after this refresh.
        tabSegment.notifyDataChanged()
    }

    private fun initPages() {
        initTabs()
        initFragments()
    }

    override fun initView() {
        // Applies the fade animations to the transition into this screen.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        initPages()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
}
