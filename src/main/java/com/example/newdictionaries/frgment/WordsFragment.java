/*
 * Shows a grid of words for one word taken from the arguments, querying either ZUCI or CENGYU
 * results. initView reads the arguments and sets up the grid, and fetchData shows a dialog and
 * sends the query. succeed or error then dismiss the dialog and switch between the grid and
 * layoutOnData. Tapping a non-empty cell asks the host DetailsCharacterActivity, cast in onAttach,
 * to open that word.
 */
package com.example.newdictionaries.frgment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.activity.DetailsCharacterActivity;
import com.example.newdictionaries.adapter.DetailsPagerAdapter;
import com.example.newdictionaries.adapter.WordsAdapter;
import com.example.newdictionaries.ben.GatherDataMoldel;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of words for the word under KEY_: ZUCI results when KEY_1 holds ZUCI (also its default),
 * CENGYU results for any other value.
 */
public class WordsFragment extends GatherFragment {
    @BindView(R.id.gridview)
    GridView gridview;
    WordsAdapter adapter;
    @BindView(R.id.layoutOnData)
    View layoutOnData;
    int mType;
    String string;
    DetailsCharacterActivity activity;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_words;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is a different activity.
        activity = (DetailsCharacterActivity) context;
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getInt(DetailsPagerAdapter.KEY_1, ZUCI);
        string = getArguments().getString(DetailsPagerAdapter.KEY_);
        adapter = new WordsAdapter(getActivity(), string);
        // Uses three columns for ZUCI results and two for any other type.
        gridview.setNumColumns(mType == ZUCI ? 3 : 2);
        gridview.setAdapter(adapter);
        // The white selector replaces the default pressed highlight on cells.
        gridview.setSelector(new ColorDrawable(Color.WHITE));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Blank cells are ignored, and the cell's subtitle view is passed along with the
                // word.
                if (TextUtils.isEmpty(adapter.getData(position)))
                    return;
                activity.starNewActivity(adapter.getData(position), view.findViewById(R.id.tv_subtitle));
            }
        });

    }

    @Override
    public void fetchData() {
        showDialog();
        // Any mType other than ZUCI maps to CENGYU, so the query kind is always one of the two.
        gatherData(string, mType == ZUCI ? ZUCI : CENGYU);
    }

    @Override
    public void succeed(GatherDataMoldel data, String str) {
        dismiss();
        List<String> list = new ArrayList<>();
        // The empty view is shown first and swapped for the grid only when at least one word
        // survives the filter. An empty reply therefore leaves any earlier adapter data hidden.
        layoutOnData.setVisibility(View.VISIBLE);
        gridview.setVisibility(View.GONE);
        if (data != null && data.getRet_array() != null && data.getRet_array().size() > 0) {
            for (GatherDataMoldel.RetArrayBean bean : data.getRet_array()) {
                List<String> name = bean.getName();
                if (name != null && name.size() > 0) {
                    String title = name.get(0);
                    // 组词只保留少于四个字的词
                    if (mType == ZUCI) {
                        // A three-character word is kept and a four-character one dropped, while
                        // results of the other type are not filtered.
                        if (title.length() < 4)
                            list.add(name.get(0));
                        continue;
                    }
                    list.add(name.get(0));
                }
            }
        }
        if (list.size() > 0) {
            adapter.setData(list);
            layoutOnData.setVisibility(View.GONE);
            gridview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates, leaving visibility handling to the superclass.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void error(int code) {
        dismiss();
        layoutOnData.setVisibility(View.VISIBLE);
        gridview.setVisibility(View.GONE);
    }
}
