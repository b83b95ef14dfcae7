/*
 * Binds the subscription detail screen layout to typed view references so callers reach its views
 * through fields rather than lookups. The static inflate methods create the layout and its binding
 * together, and the bind methods wrap a view that already holds that layout. The overloads without
 * a component all delegate to the deprecated ones, passing DataBindingUtil's default component. A
 * concrete subclass supplies every view to the protected constructor, and each field then holds
 * that view for the life of the binding.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentSubscriptionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancelSubscription;

  @NonNull
  public final ImageButton btnClose;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout; the same holds for the other Group fields below.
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
   * A ConstraintLayout Guideline, used as an invisible anchor that other views in the layout
   * constrain against.
   */
  @NonNull
  public final Guideline guidelineBody;

  @NonNull
  public final Guideline guidelineToolbal;

  @NonNull
  public final ImageView ivPermitProviderImage;

  @NonNull
  public final ScrollView nestedScrollView;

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
  public final TextView tvSubscriptionPayment;

  @NonNull
  public final TextView tvSubscriptionPaymentTitle;

  @NonNull
  public final TextView tvSubscriptionTerms;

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
   * Parameters follow the fields' alphabetical order, not their order in the layout, so a subclass
   * must pass views in exactly this sequence or the wrong view lands in a field. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected FragmentSubscriptionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, Button btnCancelSubscription, ImageButton btnClose,
      Group groupFree, Group groupFullPrice, Group groupPartPrice, Group groupPermitName,
      Group groupSlots, Group groupValidFrom, Group groupZoneName, Guideline guidelineBody,
      Guideline guidelineToolbal, ImageView ivPermitProviderImage, ScrollView nestedScrollView,
      TextView tvFreeLabel, TextView tvFreeValue, TextView tvFullPriceLabel,
      TextView tvFullPriceValue, TextView tvPartPriceLabel, TextView tvPartPriceValue,
      TextView tvPermitNameLabel, TextView tvPermitNameValue, TextView tvPermitTitle,
      TextView tvPermitToolbarTitle, TextView tvSlotsLabel, TextView tvSlotsValue,
      TextView tvSubscriptionPayment, TextView tvSubscriptionPaymentTitle,
      TextView tvSubscriptionTerms, TextView tvValidFromLabel, TextView tvValidFromValue,
      TextView tvZoneNameLabel, TextView tvZoneNameValue, View viewSeparator1, View viewSeparator2,
      View viewSeparator3, View viewSeparator4, View viewSeparator5, View viewSeparator6,
      View viewSeparator7, View viewSubscriptionBodyOffsetTop) {
    // The base class must be set up with the root and component before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCancelSubscription = btnCancelSubscription;
    this.btnClose = btnClose;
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
    this.tvFreeLabel = tvFreeLabel;
    this.tvFreeValue = tvFreeValue;
    this.tvFullPriceLabel = tvFullPriceLabel;
    this.tvFullPriceValue = tvFullPriceValue;
    this.tvPartPriceLabel = tvPartPriceLabel;
    this.tvPartPriceValue = tvPartPriceValue;
    this.tvPermitNameLabel = tvPermitNameLabel;
    this.tvPermitNameValue = tvPermitNameValue;
    this.tvPermitTitle = tvPermitTitle;
    this.tvPermitToolbarTitle = tvPermitToolbarTitle;
    this.tvSlotsLabel = tvSlotsLabel;
    this.tvSlotsValue = tvSlotsValue;
    this.tvSubscriptionPayment = tvSubscriptionPayment;
    this.tvSubscriptionPaymentTitle = tvSubscriptionPaymentTitle;
    this.tvSubscriptionTerms = tvSubscriptionTerms;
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
   * Inflates without a parent, so layout params from a container are not applied and the root is
   * left detached.
   */
  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is a standalone
    // view that the caller must add to a hierarchy itself.
    return ViewDataBinding.<FragmentSubscriptionDetailBinding>inflateInternal(inflater, R.layout.fragment_subscription_detail, null, false, component);
  }

  /**
   * Use this overload when a parent is known, so the root gets the parent's layout params;
   * attachToRoot decides whether it is added to root right away.
   */
  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubscriptionDetailBinding>inflateInternal(inflater, R.layout.fragment_subscription_detail, root, attachToRoot, component);
  }

  public static FragmentSubscriptionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubscriptionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Goes through ViewDataBinding's static bind with this layout's id and casts the result, so
    // the view must come from fragment_subscription_detail for the cast to hold.
    return (FragmentSubscriptionDetailBinding)bind(component, view, R.layout.fragment_subscription_detail);
  }
}
