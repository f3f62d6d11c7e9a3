/*
 * Runs the home news screen: a ViewPager of column pages with a MagicIndicator tab strip, a tab
 * menu in a vertical drawer for choosing columns, and a chest button with a countdown.
 * NewsFragmentPresenter holds the tab lists. Each change flows from the presenter into the pager
 * adapter and the indicator adapter, and edits are saved to SharedPreferences. initData relies on
 * the presenter and adapters that initView creates, so initView must run first. The chest state is
 * fetched again on every resume and whenever the fragment is shown again. The reply either enables
 * the button or starts a one-second CountDownTimer that keeps it disabled until the countdown
 * finishes.
 */
package com.landavik.kankan.ui.fragment.news;

import android.app.Dialog;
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
import com.landavik.kankan.presenter.NewsFragmentPresenter;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.adapter.HomeViewPagerAdapter;
import com.landavik.kankan.ui.adapter.NewAdapter;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.landavik.kankan.ui.view.NewsRefreshBanner;
import com.landavik.kankan.ui.view.TabMenuView;
import com.landavik.kankan.ui.view.VeticalDrawerLayout;
import com.landavik.kankan.ui.view.indicator.HomeTabIndicatorAdapter;
import com.landavik.kankan.utils.FormatUtils;
import com.landavik.kankan.utils.SharedPreferencesUtils;
import com.landavik.kankan.utils.TaskUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.vp_viewpager)
    ViewPager mVpViewpager;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tmv_tab_menu)
    TabMenuView mTmvTabMenu;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vdl_layout)
    VeticalDrawerLayout mVdlLayout;

    @BindView(R.id.navigation)
    LinearLayout mLlNavigation;
    @BindView(R.id.ll_navigation_default)
    LinearLayout mLlNavigationNoLogin;
    @BindView(R.id.tv_navigation_notify_title)
    TextView mTvNavigationText;


    /**
     * Clickable chest container, enabled or disabled by the chest timer logic below.
     */
    @BindView(R.id.fl_open_box)
    FrameLayout fl_open_box; // 开启宝箱（新闻，零钱）
    /**
     * Shows the remaining chest time while a countdown runs and is hidden otherwise.
     */
    @BindView(R.id.tv_timer)
    TextView tv_timer; // 开启宝箱（新闻，零钱）
    @BindView(R.id.nrb_refresh_banner)
    NewsRefreshBanner mRefreshBanner;


    /**
     * At most one countdown is live at a time; every new start or expiry cancels the previous one
     * first.
     */
    private CountDownTimer timer;
    private NewsFragmentPresenter mPresenter;
    private HomeViewPagerAdapter mViewPagerAdapter;
    private HomeTabIndicatorAdapter mTabIndicatorAdapter;


    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_home);
    }


    @Override
    protected void initView() {
        super.initView();
        // The cast requires the host activity to be MainActivity, otherwise a ClassCastException
        // is thrown here.
        mPresenter = new NewsFragmentPresenter((MainActivity) getActivity());
        initViewPager();
        initIndicator();
        initTabMenu();
        initGetNavigationData();
    }

    private void initGetNavigationData() {
        mLlNavigation.setVisibility(View.GONE);
    }

    private void initViewPager() {
        // The adapter starts with no pages; pages appear only after updateUI or a tab-menu edit
        // supplies the selected tabs.
        mViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager(), new ArrayList<HomeTabBean>());
        mVpViewpager.setAdapter(mViewPagerAdapter);
    }

    private void initTabMenu() {
        mTmvTabMenu.setOnEditListener(new NewAdapter.onEditListener() {
            @Override
            public void onEdit(boolean isEdit) {
                // Drawer touch is switched off for the whole edit session and switched back on
                // when editing ends.
                if (isEdit){
                    mVdlLayout.setCanTouch(false);
                }else {
                    mVdlLayout.setCanTouch(true);
                }
            }
        });
        mTmvTabMenu.setVeticalDrawerLayout(mVdlLayout);
        mTmvTabMenu.setOnTabMenuChangeListener(new TabMenuView.OnTabMenuViewChangeListener() {
            @Override
            public void onClickMyChannel(HomeTabBean tabBean, List<HomeTabBean> progressList, boolean isEditClose) {

                // The presenter is updated first because getSelectedTabs and getTabTitles read its
                // state; the pager and strip are refreshed from the same lists so their counts
                // match.
                if (isEditClose) {
                    mPresenter.updateAllTabs(progressList);
                    mViewPagerAdapter.refresh(mPresenter.getSelectedTabs());
                    mTabIndicatorAdapter.refreshData(mPresenter.getTabTitles());
                }
                // Runs with or without an edit, so a click on a channel always jumps to it without
                // animation. The full tab list is saved afterwards either way.
                mVpViewpager.setCurrentItem(mPresenter.indexOfSelectedTabs(tabBean), false);
                SharedPreferencesUtils.getInstance(getActivity()).setNewsTabMenu(mPresenter.getAllTabs());
            }

            @Override
            public void onClickClose(List<HomeTabBean> progressList, boolean isEditClose) {

                // Closing the menu without an edit changes nothing and saves nothing.
                if (!isEditClose) {
                    return;
                }
                mPresenter.updateAllTabs(progressList);
                mTabIndicatorAdapter.refreshData(mPresenter.getTabTitles());
                mViewPagerAdapter.refresh(mPresenter.getSelectedTabs());
                // After an edit the old page index may point at another column, so the pager goes
                // back to the first page.
                mVpViewpager.setCurrentItem(0, false);
                SharedPreferencesUtils.getInstance(getActivity()).setNewsTabMenu(mPresenter.getAllTabs());
            }
        });
    }

    /**
     * Initializes magic indicator.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Places the selected tab at 80% of the strip width when the strip scrolls.
        commonNavigator.setScrollPivotX(0.8f);
        // Titles start as null and arrive later through refreshData.
        mTabIndicatorAdapter = new HomeTabIndicatorAdapter(null, getActivity(), mVpViewpager);
        commonNavigator.setAdapter(mTabIndicatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the strip follows
        // swipes.
        ViewPagerHelper.bind(mMagicIndicator, mVpViewpager);
    }

    /**
     * 获取宝箱时间
     */
    private void initChestTime() {
        ApiUserChestTime apiUserChestTime = new ApiUserChestTime(new HttpOnNextListener<ChestBoxTime>() {
            @Override
            public void onNext(ChestBoxTime chestBoxTime) {
                // A null reply is ignored, so the button and any running countdown keep their
                // current state.
                if (chestBoxTime != null) {
                    // The reply holds an absolute time in epoch milliseconds. For example, if it
                    // is 90000 ms after now, countDown(90000) runs.
                    long time = chestBoxTime.getTime();
                    long curTime = System.currentTimeMillis();
                    if (curTime >= time) { // 时间到，可以开启新宝箱
                        // An old timer is cancelled here, or its later ticks would disable the
                        // button again.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        fl_open_box.setEnabled(true);
                        tv_timer.setVisibility(View.GONE);
                    } else {
                        countDown(time - curTime); // 开始倒计时
                    }
                }
            }
        }, getBaseActivity());
        HttpManager.getInstance().doHttpDeal(apiUserChestTime);
    }

    @OnClick(R.id.iv_add)
    public void onClickAdd() {
        // Passes the presenter's current selected and unselected lists into the menu before the
        // user edits them.
        mTmvTabMenu.refreshList(mPresenter.getSelectedTabs(), mPresenter.getUnSelectedTabs());
    }

    @Override
    protected void initData() {
        super.initData();

        // Saved tabs are used without a network call; only when nothing is saved does the
        // presenter fetch them.
        List<HomeTabBean> tabMenu = SharedPreferencesUtils.getInstance(getActivity()).getNewsTabMenu();
        if (tabMenu != null) {
            mPresenter.updateAllTabs(tabMenu);
            updateUI(mPresenter.getSelectedTabs(), mPresenter.getTabTitles(mPresenter.getSelectedTabs()));
        } else {
            mPresenter.requestNetFromTabData();
        }
    }

    @OnClick({R.id.tv_search})
    public void onClick(View view) {

        if (view.getId() == R.id.tv_search) {
            showTips();
        }
    }

    private void showTips() {
        final Dialog mDialog = new Dialog(getContext(), R.style.dialog_share);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        View tipsView = View.inflate(getContext(), R.layout.dialog_home_tips, null);
        ImageView img_dialogClose = (ImageView) tipsView.findViewById(R.id.img_dialogClose);
        // Only the close image dismisses the dialog; touches outside it do nothing, while the back
        // key still cancels it.
        mDialog.setCanceledOnTouchOutside(false);
        img_dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });

        mDialog.setContentView(tipsView);
        mDialog.show();

    }


    /**
     * 启动宝箱
     */
    @OnClick(R.id.fl_open_box)
    public void openBox() {
        // Opening the chest runs only after the login check succeeds; a failed login does nothing.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                TaskUtils.chest(getBaseActivity(), new OpenBoxListener() {
                    @Override
                    public void onOpenBoxResult() {
                        // The label is set to a fixed value at once, then initChestTime asks the
                        // server for the real next time, which restarts the countdown.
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

    /**
     * 刷新UI数据
     */
    public void updateUI(final List<HomeTabBean> selectedTabs, final List<String> tabTitles) {
        // The pager is refreshed before the strip, and both must come from the same selection so
        // tab and page indexes line up.
        mViewPagerAdapter.refresh(selectedTabs);
        mTabIndicatorAdapter.refreshData(tabTitles);
    }

    @Override
    public void onResume() {
        super.onResume();
        initChestTime();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again refreshes the chest state, and tabs are fetched again only if the
        // presenter still holds none.
        if (!hidden) {
            initChestTime();
            if (mPresenter != null) {
                if (mPresenter.getAllTabs() == null || mPresenter.getAllTabs().size() == 0) {
                    mPresenter.requestNetFromTabData();
                }
            }
        }
    }

    /**
     * 是否打开菜单
     */
    public boolean isMenuOpen() {
        // True whenever the drawer is in any state other than closed.
        return !mVdlLayout.isClose();
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        mVdlLayout.open();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void updateSearchKey(String searchKey) {
        // The key is set as a hint, so it shows only while the search field is empty.
        mTvSearch.setHint(searchKey);
    }


    /**
     * 刷新数据
     */
    public void refresh() {
        // Does nothing before the adapter exists or when there is no current page; otherwise only
        // the visible page reloads.
        if (null != mViewPagerAdapter) {
            if (null != mViewPagerAdapter.getCurrentFragment()) {
                mViewPagerAdapter.getCurrentFragment().autoRefresh();
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void countDown(long totalTime) {
        // The timer label becomes visible before the new countdown starts.
        tv_timer.setVisibility(View.VISIBLE);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 开始倒计时
        timer = new CountDownTimer(totalTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                fl_open_box.setEnabled(false);
                // Seconds come from integer division. For example, 1999 ms left gives 1, so the
                // display rounds down.
                tv_timer.setText(FormatUtils.formatTime(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // At expiry the button is re-enabled and the label hidden, the same end state as
                // when the server time has already passed.
                fl_open_box.setEnabled(true);
                tv_timer.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticks after the fragment is destroyed so they no longer touch its views.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void showRefreshBanner(int count) {
        // Called from a column page with the number of items just loaded.
        mRefreshBanner.show(count);
    }
}
