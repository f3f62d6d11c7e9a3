/*
 * Exercises the home and video feeds through the real screens. login() starts Host, signs in with
 * a fresh auth code, launches the MainActivity that login started, and waits for the home list to
 * show rows; every feed test begins there. Helpers find the visible page among a tab's child
 * fragments, read row titles from laid-out views, click by text and drag with synthetic touch
 * events, settling the main looper after each action. Uncaught exceptions on the test thread are
 * collected from login() on, and the @After method fails the test if any were caught. shares()
 * reads the backend's recorded share links by reflection.
 */
package com.landavik.kankan.feeds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bratevik.library.RxRetrofitApp;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landavik.kankan.Host;
import com.landavik.kankan.MyApplication;
import com.landavik.kankan.R;
import com.landavik.kankan.eventbus.WxAuthCode;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.presenter.news.NewsInfoFlowPresenter;
import com.landavik.kankan.ui.activity.news.NewsDetailActivity;
import com.landavik.kankan.ui.activity.other.LoginActivity;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.activity.user.QuestionsActivity;
import com.landavik.kankan.ui.activity.video.VideoDetailActivity;
import com.landavik.kankan.ui.view.MyVideoPlayer;
import com.landavik.kankan.utils.ImageUtils;
import com.landavik.kankan.utils.ShareUtils;
import com.landavik.kankan.utils.SharedPreferencesUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the home and video feeds, channel menu, article and video detail, chest, search tips and WeChat share. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {
    /**
     * Set by login(); the recreation test replaces it with the rebuilt screen.
     */
    private MainActivity main;
    /**
     * Filled by the handler login() installs and expected empty by noCrash.
     */
    private final List<Throwable> crashes = new ArrayList<>();

    @After
    public void noCrash() {
        // Removed before the assertion so a failing check does not leave the handler on the
        // thread.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Compared to an empty list so that a failure prints the collected throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    private void login() throws Exception {
        // Installed first so that exceptions thrown while the app starts are caught too.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        Host.start();
        Host.grantPermissions();
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        EventBus.getDefault().post(new WxAuthCode("feeds-" + System.nanoTime()));
        // The one-element array lets the lambda keep the intent it polled, since each call takes
        // the next started intent.
        final Intent[] next = new Intent[1];
        Host.waitFor(() -> (next[0] = Host.nextStarted()) != null);
        c.destroy();
        // Launches exactly the intent login produced rather than building a MainActivity from
        // scratch.
        main = Host.launch(next[0]);
        // rows only counts laid-out, shown children, so this waits until the first home page has
        // rendered.
        Host.waitFor(() -> rows(main.getNewsFragment()).size() > 0);
    }

    private void videoTab() throws Exception {
        // Child 1 of the tab widget is the video tab.
        click(main.getTabhost().getTabWidget().getChildAt(1));
        Host.waitFor(() -> rows(main.getVideoFragment()).size() > 0);
    }

    /** The page the tab's pager shows. */
    private static Fragment page(Fragment tab) {
        // A pager keeps neighbouring pages alive; the user-visible hint plus a created view picks
        // the page on screen, and null comes back when none qualifies yet.
        for (Fragment f : tab.getChildFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) return f;
        return null;
    }

    private static RecyclerView list(Fragment tab) {
        Fragment page = page(tab);
        return page == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    /** Titles of the rows laid out in the shown list. */
    private static List<String> rows(Fragment tab) {
        List<String> titles = new ArrayList<>();
        RecyclerView rv = list(tab);
        // A missing or hidden list gives an empty result, so waits keep polling instead of
        // throwing.
        if (rv != null && rv.isShown())
            for (int i = 0; i < rv.getChildCount(); i++) titles.add(text(rv.getChildAt(i), R.id.tv_news_title));
        return titles;
    }

    private static int count(Fragment tab) {
        // Counts adapter items, unlike rows, which only sees laid-out children.
        return list(tab).getAdapter().getItemCount();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /** Texts of the views of a class under root. */
    private static List<String> texts(View v, Class<?> cls) {
        List<String> out = new ArrayList<>();
        // Only shown views count, so hidden menu entries are left out; the cast holds because
        // callers pass only TextView classes.
        if (cls.isInstance(v) && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), cls));
        return out;
    }

    private static View child(View root, String text) {
        // Depth-first search for an exact text match; the first match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = child(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void click(View root, String text) throws Exception {
        // The loop that follows climbs to the nearest ancestor with a click listener, since rows
        // and menu cells take the click on a parent of their text.
        View v = child(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static void click(View v) throws Exception {
        v.performClick();
        // 100 ms of settling lets listeners posted by the click run.
        Host.settle(100);
    }

    /** A finger drag over the view: dy < 0 moves up (on to the end: loads more), dy > 0 pulls down. */
    private static void drag(View v, int dy) throws Exception {
        long t = SystemClock.uptimeMillis();
        // The finger starts 5 px inside the edge it moves away from: for dy = -600 it starts at
        // height - 5 and ends 600 px higher; for a pull-down it starts at 5.
        float x = v.getWidth() / 2f, y = dy < 0 ? v.getHeight() - 5 : 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves 20 ms apart, each adding a twentieth of dy, then the up at 420 ms;
        // spreading the motion over time lets scroll and refresh views treat it as a drag.
        for (int i = 1; i <= 20; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, y + dy, 0));
        Host.settle(300);
    }

    private static <T extends Activity> T open(Class<T> cls) throws Exception {
        // Checks that the next started intent targets cls and launches it, so intents must be
        // consumed in the order the app started them.
        Intent next = Host.nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Host.launch(next);
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private String uid() {
        return MyApplication.sInstance.getUserBean().getId();
    }

    /** The share links the backend has recorded (shareClick). */
    @SuppressWarnings("unchecked")
    private static Map<String, ?> shares() throws Exception {
        // Reads Host's static server field and that server's shares map by reflection; the keys
        // are paths of the form /s/<user id>/<content id>/<scene>.
        Field f = Host.class.getDeclaredField("server");
        f.setAccessible(true);
        Object server = f.get(null);
        Field s = server.getClass().getDeclaredField("shares");
        s.setAccessible(true);
        return (Map<String, ?>) s.get(server);
    }

    /** The user shares an article and a friend reads it (the host fetches the link). */
    private void readShare(String cid) throws Exception {
        // Reports a scene-0 share and waits for the backend to record it, then fetches the link
        // once as a reader would; the chest pays out only after such a read. substring(1) drops
        // the path's leading slash because the base URL ends in one.
        ShareUtils.shareClick(main, cid, "0");
        final String path = "/s/" + uid() + "/" + cid + "/0";
        Host.waitFor(() -> shares().containsKey(path));
        new URL(RxRetrofitApp.getBaseUrl() + path.substring(1)).openStream().close();
    }

    @Test
    public void homeFeedShowsColumnsPagesAndRowKinds() throws Exception {
        login();
        final Fragment home = main.getNewsFragment();
        assertEquals(Arrays.asList("推荐", "科技", "生活"), texts(home.getView(), ColorTransitionPagerTitleView.class));
        RecyclerView rv = list(home);
        // The first three rows are a pinned row, a one-picture row and a three-picture row, told
        // apart by which image views they contain.
        View pinned = rv.getChildAt(0), one = rv.getChildAt(1), three = rv.getChildAt(2);
        assertEquals("置顶 每天读新闻也能赚零花钱，新手必看的三条规则", text(pinned, R.id.tv_news_title));
        assertEquals("置顶", text(pinned, R.id.tv_tag));
        assertNull(pinned.findViewById(R.id.iv_news_img));
        assertEquals(View.GONE, one.findViewById(R.id.tv_tag).getVisibility());
        assertNotNull(one.findViewById(R.id.iv_news_img));
        assertNotNull(three.findViewById(R.id.iv_img3));
        assertEquals("0.2元/阅读", text(one, R.id.tv_unit_price));
        // Dragging up past the end loads page two, which brings the list to 6 items.
        drag(rv, -600);
        assertEquals(6, count(home));
        View high = child(rv, "高价 工资到手先做这件事，一年多存一万元");
        // The tag sits in the same row parent as the title.
        assertEquals("高价", text((View) high.getParent(), R.id.tv_tag));

        // Each column loads its own list; this one has 3 items.
        click(home.getView(), "科技");
        Host.waitFor(() -> rows(home).contains("新款手机续航测试：谁能坚持一整天"));
        assertEquals(3, count(home));
        // Re-tapping the home tab reloads the current column, and the banner reports its 3 items.
        click(main.getTabhost().getTabWidget().getChildAt(0));
        Host.waitFor(() -> view(home, R.id.nrb_refresh_banner).isShown());
        assertEquals("为您推荐了3条新内容", text(home.getView(), R.id.nrb_refresh_banner));
    }

    @Test
    public void feedsComeBackWhenTheSystemRecreatesTheScreen() throws Exception {
        login();
        videoTab();
        Bundle state = new Bundle();
        // Saves state as the system would and builds a new MainActivity from it with the same
        // intent; both feeds must reload without a new login.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        Host.waitFor(() -> rows(main.getVideoFragment()).size() > 0);
        click(main.getTabhost().getTabWidget().getChildAt(0));
        Host.waitFor(() -> rows(main.getNewsFragment()).size() > 0);
    }

    @Test
    public void noImageLoadsForAFragmentThatIsNotAttached() {
        ImageView image = new ImageView(Host.app());
        // A fragment that was never attached has no host, so loadImage must leave the image empty.
        ImageUtils.loadImage(new Fragment(), "http://localhost/a.png", image);
        assertNull(image.getDrawable());
    }

    @Test
    public void pageOneReplacesLaterPagesAppendAndAnEmptyPageKeepsThePageNumber() throws Exception {
        login();
        Fragment home = main.getNewsFragment();
        // mPage is the number of the next page to ask for. Page one holds 5 items and sets it to
        // 2; a drag up appends page two (6 items) and makes it 3. A second drag gets an empty
        // page, so count and mPage stay and the list stays shown. Two pull-downs reload page one,
        // which replaces the list: back to 5 items and mPage 2.
        Field pageNo = page(home).getClass().getDeclaredField("mPage");
        pageNo.setAccessible(true);
        drag(list(home), -600);
        assertEquals(6, count(home));
        assertEquals(3, pageNo.getInt(page(home)));
        drag(list(home), -600);
        assertEquals(6, count(home));
        assertTrue(list(home).isShown());
        assertEquals(3, pageNo.getInt(page(home)));
        drag(list(home), 600);
        drag(list(home), 600);
        assertEquals(5, count(home));
        assertEquals(2, pageNo.getInt(page(home)));
        assertEquals("置顶 每天读新闻也能赚零花钱，新手必看的三条规则", rows(home).get(0));
    }

    @Test
    public void rowKindFollowsPictureCount() {
        List<HomeInfoBean> beans = new ArrayList<>();
        // Each entry is a picture count, with -1 and -2 marking contentType 1 and 5 without
        // pictures. Expected kinds: 0 pictures gives no image, 1 or 2 a right image, 3 or 4 three
        // images, contentType 1 a video, and contentType 5 no row, so seven inputs give six kinds.
        for (int pics : new int[]{0, 1, 2, 3, 4, -1, -2}) {
            HomeInfoBean b = new HomeInfoBean();
            b.contentType = pics == -1 ? 1 : pics == -2 ? 5 : 0;
            b.picList = new ArrayList<>();
            for (int i = 0; i < pics; i++) b.picList.add(new HomeInfoBean.PicListBean());
            beans.add(b);
        }
        List<String> kinds = new ArrayList<>();
        for (MultiItemEntity e : new NewsInfoFlowPresenter().filterData(beans)) kinds.add(e.getClass().getSimpleName());
        assertEquals(Arrays.asList("NewsNoImageBean", "NewsRightImageBean", "NewsRightImageBean", "NewsThreeImageBean",
                "NewsThreeImageBean", "NewsVideoBean"), kinds);
    }

    @Test
    public void videoFeedShowsVideoColumnsAndOpensAVideo() throws Exception {
        login();
        videoTab();
        Fragment video = main.getVideoFragment();
        assertEquals(Arrays.asList("热门", "搞笑"), texts(video.getView(), ColorTransitionPagerTitleView.class));
        assertEquals(Arrays.asList("一分钟学会折纸小船", "航拍城市夜景，灯火璀璨"), rows(video));
        // The read count appears with a prefix in the row's read-number view.
        assertEquals("浏览9820", text(list(video).getChildAt(0), R.id.tv_read_num));
        click(list(video).getChildAt(1));
        Intent next = Host.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row passes its HomeInfoBean as a serializable extra; row 1 is content 202.
        assertEquals("202", ((HomeInfoBean) next.getSerializableExtra(VideoDetailActivity.VIDEO_BEAN)).contentId);
    }

    @Test
    public void channelMenuEditsColumnsAndBackClosesIt() throws Exception {
        login();
        final Fragment home = main.getNewsFragment();
        View menu = view(home, R.id.tmv_tab_menu), drawer = view(home, R.id.vdl_layout);
        click(view(home, R.id.iv_add));
        assertTrue(menu.isShown() && main.getNewsFragment().isMenuOpen());
        // Menu texts in order: header, my channels with the edit toggle, then the suggestion
        // section.
        assertEquals(Arrays.asList("关闭", "我的频道", "点击进入频道", "编辑", "推荐", "科技", "生活", "频道推荐", "点击添加频道"),
                texts(menu, TextView.class));
        RecyclerView rv = menu.findViewById(R.id.rv_menu);
        // A long press starts drag mode. Then five events 50 ms apart move the finger left by dx/4
        // each, so the fourth is one cell width plus 10 px left of the start, and the fifth lifts
        // at x + 1.25 dx, dropping the last channel before the one to its left.
        View from = (View) child(menu, "生活").getParent();
        long t = SystemClock.uptimeMillis();
        float x = from.getLeft() + 10, y = from.getTop() + 10, dx = -from.getWidth() - 10;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        from.performLongClick();
        for (int i = 1; i <= 5; i++) {
            Host.settle(20);
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x + dx * i / 4, y, 0));
        }
        Host.settle(300);
        // The drag has switched the menu to edit mode and swapped the last two channels.
        assertEquals(Arrays.asList("拖动排序，点击移除", "完成", "推荐", "生活", "科技"), texts(menu, TextView.class).subList(2, 7));
        // While editing, a drag up on the drawer leaves the menu open.
        drag(drawer, -300);
        assertTrue(main.getNewsFragment().isMenuOpen());
        // Tapping the first channel in edit mode leaves it in place, as the title check below
        // shows.
        click(menu, "推荐");
        click(menu, "关闭");
        assertFalse(menu.isShown());
        assertEquals(Arrays.asList("推荐", "生活", "科技"), texts(home.getView(), ColorTransitionPagerTitleView.class));
        List<String> saved = new ArrayList<>();
        // The saved menu keeps the new order; each name is followed by its item type, 3.
        for (HomeTabBean tab : SharedPreferencesUtils.getInstance(main).getNewsTabMenu()) saved.add(tab.getName() + tab.getItemtype());
        assertEquals(Arrays.asList("推荐3", "生活3", "科技3"), saved);

        // Outside edit mode the same drag up on the drawer closes the menu.
        click(view(home, R.id.iv_add));
        drag(drawer, -300);
        assertFalse(main.getNewsFragment().isMenuOpen());
        click(view(home, R.id.iv_add));
        // Back closes an open menu without finishing MainActivity.
        main.onBackPressed();
        assertFalse(main.getNewsFragment().isMenuOpen() || menu.isShown() || main.isFinishing());
    }

    @Test
    public void aColumnMovedOutAndInIsShownWhenTappedAndAtTheNextStart() throws Exception {
        login();
        final Fragment home = main.getNewsFragment();
        View menu = view(home, R.id.tmv_tab_menu);
        click(view(home, R.id.iv_add));
        // Removes the column while editing, leaves edit mode, adds it back from the suggestions,
        // then taps it: the menu closes and the column is selected as the third page, index 2.
        click(menu, "编辑");
        click(menu, "科技");
        click(menu, "完成");
        click(menu, "+ 科技");
        click(menu, "科技");
        assertFalse(menu.isShown());
        assertEquals(Arrays.asList("推荐", "生活", "科技"), texts(home.getView(), ColorTransitionPagerTitleView.class));
        Host.waitFor(() -> rows(home).contains("新款手机续航测试：谁能坚持一整天"));
        assertEquals(2, ((ViewPager) view(home, R.id.vp_viewpager)).getCurrentItem());

        // A new MainActivity must show the saved order.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("推荐", "生活", "科技"), texts(again.getNewsFragment().getView(), ColorTransitionPagerTitleView.class));
    }

    @Test
    public void articleDetailShowsPageAndRecommendations() throws Exception {
        login();
        // Row 1 of the home feed is article 102.
        click(list(main.getNewsFragment()).getChildAt(1));
        final NewsDetailActivity detail = open(NewsDetailActivity.class);
        assertEquals("102", detail.getIntent().getStringExtra("articleId"));
        final RecyclerView rv = detail.findViewById(R.id.rv_home);
        // Six adapter items and more than one child mean the header and the recommendations are
        // laid out.
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 6 && rv.getChildCount() > 1);
        WebView web = rv.getChildAt(0).findViewById(R.id.wv_content);
        // The header's WebView loads the article page by id from the backend base URL.
        assertEquals(RxRetrofitApp.getBaseUrl() + "article/102.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(rv.isShown() && rv.getChildAt(0).findViewById(R.id.view_recommend_title).isShown());
        assertEquals("每天读新闻也能赚零花钱，新手必看的三条规则", text(rv.getChildAt(1), R.id.tv_news_title));

        click(detail.findViewById(R.id.tv_guide));
        assertEquals(QuestionsActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        // Opening a recommendation starts a new detail screen and finishes this one.
        click(rv.getChildAt(1));
        assertEquals("101", open(NewsDetailActivity.class).getIntent().getStringExtra("articleId"));
        assertTrue(detail.isFinishing());

        // An unknown id shows the failure state instead of the list, and back finishes that
        // screen.
        NewsDetailActivity.newIntent(main, "999");
        NewsDetailActivity missing = open(NewsDetailActivity.class);
        Host.waitFor(() -> child(missing.findViewById(R.id.SimpleMultiStateView), "加载失败") != null);
        assertFalse(missing.findViewById(R.id.rv_home).isShown());
        click(missing.findViewById(R.id.iv_back));
        assertTrue(missing.isFinishing());
    }

    @Test
    public void videoDetailPlaysTheVideoWithRecommendations() throws Exception {
        login();
        videoTab();
        click(list(main.getVideoFragment()).getChildAt(0));
        final VideoDetailActivity detail = open(VideoDetailActivity.class);
        final MyVideoPlayer player = detail.findViewById(R.id.videoplayer);
        final RecyclerView rv = detail.findViewById(R.id.recycler_view);
        View header = rv.getChildAt(0);
        assertEquals("一分钟学会折纸小船", text(header, R.id.tv_title));
        // Publish time shown as year-month-day hours:minutes.
        assertTrue(text(header, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals("2946元", text(header, R.id.tv_has_send_money));
        Host.waitFor(() -> player.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == 4 && rv.getChildCount() > 1);
        assertTrue(Arrays.asList(player.dataSourceObjects).toString().contains(RxRetrofitApp.getBaseUrl() + "video/201.mp4"));
        assertTrue(header.findViewById(R.id.view_recommend_title).isShown());
        assertEquals("航拍城市夜景，灯火璀璨", text(rv.getChildAt(1), R.id.tv_news_title));
        // After 500 ms of main-looper time the player is expected to be preparing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(JZVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);

        click(detail.findViewById(R.id.tv_guide));
        assertEquals(QuestionsActivity.class.getName(), Host.nextStarted().getComponent().getClassName());
        click(detail.findViewById(R.id.ll_wx_friend_share));
        // The friend-share button on a video reports scene 1 for content 201.
        Host.waitFor(() -> shares().containsKey("/s/" + uid() + "/201/1"));
        click(rv.getChildAt(1));
        VideoDetailActivity next = open(VideoDetailActivity.class);
        assertEquals("202", ((HomeInfoBean) next.getIntent().getSerializableExtra(VideoDetailActivity.VIDEO_BEAN)).contentId);
        assertTrue(detail.isFinishing());
        click(next.findViewById(R.id.iv_back));
        assertTrue(next.isFinishing());
    }

    @Test
    public void chestAsksForAShareThenRewardsAndCountsDown() throws Exception {
        login();
        Fragment home = main.getNewsFragment();
        final View box = view(home, R.id.fl_open_box);
        final TextView timer = (TextView) view(home, R.id.tv_timer);
        assertTrue(box.isEnabled() && timer.getVisibility() == View.GONE);
        // Before any shared link has been read, opening the chest only brings a dialog asking for
        // one.
        click(box);
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("分享任意一篇文章被有效阅读后即可开宝箱", message(ShadowDialog.getLatestDialog()));

        // After a read, opening pays out and starts a four-hour countdown; the pattern accepts
        // 04:00:00 or the first seconds below it, because the clock may already have ticked.
        readShare("101");
        click(box);
        Host.waitFor(() -> timer.isShown() && !box.isEnabled());
        assertEquals("+0.10元", message(ShadowDialog.getLatestDialog()));
        assertTrue(timer.getText().toString().matches("03:59:5\\d|04:00:00"));
    }

    @Test
    public void videoTabCountdownEndsWhenDue() throws Exception {
        login();
        videoTab();
        Fragment video = main.getVideoFragment();
        final View box = view(video, R.id.fl_open_box);
        final TextView timer = (TextView) view(video, R.id.tv_timer);
        Host.waitFor(() -> box.isEnabled() && timer.getVisibility() == View.GONE);
        readShare("201");
        click(box);
        Host.waitFor(() -> timer.isShown() && !box.isEnabled() && timer.getText().toString().startsWith("03:59"));
        // Advancing the main looper four hours runs the countdown out, which re-enables the box
        // and hides the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(4));
        assertTrue(box.isEnabled() && timer.getVisibility() == View.GONE);
    }

    @Test
    public void searchTipsOpenAndClose() throws Exception {
        login();
        videoTab();
        // Checks the video tab first, then home; each pass ends by returning to tab 0.
        for (Fragment tab : new Fragment[]{main.getVideoFragment(), main.getNewsFragment()}) {
            click(view(tab, R.id.tv_search));
            Dialog tips = ShadowDialog.getLatestDialog();
            assertTrue(tips.isShowing());
            View close = tips.findViewById(R.id.img_dialogClose);
            // The message is the close button's sibling at index 1.
            TextView message = (TextView) ((ViewGroup) close.getParent()).getChildAt(1);
            // Several characters a line (each about one text size wide), not a column of one.
            assertTrue("message width " + message.getWidth(), message.getWidth() >= 5 * message.getTextSize());
            click(close);
            assertFalse(tips.isShowing());
            click(main.getTabhost().getTabWidget().getChildAt(0));
        }
    }

    /** The article, once its recommendations and detail have come and the main screen has saved both share apps (what a share tap needs). */
    private NewsDetailActivity article() throws Exception {
        // Row 1 is article 102; a share tap needs both share apps saved by the main screen, so the
        // wait covers AppInfo1 and AppInfo2 as well as the loaded page.
        click(list(main.getNewsFragment()).getChildAt(1));
        final NewsDetailActivity detail = open(NewsDetailActivity.class);
        final RecyclerView rv = detail.findViewById(R.id.rv_home);
        final SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(Host.app());
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 6 && rv.getChildCount() > 0
                && shadowOf((WebView) rv.getChildAt(0).findViewById(R.id.wv_content)).getLastLoadedUrl() != null
                && sp.readString("AppInfo1") != null && sp.readString("AppInfo2") != null);
        return detail;
    }

    @Test
    public void weChatShareSendsToTheSavedShareAppAndReportsTheClick() throws Exception {
        login();
        Host.installWeChat();
        NewsDetailActivity detail = article();
        // Each case gives the button id, the expected scene, and the app id of the share app saved
        // for that scene.
        String[][] cases = {{"" + R.id.ll_wx_share, "0", "wx_stub_friend_1"}, {"" + R.id.ll_wx_friend_share, "1", "wx_stub_moments_1"}};
        for (String[] c : cases) {
            click(detail.findViewById(Integer.parseInt(c[0])));
            final Intent[] sent = new Intent[1];
            Host.waitFor(() -> (sent[0] = Host.nextStarted()) != null);
            // The share must reach the WeChat entry activity carrying the saved app id, the scene,
            // the article title, the tracked link /s/<uid>/102/<scene> and a non-empty thumbnail.
            assertEquals("com.tencent.mm/com.tencent.mm.plugin.base.stub.WXEntryActivity", sent[0].getComponent().flattenToString());
            assertEquals("weixin://sendreq?appid=" + c[2], sent[0].getStringExtra("_mmessage_content"));
            assertEquals(Integer.parseInt(c[1]), sent[0].getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals("地铁新线路今日开通，沿线站点一览", sent[0].getStringExtra("_wxobject_title"));
            String path = "/s/" + uid() + "/102/" + c[1];
            assertEquals(RxRetrofitApp.getBaseUrl() + path.substring(1), sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
            assertTrue(sent[0].getByteArrayExtra("_wxobject_thumbdata").length > 0);
            // The backend must also have recorded the click for that path.
            Host.waitFor(() -> shares().containsKey(path));
        }
    }

    @Test
    public void shareWithoutTheShareAppSendsNothing() throws Exception {
        login();
        // Without WeChat installed, the share tap starts no activity even after 500 ms.
        click(article().findViewById(R.id.ll_wx_share));
        Host.settle(500);
        assertNull(Host.nextStarted());
    }
}
