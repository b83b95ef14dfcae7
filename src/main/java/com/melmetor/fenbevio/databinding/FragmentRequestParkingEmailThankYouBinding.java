/*
 * Holds typed references to five views of the fragment_request_parking_email_thank_you layout: a
 * close image button, an okay button, an image and two text views. Instances are made by inflating
 * the layout through an inflate overload or by wrapping an inflated view with bind. Each route
 * hands this layout's id to ViewDataBinding and casts what comes back to this type. A concrete
 * subclass provides the located views to the protected constructor, which sets every field once.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentRequestParkingEmailThankYouBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOkayThankYou;

  @NonNull
  public final ImageView ivThankYou;

  @NonNull
  public final TextView tvSendEmailThankYou;

  @NonNull
  public final TextView tvSendEmailThankYouTitle;

  /**
   * Copies the given views into the final fields. The local field count is passed on so
   * ViewDataBinding knows how many observable fields to track.
   */
  protected FragmentRequestParkingEmailThankYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnOkayThankYou, ImageView ivThankYou,
      TextView tvSendEmailThankYou, TextView tvSendEmailThankYouTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOkayThankYou = btnOkayThankYou;
    this.ivThankYou = ivThankYou;
    this.tvSendEmailThankYou = tvSendEmailThankYou;
    this.tvSendEmailThankYouTitle = tvSendEmailThankYouTitle;
  }

  @NonNull
  public static FragmentRequestParkingEmailThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component and otherwise matches the four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingEmailThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentRequestParkingEmailThankYouBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_parking_email_thank_you, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRequestParkingEmailThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingEmailThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation here has no parent and does not attach, because null and false are passed.
    return (FragmentRequestParkingEmailThankYouBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_request_parking_email_thank_you, null, false, component);
  }

  @NonNull
  public static FragmentRequestParkingEmailThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRequestParkingEmailThankYouBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view to this type, so the view should come from
    // fragment_request_parking_email_thank_you.
    return (FragmentRequestParkingEmailThankYouBinding)bind(component, view, R.layout.fragment_request_parking_email_thank_you);
  }
}
