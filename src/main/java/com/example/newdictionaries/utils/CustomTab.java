/*
 * A horizontal tab bar that inflates a fixed seven-tab layout and, based on the tab_type
 * attribute, makes visible and registers four tabs as selectable positions 0 to 3. Clicks map a
 * view id to a position; picking a new position moves the selected state from the old view to the
 * new one and reports it through OnSelectTabListener.onSelect. Clicking tv_tab6 is an action, not
 * a selection: it calls onTAB and leaves the selection unchanged. The click handler and
 * setSelectTab share mPosition and the views list, so both keep the same single selected tab.
 */
package com.example.newdictionaries.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.newdictionaries.R;

import java.util.ArrayList;
import java.util.List;

public class CustomTab extends LinearLayout {


    /**
     * Index into views of the selected tab; it starts at 0 to match the tab selected at the end of
     * init.
     */
    private int mPosition;
    /**
     * Selectable tabs in position order; the index here is the position passed to onSelect and
     * setSelectTab.
     */
    private List<View> views = new ArrayList<>();

    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 处理attr和初始化View
     */
    private void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTab);

        // tab_type defaults to 1. Any other value picks the second tab set.
        int layout = typedArray.getInteger(R.styleable.CustomTab_tab_type, 1);

        // The TypedArray must be recycled once read; the tab type is already copied into layout.
        typedArray.recycle();

        // Passing this as the root attaches the inflated children directly to this layout, so the
        // tabs are found through the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_layout, this);
        views = new ArrayList<>();


        LinearLayout tv_tab1 = view.findViewById(R.id.tv_tab1);
        LinearLayout tv_tab2 = view.findViewById(R.id.tv_tab2);
        LinearLayout tv_tab3 = view.findViewById(R.id.tv_tab3);
        LinearLayout tv_tab4 = view.findViewById(R.id.tv_tab4);
        LinearLayout tv_tab5 = view.findViewById(R.id.tv_tab5);
        LinearLayout tv_tab6 = view.findViewById(R.id.tv_tab6);
        LinearLayout tv_tab7 = view.findViewById(R.id.tv_tab7);

        // tv_tab1 is position 0 in both tab sets.
        views.add(tv_tab1);
        // The list order sets the positions: set 1 gives tab2, tab3, tab6 as positions 1 to 3, the
        // other set gives tab4, tab7, tab5, matching the id-to-position mapping in the click
        // handler.
        if (layout == 1) {
            views.add(tv_tab2);
            views.add(tv_tab3);
            views.add(tv_tab6);
            tv_tab2.setVisibility(VISIBLE);
            tv_tab3.setVisibility(VISIBLE);
            tv_tab6.setVisibility(VISIBLE);
        } else {
            tv_tab4.setVisibility(VISIBLE);
            tv_tab5.setVisibility(VISIBLE);
            tv_tab7.setVisibility(VISIBLE);

            views.add(tv_tab4);
            views.add(tv_tab7);
            views.add(tv_tab5);
        }
        tv_tab1.setOnClickListener(getOnClickListener());
        tv_tab2.setOnClickListener(getOnClickListener());
        tv_tab3.setOnClickListener(getOnClickListener());
        tv_tab4.setOnClickListener(getOnClickListener());
        tv_tab5.setOnClickListener(getOnClickListener());
        tv_tab6.setOnClickListener(getOnClickListener());
        tv_tab7.setOnClickListener(getOnClickListener());
        // Matches the initial mPosition of 0, so exactly one tab starts selected.
        views.get(0).setSelected(true);
    }

    /**
     * Selects a tab from code without calling the listener; position must lie within views (0 to
     * 3), or views.get throws.
     */
    public void setSelectTab(int position){
        if(mPosition == position){
            return;
        }
        // Reached only when the positions differ, so this selects one view and clears a different
        // one.
        views.get(position).setSelected(true);
        views.get(mPosition).setSelected(false);

        mPosition = position;
    }


    public OnClickListener getOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unlisted id keeps this default and selects position 0.
                int position = 0;
                switch (v.getId()) {
                    case R.id.tv_tab1:
                        position = 0;
                        break;
                    case R.id.tv_tab2:
                    case R.id.tv_tab4:
                        position = 1;
                        break;
                    case R.id.tv_tab3:
                    case R.id.tv_tab7:
                        position = 2;
                        break;
                    case R.id.tv_tab5:
                        position = 3;
                        break;
                    // tv_tab6 is handled as an action and returns before any change to mPosition.
                    case R.id.tv_tab6:
                        if (listener != null) {
                            listener.onTAB();
                        }
                        return;
                    default:
                        break;
                }
                // Tapping the current tab does nothing and fires no callback; for example, with
                // position 2 selected, tapping tv_tab3 gives 2 and stops here.
                if(position != mPosition) {
                    views.get(position).setSelected(true);
                    views.get(mPosition).setSelected(false);
                    mPosition = position;
                    if (listener != null){
                        listener.onSelect(mPosition);
                    }
                }
            }
        };
    }

    public OnSelectTabListener getListener() {
        return listener;
    }

    public void setListener(OnSelectTabListener listener) {
        this.listener = listener;
    }

    /**
     * May be null; every callback above checks it first.
     */
    private CustomTab.OnSelectTabListener listener;

    public interface OnSelectTabListener {
        void onSelect(int position);
        void onTAB();
    }

}
