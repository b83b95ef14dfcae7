/*
 * Holds the view fields, the bindable MapViewModel slot and the factory methods for the
 * fragment_waiting_for_provider_accept_parking_update_v2 layout. inflate creates a view tree of
 * that layout and bind wraps an existing one; both return this binding type. setViewmodel is left
 * abstract: the concrete binding stores the model there and schedules a rebind. getViewmodel
 * returns whatever was last stored.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.ui.customviews.CircleImageView;
import com.melmetor.fenbevio.ui.maps.MapViewModel;

public abstract class FragmentWaitingForProviderAcceptParkingUpdateV2Binding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnFollow;
    @NonNull
    public final ConstraintLayout btnShowInstructions;
    @NonNull
    public final ImageView chatNotification;
    @NonNull
    public final Flow flow;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final CircleImageView ivZoneProviderLogo;
    @NonNull
    public final ProgressBar pbCancelBooking;
    @NonNull
    public final TextView tvZoneService;
    @NonNull
    public final TextView tvZoneTitle;
    @NonNull
    public final TextView txtInstructions;
    @Bindable
    protected MapViewModel mViewmodel;
    /**
     * _localFieldCount tells the base class how many observed fields the concrete binding
     * registers; the twelve views are stored exactly as passed.
     */
    protected FragmentWaitingForProviderAcceptParkingUpdateV2Binding(Object _bindingComponent,
        View _root, int _localFieldCount, View background, ImageButton btnBack,
        ImageButton btnFollow, ConstraintLayout btnShowInstructions, ImageView chatNotification,
        Flow flow, ImageView imageView3, CircleImageView ivZoneProviderLogo,
        ProgressBar pbCancelBooking, TextView tvZoneService, TextView tvZoneTitle,
        TextView txtInstructions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.btnBack = btnBack;
        this.btnFollow = btnFollow;
        this.btnShowInstructions = btnShowInstructions;
        this.chatNotification = chatNotification;
        this.flow = flow;
        this.imageView3 = imageView3;
        this.ivZoneProviderLogo = ivZoneProviderLogo;
        this.pbCancelBooking = pbCancelBooking;
        this.tvZoneService = tvZoneService;
        this.tvZoneTitle = tvZoneTitle;
        this.txtInstructions = txtInstructions;
    }
    /**
     * Implementations must store the model and request a rebind so views that depend on it
     * refresh; null is permitted.
     */
    public abstract void setViewmodel(@Nullable MapViewModel viewmodel);
    /**
     * Returns the last model given to setViewmodel, or null before the first call or after null
     * was set.
     */
    @Nullable
    public MapViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentWaitingForProviderAcceptParkingUpdateV2Binding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWaitingForProviderAcceptParkingUpdateV2Binding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflating by layout id lets the library pick the binding class for that layout, which is
        // why the cast to this type holds.
        return (FragmentWaitingForProviderAcceptParkingUpdateV2Binding)ViewDataBinding.<FragmentWaitingForProviderAcceptParkingUpdateV2Binding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_accept_parking_update_v2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWaitingForProviderAcceptParkingUpdateV2Binding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container layout params apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWaitingForProviderAcceptParkingUpdateV2Binding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentWaitingForProviderAcceptParkingUpdateV2Binding)ViewDataBinding.<FragmentWaitingForProviderAcceptParkingUpdateV2Binding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_accept_parking_update_v2, null, false, component);
    }
    public static FragmentWaitingForProviderAcceptParkingUpdateV2Binding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWaitingForProviderAcceptParkingUpdateV2Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding to create for the view.
        return (FragmentWaitingForProviderAcceptParkingUpdateV2Binding)bind(component, view, R.layout.fragment_waiting_for_provider_accept_parking_update_v2);
    }
}
