/*
 * Connects VideoDetailActivity's player and recycler fields to the layout. Debounced listeners
 * route taps on the back, guide and two share views to onClickBottomBack, onClicGuide, wxShare and
 * wxFriendShare. Those four views have no fields on the activity, so they are held here only for
 * unbind to detach their listeners. The activity finds the header views and the player's back
 * button itself.
 */
package com.landavik.kankan.ui.activity.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.view.MyVideoPlayer;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View ivBackView;

  private View tvGuideView;

  private View llWxShareView;

  private View llWxFriendShareView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searching the decor view finds ids anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a different view type fails at bind time with the quoted field name.
    target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoplayer'", MyVideoPlayer.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBottomBack'");
    ivBackView = view;
    // The debounced listener ignores a tap that arrives while an earlier tap is still being
    // delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guide, "method 'onClicGuide'");
    tvGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicGuide();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_share, "method 'wxShare'");
    llWxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_friend_share, "method 'wxFriendShare'");
    llWxFriendShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxFriendShare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second unbind throws rather than touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoplayer = null;
    target.mRecyclerView = null;

    // Detaching the listeners stops the views from calling into the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGuideView.setOnClickListener(null);
    tvGuideView = null;
    llWxShareView.setOnClickListener(null);
    llWxShareView = null;
    llWxFriendShareView.setOnClickListener(null);
    llWxFriendShareView = null;
  }
}
