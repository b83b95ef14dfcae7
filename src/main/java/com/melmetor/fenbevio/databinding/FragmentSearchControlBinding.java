/*
 * Gives typed access to twenty-one views of the fragment_search_control layout. These include
 * image buttons, a CircleImageView, a ClearFocusEditText, image and text views, a RecyclerView,
 * nested layouts and several plain View elements. An instance is created either by inflating the
 * layout through an inflate overload or by wrapping an inflated view with bind. Both routes pass
 * this layout's id to ViewDataBinding and cast the result to this type. A concrete subclass hands
 * the located views to the protected constructor, which sets each final field once, so the fields
 * can be read directly after construction.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import com.melmetor.fenbevio.ui.customviews.ClearFocusEditText;

public abstract class FragmentSearchControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnPromotion;

  @NonNull
  public final ImageButton btnSearchBack;

  @NonNull
  public final ImageButton btnSearchClose;

  @NonNull
  public final ImageButton btnSearchOpenMenu;

  @NonNull
  public final CircleImageView btnZoneDetail;

  @NonNull
  public final View darkener;

  @NonNull
  public final View divider;

  @NonNull
  public final ClearFocusEditText edtSearchText;

  @NonNull
  public final ImageView ivHasFailedBill;

  @NonNull
  public final ImageView ivHasNewMessage;

  @NonNull
  public final ImageView ivHasPromotion;

  @NonNull
  public final RelativeLayout layoutFragmentSearch;

  @NonNull
  public final FrameLayout layoutHasFailedBillAlwaysVisible;

  @NonNull
  public final ConstraintLayout rlPromotion;

  @NonNull
  public final RecyclerView rvSearchResultListView;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final ConstraintLayout topBarLayout;

  @NonNull
  public final TextView tvLocationBadge;

  @NonNull
  public final TextView tvTopBarTitle;

  @NonNull
  public final TextView tvTopBarTitleActive;

  @NonNull
  public final ImageView unreadSearch;

  /**
   * Arguments are taken in field declaration order. Many share a type, such as the four
   * ImageButton, the five ImageView and the three plain View arguments, so swapping two of them
   * still compiles but binds the wrong view to a field. The local field count goes to
   * ViewDataBinding for tracking observable fields.
   */
  protected FragmentSearchControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnPromotion, ImageButton btnSearchBack,
      ImageButton btnSearchClose, ImageButton btnSearchOpenMenu, CircleImageView btnZoneDetail,
      View darkener, View divider, ClearFocusEditText edtSearchText, ImageView ivHasFailedBill,
      ImageView ivHasNewMessage, ImageView ivHasPromotion, RelativeLayout layoutFragmentSearch,
      FrameLayout layoutHasFailedBillAlwaysVisible, ConstraintLayout rlPromotion,
      RecyclerView rvSearchResultListView, View searchBackground, ConstraintLayout topBarLayout,
      TextView tvLocationBadge, TextView tvTopBarTitle, TextView tvTopBarTitleActive,
      ImageView unreadSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPromotion = btnPromotion;
    this.btnSearchBack = btnSearchBack;
    this.btnSearchClose = btnSearchClose;
    this.btnSearchOpenMenu = btnSearchOpenMenu;
    this.btnZoneDetail = btnZoneDetail;
    this.darkener = darkener;
    this.divider = divider;
    this.edtSearchText = edtSearchText;
    this.ivHasFailedBill = ivHasFailedBill;
    this.ivHasNewMessage = ivHasNewMessage;
    this.ivHasPromotion = ivHasPromotion;
    this.layoutFragmentSearch = layoutFragmentSearch;
    this.layoutHasFailedBillAlwaysVisible = layoutHasFailedBillAlwaysVisible;
    this.rlPromotion = rlPromotion;
    this.rvSearchResultListView = rvSearchResultListView;
    this.searchBackground = searchBackground;
    this.topBarLayout = topBarLayout;
    this.tvLocationBadge = tvLocationBadge;
    this.tvTopBarTitle = tvTopBarTitle;
    this.tvTopBarTitleActive = tvTopBarTitleActive;
    this.unreadSearch = unreadSearch;
  }

  @NonNull
  public static FragmentSearchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component, so the result equals the four-argument overload
    // called with that component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Hands parent and attachToParent through unchanged, so when attachToParent is true the
    // inflated root is added to parent.
    return (FragmentSearchControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_control, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root is not attached to any view group.
    return (FragmentSearchControlBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_control, null, false, component);
  }

  @NonNull
  public static FragmentSearchControlBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view is cast to FragmentSearchControlBinding, so the view has to
    // be the root of a fragment_search_control inflation.
    return (FragmentSearchControlBinding)bind(component, view, R.layout.fragment_search_control);
  }
}
