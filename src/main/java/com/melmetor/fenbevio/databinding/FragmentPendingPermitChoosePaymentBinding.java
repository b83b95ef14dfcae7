/*
 * Holds typed references to the five id'd views of the fragment_pending_permit_choose_payment
 * layout and offers static factories that create or attach it. Inflate overloads without a
 * component pass DataBindingUtil's default component to the overload that calls
 * ViewDataBinding.inflateInternal with this layout id. bind does the same for a view that is
 * already inflated. The class is abstract, so the returned instance is a concrete subclass that
 * resolves the views and passes them to the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentPendingPermitChoosePaymentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnChoosePaymentCard;

  /**
   * The binding only exposes the RecyclerView; it sets no adapter on it.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvChoosePaymentTitle;

  @NonNull
  public final TextView tvChoosePermitPaymentDetails;

  /**
   * Parameters follow field order. The two ImageButtons share a type, so swapping them at a call
   * site would compile yet misassign btnBack and btnChoosePaymentCard.
   */
  protected FragmentPendingPermitChoosePaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnChoosePaymentCard,
      RecyclerView rvPaymentMethod, TextView tvChoosePaymentTitle,
      TextView tvChoosePermitPaymentDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnChoosePaymentCard = btnChoosePaymentCard;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvChoosePaymentTitle = tvChoosePaymentTitle;
    this.tvChoosePermitPaymentDetails = tvChoosePermitPaymentDetails;
  }

  /**
   * With attachToRoot false, root only lends layout parameters to the inflated view.
   */
  @NonNull
  public static FragmentPendingPermitChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_permit_choose_payment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingPermitChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingPermitChoosePaymentBinding>inflateInternal(inflater, R.layout.fragment_pending_permit_choose_payment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentPendingPermitChoosePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_permit_choose_payment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingPermitChoosePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingPermitChoosePaymentBinding>inflateInternal(inflater, R.layout.fragment_pending_permit_choose_payment, null, false, component);
  }

  /**
   * Attaches to an existing view of this layout using the default component.
   */
  public static FragmentPendingPermitChoosePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPendingPermitChoosePaymentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapped to this layout id is of this type.
    return (FragmentPendingPermitChoosePaymentBinding)bind(component, view, R.layout.fragment_pending_permit_choose_payment);
  }
}
