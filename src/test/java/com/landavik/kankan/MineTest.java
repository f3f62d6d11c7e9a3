/*
 * Tests the mine tab itself and the apprentice tab of MainActivity under Robolectric with native
 * graphics: logged-out placeholders, account display, sign-in, invite codes, phone binding,
 * withdrawals and their records, and the invite link and poster shares. MainActivity is built
 * directly through an ActivityController, while login() only runs LoginActivity and reads the
 * resulting user from MyApplication. setUp clears INVITEURL_NEW so that mine(true) can wait for
 * the logged-in screen to load it again. The SdkShare shadow captures what the app hands to
 * ShareSDK's ShareParams, and tests that withdraw first bind a phone through withdrawScreen.
 */
package com.landavik.kankan;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratevik.library.RxRetrofitApp;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.landavik.kankan.eventbus.WxAuthCode;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.ui.activity.news.NewsDetailActivity;
import com.landavik.kankan.ui.activity.other.LoginActivity;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.activity.user.ApprenticeListActivity;
import com.landavik.kankan.ui.activity.user.BindPhoneActivity;
import com.landavik.kankan.ui.activity.user.SharePicApprenticeActivity;
import com.landavik.kankan.ui.activity.user.WithdrawalsActivity2;
import com.landavik.kankan.ui.activity.user.WithdrawalsListActivity;
import com.landavik.kankan.utils.ShareUtils;
import com.landavik.kankan.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.URL;

import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, jobs 1-6 and 13: the mine tab, sign-in, invite code, phone binding, withdrawals, the apprentice tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "cn.sharesdk.framework", shadows = MineTest.SdkShare.class)
public class MineTest {
    /**
     * Set by mine(); pause().resume() on it makes the mine tab reload after a phone is bound.
     */
    private ActivityController<MainActivity> main;

    /** WeChat's side of ShareSDK: keeps the link and picture the app hands over. */
    @Implements(Platform.ShareParams.class)
    public static class SdkShare {
        static Bitmap image;
        static String url;

        @Implementation
        public void setImageData(Bitmap bitmap) {
            image = bitmap;
        }

        @Implementation
        public void setUrl(String link) {
            url = link;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Host.start and Host.grantPermissions come before the WeChat install, which the share
        // tests need so the invite buttons can target the WeChat package.
        Host.start();
        Host.grantPermissions();
        Host.installWeChat();
        // Cleared before every test so the wait in mine(true) only ends once this test's
        // MainActivity has loaded the invite URL.
        MyApplication.INVITEURL_NEW = null;
    }

    /** Logs a fresh WeChat user in through LoginActivity. */
    private UserBean login() throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        EventBus.getDefault().post(new WxAuthCode("mine-" + System.nanoTime()));
        // LoginActivity finishing marks the end of the login round trip.
        Host.waitFor(() -> c.get().isFinishing());
        c.destroy();
        // Drops the intent LoginActivity started, so later started() checks do not see it.
        Host.nextStarted();
        return MyApplication.sInstance.getUserBean();
    }

    /** Opens the main screen on the mine tab and returns the tab's view once it shows the account. */
    private View mine(boolean login) throws Exception {
        if (login) {
            login();
        }
        // Built fresh on each call, which replaces any earlier MainActivity held in main.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        if (login) {
            // The invite URL is loaded only for a logged-in user, so this wait is skipped when
            // login is false.
            Host.waitFor(() -> MyApplication.INVITEURL_NEW != null);
        }
        tab(3);
        // The user fragment and its view exist only after the tab has been selected.
        Host.waitFor(() -> main.get().getUserFragment() != null && main.get().getUserFragment().getView() != null);
        View v = main.get().getUserFragment().getView();
        if (login) {
            // A logged-out balance reads "0"; a decimal point means the server's "1.00" has
            // arrived.
            Host.waitFor(() -> text(v, R.id.tv_total_balance).contains("."));
        }
        return v;
    }

    private void tab(int index) {
        click(main.get().getTabhost().getTabWidget().getChildAt(index));
    }

    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String s) throws Exception {
        Host.waitFor(() -> s.equals(toast()));
    }

    private static String started() {
        Intent i = Host.nextStarted();
        // Returns null when nothing was started; a started intent must name its component, or
        // getComponent() throws.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null ? null : (TextView) d.findViewById(android.R.id.message);
        // Returns "" when there is no dialog or it has no message view, so polls on it keep
        // waiting instead of throwing.
        return m == null ? "" : m.getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Assumes something has been copied; with an empty clipboard getPrimaryClip() returns null
        // and the call throws.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Asks for a code on the bind screen; returns the code the user reads in the SMS. */
    private String sendCode(BindPhoneActivity b, String phone) throws Exception {
        type(b.getWindow().getDecorView(), R.id.et_phoneNum, phone);
        click(b.findViewById(R.id.tv_getCode));
        // The code is only fetched after the click, which is the point where the request for it is
        // sent.
        return Host.smsCode(phone);
    }

    /**
     * Binds a new number and waits for the bind screen to close; the pause and resume then let the
     * mine tab show the phone row hidden.
     */
    private void bind(BindPhoneActivity b) throws Exception {
        type(b.getWindow().getDecorView(), R.id.et_codeNum, sendCode(b, newPhone()));
        click(b.findViewById(R.id.tv_bind));
        Host.waitFor(b::isFinishing);
        main.pause().resume();
    }

    private static String newPhone() {
        // Same scheme as in MineScreensTest: "139" plus eight zero-padded digits of nanoTime.
        return "139" + String.format("%08d", System.nanoTime() % 100000000);
    }

    /** Shares an article as the app reports it; a friend then opens the shared link. */
    private void readShare(String cid) throws Exception {
        ShareUtils.shareClick(main.get(), cid, "0");
        // The share report is given 1500 ms before the friend's read. Article 101 is worth 0.30,
        // the amount the income tests see after such a read.
        Host.settle(1500);
        new URL(RxRetrofitApp.getBaseUrl() + "s/" + MyApplication.sInstance.getUserBean().getId() + "/" + cid + "/0").openStream().close();
    }

    /** From the mine tab: the bind screen first (no phone yet), then the withdrawal screen. */
    private WithdrawalsActivity2 withdrawScreen(View mine, String balance) throws Exception {
        // With no phone bound, the withdraw button opens the bind screen; only the second click
        // reaches the withdrawal screen.
        click(mine.findViewById(R.id.iv_withdraw));
        bind(Host.launch(Host.nextStarted()));
        Host.waitFor(() -> mine.findViewById(R.id.ll_phoneNum).getVisibility() == View.GONE);
        click(mine.findViewById(R.id.iv_withdraw));
        WithdrawalsActivity2 w = Host.launch(Host.nextStarted());
        // balance is the exact label, e.g. "1.0￥" for a fresh account holding only the 1.00 bonus.
        Host.waitFor(() -> text(w.getWindow().getDecorView(), R.id.tv_can_withdrawals_money).equals(balance));
        return w;
    }

    private static RecyclerView list(View root, int id) throws Exception {
        RecyclerView rv = root.findViewById(id);
        // Returns only once the list has both an adapter and at least one row.
        Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void mineTabLoggedOutShowsPlaceholdersAndEveryActionAsksForLogin() throws Exception {
        // With no login, every field shows a placeholder, and each action, like the apprentice
        // tab, starts LoginActivity instead of its own screen.
        View v = mine(false);
        assertEquals("未登陆", text(v, R.id.tv_user_name));
        assertEquals("ID：", text(v, R.id.tv_user_id));
        assertEquals("0", text(v, R.id.tv_total_balance));
        assertEquals("0", text(v, R.id.tv_today_money));
        assertEquals("0", text(v, R.id.tv_apprentice_number));
        assertEquals("已经连续签到0天", text(v, R.id.tv_sign_days));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_phoneNum).getVisibility());
        for (int id : new int[]{R.id.iv_sign, R.id.ll_add_invite_code, R.id.ll_phoneNum, R.id.iv_withdraw,
                R.id.ll_withdrawals_record, R.id.tv_total_balance, R.id.tv_setting, R.id.ll_invite}) {
            click(v.findViewById(id));
            assertEquals(LoginActivity.class.getName(), started());
        }
        tab(2);
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void mineTabShowsTheAccountAndCopiesTheInviteCode() throws Exception {
        View v = mine(true);
        UserBean u = MyApplication.sInstance.getUserBean();
        // The nickname is derived from the user's ID, so both fields are checked against getId().
        assertEquals("微信用户" + u.getId(), text(v, R.id.tv_user_name));
        assertEquals("ID：" + u.getId(), text(v, R.id.tv_user_id));
        assertEquals("1.00", text(v, R.id.tv_total_balance));
        assertEquals("1.00", text(v, R.id.tv_today_money));
        assertEquals("0", text(v, R.id.tv_apprentice_number));
        assertEquals("已经连续签到0天", text(v, R.id.tv_sign_days));
        assertEquals("邀请码：" + u.visitCode, text(v, R.id.tv_user_inviteCode));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_phoneNum).getVisibility());
        Host.waitFor(() -> ((ImageView) v.findViewById(R.id.iv_icon_user)).getDrawable() instanceof BitmapDrawable);
        // Clicking the invite code copies it and toasts at once, with no server round trip.
        click(v.findViewById(R.id.tv_user_inviteCode));
        assertEquals(u.visitCode, clipboard());
        assertEquals("复制成功", toast());
    }

    @Test
    public void signInNeedsAReadShareThenRewardsOncePerDay() throws Exception {
        View v = mine(true);
        // Signing in before any share has been read shows a dialog that explains the condition.
        click(v.findViewById(R.id.iv_sign));
        Host.waitFor(() -> dialogText().equals("分享任意一篇文章被有效阅读后即可签到"));
        readShare("101");
        click(v.findViewById(R.id.iv_sign));
        Host.waitFor(() -> dialogText().equals("+0.20元"));
        Host.waitFor(() -> text(v, R.id.tv_sign_days).equals("已经连续签到1天"));
        // 1.50 is the 1.00 bonus plus the 0.30 reward for the read of article 101 plus the 0.20
        // sign-in reward.
        assertEquals("1.50", text(v, R.id.tv_total_balance));
        // A second sign-in the same day only toasts; the balance is checked again after 500 ms to
        // show nothing was added.
        click(v.findViewById(R.id.iv_sign));
        waitToast("今日已签到");
        Host.settle(500);
        assertEquals("1.50", text(v, R.id.tv_total_balance));
    }

    @Test
    public void inviteCodeDialogRefusesEmptyAndUnknownCodesAndClosesOnSuccess() throws Exception {
        // The first login supplies the master's code; mine(true) then logs in a second, fresh user
        // who enters it.
        String master = login().visitCode;
        View v = mine(true);
        click(v.findViewById(R.id.ll_add_invite_code));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        View ok = d.getButton(AlertDialog.BUTTON_POSITIVE);
        // An empty code is refused without a server call, so the toast is read at once; the
        // unknown code needs waitToast because the server rejects it.
        click(ok);
        assertEquals("邀请码不能为空", toast());
        ((EditText) d.findViewById(R.id.et_input)).setText("NOSUCHCODE");
        click(ok);
        waitToast("邀请码不存在");
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.et_input)).setText(master);
        click(ok);
        Host.waitFor(() -> !d.isShowing());
        assertEquals("成功", toast());
    }

    @Test
    public void bindPhoneChecksNumberAndCodeThenHidesThePhoneRow() throws Exception {
        View v = mine(true);
        click(v.findViewById(R.id.ll_phoneNum));
        BindPhoneActivity b = Host.launch(Host.nextStarted());
        View root = b.getWindow().getDecorView();
        click(b.findViewById(R.id.tv_clickCopy));
        assertEquals(text(root, R.id.tv_wxNum), clipboard());
        // A seven-digit number is refused locally, and the code button stays enabled because no
        // countdown starts.
        type(root, R.id.et_phoneNum, "1234567");
        click(b.findViewById(R.id.tv_getCode));
        assertEquals("请输入正确的手机号!", toast());
        assertTrue(b.findViewById(R.id.tv_getCode).isEnabled());
        String code = sendCode(b, newPhone());
        // A valid number starts a countdown label such as "59s" and disables the button until it
        // ends.
        Host.waitFor(() -> text(root, R.id.tv_getCode).matches("\\d+s"));
        assertFalse(b.findViewById(R.id.tv_getCode).isEnabled());
        click(b.findViewById(R.id.tv_bind));
        assertEquals("验证码不能为空!", toast());
        // The "x" prefix makes a code that is surely wrong; the server rejects it and the screen
        // stays open.
        type(root, R.id.et_codeNum, "x" + code);
        click(b.findViewById(R.id.tv_bind));
        waitToast("验证码错误");
        assertFalse(b.isFinishing());
        type(root, R.id.et_codeNum, code);
        click(b.findViewById(R.id.tv_bind));
        Host.waitFor(b::isFinishing);
        assertEquals("绑定成功！", toast());
        main.pause().resume();
        Host.waitFor(() -> v.findViewById(R.id.ll_phoneNum).getVisibility() == View.GONE);
    }

    @Test
    public void withdrawNeedsPhoneNameAndAccountAndStaysWithinTheBalance() throws Exception {
        View v = mine(true);
        // Before a phone is bound, the withdraw button only toasts that one is needed.
        click(v.findViewById(R.id.iv_withdraw));
        assertEquals("您还没有绑定手机号，请先绑定手机号！", toast());
        // This read of article 104 lifts the balance to the "2.0￥" the withdrawal screen is
        // expected to show.
        readShare("104");
        WithdrawalsActivity2 w = withdrawScreen(v, "2.0￥");
        View root = w.getWindow().getDecorView();
        RecyclerView rv = list(root, R.id.rv);
        // Six amounts in a grid of three columns; the first, "1元", has a different text colour
        // from the second, which marks it as the chosen amount.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(6, rv.getAdapter().getItemCount());
        TextView first = (TextView) rv.getChildAt(0), second = (TextView) rv.getChildAt(1);
        assertEquals("1元", first.getText().toString());
        assertTrue(first.getCurrentTextColor() != second.getCurrentTextColor());
        click(w.findViewById(R.id.tv_request));
        assertEquals("真实姓名不能为空!!!", toast());
        type(root, R.id.et_real_name, "张三");
        click(w.findViewById(R.id.tv_request));
        assertEquals("支付宝账号不能为空!!!", toast());
        type(root, R.id.et_ali_account, "zhangsan@example.com");
        // Two quick requests: the balance only drops from 2.0 to 1.0 and stays there after 500 ms,
        // and the record list later holds a single entry, so only one withdrawal is made.
        click(w.findViewById(R.id.tv_request));
        click(w.findViewById(R.id.tv_request));
        waitToast("提现成功");
        Host.waitFor(() -> text(root, R.id.tv_can_withdrawals_money).equals("1.0￥"));
        Host.settle(500);
        assertEquals("1.0￥", text(root, R.id.tv_can_withdrawals_money));
        assertEquals(6, rv.getAdapter().getItemCount());
        // Picks the second amount, which is larger than the 1.0 left, so the next request is
        // refused for lack of balance after the 1100 ms pause.
        click(rv.getChildAt(1));
        Thread.sleep(1100);
        click(w.findViewById(R.id.tv_request));
        waitToast("余额不足");
        click(w.findViewById(R.id.ll_trading_records));
        WithdrawalsListActivity l = Host.launch(Host.nextStarted());
        RecyclerView all = list(l.getWindow().getDecorView(), R.id.recycler_view);
        Host.settle(500);
        assertEquals(1, all.getAdapter().getItemCount());
    }

    @Test
    public void withdrawalRecordsListAllInProgressAndDone() throws Exception {
        View v = mine(true);
        WithdrawalsActivity2 w = withdrawScreen(v, "1.0￥");
        View root = w.getWindow().getDecorView();
        list(root, R.id.rv);
        type(root, R.id.et_real_name, "李四");
        type(root, R.id.et_ali_account, "lisi@example.com");
        click(w.findViewById(R.id.tv_request));
        waitToast("提现成功");
        click(v.findViewById(R.id.ll_withdrawals_record));
        WithdrawalsListActivity l = Host.launch(Host.nextStarted());
        TabLayout tabs = l.findViewById(R.id.tabLayout);
        ViewPager pager = l.findViewById(R.id.viewpager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        String[] titles = {"全部记录", "进行中", "已完成"};
        // The single 1.00 withdrawal is still being reviewed, so it appears under all records and
        // in progress, and the done tab is empty.
        int[] rows = {1, 1, 0};
        // The pager's three pages need time to load before their lists are read through the
        // adapter.
        Host.settle(1000);
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView rv = pages.getItem(i).getView().findViewById(R.id.recycler_view);
            assertEquals(rows[i], rv.getAdapter().getItemCount());
        }
        RecyclerView rv = pages.getItem(1).getView().findViewById(R.id.recycler_view);
        assertEquals("提现审核中", text(rv.getChildAt(0), R.id.tv_moneyTypeName));
        assertEquals("+1.00", text(rv.getChildAt(0), R.id.tv_money));
    }

    /** The apprentice tab of a fresh user, with the invite link loaded and the share apps known. */
    private View apprenticeTab() throws Exception {
        mine(true);
        // The apprentice tab is opened only after the "AppInfo2" preference has been written.
        Host.waitFor(() -> SharedPreferencesUtils.getInstance(Host.app()).readString("AppInfo2") != null);
        tab(2);
        Host.waitFor(() -> main.get().getApprenticeFragment() != null && main.get().getApprenticeFragment().getView() != null);
        return main.get().getApprenticeFragment().getView();
    }

    @Test
    public void apprenticeTabSharesTheInviteLinkAndListsApprenticesAndArticles() throws Exception {
        View v = apprenticeTab();
        String url = MyApplication.INVITEURL_NEW;
        assertTrue(url.endsWith("/invite/" + MyApplication.sInstance.getUserBean().visitCode));
        int[] buttons = {R.id.tv_invite_wx, R.id.tv_invite_moments};
        // Scene 0 and scene 1 go to WeChat's chat and timeline; both intents target the WeChat
        // package and carry the invite URL as the web page.
        for (int scene = 0; scene < 2; scene++) {
            click(v.findViewById(buttons[scene]));
            Intent[] sent = new Intent[1];
            Host.waitFor(() -> (sent[0] = Host.nextStarted()) != null);
            assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName());
            assertEquals(scene, sent[0].getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals(url, sent[0].getStringExtra("_wxwebpageobject_webpageUrl"));
        }
        // With SHARE_BY_SYSTEM set, the moments button goes through ShareSDK instead: the shadow
        // captures the URL and picture and no intent is started. The flag is cleared right after
        // the click so the rest of the test uses the WeChat path again.
        MainActivity.SHARE_BY_SYSTEM = true;
        click(v.findViewById(R.id.tv_invite_moments));
        MainActivity.SHARE_BY_SYSTEM = false;
        assertEquals(url, SdkShare.url);
        assertNotNull(SdkShare.image);
        assertNull(Host.nextStarted());
        click(v.findViewById(R.id.tv_apprentice_list));
        assertEquals(ApprenticeListActivity.class.getName(), started());
        RecyclerView rv = list(v, R.id.rv_share);
        // The article list holds twelve items; the first shows its title and a per-read price, and
        // opens NewsDetailActivity when clicked.
        assertEquals(12, rv.getAdapter().getItemCount());
        View top = rv.getChildAt(0);
        assertEquals("工资到手先做这件事，一年多存一万元", text(top, R.id.tv_shareTitle));
        assertEquals("1.0元/阅读", text(top, R.id.tv_shareSource));
        click(top);
        assertEquals(NewsDetailActivity.class.getName(), started());
    }

    @Test
    public void apprenticeTabSharesThePosterWithItsQrCode() throws Exception {
        View v = apprenticeTab();
        // Cleared first so the image checked below must come from this click.
        SdkShare.image = null;
        click(v.findViewById(R.id.tv_poster_wx));
        Bitmap poster = SdkShare.image;
        int w = poster.getWidth(), h = poster.getHeight();
        int[] px = new int[w * h];
        poster.getPixels(px, 0, w, 0, 0, w, h);
        // The poster's pixels are decoded with ZXing's QRCodeReader, and the QR code must carry
        // exactly the invite URL.
        assertEquals(MyApplication.INVITEURL_NEW,
                new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText());
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Item 1 under the external images URI is the location the poster is expected to be stored
        // at; the registered stream collects what is written there.
        Uri media = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        // the device's media store keeps the poster (Robolectric's file descriptors can't close on JDK 17)
        shadowOf(Host.app().getContentResolver()).registerOutputStream(media, stored);
        click(v.findViewById(R.id.tv_poster));
        SharePicApprenticeActivity p = Host.launch(Host.nextStarted());
        assertNotNull(((BitmapDrawable) ((ImageView) p.findViewById(R.id.img_qrCode)).getDrawable()).getBitmap());
        assertTrue(stored.size() > 0);
        String[] targets = {"ShareImgUI", "ShareToTimeLineUI"};
        int[] buttons = {R.id.tv_wc, R.id.tv_wcM};
        // The chat share arrives wrapped in a chooser, so the real intent is taken from
        // EXTRA_INTENT; the timeline share is started directly. Both must stream the stored image.
        for (int i = 0; i < 2; i++) {
            click(p.findViewById(buttons[i]));
            Intent share = Host.nextStarted();
            if (i == 0) {
                share = share.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals("com.tencent.mm.ui.tools." + targets[i], share.getComponent().getClassName());
            assertEquals(media, share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void posterShowsWhenTheMediaStoreCannotKeepIt() throws Exception {
        // No output stream is registered here, so storing the poster fails, yet the QR image must
        // still be displayed.
        SharePicApprenticeActivity p = Host.launch(new Intent(Host.app(), SharePicApprenticeActivity.class));
        assertNotNull(((BitmapDrawable) ((ImageView) p.findViewById(R.id.img_qrCode)).getDrawable()).getBitmap());
    }
}
