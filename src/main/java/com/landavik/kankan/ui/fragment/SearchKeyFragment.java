/*
 * Reads the stored key set once in initView, copies it into mHistory, and draws each key as a
 * padded TextView tag. Clearing removes the stored set and empties the same list before telling
 * the tag adapter to redraw.
 */
package com.landavik.kankan.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Shows the saved search keys as tags; "clear all" forgets them. Views are bound by the checked-in
 * SearchKeyFragment_ViewBinding.
 */
public class SearchKeyFragment extends BaseFragment {
    private static final String KEY_HISTORY = "search_history";

    TagFlowLayout mFlFlowlayout;
    ImageView mIvClearHistory;
    RecyclerView mRvSearchList;

    private List<String> mHistory;
    private TagAdapter<String> mTagAdapter;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_search_key);
    }

    @Override
    protected void initView() {
        super.initView();
        // Copied because the set returned by SharedPreferences must not be modified. Tag order
        // follows the set's iteration, not the order in which keys were saved, and one string
        // names both the preferences file and the key.
        mHistory = new ArrayList<>(getSp().getStringSet(KEY_HISTORY, new HashSet<String>()));
        mTagAdapter = new TagAdapter<String>(mHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String key) {
                TextView tvKey = new TextView(getContext());
                tvKey.setPadding(20, 10, 20, 10);
                tvKey.setText(key);
                return tvKey;
            }
        };
        mFlFlowlayout.setAdapter(mTagAdapter);
    }

    private SharedPreferences getSp() {
        // Needs an attached fragment, since getContext is null otherwise.
        return getContext().getSharedPreferences(KEY_HISTORY, Context.MODE_PRIVATE);
    }

    public void onClickClearAll() {
        // apply writes in the background; the list is cleared right away, so the tags vanish
        // without waiting for the write.
        getSp().edit().remove(KEY_HISTORY).apply();
        mHistory.clear();
        mTagAdapter.notifyDataChanged();
    }
}
