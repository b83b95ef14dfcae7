/*
 * Holds the five view fields and the factory methods for the
 * fragment_waiting_for_provider_accept_parking_update layout. inflate builds a new view tree from
 * that layout and bind wraps a tree that already exists; both return a binding whose fields point
 * at its views. The class has no variable setters, so callers only read the view fields.
 */
package com.melmetor.fenbevio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentWaitingForProviderAcceptParkingUpdateBinding extends ViewDataBinding {
    @NonNull
    public final View background2;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final TextView btnShowInstructions;
    @NonNull
    public final ImageView ivShowInstruction;
    @NonNull
    public final ProgressBar pbCancelBooking;
    protected FragmentWaitingForProviderAcceptParkingUpdateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View background2, Button btnBack, TextView btnShowInstructions,
        ImageView ivShowInstruction, ProgressBar pbCancelBooking) {
        // _localFieldCount is handed to the base class to size its observed-field slots; the views
        // are stored exactly as passed, with none looked up here.
        super(_bindingComponent, _root, _localFieldCount);
        this.background2 = background2;
        this.btnBack = btnBack;
        this.btnShowInstructions = btnShowInstructions;
        this.ivShowInstruction = ivShowInstruction;
        this.pbCancelBooking = pbCancelBooking;
    }
    @NonNull
    public static FragmentWaitingForProviderAcceptParkingUpdateBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. root and attachToRoot act as in
        // LayoutInflater.inflate: with attachToRoot true the new tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWaitingForProviderAcceptParkingUpdateBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflating by layout id lets the data binding library choose the binding class tied to
        // that layout; the cast holds because this class belongs to that layout.
        return (FragmentWaitingForProviderAcceptParkingUpdateBinding)ViewDataBinding.<FragmentWaitingForProviderAcceptParkingUpdateBinding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_accept_parking_update, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWaitingForProviderAcceptParkingUpdateBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no container layout params are applied
        // to the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWaitingForProviderAcceptParkingUpdateBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentWaitingForProviderAcceptParkingUpdateBinding)ViewDataBinding.<FragmentWaitingForProviderAcceptParkingUpdateBinding>inflateInternal(inflater, R.layout.fragment_waiting_for_provider_accept_parking_update, null, false, component);
    }
    public static FragmentWaitingForProviderAcceptParkingUpdateBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, for example one created by a plain
        // LayoutInflater, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWaitingForProviderAcceptParkingUpdateBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view.
        return (FragmentWaitingForProviderAcceptParkingUpdateBinding)bind(component, view, R.layout.fragment_waiting_for_provider_accept_parking_update);
    }
}
