/*
 * Drives Robolectric activities for the app's tests through a few shared steps. waitFor alternates
 * idling the paused main looper with short real sleeps, so both posted UI work and worker threads
 * can progress; tab and row build their waiting on it. start puts the database file in place
 * through DatabaseCopier before MainActivity is built. next takes the intent an activity fired and
 * builds the target activity from it. texts, find and withText walk view trees depth-first, in
 * child-index order, for assertions and clicks.
 */
package com.ixtavel.kaoshi.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtavel.kaoshi.level.activity.MainActivity;
import com.ixtavel.kaoshi.level.util.DatabaseCopier;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app's screens in tests: waits for worker threads, finds views, follows intents. */
final class Screens {

    /** Runs the main looper (frames included) until done, while worker threads finish. */
    static void waitFor(BooleanSupplier done) {
        // Makes at most 500 rounds, so the looper clock moves at most 10 s and real time at least
        // 5 s of sleeps; a condition already true skips the loop entirely.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Advancing the looper clock by 20 ms runs every posted task and delayed message that
            // falls due, frame callbacks included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                // The looper clock does not move other threads, so a short real sleep lets them
                // run.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // Checking once more after the loop lets a condition met in the last round pass.
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The app as it is after the start: the database copied in, MainActivity on the given tab. */
    static ActivityController<MainActivity> start(int tab) {
        // Runs before the activity exists, so MainActivity's first queries find the copied
        // database.
        new DatabaseCopier().openDatabase(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tab(main.get(), tab);
        return main;
    }

    static void tab(MainActivity main, int tab) {
        ((QMUITabSegment) main.findViewById(R.id.tabSegment)).selectTab(tab);
        waitFor(() -> ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem() == tab);
    }

    /** The activity that from started last, checked to be cls, built and shown. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one start;
        // with none queued it returns null and the test ends with an exception.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands its extras to the new activity.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits until the list has count items, then scrolls to and returns the row view at position. */
    static View row(RecyclerView list, int count, int position) {
        waitFor(() -> {
            // Needs exactly count items, so a list still loading keeps the wait going, and a
            // different final count times out.
            boolean loaded = list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            if (loaded && list.findViewHolderForAdapterPosition(position) == null) {
                // Scrolling only requests a layout; the next looper idle in waitFor binds the row
                // before it is looked up again.
                list.scrollToPosition(position);
            }
            return loaded && list.findViewHolderForAdapterPosition(position) != null;
        });
        // Non-null here, since waitFor returned only after this holder was found and no looper
        // work has run since.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts a screen shows, in view order. */
    static String texts(View view) {
        if (view instanceof TextView) {
            // Hidden text views give nothing; each shown one adds its text and " | ", so two shown
            // titles give "A | B | ".
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " | " : "";
        }
        if (view instanceof QMUIQQFaceView) { // the top bar's title
            // Not a TextView, so it needs its own branch; its visibility is not checked.
            return ((QMUIQQFaceView) view).getText() + " | ";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The first view under root of this class (a TextView whose text contains text, if given). */
    static View find(View root, Class<?> type, String... text) {
        // Only text[0] is used, and the cast requires type to be a TextView class whenever a text
        // is passed; a matching parent wins over its children.
        if (type.isInstance(root) && (text.length == 0 || ((TextView) root).getText().toString().contains(text[0]))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root that shows exactly this text. */
    static View withText(View root, String text) {
        // Matches the whole text, unlike find's contains, and contentEquals compares characters
        // only, so spans do not matter.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
