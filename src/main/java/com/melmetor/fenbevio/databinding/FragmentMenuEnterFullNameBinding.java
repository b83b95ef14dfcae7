/*
 * Gives typed access to the views of the name-entry layout and holds the ProfileMenuViewModel
 * whose full name fills the text field. Static inflate and bind overloads without a component
 * fetch DataBindingUtil's default component and forward to those that take one. Those overloads
 * pass R.layout.fragment_menu_enter_full_name to the base class. The view model goes in through
 * the abstract setViewmodel, which the concrete subclass implements so that it also flags a
 * rebind. getViewmodel only reads the stored reference.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.menu.profile.ProfileMenuViewModel;

public abstract class FragmentMenuEnterFullNameBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnSaveName;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final ProgressBar pbChangeName;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvEnterNameTitle;

  /**
   * Null until setViewmodel is called; the concrete subclass reads it in executeBindings to fill
   * the name field.
   */
  @Bindable
  protected ProfileMenuViewModel mViewmodel;

  /**
   * Views arrive already located; the view model is not a parameter, so a new binding starts
   * without one.
   */
  protected FragmentMenuEnterFullNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnClose, ImageButton btnSaveName,
      TextInputEditText edtName, ProgressBar pbChangeName, TextInputLayout tilName,
      TextView tvEnterNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSaveName = btnSaveName;
    this.edtName = edtName;
    this.pbChangeName = pbChangeName;
    this.tilName = tilName;
    this.tvEnterNameTitle = tvEnterNameTitle;
  }

  /**
   * The subclass stores the model in mViewmodel, marks it dirty and schedules a rebind; passing
   * null clears the name field on the next pass.
   */
  public abstract void setViewmodel(@Nullable ProfileMenuViewModel viewmodel);

  @Nullable
  public ProfileMenuViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * If root is null, LayoutInflater ignores attachToRoot and the caller must add the returned root
   * view itself.
   */
  @NonNull
  public static FragmentMenuEnterFullNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuEnterFullNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuEnterFullNameBinding>inflateInternal(inflater, R.layout.fragment_menu_enter_full_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuEnterFullNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuEnterFullNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so a parent's layout parameters are not applied
    // to the root view.
    return ViewDataBinding.<FragmentMenuEnterFullNameBinding>inflateInternal(inflater, R.layout.fragment_menu_enter_full_name, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentMenuEnterFullNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuEnterFullNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMenuEnterFullNameBinding)bind(component, view, R.layout.fragment_menu_enter_full_name);
  }
}
