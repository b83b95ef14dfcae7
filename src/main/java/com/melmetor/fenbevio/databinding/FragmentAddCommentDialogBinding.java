/*
 * Binds the four views of the fragment_add_comment_dialog layout: add and cancel buttons, an
 * EditText for the text, and a ProgressBar. Every inflate overload passes
 * R.layout.fragment_add_comment_dialog to ViewDataBinding.inflateInternal, and every bind overload
 * passes it to ViewDataBinding.bind. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The object returned is the concrete binding for
 * that layout, which supplies the views to the protected constructor.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentAddCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCommentAdd;

  @NonNull
  public final Button btnCommentCancel;

  @NonNull
  public final EditText etAddCommentDialogText;

  /**
   * The ProgressBar is only held here; showing or hiding it is left to the code that holds the
   * binding.
   */
  @NonNull
  public final ProgressBar pbAddCommentDialog;

  /**
   * Parameters arrive in the order btnCommentAdd, btnCommentCancel, etAddCommentDialogText,
   * pbAddCommentDialog; the two Buttons share a type, so swapping them compiles yet reverses which
   * field holds which button.
   */
  protected FragmentAddCommentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCommentAdd, Button btnCommentCancel,
      EditText etAddCommentDialogText, ProgressBar pbAddCommentDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommentAdd = btnCommentAdd;
    this.btnCommentCancel = btnCommentCancel;
    this.etAddCommentDialogText = etAddCommentDialogText;
    this.pbAddCommentDialog = pbAddCommentDialog;
  }

  /**
   * Inflates with root as the parent for layout params, attaching the result only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentAddCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_comment_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCommentDialogBinding>inflateInternal(inflater, R.layout.fragment_add_comment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_add_comment_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAddCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddCommentDialogBinding>inflateInternal(inflater, R.layout.fragment_add_comment_dialog, null, false, component);
  }

  /**
   * For a view already inflated from this layout; bind(view, component) resolves the binding by
   * layout id.
   */
  public static FragmentAddCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAddCommentDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddCommentDialogBinding)bind(component, view, R.layout.fragment_add_comment_dialog);
  }
}
