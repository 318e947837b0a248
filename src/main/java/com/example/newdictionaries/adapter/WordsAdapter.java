/*
 * Feeds a grid or list of word strings. Each cell shows one word passed, with the search term and
 * a red colour, to FindUtil.findSearch. Views are reused through a holder kept in each view's tag,
 * and setData swaps in a new list and refreshes.
 */
package com.example.newdictionaries.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.utils.FindUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 词语组合适配器
 */
public class WordsAdapter extends BaseAdapter {
    List<String> mData = new ArrayList<>();
    FragmentActivity activity;
    /**
     * The search term passed to findSearch for every cell. It is public, so callers may change it;
     * cells drawn after that use the new value.
     */
    public String string;

    public WordsAdapter(FragmentActivity activity, String string) {
        this.activity = activity;
        this.string = string;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * Returns the word at p, for use by click handlers, since getItem always returns null. An
     * index out of range throws.
     */
    public String getData(int p) {
        if (mData != null) {
            return mData.get(p);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new cell gets a holder stored as its tag, and a recycled cell reuses that holder.
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = activity.getLayoutInflater().inflate(R.layout.item_gv_layout, viewGroup, false);
            holder.subTitle = view.findViewById(R.id.tv_subtitle);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.subTitle.setText(FindUtil.findSearch(activity.getResources().getColor(R.color.red_cd), mData.get(position), string));
        return view;
    }

    class ViewHolder {
        TextView subTitle;
    }


    /**
     * Keeps the caller's list by reference, so later changes to it show up after the next refresh.
     */
    public void setData(List<String> list) {
        mData = list;
        notifyDataSetChanged();
    }
}
