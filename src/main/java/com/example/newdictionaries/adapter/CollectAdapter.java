/*
 * Lists CollectSql records in a RecyclerView, with a swipe layout on each row that reveals a
 * delete button. Each bound row registers a delegate that reports opens and closes back to the
 * adapter. The adapter keeps the open layouts in mOpenedSil, so opening a row, or starting to open
 * one, closes the others. Tapping delete closes open rows, deletes the record and reports its
 * position to delListener. Tapping the subtitle closes open rows if there are any, and otherwise
 * passes the title to delListener; setData swaps in a new list and redraws every row.
 */
package com.example.newdictionaries.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.activity.CollectActivity;
import com.example.newdictionaries.ben.CollectSql;
import com.example.newdictionaries.utils.BGASwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.ViewHolder> {
    /**
     * Holds the reference given to setData, not a copy; it must not be null because getItemCount
     * calls size on it.
     */
    List<CollectSql> mSql = new ArrayList<>();
    private CollectActivity activity;
    //删除和点击条目的监听
    public DelListener delListener;

    public DelListener getDelListener() {
        return delListener;
    }

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    //删除
    public interface DelListener {
        /**
         * The adapter itself leaves mSql unchanged after a delete, so updating the list and the
         * rows is up to the listener.
         */
        void onDel(int index);
        void onEnter(String title);
    }

    //添加一个所有开启的SwipeItemLayout集合
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public CollectAdapter(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates the row with the parent's layout parameters without attaching it,
        // because RecyclerView attaches the view itself.
        View inflate = activity.getLayoutInflater().inflate(R.layout.item_collect_layout, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.initView(position);
    }

    @Override
    public int getItemCount() {
        return mSql.size();
    }

    public void setData(List<CollectSql> collectSqls) {
        this.mSql = collectSqls;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;
        @BindView(R.id.tv_del)
        TextView tvDel;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.sw_layout)
        BGASwipeItemLayout swLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        public void initView(final int position) {
            // Holders are recycled, so the delegate and both click listeners are set again on
            // every bind and replace those of the earlier item.
            swLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    // Clearing first and then adding leaves exactly one entry: the layout that has
                    // just opened.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });

            // collect and position are captured at bind time, so the click handlers act on the
            // values from the last bind.
            final CollectSql collect = mSql.get(position);
            String type = collect.type;
            // An empty type hides the type label. Otherwise the label shows 字 for "1" and 词 for
            // any other value, and the swipe layout is shown.
            if (TextUtils.isEmpty(type)) {
                ll_layout.setVisibility(View.GONE);
            } else {
                ll_layout.setVisibility(View.VISIBLE);
                if (type.equals("1")) {
                    tvTitle.setText("字");
                } else {
                    tvTitle.setText("词");
                }
                swLayout.setVisibility(View.VISIBLE);
            }
            tvSubtitle.setText(collect.title);
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeOpenedSwipeItemLayoutWithAnim();
                    collect.delete();
                    if (delListener != null) {
                        delListener.onDel(position);
                    }
                }
            });
            tvSubtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any row is open, a tap only closes it; the next tap, with nothing
                    // open, calls onEnter.
                    if (mOpenedSil.size() != 0) {
                        closeOpenedSwipeItemLayoutWithAnim();
                    } else {
                        if (delListener != null) {
                            delListener.onEnter(collect.title);
                        }
                    }

                }
            });
        }
    }

    /**
     * 关闭所有的
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        // Clearing after the loop empties the list even for layouts whose close callback has not
        // removed them yet.
        mOpenedSil.clear();
    }

}
