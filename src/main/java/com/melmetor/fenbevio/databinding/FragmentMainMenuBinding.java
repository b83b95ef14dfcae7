/*
 * Connects the fragment_main_menu layout to code: it keeps final references to its menu entries,
 * badge text views, the close button, the create-account group and the panel, and it declares one
 * binding variable holding a MapViewModel. Creation goes through the static factories, which
 * inflate the layout or bind an existing root view by passing the layout id to ViewDataBinding,
 * filling in the default component when none is given. After creation the caller supplies the
 * model through setViewmodel. getViewmodel then reads back the stored field. Storing the model and
 * refreshing the views are left to the concrete subclass behind this abstract type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

/**
 * Abstract: setViewmodel has no body here, so the object returned by the factories is a subclass
 * instance that DataBindingUtil builds for this layout.
 */
public abstract class FragmentMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCloseMenu;

  @NonNull
  public final TextView failedBillIcon;

  /**
   * A ConstraintLayout Group, so changing its visibility affects every view it references
   * together.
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
   * The name is used exactly as it stands in the layout's id.
   */
  @NonNull
  public final View menuCreateAccountPalceholder;

  @NonNull
  public final LinearLayout menuCustomerSupport;

  @NonNull
  public final TextView menuInbox;

  @NonNull
  public final LinearLayout menuMyParking;

  /**
   * The panel that contains the menu entries, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout menuPanel;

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
  public final TextView newPaymentIcon;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView txtBusiness;

  /**
   * A plain View, so only View methods are reachable through it.
   */
  @NonNull
  public final View unreadMenu;

  @Bindable
  protected MapViewModel mViewmodel;

  /**
   * This constructor takes twenty-one view references, one for each final field, and assigns each
   * exactly once after the superclass call, which uses _localFieldCount to size its observed-field
   * listeners.
   */
  protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCloseMenu, TextView failedBillIcon, Group groupCreateAccount,
      LinearLayout menuBusiness, LinearLayout menuCameraParking, TextView menuCreateAccount,
      View menuCreateAccountPalceholder, LinearLayout menuCustomerSupport, TextView menuInbox,
      LinearLayout menuMyParking, ConstraintLayout menuPanel, LinearLayout menuPayment,
      LinearLayout menuProfile, LinearLayout menuPromotion, LinearLayout menuVehicles,
      TextView newDiscount, TextView newIcon, TextView newPaymentIcon, TextView tvMyProfile,
      TextView txtBusiness, View unreadMenu) {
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
    this.menuPanel = menuPanel;
    this.menuPayment = menuPayment;
    this.menuProfile = menuProfile;
    this.menuPromotion = menuPromotion;
    this.menuVehicles = menuVehicles;
    this.newDiscount = newDiscount;
    this.newIcon = newIcon;
    this.newPaymentIcon = newPaymentIcon;
    this.tvMyProfile = tvMyProfile;
    this.txtBusiness = txtBusiness;
    this.unreadMenu = unreadMenu;
  }

  /**
   * Declared abstract, so storing the model and updating the views depend on the concrete binding;
   * the parameter may be null.
   */
  public abstract void setViewmodel(@Nullable MapViewModel viewmodel);

  @Nullable
  public MapViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the menu view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave the menu view detached, with no view model set yet.
    return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, null, false, component);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View view) {
    // The view should be the root of a fragment_main_menu hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper finds the binding by layout id, and the cast narrows the result to this type.
    return (FragmentMainMenuBinding)bind(component, view, R.layout.fragment_main_menu);
  }
}
