/*
 * Gives typed access to five views of the fragment_ux_intro layout (four ImageViews and one
 * TextView) through final fields fixed in the constructor. Static factories either inflate that
 * layout or wrap an existing view inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate, so all of them reach ViewDataBinding with
 * the layout id fragment_ux_intro.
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

public abstract class FragmentUxIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCardSwipeArea;

  @NonNull
  public final ImageView ivCircleWhite;

  @NonNull
  public final ImageView ivHandSwipe;

  @NonNull
  public final ImageView ivSwipeIntroClose;

  @NonNull
  public final TextView tvIntroSwipeHint;

  /**
   * The argument order must match the order in which subclasses supply the resolved views. Four
   * parameters share the type ImageView, so swapping two of them would still compile but would
   * bind the wrong views.
   */
  protected FragmentUxIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCardSwipeArea, ImageView ivCircleWhite, ImageView ivHandSwipe,
      ImageView ivSwipeIntroClose, TextView tvIntroSwipeHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardSwipeArea = ivCardSwipeArea;
    this.ivCircleWhite = ivCircleWhite;
    this.ivHandSwipe = ivHandSwipe;
    this.ivSwipeIntroClose = ivSwipeIntroClose;
    this.tvIntroSwipeHint = tvIntroSwipeHint;
  }

  /**
   * If attachToRoot is true, the inflated hierarchy is added to root. Otherwise a non-null root
   * only provides layout parameters, following LayoutInflater.
   */
  @NonNull
  public static FragmentUxIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUxIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUxIntroBinding>inflateInternal(inflater, R.layout.fragment_ux_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUxIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the caller must add the returned root view itself.
   */
  @NonNull
  @Deprecated
  public static FragmentUxIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUxIntroBinding>inflateInternal(inflater, R.layout.fragment_ux_intro, null, false, component);
  }

  public static FragmentUxIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from fragment_ux_intro instead of inflating a new one. The
   * layout id tells ViewDataBinding which binding to build.
   */
  @Deprecated
  public static FragmentUxIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUxIntroBinding)bind(component, view, R.layout.fragment_ux_intro);
  }
}
