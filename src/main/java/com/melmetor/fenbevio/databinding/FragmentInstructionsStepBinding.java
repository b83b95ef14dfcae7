/*
 * Exposes the image view and four text views of a single instruction step as public final fields.
 * Static factories inflate R.layout.fragment_instructions_step or bind a view already inflated
 * from it. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward
 * to the overloads that take one, which call into ViewDataBinding.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_instructions_step. One instruction step.
 */
public abstract class FragmentInstructionsStepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvStep;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments come in the order of slots 1 to 5 in FragmentInstructionsStepBindingImpl, so
   * changing one side requires changing the other.
   */
  protected FragmentInstructionsStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView imvStep,
      TextView tvCall,
      TextView tvChat,
      TextView tvSubtitle,
      TextView tvTitle) {
    // The base class keeps the root and the count of observable fields, which is 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvStep = imvStep;
    this.tvCall = tvCall;
    this.tvChat = tvChat;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentInstructionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_instructions_step, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInstructionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<FragmentInstructionsStepBinding>inflateInternal(inflater, R.layout.fragment_instructions_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstructionsStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_instructions_step, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInstructionsStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view has no parent layout parameters until it is attached.
    return ViewDataBinding.<FragmentInstructionsStepBinding>inflateInternal(inflater, R.layout.fragment_instructions_step, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, without inflating it again.
   */
  public static FragmentInstructionsStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInstructionsStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_instructions_step.
    return (FragmentInstructionsStepBinding)bind(component, view, R.layout.fragment_instructions_step);
  }
}
