/*
 * Gives typed access to the views of R.layout.inbox_item_layout: a provider image, a last-message
 * text, a provider-name text and an unread marker. All inflate and bind overloads end in a
 * ViewDataBinding call tied to that one layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, so both forms give the
 * same kind of result. The view references are final and are set once by the constructor, which
 * only a subclass can call because the class is abstract.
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

public abstract class InboxItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivInboxProviderImage;

  @NonNull
  public final TextView tvInboxLastMessage;

  @NonNull
  public final TextView tvInboxProviderName;

  /**
   * Typed as a plain View, so callers get only View methods on the unread marker unless they cast
   * it.
   */
  @NonNull
  public final View unreadInbox;

  /**
   * Views are positional arguments, and two of them are TextViews, so a subclass that swaps them
   * still compiles but wires each field to the wrong view.
   */
  protected InboxItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivInboxProviderImage, TextView tvInboxLastMessage, TextView tvInboxProviderName,
      View unreadInbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInboxProviderImage = ivInboxProviderImage;
    this.tvInboxLastMessage = tvInboxLastMessage;
    this.tvInboxProviderName = tvInboxProviderName;
    this.unreadInbox = unreadInbox;
  }

  @NonNull
  public static InboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this is the same as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.inbox_item_layout, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static InboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding for the new views, typed here by the explicit type argument.
    return ViewDataBinding.<InboxItemLayoutBinding>inflateInternal(inflater, R.layout.inbox_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static InboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.inbox_item_layout, null, false, component)
   */
  @Deprecated
  @NonNull
  public static InboxItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is never attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<InboxItemLayoutBinding>inflateInternal(inflater, R.layout.inbox_item_layout, null, false, component);
  }

  @NonNull
  public static InboxItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  @NonNull
  public static InboxItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist instead of inflating new ones; the cast assumes the library
    // hands back the binding made for R.layout.inbox_item_layout.
    return (InboxItemLayoutBinding)bind(component, view, R.layout.inbox_item_layout);
  }
}
