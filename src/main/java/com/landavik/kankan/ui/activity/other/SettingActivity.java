/*
 * Settings screen for a logged-in user. It shows the nick name, avatar and cache size, and offers
 * editing the nick name, entering an invite code, clearing the cache, help, about and logging out.
 * Nick name and invite code go through InputDialog and a server request, and the dialog closes
 * only when the request succeeds. The cache figure comes from walking getCacheDir with cacheSize,
 * which also does the deleting when asked.
 */
package com.landavik.kankan.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.net.api.user.ApiRequestAddInviteCode;
import com.landavik.kankan.net.api.user.userInfo.ApiAlterUserInfo;
import com.landavik.kankan.net.bean.ResEmpty;
import com.landavik.kankan.ui.activity.base.BaseTitleActivity;
import com.landavik.kankan.ui.activity.user.QuestionsActivity;
import com.landavik.kankan.ui.dialog.InputDialog;
import com.landavik.kankan.utils.ImageUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.io.File;
import java.util.HashMap;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 设置. Views are bound by the checked-in SettingActivity_ViewBinding.
 */
public class SettingActivity extends BaseTitleActivity {

    CircleImageView mIvIconUser;
    LinearLayout mLlUserinfo;
    LinearLayout mLlAboutUs;
    LinearLayout mLlExit;
    TextView mTvNickName;
    TextView mTvClearCache;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTitle("设置");
        // Requires a logged-in user; its nick name and avatar fill the header rows.
        UserBean userBean = getUserBean();
        mTvNickName.setText(userBean.getNick_name());
        ImageUtils.loadImage(this, userBean.getAvatar(), mIvIconUser);
        // Measures without deleting, and formatFileSize turns the byte total into short text with
        // a unit.
        mTvClearCache.setText(Formatter.formatFileSize(this, cacheSize(getCacheDir(), false)));
    }

    /**
     * Total size of the files under dir; with delete, the files and folders are removed as well.
     */
    private long cacheSize(File dir, boolean delete) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // A folder adds the sum of its contents and a file its length: a folder with a
                // 100-byte file and a subfolder holding a 50-byte file counts 150. The recursion
                // runs before the delete, so a folder is emptied before its removal is tried.
                size += file.isDirectory() ? cacheSize(file, delete) : file.length();
                if (delete) {
                    // The returned total is measured before each delete, so it is the size that
                    // was there, not what was freed.
                    file.delete();
                }
            }
        }
        return size;
    }

    public void onClickUserInfo() {
        startActivity(new Intent(this, UserInfoActivity.class));
    }

    public void onClickAboutUs() {
        new AlertDialog.Builder(this)
                .setTitle("关于我们")
                .setMessage(getString(R.string.app_name) + "：阅读资讯、观看视频、邀请好友，轻松赚零花钱。")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 退出登录: the stored user and token are cleared and the login screen replaces every open screen.
     */
    public void onClickQuit() {
        // The user is cleared first, then the token and uid, and both before the login screen
        // starts.
        updateUser(null);
        getMyApplication().updateTokenAndUid(null, null);
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK with NEW_TASK drops every screen in the task, so back from login cannot reach
        // a logged-out screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void onClickClearCache() {
        // Deletes, then measures again, so the row shows what is left, including any file that
        // could not be removed.
        cacheSize(getCacheDir(), true);
        mTvClearCache.setText(Formatter.formatFileSize(this, cacheSize(getCacheDir(), false)));
        toast("清除成功");
    }

    public void onClickAlterNickName() {
        final InputDialog inputDialog = new InputDialog();
        inputDialog.show(this, mTvNickName.getText().toString(), new InputDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(final String inputContent) {
                // An empty entry keeps the dialog open with a hint, and no request is sent.
                if (TextUtils.isEmpty(inputContent)) {
                    toast("昵称不能为空");
                    return;
                }
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("memberName", inputContent);
                HttpManager.getInstance().doHttpDeal(new ApiAlterUserInfo(new HttpOnNextListener<ResEmpty>() {
                    @Override
                    public void onNext(ResEmpty resEmpty) {
                        // The local user changes only after the server accepted the name; it is
                        // then stored and shown.
                        UserBean userBean = getUserBean();
                        userBean.setNick_name(inputContent);
                        updateUser(userBean);
                        mTvNickName.setText(inputContent);
                        inputDialog.dismiss();
                        toast("修改成功");
                    }
                }, SettingActivity.this, paramMap));
            }
        }, "修改昵称", "昵称");
    }

    public void onClickHelp() {
        startActivity(new Intent(this, QuestionsActivity.class));
    }

    public void onClickCode() {
        final InputDialog inputDialog = new InputDialog();
        // Starts empty. The code is sent as recomUser, and nothing local changes on success.
        inputDialog.show(this, "", new InputDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String inputContent) {
                if (TextUtils.isEmpty(inputContent)) {
                    toast("邀请码不能为空");
                    return;
                }
                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("recomUser", inputContent);
                HttpManager.getInstance().doHttpDeal(new ApiRequestAddInviteCode(new HttpOnNextListener<ResEmpty>() {
                    @Override
                    public void onNext(ResEmpty resEmpty) {
                        inputDialog.dismiss();
                        toast("成功");
                    }
                }, SettingActivity.this, paramMap));
            }
        }, "输入邀请码", "邀请码");
    }
}
