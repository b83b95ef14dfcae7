/*
 * Wires the v2 active-parking control layout to a MapViewModel: six views send clicks to
 * view-model methods, and two views take their visibility from the hasNewMessage and showFollowBtn
 * LiveData. Dirty bits drive the work: 0x1 and 0x2 mark a LiveData change, 0x4 a new model and 0x8
 * a full refresh, and executeBindings uses masks of these to redo only what changed. Each LiveData
 * is observed in its own slot, 0 or 1, and changes come back through onFieldChange. The click
 * relays read mViewmodel when tapped, so swapping the model never needs the listeners reattached.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentActiveParkingControlLayoutV2BindingImpl extends FragmentActiveParkingControlLayoutV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids for slots 8 to 24, which hold views mapped by id alone; slots 0 to 7 hold the root
        // and the seven views that have binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 8);
        sViewsWithIds.put(R.id.background_2, 9);
        sViewsWithIds.put(R.id.tv_zone_title, 10);
        sViewsWithIds.put(R.id.tv_zone_service, 11);
        sViewsWithIds.put(R.id.tv_ends_at, 12);
        sViewsWithIds.put(R.id.countdown_timer_view, 13);
        sViewsWithIds.put(R.id.iv_arrow_right, 14);
        sViewsWithIds.put(R.id.btn_payment_selection, 15);
        sViewsWithIds.put(R.id.tv_parking_control_payment, 16);
        sViewsWithIds.put(R.id.iv_payment_selection, 17);
        sViewsWithIds.put(R.id.btn_car_selection, 18);
        sViewsWithIds.put(R.id.tv_parking_control_car, 19);
        sViewsWithIds.put(R.id.tv_service_fee, 20);
        sViewsWithIds.put(R.id.pb_stop_parking, 21);
        sViewsWithIds.put(R.id.btn_show_instructions, 22);
        sViewsWithIds.put(R.id.tv_normal_notice, 23);
        sViewsWithIds.put(R.id.tv_parking_started_text, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentActiveParkingControlLayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the root, seven tagged views and the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentActiveParkingControlLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: one observation slot for hasNewMessage (0) and one for
        // showFollowBtn (1).
        super(bindingComponent, root, 2
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.melmetor.fenbevio.v2.ui.customviews.CountdownTextTimerView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[21]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the seven tagged views and the root once they are held in
        // fields.
        this.btnFollow.setTag(null);
        this.btnNotification.setTag(null);
        this.btnPriceBreakdown.setTag(null);
        this.btnStopParking.setTag(null);
        this.btnTimeSelection.setTag(null);
        this.chatNotification.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass, because every mask tested in
                // executeBindings (0xf, 0xd, 0xe and 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewmodel variable
        if (4 == variableId) {
            // Only variable id 4 is accepted; a value that is not a MapViewModel fails at this
            // cast.
            setViewmodel((com.melmetor.fenbevio.ui.maps.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melmetor.fenbevio.ui.maps.MapViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so the next pass re-reads and re-registers both LiveData
            // of the new model; it is not in 0x8, so the click listeners are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasNewMessage, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true marks the binding for another
        // pass, which reaches only the 0xd block, because 0x1 & 0xe is 0.
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowFollowBtn, int fieldId) {
        // Bit 0x2 is in 0xe but not in 0xd, so this change recomputes only btnFollow's visibility.
        switch (fieldId) {
            // any property changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a LiveData change arriving mid-pass
            // sets a new bit for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelShowChatNotificationViewGONEViewVISIBLE = 0;
        int viewmodelShowFollowBtnViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        java.lang.Boolean viewmodelShowFollowBtnGetValue = null;
        java.lang.Boolean viewmodelHasNewMessageGetValue = null;
        boolean viewmodelHasNewMessageGetValueBoolean = false;
        boolean viewmodelShowFollowBtnGetValueBoolean = false;

        // 0xf covers every input bit; when none is set, no view-model value is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // Runs when hasNewMessage changed (0x1), the model changed (0x4) or a full refresh was
            // requested (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasNewMessage
                        viewmodelHasNewMessage = viewmodel.getHasNewMessage();
                    }
                    // Re-registers slot 0 on every run, so the binding follows the current model's
                    // LiveData; with no model, null is passed and nothing new is observed.
                    updateLiveDataRegistration(0, viewmodelHasNewMessage);


                    // A missing LiveData or a null value unboxes to false through safeUnbox, so
                    // chatNotification ends up GONE.
                    if (viewmodelHasNewMessage != null) {
                        // read viewmodel.hasNewMessage.getValue()
                        viewmodelHasNewMessageGetValue = viewmodelHasNewMessage.getValue();
                    }

                    // read safeUnbox(viewmodel.hasNewMessage.getValue())
                    viewmodelHasNewMessageGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasNewMessageGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelHasNewMessageGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewmodel.hasNewMessage.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowChatNotificationViewGONEViewVISIBLE = ((viewmodelHasNewMessageGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for showFollowBtn on bits 0x2, 0x4 and 0x8, using slot 1; a null model
            // or value hides btnFollow.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFollowBtn
                        viewmodelShowFollowBtn = viewmodel.getShowFollowBtn();
                    }
                    updateLiveDataRegistration(1, viewmodelShowFollowBtn);


                    if (viewmodelShowFollowBtn != null) {
                        // read viewmodel.showFollowBtn.getValue()
                        viewmodelShowFollowBtnGetValue = viewmodelShowFollowBtn.getValue();
                    }

                    // read safeUnbox(viewmodel.showFollowBtn.getValue())
                    viewmodelShowFollowBtnGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowFollowBtnGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelShowFollowBtnGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewmodel.showFollowBtn.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowFollowBtnViewVISIBLEViewGONE = ((viewmodelShowFollowBtnGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Click listeners are set only on a full refresh; their relays find the view model at
        // click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnFollow.setOnClickListener(mCallback9);
            this.btnNotification.setOnClickListener(mCallback8);
            this.btnPriceBreakdown.setOnClickListener(mCallback5);
            this.btnStopParking.setOnClickListener(mCallback7);
            this.btnTimeSelection.setOnClickListener(mCallback6);
            this.ivZoneProviderLogo.setOnClickListener(mCallback4);
        }
        // The visibility writes use the same masks as the reads above, so a value is applied only
        // in a pass that computed it; otherwise the local would still hold its initial 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnFollow.setVisibility(viewmodelShowFollowBtnViewVISIBLEViewGONE);
        }
        // True from hasNewMessage shows chatNotification; false or null hides it with GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.chatNotification.setVisibility(viewmodelShowChatNotificationViewGONEViewVISIBLE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at tap time; if it is null, the tap does nothing.
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Ids without a case are ignored.
        switch(sourceId) {
            // Source 2: btnPriceBreakdown.
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onPriceBreakdownInActiveClicked();
                }
                break;
            }
            // Source 1: ivZoneProviderLogo.
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onInboxClicked();
                }
                break;
            }
            // Source 6: btnFollow.
            case 6: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFollowUserButtonClicked();
                }
                break;
            }
            // Source 5: btnNotification.
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onNotificationCenterClicked();
                }
                break;
            }
            // Source 3: btnTimeSelection.
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onTimeControlClicked();
                }
                break;
            }
            // Source 4: btnStopParking.
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onStopParkingClicked();
                }
                break;
            }
        }
    }
}
