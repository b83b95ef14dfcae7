/*
 * Gives typed access to the five views of the fragment_legals layout and carries a LegalsViewModel
 * variable that the layout binds from. Instances come from the static inflate and bind methods,
 * whose overloads without a component pass DataBindingUtil's default component on to the
 * deprecated ones. The model is written only through the abstract setViewmodel, which the concrete
 * subclass implements to store it and schedule a rebind. getViewmodel returns whatever was last
 * set, or null before any call.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.v2.ui.terms.LegalsViewModel;

public abstract class FragmentLegalsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbarLegalsFragment;

  @NonNull
  public final TextView tvLegalsFragmentTitle;

  @NonNull
  public final TextView tvTermsContent;

  @Bindable
  protected LegalsViewModel mViewmodel;

  /**
   * Does not touch mViewmodel, so a new binding starts with no model.
   */
  protected FragmentLegalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ScrollView scrollView, Toolbar toolbarLegalsFragment,
      TextView tvLegalsFragmentTitle, TextView tvTermsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.scrollView = scrollView;
    this.toolbarLegalsFragment = toolbarLegalsFragment;
    this.tvLegalsFragmentTitle = tvLegalsFragmentTitle;
    this.tvTermsContent = tvTermsContent;
  }

  public abstract void setViewmodel(@Nullable LegalsViewModel viewmodel);

  @Nullable
  public LegalsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root (if given) is only the source of layout parameters.
    return ViewDataBinding.<FragmentLegalsBinding>inflateInternal(inflater, R.layout.fragment_legals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLegalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLegalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflated root gets no container layout parameters.
    return ViewDataBinding.<FragmentLegalsBinding>inflateInternal(inflater, R.layout.fragment_legals, null, false, component);
  }

  public static FragmentLegalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLegalsBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_legals layout.
    return (FragmentLegalsBinding)bind(component, view, R.layout.fragment_legals);
  }
}
