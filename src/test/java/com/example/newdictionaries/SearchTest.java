/*
 * Robolectric tests of the search screen opened from home. The search helper types a keyword, taps
 * search and waits until no loading dialog shows. names and tapRow work on rows freshly bound by
 * Screens.row. The tests check the kinds of results and the screen each opens, the history these
 * openings leave, refusals with a toast, history tags with clear-all, and look-up from a photo.
 * For the photo, the picker intent is answered with a content URI whose bytes the shadow content
 * resolver serves from a test file, and the words read from it show in a SearchDialog.
 */
package com.example.newdictionaries;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.newdictionaries.activity.DetailsCharacterActivity;
import com.example.newdictionaries.activity.DetailsWordsActivity;
import com.example.newdictionaries.activity.MainActivity;
import com.example.newdictionaries.activity.PoemActivity;
import com.example.newdictionaries.activity.SearchActivity;
import com.example.newdictionaries.ben.HistorySql;
import com.example.newdictionaries.db.DBHelp;
import com.example.newdictionaries.utils.SearchDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import static com.example.newdictionaries.Screens.await;
import static com.example.newdictionaries.Screens.home;
import static com.example.newdictionaries.Screens.next;
import static com.example.newdictionaries.Screens.tap;
import static com.example.newdictionaries.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Text search, its history, and look-up from a photo. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    static SearchActivity searchScreen() {
        MainActivity home = home();
        tap(home, R.id.tv_search);
        return next(home, SearchActivity.class);
    }

    /** Types a keyword, taps search and waits until the loading spinner is gone. */
    static RecyclerView search(SearchActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.et_search)).setText(keyword);
        tap(a, R.id.tv_search);
        // The latest dialog may be null when the keyword is refused before any spinner shows.
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return a.findViewById(R.id.rv_list);
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are bound fresh for each position, so names works whether or not the list has
            // laid them out.
            out.add(text(Screens.row(list, i), R.id.tv_z));
        }
        return out;
    }

    static void tapRow(RecyclerView list, int i) {
        // The click goes to ll_layout of a freshly bound row, where binding set the listener.
        tap(Screens.row(list, i).findViewById(R.id.ll_layout));
    }

    @Test
    public void textSearchListsFourKindsAndOpensEach() {
        SearchActivity a = searchScreen();
        RecyclerView list = search(a, "明");
        // Results: one character, two words, one idiom, then two poem rows for 静夜思. Row 4 shows
        // the matching line in tv_c.
        assertEquals(List.of("明", "明天", "明月", "山明水秀", "静夜思", "静夜思"), names(list));
        assertEquals("(床前明月光，疑是地上霜。)", text(Screens.row(list, 4), R.id.tv_c));

        tapRow(list, 0);
        assertEquals("明", next(a, DetailsCharacterActivity.class).getIntent().getStringExtra(DetailsCharacterActivity.KEY));
        tapRow(list, 3);
        assertEquals("山明水秀", next(a, DetailsWordsActivity.class).getIntent().getStringExtra(DetailsCharacterActivity.KEY));
        tapRow(list, 5);
        Intent poemline = next(a, PoemActivity.class).getIntent();
        assertEquals("8f1b3c", poemline.getStringExtra(PoemActivity.KEY1));
        // A poem found by its line opens with KEY3 "3", while the title match below opens with
        // "2".
        assertEquals("3", poemline.getStringExtra(PoemActivity.KEY3));

        list = search(a, "春晓");
        assertEquals(List.of("春晓"), names(list));
        assertEquals("(孟浩然)", text(Screens.row(list, 0), R.id.tv_p));
        tapRow(list, 0);
        PoemActivity poem = next(a, PoemActivity.class);
        assertEquals("2", poem.getIntent().getStringExtra(PoemActivity.KEY3));
        await(() -> text(poem, R.id.tv_content).startsWith("春眠不觉晓"));

        // Each opened entry is in the history with its kind.
        List<String> kinds = new ArrayList<>();
        // Entries come newest first. 春晓, opened last, leads, and 明, opened first, ends the list.
        // Poems are stored as "2"; the character and the idiom are both "1".
        for (HistorySql h : DBHelp.getHistorySQL()) kinds.add(h.getTitle() + h.getmType());
        assertEquals(List.of("春晓2", "静夜思2", "山明水秀1", "明1"), kinds);
    }

    @Test
    public void emptyAndUnknownKeywordsAreRefusedWithAMessage() {
        SearchActivity a = searchScreen();
        search(a, "  ");
        // A keyword of two spaces is refused as empty, and no rows are listed.
        assertEquals("请输入要查询的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        search(a, "龘");
        // An unknown keyword gets its own toast naming it.
        assertEquals("没有找到“龘”", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyTagsReopenEntriesAndClearAllAsksFirst() throws Exception {
        // 好 is saved first, so after the pause the poem becomes tag 0.
        DBHelp.saveHistorySQL("好", "1", "", "");
        Thread.sleep(5);
        DBHelp.saveHistorySQL("静夜思", "2", "8f1b3c", "李白");
        SearchActivity a = searchScreen();
        ViewGroup tags = a.findViewById(R.id.id_flowlayout);
        assertEquals(2, tags.getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_history).getVisibility());

        tap(tags.getChildAt(0));
        // A poem tag reopens the poem with its stored id and author as well as its title.
        Intent poem = next(a, PoemActivity.class).getIntent();
        assertEquals("静夜思", poem.getStringExtra(PoemActivity.KEY));
        assertEquals("8f1b3c", poem.getStringExtra(PoemActivity.KEY1));
        assertEquals("李白", poem.getStringExtra(PoemActivity.KEY2));
        tap(tags.getChildAt(1));
        assertEquals("好", next(a, DetailsCharacterActivity.class).getIntent().getStringExtra(DetailsCharacterActivity.KEY));

        // As in the collection, the first delete is cancelled and the second confirmed. Clearing
        // empties the tags and hides ll_history.
        tap(a, R.id.iv_del);
        tap(a, R.id.tv_cancel);
        assertEquals(2, DBHelp.getHistorySQL().size());
        tap(a, R.id.iv_del);
        tap(a, R.id.tv_enter);
        assertTrue(DBHelp.getHistorySQL().isEmpty());
        assertEquals(0, tags.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_history).getVisibility());
    }

    /** Picks a photo through the screen's camera icon and waits for the words read from it. */
    static SearchDialog pickPhoto(SearchActivity a, String file) throws Exception {
        tap(a, R.id.iv_right);
        // The camera icon starts a picker for a result, and its intent must ask for any image
        // through GET_CONTENT.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri uri = Uri.parse("content://photos/" + file);
        // The made-up content URI is served by the shadow content resolver from the test photo's
        // bytes.
        shadowOf(a.getContentResolver()).registerInputStream(uri, new FileInputStream("src/test/resources/photos/" + file));
        // The picker result is delivered to the screen as if the user had chosen that photo.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Either a word list or a toast ends the wait, so a failed read does not hang until the
        // 15-second timeout.
        await(() -> ShadowDialog.getLatestDialog() instanceof SearchDialog || ShadowToast.getLatestToast() != null);
        return (SearchDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void photoWordsAreListedAndTheTappedOneSearched() throws Exception {
        SearchActivity a = searchScreen();
        SearchDialog dialog = pickPhoto(a, "words.png");
        RecyclerView words = dialog.findViewById(R.id.rv_list);
        assertEquals(2, words.getAdapter().getItemCount());
        assertEquals("明天", text(Screens.row(words, 1), R.id.tv_title));
        // Tapping a word fills the search box with it and runs the search at once.
        tap(Screens.row(words, 1).findViewById(R.id.tv_title));
        assertEquals("明天", text(a, R.id.et_search));
        RecyclerView list = a.findViewById(R.id.rv_list);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(List.of("明天"), names(list));

        // A second photo opens a new dialog, which becomes the latest one.
        dialog = pickPhoto(a, "idiom.png");
        assertEquals("人山人海", text(Screens.row((RecyclerView) dialog.findViewById(R.id.rv_list), 0), R.id.tv_title));
    }
}
