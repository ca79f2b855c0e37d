/*
 * Walks the start as a chain: every screen's fired intent is read and passed to the next activity
 * built, from StartActivity's dialog through LauncherActivity to MainActivity. Unlike
 * StartAndMenuTest it idles the main looper directly with ShadowLooper instead of waitFor, and it
 * prints each screen's shown texts through Screens.texts to standard output.
 */
package com.ixtavel.kaoshi.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ixtavel.kaoshi.level.activity.LauncherActivity;
import com.ixtavel.kaoshi.level.activity.MainActivity;
import com.ixtavel.kaoshi.level.activity.StartActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start as a user meets it; also the README's start command, which prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstStartShowsPrivacyDialogThenSplashThenMainTabs() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On a first start the dialog is an AlertDialog and is already showing after setup.
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        System.out.println("[StartActivity] dialog: " + Screens.texts(dialog.getWindow().getDecorView()));

        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, which starts the splash and finishes StartActivity.
        ShadowLooper.idleMainLooper();
        Intent splash = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue(start.isFinishing());

        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, splash).setup().get();
        System.out.println("[LauncherActivity] splash: " + Screens.texts(launcher.getWindow().getDecorView()));
        // Advancing 1000 ms of looper time runs the splash's delayed start of MainActivity without
        // waiting in real time.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Built from the launcher's intent, so any extras it set arrive.
        Activity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabSegment);
        assertEquals(4, tabs.getTabCount());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Puts " / " between titles and nothing before the first.
            titles.append(i == 0 ? "" : " / ").append(tabs.getTab(i).getText());
        }
        System.out.println("[MainActivity] tabs: " + titles + "; pages: " + Screens.texts(mainActivity.findViewById(R.id.pager)));
        assertEquals("首页 / 题库 / 视频课 / 我的", titles.toString());
    }
}
