/*
 * Shows a word's detail page in three sections that setData fills, and fetchData makes jiben,
 * xiangxi and xiangguan scroll the ScrollView to their section. DetailsFragment_ViewBinding
 * injects the views, and setData does nothing until binding has set tvContent1. setShowEmpty may
 * be called earlier than that: it stores type = 1, and setData reads it later. setData's final
 * block then decides the empty view from the three texts.
 */
package com.example.newdictionaries.frgment;

import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.LazyLoadFragment;
import com.example.newdictionaries.ben.SpellModel;
import com.example.newdictionaries.utils.FindUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends LazyLoadFragment {
    @BindView(R.id.tv_content_1)
    TextView tvContent1;
    @BindView(R.id.tv_content_2)
    TextView tvContent2;
    @BindView(R.id.tv_empty)
    View tvEmpty;

    @BindView(R.id.ll_jibenshiyi)
    LinearLayout llJibenshiyi;
    @BindView(R.id.ll_xiangxishiyi)
    LinearLayout llXiangxishiyi;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.scroll)
    ScrollView scroll;


    @BindView(R.id.ll_miyu)
    LinearLayout ll_miyu;

    @BindView(R.id.tv_miyu)
    TextView tv_miyu;

    @BindView(R.id.xiangguan)
    TextView xiangguan;

    @BindView(R.id.xiangxi)
    TextView xiangxi;

    @BindView(R.id.jiben)
    TextView jiben;
    @BindView(R.id.layout)
    LinearLayout layout;


    private boolean isOnclick = false;
    /**
     * Kept in a field so that a setShowEmpty call made before binding is still seen by setData.
     */
    int type = 0;//1: 显示空视图

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_details;
    }

    @Override
    public void fetchData() {
        // Each tab jumps instantly rather than animating, and it reads the section's top at click
        // time, so any layout change made after setData is taken into account.
        jiben.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int y = llJibenshiyi.getTop(); //该区域顶部的位置
                scroll.scrollTo(0, y); //滚动到该区域
            }
        });
        xiangxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int y = llXiangxishiyi.getTop(); //该区域顶部的位置
                scroll.scrollTo(0, y); //滚动到该区域
            }
        });
        xiangguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int y = ll_miyu.getTop(); //该区域顶部的位置
                scroll.scrollTo(0, y); //滚动到该区域
            }
        });
    }

    /**
     * Can be called off the UI thread, because the view change is posted to it through the view,
     * which needs no activity, as the screen may already be gone. When views are not bound yet, only
     * the flag is recorded.
     */
    public void setShowEmpty() {
        // Recorded before the null check, so the flag survives even when the views are not yet
        // bound.
        type = 1;
        if (this.tvEmpty != null)
            tvEmpty.post(new Runnable() {
                @Override
                public void run() {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            });

    }

    public void setData(String basicText, String detailText, String keyword, List<SpellModel> spellList, String riddleText) {
        // Returns early before binding, or after unbind has nulled the fields.
        if (tvContent1 == null) return;
        if (type == 1) {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        // Each section is hidden first and shown only when its text is non-empty, so a later call
        // with less text hides sections that an earlier call showed.
        llJibenshiyi.setVisibility(View.GONE);
        tvContent1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(basicText)) {
            llJibenshiyi.setVisibility(View.VISIBLE);
            tvContent1.setVisibility(View.VISIBLE);
            // Strips the fixed marker phrase and turns each square bracket into one space before
            // the HTML is parsed, so "a[b]" becomes "a b " with the same length.
            String cleanText = basicText.replace("查看百科", "");
            cleanText = cleanText.replace("[", " ");
            cleanText = cleanText.replace("]", " ");
            // Converting the HTML to a plain string drops its markup, so the highlight spans are
            // the only styling in this section.
            String plainText = Html.fromHtml(cleanText).toString();

            SpannableString highlighted = FindUtil.findSearch(
                    getResources().getColor(R.color.red_cd), plainText, keyword);
            // spellList must be non-null because it is iterated without a check. When it has any
            // entry, its titles become the search terms, and the keyword highlight computed above
            // is discarded.
            ArrayList<String> stringList = new ArrayList<>();
            for (SpellModel model : spellList) {
                stringList.add(model.title);
            }
            // 有拼音列表时按列表中的标题高亮
            if (stringList.size() > 0)
                highlighted = FindUtil.findSearch(
                        getResources().getColor(R.color.red_cd), plainText, stringList);
            tvContent1.setText(highlighted);
            jiben.setVisibility(View.VISIBLE);
        }
        tvContent2.setVisibility(View.GONE);
        llXiangxishiyi.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(detailText)) {
            llXiangxishiyi.setVisibility(View.VISIBLE);
            tvContent2.setVisibility(View.VISIBLE);
            // Unlike the basic text, the detailed text keeps its HTML styling and gets no
            // highlighting.
            tvContent2.setText(Html.fromHtml(detailText.replace("查看百科", "")));
            xiangxi.setVisibility(View.VISIBLE);
        }

        ll_miyu.setVisibility(View.GONE);
        tv_miyu.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(riddleText)) {
            ll_miyu.setVisibility(View.VISIBLE);
            tv_miyu.setVisibility(View.VISIBLE);
            tv_miyu.setText(riddleText);
            xiangguan.setVisibility(View.VISIBLE);
        }

        // The empty view depends only on the three texts, so if any of them is non-empty, tvEmpty
        // is hidden even after setShowEmpty.
        if (TextUtils.isEmpty(basicText) && TextUtils.isEmpty(detailText) && TextUtils.isEmpty(riddleText)) {
            tvEmpty.setVisibility(View.VISIBLE);
            llLayout.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } else {
            llLayout.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
    }

}
