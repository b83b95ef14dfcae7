/*
 * Declares the views and the MapViewModel variable of the fragment_provider_declined_check_out_v2
 * layout. How the variable reaches the views is left to a subclass through the abstract
 * setViewmodel. FragmentProviderDeclinedCheckOutV2BindingImpl in this document is such a subclass:
 * it passes the mapped views into the protected constructor and writes mViewmodel from
 * setViewmodel. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProviderDeclinedCheckOutV2Binding extends ViewDataBinding {

    @NonNull
    public final android.view.View background;

    @NonNull
    public final android.widget.ImageButton btnCancel;

    @NonNull
    public final android.widget.ImageButton btnFollow;

    @NonNull
    public final android.widget.Button btnRetry;

    @NonNull
    public final android.widget.ImageView chatNotification;

    @NonNull
    public final com.melmetor.fenbevio.ui.customviews.CircleImageView ivZoneProviderLogo;

    @NonNull
    public final android.widget.ProgressBar pbCancel;

    @NonNull
    public final android.widget.ProgressBar pbCancelBooking;

    @NonNull
    public final android.widget.TextView tvZoneService;

    @NonNull
    public final android.widget.TextView tvZoneTitle;

    @Bindable
    protected com.melmetor.fenbevio.ui.maps.MapViewModel mViewmodel;

    /**
     * The parameter order is the contract with the subclass, which passes each view from its
     * mapped slot. Swapping two parameters of the same type, such as the two ImageButtons or the
     * two ProgressBars, would still compile but bind the wrong views.
     */
    protected FragmentProviderDeclinedCheckOutV2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, android.view.View background,
        android.widget.ImageButton btnCancel, android.widget.ImageButton btnFollow,
        android.widget.Button btnRetry, android.widget.ImageView chatNotification,
        com.melmetor.fenbevio.ui.customviews.CircleImageView ivZoneProviderLogo,
        android.widget.ProgressBar pbCancel, android.widget.ProgressBar pbCancelBooking,
        android.widget.TextView tvZoneService, android.widget.TextView tvZoneTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.btnCancel = btnCancel;
        this.btnFollow = btnFollow;
        this.btnRetry = btnRetry;
        this.chatNotification = chatNotification;
        this.ivZoneProviderLogo = ivZoneProviderLogo;
        this.pbCancel = pbCancel;
        this.pbCancelBooking = pbCancelBooking;
        this.tvZoneService = tvZoneService;
        this.tvZoneTitle = tvZoneTitle;
    }

    /**
     * The implementation in this document stores the value in mViewmodel, raises a dirty bit and
     * requests a rebind so the views pick it up.
     */
    public abstract void setViewmodel(@Nullable com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel);

    @Nullable
    public com.melmetor.fenbevio.ui.maps.MapViewModel getViewmodel() {
        // Returns null until setViewmodel has been called.
        return mViewmodel;
    }

    @NonNull
    public static FragmentProviderDeclinedCheckOutV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProviderDeclinedCheckOutV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProviderDeclinedCheckOutV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProviderDeclinedCheckOutV2Binding>inflateInternal(inflater, com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out_v2, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentProviderDeclinedCheckOutV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, and hands the component through as given.
        return ViewDataBinding.<FragmentProviderDeclinedCheckOutV2Binding>inflateInternal(inflater, com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out_v2, null, false, component);
    }

    public static FragmentProviderDeclinedCheckOutV2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProviderDeclinedCheckOutV2Binding bind(@NonNull View view,
        @Nullable Object component) {
        // The view is expected to be the root of the v2 layout, whose binding is found or created
        // and then cast.
        return (FragmentProviderDeclinedCheckOutV2Binding)bind(component, view, com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out_v2);
    }
}
