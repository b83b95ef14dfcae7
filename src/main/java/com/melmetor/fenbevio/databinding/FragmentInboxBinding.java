/*
 * Holds the four views of the inbox layout as public final fields and offers static factories that
 * either inflate the layout or bind an existing view. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_inbox. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_inbox. Inbox list, with the empty-state group.
 */
public abstract class FragmentInboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Group groupEmptyChat;

  @NonNull
  public final RecyclerView rvInbox;

  /**
   * Parameters arrive in the same order as the slots set up by FragmentInboxBindingImpl, so
   * reordering them means reordering its casts too.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      Group groupEmptyChat,
      RecyclerView rvInbox) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.groupEmptyChat = groupEmptyChat;
    this.rvInbox = rvInbox;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view takes its layout parameters from root but is not added
    // to it.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_inbox, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, null, false, component);
  }

  public static FragmentInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_inbox layout.
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }
}
