package com.landavik.kankan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landavik.kankan.ui.activity.other.LoginActivity;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.activity.other.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app from its launcher activity against the backend stand-in, doing the host's
 * part, and shows the main screen it reaches (its texts on stdout, its picture in target/).
 * Run it with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Host.start();
        Host.grantPermissions();
        Host.installWeChat();
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started " + current.getClass().getSimpleName());
        boolean tapped = false;
        long end = System.currentTimeMillis() + 60000;
        while (!(current instanceof MainActivity) && System.currentTimeMillis() < end) {
            Host.settle(200);
            Intent next = Host.nextStarted();
            if (next == null) {
                if (current instanceof LoginActivity && !tapped) {
                    tapped = true;
                    current.findViewById(R.id.iv_weixin).performClick();
                    System.out.println("tapped WeChat login");
                }
                continue;
            }
            if (next.getComponent() != null && "com.tencent.mm".equals(next.getComponent().getPackageName())) {
                System.out.println("WeChat answers with code " + Host.answerAuth(next));
                continue;
            }
            current = Host.launch(next);
            System.out.println("started " + current.getClass().getSimpleName());
        }
        Host.settle(3000);
        View root = current.getWindow().getDecorView();
        System.out.println("== " + current.getClass().getSimpleName() + " shows:");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
