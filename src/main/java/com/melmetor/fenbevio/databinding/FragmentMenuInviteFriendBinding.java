/*
 * Gives typed access to the eight views of the invite layout: two image buttons, a button, an
 * image, a progress bar and three text views. It also supplies the static factories that create
 * the binding. Overloads without a component look up DataBindingUtil's default component and
 * forward to the ones that take it. Those pass R.layout.fragment_menu_invite_friend to the base
 * class. No bindable variable is declared, so the binding only exposes views, each kept in a final
 * field set once by the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentMenuInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnInviteFriend;

  @NonNull
  public final ImageView ivInviteFriend;

  @NonNull
  public final ProgressBar pbInviteFriend;

  @NonNull
  public final TextView tvInviteFriendSubtitle;

  @NonNull
  public final TextView tvInviteFriendTitle;

  @NonNull
  public final TextView tvUserReferralCode;

  /**
   * Receives views already located in the tree. Several share a type (three TextViews, two
   * ImageButtons), so a swapped argument would compile but wire a field to the wrong view.
   */
  protected FragmentMenuInviteFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnClose, Button btnInviteFriend,
      ImageView ivInviteFriend, ProgressBar pbInviteFriend, TextView tvInviteFriendSubtitle,
      TextView tvInviteFriendTitle, TextView tvUserReferralCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnInviteFriend = btnInviteFriend;
    this.ivInviteFriend = ivInviteFriend;
    this.pbInviteFriend = pbInviteFriend;
    this.tvInviteFriendSubtitle = tvInviteFriendSubtitle;
    this.tvInviteFriendTitle = tvInviteFriendTitle;
    this.tvUserReferralCode = tvUserReferralCode;
  }

  /**
   * If root is null, LayoutInflater ignores attachToRoot and the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FragmentMenuInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_menu_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so a parent's layout parameters are not applied
    // to the root view.
    return ViewDataBinding.<FragmentMenuInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_menu_invite_friend, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentMenuInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuInviteFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMenuInviteFriendBinding)bind(component, view, R.layout.fragment_menu_invite_friend);
  }
}
