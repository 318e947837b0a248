/*
 * Shows one poem. The title and author come straight from the launching intent. The text,
 * translation, notes, appreciation and author sections are scraped from a web page for the poem's
 * pid. starThis packs these values into intent extras and opens the screen, and initView reads
 * them back and calls testJsoup. testJsoup fetches and parses the page on a background thread,
 * then fills or hides each section on the UI thread. The header buttons handled in onNoDoubleClick
 * scroll the ScrollView to the matching section.
 */
package com.example.newdictionaries.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newdictionaries.HTTP.SearchMethod;
import com.example.newdictionaries.R;
import com.example.newdictionaries.base.Baseactivity;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PoemActivity extends Baseactivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_deltitle)
    TextView tvDeltitle;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.ll_content1)
    LinearLayout llContent1;
    @BindView(R.id.tv_zhushi)
    TextView tvZhushi;
    @BindView(R.id.ll_zhushi)
    LinearLayout llZhushi;
    @BindView(R.id.tv_shangxi)
    TextView tvShangxi;
    @BindView(R.id.ll_shangxi)
    LinearLayout llShangxi;
    @BindView(R.id.tv_zuozhe)
    TextView tvZuozhe;
    @BindView(R.id.ll_zuozhe)
    LinearLayout llZuozhe;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poem;
    }

    @Override
    protected void initView() {
        super.initView();
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("详情");
        // The title, pid and author travel under KEY, KEY1 and KEY2, as written by starThis, and a
        // missing extra yields null.
        tvDeltitle.setText(getIntent().getStringExtra(KEY));
        author.setText(getIntent().getStringExtra(KEY2));
        testJsoup(getIntent().getStringExtra(KEY1));
    }

    public static final String KEY = "KEY";
    public static final String KEY1 = "KEY1";

    public static final String KEY2 = "KEY2";
    public static final String KEY3 = "KEY3";

    /**
     * Puts the title, pid, author and mode into the intent. On API 21 and above, it also runs a
     * scene transition that treats view as the shared element named transitionItem. On older
     * versions, it simply starts the activity.
     */
    public static void starThis(FragmentActivity context, String title, View view, final String pid, String authorName, String mode) {
        Intent intent = new Intent(context, PoemActivity.class);
        intent.putExtra(KEY, title);
        intent.putExtra(KEY1, pid);
        intent.putExtra(KEY2, authorName);
        intent.putExtra(KEY3, mode);
        if (Build.VERSION.SDK_INT > 20) {
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context, view, "transitionItem").toBundle());
        } else {
            context.startActivity(intent);
        }
    }


    /**
     * Shows the loading dialog, then on a new thread downloads the detail page for pid. From that
     * page it picks out the main text, the translation block, the elements with ids
     * poem-detail-zhushi and poem-detail-shangxi, and the author container. Views are only touched
     * inside runOnUiThread, and a failed download just dismisses the dialog.
     */
    public void testJsoup(final String pid) {
        showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Document doc = Jsoup.connect(SearchMethod.hanyu() + "/shici/detail?pid=" + pid).get();
                    final Elements elementsByClass = doc.getElementsByClass("poem-detail-main-text");
                    final Elements means = doc.getElementsByClass("poem-detail-item-content means-fold");
                    final Element zhushi = doc.getElementById("poem-detail-zhushi");
                    final Element shangxi = doc.getElementById("poem-detail-shangxi");
                    final Elements zuozhe = doc.getElementsByClass("poem-author-container");
                    String text = "";
                    // Joins the text of each body_p element found inside the main-text blocks, one
                    // per line. For example, two blocks holding a and b give a, newline, b,
                    // newline.
                    for (int i = 0; i < elementsByClass.size(); i++) {
                        Element body_p = elementsByClass.get(i).getElementById("body_p");
                        if (body_p != null)
                            text += body_p.text() + "\n";
                    }
                    final String finalText = text;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                            if (!TextUtils.isEmpty(finalText)) {
                                tvContent.setText(finalText);
                            } else {
                                // With no body_p text, the whole main text is shown instead,
                                // broken after each full stop 。, so x。y。 becomes two lines.
                                tvContent.setText(elementsByClass.text().replace("。", "。\n"));
                            }

                            // Each of the four sections follows the same rule. The block is hidden
                            // when its element is missing or its text is empty. Otherwise the
                            // block is shown, its text is set, and its header button is revealed
                            // so onNoDoubleClick can jump to it.
                            if (means == null) {
                                llContent1.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(means.text())) {
                                llContent1.setVisibility(View.VISIBLE);
                                tvContent1.setText(means.text());
                                findViewById(R.id.fanyi).setVisibility(View.VISIBLE);
                            } else {
                                llContent1.setVisibility(View.GONE);
                            }


                            if (zhushi == null) {
                                llZhushi.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(zhushi.text())) {
                                llZhushi.setVisibility(View.VISIBLE);
                                tvZhushi.setText(zhushi.text());
                                findViewById(R.id.zhushi).setVisibility(View.VISIBLE);
                            } else {
                                llZhushi.setVisibility(View.GONE);
                            }

                            if (shangxi == null) {
                                llShangxi.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(shangxi.text())) {
                                llShangxi.setVisibility(View.VISIBLE);
                                tvShangxi.setText(shangxi.text());
                                findViewById(R.id.shangxi).setVisibility(View.VISIBLE);
                            } else {
                                llShangxi.setVisibility(View.GONE);
                            }

                            if (zuozhe == null) {
                                llZuozhe.setVisibility(View.GONE);
                            } else if (!TextUtils.isEmpty(zuozhe.text())) {

                                llZuozhe.setVisibility(View.VISIBLE);
                                tvZuozhe.setText(zuozhe.text());
                                findViewById(R.id.zuozhe).setVisibility(View.VISIBLE);
                            } else {
                                llZuozhe.setVisibility(View.GONE);
                            }

                        }
                    });

                } catch (IOException e) {
                    // Only the dialog is dismissed here, so the content views keep whatever they
                    // held before.
                    dismiss();
                }
            }
        }).start();
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.yuanwen:
                scrollView.scrollTo(0, 0);
                break;
            case R.id.fanyi:
                scrollView.scrollTo(0, llContent1.getTop());
                break;
            case R.id.zhushi:
                scrollView.scrollTo(0, llZhushi.getTop());
                break;
            case R.id.shangxi:
                scrollView.scrollTo(0, llShangxi.getTop());
                break;
            case R.id.zuozhe:
                scrollView.scrollTo(0, llZuozhe.getTop());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
