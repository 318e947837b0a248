/*
 * A dialog that lists search-result words and, when one is tapped, dismisses itself and hands the
 * word to a SearchListener. onCreate sizes the window to 90% of the display width and 70% of its
 * height and creates the adapter. show(list) swaps in new data and refreshes the adapter before
 * showing. The adapter and its holders read the outer data and listener fields directly, so they
 * always use the latest list.
 */
package com.example.newdictionaries.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.ben.SearchResultMolde;

import java.util.ArrayList;
import java.util.List;

public class SearchDialog extends Dialog {
    Context context;
    /**
     * Replaced as a whole by show; getItemCount reads it directly, so show must not be given null.
     */
    List<SearchResultMolde.WordsResultBean> data = new ArrayList<>();
    private int height;

    public interface ClickListener {
        void doConfirm();
        void doCancel();
    }
    public interface SearchListener {
        void onClick(String word);
    }
    SearchListener listener;
    public SearchDialog(@NonNull FragmentActivity context,SearchListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
    }

    Adapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null root because the dialog window supplies the parent once
        // setContentView runs.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_search_layout,null);
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, a 1080x1920 display gives a window of 972 by 1344 pixels.
        lp.width = (int) (dm.widthPixels*0.9);
        lp.height = (int) (dm.heightPixels*0.7);
        window.setAttributes(lp);
        RecyclerView rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new Adapter();
        rv_list.setAdapter(adapter);
    }
    public void show(List<SearchResultMolde.WordsResultBean> result){
        data = result;
        // Before the first show the adapter is still null, because onCreate runs inside
        // super.show(); it then builds the adapter, which reads the data already set here.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
        super.show();
    }
    class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds item views itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_text_layout,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.initView(position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title ;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tv_title);
            }

            public void initView(final int position) {
                // The word is captured per bind, and the click listener is replaced on each bind,
                // so a recycled holder reports the word it currently shows.
                final String w = data.get(position).getWords();
                title.setText(w);
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes first, then the word is passed on; a null listener
                        // only closes the dialog.
                        dismiss();
                        if(listener != null){
                            listener.onClick(w);
                        }
                    }
                });
            }
        }
    }
}
