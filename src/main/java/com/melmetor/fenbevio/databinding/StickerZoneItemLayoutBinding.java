package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Base binding for one sticker zone row, holding its name and requirement text.
 */
public abstract class StickerZoneItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStickerZoneName;

  @NonNull
  public final TextView tvStickerZoneRequirement;

  /**
   * Both text views are required non-null and assigned once.
   */
  protected StickerZoneItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStickerZoneName, TextView tvStickerZoneRequirement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStickerZoneName = tvStickerZoneName;
    this.tvStickerZoneRequirement = tvStickerZoneRequirement;
  }

  /**
   * Uses the default component, which keeps callers off the deprecated path.
   */
  @NonNull
  public static StickerZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent
   * is needed or if the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StickerZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sticker_zone_item_layout. If attachToRoot is true, the result is already a child of
    // root.
    return ViewDataBinding.<StickerZoneItemLayoutBinding>inflateInternal(inflater, R.layout.sticker_zone_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StickerZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} if no DataBindingComponent is needed or if
   * the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StickerZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a parent are not applied.
    return ViewDataBinding.<StickerZoneItemLayoutBinding>inflateInternal(inflater, R.layout.sticker_zone_item_layout, null, false, component);
  }

  @NonNull
  public static StickerZoneItemLayoutBinding bind(@NonNull View view) {
    // The view must be a sticker_zone_item_layout root, or the later cast fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} if DataBindingComponent is not needed or if the
   * DataBindingComponent is an instance of DataBindingComponent.
   */
  @Deprecated
  public static StickerZoneItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding implementation that is returned.
    return (StickerZoneItemLayoutBinding)bind(component, view, R.layout.sticker_zone_item_layout);
  }
}
