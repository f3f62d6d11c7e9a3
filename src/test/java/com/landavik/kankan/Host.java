package com.landavik.kankan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;

import com.bratevik.library.RxRetrofitApp;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Plays the device's and WeChat's part for the tests and the start: the backend, permissions, activities. */
public class Host {
    private static BackendServer server;
    private static int codes;
    private static final StringBuffer log = new StringBuffer();

    /** Starts the backend stand-in once, keeping what it logs, and points the app at it. */
    public static void start() throws Exception {
        if (server == null) {
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    write(new byte[]{(byte) b}, 0, 1);
                }

                /** Hands the console whole texts, so that characters of several bytes stay whole. */
                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    log.append(new String(b, off, len, Charset.defaultCharset()));
                }
            }, true));
            server = new BackendServer(0);
            server.start();
            // Addresses outside this machine that the app's code names (the invite thumbnail) go to it.
            System.setProperty("https.proxyHost", "localhost");
            System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        }
        // ButterKnife turns clicks back on from the main looper; a test that ended first left them off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        RxRetrofitApp.setBaseUrl("http://localhost:" + server.getPort() + "/");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The code the backend texted to a phone, as its owner reads it. */
    public static String smsCode(String phone) throws Exception {
        final Pattern p = Pattern.compile("SMS verify code for " + phone + ": (\\d+)");
        final Matcher[] m = {null};
        waitFor(() -> (m[0] = p.matcher(log)).find());
        return m[0].group(1);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Lets pending requests answer for a while. */
    public static void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Installs a WeChat app that the WeChat SDK accepts. */
    public static void installWeChat() throws Exception {
        Class<?> comm = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm");
        Field f = comm.getDeclaredField("WX_APP_SIGNATURE");
        f.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) f.get(null))};
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /**
     * Answers an authorization request as WeChat does: an intent to the app's WXEntryActivity carrying
     * a SendAuth response with a new code. Returns the code.
     */
    public static String answerAuth(Intent request) throws Exception {
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-" + (++codes) + "-" + System.nanoTime();
        resp.state = req.state;
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.bundle = bundle;
        Context weChat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        launch(nextStarted());
        return resp.code;
    }
}
