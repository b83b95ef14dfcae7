/*
 * Declares the view fields of fragment_crowd_sourcing_thank_you: a close button, an okay button, a
 * progress bar and two text views. FragmentCrowdSourcingThankYouBindingImpl locates these in the
 * inflated tree and passes them to the protected constructor, which keeps them in final fields.
 * The static factories resolve the layout id and component, then hand off to
 * ViewDataBinding.inflateInternal or bind; the non-deprecated ones only add
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentCrowdSourcingThankYouBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnOkayThankYou;

  /**
   * The Impl binds nothing to this view, so callers show or hide it directly.
   */
  @NonNull
  public final ProgressBar pbUploadCrowdSourcing;

  @NonNull
  public final TextView tvCrowdSourceThankYou;

  @NonNull
  public final TextView tvCrowdSourceThankYouTitle;

  /**
   * Parameter order is alphabetical by field name, not layout order; the Impl maps array slots 1,
   * 4, 5, 2 and 3 onto it.
   */
  protected FragmentCrowdSourcingThankYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnOkayThankYou,
      ProgressBar pbUploadCrowdSourcing, TextView tvCrowdSourceThankYou,
      TextView tvCrowdSourceThankYouTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnOkayThankYou = btnOkayThankYou;
    this.pbUploadCrowdSourcing = pbUploadCrowdSourcing;
    this.tvCrowdSourceThankYou = tvCrowdSourceThankYou;
    this.tvCrowdSourceThankYouTitle = tvCrowdSourceThankYouTitle;
  }

  @NonNull
  public static FragmentCrowdSourcingThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrowdSourcingThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with root null no parent layout params
    // apply.
    return ViewDataBinding.<FragmentCrowdSourcingThankYouBinding>inflateInternal(inflater, R.layout.fragment_crowd_sourcing_thank_you, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCrowdSourcingThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrowdSourcingThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the returned root to its hierarchy.
    return ViewDataBinding.<FragmentCrowdSourcingThankYouBinding>inflateInternal(inflater, R.layout.fragment_crowd_sourcing_thank_you, null, false, component);
  }

  public static FragmentCrowdSourcingThankYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrowdSourcingThankYouBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from
    // fragment_crowd_sourcing_thank_you.
    return (FragmentCrowdSourcingThankYouBinding)bind(component, view, R.layout.fragment_crowd_sourcing_thank_you);
  }
}
