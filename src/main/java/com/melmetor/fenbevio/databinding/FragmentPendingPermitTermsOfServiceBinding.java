/*
 * Holds typed references to the back button and the title and content text views of the
 * fragment_pending_permit_terms_of_service layout, plus static factories. Each inflate or bind
 * overload without a component adds DataBindingUtil's default component and forwards. The
 * component-taking overloads call ViewDataBinding.inflateInternal or bind with this layout id.
 * Being abstract, the class is instantiated through a concrete subclass that passes the views to
 * the protected constructor.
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

public abstract class FragmentPendingPermitTermsOfServiceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvPendingPermitTermsContent;

  @NonNull
  public final TextView tvPendingPermitTermsTitle;

  /**
   * The two TextView parameters share a type, so callers must pass content before title, as the
   * fields are declared, or the fields swap views silently.
   */
  protected FragmentPendingPermitTermsOfServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, TextView tvPendingPermitTermsContent,
      TextView tvPendingPermitTermsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvPendingPermitTermsContent = tvPendingPermitTermsContent;
    this.tvPendingPermitTermsTitle = tvPendingPermitTermsTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters to the inflated view.
   */
  @NonNull
  public static FragmentPendingPermitTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_permit_terms_of_service, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingPermitTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingPermitTermsOfServiceBinding>inflateInternal(inflater, R.layout.fragment_pending_permit_terms_of_service, root, attachToRoot, component);
  }

  /**
   * Inflates unattached, with no parent.
   */
  @NonNull
  public static FragmentPendingPermitTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_permit_terms_of_service, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingPermitTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingPermitTermsOfServiceBinding>inflateInternal(inflater, R.layout.fragment_pending_permit_terms_of_service, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentPendingPermitTermsOfServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPendingPermitTermsOfServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding mapped to this layout id is of this type.
    return (FragmentPendingPermitTermsOfServiceBinding)bind(component, view, R.layout.fragment_pending_permit_terms_of_service);
  }
}
