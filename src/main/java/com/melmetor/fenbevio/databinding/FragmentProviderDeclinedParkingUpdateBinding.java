/*
 * Holds references to four views of the fragment_provider_declined_parking_update layout and
 * offers static inflate and bind entry points. It declares no bound variables, and its protected
 * constructor means instances come from a subclass. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads into
 * ViewDataBinding.bind. Overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentProviderDeclinedParkingUpdateBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View background2;

    @NonNull
    public final android.widget.Button btnOkDeclined;

    @NonNull
    public final android.widget.ImageView ivCircleCross;

    @NonNull
    public final android.widget.ProgressBar pbCancelBooking;

    /**
     * The views are assigned once here and are final. _localFieldCount goes to ViewDataBinding as
     * the number of fields the concrete binding observes.
     */
    protected FragmentProviderDeclinedParkingUpdateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.view.View background2,
        android.widget.Button btnOkDeclined, android.widget.ImageView ivCircleCross,
        android.widget.ProgressBar pbCancelBooking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background2 = background2;
        this.btnOkDeclined = btnOkDeclined;
        this.ivCircleCross = ivCircleCross;
        this.pbCancelBooking = pbCancelBooking;
    }

    @NonNull
    public static FragmentProviderDeclinedParkingUpdateBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Goes through the Object-component overload, so the layout is inflated with no parent and
        // not attached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProviderDeclinedParkingUpdateBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root, when given, supplies layout parameters, and attachToRoot decides whether the
        // inflated layout is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProviderDeclinedParkingUpdateBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentProviderDeclinedParkingUpdateBinding>inflateInternal(inflater, com.melmetor.fenbevio.R.layout.fragment_provider_declined_parking_update, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentProviderDeclinedParkingUpdateBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The component is passed through as given, with a null parent and no attaching.
        return ViewDataBinding.<FragmentProviderDeclinedParkingUpdateBinding>inflateInternal(inflater, com.melmetor.fenbevio.R.layout.fragment_provider_declined_parking_update, null, false, component);
    }

    public static FragmentProviderDeclinedParkingUpdateBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProviderDeclinedParkingUpdateBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Resolves the binding for a view that is the root of the parking-update layout and casts
        // it to this type.
        return (FragmentProviderDeclinedParkingUpdateBinding)bind(component, view, com.melmetor.fenbevio.R.layout.fragment_provider_declined_parking_update);
    }
}
