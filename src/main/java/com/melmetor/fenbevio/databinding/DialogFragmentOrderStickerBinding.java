/*
 * Typed handle for the order-sticker dialog layout. It exposes five final views: a cancel button,
 * an order button, a ProgressBar, a NumberPicker and a title text view. The inflate overloads
 * route to ViewDataBinding.inflateInternal with R.layout.dialog_fragment_order_sticker, and the
 * bind overloads route to the inherited bind with that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Click handling, the picker range and progress visibility
 * are set by whoever holds the binding.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class DialogFragmentOrderStickerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOrderSticker;

  @NonNull
  public final ProgressBar pbOrderSticker;

  @NonNull
  public final NumberPicker pickerOrderSticker;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnCancel and btnOrderSticker share a type, so a subclass that passes them in swapped order
   * still compiles but wires each field to the other button.
   */
  protected DialogFragmentOrderStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, Button btnOrderSticker, ProgressBar pbOrderSticker,
      NumberPicker pickerOrderSticker, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOrderSticker = btnOrderSticker;
    this.pbOrderSticker = pbOrderSticker;
    this.pickerOrderSticker = pickerOrderSticker;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFragmentOrderStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentOrderStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentOrderStickerBinding>inflateInternal(inflater, R.layout.dialog_fragment_order_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentOrderStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentOrderStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return ViewDataBinding.<DialogFragmentOrderStickerBinding>inflateInternal(inflater, R.layout.dialog_fragment_order_sticker, null, false, component);
  }

  public static DialogFragmentOrderStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentOrderStickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Throws ClassCastException if view's binding is of another type.
    return (DialogFragmentOrderStickerBinding)bind(component, view, R.layout.dialog_fragment_order_sticker);
  }
}
