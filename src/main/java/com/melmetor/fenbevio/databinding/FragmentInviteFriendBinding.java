/*
 * Gives typed access to the six views of the fragment_invite_friend layout: a back button, an
 * invite button, an image and three text views. Callers get an instance through the static inflate
 * or bind methods, not the protected constructor. The overloads without a component fetch
 * DataBindingUtil's default component and hand off to the deprecated overloads, which pass
 * R.layout.fragment_invite_friend to ViewDataBinding. The layout declares no variables, so the
 * binding exposes views only.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnInviteFriend;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final TextView tvInviteFriendSubtitle;

  @NonNull
  public final TextView tvInviteFriendTitle;

  @NonNull
  public final TextView tvUserReferralCode;

  /**
   * Only a subclass calls this, passing views it has already located; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected FragmentInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, Button btnInviteFriend, ImageView ivInviteFriend,
      TextView tvInviteFriendSubtitle, TextView tvInviteFriendTitle, TextView tvUserReferralCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnInviteFriend = btnInviteFriend;
    this.ivInviteFriend = ivInviteFriend;
    this.tvInviteFriendSubtitle = tvInviteFriendSubtitle;
    this.tvInviteFriendTitle = tvInviteFriendTitle;
    this.tvUserReferralCode = tvUserReferralCode;
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, so any default component set
    // through DataBindingUtil applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root (if not null)
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result carries no container layout
    // parameters.
    return ViewDataBinding.<FragmentInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_invite_friend, null, false, component);
  }

  public static FragmentInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_invite_friend layout, since that layout id
    // picks the binding the result is cast to.
    return (FragmentInviteFriendBinding)bind(component, view, R.layout.fragment_invite_friend);
  }
}
