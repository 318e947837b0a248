/*
 * Robolectric tests that open the pinyin, radical and stroke query screens from the home screen.
 * They check what the right-hand list shows first, then after a group is tapped and then after an
 * item is tapped, and that tapping a character opens its detail screen. They also check the stored
 * condition rows: 42 after seeding, looked up by key and type, and none added by a second start.
 * Each screen test waits until DBHelp.searchFirst returns rows for its type, so it does not tap
 * before seeding finishes.
 */
package com.example.newdictionaries;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.newdictionaries.activity.ConditionQueryActivity;
import com.example.newdictionaries.activity.DetailsCharacterActivity;
import com.example.newdictionaries.activity.MainActivity;
import com.example.newdictionaries.adapter.SearchFatherAdapter;
import com.example.newdictionaries.adapter.SearchSonAdapter;
import com.example.newdictionaries.ben.ConditionSQL;
import com.example.newdictionaries.db.DBHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.example.newdictionaries.Screens.row;
import static com.example.newdictionaries.Screens.await;
import static com.example.newdictionaries.Screens.home;
import static com.example.newdictionaries.Screens.next;
import static com.example.newdictionaries.Screens.tap;
import static com.example.newdictionaries.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Look-up by pinyin, radical and stroke count, and the condition rows it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ConditionQueryTest {
    /** The query screen of a type, opened from its home screen entry once the tables are seeded. */
    static ConditionQueryActivity open(int entry, int type) {
        MainActivity home = home();
        await(() -> !DBHelp.searchFirst(type).isEmpty());
        tap(home, entry);
        ConditionQueryActivity a = next(home, ConditionQueryActivity.class);
        // The home entry must carry the matching TYPE: 1 for pinyin, 2 for radical, 3 for strokes.
        assertEquals(type, a.getIntent().getIntExtra("TYPE", 0));
        return a;
    }

    /** The characters on the right, each header shown as its label. */
    static List<String> shown(ConditionQueryActivity a) {
        RecyclerView list = a.findViewById(R.id.rv_list_1);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Rows whose data type is "1" are read from tv_title; all others are read from
            // tv_sub_title_1.
            out.add(text(row, ((SearchSonAdapter) list.getAdapter()).getData().get(i).type.equals("1") ? R.id.tv_title : R.id.tv_sub_title_1));
        }
        return out;
    }

    static void tapGroup(ConditionQueryActivity a, int group) {
        tap(row(a.findViewById(R.id.rv_list), group).findViewById(R.id.tv_sub_title));
    }

    static void tapItem(ConditionQueryActivity a, int group, int item) {
        // Each group row holds its own nested list, found under the same id rv_list.
        RecyclerView items = row(a.findViewById(R.id.rv_list), group).findViewById(R.id.rv_list);
        tap(row(items, item).findViewById(R.id.tv_content));
    }

    static void check(ConditionQueryActivity a, int group, int item, List<String> first, List<String> byGroup, List<String> byItem) {
        assertEquals(first, shown(a));
        tapGroup(a, group);
        // Tapping a group must make it the adapter's current index and mark its label selected
        // before the right-hand list is checked.
        assertEquals(group, ((SearchFatherAdapter) ((RecyclerView) a.findViewById(R.id.rv_list)).getAdapter()).getmIndex());
        assertTrue(row(a.findViewById(R.id.rv_list), group).findViewById(R.id.tv_sub_title).isSelected());
        assertEquals(byGroup, shown(a));
        tapItem(a, group, item);
        assertEquals(byItem, shown(a));
        // Row 1 of the right-hand list is tapped, so byItem.get(1) must be a character. In
        // byPinyin that is "水", which must reach DetailsCharacterActivity under KEY.
        tap(row(a.findViewById(R.id.rv_list_1), 1).findViewById(R.id.ll_layout));
        assertEquals(byItem.get(1), next(a, DetailsCharacterActivity.class).getIntent().getStringExtra(DetailsCharacterActivity.KEY));
    }

    @Test
    public void byPinyin() {
        ConditionQueryActivity a = open(R.id.tv_pinyin_query, 1);
        assertEquals("拼音查询", text(a, R.id.tv_title));
        // Group 6, item 4 moves the right-hand list from the "a" rows to "san" and then to "shui".
        check(a, 6, 4, List.of("a", "阿", "啊"), List.of("san", "三"), List.of("shui", "水"));
    }

    @Test
    public void byRadical() {
        ConditionQueryActivity a = open(R.id.tv_bushou_query, 2);
        check(a, 2, 1, List.of("3画", "中"), List.of("0画", "大", "1画", "天"), List.of("0画", "口", "7画", "啊"));
    }

    @Test
    public void byStrokes() {
        ConditionQueryActivity a = open(R.id.tv_bihua_query, 3);
        check(a, 2, 1, List.of("起笔 一", "一"), List.of("起笔 一", "三", "下", "大"), List.of("起笔 丨", "口", "山", "上"));
    }

    @Test
    public void rowsAreKeyedByTypeAndSeededOnce() throws Exception {
        home();
        await(() -> !DBHelp.searchFirst(1).isEmpty() && !DBHelp.searchFirst(2).isEmpty() && !DBHelp.searchFirst(3).isEmpty());
        // The three kinds together hold 42 rows once seeding is done.
        await(() -> LitePal.findAll(ConditionSQL.class).size() == 42);
        assertEquals("好", DBHelp.searchData("hao", 1).get(1).getContent());
        assertEquals("好", DBHelp.searchData("女", 2).get(1).getContent());
        assertEquals("好", DBHelp.searchData("乙6", 3).get(1).getContent());
        // Lookups match both key and type: "女" is only a type 2 key, and type 4 has no rows at
        // all.
        assertTrue(DBHelp.searchData("女", 1).isEmpty());
        assertTrue(DBHelp.searchData("hao", 4).isEmpty());

        // A second start finds the tables filled and adds nothing.
        home();
        // A fixed wait gives any second seeding time to run before the count is checked again.
        Thread.sleep(500);
        assertEquals(42, LitePal.findAll(ConditionSQL.class).size());
    }
}
