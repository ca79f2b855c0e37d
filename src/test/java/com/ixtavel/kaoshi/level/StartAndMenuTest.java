/*
 * Each test builds activities through Robolectric, follows the intents they fire and checks the
 * extras or texts that reach the next screen, using Screens for waiting and view lookup.
 * Robolectric queues started intents application-wide, so getNextStartedActivity consumes them in
 * firing order and a test clears the queue when a later check must see only new starts. The crash
 * test swaps in a default uncaught-exception handler and a system property, and restores both
 * before its assertion. Whether StartActivity shows its dialog depends on what an earlier
 * StartActivity in the same test recorded.
 */
package com.ixtavel.kaoshi.level;

import static com.ixtavel.kaoshi.level.Screens.next;
import static com.ixtavel.kaoshi.level.Screens.row;
import static com.ixtavel.kaoshi.level.Screens.start;
import static com.ixtavel.kaoshi.level.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtavel.kaoshi.level.activity.AboutUsActivity;
import com.ixtavel.kaoshi.level.activity.FeedbackActivity;
import com.ixtavel.kaoshi.level.activity.LauncherActivity;
import com.ixtavel.kaoshi.level.activity.MainActivity;
import com.ixtavel.kaoshi.level.activity.PrivacyActivity;
import com.ixtavel.kaoshi.level.activity.StartActivity;
import com.ixtavel.kaoshi.level.adapter.TabPagerAdapter;
import com.ixtavel.kaoshi.level.util.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** The start, the main tabs, the 我的 menu and the document pages. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void firstStartCopiesTheDatabaseAndItsDialogLinksOpenTheDocumentsAndDeclineCloses() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Building StartActivity alone has already copied QueXin.db; a length above zero shows the
        // file is not empty.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("QueXin.db").length() > 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message view is found by part of its text, not by an id.
        TextView message = (TextView) Screens.find(dialog.getWindow().getDecorView(), TextView.class, "欢迎");
        // Spans come in order of appearance, so the first link gives type 1 and the second type 0,
        // which PrivacyActivity shows as 用户协议 and 隐私政策 in the document test below.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // Calling onClick directly skips touch handling; only the span's own action runs.
        links[0].onClick(message);
        assertEquals(1, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));

        // The negative button declines: the activity finishes and starts nothing, which the null
        // below shows now that both link intents have been consumed.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits, since finishing may come through posted work.
        waitFor(start::isFinishing);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void laterStartsSkipTheDialogAndAStartBroughtToFrontFinishesAtOnce() {
        Activity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(first::isFinishing);
        Activity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Still one dialog shown, the first start's.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
        // Clears the application-wide queue, so the launcher check below sees only its own starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks the launcher as brought back over an existing task.
        Intent front = new Intent(second, LauncherActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, front).setup().get();
        assertTrue(launcher.isFinishing());
        // Two seconds of looper time is twice the delay StartFlowTest idles for the splash to
        // start MainActivity, so a pending start would have fired.
        shadowOf(launcher.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void eachTabShowsItsPage() {
        MainActivity main = start(0).get();
        ViewPager pager = main.findViewById(R.id.pager);
        // Each page's first shown text must be its tab's title.
        String[] titles = {"首页", "题库", "视频课", "我的"};
        for (int i = 0; i < titles.length; i++) {
            Screens.tab(main, i);
            assertEquals(i, pager.getCurrentItem());
            // requireView fails the test if that page's fragment has no view yet.
            String page = Screens.texts(((TabPagerAdapter) pager.getAdapter()).getItem(i).requireView());
            assertTrue(page, page.startsWith(titles[i] + " | "));
        }
    }

    @Test
    public void leavingTheMainScreenWhileItsTabsLoadCrashesNothing() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Saves the old handler; the new one collects exceptions from any thread, which would
        // otherwise not fail the test.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Threads that already exist are left out of the join below.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        // Port 0 takes a free port on loopback; the socket never accepts, so requests to it stay
        // pending.
        try (ServerSocket site = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            // the exam site takes the home page's requests and answers none; the tabs' counts wait
            System.setProperty(Settings.EXAM_SITE, "http://127.0.0.1:" + site.getLocalPort() + "/");
            // Holds the lock on org.litepal.Mapping.class from start to destroy, so any code
            // synchronizing on that class waits until the activity is gone.
            synchronized (org.litepal.Mapping.class) {
                ActivityController<MainActivity> app = start(1);
                Screens.tab(app.get(), 3);
                // Leaves while tab 1 and then tab 3 may still be loading.
                app.pause().stop().destroy();
            }
        } finally {
            // Cleared in finally, so later tests never reach the closed port.
            System.clearProperty(Settings.EXAM_SITE);
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(thread) && thread.getName().startsWith("Thread-")) {
                // Threads created without a name are called "Thread-N"; each is joined for up to
                // 20 s so its failure reaches crashes before the check, and other new threads are
                // not waited for.
                thread.join(20000);
            }
        }
        // Restored before the assertion, so a failing check still leaves the previous handler in
        // place.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // List.of() equals any empty list, and on failure the message shows the collected
        // exceptions.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void mineMenuOpensFeedbackDocumentsAndAbout() {
        MainActivity main = start(3).get();
        RecyclerView menu = ((TabPagerAdapter) ((ViewPager) main.findViewById(R.id.pager)).getAdapter())
                .getItem(3).requireView().findViewById(R.id.recycler_mine);

        // Each row call waits for exactly four menu items; rows 0 to 3 open feedback, the type 0
        // document, about and the type 1 document.
        row(menu, 4, 0).performClick();
        FeedbackActivity feedback = next(main, FeedbackActivity.class);
        // Submitting with nothing typed still thanks the user and closes the screen.
        feedback.findViewById(R.id.tvSubmit).performClick();
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        row(menu, 4, 1).performClick();
        assertEquals(0, next(main, PrivacyActivity.class).getIntent().getIntExtra("type", -1));
        row(menu, 4, 3).performClick();
        assertEquals(1, next(main, PrivacyActivity.class).getIntent().getIntExtra("type", -1));

        row(menu, 4, 2).performClick();
        AboutUsActivity about = next(main, AboutUsActivity.class);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        ImageView logo = about.findViewById(R.id.ivLogo);
        // The logo is set after setup, so the test waits until a drawable appears.
        waitFor(() -> logo.getDrawable() != null);
    }

    @Test
    public void documentPagesLoadByTypeAndAreFilledInAfterLoading() throws Exception {
        // Columns are the type extra, the expected title and the asset file; the unknown type 7
        // falls back to the same page as type 1.
        String[][] pages = {{"0", "隐私政策", "privacy_policy.html"}, {"1", "用户协议", "user_agreement.html"},
                {"2", "购买须知", "vip.html"}, {"7", "用户协议", "user_agreement.html"}};
        for (String[] page : pages) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                    .putExtra("type", Integer.parseInt(page[0]));
            PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            // The title is read from the top bar's texts, which include its QQFace title view.
            assertTrue(Screens.texts(screen.findViewById(R.id.tb)).contains(page[1]));
            WebView web = screen.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(web);
            assertEquals("file:///android_asset/" + page[2], shadow.getLastLoadedUrl());
            // The shadow does not call the page client itself, so no script has run before
            // onPageFinished is invoked by hand.
            assertNull(shadow.getLastEvaluatedJavascript());
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            // Only the last evaluated script is visible, so calls made before setQQ in
            // onPageFinished go unchecked.
            assertEquals("setQQ('feedback@mail.example')", shadow.getLastEvaluatedJavascript());
            try (InputStream in = screen.getAssets().open(page[2])) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // Each asset must define the functions the screen may call by name.
                for (String function : new String[]{"setCompany(", "textModify(", "setQQ("}) {
                    assertTrue(page[2] + " defines " + function, html.contains("function " + function));
                }
            }
        }
    }
}
