/*
 * Declares the abstract binding type for the activity_bottom_sheet layout, which adds one
 * FrameLayout reference beside the root that ViewDataBinding keeps. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in the base
 * class's bind with the same id. Callers therefore receive a concrete subclass without naming it.
 * The shorter overloads fill in DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.activity_bottom_sheet. Bottom sheet whose content is a nav host; the activity sets the graph and drives the sheet behaviour.
 */
public abstract class ActivityBottomSheetBinding extends ViewDataBinding {
  /**
   * Holds the view with id bottom_sheet_layout. It is final and set once at construction, so a
   * caller may keep the reference as long as it keeps the binding.
   */
  @NonNull
  public final FrameLayout bottomSheetLayout;

  /**
   * Only a subclass calls this. It passes the field count straight to ViewDataBinding and stores
   * the FrameLayout unchanged.
   */
  protected ActivityBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout bottomSheetLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as calling the four-argument form with the process-wide default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bottom_sheet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout params. When
    // attachToRoot is true, the inflated tree is also added to root.
    return ViewDataBinding.<ActivityBottomSheetBinding>inflateInternal(inflater, R.layout.activity_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, through the deprecated two-argument form
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_bottom_sheet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null and attach is false, the returned root is detached, and its XML
    // layout params have no container to resolve against.
    return ViewDataBinding.<ActivityBottomSheetBinding>inflateInternal(inflater, R.layout.activity_bottom_sheet, null, false, component);
  }

  public static ActivityBottomSheetBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads above.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this binding type for the view.
    return (ActivityBottomSheetBinding)bind(component, view, R.layout.activity_bottom_sheet);
  }
}
