/*
 * Shows search results of two kinds in one list, chosen per item by the numeric string in
 * ConditionData.type. Type "1" items are header rows whose text format depends on the adapter-wide
 * type field. All other items are character rows that show an optional pinyin line and open
 * DetailsCharacterActivity on tap.
 */
package com.example.newdictionaries.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.activity.DetailsCharacterActivity;
import com.example.newdictionaries.ben.ConditionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 二次级搜索适配器
 */
public class SearchSonAdapter extends RecyclerView.Adapter<SearchSonAdapter.ViewHolder> {
    FragmentActivity activity;
    /**
     * Replaced by reference in setData; getData returns that same list.
     */
    List<ConditionData> mData = new ArrayList<>();

    public SearchSonAdapter(FragmentActivity activity) {
        this.activity = activity;
    }


    /**
     * Selects the header text format in initView: 1 shows the plain content, 2 appends "画", and
     * any other value prefixes "起笔 ".
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 gets the header layout; every other value inflates the character
        // layout.
        return new ViewHolder(activity.getLayoutInflater().inflate(viewType == 1 ? R.layout.item_son_layout : R.layout.item_son_2_layout, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The type string is parsed on each call, so a value that is not an integer throws
        // NumberFormatException while the list is laid out.
        return Integer.parseInt(mData.get(position).type);
    }

    @Override
    public void onBindViewHolder(SearchSonAdapter.ViewHolder holder, int position) {
        holder.initView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<ConditionData> getData() {
        return mData;
    }

    public void setData(List<ConditionData> list) {
        mData = list;
        notifyDataSetChanged();
    }


    // 定义ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubTitle1;
        TextView tvTitle, tvPinyin;
        LinearLayout llLayout;


        // 自定义的构造函数
        public ViewHolder(View itemView) {
            super(itemView);
            tvPinyin = itemView.findViewById(R.id.tv_pinyin);
            tvSubTitle1 = itemView.findViewById(R.id.tv_sub_title_1);
            llLayout = itemView.findViewById(R.id.ll_layout);
            tvTitle = itemView.findViewById(R.id.tv_title);

        }

        public void initView(final ConditionData data) {
            // Example: with type 2 and content "5", the header reads "5画"; with type 3, it reads
            // "起笔 5".
            if (data.type.equals("1")) {
                if (type == 1) {
                    tvTitle.setText(data.getContent());
                } else if (type == 2) {
                    tvTitle.setText(data.getContent() + "画");
                } else {
                    tvTitle.setText("起笔 " + data.getContent());
                }
            } else {
                // Hidden when the title is null or empty, so rows without pinyin take no extra
                // space.
                tvPinyin.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
                tvPinyin.setText(data.getTitle());
                tvSubTitle1.setText(data.getContent());
                llLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the tapped character and its TextView, the view whose content is
                        // shown in the detail screen.
                        DetailsCharacterActivity.starThis(activity, data.getContent(), tvSubTitle1);
                    }
                });
            }
        }
    }
}
