/*
 * Screen tests of practice on the 题库 tab, using the question database the app copies in. Each test
 * opens screens through Screens helpers and drives the question pager, the option lists and the
 * favourite star. It then checks the WrongModel rows LitePal stores for each question, along with
 * the counts the tab shows. Some tests first edit the database with sql so that stored data
 * matches the case under test. Every question screen receives its questions through a "querystr"
 * extra holding a LitePal where clause.
 */
package com.ixtavel.kaoshi.level;

import static com.ixtavel.kaoshi.level.Screens.start;
import static com.ixtavel.kaoshi.level.Screens.next;
import static com.ixtavel.kaoshi.level.Screens.row;
import static com.ixtavel.kaoshi.level.Screens.waitFor;
import static com.ixtavel.kaoshi.level.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.kaoshi.level.activity.LnztActivity;
import com.ixtavel.kaoshi.level.activity.MainActivity;
import com.ixtavel.kaoshi.level.activity.QuetionActivity;
import com.ixtavel.kaoshi.level.activity.WdtmActivity;
import com.ixtavel.kaoshi.level.activity.WrongActivity;
import com.ixtavel.kaoshi.level.activity.ZjlxActivity;
import com.ixtavel.kaoshi.level.entity.WrongModel;
import com.ixtavel.kaoshi.level.util.DatabaseCopier;
import com.ixtavel.kaoshi.level.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Practice from the 题库 tab, answering, favourites, review lists, notes, statistics. */
@RunWith(RobolectricTestRunner.class)
public class QuestionPracticeTest {

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Taps a row of the 题库 tab's topic list and returns the question screen it opens. */
    private static QuetionActivity openTopic(MainActivity main, int position) {
        // The 题库 list holds 70 topic rows; the tap starts QuetionActivity, which next returns.
        row(list(main, R.id.recyclerMine), 70, position).performClick();
        return next(main, QuetionActivity.class);
    }

    /** Taps option position of the question page at page. */
    private static void tapOption(QuetionActivity screen, int page, int option) {
        // Each topic in use has 3 questions, one page per question, and each page holds its own
        // option list.
        View questionPage = row(list(screen, R.id.rv_quest), 3, page);
        RecyclerView options = questionPage.findViewById(R.id.rv_option);
        // The option count comes from that page's adapter, so a question with a fifth option can
        // be tapped at position 4.
        row(options, options.getAdapter().getItemCount(), option).performClick();
    }

    /** Changes the app's copied database as stored data may stand. */
    private static void sql(String statement) {
        // Goes through DatabaseCopier so the change lands in the same database file LitePal reads;
        // closing it before any screen queries keeps the write from being held open.
        SQLiteDatabase db = new DatabaseCopier().openDatabase(RuntimeEnvironment.getApplication());
        db.execSQL(statement);
        db.close();
    }

    private static WrongModel saved(int questionId) {
        // Saved answer state is keyed by the question's id in the questioninfo_id column; null
        // means nothing has been saved for that question.
        return LitePal.where("questioninfo_id = ?", String.valueOf(questionId)).findFirst(WrongModel.class);
    }

    @Test
    public void topicPastPaperChapterAndRandomOpenTheirQuestions() {
        MainActivity main = start(1).get();
        QuetionActivity topic = openTopic(main, 0);
        // Topic row 0 selects jsonbasemodel_id 1, and the title bar shows that topic's name once
        // the first page is shown.
        assertEquals("jsonbasemodel_id = 1", topic.getIntent().getStringExtra("querystr"));
        row(list(topic, R.id.rv_quest), 3, 0);
        assertTrue(Screens.texts(topic.findViewById(R.id.topBar)).contains("建设工程施工合同风险管理"));

        main.findViewById(R.id.lnztButton).performClick();
        LnztActivity papers = next(main, LnztActivity.class);
        // Past paper row 19 of 20 maps to jsonbasemodel_id 90, so papers use a different id range
        // from topics.
        row(list(papers, R.id.rv_lnzt), 20, 19).performClick();
        QuetionActivity paper = next(papers, QuetionActivity.class);
        assertEquals("jsonbasemodel_id = 90", paper.getIntent().getStringExtra("querystr"));
        row(list(paper, R.id.rv_quest), 3, 0);

        main.findViewById(R.id.zjlxLayout).performClick();
        ZjlxActivity chapters = next(main, ZjlxActivity.class);
        // Chapter row 6 maps to jsonbasemodel_id 7, one more than the position, as topic row 0
        // maps to 1.
        row(list(chapters, R.id.rv_lnzt), 70, 6).performClick();
        Intent chapter = next(chapters, QuetionActivity.class).getIntent();
        assertEquals("jsonbasemodel_id = 7", chapter.getStringExtra("querystr"));
        assertEquals(7, chapter.getIntExtra("jsonbasemodel_id", 0)); // saved with its favourites

        // The random image, button and layout each open a random topic, whose id must lie between
        // 1 and 70 and match its query.
        for (int id : new int[]{R.id.randomImage, R.id.randomButton, R.id.randomLayout}) {
            main.findViewById(id).performClick();
            QuetionActivity random = next(main, QuetionActivity.class);
            int topicId = random.getIntent().getIntExtra("jsonbasemodel_id", 0);
            assertTrue(topicId >= 1 && topicId <= 70);
            assertEquals("jsonbasemodel_id = " + topicId, random.getIntent().getStringExtra("querystr"));
            row(list(random, R.id.rv_quest), 3, 0);
        }
    }

    /** The answer line of the question page at page. */
    private static String answerLine(QuetionActivity screen, int page) {
        // Reads the answer line of a page, which ends with "您的答案：" while the question is
        // unanswered.
        return ((TextView) row(list(screen, R.id.rv_quest), 3, page).findViewById(R.id.tv_dan)).getText().toString().trim();
    }

    @Test
    public void answeringSavesTheResultTheDayAndShowsTheAnalysis() {
        MainActivity main = start(1).get();
        // question 3 (single choice) gets a fifth option
        sql("insert into OptionsMOdel (name, content, questioninfo_id) values ('E', '<p>第五项</p>', 3)");
        QuetionActivity screen = openTopic(main, 0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(answerLine(screen, 0).endsWith("您的答案："));
        // Topic 1 starts with question 1, single choice with answer C: tapping position 2 saves
        // "C" with selecttype 1, meaning correct, along with today's date and the topic id.
        tapOption(screen, 0, 2);
        WrongModel single = saved(1);
        assertEquals("C", single.getSelectcheck());
        assertEquals(1, single.getSelecttype());
        assertEquals(today, single.getInputtiem());
        assertEquals(1, single.getJsonbasemodel_id());
        // Tapping A replaces the answer and turns selecttype to 2, meaning wrong.
        tapOption(screen, 0, 0);
        assertEquals(2, saved(1).getSelecttype());
        // Two answers on one day count as one practice day.
        assertEquals(1, PreferenceUtil.getCount());

        View page = row(list(screen, R.id.rv_quest), 3, 0);
        assertEquals(View.GONE, page.findViewById(R.id.tv_jx).getVisibility());
        // The analysis stays hidden until tv_ckjx is tapped, and the answer line then shows the
        // correct answer.
        page.findViewById(R.id.tv_ckjx).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_jx).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.tv_dan)).getText().toString().contains("正确答案： C"));

        // question 2 is multiple choice with answer A,B,D: taps in any order give the letters in order
        assertTrue(answerLine(screen, 1).endsWith("您的答案："));
        tapOption(screen, 1, 3);
        // One tapped letter out of A,B,D is saved as wrong at once.
        assertEquals(2, saved(2).getSelecttype());
        tapOption(screen, 1, 0);
        tapOption(screen, 1, 1);
        // After all three taps, the saved letters are in alphabetical order whatever the tap
        // order, and the answer becomes correct.
        assertEquals("A,B,D", saved(2).getSelectcheck());
        assertEquals(1, saved(2).getSelecttype());
        assertEquals(1, PreferenceUtil.getCount());

        // Tapping the added fifth option saves "E" as a wrong answer.
        tapOption(screen, 2, 4);
        assertEquals("E", saved(3).getSelectcheck());
        assertEquals(2, saved(3).getSelecttype());
    }

    @Test
    public void aQueryWithoutQuestionsShowsNoPages() {
        // Opening the database first lets the screen's query run; topic 99 has no questions.
        new DatabaseCopier().openDatabase(RuntimeEnvironment.getApplication());
        QuetionActivity screen = Robolectric.buildActivity(QuetionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuetionActivity.class).putExtra("querystr", "jsonbasemodel_id = 99"))
                .setup().get();
        waitFor(() -> list(screen, R.id.rv_quest).getAdapter() != null);
        // Tapping the star with no page shown creates no WrongModel row, and the pager stays
        // empty.
        screen.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        assertEquals(0, list(screen, R.id.rv_quest).getAdapter().getItemCount());
        assertEquals(0, LitePal.count(WrongModel.class));
    }

    @Test
    public void favouriteStarTogglesAndFollowsThePage() {
        QuetionActivity screen = openTopic(start(1).get(), 0);
        row(list(screen, R.id.rv_quest), 3, 0);
        ImageButton star = (ImageButton) screen.findViewById(R.id.qmui_dialog_edit_right_icon);
        // The star sets isfar to 1 for the shown question and switches to the filled icon.
        star.performClick();
        assertEquals(1, saved(1).getIsfar());
        assertEquals(R.mipmap.scs, shadowOf(star.getDrawable()).getCreatedFromResId());

        // After the pager settles on page 1, the icon follows that page's state; going back to
        // page 0 restores the filled icon.
        list(screen, R.id.rv_quest).smoothScrollToPosition(1);
        waitFor(() -> screen.getCurrentIndex() == 1);
        assertEquals(R.mipmap.scu, shadowOf(star.getDrawable()).getCreatedFromResId());
        list(screen, R.id.rv_quest).smoothScrollToPosition(0);
        waitFor(() -> screen.getCurrentIndex() == 0);
        assertEquals(R.mipmap.scs, shadowOf(star.getDrawable()).getCreatedFromResId());
        // A second tap clears isfar and restores the empty icon.
        star.performClick();
        assertEquals(0, saved(1).getIsfar());
        assertEquals(R.mipmap.scu, shadowOf(star.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reviewListsNotesAndStatistics() {
        ActivityController<MainActivity> app = start(1);
        MainActivity main = app.get();
        // Waiting for the 70 topic rows makes sure the tab is loaded before the notes button is
        // tapped.
        row(list(main, R.id.recyclerMine), 70, 0);
        main.findViewById(R.id.noteLayout).performClick();
        // With no saved notes, the button shows a toast instead of opening a list.
        assertEquals("您还没有开始记笔记", ShadowToast.getTextOfLatestToast());

        // question 2, shown in 我的收藏 below, has no script part to cut off
        sql("update QuestionInfo set content = '<p>无脚本的题目</p>', textAnalysis = '<p>无脚本的解析</p>' where id = 2");
        QuetionActivity screen = openTopic(main, 0);
        // Question 1 answered with A is saved as wrong, so it appears in the wrong list.
        tapOption(screen, 0, 0); // wrong: the answer is C
        list(screen, R.id.rv_quest).smoothScrollToPosition(1);
        waitFor(() -> screen.getCurrentIndex() == 1);
        // Question 2 gets a favourite row without an answer.
        screen.findViewById(R.id.qmui_dialog_edit_right_icon).performClick(); // favourite unanswered question 2

        main.findViewById(R.id.wrongButton).performClick();
        WrongActivity wrong = next(main, WrongActivity.class);
        View page = row(list(wrong, R.id.rv_quest), 1, 0);
        RecyclerView options = page.findViewById(R.id.rv_option);
        // In the wrong list the chosen A shows red and the correct C shows the theme circle.
        assertEquals(R.drawable.bg_bar_red, background(row(options, 4, 0)));
        assertEquals(R.drawable.bg_theme_circle, background(row(options, 4, 2)));

        page.findViewById(R.id.tv_ckjx).performClick();
        // Confirming the note dialog stores the text and shows it under the analysis.
        note("记住：索赔要及时");
        assertEquals("记住：索赔要及时", saved(1).getNote());
        assertEquals("记住：索赔要及时", ((TextView) page.findViewById(R.id.tv_bj)).getText().toString());
        page.findViewById(R.id.tv_ckjx).performClick();
        // Confirming an empty note leaves the saved note unchanged.
        note("");
        assertEquals("记住：索赔要及时", saved(1).getNote());

        main.findViewById(R.id.collectButton).performClick();
        View favourite = row(list(next(main, WrongActivity.class), R.id.rv_quest), 1, 0);
        // The favourites list shows question 2's changed content, which the update above made
        // script-free.
        assertEquals("无脚本的题目", ((TextView) favourite.findViewById(R.id.tv_title)).getText().toString().trim());
        main.findViewById(R.id.historyButton).performClick();
        row(list(next(main, WrongActivity.class), R.id.rv_quest), 1, 0);

        // back on the tab: the statistics follow, and the notes list opens
        app.pause().resume();
        // Two saved rows out of 270 questions; one note; 0% because the only answer is wrong; one
        // practice day.
        waitFor(() -> ((TextView) main.findViewById(R.id.doneCountText)).getText().toString().equals("2/270"));
        assertEquals("已做1条", ((TextView) main.findViewById(R.id.noteCountText)).getText().toString());
        assertEquals("0%", ((TextView) main.findViewById(R.id.accuracyText)).getText().toString());
        assertEquals("坚持做题1天", ((TextView) main.findViewById(R.id.daysText)).getText().toString());
        main.findViewById(R.id.noteLayout).performClick();
        // With a note saved, the notes button opens the review screen filtered by the query "note
        // is not null".
        assertEquals("note is not null", next(main, WrongActivity.class).getIntent().getStringExtra("querystr"));
        Screens.tab(main, 3);
        // Tab 3 shows the same two saved rows and a 0% rate.
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_count)).getText().toString().equals("2题"));
        assertEquals("0%", ((TextView) main.findViewById(R.id.tv_rate)).getText().toString());
    }

    private static int background(View option) {
        // The resource the option letter's background was created from tells the red and correct
        // markings apart.
        return shadowOf(option.findViewById(R.id.tv_name).getBackground()).getCreatedFromResId();
    }

    /** Types text into the open note dialog and confirms it. */
    private static void note(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The note dialog is the latest one shown; its EditText and its "确定" button are found in
        // the window's decor view.
        View content = dialog.getWindow().getDecorView();
        ((EditText) Screens.find(content, EditText.class)).setText(text);
        withText(content, "确定").performClick();
        // Waiting until the dialog closes lets the save finish before the next check.
        waitFor(() -> !dialog.isShowing());
    }

    @Test
    public void viewerShowsTheQuestionsOfItsQuery() {
        new DatabaseCopier().openDatabase(RuntimeEnvironment.getApplication());
        WdtmActivity viewer = Robolectric.buildActivity(WdtmActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WdtmActivity.class).putExtra("querystr", "jsonbasemodel_id = 5"))
                .setup().get();
        // The viewer shows topic 5's three questions, and its first page has the expected title
        // text.
        View page = row(list(viewer, R.id.rv_quest), 3, 0);
        assertTrue(((TextView) page.findViewById(R.id.tv_title)).getText().toString().contains("施工合同的索赔"));
        // Viewing questions saves nothing, so there is no row for question 13.
        assertNull(saved(13));
    }
}
