/*
 * Declares the view handle for the empty chat screen, which exposes only a back button and no
 * bindable variables. Callers get an instance from inflate, which passes this layout id to the
 * data binding library, or from bind on a view already inflated from it. Any click handling is
 * attached by the caller through btnBack.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_chat_empty. Empty chat.
 */
public abstract class FragmentChatEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  /**
   * The single button arrives from slot 1 of the subclass's bindings array.
   */
  protected FragmentChatEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  @NonNull
  public static FragmentChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; the parent only gives layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_chat_empty, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatEmptyBinding>inflateInternal(inflater, R.layout.fragment_chat_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_chat_empty, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatEmptyBinding>inflateInternal(inflater, R.layout.fragment_chat_empty, null, false, component);
  }

  public static FragmentChatEmptyBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view by this layout id with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentChatEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentChatEmptyBinding)bind(component, view, R.layout.fragment_chat_empty);
  }
}
