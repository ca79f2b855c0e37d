// Stand-in for QMUI arch's QMUIActivity (not served): back presses go through E().
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class b extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        E();
    }

    /**
     * The normal back; subclasses override it to handle back first.
     */
    protected void E() {
        super.onBackPressed();
    }
}
