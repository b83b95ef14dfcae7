/*
 * Holds the six view handles of the camera-parking no-vehicle-found v2 layout and creates bindings
 * for it, either by inflating R.layout.fragment_camera_parking_no_vehicle_found_v2 or by binding a
 * root view that is already inflated. No layout variable is declared, so the class offers no
 * setter or getter, only the public final view fields that the protected constructor assigns.
 * Every factory path ends in ViewDataBinding.inflateInternal or bind, and the overloads without a
 * component use DataBindingUtil's default component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentCameraParkingNoVehicleFoundV2Binding extends ViewDataBinding {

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
     * Views arrive from the implementing subclass in the same order as the fields;
     * _localFieldCount tells the base class how many observable fields to track.
     */
    protected FragmentCameraParkingNoVehicleFoundV2Binding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static FragmentCameraParkingNoVehicleFoundV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingNoVehicleFoundV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCameraParkingNoVehicleFoundV2Binding>inflateInternal(inflater, R.layout.fragment_camera_parking_no_vehicle_found_v2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraParkingNoVehicleFoundV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingNoVehicleFoundV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCameraParkingNoVehicleFoundV2Binding>inflateInternal(inflater, R.layout.fragment_camera_parking_no_vehicle_found_v2, null, false, component);
    }
    @NonNull
    public static FragmentCameraParkingNoVehicleFoundV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingNoVehicleFoundV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentCameraParkingNoVehicleFoundV2Binding)bind(component, view, R.layout.fragment_camera_parking_no_vehicle_found_v2);
    }
}
