/*
 * Base for word pages that fetch a list. gatherData builds a query string from the keyword and a
 * query kind, then hands it to SearchMethod.getGatherData with this fragment as listener. The
 * reply arrives through succeed or error, whose empty bodies subclasses override.
 */
package com.example.newdictionaries.frgment;

import com.example.newdictionaries.HTTP.SearchMethod;
import com.example.newdictionaries.base.LazyLoadFragment;
import com.example.newdictionaries.ben.GatherDataMoldel;

public abstract class GatherFragment extends LazyLoadFragment implements SearchMethod.RequestResultListener<GatherDataMoldel> {
    /**
     * Query kinds for getText. The two word pages are told apart by ZUCI and CENGYU.
     */
    public static final int ZUCI = 100;
    public static final int CENGYU = 200;
    public static final int JINYICI = 300;
    public static final int FANYICI = 400;
    public static final int ZAOJU = 500;

    public void gatherData(String keyword, int type) {
        SearchMethod.getGatherData(getActivity(), getText(keyword, type), this);
    }

    public String getText(String keyword, int type) {
        // An unrecognised type leaves the result empty, so gatherData then sends an empty query.
        // For example, keyword "X" with ZAOJU yields "X" followed by the fixed sentence suffix.
        String mtxt = "";
        switch (type) {
            case ZUCI:
                mtxt = keyword + "组词有哪些";
                break;
            case CENGYU:
                mtxt = keyword + "成语有哪些";
                break;
            case JINYICI:
                mtxt = keyword + "近义词有哪些";
                break;
            case FANYICI:
                mtxt = keyword + "反义词有哪些";
                break;
            case ZAOJU:
                mtxt = keyword + "的造句";
                break;
        }
        return mtxt;
    }

    @Override
    public void succeed(GatherDataMoldel data, String str) {

    }

    @Override
    public void error(int code) {

    }
}
