/*
 * Gives typed access to four views of the fragment_tip_valet_parking layout (a Button, an
 * ImageView, a RecyclerView and a TextView) through final fields set once in the constructor.
 * Static factories either inflate that layout or wrap a view already inflated from it. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * the call. Every path therefore ends in ViewDataBinding.inflateInternal or bind with the same
 * layout id.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

public abstract class FragmentTipValetParkingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTipsSubmit;

  @NonNull
  public final ImageView ivTipImage;

  @NonNull
  public final RecyclerView rvTipList;

  @NonNull
  public final TextView tvTipsTitle;

  /**
   * Subclasses pass in views already resolved from the inflated hierarchy, and each is stored as
   * given. The local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentTipValetParkingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTipsSubmit, ImageView ivTipImage, RecyclerView rvTipList, TextView tvTipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTipsSubmit = btnTipsSubmit;
    this.ivTipImage = ivTipImage;
    this.rvTipList = rvTipList;
    this.tvTipsTitle = tvTipsTitle;
  }

  /**
   * When attachToRoot is true, the new hierarchy is added to root. When it is false, a non-null
   * root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static FragmentTipValetParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipValetParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTipValetParkingBinding>inflateInternal(inflater, R.layout.fragment_tip_valet_parking, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTipValetParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  @Deprecated
  public static FragmentTipValetParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTipValetParkingBinding>inflateInternal(inflater, R.layout.fragment_tip_valet_parking, null, false, component);
  }

  public static FragmentTipValetParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding built for this layout id is of this type.
   */
  @Deprecated
  public static FragmentTipValetParkingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTipValetParkingBinding)bind(component, view, R.layout.fragment_tip_valet_parking);
  }
}
