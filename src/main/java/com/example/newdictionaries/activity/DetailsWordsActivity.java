/*
 * Shows the details of a multi-character word. initView lays out one DetailsTitleTextView per
 * character and sets up the pager; after a network check, testJsoup fetches the search page on a
 * background thread. On the UI thread the parsed tab-content blocks and pinyin go to
 * DetailsPagerAdapter, the pinyin line is shown, and the first pronunciation link is kept in
 * mDuyin to drive the voice button. Taps on the pinyin or voice view play that link through a
 * MediaPlayer rebuilt for each clip. A failed fetch switches the adapter to its empty state.
 */
package com.example.newdictionaries.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newdictionaries.HTTP.SearchMethod;
import com.example.newdictionaries.R;
import com.example.newdictionaries.adapter.DetailsPagerAdapter;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.ben.SpellModel;
import com.example.newdictionaries.db.DBHelp;
import com.example.newdictionaries.utils.CustomTab;
import com.example.newdictionaries.utils.DetailsTitleTextView;
import com.example.newdictionaries.utils.NetUtil;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DetailsWordsActivity extends Baseactivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivright)
    ImageView ivright;
    @BindView(R.id.iv_right)
    FrameLayout iv_right;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.tab)
    CustomTab tab;
    @BindView(R.id.ll_no_net)
    LinearLayout noNet;
    @BindView(R.id.ll_show_layout)
    LinearLayout showLayout;
    @BindView(R.id.tv_shuaxin)
    TextView shuaxin;
    /**
     * The voice button is shown only when the fetched pinyin has an audio link.
     */
    @BindView(R.id.vl_voice)
    ConstraintLayout vlvoice;
    @BindView(R.id.tv_pinyin)
    TextView tvPinyin;
    String mTitle;
    /**
     * Holds the audio URL of the first pronunciation link; it stays null until a fetch finds one,
     * and playback is skipped while it is empty.
     */
    String mDuyin;
    @BindView(R.id.tv_1)
    TextView tvBushou;
    @BindView(R.id.tv_2)
    TextView tvBihua;
    @BindView(R.id.tv_2_1)
    TextView tvWubi;
    private MediaPlayer mp = new MediaPlayer();


    DetailsPagerAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_details2;
    }

    /**
     * Also runs again on refresh, so the title row is cleared before one view per character is
     * added; for "你好" that is two views.
     */
    @Override
    protected void initView() {
        super.initView();
        setOnClick(iv_right);
        setOnClick(tvPinyin);
        setOnClick(ivBack);
        setOnClick(vlvoice);
        setOnClick(shuaxin);
        mTitle = getIntent().getStringExtra(DetailsCharacterActivity.KEY);
        ivright.setSelected(DBHelp.isCollect(mTitle));
        llLayout.removeAllViews();

        for (int i = 0; i < mTitle.length(); i++) {
            llLayout.addView(new DetailsTitleTextView(this, mTitle.substring(i, i + 1)));
        }
        // Created with mode 2, where the character screen passes 1.
        adapter = new DetailsPagerAdapter(getSupportFragmentManager(), 2, mTitle);
        vpPager.setAdapter(adapter);
        vpPager.addOnPageChangeListener(this);
        // Tab taps move the pager; the extra tab action does nothing on this screen.
        tab.setListener(new CustomTab.OnSelectTabListener() {
            @Override
            public void onSelect(int position) {
                vpPager.setCurrentItem(position);
            }

            @Override
            public void onTAB() {

            }
        });
        initNet();
        // The back image also gets a plain click listener that just finishes, without any
        // transition.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A result of 1 shows the no-network panel and skips the fetch; any other value shows the
     * content and fetches.
     */
    void initNet() {
        int t = NetUtil.getNetWorkStart(this);
        if (t == 1) {
            noNet.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.GONE);
        } else {
            noNet.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);
            testJsoup(mTitle);
        }
    }


    /**
     * The query suffix depends on length. For "你好" (two characters) the query is "你好&ptype=zici";
     * a single character adds "&from=zici", and exactly three characters add
     * "&ptype=zici&tn=sug_click".
     */
    public void testJsoup(final String s) {
        showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String t = "";
                if (s.length() == 1) {
                    t = s + "&from=zici";
                } else if (s.length() == 3) {
                    t = s + "&ptype=zici&tn=sug_click";
                } else {
                    t = s + "&ptype=zici";
                }
                try {
                    Document document =
                            Jsoup.connect(SearchMethod.hanyu() + "/s?wd=" + t).get();
                    final Elements content = document.getElementsByClass("tab-content");

                    // If the pinyin element is missing, py is null, select throws, and the catch
                    // ends in dismissDialog1(2), showing the adapter's empty state.
                    final Element py = document.getElementById("pinyin");
                    final Elements py1 = py.select("b");
                    final Elements py2 = py.select("a");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Passes blocks in page order, first then second; with one block the
                            // second is null, and with none both are null. py1.text() joins the b
                            // element texts with spaces, and the readings list is always empty
                            // here.
                            int size = content.size();
                            if (size > 1) {
                                adapter.setDetailsFragmentData(
                                        content.get(0).html(),
                                        content.get(1).html(), py1.text(), new ArrayList<SpellModel>(), "");
                            } else if (size == 1) {
                                adapter.setDetailsFragmentData(
                                        content.get(0).html(),
                                        null, py1.text(), new ArrayList<SpellModel>(), "");
                            } else {
                                adapter.setDetailsFragmentData(
                                        null,
                                        null, py1.text(), new ArrayList<SpellModel>(), "");
                            }
                            // Square brackets are dropped from the displayed reading, so "[ab]"
                            // shows as "ab".
                            tvPinyin.setText(py1.text().replace("[", "").replace("]", ""));
                            // Only the first link's url is used; with no links the voice button is
                            // hidden and mDuyin keeps its previous value.
                            if (py2.size() != 0) {
                                mDuyin = py2.get(0).attr("url");
                                vlvoice.setVisibility(View.VISIBLE);
                            } else {
                                vlvoice.setVisibility(View.GONE);
                            }
                            // Code 1 marks success, so only the dialog closes.
                            dismissDialog1(1);
                        }
                    });
                } catch (IOException e) {
                    // Any failure, whether network or parsing, reports code 2.
                    dismissDialog1(2);
                } catch (Exception e) {
                    dismissDialog1(2);
                }
            }
        }).start();
    }

    /**
     * Code 2 switches the adapter to its empty state when the adapter exists; every code then
     * closes the dialog through the base dismiss.
     */
    public void dismissDialog1(int id) {
        if (id == 2) {
            if (adapter != null)
                adapter.showEmpty();
        }
        super.dismiss();
    }

    /**
     * Runs the base handling first. Collect stores the title with "2" and rereads the state; the
     * pinyin text and the voice button share one case that plays mDuyin when it is set; refresh
     * reruns initView.
     */
    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                DBHelp.saveCollectSqlQL(mTitle, "2");
                ivright.setSelected(DBHelp.isCollect(mTitle));
                break;
            case R.id.tv_pinyin:
            case R.id.vl_voice:
                if (TextUtils.isEmpty(mDuyin))
                    return;
                starVideo(mDuyin);
                break;
            case R.id.tv_shuaxin:
                initView();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tab.setSelectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getThisTitle() {
        return "详情";
    }

    /**
     * Hands the tapped text to DetailsCharacterActivity.starThis, which opens the character or
     * word screen by length and ignores empty text.
     */
    public void starNewActivity(String mTitle, View view) {
        DetailsCharacterActivity.starThis(this, view, mTitle, 5);
    }

    /**
     * Uses the same playback scheme as the character screen: a fresh player per clip, an
     * asynchronous prepare, a start posted to the UI thread, and an IOException that is only
     * printed.
     */
    public void starVideo(String url) {
        release();
        try {
            mp.setDataSource(url);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mp.start();
                        }
                    });
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a null player and always leaves mp as a new idle MediaPlayer, because a released one
     * cannot be played again.
     */
    private void release() {
        if (mp != null) {
            if (mp.isPlaying()) mp.stop();
            mp.reset();
            //释放音频资源
            mp.release();
        }
        //需要再次初始化
        mp = new MediaPlayer();
    }

    /**
     * Stops and frees the player, then clears the field before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (mp.isPlaying()) mp.stop();
        mp.release();
        mp = null;
        super.onDestroy();
    }
}
