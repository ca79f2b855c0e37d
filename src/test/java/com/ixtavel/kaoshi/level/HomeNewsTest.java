/*
 * Screen tests for the home news lists, the shortcut buttons and the article screens, run against
 * a local HTTP server. Before each test the exam and article site settings point at that server,
 * and after it they are cleared and the server is stopped. Rows load asynchronously, so every
 * check first waits with waitFor until the expected rows, images or text appear. Started
 * activities are read from the intent the shadow records and then built with that intent.
 */
package com.ixtavel.kaoshi.level;

import static com.ixtavel.kaoshi.level.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.kaoshi.level.activity.ListzxActivity;
import com.ixtavel.kaoshi.level.activity.MainActivity;
import com.ixtavel.kaoshi.level.activity.YongcActivity;
import com.ixtavel.kaoshi.level.activity.ZhixunActivity;
import com.ixtavel.kaoshi.level.util.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Home news, shortcuts and articles against the stand-in exam and article sites. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsTest {

    /**
     * One server per test, started in startServer and stopped in stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, which port() then reports.
        server = StandInServer.start(0);
        // Settings reads system properties on each call, so setting them before any activity is
        // built is enough to redirect every request.
        System.setProperty(Settings.EXAM_SITE, "http://127.0.0.1:" + server.port() + "/kaoshi/");
        System.setProperty(Settings.ARTICLE_SITE, "http://127.0.0.1:" + server.port() + "/soxsok/");
    }

    @After
    public void stopServer() {
        // Clearing the properties puts the defaults back, so later tests are not pointed at a
        // stopped server.
        System.clearProperty(Settings.EXAM_SITE);
        System.clearProperty(Settings.ARTICLE_SITE);
        server.stop();
    }

    @Test
    public void homeListsShowRowsAndARowOpensItsArticle() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The three home lists each show a header row followed by their data rows.
        RecyclerView dynamic = main.findViewById(R.id.recycler_ksdt);
        RecyclerView info = main.findViewById(R.id.recycler_kszx);
        RecyclerView guide = main.findViewById(R.id.recycler_ksgns);
        // header + 2 rows each, every row's image loaded
        waitFor(() -> rowsShown(dynamic, 3) && rowsShown(info, 3) && rowsShown(guide, 3));
        // Child 0 of each list is the header carrying the section title; child 2 is the second
        // data row.
        assertEquals("考试动态", text(dynamic.getChildAt(0), R.id.tv_title));
        assertEquals("考试资讯", text(info.getChildAt(0), R.id.tv_title));
        assertEquals("考试攻略", text(guide.getChildAt(0), R.id.tv_title));
        assertEquals("《施工管理》备考建议", text(info.getChildAt(2), R.id.tv_title));
        assertEquals("进度、质量、成本三条主线贯穿全书。", text(info.getChildAt(2), R.id.tv_time));

        // Clicking a row starts ZhixunActivity with the row's title; the article text arrives
        // asynchronously.
        info.getChildAt(2).performClick();
        TextView article = open(shadowOf(main).getNextStartedActivity(), ZhixunActivity.class, "《施工管理》备考建议");
        waitFor(() -> article.getText().toString().contains("建议每学完一章就做一组练习"));
        assertTrue(article.getText().toString().contains("施工管理以进度、质量、成本为主线"));
    }

    @Test
    public void shortcutsOpenTheirListsAndArticles() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btnBmtj, R.id.btnEjbm, R.id.btnZsjz, R.id.btnBsz, R.id.btnKsnd, R.id.btnZsyt};
        // Each entry is the simple class name of the started screen and its title extra, in the
        // same order as the buttons.
        String[] opened = {"ListzxActivity 报名条件", "ListzxActivity 报名时间", "YongcActivity 证书价值",
                "ListzxActivity 本省政策", "ListzxActivity 考试难度", "YongcActivity 证书用途"};
        Intent bmtj = null;
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The regular expression removes everything up to the last dot of the full class name,
            // leaving only the simple name.
            assertEquals(opened[i], intent.getComponent().getClassName().replaceAll(".*\\.", "")
                    + " " + intent.getStringExtra("title"));
            // Keeps only the first intent, the one for the 报名条件 list, so it can be opened after
            // the loop.
            bmtj = i == 0 ? intent : bmtj;
        }

        // Building the list screen from the recorded intent gives it the same extras the button
        // sent.
        Activity list = Robolectric.buildActivity(ListzxActivity.class, bmtj).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rowsShown(rv, 2));
        assertEquals("报考学历与工作年限要求", text(rv.getChildAt(0), R.id.tv_title));
        assertEquals("本省报名网上审核说明", text(rv.getChildAt(1), R.id.tv_title));

        rv.getChildAt(0).performClick();
        TextView article = open(shadowOf(list).getNextStartedActivity(), ZhixunActivity.class, "报考学历与工作年限要求");
        waitFor(() -> article.getText().toString().contains("从事建设工程项目施工管理工作满两年"));
    }

    @Test
    public void certificateShortcutShowsTheArticle() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnZsyt).performClick();
        TextView article = open(shadowOf(main).getNextStartedActivity(), YongcActivity.class, "证书用途");
        waitFor(() -> article.getText().toString().contains("持证人员在求职时更有优势"));
        // The article text starts with a line break, so its first paragraph follows a newline.
        assertTrue(article.getText().toString().startsWith("\n二级建造师证书是担任中小型工程项目负责人的必要条件。"));
    }

    /** Builds the started activity and returns its article text view. */
    private static TextView open(Intent intent, Class<? extends Activity> screen, String title) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // After the started class and the title are checked, the screen is built from the intent
        // and its tv_context view, where the article appears, is returned.
        return Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.tv_context);
    }

    /** The list shows this many children and each row has its title and image. */
    private static boolean rowsShown(RecyclerView list, int children) {
        // A wrong child count means the list has not finished loading, so the wait keeps polling.
        if (list.getChildCount() != children) {
            return false;
        }
        for (int i = 0; i < children; i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.qiv_img);
            // Rows without qiv_img, such as headers, are skipped; a row with an image counts only
            // once its drawable is set and its title is non-empty.
            if (image != null && (image.getDrawable() == null || text(list.getChildAt(i), R.id.tv_title).isEmpty())) {
                return false;
            }
        }
        return true;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
