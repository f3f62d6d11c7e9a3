/*
 * Drives the user-centre screen: it shows the signed-in user's profile, earnings, streak and
 * invite code, and routes taps to sign-in, invite-code, phone-binding, withdrawal and other
 * screens. Display comes from two renderers: renderUI uses the activity's cached UserBean, and
 * updateText uses the richer ResUserBean that getUserInfo fetches. getUserInfo runs whenever the
 * fragment resumes or is shown while logged in, and again after a successful sign-in or phone
 * binding. The hasSignToday flag is shared state, set by each fetch and read by sign(). Most taps
 * run through checkLogin, so their action happens only in loginSuccess.
 */
package com.landavik.kankan.ui.fragment.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.MyApplication;
import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.ResUserBean;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.net.api.ApiSMSSend;
import com.landavik.kankan.net.api.user.ApiRequestAddInviteCode;
import com.landavik.kankan.net.api.user.task.ApiUserSign;
import com.landavik.kankan.net.api.user.userInfo.ApiBindPhoneNumber;
import com.landavik.kankan.net.api.user.userInfo.ApiUserInfoMore;
import com.landavik.kankan.net.bean.ResEmpty;
import com.landavik.kankan.net.bean.news.ResSign;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.activity.other.ContactKeFuActivity;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.activity.other.SettingActivity;
import com.landavik.kankan.ui.activity.user.ApprenticeListActivity;
import com.landavik.kankan.ui.activity.user.BindPhoneActivity;
import com.landavik.kankan.ui.activity.user.FeedBackActivity;
import com.landavik.kankan.ui.activity.user.MoneyDetailActivity;
import com.landavik.kankan.ui.activity.user.MyMessageActivity;
import com.landavik.kankan.ui.activity.user.ProfitDetailActivity;
import com.landavik.kankan.ui.activity.user.QuestionsActivity;
import com.landavik.kankan.ui.activity.user.WithdrawalsActivity2;
import com.landavik.kankan.ui.activity.user.WithdrawalsListActivity;
import com.landavik.kankan.ui.dialog.InputDialog;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.landavik.kankan.utils.ImageUtils;
import com.landavik.kankan.utils.ToastUtil;
import com.landavik.kankan.utils.UIUtils;
import com.landavik.kankan.utils.ValidUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class UserFragment extends BaseFragment {

    @BindView(R.id.tv_user_name)
    public TextView mTvUsername;

    @BindView(R.id.tv_user_id)
    public TextView mTvUserId;

    @BindView(R.id.tv_total_balance)
    public TextView mTvTotalBalance;

    @BindView(R.id.tv_today_money)
    public TextView mTvTodayMoney;

    @BindView(R.id.tv_apprentice_number)
    public TextView mTvFriednNumber;

    @BindView(R.id.tv_sign_days)
    public TextView mTvSignDays;

    @BindView(R.id.tv_user_inviteCode)
    TextView tv_user_inviteCode;

    @BindView(R.id.ll_phoneNum)
    LinearLayout linearLayoutPhoneNum;

    @BindView(R.id.iv_icon_user)
    public ImageView mIvUserIcon;
    /**
     * Starts false, so a sign tap before the first successful getUserInfo always reaches the
     * server; after that it mirrors the server's jrqd flag.
     */
    private boolean hasSignToday = false;

    @Override
    protected View getContentView() {
        // The bound ids and the @OnClick ids below all refer to this layout.
        return inflatLayout(R.layout.fragment_user_v1);
    }

    /**
     * 添加邀请码
     */
    private void doAddInviteCode() {
        // Declared final so the success callback can close the dialog; on a failed request or a
        // rejected input the dialog stays open for another try.
        final InputDialog inputDialog = new InputDialog();
        inputDialog.show(getBaseActivity(), "", new InputDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String inputContent) {
                // An empty code and a missing cached user both end here with the same toast and no
                // request.
                if (TextUtils.isEmpty(inputContent) || getBaseActivity().getUserBean() == null) {
                    getBaseActivity().toast("邀请码不能为空");
                    return;
                }
                HashMap<String, Object> paramMap = new HashMap<>();
                // The entered text is sent unchanged under the recomUser key; no format check is
                // done locally.
                paramMap.put("recomUser", inputContent);
                ApiRequestAddInviteCode apiRequestAddInviteCode = new ApiRequestAddInviteCode(new HttpOnNextListener<ResEmpty>() {
                    @Override
                    public void onNext(ResEmpty resEmpty) {
                        inputDialog.dismiss();
                        getBaseActivity().toast("成功");
                    }
                }, getBaseActivity(), paramMap);
                HttpManager.getInstance().doHttpDeal(apiRequestAddInviteCode);
            }
        }, "输入邀请码", "邀请码");
    }

    /**
     * 展示绑定手机号界面
     */
    private void doShowAddPhoneNumber() {
        // One map is created per dialog and reused on every confirm tap, so a retry overwrites
        // phone and verify_code instead of adding entries.
        final HashMap<String, Object> paramsMap = new HashMap<>();

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("绑定手机号");
        View view = View.inflate(getContext(), R.layout.dialog_bind_phone_number, null);
        final EditText mEtPhone = (EditText) view.findViewById(R.id.et_phone);
        final EditText mEtPhoneCode = (EditText) view.findViewById(R.id.et_phone_number_code);
        final TextView tvSendCode = (TextView) view.findViewById(R.id.tv_send_proof);
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mEtPhone.getText().toString().trim();
                // The number is checked before any SMS request, so an invalid number never reaches
                // the send API.
                if (!ValidUtils.isMobileNO(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                // The send view itself is passed along with the phone and a fixed type argument,
                // so ApiSMSSend can act on the view that triggered it.
                ApiSMSSend.defaultSend(getBaseActivity(), tvSendCode, phone, "3");
            }
        });
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // A null listener here, with the real handler attached in onShow, keeps the dialog from
        // closing on its own; only bindPhoneNumber's success path dismisses it, so validation
        // errors leave the user's input in place.
        builder.setPositiveButton("确定", null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The positive button is fetched inside onShow because that is when the shown
                // dialog's buttons are available.
                Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The phone is checked again on confirm because the field can be edited
                        // after the code was sent.
                        String phone = mEtPhone.getText().toString().trim();
                        if (!ValidUtils.isMobileNO(phone)) {
                            toast("请输入正确的手机号!");
                            return;
                        }
                        String phoneCode = mEtPhoneCode.getText().toString().trim();
                        if (TextUtils.isEmpty(phoneCode)) {
                            toast("验证码不能为空!");
                            return;
                        }
                        // Both values are written only after both checks pass, so the map never
                        // holds a half-valid pair.
                        paramsMap.put("phone", phone);
                        paramsMap.put("verify_code", phoneCode);

                        //请求绑定手机号
                        bindPhoneNumber(paramsMap, alertDialog);
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * On success it toasts, closes the dialog and refreshes user info; on error it defers to the
     * default listener handling and the dialog stays open.
     */
    private void bindPhoneNumber(HashMap<String, Object> paramsMap, final AlertDialog alertDialog) {
        ApiBindPhoneNumber apiBindPhoneNumber = new ApiBindPhoneNumber(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                toast("绑定成功！");
                alertDialog.dismiss();
                // The refresh brings back the new mobile, and updateText then hides the bind-phone
                // row.
                getUserInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, getBaseActivity(), paramsMap);
        HttpManager.getInstance().doHttpDeal(apiBindPhoneNumber);
    }

    /**
     * 点击添加邀请码
     */
    @OnClick(R.id.ll_invite_code)
    public void onAddInviteCode() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            // loginSuccess runs only when checkLogin reports a logged-in user; loginFaild does
            // nothing.
            @Override
            public void loginSuccess() {
                doAddInviteCode();
            }

            @Override
            public void loginFaild() {

            }


        });

    }


    /**
     * Opens the phone-binding screen, but only when a cached UserBean exists after the login
     * check.
     */
    @OnClick(R.id.ll_phoneNum)
    public void onPhoneNumClickHandler() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                UserBean userBean = getUserBean();
                if (userBean == null) {
                    return;
                }
                BindPhoneActivity.toActivity(getBaseActivity());
            }

            @Override
            public void loginFaild() {

            }
        });
    }

    /**
     * Withdrawal needs a bound mobile: with one, the withdrawal screen opens; without one, the
     * user is sent to binding and told why.
     */
    @OnClick({R.id.iv_cash, R.id.tv_cash1, R.id.tv_cash2})
    public void onCashClick() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {


                UserBean userBean = getUserBean();

                // An empty or null mobile both count as unbound here.
                if (!TextUtils.isEmpty(userBean.getMobile())) {
                    startActivity(new Intent(getContext(), WithdrawalsActivity2.class));
                } else {
                    //跳转到绑定手机号界面
                    BindPhoneActivity.toActivity(getBaseActivity());
                    toast("您还没有绑定手机号，请先绑定手机号！");
                }

            }

            @Override
            public void loginFaild() {

            }
        });
    }

    /**
     * Signing in runs through the login check, then the local flag, then the server.
     */
    @OnClick(R.id.iv_sign)
    public void sign() {

        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Relies on the last getUserInfo result; this skips the network call for a day
                // already marked as signed.
                if (hasSignToday) {
                    ToastUtil.show("今日已签到");
                    return;
                }
                // The request is built and dispatched only after the local flag check passes.
                ApiUserSign apiUserSign = new ApiUserSign(new HttpOnNextListener<ResSign>() {
                    @Override
                    public void onNext(ResSign resSign) {
                        // The apicode branches run only when the response carries a non-empty msg:
                        // 1001 shows an explanatory dialog, 1000 shows the reward box with
                        // resSign.money, and any other code toasts msg.
                        if (!TextUtils.isEmpty(resSign.msg)) {
                            if (resSign.apicode == 1001) {
                                UIUtils.showDialog(getBaseActivity(), "分享任意一篇文章被有效阅读后即可签到");
                            } else if (resSign.apicode == 1000) {
                                UIUtils.showOpenBox(getBaseActivity(), resSign.money, 1);
                            } else {
                                ToastUtil.show(resSign.msg);
                            }

                        }
                        // The refresh runs whatever the msg or code, so hasSignToday, balances and
                        // the streak text follow the server after every attempt.
                        getUserInfo();
                    }
                }, getBaseActivity());

                HttpManager.getInstance().doHttpDeal(apiUserSign);
            }

            @Override
            public void loginFaild() {

            }
        });


    }

    /**
     * Both the label and the icon open the withdrawal list.
     */
    @OnClick({R.id.tv_money, R.id.iv_money})
    public void onMyMoneyClick() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                WithdrawalsListActivity.newIntent(getContext());
            }

            @Override
            public void loginFaild() {

            }
        });

    }

    /**
     * Opens the same money-detail screen as the today-money entry further down.
     */
    @OnClick(R.id.tv_task)
    public void onTaskClick() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                MoneyDetailActivity.newIntent(getContext());
            }

            @Override
            public void loginFaild() {

            }
        });
    }

    /**
     * Feedback also needs a logged-in user.
     */
    @OnClick(R.id.tv_feed_back)
    public void goFeedBack() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                FeedBackActivity.newIntent(getContext());
            }

            @Override
            public void loginFaild() {

            }
        });

    }

    /**
     * The guide opens without a login check.
     */
    @OnClick(R.id.iv_guide)
    public void onGuideClick() {

        startActivity(new Intent(getActivity(), QuestionsActivity.class));
    }

    /**
     * Renders only the cached bean from the activity without a network call; onResume then does
     * the fetch.
     */
    @Override
    protected void initData() {
        super.initData();
        UserBean userBean = getBaseActivity().getUserBean();
        renderUI(userBean);
    }

    /**
     * When logged in, the fetched data replaces what initData drew; when logged out, the screen is
     * reset to the guest state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            getUserInfo();
        } else {
            renderUI(null);
        }
    }

    /**
     * 当Fragment隐藏或者显示的时候会回调 当Activity中定义好的Fragmnet对象动态的使用
     * show或者hide确定显示和隐藏之后会回调
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Fragments switched with show/hide get no onResume, so this makes the same
        // refresh-or-reset choice when the fragment becomes visible.
        super.onHiddenChanged(hidden);
        if (hidden) {
        } else {
            if (isLogin()) {
                // 请求更新用户信息
                getUserInfo();
            } else {
                renderUI(null);
            }
        }

    }


    /**
     * 获取用戶信息并更新UI.
     */
    public void getUserInfo() {

        // Guards against fetching for a guest; callers handle the logged-out reset on their own.
        if (!isLogin()) {
            return;
        }

        // 获取用户信息
        ApiUserInfoMore apiUserInfo = new ApiUserInfoMore(new HttpOnNextListener<ResUserBean>() {
            @Override
            public void onNext(ResUserBean resUserBean) {
                ((MyApplication) getActivity().getApplication()).updateUser(resUserBean.memberInfo);
                // Only a value of exactly 1 marks today as signed; any other value lets sign()
                // reach the server.
                hasSignToday = resUserBean.jrqd == 1;
                // The application's user record is updated first, so later getUserBean calls see
                // the same data that is shown here.
                updateText(resUserBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (RxAppCompatActivity) getActivity());
        // The response arrives in onNext; nothing in this method waits for it.
        HttpManager.getInstance().doHttpDeal(apiUserInfo);
    }

    /**
     * Fills every field from the server response, including the money, friend and streak values
     * that renderUI cannot show.
     */
    private void updateText(ResUserBean resUserBean) {
        if (resUserBean == null) {
            mTvUsername.setText("未登陆");
            mTvUserId.setText("ID：");
            mTvTotalBalance.setText("0");
            mTvFriednNumber.setText("0");
            tv_user_inviteCode.setText("邀请码：");
            mIvUserIcon.setImageResource(R.drawable.icon_user_default);
            linearLayoutPhoneNum.setVisibility(View.VISIBLE);
            mTvSignDays.setText("已经连续签到0天");
            return;
        }
        UserBean userBean = resUserBean.memberInfo;

        // Missing values fall back to display defaults: nickname shows "0", id shows "xxxxxx",
        // invite code shows nothing.
        String nickname = TextUtils.isEmpty(userBean.getNick_name()) ? "0" : userBean.getNick_name();
        String id = TextUtils.isEmpty(userBean.getId()) ? "xxxxxx" : userBean.getId();

        String today_money = resUserBean.totalTotayMoney;
        String total_balance = resUserBean.curBalance;
        String friend = resUserBean.totalUserNum;

        String inviteCode = TextUtils.isEmpty(userBean.visitCode) ? "" : userBean.visitCode;
        String mobile = TextUtils.isEmpty(userBean.getMobile()) ? "" : userBean.getMobile();
        mTvUsername.setText(nickname);
        mTvUserId.setText("ID：" + id);
        mTvTodayMoney.setText(today_money);    //今日收益
        mTvTotalBalance.setText(total_balance); //总余额
        mTvFriednNumber.setText(friend);
        tv_user_inviteCode.setText("邀请码：" + inviteCode);
        // The streak count goes into the localized template through a %d placeholder.
        this.mTvSignDays.setText(String.format("已经连续签到%d天", resUserBean.seriesCount));
        // The bind-phone row shows only while no mobile is bound.
        if (TextUtils.isEmpty(mobile)) {
            linearLayoutPhoneNum.setVisibility(View.VISIBLE);
        } else {
            linearLayoutPhoneNum.setVisibility(View.GONE);
        }
        // The avatar is loaded from the user's avatar address into the header icon.
        ImageUtils.loadImage(getActivity(), userBean.getAvatar(), mIvUserIcon);
    }

    /**
     * Copies the invite code by taking the displayed text and removing its label prefix, so a code
     * of AB12 shown after the label copies as AB12, and with no code an empty string is copied.
     */
    @OnClick(R.id.tv_cpinviteCode)
    public void cpinviteCode() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", tv_user_inviteCode.getText().toString().replace("邀请码：", ""));
        cm.setPrimaryClip(mClipData);
        ToastUtil.show("复制成功");
    }

    /**
     * 展示用户的UI.
     *
     * @param userBean
     */
    private void renderUI(UserBean userBean) {
        // The guest state resets every field, including today's money, and shows the default
        // avatar and the bind-phone row.
        if (userBean == null) {
            mTvUsername.setText("未登陆");
            mTvUserId.setText("ID：");
            mTvTotalBalance.setText("0");
            mTvTodayMoney.setText("0");
            mTvFriednNumber.setText("0");
            tv_user_inviteCode.setText("邀请码：");
            mTvSignDays.setText("已经连续签到0天");
            mIvUserIcon.setImageResource(R.drawable.icon_user_default);
            linearLayoutPhoneNum.setVisibility(View.VISIBLE);
            return;
        }

        // Only the fields a UserBean carries are set here; balance, today's money, friends and
        // streak keep their previous text until getUserInfo fills them.
        String nickname = TextUtils.isEmpty(userBean.getNick_name()) ? "0" : userBean.getNick_name();
        String id = TextUtils.isEmpty(userBean.getId()) ? "xxxxxx" : userBean.getId();
        String inviteCode = TextUtils.isEmpty(userBean.visitCode) ? "" : userBean.visitCode;
        String mobile = TextUtils.isEmpty(userBean.getMobile()) ? "" : userBean.getMobile();
        mTvUsername.setText(nickname);
        mTvUserId.setText("ID：" + id);
        tv_user_inviteCode.setText("邀请码：" + inviteCode);
        if (TextUtils.isEmpty(mobile)) {
            linearLayoutPhoneNum.setVisibility(View.VISIBLE);
        } else {
            linearLayoutPhoneNum.setVisibility(View.GONE);
        }
        ImageUtils.loadImage(getActivity(), userBean.getAvatar(), mIvUserIcon);
    }

    // 点击我的消息
    @OnClick(R.id.ll_my_message)
    public void onClickMyMessage() {

        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
            }

            @Override
            public void loginFaild() {

            }
        });

    }

    // 点击联系客服
    @OnClick(R.id.ll_contact_kefu)
    public void onClickContactKeFu() {
        // Customer service opens without a login check.
        startActivity(new Intent(getActivity(), ContactKeFuActivity.class));
    }

    // 点击用户头像进入设置界面
    @OnClick({R.id.iv_icon_user, R.id.iv_my_setting})
    public void onClickUserIcon() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Both the avatar and the settings icon lead to settings after login.
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }

            @Override
            public void loginFaild() {

            }
        });
    }

    // 点击今日收益
    @OnClick({R.id.ll_today_money, R.id.tv_today_money})
    public void onClickTodayMoney() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Both the row and its value text open the money-detail screen.
                MoneyDetailActivity.newIntent(getContext());
            }

            @Override
            public void loginFaild() {

            }
        });

    }

    // 点击总余额
    @OnClick({R.id.ll_total_balance, R.id.tv_total_balance})
    public void onClickTotalBalance() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Opens the profit-detail screen from the host activity.
                Intent intent = new Intent(getBaseActivity(),
                        ProfitDetailActivity.class);
                getBaseActivity().startActivity(intent);
            }

            @Override
            public void loginFaild() {

            }
        });

    }

    // 点击总好友
    @OnClick({R.id.ll_apprentice_number})
    public void onClickMyFriends() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Opens the apprentice list, which matches the friend count shown in
                // mTvFriednNumber.
                Intent intent = new Intent(getBaseActivity(),
                        ApprenticeListActivity.class);
                getBaseActivity().startActivity(intent);
            }

            @Override
            public void loginFaild() {

            }
        });

    }

    // 点击我要邀请
    @OnClick({R.id.tv_invite})
    public void onClickInvite() {
        // Switches the host MainActivity to its APPRENTICE tab instead of starting a new screen,
        // so this fragment must be hosted by MainActivity.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                ((MainActivity) getActivity()).getTabhost().setCurrentTab(MainActivity.APPRENTICE);
            }

            @Override
            public void loginFaild() {

            }
        });

    }

}
