/*
 * Declares the abstract binding type for activity_friend_recruitment_promo, which holds no view
 * fields beyond the root that ViewDataBinding keeps. All four inflate overloads lead to
 * inflateInternal with this layout id, and both bind overloads lead to the base bind with it. The
 * shorter variants pass DataBindingUtil.getDefaultComponent(), which makes them identical to the
 * deprecated variants called with that component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.activity_friend_recruitment_promo. Hosts the friend-recruitment promo graph; the root is the only bound view.
 */
public abstract class ActivityFriendRecruitmentPromoBinding extends ViewDataBinding {
  /**
   * Reserved for subclasses. It forwards the field count and stores nothing itself.
   */
  protected ActivityFriendRecruitmentPromoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFriendRecruitmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_friend_recruitment_promo, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFriendRecruitmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only shapes the layout params. Setting
    // attachToRoot to true also adds the inflated tree to root.
    return ViewDataBinding.<ActivityFriendRecruitmentPromoBinding>inflateInternal(inflater, R.layout.activity_friend_recruitment_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFriendRecruitmentPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_friend_recruitment_promo, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFriendRecruitmentPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false leave the result detached, and its XML layout params have no container to
    // resolve against.
    return ViewDataBinding.<ActivityFriendRecruitmentPromoBinding>inflateInternal(inflater, R.layout.activity_friend_recruitment_promo, null, false, component);
  }

  public static ActivityFriendRecruitmentPromoBinding bind(@NonNull View view) {
    // Fills in the default component, as the inflate path does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFriendRecruitmentPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type, so the id and the cast must
    // change together.
    return (ActivityFriendRecruitmentPromoBinding)bind(component, view, R.layout.activity_friend_recruitment_promo);
  }
}
