/*
 * Holds typed references to the five views of the thank-you invite-company layout: a close button,
 * a confirm button, an image, and title and content texts. Static factories produce an instance
 * either by inflating that layout or by attaching to a view already inflated from it. The one- and
 * three-argument inflate methods and the one-argument bind pass DataBindingUtil's default
 * component to their deprecated overloads, which hand the layout resource to ViewDataBinding. The
 * class is abstract, so those calls return a concrete subclass, and this constructor only stores
 * the views after the base class records the root.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentThankYouInviteCompanyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnInviteEmployerThankYouOk;

  @NonNull
  public final ImageView ivInviteEmployerThankYou;

  @NonNull
  public final TextView tvInviteEmployerThankYouContent;

  @NonNull
  public final TextView tvInviteEmployerThankYouTitle;

  /**
   * Receives views already resolved from the inflated tree; the local field count tells the base
   * class how many observable objects it must track.
   */
  protected FragmentThankYouInviteCompanyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, Button btnInviteEmployerThankYouOk,
      ImageView ivInviteEmployerThankYou, TextView tvInviteEmployerThankYouContent,
      TextView tvInviteEmployerThankYouTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnInviteEmployerThankYouOk = btnInviteEmployerThankYouOk;
    this.ivInviteEmployerThankYou = ivInviteEmployerThankYou;
    this.tvInviteEmployerThankYouContent = tvInviteEmployerThankYouContent;
    this.tvInviteEmployerThankYouTitle = tvInviteEmployerThankYouTitle;
  }

  @NonNull
  public static FragmentThankYouInviteCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself; with true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankYouInviteCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentThankYouInviteCompanyBinding)ViewDataBinding.<FragmentThankYouInviteCompanyBinding>inflateInternal(inflater, R.layout.fragment_thank_you_invite_company, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentThankYouInviteCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThankYouInviteCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root view gets no parent layout parameters
    // until the caller adds it somewhere.
    return (FragmentThankYouInviteCompanyBinding)ViewDataBinding.<FragmentThankYouInviteCompanyBinding>inflateInternal(inflater, R.layout.fragment_thank_you_invite_company, null, false, component);
  }

  public static FragmentThankYouInviteCompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThankYouInviteCompanyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id so the base class can match the given view to this layout's concrete
    // binding class.
    return (FragmentThankYouInviteCompanyBinding)bind(component, view, R.layout.fragment_thank_you_invite_company);
  }
}
