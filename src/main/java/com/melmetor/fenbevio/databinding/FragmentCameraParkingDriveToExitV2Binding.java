/*
 * Holds the six view handles and the MapViewModel variable of the camera-parking drive-to-exit v2
 * layout, and creates bindings for it by inflating
 * R.layout.fragment_camera_parking_drive_to_exit_v2 or by binding an already inflated root. All
 * factory paths end in ViewDataBinding.inflateInternal or bind, which return an instance of a
 * subclass. That subclass passes the mapped views to the protected constructor and implements
 * setViewmodel. Overloads that take no component use DataBindingUtil's default component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentCameraParkingDriveToExitV2Binding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.melmetor.fenbevio.ui.maps.MapViewModel mViewmodel;
    @NonNull
    public final android.widget.Button btnDismissCameraParkingDriveToExit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cameraParkingCardLayout;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View layoutDivider;
    @NonNull
    public final android.widget.TextView tvCameraParkingDriveToExitContent;
    @NonNull
    public final android.widget.TextView tvCameraParkingDriveToExitTitle;

    /**
     * The views are passed in the order of the fields below, already cast by the subclass from its
     * bindings array. _localFieldCount tells the base class how many observable fields to track.
     */
    protected FragmentCameraParkingDriveToExitV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDismissCameraParkingDriveToExit
        , androidx.constraintlayout.widget.ConstraintLayout cameraParkingCardLayout
        , android.view.View divider
        , android.view.View layoutDivider
        , android.widget.TextView tvCameraParkingDriveToExitContent
        , android.widget.TextView tvCameraParkingDriveToExitTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDismissCameraParkingDriveToExit = btnDismissCameraParkingDriveToExit;
        this.cameraParkingCardLayout = cameraParkingCardLayout;
        this.divider = divider;
        this.layoutDivider = layoutDivider;
        this.tvCameraParkingDriveToExitContent = tvCameraParkingDriveToExitContent;
        this.tvCameraParkingDriveToExitTitle = tvCameraParkingDriveToExitTitle;
    }
    /**
     * Whether assigning the view model also refreshes the views is left to the implementing class.
     */
    public abstract void setViewmodel(@Nullable com.melmetor.fenbevio.ui.maps.MapViewModel Viewmodel);
    @Nullable
    public com.melmetor.fenbevio.ui.maps.MapViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentCameraParkingDriveToExitV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingDriveToExitV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCameraParkingDriveToExitV2Binding>inflateInternal(inflater, R.layout.fragment_camera_parking_drive_to_exit_v2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraParkingDriveToExitV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingDriveToExitV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCameraParkingDriveToExitV2Binding>inflateInternal(inflater, R.layout.fragment_camera_parking_drive_to_exit_v2, null, false, component);
    }
    @NonNull
    public static FragmentCameraParkingDriveToExitV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingDriveToExitV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentCameraParkingDriveToExitV2Binding)bind(component, view, R.layout.fragment_camera_parking_drive_to_exit_v2);
    }
}
