/*
 * Robolectric tests of the home screen's daily sentence, reached through Screens.home from the
 * splash screen. The first test waits for the sentence to appear and uses the record DBHelp stored
 * as the reference for the shown text, the full-size picture URL, the list of sentences and the
 * played sound. The second test saves a sentence dated today before starting and expects it shown
 * with no wait.
 */
package com.example.newdictionaries;

import android.support.v7.widget.RecyclerView;

import com.example.newdictionaries.activity.BigImgActivity;
import com.example.newdictionaries.activity.MainActivity;
import com.example.newdictionaries.activity.MoreActivity;
import com.example.newdictionaries.ben.DateUtils;
import com.example.newdictionaries.ben.SentenceBen;
import com.example.newdictionaries.db.DBHelp;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.newdictionaries.Screens.await;
import static com.example.newdictionaries.Screens.home;
import static com.example.newdictionaries.Screens.next;
import static com.example.newdictionaries.Screens.tap;
import static com.example.newdictionaries.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Today's sentence on the home screen, its picture full size, and the list of sentences. */
@RunWith(RobolectricTestRunner.class)
public class HomeSentenceTest {
    @Test
    public void todaysSentenceIsFetchedStoredShownAndPlayed() {
        MainActivity home = home();
        // The sentence arrives from the server on a worker thread, so the test waits until the
        // text view fills.
        await(() -> !text(home, R.id.tv_z).isEmpty());
        SentenceBen stored = DBHelp.findCelebrated();
        assertNotNull(stored);
        assertEquals(stored.getContent(), text(home, R.id.tv_z));
        assertEquals(stored.getNote(), text(home, R.id.tv_p));

        tap(home, R.id.iv_img);
        // The image tap passes picture2 under the "URL" extra.
        assertEquals(stored.getPicture2(), next(home, BigImgActivity.class).getIntent().getStringExtra("URL"));

        Sounds.watch();
        tap(home, R.id.tv_more);
        // Left once without playing anything.
        Robolectric.buildActivity(MoreActivity.class, shadowOf(home).peekNextStartedActivity()).setup().pause().stop().destroy();
        MoreActivity more = next(home, MoreActivity.class);
        RecyclerView list = more.findViewById(R.id.list);
        // Only today's sentence is stored, so the list has one row.
        await(() -> list.getChildCount() == 1);
        assertEquals(stored.getContent(), Screens.text(list.getChildAt(0), R.id.tv_z));
        Sounds.register(stored.getTts());
        tap(list.getChildAt(0).findViewById(R.id.tv_z));
        Sounds.assertPlayed(stored.getTts());
    }

    @Test
    public void aSentenceStoredForTodayIsShownWithoutFetching() {
        // Gson reads this lenient JSON with unquoted names and single quotes. The dateline comes
        // from DateUtils.getDate so the record counts as today's.
        new Gson().fromJson("{content: '学而不思则罔。', note: 'stored', dateline: '" + DateUtils.getDate() + "'}",
                SentenceBen.class).save();
        MainActivity home = home();
        // No await: the stored sentence must already be shown when setup of the home screen
        // returns.
        assertEquals("学而不思则罔。", text(home, R.id.tv_z));
        assertEquals("stored", text(home, R.id.tv_p));
    }
}
