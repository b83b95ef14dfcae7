/*
 * Gives typed access to the views of the fragment_order_sticker layout: back and close image
 * buttons, an order button, a progress bar, a number picker and two text views. Instances come
 * from the static inflate methods, which inflate that layout resource, or from bind, which wraps a
 * view already inflated from it. Each route ends in ViewDataBinding, which builds the concrete
 * subclass and passes the views to the constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Abstract; only ViewDataBinding's factory paths create the concrete instance.
 */
public abstract class FragmentOrderStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOrderSticker;

  @NonNull
  public final ProgressBar pbOrderSticker;

  @NonNull
  public final NumberPicker pickerOrderSticker;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view in the field of the same name. The two ImageButton parameters share a type,
   * and so do the two TextView ones, so swapping either pair still compiles but mixes up the
   * references.
   */
  protected FragmentOrderStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClose, Button btnOrderSticker, ProgressBar pbOrderSticker,
      NumberPicker pickerOrderSticker, TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnOrderSticker = btnOrderSticker;
    this.pbOrderSticker = pbOrderSticker;
    this.pickerOrderSticker = pickerOrderSticker;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the four-argument overload with the default binding component from
   * DataBindingUtil.
   */
  @NonNull
  public static FragmentOrderStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, which may be
    // null, only supplies layout parameters.
    return ViewDataBinding.<FragmentOrderStickerBinding>inflateInternal(inflater, R.layout.fragment_order_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentOrderStickerBinding>inflateInternal(inflater, R.layout.fragment_order_sticker, null, false, component);
  }

  @NonNull
  public static FragmentOrderStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_order_sticker, the layout id passed to bind.
    return (FragmentOrderStickerBinding)bind(component, view, R.layout.fragment_order_sticker);
  }
}
