/*
 * Holds final references to the views of the promo-code details dialog layout and creates or
 * attaches that binding. The inflate overloads inflate R.layout.dialog_fragment_promocode_details.
 * bind instead wraps a view tree that is already inflated. Each overload without a component fills
 * in DataBindingUtil's default component and forwards to its deprecated sibling. No binding
 * variable is declared, so once inflate or bind returns, the fields are the only thing left to
 * use.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class DialogFragmentPromocodeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout promoBottomBarLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View viewNavigate;

  @NonNull
  public final View viewShowOnMap;

  /**
   * The caller locates each view in the inflated tree and passes it here. The views are stored
   * once and never reassigned.
   */
  protected DialogFragmentPromocodeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView imageView2,
      ConstraintLayout promoBottomBarLayout, TextView textView, TextView textView2,
      View viewNavigate, View viewShowOnMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.promoBottomBarLayout = promoBottomBarLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.viewNavigate = viewNavigate;
    this.viewShowOnMap = viewShowOnMap;
  }

  @NonNull
  public static DialogFragmentPromocodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPromocodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters, or none when it is null.
    return ViewDataBinding.<DialogFragmentPromocodeDetailsBinding>inflateInternal(inflater, R.layout.dialog_fragment_promocode_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentPromocodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentPromocodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached, and the caller must add it to a
    // container.
    return ViewDataBinding.<DialogFragmentPromocodeDetailsBinding>inflateInternal(inflater, R.layout.dialog_fragment_promocode_details, null, false, component);
  }

  public static DialogFragmentPromocodeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPromocodeDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the promo-code details layout, whose id is
    // passed so the matching binding is chosen.
    return (DialogFragmentPromocodeDetailsBinding)bind(component, view, R.layout.dialog_fragment_promocode_details);
  }
}
