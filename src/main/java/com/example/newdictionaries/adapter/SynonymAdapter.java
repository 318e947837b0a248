/*
 * Shows synonym and antonym groups for one word. Each outer row holds one group in a GridView
 * backed by the inner BaseAdapter. The group's first entry decides the row label, and the length
 * of the looked-up word decides the column count. Tapping a cell hands that cell's html text and
 * its view to DetailsWordsActivity.starNewActivity.
 */
package com.example.newdictionaries.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.activity.DetailsWordsActivity;
import com.example.newdictionaries.ben.SpellModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 近反义词适配器
 */
public class SynonymAdapter extends RecyclerView.Adapter<SynonymAdapter.ViewHolder> {
    /**
     * Each inner list is one group. The first entry's title marks the group as synonyms or
     * antonyms, and each entry's html is the word shown in a cell.
     */
    List<List<SpellModel>> mData = new ArrayList<>();
    /**
     * The word being looked up; initView reads its length, so it must be set through setData
     * before rows are bound.
     */
    String mTitle;
    DetailsWordsActivity activity;

    public SynonymAdapter(DetailsWordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_synony_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.initView(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<List<SpellModel>> spellModel, String mTitle) {
        mData = spellModel;
        this.mTitle = mTitle;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPosition;
        GridView gridview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void initView(int position) {
            List<SpellModel> spellModels = mData.get(position);
            SpellModel first = spellModels.get(0);
            // A title of "0" labels the group 近义词, and any other value labels it 反义词. An empty
            // group throws here, because get(0) has no element.
            tvPosition.setText(first.title.equals("0") ? "近义词" : "反义词");
            // Example: a four-character word such as "一心一意" gives 2 columns; a word of any other
            // length gives 3.
            gridview.setNumColumns(mTitle.length() == 4 ?
                    2 : 3);
            final Adapter adapter = new Adapter(spellModels);
            gridview.setAdapter(adapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    activity.starNewActivity(adapter.getPosition(position), view);
                }
            });
        }
    }

    class Adapter extends BaseAdapter {
        /**
         * Returns the html text of the cell at p, not a position; the click handler passes this
         * text on.
         */
        public String getPosition(int p) {
            return spellModels.get(p).html;
        }

        List<SpellModel> spellModels = new ArrayList<>();

        public Adapter(List<SpellModel> list) {
            spellModels = list;
        }

        @Override
        public int getCount() {
            return spellModels.size();
        }

        /**
         * getItem and getItemId are placeholders; the grid reads cell data only through getView
         * and getPosition.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder1 holder;
            // A recycled cell keeps its holder in the view tag, so findViewById runs only once for
            // each new cell.
            if (view == null) {
                holder = new ViewHolder1();
                view = activity.getLayoutInflater().inflate(R.layout.item_gv_layout, viewGroup, false);
                holder.subTitle = view.findViewById(R.id.tv_subtitle);
                view.setTag(holder);
            } else {
                holder = (ViewHolder1) view.getTag();
            }
            holder.subTitle.setText(spellModels.get(position).html);
            return view;
        }
    }

    public class ViewHolder1 {
        TextView subTitle;
    }

}
