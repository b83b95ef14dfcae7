/*
 * Holds typed references to the views of fragment_menu_vehicles and provides static calls that
 * inflate that layout or bind an existing tree of it. A subclass locates the fourteen views, casts
 * them and passes them to the protected constructor. The constructor stores each one in a public
 * final field for the fragment to use directly. Inflate calls without a component argument pick up
 * DataBindingUtil's default component before reaching inflateInternal, and bind narrows the
 * base-class result to this type.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_menu_vehicles. Vehicle list, the ask-for-car setting and the sticker order row.
 */
public abstract class FragmentMenuVehiclesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Typed as View rather than Button, so the order-sticker row offers only View methods such as
   * click listeners without a cast.
   */
  @NonNull
  public final View btnOrderSticker;

  @NonNull
  public final View dividerSetting;

  @NonNull
  public final View dividerSticker;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivOrderSticker;

  /**
   * The binding sets no adapter or layout manager on this list, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView rvAddNewCar;

  @NonNull
  public final View settingBackground;

  /**
   * Its checked state is not bound to any variable, so the caller reads and writes it directly.
   */
  @NonNull
  public final SwitchCompat swAskChooseCar;

  @NonNull
  public final TextView tvAskChooseCar;

  @NonNull
  public final TextView tvOrderSticker;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStickers;

  /**
   * Arguments arrive in alphabetical id order and are assigned without checks. A subclass that
   * swaps adjacent same-typed arguments, such as the three Views btnOrderSticker, dividerSetting
   * and dividerSticker, mislabels them without any error.
   */
  protected FragmentMenuVehiclesBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      View btnOrderSticker,
      View dividerSetting,
      View dividerSticker,
      ImageView ivAlarm,
      ImageView ivOrderSticker,
      RecyclerView rvAddNewCar,
      View settingBackground,
      SwitchCompat swAskChooseCar,
      TextView tvAskChooseCar,
      TextView tvOrderSticker,
      TextView tvSetting,
      TextView tvStickers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnOrderSticker = btnOrderSticker;
    this.dividerSetting = dividerSetting;
    this.dividerSticker = dividerSticker;
    this.ivAlarm = ivAlarm;
    this.ivOrderSticker = ivOrderSticker;
    this.rvAddNewCar = rvAddNewCar;
    this.settingBackground = settingBackground;
    this.swAskChooseCar = swAskChooseCar;
    this.tvAskChooseCar = tvAskChooseCar;
    this.tvOrderSticker = tvOrderSticker;
    this.tvSetting = tvSetting;
    this.tvStickers = tvStickers;
  }

  @NonNull
  public static FragmentMenuVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added under root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_menu_vehicles, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMenuVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_menu_vehicles and returns its binding already typed as
    // this class.
    return ViewDataBinding.<FragmentMenuVehiclesBinding>inflateInternal(inflater, R.layout.fragment_menu_vehicles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_menu_vehicles, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMenuVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot must be false here since there is no parent to attach to.
    return ViewDataBinding.<FragmentMenuVehiclesBinding>inflateInternal(inflater, R.layout.fragment_menu_vehicles, null, false, component);
  }

  public static FragmentMenuVehiclesBinding bind(@NonNull View view) {
    // Fetches the default component, then defers to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMenuVehiclesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base method which binding to build for view; the cast then narrows
    // it to this class.
    return (FragmentMenuVehiclesBinding)bind(component, view, R.layout.fragment_menu_vehicles);
  }
}
