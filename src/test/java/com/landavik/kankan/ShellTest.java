/*
 * Drives whole-app flows from the screen each one starts on: launch routing by stored user,
 * permission refusal, the update download, login with a saved invite code, the main screen's tabs,
 * and back-press handling. Every test starts Host and grants permissions first. Activities built
 * through start are kept in screens so tearDown can destroy whichever are still alive. tearDown
 * also clears the static install data and any EventBus registration so neither carries into the
 * next test. login posts an auth code straight to a LoginActivity and waits for the application to
 * hold a user; the other tests build on that.
 */
package com.landavik.kankan;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.bratevik.library.RxRetrofitApp;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.landavik.kankan.eventbus.LoginSuccessEvent;
import com.landavik.kankan.eventbus.WxAuthCode;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.ui.activity.other.LoginActivity;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.activity.other.SplashActivity;
import com.landavik.kankan.ui.fragment.news.HomeFragment;
import com.landavik.kankan.utils.OpenInstallSp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, WeChat login and the main screen, each from the screen the app opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fm.openinstall.model", shadows = ShellTest.InstallData.class)
public class ShellTest {
    /**
     * Every activity built by start, in build order; the last entry is the most recent screen,
     * which is how the tab test reaches MainActivity's controller to send it a new intent.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Counted by onLogin only while this test object is registered with EventBus.
     */
    private int loginEvents;

    /** The install-attribution service's answer for this install (the host's part). */
    @Implements(AppData.class)
    public static class InstallData {
        /**
         * Static so the shadow the framework instantiates can read what a test set; tearDown
         * resets it so a code set in one test does not reach the next.
         */
        static String data = "";

        @Implementation
        protected String getData() {
            // Every AppData object answers with this value, whatever the attribution library
            // stored in it.
            return data;
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.grantPermissions();
    }

    @After
    public void tearDown() {
        // Guarded because only the invite-code test registers this instance.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        InstallData.data = "";
        for (ActivityController<?> c : screens) {
            // Screens a test already destroyed itself are skipped, so the controller is not driven
            // through pause and stop a second time.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @Subscribe
    public void onLogin(LoginSuccessEvent event) {
        loginEvents++;
    }

    private MyApplication app() {
        return (MyApplication) Host.app();
    }

    private <T extends Activity> T start(Class<T> cls) {
        ActivityController<T> c = Robolectric.buildActivity(cls).setup();
        screens.add(c);
        return c.get();
    }

    /**
     * Logs in through the auth-code event rather than the WeChat button, so no WeChat install is
     * needed; the nanoTime suffix makes every call's code distinct. The login screen is destroyed
     * and the activity it started is taken off Host's queue, so a caller's later started() checks
     * see only what came after.
     */
    private UserBean login() throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        EventBus.getDefault().post(new WxAuthCode("shell-" + System.nanoTime()));
        Host.waitFor(() -> app().getUserBean() != null);
        c.pause().stop().destroy();
        Host.nextStarted();
        return app().getUserBean();
    }

    /**
     * Class name of the next started activity, or null when nothing is queued.
     */
    private static String started() {
        Intent next = Host.nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void launchOpensLoginWithoutStoredUserAndMainWithOne() throws Exception {
        // Splash routes on the stored user: with none it opens LoginActivity; after login() has
        // stored one, a second splash opens MainActivity.
        SplashActivity splash = start(SplashActivity.class);
        Host.waitFor(splash::isFinishing);
        assertEquals(LoginActivity.class.getName(), started());
        login();
        SplashActivity again = start(SplashActivity.class);
        Host.waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void refusedPermissionOpensAppSettingsAndClosesSplash() throws Exception {
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = start(SplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Answers the recorded request by hand with the third result denied; one refusal must be
        // enough for the splash to give up.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Lets the splash's posted work run before checking that it finished and opened this
        // package's system details page.
        Host.settle(300);
        assertTrue(splash.isFinishing());
        Intent settings = Host.nextStarted();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
    }

    @Test
    public void newerVersionDownloadsUpdateAndInstallsOnlyOwnPackage() throws Exception {
        // Copies the shared seed with the version raised to 2 and serves it from a server on port
        // 0 (any free port), so only this test sees a newer version; the base URL is pointed at
        // that server and the server is stopped in finally.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend-seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        seed.getAsJsonObject("version").addProperty("version", 2);
        File seedFile = File.createTempFile("seed", ".json");
        Files.write(seedFile.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        BackendServer newer = new BackendServer(0, seedFile.getPath());
        newer.start();
        RxRetrofitApp.setBaseUrl("http://localhost:" + newer.getPort() + "/");
        try {
            // Mounted storage gives the download a place to land; the archive info registered for
            // the apk path carries this package's name and the same signatures as the installed
            // package, which the install check compares against.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            File apk = new File(Environment.getExternalStorageDirectory(), "download/download/飞鸟资讯.apk");
            ShadowPackageManager pm = shadowOf(app().getPackageManager());
            Signature[] signatures = {new Signature("0a0b0c")};
            pm.getInternalMutablePackageInfo(app().getPackageName()).signatures = signatures;
            PackageInfo archive = new PackageInfo();
            archive.packageName = app().getPackageName();
            archive.signatures = signatures;
            pm.setPackageArchiveInfo(apk.getPath(), archive);

            SplashActivity splash = start(SplashActivity.class);
            // Accepts the update dialog and gets the progress dialog that follows it.
            ProgressDialog progress = update(null);
            Host.waitFor(splash::isFinishing);
            // A finished download leaves progress at 100 with the dialog dismissed, a non-empty
            // file, and a view intent for an apk whose content URI comes from this app's own file
            // provider.
            assertEquals(100, progress.getProgress());
            assertFalse(progress.isShowing());
            assertTrue(apk.length() > 0);
            Intent install = Host.nextStarted();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getDataString().startsWith("content://" + app().getPackageName() + ".fileprovider/"));

            // Second round: same signatures but another package name, which must end in a failure
            // toast with the splash kept open and nothing started.
            PackageInfo other = new PackageInfo();
            other.packageName = "com.example.other";
            other.signatures = signatures;
            pm.setPackageArchiveInfo(apk.getPath(), other);
            SplashActivity again = start(SplashActivity.class);
            // The first round's progress dialog is passed so the waits in update ignore dialogs
            // left over from it.
            update(progress);
            Host.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(again.isFinishing());
            assertNull(Host.nextStarted());
        } finally {
            newer.stop();
        }
    }

    private static ProgressDialog update(AlertDialog previous) throws Exception {
        // ProgressDialog is an AlertDialog, so the previous round's progress dialog can still be
        // the latest alert dialog; waiting until it is not avoids clicking a stale one. With null,
        // any dialog satisfies the wait.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("更新版本", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The same comparison makes sure the returned progress dialog belongs to this click.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog() != previous);
        return (ProgressDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void weChatLoginSendsSavedInviteCodeStoresUserAndOpensMain() throws Exception {
        // The first user becomes the inviter: its token is kept to query its invitee list at the
        // end, the session is cleared, and its visit code is saved as the pending invite code.
        UserBean master = login();
        String masterToken = RxRetrofitApp.getToken();
        app().updateUser(null);
        OpenInstallSp.saveVisiteCode(app(), master.visitCode);
        EventBus.getDefault().register(this);

        LoginActivity login = start(LoginActivity.class);
        // Without WeChat installed the tap only shows a toast; settle(0) runs pending main-thread
        // work before checking that nothing was started.
        login.findViewById(R.id.iv_weixin).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        Host.settle(0);
        assertNull(Host.nextStarted());
        Host.installWeChat();
        login.findViewById(R.id.iv_weixin).performClick();
        // Passes the intent the second tap started to Host.answerAuth, which completes the login.
        Host.answerAuth(Host.nextStarted());
        // One login event means LoginSuccessEvent was posted exactly once.
        Host.waitFor(() -> loginEvents == 1);

        assertEquals(MainActivity.class.getName(), started());
        assertTrue(login.isFinishing());
        UserBean user = app().getUserBean();
        assertNotEquals(master.getId(), user.getId());
        SharedPreferences stored = app().getSharedPreferences("sp_user", 0);
        // Token and user are persisted in sp_user, and the saved invite code is used up, leaving
        // it empty.
        assertEquals(RxRetrofitApp.getToken(), stored.getString("token", null));
        assertTrue(stored.getString("user", "").contains(user.visitCode));
        assertEquals("", OpenInstallSp.getVisiteCode(app()));
        // Queries the inviter's invitee list directly with the inviter's token; requiring a comma
        // after the id keeps a shorter id from matching the prefix of a longer one, e.g. 12 inside
        // 123.
        String apprentices = new OkHttpClient().newCall(new Request.Builder().header("token", masterToken)
                .url(RxRetrofitApp.getBaseUrl() + "api/invited/dlist").build()).execute().body().string();
        assertTrue(apprentices, apprentices.contains("\"memberId\":" + user.getId() + ","));
    }

    @Test
    public void mainScreenLoadsSettingsAndSwitchesTabs() throws Exception {
        // Gives the attribution shadow a visit code, which the main screen is expected to save.
        InstallData.data = "{\"v\":\"CODE42\"}";
        UserBean user = login();
        // Both statics are set to values the main screen overwrites when its settings arrive, so
        // the wait below can tell the load has finished.
        MainActivity.SHARE_BY_SYSTEM = true;
        MyApplication.INVITEURL_NEW = null;
        SharedPreferences sp = app().getSharedPreferences("sp_kankan", 0);
        MainActivity main = start(MainActivity.class);
        Host.waitFor(() -> !MainActivity.SHARE_BY_SYSTEM && sp.contains("AppInfo1") && sp.contains("AppInfo2")
                && MyApplication.INVITEURL_NEW != null);
        assertEquals("微信", sp.getString("AppInfoName1", null));
        assertTrue(sp.getString("AppInfo1", "").contains("wx_stub_friend_1"));
        assertEquals("微信", sp.getString("AppInfoName2", null));
        assertTrue(sp.getString("AppInfo2", "").contains("wx_stub_moments_1"));
        assertTrue(MyApplication.INVITEURL_NEW.endsWith("/invite/" + user.visitCode));
        assertFalse(OpenInstallSp.isFirst(app()));
        assertEquals("CODE42", OpenInstallSp.getVisiteCode(app()));

        // RealTabHost makes the indicators real views, so four tab children exist to click.
        TabWidget tabs = main.getTabhost().getTabWidget();
        assertEquals(4, tabs.getTabCount());
        HomeFragment home = main.getNewsFragment();
        Host.waitFor(() -> {
            RecyclerView list = home.getView().findViewById(R.id.recycler_view);
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        // Tapping the home tab while it is already selected refreshes the feed, and the banner
        // reports how many items came.
        tabs.getChildTabViewAt(0).performClick();
        TextView banner = home.getView().findViewById(R.id.nrb_refresh_banner);
        Host.waitFor(() -> banner.isShown());
        assertTrue(banner.getText().toString().matches("为您推荐了\\d+条新内容"));

        // With a user logged in, tab 2 is selected and the apprentice fragment is shown.
        tabs.getChildTabViewAt(2).performClick();
        assertEquals(MainActivity.APPRENTICE, main.getTabhost().getCurrentTab());
        assertFalse(main.getApprenticeFragment().isHidden());
        tabs.getChildTabViewAt(3).performClick();
        TextView name = main.getUserFragment().getView().findViewById(R.id.tv_user_name);
        Host.waitFor(() -> user.memberName.equals(name.getText().toString()));
        // After the name first loads, settle lets the tab's timed work finish; a cleared name must
        // still be empty 300 ms later and comes back when the tab is tapped again.
        Host.settle(1000);
        name.setText("");
        Host.settle(300);
        assertEquals("", name.getText().toString());
        tabs.getChildTabViewAt(3).performClick();
        Host.waitFor(() -> user.memberName.equals(name.getText().toString()));

        // Sends a new intent carrying TAB_INDEX to the last controller built, this MainActivity,
        // which switches to the video tab and hides the user fragment.
        screens.get(screens.size() - 1).newIntent(new Intent(main, MainActivity.class).putExtra(MainActivity.TAB_INDEX, MainActivity.VIDEO));
        assertEquals(MainActivity.VIDEO, main.getTabhost().getCurrentTab());
        assertFalse(main.getVideoFragment().isHidden());
        assertTrue(main.getUserFragment().isHidden());
    }

    @Test
    public void loggedOutApprenticeTabOpensLoginAndBackClosesMenuThenLeavesOnQuickSecondPress() throws Exception {
        // With nobody logged in, tapping the apprentice tab starts LoginActivity and leaves the
        // home tab selected.
        MainActivity main = start(MainActivity.class);
        main.getTabhost().getTabWidget().getChildTabViewAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        assertEquals(MainActivity.HOME, main.getTabhost().getCurrentTab());

        HomeFragment home = main.getNewsFragment();
        // Waits until the home pager has pages before opening the channel menu.
        Host.waitFor(() -> ((ViewPager) home.getView().findViewById(R.id.vp_viewpager)).getAdapter().getCount() > 0);
        home.getView().findViewById(R.id.iv_add).performClick();
        assertTrue(home.isMenuOpen());
        // The first back press only closes the menu. The next two presses are 700 ms apart and do
        // not finish the screen; a press right after the third does.
        main.onBackPressed();
        assertFalse(home.isMenuOpen());
        main.onBackPressed();
        Host.settle(700);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
