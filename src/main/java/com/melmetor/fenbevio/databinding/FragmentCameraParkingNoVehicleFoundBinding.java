/*
 * Holds the six view handles of the camera-parking no-vehicle-found layout and creates bindings
 * for it, either by inflating R.layout.fragment_camera_parking_no_vehicle_found or by binding an
 * already inflated root. The layout declares no variable, so there is no setter or getter, and
 * callers reach the views only through the public final fields set by the protected constructor.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentCameraParkingNoVehicleFoundBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnDismissCameraParkingNoCar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cameraParkingCardLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View layoutDivider;
    @NonNull
    public final android.widget.TextView tvCameraParkingNoCarFoundContent;
    @NonNull
    public final android.widget.TextView tvCameraParkingNoCarFoundTitle;

    /**
     * A subclass supplies the views, already cast from its bindings array, in field order;
     * _localFieldCount is the number of observable fields it tracks.
     */
    protected FragmentCameraParkingNoVehicleFoundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDismissCameraParkingNoCar
        , androidx.constraintlayout.widget.ConstraintLayout cameraParkingCardLayout
        , android.view.View divider
        , android.view.View layoutDivider
        , android.widget.TextView tvCameraParkingNoCarFoundContent
        , android.widget.TextView tvCameraParkingNoCarFoundTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDismissCameraParkingNoCar = btnDismissCameraParkingNoCar;
        this.cameraParkingCardLayout = cameraParkingCardLayout;
        this.divider = divider;
        this.layoutDivider = layoutDivider;
        this.tvCameraParkingNoCarFoundContent = tvCameraParkingNoCarFoundContent;
        this.tvCameraParkingNoCarFoundTitle = tvCameraParkingNoCarFoundTitle;
    }
    @NonNull
    public static FragmentCameraParkingNoVehicleFoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingNoVehicleFoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCameraParkingNoVehicleFoundBinding>inflateInternal(inflater, R.layout.fragment_camera_parking_no_vehicle_found, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraParkingNoVehicleFoundBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingNoVehicleFoundBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCameraParkingNoVehicleFoundBinding>inflateInternal(inflater, R.layout.fragment_camera_parking_no_vehicle_found, null, false, component);
    }
    @NonNull
    public static FragmentCameraParkingNoVehicleFoundBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingNoVehicleFoundBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentCameraParkingNoVehicleFoundBinding)bind(component, view, R.layout.fragment_camera_parking_no_vehicle_found);
    }
}
