/*
 * Holds typed references to the views of the booking-accepted fragment layout and static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the overloads that
 * take one, which pass the fragment_booking_request_accepted resource to ViewDataBinding. A
 * subclass supplies the view instances through the protected constructor, which stores each in a
 * final field exactly once.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentBookingRequestAcceptedBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCancelCheckIn;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final ImageButton btnFabNavigate;

  @NonNull
  public final ImageButton btnFollowRoute;

  @NonNull
  public final ConstraintLayout btnShowArrivalInstructions;

  @NonNull
  public final ConstraintLayout checkInLayout;

  @NonNull
  public final ProgressBar pbCancelBooking;

  @NonNull
  public final TextView tvBookAccepted;

  /**
   * Each view argument lands in the public final field of the same name, so the set of references
   * cannot change after construction; _localFieldCount tells ViewDataBinding how many observable
   * fields the subclass will track.
   */
  protected FragmentBookingRequestAcceptedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, Barrier barrier, Button btnCancelCheckIn,
      Button btnCheckIn, ImageButton btnFabNavigate, ImageButton btnFollowRoute,
      ConstraintLayout btnShowArrivalInstructions, ConstraintLayout checkInLayout,
      ProgressBar pbCancelBooking, TextView tvBookAccepted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.barrier = barrier;
    this.btnCancelCheckIn = btnCancelCheckIn;
    this.btnCheckIn = btnCheckIn;
    this.btnFabNavigate = btnFabNavigate;
    this.btnFollowRoute = btnFollowRoute;
    this.btnShowArrivalInstructions = btnShowArrivalInstructions;
    this.checkInLayout = checkInLayout;
    this.pbCancelBooking = pbCancelBooking;
    this.tvBookAccepted = tvBookAccepted;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only provides
   * layout parameters for the new root view.
   */
  @NonNull
  public static FragmentBookingRequestAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingRequestAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's concrete type is chosen by the binding component and layout id, so
    // the cast target here must match the layout passed in.
    return ViewDataBinding.<FragmentBookingRequestAcceptedBinding>inflateInternal(inflater, R.layout.fragment_booking_request_accepted, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingRequestAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
    // from a container and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookingRequestAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingRequestAcceptedBinding>inflateInternal(inflater, R.layout.fragment_booking_request_accepted, null, false, component);
  }

  /**
   * The view must come from fragment_booking_request_accepted; the cast in the two-argument
   * overload depends on the binding found for that layout.
   */
  public static FragmentBookingRequestAcceptedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingRequestAcceptedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBookingRequestAcceptedBinding)bind(component, view, R.layout.fragment_booking_request_accepted);
  }
}
