/*
 * Counts distinct days in the "tianshu" SharedPreferences file. saveDate bumps "count" whenever
 * the date it is given differs from the last one stored under "data", and getCount reads that
 * count back. A size conversion helper is also included.
 */
package com.ixtavel.kaoshi.level.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.TypedValue;

import com.ixtavel.kaoshi.level.App;

public final class PreferenceUtil {
    public static  void  saveDate(String date) {
        SharedPreferences shareRef = App.getInstance().getSharedPreferences("tianshu", Context.MODE_PRIVATE);
        int tianshu = shareRef.getInt("count", 0);
        String name = shareRef.getString("data", "2020");
        // The first call with any date other than the default "2020" stores it and raises the
        // count from 0 to 1; repeating the same date changes nothing.
        if (!TextUtils.equals(name,date)) {
            shareRef.edit().putString("data", date).apply();
            shareRef.edit().putInt("count", tianshu+1).apply();
        }

    }

    public static int getCount() {
        SharedPreferences shareRef = App.getInstance().getSharedPreferences("tianshu", Context.MODE_PRIVATE);
        return shareRef.getInt("count", 0);
    }

    /**
     * The unit is TypedValue.COMPLEX_UNIT_SP, so the result also scales with the user's font size,
     * not only screen density.
     */
    public static int dpToPx(Context context, float sp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
