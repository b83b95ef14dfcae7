/*
 * Declares typed access to the friend recruitment promo layout: a close button, an invite button
 * and two text views. Every inflate and bind overload ends in inflateInternal or bind with
 * R.layout.fragment_friend_recruitment_promo. The overloads without a component pass
 * DataBindingUtil's default. That layout id decides which concrete class is built, and the result
 * is cast to this type. The four final view fields are set once through the protected constructor
 * by that concrete class.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_friend_recruitment_promo. Friend recruitment promo message.
 */
public abstract class FragmentFriendRecruitmentPromoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnInviteMoreFriends;

  @NonNull
  public final TextView tvFriendRecruitmentContent;

  @NonNull
  public final TextView tvFriendRecruitmentTitle;

  /**
   * The parameter order must match the slots the concrete class passes in, 1 to 4. The two
   * TextViews share a type, so swapping them would compile but mix up content and title.
   */
  protected FragmentFriendRecruitmentPromoBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnClose,
      Button btnInviteMoreFriends,
      TextView tvFriendRecruitmentContent,
      TextView tvFriendRecruitmentTitle) {
    // The base class is set up before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnInviteMoreFriends = btnInviteMoreFriends;
    this.tvFriendRecruitmentContent = tvFriendRecruitmentContent;
    this.tvFriendRecruitmentTitle = tvFriendRecruitmentTitle;
  }

  @NonNull
  public static FragmentFriendRecruitmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. If it is false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_friend_recruitment_promo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFriendRecruitmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendRecruitmentPromoBinding>inflateInternal(inflater, R.layout.fragment_friend_recruitment_promo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendRecruitmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_friend_recruitment_promo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentFriendRecruitmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the root
    // view.
    return ViewDataBinding.<FragmentFriendRecruitmentPromoBinding>inflateInternal(inflater, R.layout.fragment_friend_recruitment_promo, null, false, component);
  }

  public static FragmentFriendRecruitmentPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentFriendRecruitmentPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for this view. The result is
    // cast to this type.
    return (FragmentFriendRecruitmentPromoBinding)bind(component, view, R.layout.fragment_friend_recruitment_promo);
  }
}
