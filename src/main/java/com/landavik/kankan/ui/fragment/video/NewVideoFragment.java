/*
 * Shows video categories as pages in a ViewPager with a MagicIndicator tab strip and a tab menu
 * inside a vertical drawer, plus a chest button that unlocks on a countdown. initView creates the
 * presenter, pager, indicator and menu listeners, and initData then fills the tabs from cached
 * prefs or a presenter network request. Menu edits go through the presenter and refresh both
 * adapters. When the fragment resumes or is shown again, initChestTime asks the server when the
 * chest reopens and either enables the button or starts countDown. The timer field is shared by
 * those paths and onDestroy, and each cancels any running timer before acting.
 */
package com.landavik.kankan.ui.fragment.video;

import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;
import com.landavik.kankan.interfaces.OpenBoxListener;
import com.landavik.kankan.model.bean.ChestBoxTime;
import com.landavik.kankan.net.api.user.task.ApiUserChestTime;
import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.presenter.NewVideoFragmentPresenter;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.adapter.NewAdapter;
import com.landavik.kankan.ui.adapter.VideoViewPagerAdapter;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.landavik.kankan.ui.view.TabMenuView;
import com.landavik.kankan.ui.view.VeticalDrawerLayout;
import com.landavik.kankan.ui.view.indicator.HomeTabIndicatorAdapter;
import com.landavik.kankan.utils.FormatUtils;
import com.landavik.kankan.utils.SharedPreferencesUtils;
import com.landavik.kankan.utils.TaskUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewVideoFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tmv_tab_menu)
    TabMenuView mTmvTabMenu;
    @BindView(R.id.vdl_layout)
    VeticalDrawerLayout mVdlLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager mVpViewpager;
    @BindView(R.id.navigation)
    LinearLayout mLlNavigation;
    @BindView(R.id.ll_navigation_default)
    LinearLayout mLlNavigationNoLogin;
    @BindView(R.id.tv_navigation_notify_title)
    TextView mTvNavigationText;
    /**
     * tv_timer and fl_open_box are driven only by the chest countdown logic.
     */
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindView(R.id.fl_open_box)
    FrameLayout fl_open_box;
    /**
     * Holds the full, selected and unselected tab lists. It is created in initView, so
     * onHiddenChanged, initData and the menu callbacks all depend on initView having run.
     */
    private NewVideoFragmentPresenter mPresenter;
    private VideoViewPagerAdapter mHomeViewPagerAdapter;
    private HomeTabIndicatorAdapter mHomeTabIndicatorAdapter;
    @Override
    protected void initView() {
        super.initView();
        // The hosting activity must be a BaseActivity, or this cast throws ClassCastException.
        mPresenter = new NewVideoFragmentPresenter((BaseActivity) getActivity());
        // Both adapters must exist before initData or the tab-menu callbacks call refresh on them.
        initViewPager();
        initIndicator();
        initTabMenu();
    }

    /**
     * The request is asynchronous, and a null result leaves the button and timer as they are. If
     * the reopen time lies ahead, the difference is counted down: a time 90000 ms in the future
     * gives countDown(90000), shown as 90 seconds through FormatUtils.
     */
    private void initChestTime() {
        ApiUserChestTime apiUserChestTime = new ApiUserChestTime(new HttpOnNextListener<ChestBoxTime>() {
            @Override
            public void onNext(ChestBoxTime chestBoxTime) {
                if(chestBoxTime != null){
                    // time is the moment (in ms) at which the chest can be opened again
                    long time = chestBoxTime.getTime();
                    long curTime = System.currentTimeMillis();
                    // Equal times count as ready.
                    if(curTime>=time){
                        // A running timer must be cancelled here, or its next onTick would disable
                        // the button again.
                        if(timer!=null)
                        {
                            timer.cancel();
                            timer = null;
                        }
                        //可以开宝箱
                        fl_open_box.setEnabled(true);
                        tv_timer.setVisibility(View.GONE);
                    }else{
                        countDown(time-curTime);
                    }
                }
            }
        }, getBaseActivity());
        HttpManager.getInstance().doHttpDeal(apiUserChestTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queried on every resume, so time spent away from the screen is reflected.
        initChestTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again via hide/show gets no onResume, so the chest state is refreshed
        // here too. The tabs are re-requested if an earlier load left none.
        if(!hidden){
            initChestTime();
            if (mPresenter.getAllTabs() == null || mPresenter.getAllTabs().size() == 0) {
                mPresenter.requestNetFromTabData();
            }
        }
    }

    private void initTabMenu() {
        mTmvTabMenu.setOnEditListener(new NewAdapter.onEditListener() {
            @Override
            public void onEdit(boolean isEdit) {
                // Touch on the drawer is turned off while the menu is in edit mode and back on
                // when editing ends.
                if (isEdit) {
                    mVdlLayout.setCanTouch(false);
                } else {
                    mVdlLayout.setCanTouch(true);
                }
            }
        });
        mTmvTabMenu.setVeticalDrawerLayout(mVdlLayout);
        mTmvTabMenu.setOnTabMenuChangeListener(new TabMenuView.OnTabMenuViewChangeListener() {
            @Override
            public void onClickClose(List<HomeTabBean> allTabBean, boolean isUpdate) {
                // When nothing changed, it returns before caching; onClickMyChannel below writes
                // the cache in both cases.
                if (!isUpdate) return;
                mPresenter.updateAllTabs(allTabBean);
                mHomeViewPagerAdapter.refresh(mPresenter.getSelectedTabs());
                mHomeTabIndicatorAdapter.refreshData(mPresenter.getTabTitles());
                // The page resets to the first tab because the old index may not exist in the new
                // selected list.
                mVpViewpager.setCurrentItem(0);
                //缓存数据
                SharedPreferencesUtils.getInstance(getActivity()).setVideoTabMenu(allTabBean);
            }

            @Override
            public void onClickMyChannel(HomeTabBean tabBean, List<HomeTabBean> allTabBean, boolean isUpdate) {
                if (isUpdate) {
                    mPresenter.updateAllTabs(allTabBean);
                    mHomeViewPagerAdapter.refresh(mPresenter.getSelectedTabs());
                    mHomeTabIndicatorAdapter.refreshData(mPresenter.getTabTitles());
                    // The pager jumps to the tapped channel's position in the refreshed selected
                    // list.
                    mVpViewpager.setCurrentItem(mPresenter.indexOfSelectedTabs(tabBean));
                } else {
                    mVpViewpager.setCurrentItem(mPresenter.indexOfSelectedTabs(tabBean));
                }
                //缓存数据
                SharedPreferencesUtils.getInstance(getActivity()).setVideoTabMenu(allTabBean);
            }
        });
    }

    private void initViewPager() {
        // The child fragment manager is used because the pages are fragments nested in this one.
        mHomeViewPagerAdapter = new VideoViewPagerAdapter(getChildFragmentManager());
        mVpViewpager.setAdapter(mHomeViewPagerAdapter);
    }

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_new_video);
    }

    private void initIndicator() {
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.8f);
        // The adapter starts without titles; updateTabs and the menu callbacks supply them later
        // through refreshData.
        mHomeTabIndicatorAdapter = new HomeTabIndicatorAdapter(null, getActivity(), mVpViewpager);
        commonNavigator.setAdapter(mHomeTabIndicatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll in step with the pager.
        ViewPagerHelper.bind(mMagicIndicator, mVpViewpager);
    }

    @OnClick(R.id.iv_add)
    public void onClickAdd() {
        // Fills the menu with the presenter's current selected and unselected lists before it is
        // shown.
        mTmvTabMenu.refreshList(mPresenter.getSelectedTabs(), mPresenter.getUnSelectedTabs());
    }


    @OnClick(R.id.fl_open_box)
    public void openBox(){
        // The chest is opened only after a successful login; a failed login does nothing.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                TaskUtils.chest(getBaseActivity(), new OpenBoxListener() {
                    @Override
                    public void onOpenBoxResult() {
                        // A fixed text is shown until initChestTime's reply sets the real
                        // countdown or hides the label.
                        tv_timer.setText("04:00:00");
                        initChestTime();
                    }
                });
            }

            @Override
            public void loginFaild() {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Cached tabs win over the network. Only a null cache triggers requestNetFromTabData, so
        // an empty cached list is applied as is.
        List<HomeTabBean> tabMenu = SharedPreferencesUtils.getInstance(getActivity()).getVideoTabMenu();
        if(tabMenu != null){
            mPresenter.updateAllTabs(tabMenu);
            updateTabs(mPresenter.getSelectedTabs(), mPresenter.getTabTitles(mPresenter.getSelectedTabs()));
        }else {
            mPresenter.requestNetFromTabData();
        }
    }

    public void updateTabs(List<HomeTabBean> selectedTabs, List<String> tabTitles) {
        mHomeViewPagerAdapter.refresh(selectedTabs);
        mHomeTabIndicatorAdapter.refreshData(tabTitles);
    }


    @OnClick(R.id.tv_search)
    public void onClickSearch() {
        showTips();
    }

    /**
     * Outside taps don't dismiss the dialog; the close image does.
     */
    private void showTips(){
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog_share);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        View tipsView = View.inflate(getContext(), R.layout.dialog_home_tips,null);
        ImageView img_dialogClose = tipsView.findViewById(R.id.img_dialogClose);
        mDialog.setCanceledOnTouchOutside(false);
        img_dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(tipsView);
        mDialog.show();
    }

    /**
     * The menu counts as open whenever the drawer does not report itself closed.
     */
    public boolean isMenuOpen() {
        return !mVdlLayout.isClose();
    }

    public void closeMenu() {
        mVdlLayout.open();
    }

    public void updateSearchKey(String key) {
        mTvSearch.setHint(key);
    }

    public void refresh() {
        // Asks the page currently shown to autoRefresh.
        mHomeViewPagerAdapter.getCurrentFragment().autoRefresh();
    }
    /**
     * Null when no countdown is running. initChestTime and countDown cancel it before replacing or
     * clearing it.
     */
    private CountDownTimer timer;
    private void countDown(long totalTime) {
        tv_timer.setVisibility(View.VISIBLE);
        if(timer!=null)
        {
            timer.cancel();
            timer = null;
        }
        // The timer ticks every 1000 ms; for totalTime 5000 the label shows about 5, 4, 3, 2, 1
        // seconds, then onFinish re-enables the button and hides the label.
        timer=new CountDownTimer(totalTime, 1000) {

            public void onTick(long millisUntilFinished) {
                // Disabling on every tick keeps the box locked for the whole countdown.
                fl_open_box.setEnabled(false);
                tv_timer.setText(FormatUtils.formatTime(millisUntilFinished/1000));
            }

            public void onFinish() {
                fl_open_box.setEnabled(true);
                tv_timer.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching views after the fragment is destroyed.
        if(timer!=null)
        {
            timer.cancel();
        }
    }
}
