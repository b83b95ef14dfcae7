/*
 * Holds the tvMessage and tvTime views of the message_item_layout_other layout and supplies static
 * factories to inflate that layout or bind a view already inflated from it. The overloads without
 * a component argument look up the default binding component and forward to the deprecated ones.
 * Those pass R.layout.message_item_layout_other to ViewDataBinding, which builds the concrete
 * binding.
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

public abstract class MessageItemLayoutOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  /**
   * Keeps the two text views exactly as passed; _localFieldCount is forwarded so ViewDataBinding
   * knows how many observed fields to track.
   */
  protected MessageItemLayoutOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  @NonNull
  public static MessageItemLayoutOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemLayoutOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<MessageItemLayoutOtherBinding>inflateInternal(inflater, R.layout.message_item_layout_other, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemLayoutOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageItemLayoutOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached, so the caller must
    // place it.
    return ViewDataBinding.<MessageItemLayoutOtherBinding>inflateInternal(inflater, R.layout.message_item_layout_other, null, false, component);
  }

  public static MessageItemLayoutOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemLayoutOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding produces for this layout ID and view to this type.
    return (MessageItemLayoutOtherBinding)bind(component, view, R.layout.message_item_layout_other);
  }
}
