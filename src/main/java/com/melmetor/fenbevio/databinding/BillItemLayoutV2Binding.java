/*
 * Binds the eleven child views of bill_item_layout_v2, which adds a ConstraintLayout Barrier and a
 * card icon image to the bill row fields, and provides inflate and bind factories for that layout.
 * The factories without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * forward. Inflation therefore always ends in ViewDataBinding.inflateInternal, and binding in the
 * base class bind, both keyed by R.layout.bill_item_layout_v2. BillItemLayoutV2BindingImpl is the
 * concrete subclass that locates the views and calls the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class BillItemLayoutV2Binding extends ViewDataBinding {

  /**
   * A Barrier takes its position from the edges of the views it references, so hiding or resizing
   * those views also moves anything constrained to it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final View middle;

  @NonNull
  public final TextView tvBillDateMonth;

  @NonNull
  public final TextView tvBillPaymentType;

  @NonNull
  public final TextView tvBillPrice;

  @NonNull
  public final TextView tvBillSubtitle;

  @NonNull
  public final TextView tvBillTitle;

  @NonNull
  public final TextView tvBillYear;

  @NonNull
  public final TextView tvLoadMoreText;

  /**
   * Parameter order is a contract with BillItemLayoutV2BindingImpl, which passes bindings array
   * slots in exactly this order. Seven TextView parameters share a type, so a misordering compiles
   * and only shows up as text in the wrong place.
   */
  protected BillItemLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView ivCardIcon, ImageView ivNext, View middle,
      TextView tvBillDateMonth, TextView tvBillPaymentType, TextView tvBillPrice,
      TextView tvBillSubtitle, TextView tvBillTitle, TextView tvBillYear,
      TextView tvLoadMoreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ivCardIcon = ivCardIcon;
    this.ivNext = ivNext;
    this.middle = middle;
    this.tvBillDateMonth = tvBillDateMonth;
    this.tvBillPaymentType = tvBillPaymentType;
    this.tvBillPrice = tvBillPrice;
    this.tvBillSubtitle = tvBillSubtitle;
    this.tvBillTitle = tvBillTitle;
    this.tvBillYear = tvBillYear;
    this.tvLoadMoreText = tvLoadMoreText;
  }

  @NonNull
  public static BillItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the row is added to root at once; with false, root only provides layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static BillItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillItemLayoutV2Binding>inflateInternal(inflater, R.layout.bill_item_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static BillItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<BillItemLayoutV2Binding>inflateInternal(inflater, R.layout.bill_item_layout_v2, null, false, component);
  }

  public static BillItemLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillItemLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view tree inflated from bill_item_layout_v2, because the layout id selects
    // which binding the base class creates.
    return (BillItemLayoutV2Binding)bind(component, view, R.layout.bill_item_layout_v2);
  }
}
