/*
 * Shows the logged-in user's profile rows and edits four of them on screen before sending them
 * together. Choosing a sex, date, area or email only changes that row's text. Nothing reaches the
 * server until onClickSave sends all four texts in one request, and only its success copies them
 * into the stored user. The phone row is filled once and never edited here.
 */
package com.landavik.kankan.ui.activity.other;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.net.api.user.userInfo.ApiAlterUserInfo;
import com.landavik.kankan.net.bean.ResEmpty;
import com.landavik.kankan.ui.activity.base.BaseTitleActivity;
import com.landavik.kankan.ui.dialog.InputDialog;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Locale;

/**
 * 个人信息: sex, birthday, area and email are chosen here and saved together, and kept with the user; the phone is shown.
 * Views are bound by the checked-in UserInfoActivity_ViewBinding.
 */
public class UserInfoActivity extends BaseTitleActivity {

    /**
     * Both the choices the sex dialog offers and the text that gets saved; the picked index maps
     * straight into this array.
     */
    private static final String[] SEXES = {"男", "女"};

    TextView mTvSex;
    LinearLayout mLlSex;
    TextView mTvBirthday;
    LinearLayout mLlBirthday;
    TextView mTvArea;
    LinearLayout mLlArea;
    TextView mTvPhoneNumber;
    LinearLayout mLlPhone;
    TextView mTvEmail;
    LinearLayout mLlEmail;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        setTitle("个人信息");
        // Requires a logged-in user, since every row is read straight from it.
        UserBean userBean = getUserBean();
        mTvPhoneNumber.setText(userBean.getMobile());
        mTvSex.setText(userBean.sex);
        mTvBirthday.setText(userBean.birthday);
        mTvArea.setText(userBean.area);
        mTvEmail.setText(userBean.email);
    }

    public void onClickSex() {
        new AlertDialog.Builder(this).setTitle("性别").setItems(SEXES, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvSex.setText(SEXES[which]);
            }
        }).show();
    }

    public void onClickBirthday() {
        // The picker always opens on 1 January 1990, not on the stored birthday.
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker counts months from 0, hence month + 1: picking 5 March 1995 gives
                // month 2 and the text 1995-03-05.
                mTvBirthday.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, 1990, 0, 1).show();
    }

    public void onClickArea() {
        input(mTvArea, "地区");
    }

    public void onClickEmail() {
        input(mTvEmail, "邮箱");
    }

    /**
     * Asks for the text of one row; an empty text, or an email that is not one, is refused.
     */
    private void input(final TextView target, final String name) {
        final InputDialog inputDialog = new InputDialog();
        inputDialog.show(this, target.getText().toString(), new InputDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String inputContent) {
                if (TextUtils.isEmpty(inputContent)) {
                    toast(name + "不能为空");
                    return;
                }
                // The email check applies only when the target is the email row, compared by
                // identity; area accepts any non-empty text.
                if (target == mTvEmail && !Patterns.EMAIL_ADDRESS.matcher(inputContent).matches()) {
                    toast("请输入正确的邮箱");
                    return;
                }
                // On a refusal the dialog stays open for another try; it closes only after the row
                // takes the text.
                target.setText(inputContent);
                inputDialog.dismiss();
            }
        }, name, "请输入" + name);
    }

    public void onClickSave() {
        // Sends the rows as displayed, so edits made in the dialogs go out here, and an empty row
        // sends an empty string.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("sex", mTvSex.getText().toString());
        paramMap.put("birthday", mTvBirthday.getText().toString());
        paramMap.put("area", mTvArea.getText().toString());
        paramMap.put("email", mTvEmail.getText().toString());
        HttpManager.getInstance().doHttpDeal(new ApiAlterUserInfo(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                // What was sent, not the rows as they may read by the time the answer comes.
                UserBean userBean = getUserBean();
                userBean.sex = (String) paramMap.get("sex");
                userBean.birthday = (String) paramMap.get("birthday");
                userBean.area = (String) paramMap.get("area");
                userBean.email = (String) paramMap.get("email");
                // Stores the user through the application so other screens see the new values. If
                // the request fails, onNext never runs: the stored user keeps its old values while
                // the rows keep the edits.
                updateUser(userBean);
                toast("保存成功");
            }
        }, this, paramMap));
    }
}
