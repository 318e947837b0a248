/*
 * Builds a fixed list of four pager pages at construction, and the pager shows them in that order.
 * The first page is always a DetailsFragment, kept in detailsFragment so callers can push data or
 * an empty state into it. Type 1 adds two WordsFragments and a PracticeFragment; any other type
 * adds two SynonymFragments and a SentenceMakingFragment. Every page receives content under KEY_.
 */
package com.example.newdictionaries.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.newdictionaries.ben.SpellModel;
import com.example.newdictionaries.frgment.DetailsFragment;
import com.example.newdictionaries.frgment.GatherFragment;
import com.example.newdictionaries.frgment.PracticeFragment;
import com.example.newdictionaries.frgment.SentenceMakingFragment;
import com.example.newdictionaries.frgment.SynonymFragment;
import com.example.newdictionaries.frgment.WordsFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    //数据标识
    public static final String KEY_ = "data_key";
    public static final String KEY_1 = "data_key_1";
    /**
     * Tells the two synonym pages apart: 0 for the first and 1 for the second.
     */
    public static final String KEY1_ = "data_key1";

    public DetailsPagerAdapter(FragmentManager fm, int type, String content) {
        super(fm);
        fragments = new ArrayList<>();
        detailsFragment = new DetailsFragment();
        fragments.add(detailsFragment);
        if (type == 1) {
            WordsFragment wordsFragment = new WordsFragment();
            WordsFragment wordsFragment1 = new WordsFragment();
            PracticeFragment practiceFragment = new PracticeFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_, content);
            // The int under KEY_1 tells the two word pages apart: ZUCI for the first and CENGYU
            // for the second.
            bundle.putInt(KEY_1, GatherFragment.ZUCI);
            wordsFragment.setArguments(bundle);
            Bundle bundle1 = new Bundle();
            bundle1.putString(KEY_, content);
            bundle1.putInt(KEY_1, GatherFragment.CENGYU);
            wordsFragment1.setArguments(bundle1);
            bundle = new Bundle();
            bundle.putString(KEY_, content);
            practiceFragment.setArguments(bundle);
            fragments.add(wordsFragment);
            fragments.add(wordsFragment1);
            fragments.add(practiceFragment);
        } else {
            SynonymFragment synonymFragment = new SynonymFragment();
            SynonymFragment synonymFragment1 = new SynonymFragment();
            SentenceMakingFragment sentenceMakingFragment = new SentenceMakingFragment();
            Bundle bundle = new Bundle();
            Bundle bundle1 = new Bundle();
            bundle.putString(KEY_, content);
            // The first synonym page and the sentence-making page are given the same Bundle
            // object, so both read 0 under KEY1_.
            bundle.putInt(KEY1_, 0);
            bundle1.putString(KEY_, content);
            bundle1.putInt(KEY1_, 1);
            synonymFragment.setArguments(bundle);
            sentenceMakingFragment.setArguments(bundle);
            fragments.add(synonymFragment);
            synonymFragment1.setArguments(bundle1);
            fragments.add(synonymFragment1);
            fragments.add(sentenceMakingFragment);
        }

    }

    /**
     * Forwards onResume to every page in list order, details page first; when this runs is up to
     * the caller.
     */
    public void onResume() {
        for (Fragment fragment : fragments) {
            fragment.onResume();
        }
    }



    public void showEmpty() {
        if (detailsFragment != null) {
            detailsFragment.setShowEmpty();
        }
    }

    /**
     * All five values go unchanged to DetailsFragment.setData on page 0.
     */
    public void setDetailsFragmentData(String content, String yinjie, String jiejia, List<SpellModel> spellModels, String tips) {
        if (detailsFragment != null) {
            detailsFragment.setData(content, yinjie, jiejia, spellModels, tips);
        }
    }

    /**
     * Set in the constructor before any other page is added, so it is non-null for the adapter's
     * whole life.
     */
    DetailsFragment detailsFragment;

    @Override
    public long getItemId(int position) {
        // The ID comes from the fragment object's hashCode. FragmentPagerAdapter uses this ID in
        // the tag of the fragments it adds, so the ID stays stable as long as the same objects are
        // held.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        // The inherited result is POSITION_UNCHANGED, so the pager keeps existing pages in place
        // on notifyDataSetChanged.
        return super.getItemPosition(object);

    }

    public void initTitle(int type) {


    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
