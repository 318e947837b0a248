/*
 * Shows a list of SentenceBen items: each row gets the content and note as text, and the picture2
 * value is loaded into its image through Picasso. Tapping the content text hands the item's tts
 * value to the Listener passed at construction. setData swaps in a new list and redraws every row.
 */
package com.example.newdictionaries.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.activity.MoreActivity;
import com.example.newdictionaries.ben.SentenceBen;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.ViewHolder> {
    List<SentenceBen> sentences = new ArrayList<>();
    MoreActivity activity;
    /**
     * Called without a null check when content text is tapped, so the constructor must be given a
     * non-null listener.
     */
    Listener listener;

    public interface Listener {
        void onClick(String tts);
    }

    protected String title = "";

    public MoreAdapter(MoreActivity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_more_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.initView(position);
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_z)
        TextView tvZ;
        @BindView(R.id.tv_p)
        TextView tvP;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.ll_layout)
        LinearLayout ll_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void initView(int position) {
            // Final so the click listener below captures the item bound at this position.
            final SentenceBen sentence = sentences.get(position);
            tvZ.setText(sentence.getContent());
            tvP.setText(sentence.getNote());
            // Picasso loads the image asynchronously; a new request for the same ImageView
            // replaces the pending one from the row's previous item.
            Picasso.with(activity).load(sentence.getPicture2()).into(iv_img);
            // The listener is replaced on every bind, because holders are reused for other items.
            tvZ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(sentence.getTts());
                }
            });

        }

    }

    /**
     * Replaces the list reference. sentences must not be null, because getItemCount calls size on
     * it.
     */
    public void setData(List<SentenceBen> sentences) {
        this.sentences = sentences;
        notifyDataSetChanged();
    }


}
