/*
 * Declares the view handles for the promotions screen: back and close buttons, an empty-state
 * view, the promo code list and two text actions. The inflate and bind overloads without a
 * component look up DataBindingUtil's default component and hand off to the component-taking
 * versions. Those inflate fragment_promotions_layout through inflateInternal, or wrap an existing
 * view by that layout id. A concrete subclass supplies the six views through the protected
 * constructor, which sets each final field exactly once.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;

/**
 * Binding for R.layout.fragment_promotions_layout. Promo code list.
 */
public abstract class FragmentPromotionsLayoutBinding extends ViewDataBinding {
  /**
   * Each public field is final and set only in the constructor, so its reference is fixed for the
   * life of the binding.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Typed as a plain View, so only generic View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View emptyView;

  /**
   * Only the view is held; the caller supplies the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvPromoCodeItem;

  @NonNull
  public final TextView tvAddPromoCode;

  @NonNull
  public final TextView tvRecruitFriend;

  /**
   * Views are passed in the order the subclass reads its mapped slots and are stored under
   * matching names.
   */
  protected FragmentPromotionsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageButton btnBack,
      ImageButton btnClose,
      View emptyView,
      RecyclerView rvPromoCodeItem,
      TextView tvAddPromoCode,
      TextView tvRecruitFriend) {
    // The count given here decides how many observable fields the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.emptyView = emptyView;
    this.rvPromoCodeItem = rvPromoCodeItem;
    this.tvAddPromoCode = tvAddPromoCode;
    this.tvRecruitFriend = tvRecruitFriend;
  }

  @NonNull
  public static FragmentPromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_promotions_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; attachToRoot controls whether the result is
    // added to root.
    return ViewDataBinding.<FragmentPromotionsLayoutBinding>inflateInternal(inflater, R.layout.fragment_promotions_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a parentless tree that the caller must add to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_promotions_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPromotionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionsLayoutBinding>inflateInternal(inflater, R.layout.fragment_promotions_layout, null, false, component);
  }

  public static FragmentPromotionsLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPromotionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects this layout's binding; the cast assumes view was inflated from
    // fragment_promotions_layout.
    return (FragmentPromotionsLayoutBinding)bind(component, view, R.layout.fragment_promotions_layout);
  }
}
