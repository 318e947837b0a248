/*
 * Shows a two-level filter list: each outer row is a ConditionLeftData with a title and a nested
 * RecyclerView of its DBean entries. Only the row at mIndex shows its nested list and a selected
 * title. The outer ViewHolder builds a fresh inner Adapter on every bind and gives it a handler
 * that moves the single selected flag inside that row's entries. Clicks go back to the caller
 * through OnClickListener: OnFatherRefreshList for a tapped title, and OnFatherClickItem, with the
 * outer row position, for a newly chosen entry.
 */
package com.example.newdictionaries.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.ben.ConditionLeftData;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索二级筛选适配器
 */
public class SearchFatherAdapter extends RecyclerView.Adapter<SearchFatherAdapter.ViewHolder> {
    public FragmentActivity activity;
    OnClickListener listener;
    /**
     * Replaced by reference in setData, not copied, so the caller's list and this adapter share
     * the same ConditionLeftData objects.
     */
    public List<ConditionLeftData> mData = new ArrayList<>();

    public SearchFatherAdapter(FragmentActivity activity, OnClickListener listener, int type) {
        this.activity = activity;
        this.listener = listener;
        this.mType = type;
    }


    /**
     * Passed in through the constructor; nothing in this adapter reads it except the getter.
     */
    private int mType = 0;

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    /**
     * Position of the expanded outer row. The setter only stores the value, so rows change only
     * when they are bound again, for example after setData or a notify call.
     */
    private int mIndex = 0;

    public int getmIndex() {
        return mIndex;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;

    }

    public void setData(List<ConditionLeftData> list) {
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_search_father_layout, parent, false));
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
     * Stable ids are always turned on, whatever value the caller passes.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows are inserted or
        // removed ahead of it.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubTitle;
        RecyclerView rvList;
        TextView tv_line;

        Adapter mAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * The title is always shown, and the nested list only for the row at mIndex. The click
         * handlers capture this row's position and its entry list.
         */
        public void initView(int position) {
            final ConditionLeftData data = mData.get(position);
            final List<ConditionLeftData.DBean> items = data.getD();
            tv_line.setVisibility(View.GONE);
            tvSubTitle.setVisibility(View.VISIBLE);
            rvList.setVisibility(View.VISIBLE);
            //显示顶部
            tvSubTitle.setText(data.getL());
            tvSubTitle.setSelected(position == mIndex);
            if (position == mIndex) {
                rvList.setVisibility(View.VISIBLE);
            } else {
                rvList.setVisibility(View.GONE);
            }
            //显示内容
            rvList.setLayoutManager(new LinearLayoutManager(activity));
            // Keeps exactly one entry selected. It finds the last selected index, which defaults
            // to 0, and flips both that flag and the clicked one. Example: entries A, B, C with A
            // selected; a click on C gives isSelect = 0, C becomes true and A false, both rows
            // redraw, and the outer listener gets this row's position and C's text. A click on the
            // already selected entry returns early, with no callback.
            mAdapter = new Adapter(new OnClickListener() {
                @Override
                public void OnFatherClickItem(int index, String title) {
                    int isSelect = 0;
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isSelect) {
                            isSelect = i;
                        }
                    }
                    if (index == isSelect) return;
                    items.get(index).isSelect = !items.get(index).isSelect;
                    items.get(isSelect).isSelect = !items.get(isSelect).isSelect;
                    mAdapter.notifyItemChanged(index);
                    mAdapter.notifyItemChanged(isSelect);
                    listener.OnFatherClickItem(position, title);
                }

                @Override
                public void OnFatherRefreshList(int index, int p) {
                }
            });
            rvList.setAdapter(mAdapter);
            tvSubTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Passes this row's position and the current mIndex, so the caller can
                        // decide whether to expand or collapse the row.
                        listener.OnFatherRefreshList(position, mIndex);
                    }
                }
            });
            // Every bind clears all flags and selects the first entry. A rebind therefore shows
            // entry 0 as selected again. With an empty list, nothing is selected.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isSelect = false;
            }
            if (items.size() > 0) {
                items.get(0).isSelect = true;
            }
            mAdapter.setNotifyDataSetChanged(data.getD());
        }
    }

    /**
     * 左侧列表监听
     */
    public interface OnClickListener {
        void OnFatherClickItem(int position, String title);

        void OnFatherRefreshList(int position, int index);
    }


    /**
     * Inner list of one outer row. It shares the outer adapter's activity for inflation, but its
     * clicks go to the handler it receives in its constructor.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        List<ConditionLeftData.DBean> items = new ArrayList<>();
        private OnClickListener listener;

        public Adapter(OnClickListener listener) {
            this.listener = listener;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_search_father_1_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.initView(position);
        }

        /**
         * Stores the given list by reference, so the selection flags set in the outer initView are
         * the ones this adapter reads.
         */
        public void setNotifyDataSetChanged(List<ConditionLeftData.DBean> list) {
            items = list;
            notifyDataSetChanged();
        }

        public void setNotifyDataSetChanged() {
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView content;

            public ViewHolder(View contentView) {
                super(contentView);
                content = contentView.findViewById(R.id.tv_content);
            }

            public void initView(final int position) {
                content.setText(items.get(position).getP());
                content.setSelected(items.get(position).isSelect);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The null check is on the outer adapter's listener, while the call goes
                        // to this inner adapter's listener, which is the selection handler built
                        // in the outer initView.
                        if (SearchFatherAdapter.this.listener != null) {
                            listener.OnFatherClickItem(position, items.get(position).getP());
                        }
                    }
                });
            }
        }

    }

}
