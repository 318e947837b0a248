/*
 * Shows the fragment_practice layout as a lazily loaded page, and fetchData loads nothing.
 */
package com.example.newdictionaries.frgment;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.LazyLoadFragment;

public class PracticeFragment extends LazyLoadFragment {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_practice;
    }

    @Override
    public void fetchData() {

    }

}
