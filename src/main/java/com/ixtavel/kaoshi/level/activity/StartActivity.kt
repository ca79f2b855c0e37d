/*
 * Entry screen that first calls DatabaseCopier().openDatabase, then moves on to LauncherActivity.
 * When showPrivacy returns false, it moves on at once; otherwise the dialog's positive button
 * moves on and its negative button just closes this screen.
 */
package com.ixtavel.kaoshi.level.activity

import com.ixtavel.kaoshi.level.R
import com.ixtavel.kaoshi.level.base.BaseActivity
import com.ixtavel.kaoshi.level.util.DatabaseCopier
import com.ixtavel.kaoshi.level.view.PrivacyDialog
import org.jetbrains.anko.startActivity

class StartActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_start
    }

    override fun initView() {
        DatabaseCopier().openDatabase(activity)
        // The return value decides the path: true means wait for the listener, false means go
        // straight on.
        if (!PrivacyDialog.showPrivacy(this, object : PrivacyDialog.OnClickBottomListener {
                override fun onPositiveClick() {
                    startActivity<LauncherActivity>()
                    finish()
                }

                override fun onNegtiveClick() {
                    finish()
                }
            })) {
            startActivity<LauncherActivity>()
            finish()
        }
    }
}
