/*
 * Robolectric tests of screens that run from local data. The collection test seeds two entries
 * through DBHelp, checks the tag order and the screens each tag opens, binds a CollectAdapter row
 * by hand, and checks that clear-all acts only after confirming. The writing-pad test draws one
 * stroke with native graphics and checks a pixel before and after reset. The about test checks the
 * version text and the agreement screen's text.
 */
package com.example.newdictionaries;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.newdictionaries.activity.AboutActivity;
import com.example.newdictionaries.activity.AgreementActivity;
import com.example.newdictionaries.activity.CollectActivity;
import com.example.newdictionaries.activity.DetailsCharacterActivity;
import com.example.newdictionaries.activity.DetailsWordsActivity;
import com.example.newdictionaries.activity.MainActivity;
import com.example.newdictionaries.activity.WriteActivity;
import com.example.newdictionaries.adapter.CollectAdapter;
import com.example.newdictionaries.db.DBHelp;
import com.example.newdictionaries.utils.XfermodeView1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.example.newdictionaries.Screens.home;
import static com.example.newdictionaries.Screens.next;
import static com.example.newdictionaries.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The screens that need no network: collection, writing pad and about. */
@RunWith(RobolectricTestRunner.class)
public class OfflineScreensTest {
    /**
     * Reads the tv_name label of tag i in the flow layout.
     */
    private static String tagText(ViewGroup tags, int i) {
        return ((TextView) tags.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void collectionListsOpensAndClearsAfterConfirming() throws Exception {
        DBHelp.saveCollectSqlQL("好", "1");
        // The 5 ms pause keeps the two saves apart in time. The tags then list the later save,
        // "你好", first.
        Thread.sleep(5);
        DBHelp.saveCollectSqlQL("你好", "2");
        MainActivity home = home();
        tap(home, R.id.tv_collect);
        CollectActivity collect = next(home, CollectActivity.class);

        ViewGroup tags = collect.findViewById(R.id.id_flowlayout);
        assertEquals(2, tags.getChildCount());
        assertEquals("你好", tagText(tags, 0));
        assertEquals("好", tagText(tags, 1));
        // Tag 1 (a character) opens the character screen, and tag 0 (a word) opens the word
        // screen.
        tap(tags.getChildAt(1));
        assertEquals("好", next(collect, DetailsCharacterActivity.class).getIntent().getStringExtra(DetailsCharacterActivity.KEY));
        tap(tags.getChildAt(0));
        assertEquals("你好", next(collect, DetailsWordsActivity.class).getIntent().getStringExtra(DetailsCharacterActivity.KEY));

        // The swipe list's row of a saved word shows its kind and title.
        RecyclerView rows = new RecyclerView(collect);
        // A separate list is built with CollectAdapter fed straight from DBHelp, and row 0 is
        // bound through Screens.row. That row is expected to be the word entry, labelled 词.
        rows.setLayoutManager(new LinearLayoutManager(collect));
        CollectAdapter adapter = new CollectAdapter(collect);
        adapter.setData(DBHelp.getCollectSqlSQL());
        rows.setAdapter(adapter);
        View row = Screens.row(rows, 0);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("词", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // Clear-all asks first: cancel keeps the entries, confirm removes them.
        tap(collect, R.id.iv_right);
        tap(collect, R.id.tv_cancel);
        // Cancelling removes the panel's views from the screen, and both entries stay.
        assertNull(collect.findViewById(R.id.tv_cancel));
        assertEquals(2, DBHelp.getCollectSqlSQL().size());
        tap(collect, R.id.iv_right);
        tap(collect, R.id.tv_enter);
        assertTrue(DBHelp.getCollectSqlSQL().isEmpty());
        // The same tags layout is emptied in place; the empty text shows and the clear button
        // hides.
        assertEquals(0, tags.getChildCount());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, collect.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void writingPadTracesAndResets() {
        // The pad is reached as a user would, through tv_tab6 on the character screen, which
        // passes the character on.
        DetailsCharacterActivity details = Screens.open(DetailsCharacterActivity.class,
                new Intent().putExtra(DetailsCharacterActivity.KEY, "好"));
        tap(details, R.id.tv_tab6);
        WriteActivity write = next(details, WriteActivity.class);
        assertEquals("好", ((TextView) write.findViewById(R.id.tv_Name)).getText().toString());

        XfermodeView1 pad = write.findViewById(R.id.xfrmodeview);
        // The pad is measured and laid out at 300×300 by hand so it has a size and a bitmap to
        // draw into. Native graphics mode makes the strokes set real pixels.
        pad.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        // A horizontal stroke from (50,150) to (250,150) passes the centre pixel (150,150) that
        // inked() checks.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 250, 150, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 250, 150, 0));
        assertTrue(inked(pad.getBitmap()));

        // The congzhi button resets the pad, leaving the centre transparent again.
        tap(write, R.id.congzhi);
        assertFalse(inked(pad.getBitmap()));
    }

    private static boolean inked(Bitmap bitmap) {
        // A non-zero alpha at the centre counts as ink; an untouched pad reads 0 there.
        return Color.alpha(bitmap.getPixel(150, 150)) != 0;
    }

    @Test
    public void aboutShowsVersionAndOpensAgreement() {
        MainActivity home = home();
        tap(home, R.id.tv_about);
        AboutActivity about = next(home, AboutActivity.class);
        // The expected version string is fixed here and must change with each release.
        assertEquals("V2.0.2", ((TextView) about.findViewById(R.id.tv_v)).getText().toString());
        tap(about, R.id.agrement);
        AgreementActivity agreement = next(about, AgreementActivity.class);
        assertEquals(agreement.getString(R.string.agreement), ((TextView) agreement.findViewById(R.id.tv_msg)).getText().toString());
    }
}
