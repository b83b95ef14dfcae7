/*
 * Gives typed access to the eight views of the fragment_parking_history layout: a back and a close
 * button, an action button, a title, a RecyclerView list, a progress bar, a view typed as plain
 * View, and the root ConstraintLayout. Each inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_parking_history, so the binding and the layout always match.
 * FragmentParkingHistoryBindingImpl supplies the constructor arguments from the views it finds in
 * the inflated tree, and the fields never change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentParkingHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnParkingHistorySendEmail;

  /**
   * Despite its name this is the root of fragment_parking_history;
   * FragmentParkingHistoryBindingImpl fills it from slot 0.
   */
  @NonNull
  public final ConstraintLayout fragmentPromotions;

  /**
   * Typed only as View, so any behaviour of its concrete type needs a cast by the caller.
   */
  @NonNull
  public final View layoutAutomateReceipt;

  @NonNull
  public final ProgressBar pbParkingHistory;

  @NonNull
  public final RecyclerView rvParkingHistory;

  @NonNull
  public final TextView tvParkingHistoryTitle;

  /**
   * Parameter order must match the order FragmentParkingHistoryBindingImpl passes its casts in;
   * swapping two same-typed arguments such as btnBack and btnClose would compile but bind the
   * wrong buttons.
   */
  protected FragmentParkingHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnClose,
      Button btnParkingHistorySendEmail, ConstraintLayout fragmentPromotions,
      View layoutAutomateReceipt, ProgressBar pbParkingHistory, RecyclerView rvParkingHistory,
      TextView tvParkingHistoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnParkingHistorySendEmail = btnParkingHistorySendEmail;
    this.fragmentPromotions = fragmentPromotions;
    this.layoutAutomateReceipt = layoutAutomateReceipt;
    this.pbParkingHistory = pbParkingHistory;
    this.rvParkingHistory = rvParkingHistory;
    this.tvParkingHistoryTitle = tvParkingHistoryTitle;
  }

  @NonNull
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate with the default component, giving a detached view tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the caller adds getRoot() to a container, for example by returning it
    // from a fragment's view creation.
    return ViewDataBinding.<FragmentParkingHistoryBinding>inflateInternal(inflater, R.layout.fragment_parking_history, null, false, component);
  }

  @NonNull
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; the binding's getRoot() is still
    // the layout's own ConstraintLayout.
    return ViewDataBinding.<FragmentParkingHistoryBinding>inflateInternal(inflater, R.layout.fragment_parking_history, root, attachToRoot, component);
  }

  public static FragmentParkingHistoryBinding bind(@NonNull View view) {
    // Returns any binding already attached to view, otherwise builds one for it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParkingHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates for the view.
    return (FragmentParkingHistoryBinding)bind(component, view, R.layout.fragment_parking_history);
  }
}
