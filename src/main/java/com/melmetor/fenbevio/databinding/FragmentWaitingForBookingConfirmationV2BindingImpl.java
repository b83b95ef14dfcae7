/*
 * Binds the booking-confirmation waiting screen's views to a MapViewModel. It places the inflated
 * view tree into fields and turns the view model's hasNewMessage and showFollowBtn LiveData into
 * the visibility of chatNotification and btnFollow. It also sends taps on btnFollow and
 * ivZoneProviderLogo to the view model. Setters and LiveData observers only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views they select. Clicks go through two callback OnClickListener objects that report a
 * numeric source id back to _internalCallbackOnClick.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentWaitingForBookingConfirmationV2BindingImpl extends FragmentWaitingForBookingConfirmationV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with a plain id get fixed slots 4 to 11 in the bindings array. Slots 1 to 3 are
        // not listed because those views are found through the binding tags the layout puts on
        // views with expressions, and slot 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.tv_zone_title, 5);
        sViewsWithIds.put(R.id.tv_zone_service, 6);
        sViewsWithIds.put(R.id.btn_cancel_booking_request, 7);
        sViewsWithIds.put(R.id.pb_time_out, 8);
        sViewsWithIds.put(R.id.tv_time_out, 9);
        sViewsWithIds.put(R.id.tv_waiting_message, 10);
        sViewsWithIds.put(R.id.pb_cancel_booking, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;

    public FragmentWaitingForBookingConfirmationV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 12 slots, indices 0 to 11, which covers the
        // largest slot 11 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWaitingForBookingConfirmationV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange switches
        // on; the views follow in the order the base constructor takes them.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // These tags were only needed by mapBindings to place the views in the array, so they are
        // cleared once the fields hold the views.
        this.btnFollow.setTag(null);
        this.chatNotification.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so that looking up the binding for that view later
        // finds this object.
        setRootTag(root);
        // listeners
        mCallback21 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x8. That bit lies in every mask
        // executeBindings tests (0xf, 0xd, 0xe, 0x8), so the first pass sets both listeners and
        // both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every branch in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings for later instead of running it now.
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
        // Only variable id 4 belongs to this layout and goes to setViewmodel. Any other id leaves
        // the binding untouched and returns false, so a caller setting variables by id can tell
        // which were accepted.
        boolean variableSet = true;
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
        // The field is written before the flag, so the pass triggered by this bit reads the new
        // model. Null is accepted and makes both chatNotification and btnFollow GONE on the next
        // pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so both LiveData fields are re-read and re-registered
            // from the new model. 0x8 stays clear, so the click listeners are not reattached.
            mDirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that the variable with id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for hasNewMessage and 1
        // for showFollowBtn. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasNewMessage, int fieldId) {
        // fieldId 0 is the whole-value change LiveData reports. Returning true makes the base
        // class schedule a rebind, and bit 0x1 limits that pass to the 0xd branch, so only
        // chatNotification is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowFollowBtn, int fieldId) {
        // Same scheme for slot 1: bit 0x2 limits the pass to the 0xe branch, which refreshes only
        // btnFollow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared together under the lock. A change that arrives while views
        // are being updated therefore sets a fresh bit and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelShowFollowBtnJavaLangObjectNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        int viewmodelHasNewMessageJavaLangObjectNullViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        java.lang.Boolean viewmodelHasNewMessageGetValue = null;
        java.lang.Boolean viewmodelShowFollowBtnGetValue = null;
        boolean viewmodelHasNewMessageJavaLangObjectNull = false;
        boolean viewmodelShowFollowBtnJavaLangObjectNull = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd = 0x1 | 0x4 | 0x8, so hasNewMessage is recomputed when its LiveData fired,
                // when the view model was replaced, or on a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.hasNewMessage
                            viewmodelHasNewMessage = viewmodel.getHasNewMessage();
                        }
                        // Registering in slot 0 replaces whatever LiveData was observed there
                        // before, so after a model swap the old LiveData no longer causes rebinds.
                        // With null, nothing is observed. LiveData updates only arrive once the
                        // binding has a lifecycle owner.
                        updateLiveDataRegistration(0, viewmodelHasNewMessage);


                        // If there is no view model or the LiveData holds no value yet, the value
                        // stays null and safeUnbox turns it into false, so chatNotification ends
                        // up GONE rather than failing on unboxing.
                        if (viewmodelHasNewMessage != null) {
                            // read viewmodel.hasNewMessage.getValue()
                            viewmodelHasNewMessageGetValue = viewmodelHasNewMessage.getValue();
                        }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasNewMessage.getValue())
                            viewmodelHasNewMessageJavaLangObjectNull = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasNewMessageGetValue));
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewmodelHasNewMessageJavaLangObjectNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasNewMessage.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelHasNewMessageJavaLangObjectNullViewGONEViewVISIBLE = ((viewmodelHasNewMessageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0xe = 0x2 | 0x4 | 0x8: the same steps as above for showFollowBtn in slot 1,
                // ending in the visibility of btnFollow; a missing model or value again gives
                // GONE.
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


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFollowBtn.getValue())
                            viewmodelShowFollowBtnJavaLangObjectNull = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowFollowBtnGetValue));
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewmodelShowFollowBtnJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFollowBtn.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelShowFollowBtnJavaLangObjectNullViewGONEViewVISIBLE = ((viewmodelShowFollowBtnJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are set only on a full invalidate. They read mViewmodel at click time, so a
        // later setViewmodel needs no reattachment.
        if ((0x8L & dirtyFlags) != 0) {

            this.btnFollow.setOnClickListener(mCallback21);
            this.ivZoneProviderLogo.setOnClickListener(mCallback20);
        }
        // This mask equals the one that computed the value above, so the default 0, which equals
        // View.VISIBLE, is never applied by mistake.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnFollow.setVisibility(viewmodelShowFollowBtnJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.chatNotification.setVisibility(viewmodelHasNewMessageJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The model is read when the click happens, so clicks follow the latest setViewmodel. With
        // no model the tap does nothing, and source ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 2: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 2 belongs to mCallback21, the listener placed on btnFollow.
                    viewmodel.onFollowUserButtonClicked();
                }
                break;
            }
            case 1: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 1 belongs to mCallback20, the listener placed on
                    // ivZoneProviderLogo, so tapping the logo calls onInboxClicked.
                    viewmodel.onInboxClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.hasNewMessage
        0x2L: viewmodel.showFollowBtn
        0x4L: viewmodel
        0x8L: initial bind (click listeners)
        0x10L / 0x20L: viewmodel.hasNewMessage value false / true
        0x40L / 0x80L: viewmodel.showFollowBtn value false / true
    */
}
