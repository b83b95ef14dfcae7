/*
 * Exposes the six views of the instructions layout, including the ViewPager2 and its TabLayout
 * indicator, as public final fields, and provides static inflate and bind factories for it. The
 * factories without a component argument call DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that take one. Those overloads end in ViewDataBinding calls keyed by
 * R.layout.fragment_instructions.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_instructions. Instruction steps in a pager with a tab indicator.
 */
public abstract class FragmentInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnCloseCircle;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter order matches the slot order in FragmentInstructionsBindingImpl, which casts
   * slots 1 to 6 into these positions.
   */
  protected FragmentInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      ImageButton btnCloseCircle,
      Button btnNext,
      TabLayout indicator,
      ViewPager2 viewPager) {
    // The base class records the root and how many observable fields to track, which is 0 for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnCloseCircle = btnCloseCircle;
    this.btnNext = btnNext;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_instructions, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, it only borrows
    // root's layout parameters.
    return ViewDataBinding.<FragmentInstructionsBinding>inflateInternal(inflater, R.layout.fragment_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_instructions, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a view with no parent, so the caller must attach it.
    return ViewDataBinding.<FragmentInstructionsBinding>inflateInternal(inflater, R.layout.fragment_instructions, null, false, component);
  }

  /**
   * Binds a view that is already inflated, without inflating anything.
   */
  public static FragmentInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_instructions layout.
    return (FragmentInstructionsBinding)bind(component, view, R.layout.fragment_instructions);
  }
}
