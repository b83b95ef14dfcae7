/*
 * Declares non-null typed references to the profile menu's views: buttons, row containers typed as
 * plain View, two arrow images and five text fields. It also declares the static entry points that
 * produce a binding for R.layout.fragment_menu_profile. Inflate overloads without a component fill
 * in DataBindingUtil.getDefaultComponent and end in ViewDataBinding.inflateInternal. The bind
 * overloads go through ViewDataBinding.bind with the same layout id. A subclass finds the views
 * and passes them once, in a fixed order, to the protected constructor, which stores them in final
 * fields read directly by callers.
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

/**
 * Binding for R.layout.fragment_menu_profile. Profile menu rows.
 */
public abstract class FragmentMenuProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnLogOut;

  /**
   * The six row containers, changePasswordLayout through termsOfUseLayout, are typed as plain
   * View, so any widget type in the layout fits them.
   */
  @NonNull
  public final View changePasswordLayout;

  @NonNull
  public final View emailLayout;

  @NonNull
  public final View fullNameLayout;

  /**
   * The two ImageView fields must be cast from ImageView-compatible views in the subclass.
   */
  @NonNull
  public final ImageView ivEmailNext;

  @NonNull
  public final ImageView ivPhoneNext;

  @NonNull
  public final View manageNotificationLayout;

  @NonNull
  public final View phoneNumberLayout;

  @NonNull
  public final View privacyPolicyLayout;

  @NonNull
  public final View termsOfUseLayout;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The seventeen view parameters must come in exactly the order the subclass casts its slots,
   * from btnBack through tvPhone. _localFieldCount tells the superclass how many observable fields
   * to track.
   */
  protected FragmentMenuProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      Button btnLogOut,
      View changePasswordLayout,
      View emailLayout,
      View fullNameLayout,
      ImageView ivEmailNext,
      ImageView ivPhoneNext,
      View manageNotificationLayout,
      View phoneNumberLayout,
      View privacyPolicyLayout,
      View termsOfUseLayout,
      TextView tvAppVersion,
      TextView tvCheckUpdate,
      TextView tvEmail,
      TextView tvFullName,
      TextView tvPhone) {
    // Java requires super to run before any field is assigned; each final field is then set
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnLogOut = btnLogOut;
    this.changePasswordLayout = changePasswordLayout;
    this.emailLayout = emailLayout;
    this.fullNameLayout = fullNameLayout;
    this.ivEmailNext = ivEmailNext;
    this.ivPhoneNext = ivPhoneNext;
    this.manageNotificationLayout = manageNotificationLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.termsOfUseLayout = termsOfUseLayout;
    this.tvAppVersion = tvAppVersion;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_menu_profile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_menu_profile into root, attaching it only when attachToRoot is true. The
    // type argument fixes the returned binding type.
    return ViewDataBinding.<FragmentMenuProfileBinding>inflateInternal(inflater, R.layout.fragment_menu_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload uses the default component and reaches inflateInternal with a null
    // parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_menu_profile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached; the caller must insert it into a hierarchy before it is
    // shown.
    return ViewDataBinding.<FragmentMenuProfileBinding>inflateInternal(inflater, R.layout.fragment_menu_profile, null, false, component);
  }

  public static FragmentMenuProfileBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMenuProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_menu_profile, since the bind call is made with
    // that layout id.
    return (FragmentMenuProfileBinding)bind(component, view, R.layout.fragment_menu_profile);
  }
}
