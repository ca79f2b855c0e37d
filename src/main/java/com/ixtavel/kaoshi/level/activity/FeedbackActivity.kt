/*
 * Feedback screen whose submit button shows a thank-you toast and closes the activity; this code
 * reads and sends no input.
 */
package com.ixtavel.kaoshi.level.activity

import android.widget.Toast
import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.base.BaseActivity
import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseActivity() {
    override fun initView() {
        tb.setTitle("给点意见")
        tb.addLeftBackImageButton().setOnClickListener { finish() }
        tvSubmit.setOnClickListener {
            // The toast is shown before finish(), so it stays visible while the screen closes.
            Toast.makeText(this@FeedbackActivity, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show()
            this@FeedbackActivity.finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }
}
