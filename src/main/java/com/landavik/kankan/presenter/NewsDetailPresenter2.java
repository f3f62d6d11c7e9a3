/*
 * Loads one article's details for NewsDetailActivity. The article id is read from the launching
 * intent at construction. getNewsDetail then sends it as the cid parameter, routing success to
 * updateUI and failure to showError.
 */
package com.landavik.kankan.presenter;

import com.landavik.kankan.net.api.news.ApiNewsDetail;
import com.landavik.kankan.net.bean.news.ResNewsDetailBean;
import com.landavik.kankan.ui.activity.news.NewsDetailActivity;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class NewsDetailPresenter2 {
    NewsDetailActivity mActivity;

    public NewsDetailPresenter2(NewsDetailActivity newsDetailActivity) {
        mActivity = newsDetailActivity;
        // If the intent lacks the extra, the id is null and is still sent as cid.
        mArticleId = mActivity.getIntent().getStringExtra(ARTICLE_ID);
    }

    //文章详情接口所需：文章的id
    private final static String ARTICLE_ID = "articleId";
    private String mArticleId;

    public void getNewsDetail() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cid", mArticleId);
        ApiNewsDetail mApiNewsDetail = new ApiNewsDetail(
                new HttpOnNextListener<ResNewsDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // The base handler runs first, then the activity switches to its error
                        // state.
                        super.onError(e);
                        mActivity.showError();
                    }

                    @Override
                    public void onNext(ResNewsDetailBean resNewsDetailBean) {
                        mActivity.updateUI(resNewsDetailBean);
                    }
                }, paramsMap, mActivity);
        HttpManager.getInstance().doHttpDeal(mApiNewsDetail);
    }
}
