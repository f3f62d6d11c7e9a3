/*
 * Drives the app's HTTP layer end to end: each test hands HttpManager a BaseApi subclass bound to
 * a live LoginActivity, then waits on the shared answers list until the listener callbacks have
 * filled it. setUp starts Host before building the activity so that requests have a backend to
 * reach. tearDown takes the activity down so that each test gets a fresh one. The tests check
 * three things: onNext runs on the main looper's thread, a refused envelope becomes onError plus a
 * toast carrying the server's message, and a custom getObservable goes through the Retrofit
 * service proxy.
 */
package com.landavik.kankan;

import android.os.Looper;

import com.bratevik.library.api.BaseApi;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;
import com.landavik.kankan.model.bean.ResUserBean;
import com.landavik.kankan.net.ApiServices;
import com.landavik.kankan.net.api.ApiCheckVersion;
import com.landavik.kankan.net.api.user.userInfo.ApiUserInfoMore;
import com.landavik.kankan.net.bean.VersionBean;
import com.landavik.kankan.ui.activity.other.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** The network layer as the screens use it: HttpManager running an Api class for an activity. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Filled from listener callbacks that finish asynchronously, so each test waits on its size
     * before reading it.
     */
    private final List<Object> answers = new ArrayList<>();
    private ActivityController<LoginActivity> screen;

    @Before
    public void setUp() throws Exception {
        Host.start();
        screen = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
    }

    @Test
    public void successReachesOnNextOnMainThread() throws Exception {
        HttpManager.getInstance().doHttpDeal(new ApiCheckVersion(new HttpOnNextListener<VersionBean>() {
            @Override
            public void onNext(VersionBean bean) {
                // The thread goes in first and the version second, so the test waits for exactly
                // two entries and reads them by index in that order.
                answers.add(Thread.currentThread());
                answers.add(bean.getVersion());
            }
        }, screen.get()));
        Host.waitFor(() -> answers.size() == 2);
        assertSame(Looper.getMainLooper().getThread(), answers.get(0));
        // The backend's seeded version is expected to be 1; ShellTest writes 2 into a copy of that
        // seed to make the app see a newer one.
        assertEquals(1, answers.get(1));
    }

    @Test
    public void refusedEnvelopeReachesOnErrorAndHandleExceptionWithServerMessage() throws Exception {
        HttpManager.getInstance().doHttpDeal(new ApiUserInfoMore(new HttpOnNextListener<ResUserBean>() {
            @Override
            public void onNext(ResUserBean bean) {
                answers.add(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Only the error path should add here: the test waits for a single entry and
                // expects it to be the message.
                answers.add(e.getMessage());
            }
        }, screen.get()));
        Host.waitFor(() -> answers.size() == 1);
        assertEquals("请先登录", answers.get(0));
        // The toast shows that the error also went through the library's exception handling, not
        // only to the listener.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchKeysComeThroughTheServiceProxy() throws Exception {
        HttpManager.getInstance().doHttpDeal(new BaseApi<List<String>>(new HttpOnNextListener<List<String>>() {
            @Override
            public void onNext(List<String> keys) {
                answers.add(keys);
            }
        }, screen.get()) {
            @Override
            public Observable getObservable(Retrofit retrofit) {
                // The anonymous BaseApi supplies its own observable, so the request follows
                // whatever ApiServices declares for getSearchKeyList.
                return retrofit.create(ApiServices.class).getSearchKeyList();
            }
        });
        Host.waitFor(() -> answers.size() == 1);
        assertEquals(Arrays.asList("赚钱攻略", "地铁新线路", "秋天小镇"), answers.get(0));
    }
}
