/*
 * Gives typed access to the tvMessage and tvTime views of the message_item_layout_self layout
 * through public final fields. Its static inflate methods create the view tree from that layout,
 * and its bind methods wrap an existing view. The variants without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which call into
 * ViewDataBinding with the layout resource.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class MessageItemLayoutSelfBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Both views are stored unchanged; the field count goes to the superclass, which tracks that
   * many observed fields.
   */
  protected MessageItemLayoutSelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @NonNull
  public static MessageItemLayoutSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemLayoutSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view joins root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<MessageItemLayoutSelfBinding>inflateInternal(inflater, R.layout.message_item_layout_self, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemLayoutSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemLayoutSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must put the returned root into a
    // container.
    return ViewDataBinding.<MessageItemLayoutSelfBinding>inflateInternal(inflater, R.layout.message_item_layout_self, null, false, component);
  }

  public static MessageItemLayoutSelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemLayoutSelfBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding builds the binding for this layout ID over view, and the result is cast to
    // this type.
    return (MessageItemLayoutSelfBinding)bind(component, view, R.layout.message_item_layout_self);
  }
}
