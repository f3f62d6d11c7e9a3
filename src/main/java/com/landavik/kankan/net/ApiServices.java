package com.landavik.kankan.net;

import com.landavik.kankan.model.ShareAppParentBean;
import com.landavik.kankan.model.bean.ChestBoxTime;
import com.landavik.kankan.model.bean.FeedBackBean;
import com.landavik.kankan.model.bean.ResUserBean;
import com.landavik.kankan.model.bean.ShareClickResult;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.model.bean.WithDrawListBean;
import com.landavik.kankan.net.api.share.ShareControlBean;
import com.landavik.kankan.net.bean.CustomerBean;
import com.landavik.kankan.net.bean.ResEmpty;
import com.landavik.kankan.net.bean.ResSharePreView;
import com.landavik.kankan.net.bean.VersionBean;
import com.landavik.kankan.net.bean.apprentice.ApprenticeBean;
import com.landavik.kankan.net.bean.income.IncomeBean;
import com.landavik.kankan.net.bean.income.OutcomeBean;
import com.landavik.kankan.net.bean.income.ResIncomeCount;
import com.landavik.kankan.net.bean.money.RegisterBonusBean;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.net.bean.news.ResAward;
import com.landavik.kankan.net.bean.news.ResNewsDetailBean;
import com.landavik.kankan.net.bean.news.ResSign;
import com.landavik.kankan.net.bean.user.ResInviteBean;
import com.landavik.kankan.net.bean.user.ResUserInfo;
import com.landavik.kankan.ui.adapter.bean.TxNum;
import com.bratevik.library.api.BasePageEntity;
import com.bratevik.library.api.BaseResultEntity;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit service. Every call returns an RxJava Observable that sends its request only when
 * subscribed, and again for each new subscription. Paths begin with a slash, so they resolve from
 * the host root and replace any path in the base URL. The POST methods here take only a query map
 * or no arguments, so their data travels in the query string and the body stays empty.
 * checkVersion fixes type=android inside its path, so that query is always sent. Each response is
 * wrapped in BaseResultEntity.
 */
public interface ApiServices {
  /********* 收益 item class 类型：IncomeBean *********/
  // 今日收益
  @GET("/api/invited/detail")
  Observable<BaseResultEntity<List<IncomeBean>>> incomeRealTime();

  // 收徒收益
  @GET("/api/invited/newslist")
  Observable<BaseResultEntity<List<IncomeBean>>> newsIncome();

  // 其他收益
  @GET("/api/invited/tearn")
  Observable<BaseResultEntity<List<IncomeBean>>> otherIncome();

  // 全部收益
  @GET("/api/earnings/index")
  Observable<BaseResultEntity<List<IncomeBean>>> allInComeList();

  /************** 首页 item class 类型：HomeInfoBean *******************/
  // 首页列表分栏目接口
  @GET("/api/article/column")
  Observable<BaseResultEntity<List<HomeTabBean>>> getNewsColumn();

  // 分享应用信息
  @GET("/api/wx/appInfo")
  Observable<BaseResultEntity<ShareAppParentBean>> getAppInfo(@Query("type") String type);

  /********* 首页资讯 class type : HomeInfoBean *********/
  @GET("/api/article/list")
  Observable<BaseResultEntity<BasePageEntity<HomeInfoBean>>>
  getNewsList(@QueryMap HashMap<String, Object> params);

  /**
   * Retrofit rejects a null key or value in a query map by throwing when the request is built, so
   * callers must leave out absent parameters rather than put null.
   */
  @GET("/api/article/detail")
  Observable<BaseResultEntity<ResNewsDetailBean>>
  getNewsDetail(@QueryMap HashMap<String, Object> params);

  /**
   * Recommendations come back as a plain list with no paging wrapper, unlike getNewsList.
   */
  @GET("/api/article/tjList")
  Observable<BaseResultEntity<List<HomeInfoBean>>> getNewsRecommend(@QueryMap HashMap<String, Object> params);

  // 视频
  @GET("/api/video/column")
  Observable<BaseResultEntity<List<HomeTabBean>>> getVideoColumn();

  /**
   * Paged result, the video counterpart of getNewsList. Any paging values must travel in params,
   * since there are no other arguments.
   */
  @GET("/api/video/list")
  Observable<BaseResultEntity<BasePageEntity<HomeInfoBean>>> getVideoList(@QueryMap HashMap<String, Object> params);

  /**
   * Reuses ResNewsDetailBean, so article and video detail responses are parsed into one shape.
   */
  @GET("/api/video/detail")
  Observable<BaseResultEntity<ResNewsDetailBean>> getVideoDetail(@QueryMap HashMap<String, Object> params);

  /**
   * Plain list like getNewsRecommend, not the paged wrapper of getVideoList.
   */
  @GET("/api/video/tjList")
  Observable<BaseResultEntity<List<HomeInfoBean>>> getVideoRecommend
      (@QueryMap HashMap<String, Object> params);

  /** 首页相关*/

  // 账户详情
  @POST("/api/home/index")
  Observable<BaseResultEntity<ResUserBean>> getUserInfoMore();

  // 收益统计
  @GET("/api/home/incomeCount")
  Observable<BaseResultEntity<ResIncomeCount>> incomeCount();

  // 签到
  @POST("/api/userSign/bonus")
  Observable<BaseResultEntity<ResSign>> sign();

  // 签到宝箱时间
  @POST("/api/userSign/chestTime")
  Observable<BaseResultEntity<ChestBoxTime>> chestTime();

  // 开宝箱
  @POST("/api/userSign/chest")
  Observable<BaseResultEntity<ResAward>> chest();

  // 推荐列表
  @GET("/api/article/tjLists")
  Observable<BaseResultEntity<List<HomeInfoBean>>> shareTJList();
  /** 收徒相关 */

  // 收益记录
  @GET("/api/invited/list")
  Observable<BaseResultEntity<BasePageEntity<OutcomeBean>>> incomeRecord();

  /** 我的相关 */
  // 登录
  @POST("/api/user/ulogin")
  Observable<BaseResultEntity<ResUserInfo>> login(@QueryMap HashMap<String, Object> params);

  // 获取验证码
  @POST("/api/user/fetchVerifyCode")
  Observable<BaseResultEntity<ResEmpty>> smsCode(@QueryMap HashMap<String, Object> params);

  // 登录后邀请码
  @POST("/api/invited/invitedCode")
  Observable<BaseResultEntity<ResEmpty>> invitedCode(@QueryMap HashMap<String, Object> params);

  // 邀请码链接
  @GET("/api/article/yaoqing")
  Observable<BaseResultEntity<ResInviteBean>> getInviteUrl();

  // 提现详情
  @POST("/api/user/getUserInfo")
  Observable<BaseResultEntity<UserBean>> getUserInfo();

  // 客服
  @POST("/api/param/customerService")
  Observable<BaseResultEntity<CustomerBean>> getCustomerService();

  // 我的提现状况
  @POST("/api/draw/list")
  Observable<BaseResultEntity<WithDrawListBean>> getDrawList(@QueryMap HashMap<String, Object> params);

  // 用户提现
  @POST("/api/draw/save")
  Observable<BaseResultEntity<ResEmpty>> requestWithdrawalsMoney(@QueryMap HashMap<String, Object> params);

  // 提交反馈
  @POST("/api/param/addFeedback")
  Observable<BaseResultEntity<ResEmpty>> addFeedBack(@QueryMap HashMap<String, Object> params);

  // 获取反馈列表
  @POST("/api/param/listFeedback")
  Observable<BaseResultEntity<FeedBackBean>> getListFeedBack(@QueryMap HashMap<String, Object> params);

  // 获取反馈详情
  @POST("/api/param/feedback")
  Observable<BaseResultEntity<FeedBackBean.ResultsBean>> getFeedBackDetail(@QueryMap HashMap<String, Object> params);

  // 修改用户信息
  @GET("/user/setuserinfo")
  Observable<BaseResultEntity<ResEmpty>> alterUserInfo(@QueryMap HashMap<String, Object> params);

  // 绑定手机号
  @POST("/api/user/bindingPhone")
  Observable<BaseResultEntity<String>> bindPhoneNumber(@QueryMap HashMap<String, Object> params);

  // 分享控制参数
  @POST("/api/param/index")
  Observable<BaseResultEntity<ShareControlBean>> shareControl(@QueryMap HashMap<String, Object> params);

  //检测版本
  @GET("/api/param/versionCode?type=android")
  Observable<BaseResultEntity<VersionBean>> checkVersion();

  //获取可提现的金额配置
  @POST("/api/draw/withdrawMoney")
  Observable<BaseResultEntity<List<TxNum>>> getWithdrawMoney();

  //邀请收徒的列表
  @POST("/api/invited/dlist")
  Observable<BaseResultEntity<List<ApprenticeBean>>> apprenticeList();

  /** 新版分享相关*/
  @GET("/api/article/share/preview")
  Observable<BaseResultEntity<ResSharePreView>> sharePreview(@QueryMap HashMap<String, Object> params);

  // 分享成功后获取金币
  @GET("/api/article/share/finish")
  Observable<BaseResultEntity<ResEmpty>> shareFinish(@QueryMap HashMap<String, Object> params);

  // 分享素材点击
  @GET("/api/userSign/share/receive")
  Observable<BaseResultEntity<ShareClickResult>> shareClick(@Query("cid") String eventId, @Query("stp") String shareType);

  // 搜索关键词
  @GET("/api/param/searchKey")
  Observable<BaseResultEntity<List<String>>> getSearchKeyList();

  // 注册奖励
  @POST("/api/param/registerBonus")
  Observable<BaseResultEntity<RegisterBonusBean>> registerBonus();

  // 领取注册奖励
  @POST("/api/param/registerBonusUser")
  Observable<BaseResultEntity<ResEmpty>> registerBonusUser();

  // 发布评论
  @POST("/api/comment/publish")
  Observable<BaseResultEntity<ResEmpty>> requestReleaseComment(@QueryMap HashMap<String, Object> params);

  // 绑定邀请码
  @POST("/api/user/bindingInviteCode")
  Observable<BaseResultEntity<String>> bindInviteCode(@QueryMap HashMap<String, Object> params);

}
