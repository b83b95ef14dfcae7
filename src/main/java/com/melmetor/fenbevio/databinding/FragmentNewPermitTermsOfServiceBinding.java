/*
 * Holds typed references to the back button and the two text views of the
 * fragment_new_permit_terms_of_service layout. Instances come from the static inflate methods,
 * which build the view tree from that layout, or from bind, which wraps a tree already built from
 * it. Overloads without a component substitute DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which call into ViewDataBinding.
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

import com.melmetor.fenbevio.R;

public abstract class FragmentNewPermitTermsOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvNewPermitTermsContent;

  @NonNull
  public final TextView tvNewPermitTermsTitle;

  /**
   * A subclass supplies the three views in this order. _localFieldCount is handed to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected FragmentNewPermitTermsOfServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, TextView tvNewPermitTermsContent,
      TextView tvNewPermitTermsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvNewPermitTermsContent = tvNewPermitTermsContent;
    this.tvNewPermitTermsTitle = tvNewPermitTermsTitle;
  }

  @NonNull
  public static FragmentNewPermitTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPermitTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<FragmentNewPermitTermsOfServiceBinding>inflateInternal(inflater, R.layout.fragment_new_permit_terms_of_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPermitTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPermitTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false create the view detached, with no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentNewPermitTermsOfServiceBinding>inflateInternal(inflater, R.layout.fragment_new_permit_terms_of_service, null, false, component);
  }

  public static FragmentNewPermitTermsOfServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPermitTermsOfServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes the lookup map the view against this layout before the result is cast.
    return (FragmentNewPermitTermsOfServiceBinding)bind(component, view, R.layout.fragment_new_permit_terms_of_service);
  }
}
