/*
 * Shows the fragment_idiom layout as a lazily loaded page, and fetchData loads nothing.
 */
package com.example.newdictionaries.frgment;

import com.example.newdictionaries.R;
import com.example.newdictionaries.base.LazyLoadFragment;

public class IdiomFragment extends LazyLoadFragment {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_idiom;
    }

    @Override
    public void fetchData() {

    }

}
