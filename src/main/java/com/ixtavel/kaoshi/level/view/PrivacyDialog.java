/*
 * Shows a one-time, non-cancellable agreement dialog, and remembers acceptance in private
 * SharedPreferences. showPrivacy returns false without showing anything once the flag is set.
 * Otherwise it builds a message with two clickable spans, each opening PrivacyActivity with its
 * own type. Only the positive button writes the flag, so declining shows the dialog again on the
 * next call.
 */
package com.ixtavel.kaoshi.level.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.activity.PrivacyActivity;

/**
 * The first-run dialog on the user agreement and privacy policy. Agreeing is remembered, so the
 * dialog shows only until the user has agreed once.
 */
public class PrivacyDialog {
    /**
     * Names the SharedPreferences file, and below it the key, where acceptance is stored.
     */
    private static final String PREFS = "privacy";
    private static final String AGREED = "agreed";

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    /**
     * Shows the dialog and returns true, or returns false when the user has already agreed.
     */
    public static boolean showPrivacy(final Activity activity, final OnClickBottomListener listener) {
        final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(AGREED, false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + activity.getString(R.string.app_name)
                + "！请您仔细阅读");
        // Type 1 is passed for the user agreement link and type 0 for the privacy policy link;
        // PrivacyActivity.start receives that number.
        appendLink(text, "《用户协议》", activity, 1);
        text.append("和");
        appendLink(text, "《隐私政策》", activity, 0);
        text.append("。点击“同意”即表示您已阅读并同意以上条款。");
        TextView message = new TextView(activity);
        // Converts 20 dp to pixels; at density 3 this gives 60 px of padding on the left, top and
        // right.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not open.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so the
        // user must press one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The flag is saved before the listener runs, so anything the listener starts
                    // already sees the user as having agreed.
                    prefs.edit().putBoolean(AGREED, true).apply();
                    listener.onPositiveClick();
                })
                .setNegativeButton("不同意", (dialog, which) -> listener.onNegtiveClick())
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, final Activity activity, final int type) {
        // The span covers exactly the label text just appended, from its start offset to the new
        // length; SPAN_EXCLUSIVE_EXCLUSIVE keeps later appended text outside the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
