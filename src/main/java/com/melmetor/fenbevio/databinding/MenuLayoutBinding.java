/*
 * Gives typed access to 19 views of R.layout.menu_layout: a close ImageButton, a ConstraintLayout
 * Group, eight LinearLayout menu entries, seven TextViews and two plain Views. The abstract class
 * only holds these final references, which a subclass supplies once through the positional
 * constructor. The static inflate overloads build the layout, optionally inside a parent, and the
 * bind overloads wrap views that already exist. All of these overloads end in ViewDataBinding
 * calls for this one layout id, and the overloads without a component forward with
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class MenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCloseMenu;

  @NonNull
  public final TextView failedBillIcon;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the Group
   * references, so callers can show or hide those views with one call.
   */
  @NonNull
  public final Group groupCreateAccount;

  @NonNull
  public final LinearLayout menuBusiness;

  @NonNull
  public final LinearLayout menuCameraParking;

  @NonNull
  public final TextView menuCreateAccount;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View menuCreateAccountPalceholder;

  @NonNull
  public final LinearLayout menuCustomerSupport;

  @NonNull
  public final TextView menuInbox;

  @NonNull
  public final LinearLayout menuMyParking;

  @NonNull
  public final LinearLayout menuPayment;

  @NonNull
  public final LinearLayout menuProfile;

  @NonNull
  public final LinearLayout menuPromotion;

  @NonNull
  public final LinearLayout menuVehicles;

  @NonNull
  public final TextView newDiscount;

  @NonNull
  public final TextView newIcon;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView txtBusiness;

  /**
   * Also a plain View, like menuCreateAccountPalceholder.
   */
  @NonNull
  public final View unreadMenu;

  /**
   * With eight LinearLayouts, seven TextViews and two Views among the arguments, a subclass that
   * swaps two arguments of the same type still compiles but binds the wrong view, so this order
   * must match the field order exactly.
   */
  protected MenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCloseMenu, TextView failedBillIcon, Group groupCreateAccount,
      LinearLayout menuBusiness, LinearLayout menuCameraParking, TextView menuCreateAccount,
      View menuCreateAccountPalceholder, LinearLayout menuCustomerSupport, TextView menuInbox,
      LinearLayout menuMyParking, LinearLayout menuPayment, LinearLayout menuProfile,
      LinearLayout menuPromotion, LinearLayout menuVehicles, TextView newDiscount,
      TextView newIcon, TextView tvMyProfile, TextView txtBusiness, View unreadMenu) {
    // Hands the component, root and observable count to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseMenu = btnCloseMenu;
    this.failedBillIcon = failedBillIcon;
    this.groupCreateAccount = groupCreateAccount;
    this.menuBusiness = menuBusiness;
    this.menuCameraParking = menuCameraParking;
    this.menuCreateAccount = menuCreateAccount;
    this.menuCreateAccountPalceholder = menuCreateAccountPalceholder;
    this.menuCustomerSupport = menuCustomerSupport;
    this.menuInbox = menuInbox;
    this.menuMyParking = menuMyParking;
    this.menuPayment = menuPayment;
    this.menuProfile = menuProfile;
    this.menuPromotion = menuPromotion;
    this.menuVehicles = menuVehicles;
    this.newDiscount = newDiscount;
    this.newIcon = newIcon;
    this.tvMyProfile = tvMyProfile;
    this.txtBusiness = txtBusiness;
    this.unreadMenu = unreadMenu;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.menu_layout, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the menu and attaches it to root only when attachToRoot is true, then returns the
    // binding for the new view tree.
    return ViewDataBinding.<MenuLayoutBinding>inflateInternal(inflater, R.layout.menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.menu_layout, null, false, component)
   */
  @Deprecated
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the menu root comes back unattached, and layout params
    // from its XML root have no parent to apply to.
    return ViewDataBinding.<MenuLayoutBinding>inflateInternal(inflater, R.layout.menu_layout, null, false, component);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View view) {
    // Wraps a menu that has already been inflated, such as one included in another layout, without
    // creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static MenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding created for R.layout.menu_layout.
    return (MenuLayoutBinding)bind(component, view, R.layout.menu_layout);
  }
}
