/*
 * Shows an invitation poster and lets the user share it with a chat friend or to a timeline.
 * initView decodes the poster image, stores a copy in the device's media store to get a content
 * Uri, and shows the bitmap. The click handler then passes that Uri to the share helper for
 * whichever share button was tapped.
 */
package com.landavik.kankan.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.utils.ShareUtils;

public class SharePicApprenticeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.img_qrCode)
    ImageView img_qrCode;

    /**
     * Both share buttons use this value, which points to the copy stored during this instance's
     * initView.
     */
    private Uri imgUri;

    public static void newInstance(Activity activity) {
        Intent intent = new Intent(activity, SharePicApprenticeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_share_pic_apprentice_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        tv_title.setText("海报邀请");

        // Decoded once and used both for the stored copy and for the image on screen.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share1);
        // Each time the screen opens, a new copy of the poster is added to the device's image
        // store. When the store refuses it, imgUri stays null and the poster still shows.
        String stored = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
        imgUri = stored == null ? null : Uri.parse(stored);
        img_qrCode.setImageBitmap(bitmap);
    }

    /**
     * One handler serves three ids, and the switch picks the action by the id of the clicked view.
     */
    @OnClick({R.id.iv_nav_back, R.id.tv_wc, R.id.tv_wcM})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_wc:
                // When imgUri is null, that null is passed to the share helper as is.
                ShareUtils.sharePictureToWechatFriend(this, imgUri);
                break;
            case R.id.tv_wcM:
                ShareUtils.sharePictureToTimeLine(this, imgUri);
                break;
        }
    }
}
