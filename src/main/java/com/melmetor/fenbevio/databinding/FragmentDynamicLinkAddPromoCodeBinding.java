/*
 * Exposes the views of the fragment_dynamic_link_add_promo_code layout as final fields. They are
 * an OK button, an image close button, an image view, and a title and subtitle text view. Views
 * are either created by the inflate overloads, which all reach ViewDataBinding.inflateInternal
 * with this layout id, or taken from an existing tree by bind. Every overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated form, so
 * the component-taking methods are where the work happens.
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

public abstract class FragmentDynamicLinkAddPromoCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddPromoCodeOk;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivAddPromoCode;

  @NonNull
  public final TextView tvAddPromoCodeSubtitle;

  @NonNull
  public final TextView tvAddPromoCodeTitle;

  /**
   * The constructor only records the views; btnClose is an ImageButton while btnAddPromoCodeOk is
   * a plain Button, so the two fields are not interchangeable.
   */
  protected FragmentDynamicLinkAddPromoCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddPromoCodeOk, ImageButton btnClose,
      ImageView ivAddPromoCode, TextView tvAddPromoCodeSubtitle, TextView tvAddPromoCodeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPromoCodeOk = btnAddPromoCodeOk;
    this.btnClose = btnClose;
    this.ivAddPromoCode = ivAddPromoCode;
    this.tvAddPromoCodeSubtitle = tvAddPromoCodeSubtitle;
    this.tvAddPromoCodeTitle = tvAddPromoCodeTitle;
  }

  @NonNull
  public static FragmentDynamicLinkAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicLinkAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the promo-code layout. With attachToRoot true and a non-null root, the inflated
    // views are added to root; otherwise root at most provides layout parameters.
    return ViewDataBinding.<FragmentDynamicLinkAddPromoCodeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_link_add_promo_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDynamicLinkAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less variant, routed through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicLinkAddPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned views are detached and carry no container
    // layout parameters.
    return ViewDataBinding.<FragmentDynamicLinkAddPromoCodeBinding>inflateInternal(inflater, R.layout.fragment_dynamic_link_add_promo_code, null, false, component);
  }

  @NonNull
  public static FragmentDynamicLinkAddPromoCodeBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicLinkAddPromoCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind creates no views. It binds view against this layout id, and the cast assumes the
    // returned binding is this class.
    return (FragmentDynamicLinkAddPromoCodeBinding)bind(component, view, R.layout.fragment_dynamic_link_add_promo_code);
  }
}
