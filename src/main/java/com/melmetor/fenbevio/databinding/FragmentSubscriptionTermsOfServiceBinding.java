/*
 * Binds the subscription terms-of-service layout to a back button plus a title and content
 * TextView. The inflate overloads create the view tree and binding together, and bind attaches to
 * an existing view of this layout. Overloads without a component delegate to the deprecated ones
 * with DataBindingUtil's default component.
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

public abstract class FragmentSubscriptionTermsOfServiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvSubscriptionTermsContent;

  @NonNull
  public final TextView tvSubscriptionTermsTitle;

  /**
   * Parameters after _localFieldCount are in alphabetical field order, so a subclass must pass the
   * content view before the title view or the two fields swap.
   */
  protected FragmentSubscriptionTermsOfServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, TextView tvSubscriptionTermsContent,
      TextView tvSubscriptionTermsTitle) {
    // Base setup comes first so that the root and component are set before the fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvSubscriptionTermsContent = tvSubscriptionTermsContent;
    this.tvSubscriptionTermsTitle = tvSubscriptionTermsTitle;
  }

  /**
   * Inflates detached with no parent layout params; the caller attaches the root.
   */
  @NonNull
  public static FragmentSubscriptionTermsOfServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false to the shared inflateInternal path.
    return ViewDataBinding.<FragmentSubscriptionTermsOfServiceBinding>inflateInternal(inflater, R.layout.fragment_subscription_terms_of_service, null, false, component);
  }

  /**
   * Give a parent so the root is built with the parent's layout params; attachToRoot controls
   * whether it is added at once.
   */
  @NonNull
  public static FragmentSubscriptionTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionTermsOfServiceBinding>inflateInternal(inflater, R.layout.fragment_subscription_terms_of_service, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout, reusing any binding already tagged on it.
   */
  public static FragmentSubscriptionTermsOfServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionTermsOfServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast needs the view to come from fragment_subscription_terms_of_service.
    return (FragmentSubscriptionTermsOfServiceBinding)bind(component, view, R.layout.fragment_subscription_terms_of_service);
  }
}
