/*
 * Exposes the one named view of the pending bill thank-you layout, an ImageButton called
 * fabSuccessUpdate, together with the static factories for it. All inflate paths reach
 * inflateInternal with fragment_pending_bill_thank_you, supplying DataBindingUtil's default
 * component when the caller gives none. Both bind overloads resolve through ViewDataBinding.bind
 * with the same layout id. The protected constructor only records the button once the base class
 * is set up.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_pending_bill_thank_you. Pending bill paid.
 */
public abstract class FragmentPendingBillThankYouBinding extends ViewDataBinding {
  /**
   * The subclass casts slot 1 to ImageButton to fill this field.
   */
  @NonNull
  public final ImageButton fabSuccessUpdate;

  protected FragmentPendingBillThankYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton fabSuccessUpdate) {
    // The base class gets the component, root and local field count before the button is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabSuccessUpdate = fabSuccessUpdate;
  }

  @NonNull
  public static FragmentPendingBillThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_bill_thank_you, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingBillThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingBillThankYouBinding>inflateInternal(inflater, R.layout.fragment_pending_bill_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingBillThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as the parentless overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_bill_thank_you, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingBillThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingBillThankYouBinding>inflateInternal(inflater, R.layout.fragment_pending_bill_thank_you, null, false, component);
  }

  public static FragmentPendingBillThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPendingBillThankYouBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the view's binding was created for this layout.
    return (FragmentPendingBillThankYouBinding)bind(component, view, R.layout.fragment_pending_bill_thank_you);
  }
}
