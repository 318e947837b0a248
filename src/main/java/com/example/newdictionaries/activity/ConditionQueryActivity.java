/*
 * Runs a two-pane character search by pinyin, radical or stroke count, chosen by the intent's
 * "TYPE" extra. The left list shows groups parsed from a JSON asset, and the right grid shows
 * whatever DBHelp returns for the chosen group. A header above the left list follows the top group
 * and is pushed up as the next group arrives. Selecting a group, through the adapter callbacks or
 * by tapping that header, reloads the grid; type, data, mCurrentPosition and smoothScroller are
 * shared across these steps.
 */
package com.example.newdictionaries.activity;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.newdictionaries.R;
import com.example.newdictionaries.adapter.SearchFatherAdapter;
import com.example.newdictionaries.adapter.SearchSonAdapter;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.ben.ConditionData;
import com.example.newdictionaries.ben.ConditionLeftData;
import com.example.newdictionaries.db.DBHelp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

//条件查询页面
public class ConditionQueryActivity extends Baseactivity implements SearchFatherAdapter.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_sub_title1)
    TextView tvSubTitle1;
    @BindView(R.id.rv_list_1)
    RecyclerView rvList1;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    int type;//1.拼音查询，2.部首查询，3.笔画查询
    SearchFatherAdapter searchFatherAdapter;
    LinearLayoutManager fatherManager;
    SearchSonAdapter searchSonAdapter;
    List<ConditionLeftData> data;
    /**
     * Height of the header, refreshed on every scroll-state change; until the first change it is
     * 0, so the header is not shifted.
     */
    int headHeight;

    @Override
    public String getThisTitle() {

        // type is assigned only here and defaults to 1 when the extra is missing, so this must run
        // before initView and initData read it; any value other than 1 to 3 keeps the base title.
        type = getIntent().getIntExtra("TYPE", 1);
        switch (type) {
            case 1://拼音查询
                return "拼音查询";
            case 2://部手查询
                return "部手查询";
            case 3://笔画查询
                return "笔画查询";
            default:
                return super.getThisTitle();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_condition_query;
    }


    @Override
    protected void initView() {
        super.initView();
        ivRight.setVisibility(View.GONE);

        fatherManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(fatherManager);

        //设置第0个position的Item为可见item
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        //  设置目标位置
        smoothScroller.setTargetPosition(0);
        // SNAP_TO_START aligns the target item with the top of the list; this first run aims at
        // position 0, and OnFatherRefreshList later reuses the same scroller for other targets.
        rvList.getLayoutManager().startSmoothScroll(smoothScroller);

        searchFatherAdapter = new SearchFatherAdapter(this, this, type);
        rvList.setAdapter(searchFatherAdapter);


        rvList1.setLayoutManager(new LinearLayoutManager(this));
        searchSonAdapter = new SearchSonAdapter(this);


        // Four columns per row: a header entry (type "1") spans all 4 and sits on its own row, and
        // every other entry takes one cell, so eight characters after a header fill two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                String type = searchSonAdapter.getData().get(position).type;
                if (type.equals("1"))//是表头
                {
                    return 4;
                } else//是内容
                {
                    return 1;
                }
            }
        });
        rvList1.setLayoutManager(manager);
        rvList1.setAdapter(searchSonAdapter);


        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The height is read here rather than in initView, so the header has already been
                // laid out when it is measured.
                headHeight = tvSubTitle1.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 获取rv顶部的view
                View view = fatherManager.findViewByPosition(mCurrentPosition + 1);

                // The view after the current top group belongs to the next group. Once its top
                // enters the header band, the header slides up by the overlap; for example,
                // headHeight 60 and top 20 give setY(-40). Otherwise, or when that view is off
                // screen, the header goes back to 0.
                if (view != null) {
                    if (view.getTop() < headHeight) {
                        int i = headHeight - view.getTop();
                        tvSubTitle1.setY(-i);//当传入的值为正数时，view的位置会往y轴正方向移动，而传入的值为负数时，是往y轴负方向移动。
                    } else {
                        tvSubTitle1.setY(0);
                    }
                } else {
                    tvSubTitle1.setY(0);
                }

                // 获取recyclerView可见项中第一项的position
                int firstVisibleItemPosition = fatherManager.findFirstVisibleItemPosition();
                // The header text changes only when the top group changes. mCurrentPosition starts
                // at 0, which matches the label set in initData.
                if (mCurrentPosition != firstVisibleItemPosition) {
                    mCurrentPosition = firstVisibleItemPosition;
                    tvSubTitle1.setText(data.get(mCurrentPosition).getL());
                }
                tvSubTitle1.setSelected(searchFatherAdapter.getmIndex() == firstVisibleItemPosition);
            }
        });


    }

    //当前置顶的
    int mCurrentPosition;

    @Override
    protected void initData() {
        super.initData();

        String jsonStr = "";
        switch (type) {
            case 1://拼音查询
                jsonStr = DBHelp.getJson("pinyinleft.json", this);
                break;
            case 2://部手查询
                jsonStr = DBHelp.getJson("bushouLeft.json", this);

                break;
            case 3://笔画查询
                jsonStr = DBHelp.getJson("bihualeft.json", this);

                break;
        }


        data = new Gson().
                fromJson(jsonStr, new TypeToken<List<ConditionLeftData>>() {
                }.getType());

        // data must hold at least one group here, because the header takes its first label and the
        // grid opens on DBHelp.searchFirst for this type.
        tvSubTitle1.setText(data.get(0).getL());
        searchFatherAdapter.setData(data);
        //拼音查询默认页面展示
        searchSonAdapter.setType(type);
        searchSonAdapter.setData(DBHelp.searchFirst(type));
        tvSubTitle1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 获取recyclerView可见项中第一项的position
                int firstVisibleItemPosition = fatherManager.findFirstVisibleItemPosition();


                // Passing the top visible position together with the current selection makes a
                // header tap toggle that group: it is selected, or deselected if it was already
                // selected.
                OnFatherRefreshList(firstVisibleItemPosition, searchFatherAdapter.getmIndex());


            }
        });
    }

    private int mIndex = 0;
Handler handler=new Handler();
    @Override
    public void OnFatherRefreshList(int position, int mIndex) {
        // Choosing the selected group again clears the selection. For example, position 3 with
        // mIndex 3 becomes -1, so only row 3 is redrawn and the grid keeps its data.
        if (position == mIndex) {
            position = -1;
        }


        this.mIndex = position;

        searchFatherAdapter.setmIndex(this.mIndex);


        // The parameter mIndex, the previous selection, shadows the field, so this call redraws
        // the row that loses its highlight.
        searchFatherAdapter.notifyItemChanged(mIndex);

        if (position != -1) {
            searchFatherAdapter.notifyItemChanged(position);

            smoothScroller.setTargetPosition(position);

            // A stroke-count search appends the group label with 画 removed to the first entry's p;
            // for example, p "x" with label "5画" queries "x5". The other types query p alone.
            if (type == 3) {
                List<ConditionData> datas = DBHelp.searchData(data.get(position).getD().get(0).getP() + data.get(position).getL().replace("画", ""), type);

                searchSonAdapter.setData(datas);
            } else {

                List<ConditionData> datas = DBHelp.searchData(data.get(position).getD().get(0).getP(), type);


                searchSonAdapter.setData(datas);
            }

            int finalPosition = position;
            // The Handler posts the scroll 300 ms later, snapping the chosen group to the top of
            // the left list.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScroller.setTargetPosition(finalPosition);
                    rvList.getLayoutManager().startSmoothScroll(smoothScroller);
                }
            }, 300);



        }

    }

    LinearSmoothScroller smoothScroller;

    @Override
    public void OnFatherClickItem(int position, String p) {
        // Uses the same query rule as OnFatherRefreshList, but p comes from the adapter, and
        // neither the selection nor the scroll position changes.
        if (type == 3) {
            List<ConditionData> datas = DBHelp.searchData(p + data.get(position).getL().replace("画", ""), type);

            searchSonAdapter.setData(datas);
        } else {
            searchSonAdapter.setData(DBHelp.searchData(p, type));
        }
    }
}
