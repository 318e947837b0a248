/*
 * Lists near or opposite words for one word taken from the arguments, with index choosing the
 * kind. fetchData shows a dialog and sends one gather query. succeed turns the reply into a group
 * of SpellModel entries, and both succeed and error then dismiss the dialog and show either the
 * grouped list or the no-data view. The host must be DetailsWordsActivity, which onAttach casts
 * and stores and the adapter is built with.
 */
package com.example.newdictionaries.frgment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.activity.DetailsWordsActivity;
import com.example.newdictionaries.adapter.DetailsPagerAdapter;
import com.example.newdictionaries.adapter.SynonymAdapter;
import com.example.newdictionaries.ben.GatherDataMoldel;
import com.example.newdictionaries.ben.SpellModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries JINYICI when index is 0 and FANYICI otherwise, for the word under KEY_, and lists the
 * results in groups.
 */
public class SynonymFragment extends GatherFragment {
    SynonymAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    String mTitle;
    int index;
    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Groups accumulate: each successful reply with results appends one group and nothing clears
     * the list, so the shown data covers every such reply this instance has received.
     */
    List<List<SpellModel>> mData = new ArrayList<>();
    DetailsWordsActivity activity;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_synonym;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitle = getArguments().getString(DetailsPagerAdapter.KEY_);
        // A missing KEY1_ means 0, so the JINYICI query is used.
        index = getArguments().getInt(DetailsPagerAdapter.KEY1_, 0);
        adapter = new SynonymAdapter(activity);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    public void fetchData() {
        showDialog();
        if (index == 0)
            gatherData(mTitle, JINYICI);
        else
            gatherData(mTitle, FANYICI);
    }

    @Override
    public void succeed(GatherDataMoldel data, String str) {
        if (data != null && data.getRet_array() != null && data.getRet_array().size() > 0) {
            List<GatherDataMoldel.RetArrayBean> ret_array = data.getRet_array();
            List<SpellModel> list1 = new ArrayList<>();
            for (GatherDataMoldel.RetArrayBean bean : ret_array) {
                List<String> name = bean.getName();
                if (name != null && name.size() > 0) {
                    String title = name.get(0);
                    // The word itself is skipped, and only the first name of each entry is kept,
                    // tagged with index as text. With mTitle "A", index 0 and names
                    // [["A"],["B","C"]], the group holds one SpellModel("0","B").
                    if (!title.equals(mTitle))
                        list1.add(new SpellModel(String.valueOf(index), name.get(0)));
                }
            }
            // A reply whose entries are all skipped adds no empty group, so mData stays empty and
            // the no-data view is shown.
            if (list1.size() > 0) {
                mData.add(list1);
            }

        }

        dismiss();
        if (mData.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            adapter.setData(mData, mTitle);
        }
    }

    /**
     * A failed reply still shows any groups gathered by earlier replies, rather than the empty
     * view.
     */
    @Override
    public void error(int code) {
        dismiss();
        if (mData.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.GONE);
            rvList.setVisibility(View.VISIBLE);
            adapter.setData(mData, mTitle);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        activity = (DetailsWordsActivity) context;

    }
}
