/*
 * Before each test, system properties point the app's OSS endpoint, bucket and keys at a
 * StandInServer on a free local port, and after it they are cleared and the server stopped. Both
 * tests open MainActivity on tab 2 and wait for a header row plus four file rows. One checks the
 * row names; the other follows a row into SimplePlayer, feeding ShadowMediaPlayer media info for
 * the row's URL and tracking the player created.
 */
package com.ixtavel.kaoshi.level;

import static com.ixtavel.kaoshi.level.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtavel.kaoshi.level.activity.SimplePlayer;
import com.ixtavel.kaoshi.level.util.Settings;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** The 视频课 tab lists the stand-in bucket's two folders; a row plays in SimplePlayer. */
@RunWith(RobolectricTestRunner.class)
public class VideoCourseTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; port() reports which.
        server = StandInServer.start(0);
        System.setProperty(Settings.OSS_ENDPOINT, "http://127.0.0.1:" + server.port());
        // The bucket name becomes the first path segment of video URLs, as "/videos/video/" below
        // shows.
        System.setProperty(Settings.OSS_BUCKET, "videos");
        // The SDK signs every request and needs some key pair; the stand-in accepts any signature.
        System.setProperty(Settings.OSS_KEY_ID, "stand-in");
        System.setProperty(Settings.OSS_KEY_SECRET, "stand-in");
    }

    @After
    public void stopServer() {
        System.clearProperty(Settings.OSS_ENDPOINT);
        System.clearProperty(Settings.OSS_BUCKET);
        System.clearProperty(Settings.OSS_KEY_ID);
        System.clearProperty(Settings.OSS_KEY_SECRET);
        // Properties are cleared before the server stops, so later tests never see its port.
        server.stop();
    }

    @Test
    public void videoTabListsBothFolders() {
        RecyclerView list = openVideoTab();
        List<String> names = new ArrayList<>();
        // openVideoTab waited for five laid-out children, so this covers the header and all four
        // files.
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row's name is its first TextView.
            names.add(((TextView) Screens.find(list.getChildAt(i), TextView.class)).getText().toString());
        }
        // Sorts positions 1 to 4 by UTF-16 code units, leaving the header first, so the "01" names
        // come before the "02" names.
        names.subList(1, 5).sort(null); // the two folders' listings may arrive in either order
        assertEquals(Arrays.asList("视频课程", "01施工组织", "01法规概述", "02合同制度", "02进度控制"), names);
    }

    @Test
    public void rowPlaysInSimplePlayerAndBackLeavesFullScreenFirst() {
        RecyclerView list = openVideoTab();
        Activity main = (Activity) list.getContext();
        // Child 1 is the first file row after the header.
        View row = list.getChildAt(1);
        row.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        String title = ((TextView) Screens.find(row, TextView.class)).getText().toString();
        assertEquals(title, intent.getStringExtra("title"));
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith("http://127.0.0.1:" + server.port() + "/videos/video/"));
        // The file name is the row title plus ".mp4", e.g. "01法规概述.mp4" for that row.
        assertEquals(title + ".mp4", Uri.parse(url).getLastPathSegment());

        // ShadowMediaPlayer needs info for this exact data source before the player prepares it;
        // here a 60 000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Captures every MediaPlayer created, so the wait below can require exactly one and that
        // it is playing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer screen = controller.get();
        waitFor(() -> players.size() == 1 && players.get(0).isPlaying());

        NiceVideoPlayer player = screen.findViewById(R.id.videoPlayer);
        // Clicks the control whose whole text is "全屏".
        Screens.withText(player, "全屏").performClick();
        assertTrue(player.isFullScreen());
        // The first back only leaves full screen; the second finishes the screen.
        screen.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        controller.pause().stop().destroy();
        // Destroying the screen takes the one player to END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /** MainActivity, 视频课 selected through the tab segment; waits for header + 4 files. */
    private static RecyclerView openVideoTab() {
        RecyclerView list = Screens.start(2).get().findViewById(R.id.recycler_mine);
        // isShown needs the page to be displayed; five children are the header and four files.
        waitFor(() -> list.isShown() && list.getChildCount() == 5);
        return list;
    }
}
