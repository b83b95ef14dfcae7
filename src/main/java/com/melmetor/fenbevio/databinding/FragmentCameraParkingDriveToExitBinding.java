/*
 * Declares the view handles and the MapViewModel variable for the camera-parking drive-to-exit
 * layout, and provides static factories that either inflate that layout or bind an existing view
 * to it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_camera_parking_drive_to_exit, which returns a binding of this type. A subclass
 * fills the final view fields through the protected constructor and implements setViewmodel. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public abstract class FragmentCameraParkingDriveToExitBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.melmetor.fenbevio.ui.maps.MapViewModel mViewmodel;
    @NonNull
    public final android.widget.Button btnDismissCameraParkingDriveToExit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnDoorCode;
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
     * _localFieldCount is how many observable fields the subclass watches. The views arrive
     * already cast from the subclass's bindings array, in the order of the fields they fill.
     */
    protected FragmentCameraParkingDriveToExitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDismissCameraParkingDriveToExit
        , androidx.constraintlayout.widget.ConstraintLayout btnDoorCode
        , androidx.constraintlayout.widget.ConstraintLayout cameraParkingCardLayout
        , android.view.View divider
        , android.view.View layoutDivider
        , android.widget.TextView tvCameraParkingDriveToExitContent
        , android.widget.TextView tvCameraParkingDriveToExitTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDismissCameraParkingDriveToExit = btnDismissCameraParkingDriveToExit;
        this.btnDoorCode = btnDoorCode;
        this.cameraParkingCardLayout = cameraParkingCardLayout;
        this.divider = divider;
        this.layoutDivider = layoutDivider;
        this.tvCameraParkingDriveToExitContent = tvCameraParkingDriveToExitContent;
        this.tvCameraParkingDriveToExitTitle = tvCameraParkingDriveToExitTitle;
    }
    /**
     * The subclass decides whether storing a new view model also schedules a rebind.
     */
    public abstract void setViewmodel(@Nullable com.melmetor.fenbevio.ui.maps.MapViewModel Viewmodel);
    @Nullable
    public com.melmetor.fenbevio.ui.maps.MapViewModel getViewmodel() {
        return mViewmodel;
    }
    @NonNull
    public static FragmentCameraParkingDriveToExitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingDriveToExitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCameraParkingDriveToExitBinding>inflateInternal(inflater, R.layout.fragment_camera_parking_drive_to_exit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCameraParkingDriveToExitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingDriveToExitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentCameraParkingDriveToExitBinding>inflateInternal(inflater, R.layout.fragment_camera_parking_drive_to_exit, null, false, component);
    }
    @NonNull
    public static FragmentCameraParkingDriveToExitBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCameraParkingDriveToExitBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentCameraParkingDriveToExitBinding)bind(component, view, R.layout.fragment_camera_parking_drive_to_exit);
    }
}
