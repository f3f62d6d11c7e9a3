/*
 * Binds the recommendation list in initView and fills it from one ApiShareTJList request in
 * initData; the base class runs these in that order, so the adapter exists before the answer can
 * arrive. Button clicks pick the share target. The invite buttons pass a WeChat platform name to
 * invite, the poster buttons ask ShareUtils for a poster with a flag for Moments, and the last two
 * open other screens.
 */
package com.landavik.kankan.ui.fragment.apprentice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.landavik.kankan.R;
import com.landavik.kankan.net.api.share.ApiShareTJList;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.activity.user.ApprenticeListActivity;
import com.landavik.kankan.ui.activity.user.SharePicApprenticeActivity;
import com.landavik.kankan.ui.adapter.ShareRecommendListAdapter;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.landavik.kankan.utils.ShareUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

/**
 * 收徒: invites friends by link or QR poster, opens the poster screen and the apprentice list, and
 * lists the articles recommended for sharing.
 */
public class ApprenticeFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in BaseFragment.onCreateView before initView uses it.
     */
    @BindView(R.id.rv_share)
    RecyclerView mRvShare;

    private ShareRecommendListAdapter mAdapter;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_apprentice);
    }

    @Override
    protected void initView() {
        super.initView();
        mRvShare.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ShareRecommendListAdapter();
        mRvShare.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The host activity is handed to the request along with the listener; onNext replaces the
        // whole list with the answer.
        HttpManager.getInstance().doHttpDeal(new ApiShareTJList(new HttpOnNextListener<List<HomeInfoBean>>() {
            @Override
            public void onNext(List<HomeInfoBean> list) {
                mAdapter.setNewData(list);
            }
        }, getBaseActivity()));
    }

    @OnClick({R.id.tv_invite_wx, R.id.tv_invite_moments, R.id.tv_poster_wx, R.id.tv_poster_moments,
            R.id.tv_poster, R.id.tv_apprentice_list})
    public void onClick(View view) {
        // One handler serves all six ids in the annotation; an id added there needs a case here.
        switch (view.getId()) {
            case R.id.tv_invite_wx:
                invite(Wechat.NAME);
                break;
            case R.id.tv_invite_moments:
                invite(WechatMoments.NAME);
                break;
            case R.id.tv_poster_wx:
                // false asks for a chat poster and true, below, for a Moments one.
                ShareUtils.requestWechatShareBimap(getContext(), false);
                break;
            case R.id.tv_poster_moments:
                ShareUtils.requestWechatShareBimap(getContext(), true);
                break;
            case R.id.tv_poster:
                // Opens the poster screen through its own static starter, unlike the list screen
                // below.
                SharePicApprenticeActivity.newInstance(getActivity());
                break;
            case R.id.tv_apprentice_list:
                startActivity(new Intent(getActivity(), ApprenticeListActivity.class));
                break;
        }
    }

    /**
     * Shares the invite link through the system share when the server asks for it, else through
     * the WeChat share channel.
     */
    private void invite(String platformName) {
        // The flag is read on every tap, so a change to it affects the next invite.
        if (MainActivity.SHARE_BY_SYSTEM) {
            ShareUtils.inviteByOrigin(getContext(), platformName);
        } else {
            ShareUtils.invite(getContext(), platformName);
        }
    }
}
