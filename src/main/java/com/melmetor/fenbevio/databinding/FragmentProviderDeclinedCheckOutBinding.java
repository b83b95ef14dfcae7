/*
 * Holds direct references to six views of the fragment_provider_declined_check_out layout and
 * offers static inflate and bind entry points. It declares no bound variables, and its constructor
 * is protected and the class abstract, so instances come from a subclass. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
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

public abstract class FragmentProviderDeclinedCheckOutBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View background2;

    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.Button btnRetry;

    @NonNull
    public final android.widget.ImageView ivCircleQuestion;

    @NonNull
    public final android.widget.ProgressBar pbCancel;

    @NonNull
    public final android.widget.ProgressBar pbCancelBooking;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields the concrete
     * binding tracks. The views are stored once here and never reassigned.
     */
    protected FragmentProviderDeclinedCheckOutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.view.View background2, android.widget.Button btnCancel,
        android.widget.Button btnRetry, android.widget.ImageView ivCircleQuestion,
        android.widget.ProgressBar pbCancel, android.widget.ProgressBar pbCancelBooking) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background2 = background2;
        this.btnCancel = btnCancel;
        this.btnRetry = btnRetry;
        this.ivCircleQuestion = ivCircleQuestion;
        this.pbCancel = pbCancel;
        this.pbCancelBooking = pbCancelBooking;
    }

    @NonNull
    public static FragmentProviderDeclinedCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the Object-component overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProviderDeclinedCheckOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root is not added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProviderDeclinedCheckOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed as Object here and passed through unchanged.
        return ViewDataBinding.<FragmentProviderDeclinedCheckOutBinding>inflateInternal(inflater, com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentProviderDeclinedCheckOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentProviderDeclinedCheckOutBinding>inflateInternal(inflater, com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out, null, false, component);
    }

    public static FragmentProviderDeclinedCheckOutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProviderDeclinedCheckOutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view is the root of fragment_provider_declined_check_out, whose
        // binding is looked up or created from it.
        return (FragmentProviderDeclinedCheckOutBinding)bind(component, view, com.melmetor.fenbevio.R.layout.fragment_provider_declined_check_out);
    }
}
