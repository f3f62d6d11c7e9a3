/*
 * Runs the app's launch screen, which first asks for phone-state, storage and camera permissions.
 * Once all three are granted, it asks the server for the latest version code. If the server
 * reports a higher version, a dialog that cannot be cancelled offers the update: the APK is
 * downloaded with a progress dialog, its package name and signatures are checked against the
 * installed app, and then the system installer is opened. Otherwise, and also when the version
 * request fails, the user goes to MainActivity when getUserBean() returns a user and to
 * LoginActivity when it does not, and this screen finishes. If the permissions are refused, the
 * app's system settings page opens and this screen finishes.
 */
package com.landavik.kankan.ui.activity.other;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.landavik.kankan.R;
import com.landavik.kankan.net.api.ApiCheckVersion;
import com.landavik.kankan.net.bean.VersionBean;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.utils.DownloadUtil;
import com.landavik.kankan.utils.FileProviderUtils;
import com.landavik.kankan.utils.SharedPreferencesUtils;
import com.landavik.kankan.utils.SystemUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.io.File;
import java.util.Arrays;

public class SplashActivity extends BaseActivity {


    @BindView(R.id.ll_root)
    FrameLayout llRoot;
    @BindView(R.id.ll_bottomS)
    LinearLayout ll_bottomS;
    @BindView(R.id.fl_ad_container)
    FrameLayout mFrameLayout;

    @Override
    public int getContentLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Full-screen mode is set before the permission request, so the splash layout covers the
        // status bar while the checks run.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        //动态权限适配

        //需要的权限数组
        String[] permissions=new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        //创建一个rxPermission
        RxPermissions rxPermissions=new RxPermissions(this);
        //发起请求
        rxPermissions
                .request(permissions)
                .subscribe(s -> {

                    //动态适配
                    if (s) {
                        // The single boolean is true only when every requested permission was
                        // granted. Only then does the version check start, so no navigation
                        // happens without all three permissions.
                        checkVersion();
                    } else {
                        toast("应用缺少必要的权限！请点击'权限'，打开所需要的权限。");
                        // Opens the system details page for this package so the user can grant the
                        // permissions by hand. Because the activity then finishes, the app must be
                        // launched again to continue.
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(localIntent);
                        finish();
                    }
                }, throwable -> {
                    //出现错误
                    throwable.printStackTrace();
                    // An error in the permission request is only logged. Neither the version check
                    // nor any navigation runs from this branch.
                    System.out.println("出异常了");
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed here, so these keys cannot leave the splash screen
        // while the permission and version flow is running.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 判断是否是第一次进入软件
     */
    public boolean isFirst() {
        // The stored value is compared with the current version code as strings. For example,
        // stored "3" against current "4" gives true. A null stored value also gives true, because
        // String.equals(null) is false.
        String version = SharedPreferencesUtils.getInstance(this).isShowGuide(this);
        String result = SystemUtils.getVersionCode(this);
        return !result.equals(version);
    }

    /**
     * 进行activity页面跳转
     */
    public void startActivity() {
        // A non-null getUserBean() result sends the user to MainActivity; a null result sends them
        // to LoginActivity.
        if(getUserBean() !=null){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }
    private void jumpMain() {
        // The splash screen finishes right after starting the next screen, so pressing back there
        // does not return to it.
        startActivity();
        // activity销毁
        finish();
    }

    /**
     * 检查版本更新
     */
    private void checkVersion() {
        // The request object carries its result listener and this activity. It is only executed
        // when it is passed to HttpManager below.
        ApiCheckVersion  apiCheckVersion  = new ApiCheckVersion(new HttpOnNextListener<VersionBean>() {
            @Override
            public void onNext(VersionBean verBean) {
                int  version =  verBean.getVersion();
                System.out.println("版本更新");
                System.out.println(version);
                System.out.println(SystemUtils.getVersionCode(SplashActivity.this));
                System.out.println("版本更新");
                // The server's integer version is compared with the installed version code parsed
                // from its string form. For example, server 5 against installed "4" shows the
                // update dialog. A non-numeric code would make parseInt throw.
                if(version > Integer.parseInt(SystemUtils.getVersionCode(SplashActivity.this))){
                    final String url = verBean.getUrl();
                    // The dialog cannot be cancelled and has only an update button, so in this
                    // branch the splash screen never moves on to the main or login screen.
                    AlertDialog ad = new AlertDialog.Builder(SplashActivity.this, AlertDialog.THEME_HOLO_LIGHT).setTitle("版本更新内容").setCancelable(false).setPositiveButton("更新版本", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            download(url);
                        }
                    }).create();
                    ad.show();
                }else {
                    // Both results of isFirst() lead to jumpMain(), so an up-to-date app always
                    // moves on from here.
                    if (isFirst()) {
                       jumpMain();
                    } else {
                        jumpMain();
                    }
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // When the version check fails, startup is not blocked: the user is sent on to the
                // main or login screen just as if no update existed.
                if (isFirst()) {
                    jumpMain();
                } else {
                    jumpMain();
                }

            }

        },this);


        HttpManager.getInstance().doHttpDeal(apiCheckVersion);


    }

    private void download(String url) {
        final String fileName = "飞鸟资讯.apk";
        //下载过程中显示的dialog，要求的样式
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCanceledOnTouchOutside(false);//设置false，点击窗口外空白处窗口不变
        dialog.setCancelable(true);
        //设置提示框的标题
        dialog.setTitle("正在下载中");
        //设置提示框显示的内容
        dialog.setMessage("请稍后...");
        dialog.setProgress(0);//设置初始值为0
        dialog.setMax(100);//设置最大值为100
        dialog.show();

        //下载安装包，成功后打开安装界面
        DownloadUtil.get().download(this, url, "/download/", fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //在结束时再关闭dialog
                        Toast.makeText(SplashActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        //检测外部存储是否已挂载
                        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            return;
                        }
                        //构建Intent
                        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/download/" + "/download/" + fileName);
                        //安装包必须与当前应用的包名和签名一致
                        if (!isOwnPackageArchive(file)) {
                            // A rejected archive only shows a failure toast. Nothing is installed
                            // and the splash screen stays open.
                            Toast.makeText(SplashActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        try {
                            Intent intentd = new Intent(Intent.ACTION_VIEW);
                            // The intent receives the file URI and the APK MIME type through
                            // FileProviderUtils, which lets the system installer handle the
                            // intent.
                            FileProviderUtils.setIntentDataAndType(SplashActivity.this, intentd, "application/vnd.android.package-archive", file, false);
                            SplashActivity.this.startActivity(intentd);
                            // The splash screen closes only after the installer has been started
                            // successfully.
                            SplashActivity.this.finish();
                        } catch (Exception e) {
                            // If no activity can open the APK, the problem is logged and the user
                            // stays on the splash screen.
                            Log.w("info", "无打开方式");
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onDownloading(final int progress) {
                // The value is shown against the maximum of 100 set above, so callers are expected
                // to report progress from 0 to 100.
                dialog.setProgress(progress);

            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SplashActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        //在失败时再关闭dialog
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private boolean isOwnPackageArchive(File file) {
        try {
            PackageManager pm = getPackageManager();
            // Reads the downloaded archive's package info together with its signatures. The result
            // is null when the file cannot be parsed as a package.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName) || archive.signatures == null) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same number of signatures, in the same order and with equal
            // values, so a partial match is rejected. If this package cannot be found, the method
            // returns false.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
