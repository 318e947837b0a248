/*
 * Shows the details of a single character. After a network check it downloads a search page with
 * jsoup on a background thread and pulls out the radical, stroke count, Wubi, readings and content
 * blocks. It then fills the header views and the DetailsPagerAdapter pages on the UI thread. Each
 * reading becomes a SpellTextView, and a tap on one comes back through onClick(url) and plays the
 * audio on a MediaPlayer that is rebuilt for every clip. The static starThis helpers send any
 * lookup string either here or to DetailsWordsActivity, depending on its length. initView reads
 * the view fields, so the bindings must be in place before it runs.
 */
package com.example.newdictionaries.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.newdictionaries.HTTP.SearchMethod;
import com.example.newdictionaries.R;
import com.example.newdictionaries.adapter.DetailsPagerAdapter;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.ben.SpellModel;
import com.example.newdictionaries.db.DBHelp;
import com.example.newdictionaries.utils.CustomTab;
import com.example.newdictionaries.utils.NetUtil;
import com.example.newdictionaries.utils.SpellTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The activity is its own SpellTextView.UrlListener, so each reading row reports its audio link
 * here. It is also the pager's page listener, so swiping keeps the custom tab selection in step.
 */
public class DetailsCharacterActivity extends Baseactivity implements SpellTextView.UrlListener, ViewPager.OnPageChangeListener {
    /**
     * These view fields are package-private and unannotated; DetailsCharacterActivity_ViewBinding
     * assigns them by id and clears them on unbind.
     */
    TextView tvTitle;
    TextView title;
    LinearLayout addView;
    TextView tvBushou;
    TextView tvBihua;
    TextView tvWubi;
    ViewPager vpPager;
    CustomTab tab;
    TextView shuaxin;
    ImageView ivBack;
    /**
     * ivright only shows the collected state through setSelected, while ivRight is the clickable
     * container registered for the collect action.
     */
    ImageView ivright;
    FrameLayout ivRight;
    LinearLayout noNet;
    LinearLayout showLayout;
    /**
     * Both starThis helpers put the lookup string under this extra name, and DetailsWordsActivity
     * reads the same key.
     */
    public static final String KEY = "KEY_";
    /**
     * The lookup text from the intent, used as the screen title, the collect key and the search
     * term.
     */
    String mTitle;
    /**
     * Holds the content blocks of the last fetch in page order; the background thread replaces it
     * and the UI runnable reads entries 0 and 1.
     */
    private List<SpellModel> details = new ArrayList<>();
    /**
     * Replaced by release before each clip and set to null in onDestroy.
     */
    private MediaPlayer mp = new MediaPlayer();
    /**
     * Holds the readings of the last fetch, each pairing the text of a b element with the url
     * attribute of the a element at the same index.
     */
    private List<SpellModel> pinyin = new ArrayList<>();
    /**
     * Created in initView with mode 1 and the title; it receives the parsed pages once a fetch
     * succeeds.
     */
    DetailsPagerAdapter adapter;

    /**
     * Routes by length: a one-character string opens this screen and anything longer opens
     * DetailsWordsActivity, with the string stored under KEY.
     */
    public static void starThis(FragmentActivity context, String data, View view) {
        Intent intent = null;
        if (data.length() == 1) {
            intent = new Intent(context, DetailsCharacterActivity.class);
        } else {
            intent = new Intent(context, DetailsWordsActivity.class);
        }
        intent.putExtra(DetailsCharacterActivity.KEY, data);
        // Scene transitions need API 21 or later, so only there is the tapped view passed as the
        // shared element named transitionItem; older versions start the screen without animation.
        if (Build.VERSION.SDK_INT > 20) {
            context.startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(
                            context, view, "transitionItem"
                    ).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Uses the same routing as the other overload but returns early on null or empty data;
     * starNewActivity in both detail screens calls this one.
     */
    public static void starThis(FragmentActivity context, View view, String data, int index) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Intent intent = null;
        if (data.length() == 1) {
            intent = new Intent(context, DetailsCharacterActivity.class);
        } else {
            intent = new Intent(context, DetailsWordsActivity.class);
        }
        intent.putExtra(DetailsCharacterActivity.KEY, data);
        if (Build.VERSION.SDK_INT > 20) {
            context.startActivity(intent,
                    ActivityOptions.makeSceneTransitionAnimation(
                            context, view, "transitionItem"
                    ).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * A result of 1 from NetUtil shows the no-network panel and skips the fetch; any other value
     * shows the content and starts testJsoup with the title.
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    /**
     * This is also the refresh path, since tapping tv_shuaxin calls it again: it rebuilds the
     * adapter, rebinds the tab, reloads the collected state and reruns the network check.
     */
    @Override
    protected void initView() {
        super.initView();
        mTitle = getIntent().getStringExtra(KEY);
        adapter = new DetailsPagerAdapter(getSupportFragmentManager(), 1, mTitle);
        vpPager.setAdapter(adapter);
        setOnClick(ivRight);
        setOnClick(shuaxin);
        setOnClick(ivBack);
        title.setText(mTitle);
        // The collect icon's selected state mirrors whatever DBHelp reports for this title.
        ivright.setSelected(DBHelp.isCollect(mTitle));
        vpPager.addOnPageChangeListener(this);
        // Tab taps move the pager; the extra tab action opens WriteActivity with the title under
        // "name".
        tab.setListener(new CustomTab.OnSelectTabListener() {
            @Override
            public void onSelect(int position) {
                vpPager.setCurrentItem(position);
            }

            @Override
            public void onTAB() {
                Intent intent = new Intent(DetailsCharacterActivity.this, WriteActivity.class);
                intent.putExtra("name", mTitle);
                startActivity(intent);
            }
        });
        initNet();
    }

    /**
     * Shows the loading dialog, then downloads and parses on a new thread because jsoup's
     * connect().get() blocks on the network; all view changes are posted back with runOnUiThread.
     */
    public void testJsoup(final String t) {
        showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // pinyin and details start empty on every fetch, so a refresh never shows old
                    // readings or pages.
                    pinyin = new ArrayList<>();
                    details = new ArrayList<>();
                    // For t = "好" the request is hanyu() + "/s?wd=好&ptype=zici&tn=sug_click".
                    Document document =
                            Jsoup.connect(SearchMethod.hanyu() + "/s?wd=" + t + "&ptype=zici&tn=sug_click").get();
                    final Elements content = document.getElementsByClass("tab-content");
                    // This block is optional. When present, its fixed label texts are stripped and
                    // spaces become line breaks; otherwise allform stays empty.
                    Element baseInfo = document.getElementById("miyu-wrapper");
                    String allform = "";
                    if (baseInfo != null && !TextUtils.isEmpty(baseInfo.text())) {
                        allform = baseInfo.text().replace("︾查看更多", "").replace("︽收起更多", "")
                                .replace("相关谜语", "").replace(" ", "\n");
                    }
                    final Element radical = document.getElementById("radical");
                    final Element py = document.getElementById("tone_py");
                    final Element bihua = document.getElementById("stroke_count");
                    final Element wubi = document.getElementById("wubi");
                    // The tone_py element is required: if it is missing, py is null, select
                    // throws, and the generic catch only dismisses the dialog.
                    final Elements py1 = py.select("b");
                    final Elements py2 = py.select("a");

                    // Pairs each b element with the a element at the same index, so there must be
                    // at least as many links as readings; a shortfall throws and ends in the
                    // catch.
                    for (int i = 0; i < py1.size(); i++) {
                        Element element = py1.get(i);
                        Element elementa = py2.get(i);
                        pinyin.add(new SpellModel(element.text(), elementa.attr("url")));
                    }

                    // Each tab-content block is stored with its plain text and its HTML, and the
                    // text is also written to the debug log.
                    for (int i = 0; i < content.size(); i++) {
                        details.add(new SpellModel(content.get(i).text(), content.get(i).html()));
                        Log.d("----------------------text:" + i + "---", content.get(i).text());
                    }
                    // Copied into a final local because the anonymous runnable can only capture
                    // effectively final variables, and allform is reassigned above.
                    final String finalAllform = allform;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Old reading rows are cleared first so a refresh does not append a
                            // second set.
                            addView.removeAllViews();
                            // Each header line is set only when its element exists and has more
                            // than one child node, using the text of the second child element;
                            // otherwise the view keeps its previous text.
                            if (radical != null && radical.childNodeSize() > 1) {
                                tvBushou.setText("部首：" + radical.child(1).text());
                            }

                            if (bihua != null && bihua.childNodeSize() > 1) {
                                tvBihua.setText("笔画：" + bihua.child(1).text());
                            }
                            if (wubi != null && wubi.childNodeSize() > 1) {
                                tvWubi.setText("五笔：" + wubi.child(1).text());
                            }
                            // Adds one SpellTextView per reading, each reporting its audio URL
                            // back to this activity's onClick.
                            for (int i = 0; i < pinyin.size(); i++) {
                                addView.addView(new SpellTextView(DetailsCharacterActivity.this, pinyin.get(i), DetailsCharacterActivity.this));
                            }
                            // Passes the second block's HTML before the first block's, then an
                            // empty string, the readings and the riddle text, so at least two
                            // tab-content blocks are needed here.
                            adapter.setDetailsFragmentData(
                                    details.get(1).html,
                                    details.get(0).html,
                                    "",
                                    pinyin, finalAllform);
                            // The dialog closes only after the header views and pages are filled.
                            dismiss();
                        }
                    });
                } catch (IOException e) {
                    // Network and parse errors both just close the dialog, and the views keep
                    // their previous content.
                    dismiss();
                } catch (Exception e) {
                    dismiss();
                }
            }
        }).start();
    }

    /**
     * Back finishes with the reverse transition on API 21 and later, and refresh reruns initView.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (Build.VERSION.SDK_INT > 20) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.tv_shuaxin:
                initView();
                break;
            case R.id.iv_right:
                // The title is stored with "1", where the words screen stores "2"; the icon is
                // then reread from DBHelp rather than toggled locally.
                DBHelp.saveCollectSqlQL(mTitle, "1");
                ivright.setSelected(DBHelp.isCollect(mTitle));
                break;
        }
    }

    /**
     * Called by a SpellTextView with its reading's URL; playback is set up on the UI thread.
     */
    @Override
    public void onClick(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                starVideo(url);
            }
        });
    }

    @Override
    public String getThisTitle() {
        return "详情";
    }

    @Override
    public void onBackPressed() {
        // Finishes with the reverse shared-element transition on API 21 and later, then still lets
        // the default back handling run.
        if (Build.VERSION.SDK_INT > 20) {
            finishAfterTransition();
        } else {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the custom tab highlight in step when the page changes by swipe.
     */
    @Override
    public void onPageSelected(int position) {
        tab.setSelectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * adapter is only assigned in initView, so the null check covers a resume before it exists;
     * otherwise the adapter's own onResume is forwarded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null)
            adapter.onResume();
    }

    /**
     * Opens the detail screen for url, which starThis routes by length; the index argument 5 plays
     * no part in starThis.
     */
    public void starNewActivity(String url, View view) {
        starThis(this, view, url, 5);
    }

    /**
     * Each clip plays on a fresh MediaPlayer: release stops and frees the old one, then the URL is
     * prepared asynchronously and started on the UI thread once ready. An IOException from
     * setDataSource is only printed, so nothing plays.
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
     * Accepts a null player and always leaves mp pointing at a new idle MediaPlayer, since a
     * released one cannot be reused.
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
