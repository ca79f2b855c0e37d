/*
 * Unit checks of the answer rules against the database the app copies in: how option adapters keep
 * selections, how review colours follow the answer letters, how wide images scale, and how
 * practice days are counted. Options come from question 2 of that database, which has four
 * options, so each colour string has four characters. Robolectric supplies the Android classes.
 */
package com.ixtavel.kaoshi.level;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.kaoshi.level.adapter.OptionAdapter;
import com.ixtavel.kaoshi.level.adapter.OptionAdapter2;
import com.ixtavel.kaoshi.level.entity.OptionsMOdel;
import com.ixtavel.kaoshi.level.entity.QuestionInfo;
import com.ixtavel.kaoshi.level.util.DatabaseCopier;
import com.ixtavel.kaoshi.level.util.HtmlImageGetter;
import com.ixtavel.kaoshi.level.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The rules answering rests on: option selection, answer letters, the practice-day count. */
@RunWith(RobolectricTestRunner.class)
public class AnswerRulesTest {

    private static List<OptionsMOdel> options() {
        // Opens the app's database first so that LitePal can find question 2; passing true to
        // findFirst loads its options eagerly.
        new DatabaseCopier().openDatabase(RuntimeEnvironment.getApplication());
        return LitePal.where("id = 2").findFirst(QuestionInfo.class, true).getOptions();
    }

    @Test
    public void singleChoiceKeepsOneSelectionMultipleChoiceToggles() {
        OptionAdapter single = new OptionAdapter(options());
        single.setChoiceMode(1);
        // Mode 1 is single choice: tapping position 1 twice leaves it selected instead of clearing
        // it, and tapping 3 moves the selection.
        single.toggleSelection(1);
        single.toggleSelection(1);
        assertEquals(1, single.getSelectedPosition());
        single.toggleSelection(3);
        assertEquals(3, single.getSelectedPosition());

        OptionAdapter multiple = new OptionAdapter(options());
        multiple.setChoiceMode(2);
        multiple.toggleSelection(3);
        multiple.toggleSelection(0);
        // Mode 2 is multiple choice: each tap toggles, so tapping 3, then 0, then 3 again leaves
        // only position 0.
        multiple.toggleSelection(3);
        assertEquals(Arrays.asList(0), multiple.getSelectedPositions());
    }

    /** Backgrounds of the option letters: blue for correct, red for chosen and wrong. */
    private static String colours(int type, String correct, String chosen) {
        // The adapter needs a real activity and a measured, laid-out RecyclerView before the
        // option rows exist to inspect.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionAdapter2 adapter = new OptionAdapter2(options());
        adapter.setQuestionType(type);
        adapter.setCorrectAnswer(correct);
        adapter.setSelectedAnswer(chosen);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // 1600 px of height is enough for all four rows to be laid out, so getChildAt(i) matches
        // adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int bg = shadowOf(list.getChildAt(i).findViewById(R.id.tv_name).getBackground()).getCreatedFromResId();
            // Reads each letter's background resource: 'o' for the correct background, 'x' for the
            // red one, '-' for anything else.
            out.append(bg == R.drawable.bg_theme_circle ? 'o' : bg == R.drawable.bg_bar_red ? 'x' : '-');
        }
        return out.toString();
    }

    @Test
    public void reviewColoursFollowTheAnswerLetters() {
        // Single choice, correct A and chosen C: A is marked correct, C wrong, and B and D plain,
        // which gives "o-x-".
        assertEquals("o-x-", colours(1, "A", "C"));
        assertEquals("o---", colours(1, "A", "A"));
        // Multiple choice, correct "A,C" and chosen "A,B": A and C are correct and B is chosen but
        // wrong, which gives "oxo-".
        assertEquals("oxo-", colours(2, "A,C", "A,B"));
        // With no chosen answer, only the correct letter C is marked.
        assertEquals("--o-", colours(2, "C", null));
        // A lowercase "a" and a letter outside A to D mark nothing, so letters must be uppercase
        // and match an existing option.
        assertEquals("----", colours(1, "a", "G"));
    }

    @Test
    public void wideQuestionImagesAreScaledWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap scaled = new HtmlImageGetter(activity, new TextView(activity))
                .scaleBitmap(Bitmap.createBitmap(2160, 900, Bitmap.Config.ARGB_8888), 1080, 450);
        assertEquals(1080, scaled.getWidth());
        assertEquals(450, scaled.getHeight());
    }

    @Test
    public void practiceDaysCountEachNewDateOnce() {
        PreferenceUtil.saveDate("2026-12-14");
        // Saving the same date twice counts one day; a new date raises the count to 2.
        PreferenceUtil.saveDate("2026-12-14");
        assertEquals(1, PreferenceUtil.getCount());
        PreferenceUtil.saveDate("2026-12-15");
        assertEquals(2, PreferenceUtil.getCount());
    }
}
