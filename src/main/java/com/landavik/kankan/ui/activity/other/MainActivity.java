/*
 * Hosts the four bottom tabs (home, video, apprentice, mine) in a FragmentTabHost and starts a
 * batch of asynchronous setup calls. initData fetches the share-control flag into the static
 * SHARE_BY_SYSTEM, builds the tabs, and fetches two app-info records into shared preferences. On
 * the first launch it reads OpenInstall install data to save an invite code, and it fetches the
 * invite URL when a user is present. Custom tab click listeners require login for the apprentice
 * tab and refresh home on a repeat tap. onBackPressed first closes any open fragment menu and only
 * leaves on a second press within 500 ms.
 */
package com.landavik.kankan.ui.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;
import com.landavik.kankan.MyApplication;
import com.landavik.kankan.R;
import com.landavik.kankan.model.ShareAppBean;
import com.landavik.kankan.model.ShareAppParentBean;
import com.landavik.kankan.net.api.ApiShareControll;
import com.landavik.kankan.net.api.share.ApiGetAppInfo;
import com.landavik.kankan.net.api.share.ShareControlBean;
import com.landavik.kankan.net.api.user.ApiGetInviteUrl;
import com.landavik.kankan.net.bean.user.ResInviteBean;
import com.landavik.kankan.ui.activity.MainTab;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.fragment.apprentice.ApprenticeFragment;
import com.landavik.kankan.ui.fragment.news.HomeFragment;
import com.landavik.kankan.ui.fragment.user.UserFragment;
import com.landavik.kankan.ui.fragment.video.NewVideoFragment;
import com.landavik.kankan.ui.view.FragmentTabHost;
import com.landavik.kankan.utils.OpenInstallSp;
import com.landavik.kankan.utils.SharedPreferencesUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra key read in onNewIntent to choose the tab; when the extra is missing, HOME is
     * used.
     */
    public final static String TAB_INDEX = "tabIndex";


    /**
     * These indices follow the order of MainTab.values(), because tabs are added in that order;
     * the click listeners below use them with getChildAt.
     */
    public final static int HOME = 0;
    public final static int VIDEO = 1;
    public final static int APPRENTICE = 2;
    public final static int MINE = 3;

    @BindView(R.id.tabhost)
    FragmentTabHost mTabhost;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;


    /**
     * openinstall Wakeup Adapter
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData data) {
            // Channel and bound data are read here but only logged.
            String channelCode = data.getChannel();
            String bindData = data.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + data.toString());
        }
    };

    /**
     * ShareInstall Wakeup Listener类
     */
    AppGetWakeUpListener wakeUpListener = new AppGetWakeUpListener() {
        @Override
        public void onGetWakeUpFinish(String info) {
            Log.d("ShareInstall", "info = " + info);
            try {
                // The ShareInstall wake-up info is parsed as JSON; malformed text only prints a
                // stack trace.
                JSONObject jsonobj = new JSONObject(info);
                String channel = jsonobj.optString("channel");
                Log.d("ShareInstall", "channel = " + channel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Time of the last back press in milliseconds, compared with mDuractionTime (500 ms) to detect
     * a double press.
     */
    public long mLastClickTime = 0;
    public long mDuractionTime = 500;


    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    /**
     * 是否以系统分享形式分享
     */
    public static boolean SHARE_BY_SYSTEM = false;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarImmersive(null);
    }

    @Override
    protected void initData() {
        //初始化获取分享控制
        initShareControl();
        initTabHost();
        // Each type is fetched separately; "1" and "2" write to different preference keys in the
        // callback.
        initAppInfo("1");
        initAppInfo("2");


        // On Android N and later, this installs an empty VM policy, which replaces the default
        // policy and its detections.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        //第一次启动初始化 openinstall
        boolean isFirst = OpenInstallSp.isFirst(this);
        if (isFirst) {
            //第一次安装获取openinstall包含参数
            initOpenInstall();

        }
        // The invite URL is requested only when a user bean exists.
        if (getUserBean() != null) {
            getInviteUrl();
        }

    }

    /**
     * 获取ShareInstall 数据
     */
    private void initShareInstall() {
        //获取唤醒参数
        ShareInstall.getInstance().getWakeUpParams(this.getIntent(), wakeUpListener);
        //获取上次安装时保存的参数
        ShareInstall.getInstance().getInstallParams(new AppGetInstallListener() {
            @Override
            public void onGetInstallFinish(String info) {
                Log.d("ShareInstall", "info = " + info);
                try {
                    JSONObject jsonobj = new JSONObject(info);
                    // optString returns "" for a missing "v" key, so the empty check skips saving.
                    String visitecode = jsonobj.optString("v");
                    if (!TextUtils.isEmpty(visitecode)) {
                        OpenInstallSp.saveVisiteCode(MainActivity.this, visitecode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // First launch is marked done even when the info failed to parse.
                OpenInstallSp.saveFirst(MainActivity.this);
            }
        });
    }

    /**
     * 初始化openinstall 数据
     */
    private void initOpenInstall() {
        // Wake-up parameters come from the intent that launched this activity.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                String data = appData.getData();
                if (!TextUtils.isEmpty(data)) {
                    JSONObject object = null;
                    try {
                        object = new JSONObject(data);
                        // Unlike optString, getString throws when "v" is absent; the catch below
                        // swallows it and saveFirst still runs.
                        String visitecode = object.getString("v");
                        if (!TextUtils.isEmpty(visitecode)) {
                            OpenInstallSp.saveVisiteCode(MainActivity.this, visitecode);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                OpenInstallSp.saveFirst(MainActivity.this);
            }
        });


    }

    /**
     * 获取app 信息
     */
    private void initAppInfo(final String type) {
        final Gson gson = new Gson();
        ApiGetAppInfo apiGetAppInfo = new ApiGetAppInfo(new HttpOnNextListener<ShareAppParentBean>() {
            @Override
            public void onNext(ShareAppParentBean parentBean) {
                String shareName = parentBean.getShareAppName();
                ShareAppBean shareAppBean = parentBean.getShareApp();
                // Any type other than "1" is stored under the "2" keys.
                if ("1".equals(type)) {
                    SharedPreferencesUtils.getInstance(MainActivity.this).writeString("AppInfoName1", shareName);
                    // The bean is stored as Gson JSON, so readers must deserialize it into
                    // ShareAppBean.
                    SharedPreferencesUtils.getInstance(MainActivity.this).writeString("AppInfo1", gson.toJson(shareAppBean));

                } else {
                    SharedPreferencesUtils.getInstance(MainActivity.this).writeString("AppInfoName2", shareName);
                    SharedPreferencesUtils.getInstance(MainActivity.this).writeString("AppInfo2", gson.toJson(shareAppBean));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("infos", "应用====" + e.toString());
            }
        }, this, type);

        HttpManager.getInstance().doHttpDeal(apiGetAppInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        System.out.println("MainActivity: onStart");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("MainActivity: onDestory");
        wakeUpAdapter = null;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("MainActivity: onCreate");
        // Clears the window's background drawable, so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);


    }

    /**
     * 初始化推广
     */
    private void initShareControl() {
        ApiShareControll apiShareControll = new ApiShareControll(new HttpOnNextListener<ShareControlBean>() {
            @Override
            public void onNext(ShareControlBean shareControlBean) {
                // Only a paramValue of exactly "0" selects system sharing; any other value,
                // including null, sets false.
                SHARE_BY_SYSTEM = "0".equals(shareControlBean.paramValue);
            }
        }, this);
        HttpManager.getInstance().doHttpDeal(apiShareControll);
    }

    /**
     * 初始化底部选项卡
     */
    private void initTabHost() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // setup must come before addTab; tab fragments are placed in fl_container.
        mTabhost.setup(this, fragmentManager, R.id.fl_container);
        MainTab[] datas = MainTab.values();
        for (MainTab mainTab : datas) {
            // The tab tag is the description string; the get*Fragment methods look fragments up by
            // main_tab_name_* strings, so they return non-null only when those strings match these
            // tags.
            TabHost.TabSpec spec = mTabhost.newTabSpec(getString(mainTab.getDescResource()));
            View indicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator_main, null);
            TextView tabTag = indicator.findViewById(R.id.tv_tab_text);
            tabTag.setText(mainTab.getDescResource());
            ImageView tab_icon = indicator.findViewById(R.id.tv_tab_icon);
            tab_icon.setImageResource(mainTab.getDrawableResource());
            spec.setIndicator(indicator);
            mTabhost.addTab(spec, mainTab.getFragmentClazz(), null);

        }
        TabWidget tabWidget = mTabhost.getTabWidget();
        tabWidget.setDividerDrawable(null);
        mTabhost.setBackgroundColor(Color.WHITE);

        mTabhost.setCurrentTab(HOME);

        // Replacing a tab child's click listener bypasses the tab host's own switching, so each
        // listener must call setCurrentTab itself.
        mTabhost.getTabWidget().getChildAt(HOME).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTabhost.getCurrentTab() == HOME) {
                    if (getNewsFragment() != null) {
                        try {
                            // A repeat tap on the home tab refreshes the news fragment; any
                            // exception from refresh is only printed.
                            getNewsFragment().refresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    mTabhost.setCurrentTab(HOME);
                }
            }
        });

        mTabhost.getTabWidget().getChildAt(APPRENTICE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login the tab does not switch; LoginActivity opens instead.
                if (!isLogin()) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    mTabhost.setCurrentTab(APPRENTICE);
                }
            }
        });

        mTabhost.getTabWidget().getChildAt(MINE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mine tab always switches; user info is reloaded only when logged in.
                mTabhost.setCurrentTab(MINE);
                if (!isLogin()) {
                } else {
                    if (getUserFragment() != null) {
                        getUserFragment().getUserInfo();
                    }
                }
            }
        });




    }
    public FragmentTabHost getTabhost(){
        return mTabhost;
    }

    public HomeFragment getNewsFragment() {
        return (HomeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.main_tab_name_home));
    }

    public NewVideoFragment getVideoFragment() {
        return (NewVideoFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.main_tab_name_video));
    }

    public ApprenticeFragment getApprenticeFragment() {
        return (ApprenticeFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.main_tab_name_apprentice));
    }


    public UserFragment getUserFragment() {
        return (UserFragment) getSupportFragmentManager().findFragmentByTag(getString(R.string.main_tab_name_user));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // When an intent reaches this running instance, it picks the tab, for example MINE (3)
            // when TAB_INDEX is 3, or HOME when there is no extra.
            int tabIndex = intent.getIntExtra(TAB_INDEX, HOME);
            mTabhost.setCurrentTab(tabIndex);
        }
        OpenInstall.getWakeUp(intent, wakeUpAdapter);

    }

    @Override
    public void onBackPressed() {
        // An open menu in a visible news or video fragment is closed first, and that back press
        // ends there.
        if (getNewsFragment() != null && !getNewsFragment().isHidden()) {
            if (getNewsFragment().isMenuOpen()) {
                getNewsFragment().closeMenu();
                return;
            }
        }
        if (getVideoFragment() != null && !getVideoFragment().isHidden()) {
            if (getVideoFragment().isMenuOpen()) {
                getVideoFragment().closeMenu();
                return;
            }
        }
        // Double-press exit: presses at 1000 and 1300 ms give 300 < 500, so the activity exits;
        // presses at 1000 and 1600 ms only record the new time.
        if ((System.currentTimeMillis() - mLastClickTime) < mDuractionTime) {
            super.onBackPressed();
        }
        mLastClickTime = System.currentTimeMillis();
    }

    /**
     * 获取邀请链接
     */
    private void getInviteUrl() {
        ApiGetInviteUrl apiGetInviteUrl = new ApiGetInviteUrl(new HttpOnNextListener<ResInviteBean>() {
            @Override
            public void onNext(ResInviteBean inviteBean) {
                Log.i("infos", "inviteBean==" + inviteBean.getYqurl());
                // The invite URL is published through the static MyApplication.INVITEURL_NEW for
                // other screens to read.
                MyApplication.INVITEURL_NEW = inviteBean.getYqurl();

            }
        }, this, new HashMap());

        HttpManager.getInstance().doHttpDeal(apiGetInviteUrl);

    }


}
