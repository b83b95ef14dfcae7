/*
 * Gives typed access to the views of the fragment_order_sticker_notice layout: two buttons, two
 * image views, four plain views (line, line2, line3 and noticeBackground) and two text views. The
 * static inflate methods create the view tree from that layout resource, and bind wraps an
 * existing one. Both routes end in ViewDataBinding, which creates the concrete subclass and calls
 * the constructor with the views. FragmentOrderStickerNoticeV2Binding has the same fields and
 * differs only in the layout it names.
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
 * Abstract, so instances only arise through the factory methods below.
 */
public abstract class FragmentOrderStickerNoticeBinding extends ViewDataBinding {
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
   * The ten views are assigned by position. line, line2, line3 and noticeBackground are all plain
   * View, so reordering them still compiles but points each field at the wrong view.
   */
  protected FragmentOrderStickerNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirmNotice, Button btnToOrderSticker, ImageView ivNotice,
      ImageView ivNoticeMoreDetail, View line, View line2, View line3, View noticeBackground,
      TextView tvNotice, TextView tvNoticeTitle) {
    // _localFieldCount tells the base class how many observable local fields it watches; it must
    // be set before the views are stored.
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
   * Fills in the default component from DataBindingUtil and defers to the four-argument overload.
   */
  @NonNull
  public static FragmentOrderStickerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false; in that case the caller adds the returned
    // root view.
    return ViewDataBinding.<FragmentOrderStickerNoticeBinding>inflateInternal(inflater, R.layout.fragment_order_sticker_notice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderStickerNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root layout parameters are dropped by
    // LayoutInflater.
    return ViewDataBinding.<FragmentOrderStickerNoticeBinding>inflateInternal(inflater, R.layout.fragment_order_sticker_notice, null, false, component);
  }

  @NonNull
  public static FragmentOrderStickerNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderStickerNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_order_sticker_notice, the layout id
    // given to bind.
    return (FragmentOrderStickerNoticeBinding)bind(component, view, R.layout.fragment_order_sticker_notice);
  }
}
