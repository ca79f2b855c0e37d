// Stand-in for QMUI arch's QMUIActivity (not served): back presses go through doOnBackPressed().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Unlike QMUI's class, adds no swipe-back layout around the content.
 */
public abstract class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * The normal back; subclasses override it to handle back first.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
