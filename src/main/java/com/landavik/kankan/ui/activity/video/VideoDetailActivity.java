/*
 * Plays one video and lists recommended items under it. newIntent opens the screen only for a
 * logged-in user and otherwise starts login. initView reads the HomeInfoBean from the intent and
 * fills a list header with its title, date and award. initData hides the player and requests both
 * the recommendations and the detail. When the detail arrives it is stored in mResNewsDetailBean,
 * and initPlayer loads the thumbnail, sets the video link and starts playback 500 ms later. The
 * share handlers need that detail and request it again if it is missing. Pausing or destroying the
 * screen releases all players.
 */
package com.landavik.kankan.ui.activity.video;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jaeger.library.StatusBarUtil;
import com.landavik.kankan.MyApplication;
import com.landavik.kankan.R;
import com.landavik.kankan.net.api.video.ApiVideoDetail;
import com.landavik.kankan.net.api.video.ApiVideoRecommend;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.net.bean.news.ResNewsDetailBean;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.activity.other.LoginActivity;
import com.landavik.kankan.ui.activity.user.QuestionsActivity;
import com.landavik.kankan.ui.adapter.RecommendListAdapter;
import com.landavik.kankan.ui.view.MyVideoPlayer;
import com.landavik.kankan.utils.FormatUtils;
import com.landavik.kankan.utils.ImageUtils;
import com.landavik.kankan.utils.ShareUtils;
import com.landavik.kankan.utils.SharedPreferencesUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class VideoDetailActivity extends BaseActivity {

    /**
     * Key under which the bean travels as a Serializable extra.
     */
    public static String VIDEO_BEAN = "videoBean";
    @BindView(R.id.videoplayer)
    MyVideoPlayer mVideoplayer;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private RecommendListAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private HomeInfoBean mVideoBean;
    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvHasSendMoney;
    private ResNewsDetailBean mResNewsDetailBean;
    private TextView mViewRecommendTitle;
    /**
     * A single handler, so that onDestroy can drop a play that is still pending.
     */
    private final Handler mPlayHandler = new Handler();


    public static void newIntent(Context context, HomeInfoBean bean) {
        // Login is checked at launch time; the bean is not passed on to the login screen.
        if (MyApplication.sInstance.getUserBean() != null) {
            Intent intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra(VIDEO_BEAN, bean);
            context.startActivity(intent);

        } else {
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }



    @Override
    public int getContentLayout() {
        return R.layout.activity_video_item_deatil;
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.BLACK);
        // Null when the extra is absent; the header then keeps its layout text.
        mVideoBean = (HomeInfoBean) getIntent().getSerializableExtra(VIDEO_BEAN);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new RecommendListAdapter();
        //获取头布局
        mRecyclerView.setAdapter(mAdapter);
        // The header is inflated without a parent and attached as the adapter's header before its
        // child views are read.
        View headerView = getLayoutInflater().inflate(R.layout.list_item_recommend_header, null);
        mAdapter.setHeaderView(headerView);
        mTvTitle = (TextView) headerView.findViewById(R.id.tv_title);
        mTvTime = (TextView) headerView.findViewById(R.id.tv_time);
        mTvHasSendMoney = (TextView) headerView.findViewById(R.id.tv_has_send_money);

        mViewRecommendTitle = (TextView) headerView.findViewById(R.id.view_recommend_title);
        // Stays hidden until loadRecommend receives at least one item.
        mViewRecommendTitle.setVisibility(View.GONE);

        if (mVideoBean != null) {
            mTvTitle.setText(mVideoBean.contentTitle);
            mTvTime.setText(FormatUtils.defaultFormatDateToString(mVideoBean.createTime));
            // %d needs getAwardTotal to return an integer type; an award of 5 shows as "5元".
            mTvHasSendMoney.setText(String.format("%d元",mVideoBean.getAwardTotal()));
        }


    }

    @Override
    protected void initData() {
        super.initData();
        // INVISIBLE keeps the player's layout space until initPlayer makes it visible.
        mVideoplayer.setVisibility(View.INVISIBLE);
        // Both requests run independently, and their responses may arrive in either order.
        loadRecommend();
        getNewsDetail();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A start of playback that initPlayer posted and that has not run yet is dropped.
        mPlayHandler.removeCallbacksAndMessages(null);
        // Releases any player left over after the pending start has been cancelled.
        JZVideoPlayer.releaseAllVideos();
    }

    private void initPlayer() {
        mVideoplayer.backButton.setVisibility(View.VISIBLE);
        mVideoplayer.mRetryLayout.setVisibility(View.INVISIBLE);
        mVideoplayer.thumbImageView.setBackgroundColor(Color.GRAY);
        mVideoplayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Relies on mResNewsDetailBean being set; initPlayer is only called from getNewsDetail's
        // onNext.
        ImageUtils.loadImage(this, mResNewsDetailBean.content.getThumb(), mVideoplayer.thumbImageView);
        mVideoplayer.setUp(mResNewsDetailBean.content.videoLink
                , JZVideoPlayer.SCREEN_WINDOW_LIST, "");
        mVideoplayer.backButton.setVisibility(View.VISIBLE);
        mVideoplayer.setVisibility(View.VISIBLE);

        // The start of playback is delayed by 500 ms; onDestroy removes it if the screen closes
        // first.
        mPlayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoplayer.play();
            }
        }, 500);

    }


    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the screen pauses, not only when it is destroyed.
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.iv_back)
    public void onClickBottomBack() {
        finish();
    }

    @OnClick(R.id.tv_guide)
    public void onClicGuide() {
        startActivity(new Intent(this, QuestionsActivity.class));
    }


    @OnClick(R.id.ll_wx_share)
    public void wxShare() {
        // Without the detail, the first tap only requests it, and the user must tap again to
        // share.
        if (mResNewsDetailBean == null) {
            getNewsDetail();
            return;
        }
        // The title serves as both share title and text; pyUrl goes to WeChat friends, and the "0"
        // passed to shareClick marks this channel.
        ShareUtils.share(mVideoBean.contentTitle, mVideoBean.contentTitle,
                mResNewsDetailBean.pyUrl, mResNewsDetailBean.content.getThumb(), Wechat.NAME, this);
        ShareUtils.shareClick(this, mResNewsDetailBean.cid + "", "0");
    }

    @OnClick(R.id.ll_wx_friend_share)
    public void wxFriendShare() {
        if (mResNewsDetailBean == null) {
            getNewsDetail();
            return;
        }
        // Moments uses pyqUrl, and shareClick gets "1" instead of "0".
        ShareUtils.share(mVideoBean.contentTitle, mVideoBean.contentTitle,
                mResNewsDetailBean.pyqUrl, mResNewsDetailBean.content.getThumb(), WechatMoments.NAME, this);
        ShareUtils.shareClick(this, mResNewsDetailBean.cid + "", "1");
    }


    private void loadRecommend() {
        // Without the source bean there is no cid to query, so the list holds only the header.
        if (mVideoBean == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", mVideoBean.contentId);
        ApiVideoRecommend apiVideoRecommend = new ApiVideoRecommend(new HttpOnNextListener<List<HomeInfoBean>>() {
            @Override
            public void onNext(List<HomeInfoBean> homeInfoBeans) {

                // The list is handed to the adapter as received, but the recommend title is shown
                // only when it has at least one item.
                mAdapter.addData(homeInfoBeans);

                if (homeInfoBeans != null && homeInfoBeans.size() > 0) {
                    mViewRecommendTitle.setVisibility(View.VISIBLE);
                }


            }
        }, params, this);
        HttpManager.getInstance().doHttpDeal(apiVideoRecommend);
    }

    public void getNewsDetail() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cid", mVideoBean.contentId);

        ApiVideoDetail apiVideoDetail = new ApiVideoDetail(
                new HttpOnNextListener<ResNewsDetailBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors only go to the default handling, so the player stays hidden.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResNewsDetailBean resNewsDetailBean) {
                        mResNewsDetailBean = resNewsDetailBean;
                        // Every successful response runs initPlayer. A retry from a share tap can
                        // therefore set up the player again and schedule another play.
                        initPlayer();
                    }
                }, paramsMap, this);

        HttpManager.getInstance().doHttpDeal(apiVideoDetail);

    }

    
    /**
     * Shows a centered dialog that a touch outside cannot dismiss; its link opens a market page
     * and then closes the dialog.
     */
    private void showTips() {
        //弹出分享弹框
        final Dialog mDialog = new Dialog(this, R.style.dialog_share);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        View tipsView = View.inflate(this, R.layout.dialog_share_tips, null);
        TextView tv_sogou = (TextView) tipsView.findViewById(R.id.tv_sogou);
        mDialog.setCanceledOnTouchOutside(false);

        tv_sogou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=sogou.mobile.explorer"));
                if (intent.resolveActivity(getPackageManager()) != null){  //可以接收
                    startActivity(intent);
                }else{  //没有应用市场
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sogou.mobile.explorer"));
                    startActivity(intent2);
                }

                mDialog.dismiss();


            }
        });

        mDialog.setContentView(tipsView);
        mDialog.show();
        // The first-open flag is cleared as soon as the dialog shows, whether or not the link is
        // tapped.
        SharedPreferencesUtils.getInstance(this).saveIsFirstOpen(false);

    }

}
