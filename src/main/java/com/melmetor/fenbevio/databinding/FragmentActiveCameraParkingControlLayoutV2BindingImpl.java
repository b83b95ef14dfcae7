/*
 * Maps the camera parking control view tree into the base-class fields and keeps a bitmask of
 * pending changes. It then pushes MapViewModel state into the views on each rebind. Setting the
 * view model, or a change in one of three observed LiveData values (showDoorCode, showFollowBtn,
 * doorCode), ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears that mask under the object lock. It reads only the model values behind the set bits,
 * re-registers the LiveData it reads, and updates visibility, texts and click listeners. Clicks on
 * four views come back through _internalCallbackOnClick, which forwards each click to a
 * MapViewModel method when a model is set.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentActiveCameraParkingControlLayoutV2BindingImpl extends FragmentActiveCameraParkingControlLayoutV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts that carry their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the id-only views in slots 8 to 22 of the bindings array. Slots 0 to 7 hold the
     * expression-bound views, which is why exactly those views have their tags cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_2, 8);
        sViewsWithIds.put(R.id.iv_zone_provider_logo, 9);
        sViewsWithIds.put(R.id.chat_notification, 10);
        sViewsWithIds.put(R.id.tv_zone_title, 11);
        sViewsWithIds.put(R.id.tv_zone_service, 12);
        sViewsWithIds.put(R.id.btn_time_selection, 13);
        sViewsWithIds.put(R.id.iv_arrow_right, 14);
        sViewsWithIds.put(R.id.btn_payment_selection, 15);
        sViewsWithIds.put(R.id.tv_parking_control_payment, 16);
        sViewsWithIds.put(R.id.iv_payment_selection, 17);
        sViewsWithIds.put(R.id.btn_car_selection, 18);
        sViewsWithIds.put(R.id.tv_parking_control_car, 19);
        sViewsWithIds.put(R.id.tv_service_fee, 20);
        sViewsWithIds.put(R.id.tv_parking_started_text, 21);
        sViewsWithIds.put(R.id.cl_message, 22);
    }
    /**
     * Root ConstraintLayout at slot 0. The base class does not expose it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id from 1 to 4. mCallback16 has id 1 (timer),
     * mCallback17 id 2 (stop), mCallback18 id 3 (notification) and mCallback19 id 4 (follow).
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentActiveCameraParkingControlLayoutV2BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 23-slot array, indices 0 to 22, which matches the
        // highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentActiveCameraParkingControlLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 to 2, the same ids handled by onFieldChange. Each
        // array index here must match the field order of the base constructor.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.melmetor.fenbevio.v2.ui.customviews.CountupTextTimerView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Tags are cleared once the views are mapped, so lookup tags do not stay on the views.
        this.btnFollow.setTag(null);
        this.btnNotification.setTag(null);
        this.btnShowInstructions.setTag(null);
        this.btnStopParking.setTag(null);
        this.countupTimerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndsAt.setTag(null);
        this.tvNormalNotice.setTag(null);
        // Links the root view to this binding so later lookups on that view find this instance.
        setRootTag(root);
        // listeners
        mCallback19 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 4);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them.
        mCallback16 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing whatever was pending. Bit 0x10 is contained
                // in every mask executeBindings tests (0x19, 0x1a, 0x1c, 0x18 and 0x10), so it
                // forces every read and every view update, including attaching the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and there are no child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: id of the "viewmodel" variable
        if (4 == variableId) {
            setViewmodel((com.melmetor.fenbevio.ui.maps.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melmetor.fenbevio.ui.maps.MapViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowDoorCode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelDoorCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowDoorCode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowDoorCode, int fieldId) {
        // LiveData changes arrive with fieldId 0, so each new value sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowFollowBtn, int fieldId) {
        // Same rule for slot 1, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDoorCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDoorCode, int fieldId) {
        // Same rule for slot 2, which sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives while this
        // method runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowDoorCode = null;
        boolean viewmodelShowDoorCodeGetValue = false;
        int viewmodelShowDoorCodeViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        boolean viewmodelShowFollowBtnGetValue = false;
        int viewmodelShowFollowBtnViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelDoorCode = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        boolean viewmodelShowCameraDriveToExit = false;
        java.lang.String viewmodelShowCameraDriveToExitEndsAtTvandroidStringEndsAtDriveOutViewmodelShowCameraDriveToExitEndsAtTvandroidStringEndsAtAutomatically = null;
        java.lang.String viewmodelShowCameraDriveToExitStopParkingBtndroidStringStopParkingCameraStopParkingBtndroidStringStopParkingAbrev = null;
        java.lang.String viewmodelDoorCodeText = null;

        // 0x1f covers bits 0 to 4. If any of them is set, some model-derived value must be
        // recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 matches a showDoorCode change, a new model, or a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showDoorCode
                        viewmodelShowDoorCode = viewmodel.getShowDoorCode();
                    }
                    // Observes whichever LiveData is current in slot 0, replacing the earlier
                    // observation, so a swapped model or swapped LiveData is followed.
                    updateLiveDataRegistration(0, viewmodelShowDoorCode);


                    // read ViewmodelShowDoorCode.getValue()
                    viewmodelShowDoorCodeGetValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (viewmodelShowDoorCode!=null?viewmodelShowDoorCode.getValue():null));
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelShowDoorCodeGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read ViewmodelShowDoorCode.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowDoorCodeViewVISIBLEViewGONE = (viewmodelShowDoorCodeGetValue) ? View.VISIBLE : View.GONE;
            }
            // 0x1a matches a showFollowBtn change, a new model, or a full refresh; the value is
            // observed in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFollowBtn
                        viewmodelShowFollowBtn = viewmodel.getShowFollowBtn();
                    }
                    updateLiveDataRegistration(1, viewmodelShowFollowBtn);


                    // read ViewmodelShowFollowBtn.getValue()
                    viewmodelShowFollowBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox((java.lang.Boolean) (viewmodelShowFollowBtn!=null?viewmodelShowFollowBtn.getValue():null));
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewmodelShowFollowBtnGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read ViewmodelShowFollowBtn.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowFollowBtnViewVISIBLEViewGONE = (viewmodelShowFollowBtnGetValue) ? View.VISIBLE : View.GONE;
            }
            // 0x1c matches a doorCode change, a new model, or a full refresh; the value is
            // observed in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.doorCode
                        viewmodelDoorCode = viewmodel.getDoorCode();
                    }
                    updateLiveDataRegistration(2, viewmodelDoorCode);


                    // read ViewmodelDoorCode.getValue()
                    viewmodelDoorCodeText = viewmodelDoorCode!=null?viewmodelDoorCode.getValue():null;


                    // read @string/door_code || (ViewmodelDoorCode.getValue())
                    viewmodelDoorCodeText = tvNormalNotice.getResources().getString(R.string.door_code, viewmodelDoorCodeText);
            }
            // Only a new model or a full refresh matches 0x18. showCameraDriveToExit is a plain
            // method call rather than LiveData, so changes in its result appear only after
            // setViewmodel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showCameraDriveToExit()
                        viewmodelShowCameraDriveToExit = viewmodel.showCameraDriveToExit();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewmodelShowCameraDriveToExit) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewmodelShowCameraDriveToExit ? @string/ends_at_drive_out : @string/ends_at_automatically
                    viewmodelShowCameraDriveToExitEndsAtTvandroidStringEndsAtDriveOutViewmodelShowCameraDriveToExitEndsAtTvandroidStringEndsAtAutomatically = ((viewmodelShowCameraDriveToExit) ? (tvEndsAt.getResources().getString(R.string.ends_at_drive_out)) : (tvEndsAt.getResources().getString(R.string.ends_at_automatically)));
                    // read ViewmodelShowCameraDriveToExit ? @string/stop_parking_camera : @string/stop_parking_abrev
                    viewmodelShowCameraDriveToExitStopParkingBtndroidStringStopParkingCameraStopParkingBtndroidStringStopParkingAbrev = ((viewmodelShowCameraDriveToExit) ? (btnStopParking.getResources().getString(R.string.stop_parking_camera)) : (btnStopParking.getResources().getString(R.string.stop_parking_abrev)));
            }
        }
        // Only invalidateAll sets 0x10, so the four click listeners are attached on a full refresh
        // and not on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnFollow.setOnClickListener(mCallback19);
            this.btnNotification.setOnClickListener(mCallback18);
            this.btnStopParking.setOnClickListener(mCallback17);
            this.countupTimerView.setOnClickListener(mCallback16);
        }
        // For example, a showFollowBtn change sets 0x2, which matches 0x1a, so only btnFollow
        // visibility is updated while the texts are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.btnFollow.setVisibility(viewmodelShowFollowBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnShowInstructions.setVisibility(viewmodelShowDoorCodeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both texts come from the same showCameraDriveToExit value, so the button label and
            // the end-time line always switch together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStopParking, viewmodelShowCameraDriveToExitStopParkingBtndroidStringStopParkingCameraStopParkingBtndroidStringStopParkingAbrev);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndsAt, viewmodelShowCameraDriveToExitEndsAtTvandroidStringEndsAtDriveOutViewmodelShowCameraDriveToExitEndsAtTvandroidStringEndsAtAutomatically);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormalNotice, viewmodelDoorCodeText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback was built with. mViewmodel is read at click time, so
        // the current model handles the click, and a click with no model does nothing.
        switch(sourceId) {
            // Source 1 is the count-up timer view.
            case 1: {
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onCameraTimeLeftControlClicked();
                }
                break;
            }
            // Source 2 is the stop parking button.
            case 2: {
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onStopCameraParkingClicked();
                }
                break;
            }
            // Source 3 is the notification button.
            case 3: {
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onNotificationCenterClicked();
                }
                break;
            }
            // Source 4 is the follow button.
            case 4: {
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onFollowUserButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showDoorCode
        flag 1 (0x2L): viewmodel.showFollowBtn
        flag 2 (0x4L): viewmodel.doorCode
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): ViewmodelShowFollowBtn.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): ViewmodelShowFollowBtn.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): ViewmodelShowCameraDriveToExit ? @string/ends_at_drive_out : @string/ends_at_automatically
        flag 8 (0x100L): ViewmodelShowCameraDriveToExit ? @string/ends_at_drive_out : @string/ends_at_automatically
        flag 9 (0x200L): ViewmodelShowCameraDriveToExit ? @string/stop_parking_camera : @string/stop_parking_abrev
        flag 10 (0x400L): ViewmodelShowCameraDriveToExit ? @string/stop_parking_camera : @string/stop_parking_abrev
        flag 11 (0x800L): ViewmodelShowDoorCode.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): ViewmodelShowDoorCode.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
