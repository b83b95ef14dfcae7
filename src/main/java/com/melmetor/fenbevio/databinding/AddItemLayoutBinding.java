/*
 * Typed binding for R.layout.add_item_layout that exposes an ImageView ivAdd and a TextView tvAdd.
 * Component-free overloads supply DataBindingUtil's default component and forward to deprecated
 * overloads, which inflate or look up the layout by id through ViewDataBinding. A subclass
 * resolves both views and passes them to the constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class AddItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvAdd;

  /**
   * Both views go into final fields and are not changed later.
   */
  protected AddItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static AddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the tree stays detached.
    return ViewDataBinding.<AddItemLayoutBinding>inflateInternal(inflater, R.layout.add_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree is returned detached.
    return ViewDataBinding.<AddItemLayoutBinding>inflateInternal(inflater, R.layout.add_item_layout, null, false, component);
  }

  /**
   * The view must be this layout's root, because the lookup is keyed on its id.
   */
  public static AddItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddItemLayoutBinding)bind(component, view, R.layout.add_item_layout);
  }
}
