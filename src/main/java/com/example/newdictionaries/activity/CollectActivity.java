/*
 * Lists the saved favourite words as tags in a flow layout, read from the database through DBHelp.
 * Tapping a tag opens DetailsCharacterActivity for that word, and the right-hand icon asks for
 * confirmation before deleting all favourites. initData both loads the list and switches between
 * the empty message and the delete icon, so calling it again after a delete refreshes the whole
 * screen.
 */
package com.example.newdictionaries.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.ben.CollectSql;
import com.example.newdictionaries.db.DBHelp;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

//收藏夹
public class CollectActivity extends Baseactivity {
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_empty)
    TextView empty;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout gvLishi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initView() {


        ((ImageView) findViewById(R.id.iv_right)).setImageDrawable(getResources().getDrawable(R.mipmap.ic_error));

        setOnClick(R.id.iv_right);
    }

    @Override
    protected void initData() {

        List<CollectSql> lishi = DBHelp.getCollectSqlSQL();

        // Each tag inflates table_layout and shows the entry's title; the adapter holds the list
        // read just above, so its positions match lishi.
        gvLishi.setAdapter(new TagAdapter<CollectSql>(lishi) {
            @Override
            public View getView(FlowLayout parent, int position, CollectSql s) {


                View layout = getLayoutInflater().inflate(R.layout.table_layout, parent, false);
                TextView tvName = layout.findViewById(R.id.tv_name);

                tvName.setText(s.title);
                return layout;
            }
        });
        gvLishi.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The position indexes the same list that was given to the adapter, so the tapped
                // tag's record is looked up directly; returning true reports the tap as handled.
                CollectSql collectSql = lishi.get(position);

                starNewActivity(collectSql.getTitle(), view.findViewById(R.id.tv_name), collectSql.getmType(), "", "");

                return true;
            }
        });


        // With no favourites the empty text shows and the delete icon hides, so the clear-all
        // dialog can't be opened over an empty list.
        if (lishi.size() == 0) {

            empty.setVisibility(View.VISIBLE);
            iv_right.setVisibility(View.GONE);

        } else {

            empty.setVisibility(View.GONE);
            iv_right.setVisibility(View.VISIBLE);

        }


    }

    //跳转详情
    public void starNewActivity(String curWord, View layView, String mType, String pid, String author) {

        // hintEdxtInput runs before DetailsCharacterActivity.starThis, which receives the word and
        // the tapped tag's text view.
        hintEdxtInput();

        DetailsCharacterActivity.starThis(this, curWord, layView);



    }

    @Override
    public void onNoDoubleClick(View v) {

        // No view id is checked here, so every click routed to this method opens the confirm
        // dialog over a tinted background; cancel only dismisses it.
        AnyLayer.with(this)
                .contentView(R.layout.dialog_del_layout)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.b_90))

                .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                    }
                })
                .onClick(R.id.tv_enter, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {

                        // Removes every stored favourite, then reads the list again, so the
                        // tags go and the empty state shows.
                        DBHelp.delAllCollectSqlSQL();
                        initData();

                        anyLayer.dismiss();


                    }
                })

                .show();

    }
}
