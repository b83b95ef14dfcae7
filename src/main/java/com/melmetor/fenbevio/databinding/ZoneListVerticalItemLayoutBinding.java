/*
 * Gives typed access to the four views of a vertical zone list row: an arrow image, a round zone
 * image, a provider name and a zone name. Rows are made either by inflating
 * zone_list_vertical_item_layout through inflate or by wrapping a view already inflated from it
 * through bind. Both routes hand this layout id to ViewDataBinding, which builds the concrete
 * binding.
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
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class ZoneListVerticalItemLayoutBinding extends ViewDataBinding {
  /**
   * The row views are final, so they cannot be swapped after the binding is built; when a row is
   * recycled, its contents change but these fields keep the same views.
   */
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final CircleImageView ivZone;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvZoneName;

  protected ZoneListVerticalItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowRight, CircleImageView ivZone,
      TextView tvProviderName, TextView tvZoneName) {
    // The base class stores the root view and component before the four row views are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.ivZone = ivZone;
    this.tvProviderName = tvProviderName;
    this.tvZoneName = tvZoneName;
  }

  @NonNull
  public static ZoneListVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so the call works without any setup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneListVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a list adapter, the usual call passes the parent with attachToRoot false, so the row gets
    // the parent's layout params but the list itself adds the view.
    return ViewDataBinding.<ZoneListVerticalItemLayoutBinding>inflateInternal(inflater, R.layout.zone_list_vertical_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZoneListVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZoneListVerticalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false is fixed here, so the view is never attached by this call.
    return ViewDataBinding.<ZoneListVerticalItemLayoutBinding>inflateInternal(inflater, R.layout.zone_list_vertical_item_layout, null, false, component);
  }

  public static ZoneListVerticalItemLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated row view without inflating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZoneListVerticalItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass finds the binding through the layout id, and the cast assumes that the view
    // came from this layout.
    return (ZoneListVerticalItemLayoutBinding)bind(component, view, R.layout.zone_list_vertical_item_layout);
  }
}
