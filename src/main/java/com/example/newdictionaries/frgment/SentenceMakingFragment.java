package com.example.newdictionaries.frgment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.example.newdictionaries.HTTP.SearchMethod;
import com.example.newdictionaries.R;
import com.example.newdictionaries.adapter.DetailsPagerAdapter;
import com.example.newdictionaries.adapter.SentenceAdapter;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Lists example sentences for the word under KEY_. They are read from a search result page with
 * jsoup rather than through gatherData.
 */
public class SentenceMakingFragment extends GatherFragment {
    SentenceAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    String mTitle;
    @BindView(R.id.nodata)
    View nodata;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_sentence_making;
    }

    @Override
    protected void initView() {
        super.initView();
        // The fragment must be created with arguments holding KEY_. Without arguments this call
        // throws.
        mTitle = getArguments().getString(DetailsPagerAdapter.KEY_);
        adapter = new SentenceAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    public void fetchData() {
        testJsoup(mTitle);
    }


    /**
     * connect().get() blocks on the network, which Android forbids on the main thread, so it runs
     * on a new thread. View changes are posted back with runOnUiThread, through the activity held
     * here, since the fragment may be detached before the page comes.
     */
    public void testJsoup(String title) {
        final FragmentActivity activity = getActivity();
        showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.connect(SearchMethod.hanyu() + "/s?wd=" + title + "造句&from=poem").get();
                    Elements items = doc.getElementsByClass("zici-item zaoju-item");
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When nothing is found, the no-data view replaces the list. The
                            // dialog is dismissed in both cases.
                            if (items != null && items.size() > 0) {
                                adapter.setData(items, mTitle);
                                rvList.setVisibility(View.VISIBLE);
                            } else
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        nodata.setVisibility(View.VISIBLE);
                                        rvList.setVisibility(View.GONE);
                                    }
                                });
                            dismiss();
                        }
                    });

                } catch (IOException e) {
                    // Only IOException is caught. It closes the dialog and shows the no-data view.
                    dismiss();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nodata.setVisibility(View.VISIBLE);
                            rvList.setVisibility(View.GONE);
                        }
                    });
                }
            }

        }).start();
    }


}
