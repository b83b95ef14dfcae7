/*
 * Gives typed access to every view with an id in the fragment_claim_check layout. These are a
 * toolbar with back, close and title, a provider image and name, six label-and-value rows (each
 * with a Group and a separator view), a view-photo button, a new-user text, a next button and a
 * progress bar. The inflate methods create the view tree from that layout, and bind wraps a tree
 * that already exists. Both go through ViewDataBinding, which supplies the concrete subclass.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentClaimCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClaimCheckNext;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnViewPhotoOfVehicle;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references in one call, so
   * hiding it hides all of them together. The same holds for the five Groups below.
   */
  @NonNull
  public final Group groupClaimCheckCity;

  @NonNull
  public final Group groupClaimCheckDca;

  @NonNull
  public final Group groupClaimCheckEntrance;

  @NonNull
  public final Group groupClaimCheckId;

  @NonNull
  public final Group groupClaimCheckPhone;

  @NonNull
  public final Group groupClaimCheckTime;

  /**
   * Guidelines are invisible anchors that other views are constrained to. They have no content, so
   * code only moves them or leaves them alone.
   */
  @NonNull
  public final Guideline guidelineClaimCheckBody;

  @NonNull
  public final Guideline guidelineToolbal;

  @NonNull
  public final ImageView ivClaimCheckProvider;

  @NonNull
  public final ScrollView nestedScrollView;

  /**
   * Nothing in this class changes the bar's visibility, so showing or hiding it falls to the code
   * that holds this binding.
   */
  @NonNull
  public final ProgressBar pbClaimCheck;

  @NonNull
  public final TextView tvClaimCheckCityLabel;

  @NonNull
  public final TextView tvClaimCheckCityValue;

  @NonNull
  public final TextView tvClaimCheckDcaLabel;

  @NonNull
  public final TextView tvClaimCheckDcaValue;

  @NonNull
  public final TextView tvClaimCheckEntranceLabel;

  @NonNull
  public final TextView tvClaimCheckEntranceValue;

  @NonNull
  public final TextView tvClaimCheckIdLabel;

  @NonNull
  public final TextView tvClaimCheckIdValue;

  @NonNull
  public final TextView tvClaimCheckNewUserInfo;

  @NonNull
  public final TextView tvClaimCheckPhoneLabel;

  @NonNull
  public final TextView tvClaimCheckPhoneValue;

  @NonNull
  public final TextView tvClaimCheckTimeLabel;

  @NonNull
  public final TextView tvClaimCheckTimeValue;

  @NonNull
  public final TextView tvClaimcheckToolbarTitle;

  @NonNull
  public final TextView tvProviderNameClaimCheck;

  /**
   * These are plain View references with no content. Through them a caller can reach only View
   * methods, such as visibility and layout parameters.
   */
  @NonNull
  public final View viewClaimCheckBodyOffsetTop;

  @NonNull
  public final View viewClaimCheckBodySeparator1;

  @NonNull
  public final View viewClaimCheckBodySeparator2;

  @NonNull
  public final View viewClaimCheckBodySeparator3;

  @NonNull
  public final View viewClaimCheckBodySeparator4;

  @NonNull
  public final View viewClaimCheckBodySeparator5;

  @NonNull
  public final View viewClaimCheckBodySeparator6;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass the views in
   * exactly this order. Swapping two views of the same type would still compile but would put the
   * wrong view in a field.
   */
  protected FragmentClaimCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, ImageButton btnClaimCheckNext, ImageButton btnClose,
      Button btnViewPhotoOfVehicle, Group groupClaimCheckCity, Group groupClaimCheckDca,
      Group groupClaimCheckEntrance, Group groupClaimCheckId, Group groupClaimCheckPhone,
      Group groupClaimCheckTime, Guideline guidelineClaimCheckBody, Guideline guidelineToolbal,
      ImageView ivClaimCheckProvider, ScrollView nestedScrollView, ProgressBar pbClaimCheck,
      TextView tvClaimCheckCityLabel, TextView tvClaimCheckCityValue, TextView tvClaimCheckDcaLabel,
      TextView tvClaimCheckDcaValue, TextView tvClaimCheckEntranceLabel,
      TextView tvClaimCheckEntranceValue, TextView tvClaimCheckIdLabel,
      TextView tvClaimCheckIdValue, TextView tvClaimCheckNewUserInfo, TextView tvClaimCheckPhoneLabel,
      TextView tvClaimCheckPhoneValue, TextView tvClaimCheckTimeLabel,
      TextView tvClaimCheckTimeValue, TextView tvClaimcheckToolbarTitle,
      TextView tvProviderNameClaimCheck, View viewClaimCheckBodyOffsetTop,
      View viewClaimCheckBodySeparator1, View viewClaimCheckBodySeparator2,
      View viewClaimCheckBodySeparator3, View viewClaimCheckBodySeparator4,
      View viewClaimCheckBodySeparator5, View viewClaimCheckBodySeparator6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClaimCheckNext = btnClaimCheckNext;
    this.btnClose = btnClose;
    this.btnViewPhotoOfVehicle = btnViewPhotoOfVehicle;
    this.groupClaimCheckCity = groupClaimCheckCity;
    this.groupClaimCheckDca = groupClaimCheckDca;
    this.groupClaimCheckEntrance = groupClaimCheckEntrance;
    this.groupClaimCheckId = groupClaimCheckId;
    this.groupClaimCheckPhone = groupClaimCheckPhone;
    this.groupClaimCheckTime = groupClaimCheckTime;
    this.guidelineClaimCheckBody = guidelineClaimCheckBody;
    this.guidelineToolbal = guidelineToolbal;
    this.ivClaimCheckProvider = ivClaimCheckProvider;
    this.nestedScrollView = nestedScrollView;
    this.pbClaimCheck = pbClaimCheck;
    this.tvClaimCheckCityLabel = tvClaimCheckCityLabel;
    this.tvClaimCheckCityValue = tvClaimCheckCityValue;
    this.tvClaimCheckDcaLabel = tvClaimCheckDcaLabel;
    this.tvClaimCheckDcaValue = tvClaimCheckDcaValue;
    this.tvClaimCheckEntranceLabel = tvClaimCheckEntranceLabel;
    this.tvClaimCheckEntranceValue = tvClaimCheckEntranceValue;
    this.tvClaimCheckIdLabel = tvClaimCheckIdLabel;
    this.tvClaimCheckIdValue = tvClaimCheckIdValue;
    this.tvClaimCheckNewUserInfo = tvClaimCheckNewUserInfo;
    this.tvClaimCheckPhoneLabel = tvClaimCheckPhoneLabel;
    this.tvClaimCheckPhoneValue = tvClaimCheckPhoneValue;
    this.tvClaimCheckTimeLabel = tvClaimCheckTimeLabel;
    this.tvClaimCheckTimeValue = tvClaimCheckTimeValue;
    this.tvClaimcheckToolbarTitle = tvClaimcheckToolbarTitle;
    this.tvProviderNameClaimCheck = tvProviderNameClaimCheck;
    this.viewClaimCheckBodyOffsetTop = viewClaimCheckBodyOffsetTop;
    this.viewClaimCheckBodySeparator1 = viewClaimCheckBodySeparator1;
    this.viewClaimCheckBodySeparator2 = viewClaimCheckBodySeparator2;
    this.viewClaimCheckBodySeparator3 = viewClaimCheckBodySeparator3;
    this.viewClaimCheckBodySeparator4 = viewClaimCheckBodySeparator4;
    this.viewClaimCheckBodySeparator5 = viewClaimCheckBodySeparator5;
    this.viewClaimCheckBodySeparator6 = viewClaimCheckBodySeparator6;
  }

  @NonNull
  public static FragmentClaimCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new root is added to root. In either case a non-null root
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is the binding, not the parent, even when the tree is attached.
    return ViewDataBinding.<FragmentClaimCheckBinding>inflateInternal(inflater, R.layout.fragment_claim_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClaimCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the returned root gets no container layout parameters until it is added
    // to one.
    return ViewDataBinding.<FragmentClaimCheckBinding>inflateInternal(inflater, R.layout.fragment_claim_check, null, false, component);
  }

  @NonNull
  public static FragmentClaimCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClaimCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // fragment_claim_check.
    return (FragmentClaimCheckBinding)bind(component, view, R.layout.fragment_claim_check);
  }
}
