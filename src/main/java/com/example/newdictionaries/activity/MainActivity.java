/*
 * Sets up the home screen: its entry views open the search, query, collection, about and more
 * screens, and it shows a daily sentence with its picture. initData first tries the sentence
 * stored for today and asks the sentence service only when none is found. A fetched sentence with
 * content is saved, so the next start on the same day skips the request.
 */
package com.example.newdictionaries.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.newdictionaries.HTTP.SearchMethod;
import com.example.newdictionaries.R;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.ben.DateUtils;
import com.example.newdictionaries.ben.SentenceBen;
import com.example.newdictionaries.db.DBHelp;
import com.squareup.picasso.Picasso;

/**
 * The home screen: the entries to every screen and today's sentence.
 */
public class MainActivity extends Baseactivity {
    private SentenceBen sentence;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Each id here needs a case in onNoDoubleClick. iv_img is in the list so that tapping the
        // sentence picture opens it large.
        int[] entries = {R.id.tv_search, R.id.tv_pinyin_query, R.id.tv_bushou_query, R.id.tv_bihua_query,
                R.id.tv_collect, R.id.tv_about, R.id.tv_more, R.id.iv_img};
        for (int id : entries) {
            setOnClick(id);
        }
    }

    @Override
    protected void initData() {
        DBHelp.iniData(this);
        // Today's sentence is fetched once and stored; later starts on the same day read it back.
        SentenceBen today = DBHelp.findCelebrated();
        if (today != null) {
            showSentence(today);
            return;
        }
        SearchMethod.getSentence(this, DateUtils.getDate(), new SearchMethod.RequestResultListener<SentenceBen>() {
            @Override
            public void succeed(SentenceBen data, String str) {
                // A reply without content is neither saved nor shown, so the next start asks
                // again. Errors are ignored and leave the sentence area as laid out.
                if (data != null && data.getContent() != null) {
                    data.save();
                    showSentence(data);
                }
            }

            @Override
            public void error(int code) {
            }
        });
    }

    private void showSentence(SentenceBen data) {
        // Kept so a tap on iv_img can pass the same picture address to BigImgActivity.
        sentence = data;
        ((TextView) findViewById(R.id.tv_z)).setText(data.getContent());
        ((TextView) findViewById(R.id.tv_p)).setText(data.getNote());
        Picasso.with(this).load(data.getPicture2()).into((ImageView) findViewById(R.id.iv_img));
    }

    private void starQuery(int type) {
        // TYPE picks the condition: 1 pinyin, 2 radical (bushou), 3 strokes (bihua), as mapped in
        // onNoDoubleClick below.
        Intent intent = new Intent(this, ConditionQueryActivity.class);
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                starActivity(SearchActivity.class);
                break;
            case R.id.tv_pinyin_query:
                starQuery(1);
                break;
            case R.id.tv_bushou_query:
                starQuery(2);
                break;
            case R.id.tv_bihua_query:
                starQuery(3);
                break;
            case R.id.tv_collect:
                starActivity(CollectActivity.class);
                break;
            case R.id.tv_about:
                starActivity(AboutActivity.class);
                break;
            case R.id.tv_more:
                starActivity(MoreActivity.class);
                break;
            case R.id.iv_img:
                // Until a sentence is shown, tapping the picture does nothing.
                if (sentence != null) {
                    Intent intent = new Intent(this, BigImgActivity.class);
                    intent.putExtra("URL", sentence.getPicture2());
                    startActivity(intent);
                }
                break;
        }
    }
}
