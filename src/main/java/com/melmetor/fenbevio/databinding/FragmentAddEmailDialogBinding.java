/*
 * Holds final references to the eight views of the fragment_add_email_dialog layout: back, close
 * and save ImageButtons, an email TextInputEditText, a TextInputLayout, a ProgressBar, and title
 * and subtitle texts. The inflate and bind overloads all route to ViewDataBinding with
 * R.layout.fragment_add_email_dialog, filling in the default component when the caller gives none.
 * FragmentAddEmailDialogBindingImpl looks up the views by id and passes them, cast, to the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmetor.fenbevio.R;

public abstract class FragmentAddEmailDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnSaveEmail;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final ProgressBar pbAddEmailDialog;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvEnterEmailSubtitle;

  @NonNull
  public final TextView tvEnterEmailTitle;

  /**
   * The parameter order must match the Impl call: btnBack comes from bindings[1], btnClose from
   * bindings[2] and btnSaveEmail from bindings[7], down to tvEnterEmailTitle from bindings[3].
   * Three ImageButtons and two TextViews share types, so a swap compiles silently.
   */
  protected FragmentAddEmailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, ImageButton btnClose, ImageButton btnSaveEmail,
      TextInputEditText edtEmail, ProgressBar pbAddEmailDialog, TextInputLayout tilEmail,
      TextView tvEnterEmailSubtitle, TextView tvEnterEmailTitle) {
    // FragmentAddEmailDialogBindingImpl passes 0 for _localFieldCount, so the base tracks no
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSaveEmail = btnSaveEmail;
    this.edtEmail = edtEmail;
    this.pbAddEmailDialog = pbAddEmailDialog;
    this.tilEmail = tilEmail;
    this.tvEnterEmailSubtitle = tvEnterEmailSubtitle;
    this.tvEnterEmailTitle = tvEnterEmailTitle;
  }

  /**
   * Uses the default component; root provides layout params and receives the view only if
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentAddEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_email_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal has DataBindingUtil inflate the layout and build the binding registered for
    // its id.
    return ViewDataBinding.<FragmentAddEmailDialogBinding>inflateInternal(inflater, R.layout.fragment_add_email_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentAddEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_email_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddEmailDialogBinding>inflateInternal(inflater, R.layout.fragment_add_email_dialog, null, false, component);
  }

  public static FragmentAddEmailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAddEmailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_add_email_dialog for the id lookup to match; the result is
    // cast down from ViewDataBinding.
    return (FragmentAddEmailDialogBinding)bind(component, view, R.layout.fragment_add_email_dialog);
  }
}
