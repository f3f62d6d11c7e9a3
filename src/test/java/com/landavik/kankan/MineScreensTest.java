/*
 * Drives the screens that the mine tab opens, end to end: each test logs a WeChat user in through
 * LoginActivity, switches MainActivity to its fourth tab, then clicks through income details,
 * apprentices, feedback, customer service, settings, user info and logout, and checks what the
 * server's answers put on screen. The helpers share the fields main and mine, which login sets, so
 * every test must call login before it touches them. Started activities only come up when a test
 * launches them: next picks the wanted Intent out of Host.nextStarted and Host.launch brings it
 * up. Most checks poll through Host.waitFor because server replies arrive asynchronously.
 */
package com.landavik.kankan;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratevik.library.RxRetrofitApp;
import com.landavik.kankan.eventbus.WxAuthCode;
import com.landavik.kankan.ui.activity.other.ContactKeFuActivity;
import com.landavik.kankan.ui.activity.other.LoginActivity;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.activity.other.SettingActivity;
import com.landavik.kankan.ui.activity.other.UserInfoActivity;
import com.landavik.kankan.ui.activity.user.ApprenticeListActivity;
import com.landavik.kankan.ui.activity.user.BindPhoneActivity;
import com.landavik.kankan.ui.activity.user.FeedBackActivity;
import com.landavik.kankan.ui.activity.user.FeedBackResultActivity;
import com.landavik.kankan.ui.activity.user.MoneyDetailActivity;
import com.landavik.kankan.ui.activity.user.MyMessageActivity;
import com.landavik.kankan.ui.activity.user.ProfitDetailActivity;
import com.landavik.kankan.ui.activity.user.QuestionsActivity;
import com.landavik.kankan.ui.activity.user.WithdrawalsActivity2;
import com.landavik.kankan.ui.fragment.money.IncomeRecordFragment;
import com.landavik.kankan.ui.fragment.money.NewsIncomeFragment;
import com.landavik.kankan.ui.fragment.money.OtherIncomeFragment;
import com.landavik.kankan.ui.fragment.money.RealtimeIncomeFragment;
import com.landavik.kankan.ui.fragment.user.FeedBackAListFragment;
import com.landavik.kankan.ui.fragment.user.FeedBackQFragment;
import com.landavik.kankan.utils.OpenInstallSp;
import com.landavik.kankan.utils.ShareUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, jobs 7-12: the screens the mine tab opens, run from MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Incremented before use, so the first generated WeChat code reads "mine-1-" followed by the
     * clock; together with System.nanoTime this gives every login() call a new account.
     */
    private static int n;
    /**
     * Replaced by each login call; tests that log in twice always talk to the latest MainActivity.
     */
    private MainActivity main;
    /**
     * Root view of the mine tab's fragment, read once the tab has been clicked; it stays null
     * until login runs.
     */
    private View mine;

    /**
     * Returns the generated code so a test can later log back in as the same user through
     * login(String), as apprentices and userInfo do.
     */
    private String login() throws Exception {
        return login("mine-" + ++n + "-" + System.nanoTime());
    }

    /** Logs in through LoginActivity's WeChat answer and shows the mine tab with the server's data. */
    private String login(String wx) throws Exception {
        Host.start();
        Host.grantPermissions();
        // LoginActivity is set up before the WxAuthCode post so that the event reaches a live
        // login screen.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        EventBus.getDefault().post(new WxAuthCode(wx));
        // Blocks until LoginActivity has asked for MainActivity, then launches that intent; any
        // other intents started before it are dropped by next.
        main = Host.launch(next(MainActivity.class));
        c.destroy();
        // Child 3 of the tab widget is the mine tab; clicking it creates the fragment whose view
        // is read next.
        main.getTabhost().getTabWidget().getChildAt(3).performClick();
        mine = main.getUserFragment().getView();
        // Waits for a two-decimal amount such as "1.00". A logged-out tab shows "0", so the match
        // only holds once the server's account data has been bound.
        waitText(mine, R.id.tv_today_money, "\\d+\\.\\d\\d");
        return wx;
    }

    /**
     * Drains Host.nextStarted until an intent targets cls; unrelated intents are consumed and
     * lost. The one-element array lets the lambda store its result, because captured locals must
     * be effectively final.
     */
    private static Intent next(Class<?> cls) throws Exception {
        Intent[] i = {null};
        Host.waitFor(() -> {
            Intent x = Host.nextStarted();
            // Implicit intents carry no component, so they are skipped instead of throwing.
            if (x != null && x.getComponent() != null && x.getComponent().getClassName().equals(cls.getName())) i[0] = x;
            return i[0] != null;
        });
        return i[0];
    }

    private static void click(View root, int id) throws Exception {
        root.findViewById(id).performClick();
        // The 50 ms settle lets work posted by the click run before the caller checks anything.
        Host.settle(50);
    }

    private <T extends Activity> T open(View root, int id, Class<T> cls) throws Exception {
        click(root, id);
        return Host.launch(next(cls));
    }

    /**
     * Depth-first concatenation of the visible text, each TextView's text followed by "|". For a
     * layout holding TextViews "A" and "B" the result is "A|B|". A view that is INVISIBLE or GONE
     * returns "" together with its whole subtree, so hidden text never satisfies waitShows.
     */
    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder s = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private static void waitShows(View v, String... parts) throws Exception {
        Host.waitFor(() -> {
            // Measuring and laying out at 1080x4000 on every poll makes RecyclerViews create rows
            // for newly loaded data; without a layout pass, adapter items never become child views
            // and texts would not see them.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 4000);
            // Every part has to be present in the same snapshot; one missing part keeps the wait
            // going.
            for (String p : parts) if (!texts(v).contains(p)) return false;
            return true;
        });
    }

    private static void waitText(View root, int id, String regex) throws Exception {
        // String.matches anchors the whole text, so "1" in the apprentices test does not accept
        // "10".
        Host.waitFor(() -> ((TextView) root.findViewById(id)).getText().toString().matches(regex));
    }

    private static void waitToast(String text) throws Exception {
        // Only the latest toast counts; if another toast replaces the expected one before a poll,
        // the wait keeps failing.
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the first attached fragment of the class and fails with its simple name when none is
     * attached, e.g. before the pager has created that page.
     */
    private static View page(FragmentActivity a, Class<? extends Fragment> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError(cls.getSimpleName());
    }

    private static AlertDialog dialog() {
        // Throws ClassCastException if the latest dialog is not a support AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the latest InputDialog and presses its "确定". */
    private static AlertDialog input(String text) throws Exception {
        // Returns the dialog so callers can assert isShowing: in these tests it closes on success
        // and stays open on a refused value.
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(text);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(50);
        return d;
    }

    /** Binds a new phone from the mine tab's phone row, reading the code the backend sends by SMS from its log. */
    private String bindPhone() throws Exception {
        // Eleven digits: "139" plus nanoTime modulo 10^8, zero-padded to eight. A nanoTime of
        // 123456789012 gives 56789012 and the number 13956789012.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        Activity a = open(mine, R.id.ll_phoneNum, BindPhoneActivity.class);
        ((EditText) a.findViewById(R.id.et_phoneNum)).setText(phone);
        click(a.getWindow().getDecorView(), R.id.tv_getCode);
        ((EditText) a.findViewById(R.id.et_codeNum)).setText(Host.smsCode(phone));
        click(a.getWindow().getDecorView(), R.id.tv_bind);
        waitToast("绑定成功！");
        // Clicking the mine tab again has it show the new binding; the hidden phone row below is
        // the sign that the account now has a phone.
        main.getTabhost().getTabWidget().getChildAt(3).performClick();
        Host.waitFor(() -> mine.findViewById(R.id.ll_phoneNum).getVisibility() == View.GONE);
        return phone;
    }

    @Test
    public void incomeAndProfitDetails() throws Exception {
        login();
        MoneyDetailActivity d = open(mine, R.id.ll_money_detail, MoneyDetailActivity.class);
        waitShows(page(d, RealtimeIncomeFragment.class), "新用户红包", "+1.00");
        waitShows(page(d, OtherIncomeFragment.class), "新用户红包", "+1.00");
        for (Class<? extends Fragment> c : new Class[]{NewsIncomeFragment.class, IncomeRecordFragment.class}) {
            View empty = page(d, c).findViewById(R.id.empty_holder);
            Host.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        }
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(1).select();
        click(page(d, NewsIncomeFragment.class), R.id.tv_moneyNow);
        next(MainActivity.class);
        assertTrue(d.isFinishing());

        // a friend reads a shared article, then one yuan is withdrawn
        ShareUtils.shareClick(main, "101", "0");
        Host.settle(1000);
        try (InputStream in = new URL(RxRetrofitApp.getBaseUrl() + "s/" + main.getUserBean().getId() + "/101/0").openStream()) {
            while (in.read() >= 0) ;
        }
        // A bound phone is needed before the withdrawal screen can be used.
        bindPhone();
        Activity w = open(mine, R.id.ll_cash, WithdrawalsActivity2.class);
        ((EditText) w.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) w.findViewById(R.id.et_ali_account)).setText("zs@example.com");
        // The request picks an amount from this list, so it must have loaded first.
        Host.waitFor(() -> ((RecyclerView) w.findViewById(R.id.rv)).getAdapter().getItemCount() > 0);
        click(w.getWindow().getDecorView(), R.id.tv_request);
        waitToast("提现成功");

        d = open(mine, R.id.ll_money_detail, MoneyDetailActivity.class);
        // After the reading reward, realtime income lists both entries, the news page shows the
        // 0.30 article reward, the record page shows the 1.00 withdrawal, and other income keeps
        // the reading reward out.
        waitShows(page(d, RealtimeIncomeFragment.class), "阅读奖励", "+0.30", "新用户红包");
        waitShows(page(d, NewsIncomeFragment.class), "每天读新闻也能赚零花钱", "+0.30");
        waitShows(page(d, IncomeRecordFragment.class), "支付宝提现", "-1.00");
        assertFalse(texts(page(d, OtherIncomeFragment.class)).contains("阅读奖励"));

        ProfitDetailActivity p = open(mine, R.id.tv_total_balance, ProfitDetailActivity.class);
        View v = p.getWindow().getDecorView();
        waitShows(v, "新用户红包", "1.00元", "阅读奖励", "0.30元");
        // Cumulative 1.30 is the 1.00 bonus plus the 0.30 reward. The 1.00 withdrawal is not
        // subtracted, so this field counts earnings, not balance.
        assertEquals("1.30", ((TextView) v.findViewById(R.id.tv_leiji_money)).getText().toString());
        assertEquals("0.30", ((TextView) v.findViewById(R.id.tv_shishi_money)).getText().toString());
        assertEquals("0.00", ((TextView) v.findViewById(R.id.tv_haoyou_money)).getText().toString());
        assertEquals("1.30", ((TextView) v.findViewById(R.id.tv_task_money)).getText().toString());
    }

    @Test
    public void apprentices() throws Exception {
        // The master's visit code is saved where the install referral is read, so the next new
        // account becomes the master's apprentice. The assertion after the second login shows the
        // code is cleared once it is used.
        String master = login();
        String code = main.getUserBean().visitCode;
        OpenInstallSp.saveVisiteCode(main, code);
        login();
        String name = main.getUserBean().getNick_name();
        assertEquals("", OpenInstallSp.getVisiteCode(main));
        // Logging back in as the master refreshes the tab, whose apprentice count is now 1; the
        // list entry carries the apprentice's nickname and a time stamp from the current hour.
        login(master);
        waitText(mine, R.id.tv_apprentice_number, "1");
        ApprenticeListActivity a = open(mine, R.id.tv_apprentice_number, ApprenticeListActivity.class);
        waitShows(a.getWindow().getDecorView(), "徒弟列表", name, new SimpleDateFormat("yyyy-MM-dd HH:").format(new Date()));
    }

    @Test
    public void feedback() throws Exception {
        login();
        FeedBackActivity f = open(mine, R.id.tv_feedBack, FeedBackActivity.class);
        View q = page(f, FeedBackQFragment.class);
        EditText phone = q.findViewById(R.id.et_feedBackPhone), content = q.findViewById(R.id.et_feedBackContent);
        // Eleven questions are posted; only the first uses the withdrawal-time question, which the
        // server answers, and the other ten are numbered 2 to 11.
        for (int i = 1; i <= 11; i++) {
            phone.setText("13800000000");
            content.setText(i == 1 ? "提现多久到账" : "问题" + i);
            click(q, R.id.tv_postQuestion);
            waitToast("反馈成功");
            // Each post gives the same toast text, so the toast is reset for the next waitToast to
            // need a new one.
            ShadowToast.reset();
            // Both fields are cleared after a successful post, so the concatenation is empty.
            assertEquals("", phone.getText().toString() + content.getText());
        }
        ((TabLayout) f.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View a = page(f, FeedBackAListFragment.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Pulling down loads the first page: ten items, newest first, from question 11 down to
        // question 2.
        drag(rv, 600);
        waitShows(a, "问题11", "问题2");
        assertEquals(10, rv.getAdapter().getItemCount());
        // Pushing up loads the next page, which holds the oldest question, making 11 items; a
        // further pull-down resets the list to 10.
        drag(rv, -600);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        waitShows(a, "提现多久到账");
        drag(rv, 600);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 10);

        // Position 0 is question 11, which has no reply, so the result screen opens and shows the
        // no-reply toast.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Host.launch(next(FeedBackResultActivity.class));
        waitToast("暂无回复");
        drag(rv, -600);
        Host.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        waitShows(a, "提现多久到账");
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
        // position 10 is scrolled into range and waitShows lays it out before the click.
        rv.scrollToPosition(10);
        waitShows(a, "提现多久到账");
        rv.findViewHolderForAdapterPosition(10).itemView.performClick();
        FeedBackResultActivity r = Host.launch(next(FeedBackResultActivity.class));
        waitShows(r.getWindow().getDecorView(), "回复详情", "提现申请提交后1-3个工作日内到账");
    }

    /** A finger drag over the list: positive dy pulls down, negative pushes up. */
    private static void drag(View v, int dy) throws Exception {
        // A positive dy starts at y=200 and a negative one at y=1400, so both stay on screen. With
        // dy=600 the finger moves from 200 to 800 in ten steps of 60 px, 10 ms apart, and lifts at
        // 120 ms; the 300 ms settle then lets the refresh or load-more start.
        long t = SystemClock.uptimeMillis();
        float x = 500, y = dy > 0 ? 200 : 1400;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        Host.settle(300);
    }

    @Test
    public void serviceFaqAndMessages() throws Exception {
        login();
        ContactKeFuActivity k = open(mine, R.id.ll_contacts, ContactKeFuActivity.class);
        View v = k.getWindow().getDecorView();
        // The contact screen has to show all four channels with the exact numbers the copy buttons
        // are checked against below.
        waitShows(v, "联系客服", "客服微信：kankan_kefu", "客服QQ：800012345", "客服QQ群：612345678", "客服电话：400-000-1234");
        ClipboardManager cb = (ClipboardManager) k.getSystemService(Context.CLIPBOARD_SERVICE);
        int[] ids = {R.id.tv_copy_wx, R.id.tv_copy_qq, R.id.tv_copy_qqGroup, R.id.tv_copy_phone};
        String[] values = {"kankan_kefu", "800012345", "612345678", "400-000-1234"};
        // The clipboard and the toast are read right after click's 50 ms settle, so copying and
        // the toast must both happen within that time. The reset keeps the previous button's toast
        // from satisfying the check.
        for (int i = 0; i < ids.length; i++) {
            ShadowToast.reset();
            click(v, ids[i]);
            assertEquals(values[i], cb.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        }

        QuestionsActivity q = open(mine, R.id.ll_guide, QuestionsActivity.class);
        WebView web = q.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The exact string the activity passes to the WebView, four slashes included, is pinned
        // here.
        assertEquals("file:////android_asset/qa.html", url);
        try (InputStream in = q.getAssets().open("qa.html")) {
            // The \A delimiter makes Scanner return the whole asset as one token, so the check
            // covers the entire file.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>"));
        }
        assertEquals("常见问题", ((TextView) q.findViewById(R.id.tv_title)).getText().toString());

        MyMessageActivity m = open(mine, R.id.iv_icon_user_message, MyMessageActivity.class);
        // A fresh account has no messages, so the empty text is expected.
        waitShows(m.getWindow().getDecorView(), "我的消息", "暂无消息");
    }

    @Test
    public void settings() throws Exception {
        // The first login only supplies another user's visit code. The second login creates the
        // account that enters it later, because a user cannot enter its own code.
        login();
        String code = main.getUserBean().visitCode;
        login();
        // A 4096-byte file in the cache directory makes the shown cache size non-zero before
        // clearing; afterwards the label must show formatFileSize of 0 and the file must be gone.
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream o = new FileOutputStream(junk)) {
            o.write(new byte[4096]);
        }
        SettingActivity s = open(mine, R.id.tv_setting, SettingActivity.class);
        View v = s.getWindow().getDecorView();
        TextView cache = v.findViewById(R.id.tv_clear_cache), nick = v.findViewById(R.id.tv_nick_name);
        assertEquals(main.getUserBean().getNick_name(), nick.getText().toString());
        assertEquals("设置", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
        ImageView avatar = v.findViewById(R.id.iv_icon_user);
        Host.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        // The zero size is formatted through the same Formatter and context as the screen, so the
        // comparison does not depend on locale wording.
        String zero = Formatter.formatFileSize(s, 0);
        assertFalse(zero.equals(cache.getText().toString()));
        click(v, R.id.ll_clear_cache);
        assertEquals(zero, cache.getText().toString());
        assertFalse(junk.exists());
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());

        click(v, R.id.ll_alter_nickname);
        // A successful nickname change closes the dialog at once; the server's confirmation toast
        // follows.
        assertFalse(input("新昵称").isShowing());
        waitToast("修改成功");
        assertEquals("新昵称", nick.getText().toString());
        // The mine tab shows the new nickname only after it is clicked again.
        main.getTabhost().getTabWidget().getChildAt(3).performClick();
        waitText(mine, R.id.tv_user_name, "新昵称");

        click(v, R.id.ll_code);
        AlertDialog d = input(code);
        waitToast("成功");
        assertFalse(d.isShowing());

        // Only the about dialog's text is checked; help and user info must each start their
        // activity.
        click(v, R.id.ll_about_us);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("关于我们"));
        click(v, R.id.ll_help);
        Host.launch(next(QuestionsActivity.class));
        click(v, R.id.ll_userinfo);
        Host.launch(next(UserInfoActivity.class));
    }

    @Test
    public void userInfo() throws Exception {
        String wx = login();
        String phone = bindPhone();
        Activity s = open(mine, R.id.tv_setting, SettingActivity.class);
        UserInfoActivity u = open(s.getWindow().getDecorView(), R.id.ll_userinfo, UserInfoActivity.class);
        View v = u.getWindow().getDecorView();
        // The masked phone keeps the first three and the last four digits, e.g. 13956789012
        // becomes 139****9012.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) v.findViewById(R.id.tv_phone_number)).getText().toString());
        click(v, R.id.ll_sex);
        ListView items = dialog().getListView();
        // The item at index 1 of the sex list is the one shown as "女" below.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        click(v, R.id.ll_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is May and the screen shows 1995-05-06.
        date.updateDate(1995, 4, 6);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        click(v, R.id.ll_area);
        input("杭州");
        click(v, R.id.ll_email);
        input("me@example.com");
        waitShows(v, "女", "1995-05-06", "杭州", "me@example.com");
        click(v, R.id.tv_save);
        waitToast("保存成功");
        // The first screen is closed and a new one opened, so the saved values must come back from
        // the server rather than from the old views; the later login(wx) checks they also survive
        // a new session.
        u.finish();
        String[] saved = {"女", "1995-05-06", "杭州", "me@example.com"};
        waitShows(open(s.getWindow().getDecorView(), R.id.ll_userinfo, UserInfoActivity.class).getWindow().getDecorView(), saved);
        login(wx);
        s = open(mine, R.id.tv_setting, SettingActivity.class);
        waitShows(open(s.getWindow().getDecorView(), R.id.ll_userinfo, UserInfoActivity.class).getWindow().getDecorView(), saved);
    }

    @Test
    public void emptyAndWrongInputsAreRefused() throws Exception {
        login();
        String own = main.getUserBean().visitCode;
        FeedBackActivity f = open(mine, R.id.tv_feedBack, FeedBackActivity.class);
        View q = page(f, FeedBackQFragment.class);
        EditText phone = q.findViewById(R.id.et_feedBackPhone), content = q.findViewById(R.id.et_feedBackContent);
        // The contact field is checked before the content: with only content filled, the contact
        // message is shown.
        content.setText("内容");
        click(q, R.id.tv_postQuestion);
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        content.setText("");
        click(q, R.id.tv_postQuestion);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        // A refused post keeps what was typed; only a successful one clears the fields.
        assertEquals("13800000000", phone.getText().toString());
        // After 300 ms the latest toast is still the local refusal, so no request went out that
        // could replace it with a server reply.
        Host.settle(300);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        Activity s = open(mine, R.id.tv_setting, SettingActivity.class);
        View v = s.getWindow().getDecorView();
        String name = ((TextView) v.findViewById(R.id.tv_nick_name)).getText().toString();
        click(v, R.id.ll_alter_nickname);
        // An empty nickname is refused locally: the dialog stays open and the name on the settings
        // screen is unchanged.
        assertTrue(input("").isShowing());
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(name, ((TextView) v.findViewById(R.id.tv_nick_name)).getText().toString());
        click(v, R.id.ll_code);
        assertTrue(input("").isShowing());
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        // An unknown code and the user's own code are both refused by the server, and the dialog
        // stays open after each refusal.
        for (String[] c : new String[][]{{"ZZZZZZ", "邀请码不存在"}, {own, "不能填写自己或徒弟的邀请码"}}) {
            AlertDialog d = input(c[0]);
            waitToast(c[1]);
            assertTrue(d.isShowing());
        }

        UserInfoActivity u = open(v, R.id.ll_userinfo, UserInfoActivity.class);
        View w = u.getWindow().getDecorView();
        click(w, R.id.ll_area);
        assertTrue(input("").isShowing());
        assertEquals("地区不能为空", ShadowToast.getTextOfLatestToast());
        click(w, R.id.ll_email);
        assertTrue(input("not-an-email").isShowing());
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        // Neither refused value reached the screen: area and email together are still "".
        assertEquals("", ((TextView) w.findViewById(R.id.tv_area)).getText() + "" + ((TextView) w.findViewById(R.id.tv_email)).getText());
    }

    @Test
    public void logOutClearsUserAndToken() throws Exception {
        login();
        SettingActivity s = open(mine, R.id.tv_setting, SettingActivity.class);
        View v = s.getWindow().getDecorView();
        click(v, R.id.ll_exit);
        Intent login = next(LoginActivity.class);
        // The login intent has to clear the task so no logged-in screen stays behind it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(s.isFinishing());
        // The user and token are cleared in every place they were kept: MainActivity, the network
        // library, the "sp_user" preferences and the application.
        assertNull(main.getUserBean());
        assertNull(RxRetrofitApp.getToken());
        assertNull(main.getSharedPreferences("sp_user", 0).getString("token", null));
        assertNull(((MyApplication) Host.app()).getUserBean());
    }
}
