package com.example.newdictionaries;

import android.media.MediaPlayer;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's media player stand-in: players are watched from before a screen opens, each failing
 * on a call that a real player refuses in its state; a sound address is made known, then checked
 * to have played.
 */
public class Sounds {
    private static final List<MediaPlayer> players = new ArrayList<>();

    /** The address that the stand-in server gives the sound of a text. */
    public static String of(String text, String extra) throws Exception {
        return System.getProperty("dict.hanyu") + "/media/sound?wd=" + URLEncoder.encode(text, "UTF-8")
                + "&v=" + URLEncoder.encode(extra, "UTF-8");
    }

    public static void watch() {
        players.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(player);
        });
    }

    public static void register(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(250, 0));
    }

    public static void assertPlayed(String url) {
        Screens.await(() -> {
            for (MediaPlayer p : players) {
                if (DataSource.toDataSource(url).equals(shadowOf(p).getDataSource())
                        && shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED) return true;
            }
            return false;
        });
        players.clear();
    }
}
