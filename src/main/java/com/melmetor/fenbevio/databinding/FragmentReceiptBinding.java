/*
 * Gives typed access to sixteen views of the layout fragment_receipt: the zone, duration, price,
 * fee and discount texts, note and comment controls, share and close buttons, a progress bar, and
 * a ComposeView that hosts Compose content inside this view layout. No variables are declared, so
 * the class only holds view references. Instances come from the static inflate and bind factories,
 * which call ViewDataBinding and receive the concrete binding for this layout id. Each view
 * reference is final and set once in the constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class FragmentReceiptBinding extends ViewDataBinding {
  @NonNull
  public final TextView addParkingNoteLayout;

  @NonNull
  public final Button btnCloseReceipt;

  @NonNull
  public final ImageButton btnDeleteComment;

  @NonNull
  public final ImageButton btnEditComment;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCommentLayoutEnd;

  @NonNull
  public final ImageView ivCommentLayoutStart;

  @NonNull
  public final CircleImageView ivReceiptProviderLogo;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ComposeView ratingComposeView;

  @NonNull
  public final TextView tvReceiptDiscount;

  @NonNull
  public final TextView tvReceiptFinalPrice;

  @NonNull
  public final TextView tvReceiptParkingDuration;

  @NonNull
  public final TextView tvReceiptParkingZone;

  @NonNull
  public final TextView tvReceiptServiceFee;

  /**
   * Arguments follow alphabetical field order, not layout order; the subclass must pass array
   * slots in exactly this order or views end up in the wrong fields.
   */
  protected FragmentReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addParkingNoteLayout, Button btnCloseReceipt, ImageButton btnDeleteComment,
      ImageButton btnEditComment, Button btnShare, View divider, ImageView ivCommentLayoutEnd,
      ImageView ivCommentLayoutStart, CircleImageView ivReceiptProviderLogo, ProgressBar pbLoading,
      ComposeView ratingComposeView, TextView tvReceiptDiscount, TextView tvReceiptFinalPrice,
      TextView tvReceiptParkingDuration, TextView tvReceiptParkingZone,
      TextView tvReceiptServiceFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParkingNoteLayout = addParkingNoteLayout;
    this.btnCloseReceipt = btnCloseReceipt;
    this.btnDeleteComment = btnDeleteComment;
    this.btnEditComment = btnEditComment;
    this.btnShare = btnShare;
    this.divider = divider;
    this.ivCommentLayoutEnd = ivCommentLayoutEnd;
    this.ivCommentLayoutStart = ivCommentLayoutStart;
    this.ivReceiptProviderLogo = ivReceiptProviderLogo;
    this.pbLoading = pbLoading;
    this.ratingComposeView = ratingComposeView;
    this.tvReceiptDiscount = tvReceiptDiscount;
    this.tvReceiptFinalPrice = tvReceiptFinalPrice;
    this.tvReceiptParkingDuration = tvReceiptParkingDuration;
    this.tvReceiptParkingZone = tvReceiptParkingZone;
    this.tvReceiptServiceFee = tvReceiptServiceFee;
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_receipt; when attachToRoot is false, root is used only to build
    // layout params for the inflated view.
    return ViewDataBinding.<FragmentReceiptBinding>inflateInternal(inflater, R.layout.fragment_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation without a parent container, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attachment give a detached view with no container layout params.
    return ViewDataBinding.<FragmentReceiptBinding>inflateInternal(inflater, R.layout.fragment_receipt, null, false, component);
  }

  public static FragmentReceiptBinding bind(@NonNull View view) {
    // Binds an already-inflated receipt view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_receipt, since that layout
    // id picks the binding class.
    return (FragmentReceiptBinding)bind(component, view, R.layout.fragment_receipt);
  }
}
