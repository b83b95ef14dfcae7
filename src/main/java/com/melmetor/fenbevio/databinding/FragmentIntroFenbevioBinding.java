/*
 * Exposes the intro layout's three buttons, two TextureViews and text view as public final fields.
 * Static factories inflate R.layout.fragment_intro_fenbevio or bind a view already inflated from
 * it. The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the overloads that take one.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_intro_fenbevio. Intro video with the log-in and new-user buttons.
 */
public abstract class FragmentIntroFenbevioBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogIn;

  @NonNull
  public final Button btnNewUser;

  @NonNull
  public final Button btnNewUserInvitation;

  /**
   * Because this is a TextureView, content drawn into it is composed with the rest of the view
   * hierarchy.
   */
  @NonNull
  public final TextureView svIntro;

  @NonNull
  public final TextureView svIntroNight;

  @NonNull
  public final TextView tvIntroText;

  /**
   * Arguments follow slots 1 to 6 in FragmentIntroFenbevioBindingImpl, with the two TextureViews
   * at slots 4 and 5.
   */
  protected FragmentIntroFenbevioBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnLogIn,
      Button btnNewUser,
      Button btnNewUserInvitation,
      TextureView svIntro,
      TextureView svIntroNight,
      TextView tvIntroText) {
    // The base class stores the root and a local field count, which is 0 for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogIn = btnLogIn;
    this.btnNewUser = btnNewUser;
    this.btnNewUserInvitation = btnNewUserInvitation;
    this.svIntro = svIntro;
    this.svIntroNight = svIntroNight;
    this.tvIntroText = tvIntroText;
  }

  @NonNull
  public static FragmentIntroFenbevioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_intro_fenbevio, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentIntroFenbevioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<FragmentIntroFenbevioBinding>inflateInternal(inflater, R.layout.fragment_intro_fenbevio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIntroFenbevioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_intro_fenbevio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentIntroFenbevioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields an unattached view that the caller must add.
    return ViewDataBinding.<FragmentIntroFenbevioBinding>inflateInternal(inflater, R.layout.fragment_intro_fenbevio, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of inflating a new one.
   */
  public static FragmentIntroFenbevioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentIntroFenbevioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_intro_fenbevio.
    return (FragmentIntroFenbevioBinding)bind(component, view, R.layout.fragment_intro_fenbevio);
  }
}
