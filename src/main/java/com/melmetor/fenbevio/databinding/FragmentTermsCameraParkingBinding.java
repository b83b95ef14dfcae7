/*
 * Binds the camera parking terms layout to a back button, a ScrollView and a title and content
 * TextView. The static inflate methods create the layout and binding together, and the bind
 * methods recover a binding for an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated versions.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentTermsCameraParkingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvTermsContent;

  @NonNull
  public final TextView tvTermsTitle;

  /**
   * Views are taken in alphabetical field order, so the content TextView comes before the title; a
   * subclass must follow this order.
   */
  protected FragmentTermsCameraParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ScrollView scrollView, TextView tvTermsContent,
      TextView tvTermsTitle) {
    // Runs first so the base class knows its root and component before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.scrollView = scrollView;
    this.tvTermsContent = tvTermsContent;
    this.tvTermsTitle = tvTermsTitle;
  }

  /**
   * Inflates detached with no parent layout params.
   */
  @NonNull
  public static FragmentTermsCameraParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave adding the root to the caller.
    return ViewDataBinding.<FragmentTermsCameraParkingBinding>inflateInternal(inflater, R.layout.fragment_terms_camera_parking, null, false, component);
  }

  /**
   * With a parent, the root gets its layout params, and attachToRoot decides whether it is added
   * immediately.
   */
  @NonNull
  public static FragmentTermsCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsCameraParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsCameraParkingBinding>inflateInternal(inflater, R.layout.fragment_terms_camera_parking, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view, returning a binding already tagged on it if present.
   */
  public static FragmentTermsCameraParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsCameraParkingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view from fragment_terms_camera_parking.
    return (FragmentTermsCameraParkingBinding)bind(component, view, R.layout.fragment_terms_camera_parking);
  }
}
