/*
 * Wraps the crowd_sourcing_image_item_layout layout, holding an ImageButton, a CardView container
 * and an ImageView as typed fields so callers avoid findViewById lookups. Instances come from four
 * inflate overloads or two bind overloads. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding for construction.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class CrowdSourcingImageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemoveCrowdSourcingImage;

  @NonNull
  public final CardView imageHolder;

  @NonNull
  public final ImageView ivCrowdSourcing;

  /**
   * Protected because instances are built by a concrete subclass that the library selects for this
   * layout; the three view arguments arrive in the order the fields are declared.
   */
  protected CrowdSourcingImageItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnRemoveCrowdSourcingImage, CardView imageHolder,
      ImageView ivCrowdSourcing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveCrowdSourcingImage = btnRemoveCrowdSourcingImage;
    this.imageHolder = imageHolder;
    this.ivCrowdSourcing = ivCrowdSourcing;
  }

  @NonNull
  public static CrowdSourcingImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CrowdSourcingImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's getRoot() is the layout's top view; whether it is also placed inside
    // root depends on attachToRoot.
    return ViewDataBinding.<CrowdSourcingImageItemLayoutBinding>inflateInternal(inflater, R.layout.crowd_sourcing_image_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CrowdSourcingImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CrowdSourcingImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CrowdSourcingImageItemLayoutBinding>inflateInternal(inflater, R.layout.crowd_sourcing_image_item_layout, null, false, component);
  }

  public static CrowdSourcingImageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CrowdSourcingImageItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (CrowdSourcingImageItemLayoutBinding)bind(component, view, R.layout.crowd_sourcing_image_item_layout);
  }
}
