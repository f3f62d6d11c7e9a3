/*
 * Shows one article as a WebView page heading a recommendation list, with WeChat sharing. Opening
 * the screen starts two independent requests, keyed by the id given to newIntent: the detail
 * through NewsDetailPresenter2 and the recommendations through ApiNewsRecommend. updateUI stores
 * the detail that share needs and loads its contentUrl; showError switches the state view to its
 * error view.
 */
package com.landavik.kankan.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.landavik.kankan.R;
import com.landavik.kankan.net.api.news.ApiNewsRecommend;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.net.bean.news.ResNewsDetailBean;
import com.landavik.kankan.presenter.NewsDetailPresenter2;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.activity.user.QuestionsActivity;
import com.landavik.kankan.ui.adapter.RecommendListAdapter;
import com.landavik.kankan.ui.view.loading.SimpleMultiStateView;
import com.landavik.kankan.utils.ShareUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

/**
 * One article: its page in a WebView heading the list of recommendations, and WeChat sharing.
 * Views are bound by the checked-in NewsDetailActivity_ViewBinding.
 */
public class NewsDetailActivity extends BaseActivity {
    /**
     * Extra key for the id passed to newIntent; loadRecommend sends it as cid.
     */
    private static final String ARTICLE_ID = "articleId";

    RecyclerView mRvHome;
    SimpleMultiStateView mSimpleMultiStateView;

    private NewsDetailPresenter2 mPresenter;
    private RecommendListAdapter mAdapter;
    private WebView mWebView;
    private View mRecommendTitle;
    private ResNewsDetailBean mResNewsDetailBean;

    public static void newIntent(Context context, String contentId) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra(ARTICLE_ID, contentId);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The WebView and the recommend title live in the list header, so they scroll with the
        // list above the recommendations.
        mRvHome.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecommendListAdapter();
        mRvHome.setAdapter(mAdapter);
        View headerView = getLayoutInflater().inflate(R.layout.layout_news_detail_header, null);
        mWebView = headerView.findViewById(R.id.wv_content);
        // A WebViewClient keeps link clicks inside this WebView instead of handing them to another
        // app.
        mWebView.setWebViewClient(new WebViewClient());
        mRecommendTitle = headerView.findViewById(R.id.view_recommend_title);
        // Hidden until at least one recommendation arrives.
        mRecommendTitle.setVisibility(View.GONE);
        mAdapter.setHeaderView(headerView);
    }

    @Override
    protected void initData() {
        // The loading view stays until updateUI or showError changes it; the recommendations do
        // not affect it.
        mSimpleMultiStateView.showLoadingView();
        mPresenter = new NewsDetailPresenter2(this);
        mPresenter.getNewsDetail();
        loadRecommend();
    }

    public void updateUI(ResNewsDetailBean resNewsDetailBean) {
        // Stored before the page loads, so sharing works from this point on.
        mResNewsDetailBean = resNewsDetailBean;
        mSimpleMultiStateView.showContent();
        mWebView.loadUrl(resNewsDetailBean.contentUrl);
    }

    public void showError() {
        mSimpleMultiStateView.showErrorView();
    }

    private void loadRecommend() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", getIntent().getStringExtra(ARTICLE_ID));
        HttpManager.getInstance().doHttpDeal(new ApiNewsRecommend(new HttpOnNextListener<List<HomeInfoBean>>() {
            @Override
            public void onNext(List<HomeInfoBean> homeInfoBeans) {
                // Added after the header in arrival order. The title shows only for a non-empty
                // list, so an empty answer leaves the section without a heading.
                mAdapter.addData(homeInfoBeans);
                if (homeInfoBeans != null && homeInfoBeans.size() > 0) {
                    mRecommendTitle.setVisibility(View.VISIBLE);
                }
            }
        }, params, this));
    }

    public void onClickBack() {
        finish();
    }

    public void onClicGuide() {
        startActivity(new Intent(this, QuestionsActivity.class));
    }

    public void wxShare() {
        share(Wechat.NAME, "0");
    }

    public void wxFriendShare() {
        share(WechatMoments.NAME, "1");
    }

    /**
     * Before the article has arrived a tap only fetches it again.
     */
    private void share(String platformName, String stp) {
        if (mResNewsDetailBean == null) {
            mPresenter.getNewsDetail();
            return;
        }
        HomeInfoBean content = mResNewsDetailBean.content;
        // Example: wxFriendShare passes "1" and shares pyqUrl to WechatMoments, while wxShare
        // passes "0" and shares pyUrl.
        String link = "1".equals(stp) ? mResNewsDetailBean.pyqUrl : mResNewsDetailBean.pyUrl;
        // The article title is sent as both title and text, with the thumb as image.
        ShareUtils.share(content.contentTitle, content.contentTitle, link, content.getThumb(), platformName, this);
        // Reports the share with the article's cid as text and the same stp.
        ShareUtils.shareClick(this, mResNewsDetailBean.cid + "", stp);
    }
}
