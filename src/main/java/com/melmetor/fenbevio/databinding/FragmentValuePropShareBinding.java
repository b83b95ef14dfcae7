/*
 * Gives typed access to six views of the fragment_value_prop_share layout (an ImageButton, a
 * Button, an ImageView, a RecyclerView and two TextViews) through final fields.
 * FragmentValuePropShareBindingImpl extends this class and fills those fields from its view-id
 * map. The static inflate and bind factories reach that implementation through ViewDataBinding
 * using the layout id. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent() and forward.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentValuePropShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnValuePropShare;

  @NonNull
  public final ImageView ivValueProp;

  @NonNull
  public final RecyclerView rvSendInviteZones;

  @NonNull
  public final TextView tvValuePropSubtitlePriority;

  @NonNull
  public final TextView tvValuePropTitle;

  /**
   * FragmentValuePropShareBindingImpl passes these views from slots 1, 6, 4, 5, 3 and 2 of its
   * bindings array. It follows this parameter order, not slot order, so reordering parameters here
   * requires matching changes there.
   */
  protected FragmentValuePropShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, Button btnValuePropShare, ImageView ivValueProp,
      RecyclerView rvSendInviteZones, TextView tvValuePropSubtitlePriority,
      TextView tvValuePropTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnValuePropShare = btnValuePropShare;
    this.ivValueProp = ivValueProp;
    this.rvSendInviteZones = rvSendInviteZones;
    this.tvValuePropSubtitlePriority = tvValuePropSubtitlePriority;
    this.tvValuePropTitle = tvValuePropTitle;
  }

  /**
   * With attachToRoot true, the hierarchy joins root. With false, a non-null root only lends
   * layout parameters, as in LayoutInflater.
   */
  @NonNull
  public static FragmentValuePropShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentValuePropShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentValuePropShareBinding>inflateInternal(inflater, R.layout.fragment_value_prop_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentValuePropShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and no container layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentValuePropShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentValuePropShareBinding>inflateInternal(inflater, R.layout.fragment_value_prop_share, null, false, component);
  }

  public static FragmentValuePropShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must come from fragment_value_prop_share, because the result is cast to
   * this binding type.
   */
  @Deprecated
  public static FragmentValuePropShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentValuePropShareBinding)bind(component, view, R.layout.fragment_value_prop_share);
  }
}
