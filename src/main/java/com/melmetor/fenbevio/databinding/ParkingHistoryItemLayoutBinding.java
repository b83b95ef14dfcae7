/*
 * Gives typed access to the sixteen bound views of the parking history item layout through public
 * final fields. Static factories either inflate that layout or bind a view already inflated from
 * it. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which pass R.layout.parking_history_item_layout to ViewDataBinding. A
 * subclass supplies every view through the protected constructor, whose parameters list the fields
 * in alphabetical order.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class ParkingHistoryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View addCommentLayout;

  @NonNull
  public final ImageButton btnShowReason;

  @NonNull
  public final TextView card;

  @NonNull
  public final LinearLayout cardPriceLayout;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView footerIv;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final ConstraintLayout layoutParkingHistoryContent;

  @NonNull
  public final LinearLayout layoutParkingHistoryShowMore;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView provider;

  @NonNull
  public final TextView regnum;

  @NonNull
  public final TextView time;

  /**
   * Takes sixteen views in alphabetical field order, from addCommentLayout to time. A caller that
   * swaps two arguments of the same type, such as place and price, compiles but stores each view
   * under the other field.
   */
  protected ParkingHistoryItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View addCommentLayout, ImageButton btnShowReason, TextView card,
      LinearLayout cardPriceLayout, ImageView checkbox, TextView commentTv, TextView date,
      ImageView footerIv, TextView footerTv, ConstraintLayout layoutParkingHistoryContent,
      LinearLayout layoutParkingHistoryShowMore, TextView place, TextView price, TextView provider,
      TextView regnum, TextView time) {
    // _localFieldCount is forwarded so ViewDataBinding knows how many observed fields to track;
    // the views are then stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCommentLayout = addCommentLayout;
    this.btnShowReason = btnShowReason;
    this.card = card;
    this.cardPriceLayout = cardPriceLayout;
    this.checkbox = checkbox;
    this.commentTv = commentTv;
    this.date = date;
    this.footerIv = footerIv;
    this.footerTv = footerTv;
    this.layoutParkingHistoryContent = layoutParkingHistoryContent;
    this.layoutParkingHistoryShowMore = layoutParkingHistoryShowMore;
    this.place = place;
    this.price = price;
    this.provider = provider;
    this.regnum = regnum;
    this.time = time;
  }

  @NonNull
  public static ParkingHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParkingHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated item view becomes a child of root.
    return ViewDataBinding.<ParkingHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.parking_history_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ParkingHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParkingHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is detached and the caller must
    // place it.
    return ViewDataBinding.<ParkingHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.parking_history_item_layout, null, false, component);
  }

  public static ParkingHistoryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParkingHistoryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding builds for the item layout ID over view is cast to this
    // type.
    return (ParkingHistoryItemLayoutBinding)bind(component, view, R.layout.parking_history_item_layout);
  }
}
