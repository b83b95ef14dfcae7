/*
 * Gives typed access to the views of the fragment_order_sticker_notice_v2 layout. It has the same
 * ten fields as FragmentOrderStickerNoticeBinding: two buttons, two image views, four plain views
 * and two text views. The static inflate methods inflate that layout resource and bind wraps a
 * view already inflated from it. Both end in ViewDataBinding, which builds the concrete subclass
 * and passes the views to the constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Abstract; the concrete class is chosen and created by ViewDataBinding.
 */
public abstract class FragmentOrderStickerNoticeV2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirmNotice;

  @NonNull
  public final Button btnToOrderSticker;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivNoticeMoreDetail;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View noticeBackground;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Stores each view in the field of the same name by position. The four View parameters are
   * interchangeable to the compiler, so their order must match the concrete class's casts.
   */
  protected FragmentOrderStickerNoticeV2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmNotice, Button btnToOrderSticker, ImageView ivNotice,
      ImageView ivNoticeMoreDetail, View line, View line2, View line3, View noticeBackground,
      TextView tvNotice, TextView tvNoticeTitle) {
    // Base-class setup comes first; the count says how many observable local fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirmNotice = btnConfirmNotice;
    this.btnToOrderSticker = btnToOrderSticker;
    this.ivNotice = ivNotice;
    this.ivNoticeMoreDetail = ivNoticeMoreDetail;
    this.line = line;
    this.line2 = line2;
    this.line3 = line3;
    this.noticeBackground = noticeBackground;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  /**
   * Supplies the default binding component and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentOrderStickerNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and may be null; the caller
    // attaches the view.
    return ViewDataBinding.<FragmentOrderStickerNoticeV2Binding>inflateInternal(inflater, R.layout.fragment_order_sticker_notice_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderStickerNoticeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerNoticeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout parameters from the XML are not applied by
    // LayoutInflater.
    return ViewDataBinding.<FragmentOrderStickerNoticeV2Binding>inflateInternal(inflater, R.layout.fragment_order_sticker_notice_v2, null, false, component);
  }

  @NonNull
  public static FragmentOrderStickerNoticeV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerNoticeV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having come from fragment_order_sticker_notice_v2, the layout id
    // bind is asked for.
    return (FragmentOrderStickerNoticeV2Binding)bind(component, view, R.layout.fragment_order_sticker_notice_v2);
  }
}
