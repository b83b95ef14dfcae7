/*
 * Holds the views of R.layout.sticker_city_item_layout: a card, a show/hide icon, a city name, a
 * divider and a RecyclerView. StickerCityItemLayoutBindingImpl passes slot 0 of its mapped array,
 * which is the root, as layoutParkingHistoryContent, so that field is the item's root card.
 * Instances come from the static inflate and bind overloads. These pass the layout id to
 * ViewDataBinding and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class StickerCityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivShowHide;

  @NonNull
  public final CardView layoutParkingHistoryContent;

  /**
   * Only the view reference is held; neither this class nor its Impl sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvStickerZone;

  @NonNull
  public final TextView tvCityName;

  /**
   * The parameter order here fixes the order in which StickerCityItemLayoutBindingImpl must pass
   * its cast slots.
   */
  protected StickerCityItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatImageView ivShowHide,
      CardView layoutParkingHistoryContent, RecyclerView rvStickerZone, TextView tvCityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivShowHide = ivShowHide;
    this.layoutParkingHistoryContent = layoutParkingHistoryContent;
    this.rvStickerZone = rvStickerZone;
    this.tvCityName = tvCityName;
  }

  @NonNull
  public static StickerCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated card is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} if no DataBindingComponent
   * is needed or if the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StickerCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StickerCityItemLayoutBinding>inflateInternal(inflater, R.layout.sticker_city_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StickerCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} if no DataBindingComponent is needed or if
   * the DataBindingComponent is an instance of DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StickerCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag return a detached card with no parent layout parameters.
    return ViewDataBinding.<StickerCityItemLayoutBinding>inflateInternal(inflater, R.layout.sticker_city_item_layout, null, false, component);
  }

  @NonNull
  public static StickerCityItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} if DataBindingComponent is not needed or if the
   * DataBindingComponent is an instance of DataBindingComponent.
   */
  @Deprecated
  public static StickerCityItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root card of sticker_city_item_layout.
    return (StickerCityItemLayoutBinding)bind(component, view, R.layout.sticker_city_item_layout);
  }
}
