/*
 * Exposes the views of the fragment_new_permit_term layout as typed final fields, so calling code
 * reaches each view through a field instead of looking it up by id. The static inflate methods
 * build the view tree from that layout resource and return the binding. The bind methods instead
 * wrap a view tree already inflated from the same layout. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and defers to the deprecated overload,
 * which does the work through ViewDataBinding. A subclass supplies every view to the protected
 * constructor, which stores each one once.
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
 * Abstract, with view lookup and rebinding left to a subclass; callers get instances through
 * inflate or bind rather than by constructing one.
 */
public abstract class FragmentNewPermitTermBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnNext;

  /**
   * Each Group field is a ConstraintLayout Group, so changing a group's visibility also changes
   * the visibility of every view it references in the layout.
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
   * Guidelines are invisible anchors that other views are constrained to; they draw nothing.
   */
  @NonNull
  public final Guideline guidelineBody;

  @NonNull
  public final Guideline guidelineToolbal;

  @NonNull
  public final ImageView ivNewPermitTermProviderImage;

  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * This binding sets no listener or checked state on the switch, so any reaction to toggling must
   * be wired by the caller.
   */
  @NonNull
  public final Switch swAcceptNewPermitTerms;

  @NonNull
  public final TextView tvFreeLabel;

  @NonNull
  public final TextView tvFreeValue;

  @NonNull
  public final TextView tvFullPriceLabel;

  @NonNull
  public final TextView tvFullPriceValue;

  @NonNull
  public final TextView tvNewPermitTermTitle;

  @NonNull
  public final TextView tvNewPermitTerms;

  @NonNull
  public final TextView tvPartPriceLabel;

  @NonNull
  public final TextView tvPartPriceValue;

  @NonNull
  public final TextView tvPermitNameLabel;

  @NonNull
  public final TextView tvPermitNameValue;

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
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
   * passes the views already cast, in exactly this parameter order, so reordering parameters here
   * requires the same change in its constructor call.
   */
  protected FragmentNewPermitTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClose, ImageButton btnNext, Group groupFree,
      Group groupFullPrice, Group groupPartPrice, Group groupPermitName, Group groupSlots,
      Group groupValidFrom, Group groupZoneName, Guideline guidelineBody,
      Guideline guidelineToolbal, ImageView ivNewPermitTermProviderImage,
      ScrollView nestedScrollView, Switch swAcceptNewPermitTerms, TextView tvFreeLabel,
      TextView tvFreeValue, TextView tvFullPriceLabel, TextView tvFullPriceValue,
      TextView tvNewPermitTermTitle, TextView tvNewPermitTerms, TextView tvPartPriceLabel,
      TextView tvPartPriceValue, TextView tvPermitNameLabel, TextView tvPermitNameValue,
      TextView tvPermitToolbarTitle, TextView tvSlotsLabel, TextView tvSlotsValue,
      TextView tvValidFromLabel, TextView tvValidFromValue, TextView tvZoneNameLabel,
      TextView tvZoneNameValue, View viewSeparator1, View viewSeparator2, View viewSeparator3,
      View viewSeparator4, View viewSeparator5, View viewSeparator6, View viewSeparator7,
      View viewSubscriptionBodyOffsetTop) {
    // Java requires the superclass call first; ViewDataBinding records the root and component
    // before any view field is assigned.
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
    this.ivNewPermitTermProviderImage = ivNewPermitTermProviderImage;
    this.nestedScrollView = nestedScrollView;
    this.swAcceptNewPermitTerms = swAcceptNewPermitTerms;
    this.tvFreeLabel = tvFreeLabel;
    this.tvFreeValue = tvFreeValue;
    this.tvFullPriceLabel = tvFullPriceLabel;
    this.tvFullPriceValue = tvFullPriceValue;
    this.tvNewPermitTermTitle = tvNewPermitTermTitle;
    this.tvNewPermitTerms = tvNewPermitTerms;
    this.tvPartPriceLabel = tvPartPriceLabel;
    this.tvPartPriceValue = tvPartPriceValue;
    this.tvPermitNameLabel = tvPermitNameLabel;
    this.tvPermitNameValue = tvPermitNameValue;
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
   * Inflates with the default component. When attachToRoot is false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentNewPermitTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPermitTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_new_permit_term and returns the binding created
    // for it, typed by the explicit generic argument.
    return ViewDataBinding.<FragmentNewPermitTermBinding>inflateInternal(inflater, R.layout.fragment_new_permit_term, root, attachToRoot, component);
  }

  /**
   * Creates the view tree with no parent: the two-argument overload passes a null root and
   * attachToRoot false, so the returned view has no layout parameters from a parent until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentNewPermitTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPermitTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPermitTermBinding>inflateInternal(inflater, R.layout.fragment_new_permit_term, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentNewPermitTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPermitTermBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id makes the binding lookup map the view against this specific layout;
    // the result is then cast to this type.
    return (FragmentNewPermitTermBinding)bind(component, view, R.layout.fragment_new_permit_term);
  }
}
