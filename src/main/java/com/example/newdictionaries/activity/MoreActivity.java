/*
 * Shows every saved SentenceBen row in a vertical list and plays the audio path of a tapped row
 * through one MediaPlayer held in the field mp. initView fills the list through MoreAdapter, whose
 * click callback hands the path to starVideo. starVideo swaps in a fresh player on each call, so
 * only one clip plays at a time, and onDestroy stops and releases the last player.
 */
package com.example.newdictionaries.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.newdictionaries.R;
import com.example.newdictionaries.adapter.MoreAdapter;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.ben.SentenceBen;

import java.io.IOException;

import org.litepal.LitePal;

public class MoreActivity extends Baseactivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        super.initView();
        ivRight.setVisibility(View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this));
        MoreAdapter moreAdapter = new MoreAdapter(this, new MoreAdapter.Listener() {
            @Override
            public void onClick(String path) {
                starVideo(path);
            }
        });
        list.setAdapter(moreAdapter);
        // Loads all rows of the SentenceBen table in one synchronous query, with no filter and no
        // ordering.
        moreAdapter.setData(LitePal.findAll(SentenceBen.class));
    }

    @Override
    public String getThisTitle() {
        return "更多";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //播放器
    private MediaPlayer mp = new MediaPlayer();

    /**
     * Releases the current player first, so setDataSource is always called on a new, idle
     * instance. Preparation runs asynchronously, and the prepared callback starts playback on the
     * UI thread. A path that cannot be opened only prints the IOException, and nothing plays.
     */
    public void starVideo(String path) {
        release();
        try {
            mp.setDataSource(path);
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    MoreActivity.this.runOnUiThread(new Runnable() {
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
     * Calls stop only while the player is playing, then resets and releases it. It always replaces
     * the player with a new instance, so mp is non-null afterwards.
     */
    private void release() {
        if (mp != null) {
            if (mp.isPlaying()) mp.stop();
            mp.reset();
            mp.release();
        }
        mp = new MediaPlayer();
    }

    @Override
    public void onDestroy() {
        if (mp.isPlaying()) mp.stop();
        mp.release();
        mp = null;
        super.onDestroy();
    }
}
