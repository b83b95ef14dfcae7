/*
 * Holds the views of the fragment_payment_host layout: back and close ImageButtons, a
 * LinearProgressIndicator, a TabLayout, a title TextView and a ViewPager2. The TabLayout and
 * ViewPager2 sit side by side here; this class only exposes them and does not link them. Each
 * factory, whether it inflates or binds, reaches a ViewDataBinding helper with the
 * fragment_payment_host id, and the shorter overloads add the default component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.melmetor.fenbevio.R;

public abstract class FragmentPaymentHostBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvPaymentMenuTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Six views arrive in the order back, close, indicator, tabs, title, pager; any subclass must
   * pass them in exactly this order or the wrong view lands in a field.
   */
  protected FragmentPaymentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClose, LinearProgressIndicator loadingIndicator,
      TabLayout tabLayout, TextView tvPaymentMenuTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.loadingIndicator = loadingIndicator;
    this.tabLayout = tabLayout;
    this.tvPaymentMenuTitle = tvPaymentMenuTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentPaymentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; the real inflation is in the overload
    // with the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentHostBinding>inflateInternal(inflater, R.layout.fragment_payment_host, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the inflated root carries no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentHostBinding>inflateInternal(inflater, R.layout.fragment_payment_host, null, false, component);
  }

  public static FragmentPaymentHostBinding bind(@NonNull View view) {
    // Expects a view that is the root of a tree inflated from fragment_payment_host.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentHostBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts it, so a view from another layout fails the
    // cast.
    return (FragmentPaymentHostBinding)bind(component, view, R.layout.fragment_payment_host);
  }
}
