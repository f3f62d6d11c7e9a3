/*
 * Binds a phone number to the account. Two text watchers show or hide each field's clear icon. A
 * single click handler serves five views: two clear icons, sending the code, binding, and copying
 * the displayed WeChat ID to the clipboard. Sending a code checks only the phone number; binding
 * checks the phone number and the code before sending both in a parameter map. On success a toast
 * is shown and the screen finishes.
 */
package com.landavik.kankan.ui.activity.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.landavik.kankan.R;
import com.landavik.kankan.net.api.ApiSMSSend;
import com.landavik.kankan.net.api.user.userInfo.ApiBindPhoneNumber;
import com.landavik.kankan.net.bean.ResEmpty;
import com.landavik.kankan.ui.activity.base.BaseTitleActivity;
import com.landavik.kankan.utils.ToastUtil;
import com.landavik.kankan.utils.ValidUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 绑定手机界面
 */
public class BindPhoneActivity extends BaseTitleActivity {

   

    @BindView(R.id.et_codeNum)
    EditText et_codeNum;
   
    @BindView(R.id.et_phoneNum)
    EditText et_phoneNum;
   
    @BindView(R.id.img_clearPhone)
    ImageView img_clearPhone;

	
    @BindView(R.id.img_clearCode)
    ImageView img_clearCode;

    @BindView(R.id.tv_getCode)
	TextView tv_getCode;
	@BindView(R.id.tv_wxNum)
	TextView tv_wxNum;
  






	   /**
	    * Starts this screen from the given activity. No extras are passed.
	    */
	   public static void toActivity(Activity activity) {
	    	Intent intent = new Intent(activity, BindPhoneActivity.class);
			activity.startActivity(intent);
		   
	    }
	
	@Override
    public int getBodyLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
    	// Sets a black status bar and the title, and clears the back text before the text watchers
    	// are attached.
    	StatusBarUtil.setColor(this, Color.BLACK);
    	setTitle("绑定手机");
    	setBackText("");
    	et_phoneNum.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon is visible only while the field contains text. Emptying the
				// field, including through the clear icon, hides the icon again.
				if(et_phoneNum.getText().length()>0){
					img_clearPhone.setVisibility(View.VISIBLE);
				}else{
					img_clearPhone.setVisibility(View.GONE);
				}
			}
		});


		et_codeNum.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(et_codeNum.getText().length()>0){
					img_clearCode.setVisibility(View.VISIBLE);
				}else{
					img_clearCode.setVisibility(View.GONE);
				}
			}
		});

    }

	@OnClick({R.id.tv_clickCopy,R.id.img_clearPhone,R.id.img_clearCode, R.id.tv_getCode, R.id.tv_bind})
    public void onClick(View view) {
		String phone;
        switch (view.getId()) {
		 
		case R.id.img_clearPhone:
			// setText("") triggers afterTextChanged, and that is what hides the clear icon.
			et_phoneNum.setText("");
			break;

		case R.id.img_clearCode:
			et_codeNum.setText("");
			break;
		//发送验证码
		case R.id.tv_getCode:
			// The number is trimmed before validation, so spaces around a valid number do not
			// cause a rejection.
			phone = et_phoneNum.getText().toString().trim();
			if (!ValidUtils.isMobileNO(phone)) {
				toast("请输入正确的手机号!");
				return;
			}
			// Passes the button view along with the phone number and a fixed type argument, so
			// that ApiSMSSend.defaultSend can work with the button during sending.
			ApiSMSSend.defaultSend(this, tv_getCode, phone, "3");
			break;
		//立即绑定
		case R.id.tv_bind:
		    // The phone number is read and validated again here, because the field may have
		    // changed after the code was sent.
		    phone = et_phoneNum.getText().toString().trim();
			// 手机号合法性检验
			if (!ValidUtils.isMobileNO(phone)) {
				toast("请输入正确的手机号!");
				return;
			}
			// The code is only checked for being non-empty after trimming. Input of "  " becomes
			// "" and is rejected; any other text is sent as it is.
			String phoneCode = et_codeNum.getText().toString().trim();
			// 验证码
			if (TextUtils.isEmpty(phoneCode)) {
				toast("验证码不能为空!");
				return;
			}
			// The server receives the keys "phone" and "verify_code".
			HashMap<String, Object> paramsMap = new HashMap<String,Object>();
			paramsMap.put("phone", phone);
			paramsMap.put("verify_code", phoneCode);
			bindPhoneNumber(paramsMap);
			break;
			//复制微信
		case R.id.tv_clickCopy:
			ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			// 将文本内容放到系统剪贴板里。
			ClipData mClipData = ClipData.newPlainText("Label", tv_wxNum.getText().toString());
			cm.setPrimaryClip(mClipData);
			ToastUtil.show("复制成功");
			break;
		default:
			break;
		}
    }
	
	 /**
	  * On success a toast is shown and the screen finishes. On error the base listener handles the
	  * failure and the screen stays open with its input unchanged.
	  */
	 private void bindPhoneNumber(HashMap<String, Object> paramsMap){
			ApiBindPhoneNumber apiBindPhoneNumber = new ApiBindPhoneNumber(new HttpOnNextListener<ResEmpty>() {
				@Override
				public void onNext(ResEmpty userStr) {
					toast("绑定成功！");
					finish();
				}

				@Override
				public void onError(Throwable e) {
					super.onError(e);
				}

			}, this,paramsMap);


			HttpManager.getInstance().doHttpDeal(apiBindPhoneNumber);
		}


}
