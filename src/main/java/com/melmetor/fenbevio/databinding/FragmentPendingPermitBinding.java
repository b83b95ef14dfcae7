/*
 * Holds typed references to the views of the fragment_pending_permit layout and provides static
 * factories that produce them. Each inflate or bind overload without a component supplies
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_pending_permit. The class is abstract, so every returned instance is a
 * concrete subclass that looks up the views and passes them to the protected constructor. Each
 * view field is final and assigned once there, and callers read the fields directly to fill in or
 * wire up the screen.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Adds only view fields and factories; the rebinding and dirty-tracking machinery comes from
 * ViewDataBinding and the subclass.
 */
public abstract class FragmentPendingPermitBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The three ImageButtons are exposed without listeners; click handling has to be attached by the
   * code that holds the binding.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  /**
   * Each Group is a ConstraintLayout helper, so changing its visibility changes every view it
   * references at once rather than one view at a time.
   */
  @NonNull
  public final Group groupFree;

  @NonNull
  public final Group groupFullPrice;

  @NonNull
  public final Group groupPartPrice;

  @NonNull
  public final Group groupPermitName;

  @NonNull
  public final Group groupSlots;

  @NonNull
  public final Group groupValidFrom;

  @NonNull
  public final Group groupZoneName;

  /**
   * Guidelines are ConstraintLayout positioning helpers that draw nothing; they are exposed here
   * like any other view with an id.
   */
  @NonNull
  public final Guideline guidelineBody;

  @NonNull
  public final Guideline guidelineToolbal;

  @NonNull
  public final ImageView ivPermitProviderImage;

  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * This binding does not observe the switch's checked state; reading it or listening for changes
   * is left to the caller.
   */
  @NonNull
  public final Switch swAcceptPermitTerms;

  @NonNull
  public final TextView tvFreeLabel;

  @NonNull
  public final TextView tvFreeValue;

  @NonNull
  public final TextView tvFullPriceLabel;

  @NonNull
  public final TextView tvFullPriceValue;

  @NonNull
  public final TextView tvPartPriceLabel;

  @NonNull
  public final TextView tvPartPriceValue;

  @NonNull
  public final TextView tvPendingPermitTerms;

  @NonNull
  public final TextView tvPermitNameLabel;

  @NonNull
  public final TextView tvPermitNameValue;

  @NonNull
  public final TextView tvPermitTitle;

  @NonNull
  public final TextView tvPermitToolbarTitle;

  @NonNull
  public final TextView tvSlotsLabel;

  @NonNull
  public final TextView tvSlotsValue;

  @NonNull
  public final TextView tvValidFromLabel;

  @NonNull
  public final TextView tvValidFromValue;

  @NonNull
  public final TextView tvZoneNameLabel;

  @NonNull
  public final TextView tvZoneNameValue;

  /**
   * Separators are typed as plain View, so without a cast only View methods such as setVisibility
   * are available on them.
   */
  @NonNull
  public final View viewSeparator1;

  @NonNull
  public final View viewSeparator2;

  @NonNull
  public final View viewSeparator3;

  @NonNull
  public final View viewSeparator4;

  @NonNull
  public final View viewSeparator5;

  @NonNull
  public final View viewSeparator6;

  @NonNull
  public final View viewSeparator7;

  @NonNull
  public final View viewSubscriptionBodyOffsetTop;

  /**
   * Arguments follow the field declaration order, which is alphabetical by name. Many share a
   * type, so swapping two TextView or View arguments would compile yet point the fields at the
   * wrong views. _localFieldCount tells ViewDataBinding how many observable slots to set up.
   */
  protected FragmentPendingPermitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClose, ImageButton btnNext, Group groupFree,
      Group groupFullPrice, Group groupPartPrice, Group groupPermitName, Group groupSlots,
      Group groupValidFrom, Group groupZoneName, Guideline guidelineBody, Guideline guidelineToolbal,
      ImageView ivPermitProviderImage, ScrollView nestedScrollView, Switch swAcceptPermitTerms,
      TextView tvFreeLabel, TextView tvFreeValue, TextView tvFullPriceLabel,
      TextView tvFullPriceValue, TextView tvPartPriceLabel, TextView tvPartPriceValue,
      TextView tvPendingPermitTerms, TextView tvPermitNameLabel, TextView tvPermitNameValue,
      TextView tvPermitTitle, TextView tvPermitToolbarTitle, TextView tvSlotsLabel,
      TextView tvSlotsValue, TextView tvValidFromLabel, TextView tvValidFromValue,
      TextView tvZoneNameLabel, TextView tvZoneNameValue, View viewSeparator1, View viewSeparator2,
      View viewSeparator3, View viewSeparator4, View viewSeparator5, View viewSeparator6,
      View viewSeparator7, View viewSubscriptionBodyOffsetTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.groupFree = groupFree;
    this.groupFullPrice = groupFullPrice;
    this.groupPartPrice = groupPartPrice;
    this.groupPermitName = groupPermitName;
    this.groupSlots = groupSlots;
    this.groupValidFrom = groupValidFrom;
    this.groupZoneName = groupZoneName;
    this.guidelineBody = guidelineBody;
    this.guidelineToolbal = guidelineToolbal;
    this.ivPermitProviderImage = ivPermitProviderImage;
    this.nestedScrollView = nestedScrollView;
    this.swAcceptPermitTerms = swAcceptPermitTerms;
    this.tvFreeLabel = tvFreeLabel;
    this.tvFreeValue = tvFreeValue;
    this.tvFullPriceLabel = tvFullPriceLabel;
    this.tvFullPriceValue = tvFullPriceValue;
    this.tvPartPriceLabel = tvPartPriceLabel;
    this.tvPartPriceValue = tvPartPriceValue;
    this.tvPendingPermitTerms = tvPendingPermitTerms;
    this.tvPermitNameLabel = tvPermitNameLabel;
    this.tvPermitNameValue = tvPermitNameValue;
    this.tvPermitTitle = tvPermitTitle;
    this.tvPermitToolbarTitle = tvPermitToolbarTitle;
    this.tvSlotsLabel = tvSlotsLabel;
    this.tvSlotsValue = tvSlotsValue;
    this.tvValidFromLabel = tvValidFromLabel;
    this.tvValidFromValue = tvValidFromValue;
    this.tvZoneNameLabel = tvZoneNameLabel;
    this.tvZoneNameValue = tvZoneNameValue;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
    this.viewSeparator4 = viewSeparator4;
    this.viewSeparator5 = viewSeparator5;
    this.viewSeparator6 = viewSeparator6;
    this.viewSeparator7 = viewSeparator7;
    this.viewSubscriptionBodyOffsetTop = viewSubscriptionBodyOffsetTop;
  }

  /**
   * Passes DataBindingUtil's default component on. With attachToRoot false, root only lends layout
   * parameters to the inflated root view.
   */
  @NonNull
  public static FragmentPendingPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_permit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_pending_permit with the given parent and
    // component and returns the binding created for that layout, cast to this type.
    return ViewDataBinding.<FragmentPendingPermitBinding>inflateInternal(inflater, R.layout.fragment_pending_permit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout parameters until it
   * is added to a container.
   */
  @NonNull
  public static FragmentPendingPermitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_pending_permit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPendingPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument path with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentPendingPermitBinding>inflateInternal(inflater, R.layout.fragment_pending_permit, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is supplied before
   * forwarding.
   */
  public static FragmentPendingPermitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPendingPermitBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id; the cast assumes the result is
    // of this type.
    return (FragmentPendingPermitBinding)bind(component, view, R.layout.fragment_pending_permit);
  }
}
