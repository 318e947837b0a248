/*
 * Lists search results of type SearchBen.DataBean.RetArrayBean. Each bound row turns the string
 * form of the item's type into a key by dropping square brackets. That key chooses which fields
 * fill the up to three text views. On a row tap, the same key decides what is saved through
 * DBHelp.saveHistorySQL and what is passed to activity.starNewActivity. Every list field is shown
 * the same way, as List.toString without brackets, so ["A", "B"] becomes "A, B". setData replaces
 * the list and title and redraws every row.
 */
package com.example.newdictionaries.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.activity.SearchActivity;
import com.example.newdictionaries.ben.SearchBen;
import com.example.newdictionaries.db.DBHelp;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    /**
     * Replaced by reference in setData; must not be null because getItemCount calls size on it.
     */
    List<SearchBen.DataBean.RetArrayBean> searchBens = new ArrayList<>();
    SearchActivity activity;

    protected String title = "";

    public SearchAdapter(SearchActivity activity) {
        this.activity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_search_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.initView(position);
    }

    @Override
    public int getItemCount() {
        return searchBens.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_z)
        TextView tvZ;
        @BindView(R.id.tv_p)
        TextView tvP;
        @BindView(R.id.tv_c)
        TextView tv_c;
        @BindView(R.id.ll_layout)
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void initView(int position) {
            final SearchBen.DataBean.RetArrayBean retArrayBean = searchBens.get(position);
            // For example, a type whose string form is "[poem]" gives the key "poem". A form
            // listing two entries, "[term, idiom]", gives "term, idiom", which matches no case
            // below, so neither switch acts for that row.
            final String replace = retArrayBean.getType().toString().replace("[", "").replace("]", "");
            final List<String> name = retArrayBean.getName();
            List<String> pinyin = retArrayBean.getPinyin();
            // The optional views are cleared and hidden first because holders are recycled;
            // otherwise a term without pinyin would still show the pinyin of an earlier row.
            tvP.setText("");
            tvP.setVisibility(View.GONE);
            tv_c.setText("");
            tv_c.setVisibility(View.GONE);
            // Case labels must match the bracket-free key exactly, including letter case.
            switch (replace) {
                case "query":
                    // Only pinyin and the optional lists are null-checked; name, like each list
                    // used for tvZ in the other cases, is used directly.
                    tvZ.setText(name.toString().replace("[", "").replace("]", ""));
                    break;
                case "term":
                case "idiom":
                    String s = name.toString().replace("[", "").replace("]", "");
                    tvZ.setText(s);
                    if (pinyin != null && pinyin.size() > 0) {
                        tvP.setText(pinyin.toString().replace("[", "").replace("]", ""));
                        tvP.setVisibility(View.VISIBLE);
                    }
                    break;
                case "poemline":
                    // As named here, source_poem_body holds getLiterature_author and
                    // source_poem_body1 holds getSource_poem_body. tvP shows the first and tv_c
                    // shows the second, each in parentheses.
                    List<String> source_poem = retArrayBean.getSource_poem();
                    List<String> source_poem_body = retArrayBean.getLiterature_author();
                    List<String> source_poem_body1 = retArrayBean.getSource_poem_body();
                    tvZ.setText(source_poem.toString().replace("[", "").replace("]", ""));
                    if (source_poem_body != null && source_poem_body.size() > 0) {
                        // For example, an author list ["A", "B"] shows as "(A, B)".
                        tvP.setText("(" + source_poem_body.toString().replace("[", "").replace("]", "") + ")");
                        tvP.setVisibility(View.VISIBLE);
                    }
                    if (source_poem_body1 != null && source_poem_body1.size() > 0) {
                        tv_c.setText("(" + source_poem_body1.toString().replace("[", "").replace("]", "") + ")");
                        tv_c.setVisibility(View.VISIBLE);
                    }
                    break;
                case "poem":
                    List<String> display_name = retArrayBean.getDisplay_name();
                    List<String> author = retArrayBean.getLiterature_author();
                    tvZ.setText(display_name.toString().replace("[", "").replace("]", ""));
                    if (author != null && author.size() > 0) {
                        tvP.setText("(" + author.toString().replace("[", "").replace("]", "") + ")");
                        tvP.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // The handler uses replace, name and retArrayBean as captured at this bind, and reads
            // the other lists from the item at tap time.
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> sid;
                    List<String> author ;
                    switch (replace) {
                        case "query":
                            // A query, like a term or an idiom, opens with its name and is saved
                            // to history as "1".
                            String strQuery = name.toString().replace("[", "").replace("]", "");
                            DBHelp.saveHistorySQL(strQuery, "1", "", "");
                            activity.starNewActivity(strQuery, tvZ, "1", "", "");
                            break;
                        case "term":
                        case "idiom":
                            String strName = name.toString().replace("[", "").replace("]", "");
                            // Terms and idioms, like queries, are saved to history with type "1"
                            // and an empty sid and author, and are opened with "1". Here the two
                            // steps run in the opposite order to the query case.
                            activity.starNewActivity(strName, tvZ, "1", "", "");
                            DBHelp.saveHistorySQL(strName, "1", "", "");
                            break;
                        case "poemline":
                            List<String> source_poem1 = retArrayBean.getSource_poem();
                            String strName2 = source_poem1.toString().replace("[", "").replace("]", "");
                            sid = retArrayBean.getSource_poem_sid();
                            String strName1 = sid.toString().replace("[", "").replace("]", "");
                            author = retArrayBean.getLiterature_author();
                            String author1 = author.toString().replace("[", "").replace("]", "");
                            // A poem line is saved to history with type "2", like a whole poem,
                            // but opened with "3". Its sid comes from getSource_poem_sid instead
                            // of getSid.
                            DBHelp.saveHistorySQL(strName2, "2", strName1, author1);
                            activity.starNewActivity(source_poem1.toString().replace("[", "").replace("]", ""), tvZ, "3", strName1, author1);
                            break;
                        case "poem":
                            List<String> name1 = retArrayBean.getDisplay_name();
                            String resultName = name1.toString().replace("[", "").replace("]", "");
                            sid = retArrayBean.getSid();
                            author = retArrayBean.getLiterature_author();
                            String authorName = author.toString().replace("[", "").replace("]", "");
                            String sidString = sid.toString().replace("[", "").replace("]", "");
                            DBHelp.saveHistorySQL(resultName, "2", sidString, authorName);
                            // A whole poem is saved and opened with "2", together with its sid and
                            // author text.
                            activity.starNewActivity(name1.toString().replace("[", "").replace("]", ""), tvZ, "2", sidString, authorName);
                            break;
                    }
                }
            });
        }

    }

    public void setData(List<SearchBen.DataBean.RetArrayBean> retArr, String title) {
        this.searchBens = retArr;
        this.title = title;
        notifyDataSetChanged();
    }
}
