/*
 * Runs the search screen. Typed keywords go to the search service, and the results are handed to
 * SearchAdapter together with the keyword. Stored history appears as tags that reopen their entry.
 * A photo picked from the gallery is read into bytes and sent to text recognition, and the
 * recognised lines are offered in SearchDialog; picking one fills the box and runs the same
 * search. The history tags are rebuilt on every resume and after the clear-all confirmation.
 */
package com.example.newdictionaries.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.newdictionaries.HTTP.SearchMethod;
import com.example.newdictionaries.R;
import com.example.newdictionaries.adapter.SearchAdapter;
import com.example.newdictionaries.base.Baseactivity;
import com.example.newdictionaries.ben.HistorySql;
import com.example.newdictionaries.ben.SearchBen;
import com.example.newdictionaries.ben.SearchResultMolde;
import com.example.newdictionaries.db.DBHelp;
import com.example.newdictionaries.utils.SearchDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Text search with its history, and look-up of the words in a photo.
 */
public class SearchActivity extends Baseactivity {
    /**
     * Request code that onActivityResult checks before it reads the picked image.
     */
    public static final int PICK_IMAGE = 1;
    EditText etSearch;
    TagFlowLayout flowLayout;
    SearchAdapter adapter;
    SearchDialog searchDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        etSearch = findViewById(R.id.et_search);
        flowLayout = findViewById(R.id.id_flowlayout);
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAdapter(this);
        list.setAdapter(adapter);
        setOnClick(R.id.tv_search);
        setOnClick(R.id.iv_right);
        setOnClick(R.id.iv_del);
        // Only the keyboard's search action runs a search. Other actions return false, so the
        // field's default handling still applies.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
                search(etSearch.getText().toString().trim());
                return true;
            }
        });
        // A line chosen from the recognition dialog is put in the box, so the box shows what was
        // searched.
        searchDialog = new SearchDialog(this, new SearchDialog.SearchListener() {
            @Override
            public void onClick(String word) {
                etSearch.setText(word);
                search(word);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilt on each resume so the tags match the history table when the user comes back from
        // other screens.
        showHistory();
    }

    private void showHistory() {
        // The same list backs both the adapter and the click listener, so a tag's position indexes
        // straight into it.
        final List<HistorySql> history = DBHelp.getHistorySQL();
        flowLayout.setAdapter(new TagAdapter<HistorySql>(history) {
            @Override
            public View getView(FlowLayout parent, int position, HistorySql s) {
                View layout = getLayoutInflater().inflate(R.layout.table_layout, parent, false);
                ((TextView) layout.findViewById(R.id.tv_name)).setText(s.title);
                return layout;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                HistorySql h = history.get(position);
                // The tapped tag view is passed on to the next screen's starter. pid and author
                // are only passed on for entries whose type is not "1".
                starNewActivity(h.getTitle(), view.findViewById(R.id.tv_name), h.getmType(), h.pid, h.author);
                return true;
            }
        });
        // The whole history block is hidden when the table is empty.
        findViewById(R.id.ll_history).setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void search(final String keyword) {
        // Blank input is rejected here before any request. Both typed paths trim first, so spaces
        // alone count as blank.
        if (TextUtils.isEmpty(keyword)) {
            showTT("请输入要查询的内容");
            return;
        }
        hintEdxtInput();
        // The loading dialog is closed by dismiss on both listener paths, success and error.
        showDialog();
        SearchMethod.search(this, keyword, new SearchMethod.RequestResultListener<SearchBen>() {
            @Override
            public void succeed(SearchBen data, String str) {
                dismiss();
                // A missing level of the reply, data or ret_array, counts as no result, the same
                // as an empty list.
                List<SearchBen.DataBean.RetArrayBean> results = data == null || data.getData() == null
                        ? null : data.getData().getRet_array();
                if (results == null || results.isEmpty()) {
                    showTT("没有找到“" + keyword + "”");
                    // Even with no hits the adapter gets an empty list with the keyword, never
                    // null.
                    results = new ArrayList<>();
                }
                adapter.setData(results, keyword);
            }

            @Override
            public void error(int code) {
                dismiss();
                showTT("网络异常，请稍后再试");
            }
        });
    }

    //跳转详情: "1" a character or word, "2" a poem, "3" the poem of a line
    public void starNewActivity(String curWord, View view, String mType, String pid, String author) {
        hintEdxtInput();
        // Any type other than "1", including null, goes to PoemActivity, which also receives
        // mType.
        if ("1".equals(mType)) {
            DetailsCharacterActivity.starThis(this, curWord, view);
        } else {
            PoemActivity.starThis(this, curWord, view, pid, author, mType);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                search(etSearch.getText().toString().trim());
                break;
            case R.id.iv_right:
                // Lets any app that can return an image answer. The picked item comes back to
                // onActivityResult under PICK_IMAGE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
                break;
            case R.id.iv_del:
                AnyLayer.with(this)
                        .contentView(R.layout.dialog_del_layout)
                        .backgroundColorInt(ContextCompat.getColor(this, R.color.b_90))
                        .onClick(R.id.tv_cancel, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer anyLayer, View v) {
                                anyLayer.dismiss();
                            }
                        })
                        .onClick(R.id.tv_enter, new LayerManager.OnLayerClickListener() {
                            @Override
                            public void onClick(AnyLayer anyLayer, View v) {
                                // Clears the table, then rebuilds the tags from it, which also
                                // hides the history block.
                                DBHelp.delAllHistorySQL();
                                showHistory();
                                anyLayer.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and replies without a content Uri are ignored
        // silently.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        byte[] image;
        // The whole image is read into memory on the UI thread before upload. If it cannot be
        // opened or read, a toast is shown and nothing is sent.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            image = SearchMethod.readAll(in);
        } catch (Exception e) {
            showTT("无法读取图片");
            return;
        }
        showDialog();
        SearchMethod.recognize(this, image, new SearchMethod.RequestResultListener<SearchResultMolde>() {
            @Override
            public void succeed(SearchResultMolde result, String str) {
                dismiss();
                // The dialog opens only when at least one line was recognised; otherwise a toast
                // says nothing was found.
                if (result == null || result.getWords_result() == null || result.getWords_result().isEmpty()) {
                    showTT("没有识别到文字");
                    return;
                }
                searchDialog.show(result.getWords_result());
            }

            @Override
            public void error(int code) {
                dismiss();
                showTT("识别失败，请稍后再试");
            }
        });
    }
}
