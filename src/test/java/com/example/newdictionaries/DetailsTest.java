/*
 * Robolectric tests that drive the character, word and poem detail screens against the local
 * dictionary server that Screens starts once per run and points the app at through system
 * properties. Each test opens a screen with an Intent carrying the looked-up text. It then pumps
 * the main looper with Screens.await until the fetched data appears, asserts on the views, and
 * taps tabs or grid cells to check which screen and extra come next. The page, cells and synonyms
 * helpers read into the ViewPager's fragments and their lists. One test cuts the active network to
 * show the no-network panel. Another points dict.hanyu at a socket that answers only after the
 * screen is destroyed and collects any uncaught exceptions.
 */
package com.example.newdictionaries;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import com.example.newdictionaries.activity.DetailsCharacterActivity;
import com.example.newdictionaries.activity.DetailsWordsActivity;
import com.example.newdictionaries.activity.PoemActivity;
import com.example.newdictionaries.db.DBHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.example.newdictionaries.Screens.await;
import static com.example.newdictionaries.Screens.next;
import static com.example.newdictionaries.Screens.tap;
import static com.example.newdictionaries.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The character, word and poem screens, fed by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * The word is always put under DetailsCharacterActivity.KEY, even when opening
     * DetailsWordsActivity. The word tests read the same key back from the intents they start.
     */
    static <T extends Activity> T open(Class<T> type, String word) {
        return Screens.open(type, new Intent().putExtra(DetailsCharacterActivity.KEY, word));
    }

    /** The view of page i of the screen's pager, once its data has come. */
    static View page(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.vp_pager);
        // getView() is null until the fragment has made its view, so every await checks page(a, i)
        // != null before looking inside it.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /**
     * Each cell comes from adapter.getView with no recycled view, so every position gets a freshly
     * bound cell whether or not the grid has laid it out. An empty adapter gives an empty list.
     */
    static List<String> cells(GridView grid) {
        List<String> out = new ArrayList<>();
        Adapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(text(adapter.getView(i, null, grid), R.id.tv_subtitle));
        }
        return out;
    }

    static void tapCell(GridView grid, int i) {
        // Reaches the grid's item-click listener for position i with a freshly made cell and id 0,
        // without needing a laid-out child.
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
    }

    @Test
    public void characterScreenShowsReadingsPagesAndWords() throws Exception {
        Sounds.watch();
        DetailsCharacterActivity a = open(DetailsCharacterActivity.class, "好");
        // Only the radical is awaited. The stroke count and wubi code are read straight after, so
        // they must be set in the same pass.
        await(() -> text(a, R.id.tv_bushou).equals("部首：女"));
        assertEquals("笔画：6", text(a, R.id.tv_bihua));
        assertEquals("五笔：VBG", text(a, R.id.tv_wubi));
        ViewGroup readings = a.findViewById(R.id.ll_add_view);
        // 好 has two readings, one view each; child 1 is hào.
        assertEquals(2, readings.getChildCount());
        assertEquals("hào", text(readings.getChildAt(1), R.id.tv_pinyin));
        String sound = Sounds.of("好", "hào");
        Sounds.register(sound);
        tap(readings.getChildAt(1).findViewById(R.id.tv_pinyin));
        Sounds.assertPlayed(sound);
        assertTrue(text(page(a, 0), R.id.tv_content_1).contains("优点多的"));
        assertTrue(text(page(a, 0), R.id.tv_content_2).contains("副词"));
        assertTrue(text(page(a, 0), R.id.tv_miyu).contains("女子在一起"));

        tap(a, R.id.tv_tab2);
        // The words page is built only after its tab is tapped, so the wait covers both the
        // fragment's view appearing and the grid filling.
        await(() -> page(a, 1) != null && ((GridView) page(a, 1).findViewById(R.id.gridview)).getCount() > 0);
        GridView words = page(a, 1).findViewById(R.id.gridview);
        assertEquals(List.of("你好", "好人", "美好"), cells(words));
        tapCell(words, 2);
        // Tapping cell 2 ("美好") starts the word screen with that word under the shared KEY.
        assertEquals("美好", next(a, DetailsWordsActivity.class).getIntent().getStringExtra(DetailsCharacterActivity.KEY));

        tap(a, R.id.tv_tab3);
        await(() -> page(a, 2) != null && ((GridView) page(a, 2).findViewById(R.id.gridview)).getCount() > 0);
        assertEquals(List.of("花好月圆", "好学不倦"), cells(page(a, 2).findViewById(R.id.gridview)));

        // The first tap stores 好 in the collection and selects the ivright image. The second
        // removes it and clears the selection.
        tap(a, R.id.iv_right);
        assertTrue(DBHelp.isCollect("好"));
        assertTrue(a.findViewById(R.id.ivright).isSelected());
        tap(a, R.id.iv_right);
        assertFalse(DBHelp.isCollect("好"));
        assertFalse(a.findViewById(R.id.ivright).isSelected());
    }

    @Test
    public void anotherCharacterAndTheNoNetworkPanel() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current NetworkInfo is kept so it can be restored before refreshing.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Sounds.watch();
        // Built through the controller rather than Screens.open so the test keeps the controller
        // and can end the lifecycle itself.
        ActivityController<DetailsCharacterActivity> screen = Robolectric.buildActivity(DetailsCharacterActivity.class,
                new Intent().putExtra(DetailsCharacterActivity.KEY, "明")).setup();
        DetailsCharacterActivity a = screen.get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_no_net).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_show_layout).getVisibility());
        // The network is back before the refresh tap, so tv_shuaxin can load and hide ll_no_net.
        shadowOf(cm).setActiveNetworkInfo(network);
        tap(a, R.id.tv_shuaxin);
        await(() -> text(a, R.id.tv_bushou).equals("部首：日"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_no_net).getVisibility());
        assertEquals("míng", text(((ViewGroup) a.findViewById(R.id.ll_add_view)).getChildAt(0), R.id.tv_pinyin));
        // Left without playing a reading.
        screen.pause().stop().destroy();
    }

    /** The grid of words of a synonym page, once they have come. */
    static GridView synonyms(Activity a, int i) {
        // Waits for page i's list to have rows, then binds row 0 and returns its grid. The synonym
        // or antonym words sit in that first row's grid.
        await(() -> page(a, i) != null && ((RecyclerView) page(a, i).findViewById(R.id.rv_list)).getAdapter().getItemCount() > 0);
        return Screens.row(page(a, i).findViewById(R.id.rv_list), 0).findViewById(R.id.gridview);
    }

    @Test
    public void wordScreenShowsPinyinSynonymsAntonymsAndSentences() throws Exception {
        Sounds.watch();
        DetailsWordsActivity a = open(DetailsWordsActivity.class, "美好");
        ViewGroup titles = a.findViewById(R.id.ll_layout);
        // One title view per character of "美好"; child 1 holds 好.
        assertEquals(2, titles.getChildCount());
        assertEquals("好", text(titles.getChildAt(1), R.id.tv_title));
        await(() -> text(a, R.id.tv_pinyin).equals("měi hǎo"));
        // vl_voice shows once a reading is present; for the unknown word below it stays GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.vl_voice).getVisibility());
        Sounds.register(Sounds.of("美好", "měi hǎo"));
        tap(a, R.id.tv_pinyin);
        Sounds.assertPlayed(Sounds.of("美好", "měi hǎo"));
        await(() -> text(page(a, 0), R.id.tv_content_1).contains("多用于生活"));

        tap(a, R.id.tv_tab4);
        // Tab and page indexes differ: tv_tab4 maps to page 1, tv_tab7 to page 2 and tv_tab5 to
        // page 3.
        GridView near = synonyms(a, 1);
        assertEquals(List.of("美妙"), cells(near));
        tapCell(near, 0);
        assertEquals("美妙", next(a, DetailsWordsActivity.class).getIntent().getStringExtra(DetailsCharacterActivity.KEY));
        tap(a, R.id.tv_tab7);
        assertEquals(List.of("丑恶"), cells(synonyms(a, 2)));

        tap(a, R.id.tv_tab5);
        RecyclerView sentences = page(a, 3).findViewById(R.id.rv_list);
        // The list is looked up once; the await reads its adapter count again on every pass.
        await(() -> sentences.getAdapter().getItemCount() == 2);
        assertEquals("1丶  我们的生活越来越美好。", ((TextView) Screens.row(sentences, 0)).getText().toString());

        tap(a, R.id.iv_right);
        // A collected word is stored with type "2". OfflineScreensTest saves a character as "1"
        // and a word as "2".
        assertEquals("2", DBHelp.getCollectSqlSQL().get(0).getmType());
        assertTrue(a.findViewById(R.id.ivright).isSelected());
    }

    @Test
    public void idiomScreenAndAWordWithoutAPage() {
        DetailsWordsActivity a = open(DetailsWordsActivity.class, "人山人海");
        // "人山人海" has four characters, hence four title views.
        assertEquals(4, ((ViewGroup) a.findViewById(R.id.ll_layout)).getChildCount());
        await(() -> text(a, R.id.tv_pinyin).equals("rén shān rén hǎi"));
        tap(a, R.id.tv_tab4);
        assertEquals(List.of("车水马龙"), cells(synonyms(a, 1)));

        // A word that the site does not know: the page has none of the expected parts.
        DetailsWordsActivity unknown = open(DetailsWordsActivity.class, "某某");
        // No text change marks the end of loading for a word without data, so the wait is on the
        // loading dialog closing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(unknown, R.id.tv_pinyin));
        assertEquals(View.GONE, unknown.findViewById(R.id.vl_voice).getVisibility());
        assertEquals("", text(page(unknown, 0), R.id.tv_content_1));
        tap(unknown, R.id.tv_tab4);
        // The synonym page shows its nodata view instead of rows.
        await(() -> page(unknown, 1) != null && page(unknown, 1).findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void leavingTheWordScreenBeforeItsPagesComeCrashesNothing() throws Exception {
        // The handler may run on worker threads while the main thread reads the list, hence a
        // copy-on-write list.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // The address in use is saved so the finally block can put it back for later tests.
        String site = System.getProperty("dict.hanyu");
        // A site that answers only when the screen is gone.
        try (ServerSocket slow = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            System.setProperty("dict.hanyu", "http://127.0.0.1:" + slow.getLocalPort());
            Sounds.watch();
            ActivityController<DetailsWordsActivity> screen = Robolectric.buildActivity(DetailsWordsActivity.class,
                    new Intent().putExtra(DetailsCharacterActivity.KEY, "美好")).setup();
            // Opening tv_tab5 adds the sentences request. The loop below expects two requests, and
            // accept waits at most 2000 ms for each.
            tap(screen.get(), R.id.tv_tab5);
            screen.pause().stop().destroy();
            slow.setSoTimeout(2000);
            for (int answered = 0; answered < 2; answered++) {
                try (Socket request = slow.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream()));
                    while (!in.readLine().isEmpty()) ;
                    // The request headers are skipped up to the blank line, then a 200 with an
                    // empty body is sent. The screen gets an answer with no content only after it
                    // is gone.
                    request.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
                }
            }
            // The pause gives worker threads time to handle the replies. idleMainLooper then runs
            // whatever they posted to the main thread for the destroyed screen.
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
        } finally {
            System.setProperty("dict.hanyu", site);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // Any exception that reached the default handler on any thread during that window fails
        // the test.
        assertEquals(List.of(), crashes);
    }

    /**
     * Title, poem id and author travel under KEY, KEY1 and KEY2.
     */
    static PoemActivity poem(String title, String pid, String author) {
        return Screens.open(PoemActivity.class, new Intent().putExtra(PoemActivity.KEY, title)
                .putExtra(PoemActivity.KEY1, pid).putExtra(PoemActivity.KEY2, author));
    }

    @Test
    public void poemScreenShowsTextAndSections() {
        PoemActivity a = poem("静夜思", "8f1b3c", "李白");
        assertEquals("静夜思", text(a, R.id.tv_deltitle));
        assertEquals("李白", text(a, R.id.author));
        // The lines are joined by newlines, with a trailing newline after the last.
        await(() -> text(a, R.id.tv_content).equals("床前明月光，疑是地上霜。\n举头望明月，低头思故乡。\n"));
        assertTrue(text(a, R.id.tv_content1).startsWith("明亮的月光"));
        assertTrue(text(a, R.id.tv_zhushi).startsWith("静夜思："));
        assertTrue(text(a, R.id.tv_shangxi).contains("思念家乡"));
        assertTrue(text(a, R.id.tv_zuozhe).startsWith("李白，字太白"));
        for (int id : new int[]{R.id.fanyi, R.id.zhushi, R.id.shangxi, R.id.zuozhe}) {
            assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
        }
        // Tapping the translation header scrolls to ll_content1. The > 0 check rules out both
        // values being 0 with no scroll.
        tap(a, R.id.fanyi);
        assertTrue(a.findViewById(R.id.scrollView).getScrollY() > 0);
        assertEquals(a.findViewById(R.id.ll_content1).getTop(), a.findViewById(R.id.scrollView).getScrollY());

        // A second poem in the same test checks that another id loads its own text and author.
        PoemActivity other = poem("春晓", "2a7d90", "孟浩然");
        await(() -> text(other, R.id.tv_content).startsWith("春眠不觉晓"));
        assertTrue(text(other, R.id.tv_zuozhe).startsWith("孟浩然"));
    }
}
