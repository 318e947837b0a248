/*
 * Lists example sentences for one word as numbered rows. setData takes HTML elements parsed with
 * jsoup, keeps the part of each element's text after the first space, and stores it with the word
 * as a SpellModel. Each row passes the word and sentence, with a red colour, to
 * FindUtil.findSearch.
 */
package com.example.newdictionaries.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.ben.SpellModel;
import com.example.newdictionaries.utils.FindUtil;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 用词造句适配器
 */
public class SentenceAdapter extends RecyclerView.Adapter<SentenceAdapter.ViewHolder> {
    FragmentActivity activity;
    /**
     * setData only appends to this list, so repeated calls add to the rows already present.
     */
    List<SpellModel> mData = new ArrayList<>();

    public SentenceAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_sentence_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.initView(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 追加每个元素文本中空格后的句子
     *
     * @param elements
     */
    public void setData(Elements elements, String text) {
        // Example: the text "1. 他很高兴" splits on spaces into two parts, and "他很高兴" is stored. Text
        // with no space is skipped. Only the second part is kept, so anything after a further
        // space is dropped.
        for (Element element : elements) {
            if (element.text().split(" ").length > 1)
                mData.add(new SpellModel(text, element.text().split(" ")[1]));

        }
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubtitle;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void initView(int p) {
            SpellModel spellModel = mData.get(p);
            // Prefixes a 1-based number, so row 0 starts with "1丶  ".
            tvSubtitle.setText((p + 1) + "丶  " + FindUtil.findSearch(activity.getResources().getColor(R.color.red_cd), spellModel.html, spellModel.title));
        }
    }
}
