/*
 * Declares the typed holder for the fragment_search_control_v2 layout: thirteen final view fields
 * plus two view-model variables, a promotions model and a map model. Every static inflate and bind
 * factory passes the layout id to ViewDataBinding, which builds the concrete subclass and returns
 * it as this type. The shorter overloads fill in DataBindingUtil's default component. Subclasses
 * implement the two setters, which store the model and request a rebind, and the getters return
 * the stored field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.ClearFocusEditText;
import com.melmetor.fenbevio.ui.maps.MapViewModel;
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel;

public abstract class FragmentSearchControlV2Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton bgBtnMenu;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final Button btnSearchBack;

  @NonNull
  public final ImageButton btnSearchClose;

  @NonNull
  public final View darkener;

  @NonNull
  public final ClearFocusEditText edtSearchText;

  @NonNull
  public final Group grpBtnMenu;

  @NonNull
  public final ImageView ivHasFailedBill;

  @NonNull
  public final ImageView ivHasPromotion;

  @NonNull
  public final ConstraintLayout layoutFragmentSearch;

  @NonNull
  public final RecyclerView rvSearchResultListView;

  @NonNull
  public final View searchBackground;

  @NonNull
  public final TextView tvLocationBadge;

  /**
   * Written only through the subclass setters; null until a model is set, and the getter then
   * returns null.
   */
  @Bindable
  protected PromotionsViewModel mPromotionviewmodel;

  @Bindable
  protected MapViewModel mMapviewmodel;

  /**
   * Each view is assigned once from views the subclass has already located. _localFieldCount tells
   * the base how many observable slots to track; the subclass passes 2.
   */
  protected FragmentSearchControlV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton bgBtnMenu, ImageButton btnMenu, Button btnSearchBack,
      ImageButton btnSearchClose, View darkener, ClearFocusEditText edtSearchText, Group grpBtnMenu,
      ImageView ivHasFailedBill, ImageView ivHasPromotion, ConstraintLayout layoutFragmentSearch,
      RecyclerView rvSearchResultListView, View searchBackground, TextView tvLocationBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBtnMenu = bgBtnMenu;
    this.btnMenu = btnMenu;
    this.btnSearchBack = btnSearchBack;
    this.btnSearchClose = btnSearchClose;
    this.darkener = darkener;
    this.edtSearchText = edtSearchText;
    this.grpBtnMenu = grpBtnMenu;
    this.ivHasFailedBill = ivHasFailedBill;
    this.ivHasPromotion = ivHasPromotion;
    this.layoutFragmentSearch = layoutFragmentSearch;
    this.rvSearchResultListView = rvSearchResultListView;
    this.searchBackground = searchBackground;
    this.tvLocationBadge = tvLocationBadge;
  }

  /**
   * Takes a nullable model, and implementations mark the binding dirty so the next pass reads from
   * it.
   */
  public abstract void setPromotionviewmodel(@Nullable PromotionsViewModel promotionviewmodel);

  public PromotionsViewModel getPromotionviewmodel() {
    return mPromotionviewmodel;
  }

  public abstract void setMapviewmodel(@Nullable MapViewModel mapviewmodel);

  public MapViewModel getMapviewmodel() {
    return mMapviewmodel;
  }

  @NonNull
  public static FragmentSearchControlV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added under root. With false, a non-null root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchControlV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchControlV2Binding>inflateInternal(inflater, R.layout.fragment_search_control_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchControlV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchControlV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchControlV2Binding>inflateInternal(inflater, R.layout.fragment_search_control_v2, null, false, component);
  }

  public static FragmentSearchControlV2Binding bind(@NonNull View view) {
    // For a view already inflated from this layout; it must be the layout's root view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchControlV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchControlV2Binding)bind(component, view, R.layout.fragment_search_control_v2);
  }
}
