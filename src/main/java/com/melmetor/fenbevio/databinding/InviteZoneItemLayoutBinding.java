/*
 * Gives typed access to the views of R.layout.invite_zone_item_layout: a CheckBox, a
 * CircleImageView, a view named middle and two TextViews for the parking-zone and provider names.
 * Static inflate methods create new views from that layout, and bind methods attach a binding to
 * views that already exist. Both routes finish in ViewDataBinding calls that name this layout id.
 * The shorter overloads only add DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take a component. The subclass constructor fills the final view fields once.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;

public abstract class InviteZoneItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbInviteProvider;

  @NonNull
  public final CircleImageView ivInviteProvider;

  @NonNull
  public final View middle;

  @NonNull
  public final TextView tvInviteParkingZoneName;

  @NonNull
  public final TextView tvInviteProviderName;

  /**
   * The subclass must pass views in exactly this order, because the two TextViews share a type and
   * a swap would not be caught by the compiler.
   */
  protected InviteZoneItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbInviteProvider, CircleImageView ivInviteProvider,
      View middle, TextView tvInviteParkingZoneName, TextView tvInviteProviderName) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbInviteProvider = cbInviteProvider;
    this.ivInviteProvider = ivInviteProvider;
    this.middle = middle;
    this.tvInviteParkingZoneName = tvInviteParkingZoneName;
    this.tvInviteProviderName = tvInviteProviderName;
  }

  @NonNull
  public static InviteZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the returned binding is the one the four-argument
    // overload would give.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.invite_zone_item_layout, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static InviteZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true; with a null root
    // the layout params in the XML root have no parent to apply to.
    return ViewDataBinding.<InviteZoneItemLayoutBinding>inflateInternal(inflater, R.layout.invite_zone_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InviteZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.invite_zone_item_layout, null, false, component)
   */
  @Deprecated
  @NonNull
  public static InviteZoneItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form called with a null root and false, so the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<InviteZoneItemLayoutBinding>inflateInternal(inflater, R.layout.invite_zone_item_layout, null, false, component);
  }

  @NonNull
  public static InviteZoneItemLayoutBinding bind(@NonNull View view) {
    // For a view that has already been inflated, for example a list row's item view, bind only
    // wires the fields and creates no new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static InviteZoneItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id, and the cast relies on the library returning the binding created for
    // R.layout.invite_zone_item_layout.
    return (InviteZoneItemLayoutBinding)bind(component, view, R.layout.invite_zone_item_layout);
  }
}
