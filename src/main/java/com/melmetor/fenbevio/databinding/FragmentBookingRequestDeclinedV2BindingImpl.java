/*
 * Implements the declined-booking binding on top of a 64-bit dirty-flag word. setViewmodel sets
 * flag 0x4, and the two LiveData observers in slots 0 and 1 set 0x1 and 0x2. Each of these
 * requests a rebind. executeBindings then copies and clears the flags and reads only the viewmodel
 * values whose masks match. It toggles the follow button and chat dot between VISIBLE and GONE.
 * Clicks on the follow button and provider logo come back through _internalCallbackOnClick and go
 * to whichever viewmodel is current.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.BR;
import com.melmetor.fenbevio.R;

/**
 * Implementing Listener lets the two OnClickListener instances call back here with their source
 * ids 1 and 2.
 */
public class FragmentBookingRequestDeclinedV2BindingImpl extends FragmentBookingRequestDeclinedV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 9 of the bindings array. Slots 0 to 3 are found by
        // mapBindings from the views' binding tags, which makes ten slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_zone_title, 6);
        sViewsWithIds.put(R.id.tv_zone_service, 7);
        sViewsWithIds.put(R.id.btn_ok_declined, 8);
        sViewsWithIds.put(R.id.pb_cancel_booking, 9);
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept so its lookup tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1; it ends in onFollowUserButtonClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Click listener with source id 2; it ends in onInboxClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public FragmentBookingRequestDeclinedV2BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the bindings array length, one entry for each slot 0 to 9 referenced below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBookingRequestDeclinedV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field slots 0 and 1 for the hasNewMessage and showFollowBtn
        // observers. Array indexes must match the view types: bindings[1] is btnFollow,
        // bindings[2] the provider logo, bindings[3] chatNotification.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, once they are held in fields.
        this.btnFollow.setTag(null);
        this.chatNotification.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind or getBinding on the same view
        // returns this instance.
        setRootTag(root);
        // listeners
        mCallback55 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        // Runs last so the first binding pass, triggered under flag 0x8, finds both click
        // listeners already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 alone covers everything. It is part of masks
                // 0xd and 0xe, so the next pass re-reads both LiveData values and attaches the
                // listeners.
                mDirtyFlags = 0x8L;
        }
        // Only schedules executeBindings; views are not touched in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the only variable id this layout accepts, the same id setViewmodel reports through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setViewmodel((com.melmetor.fenbevio.ui.maps.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melmetor.fenbevio.ui.maps.MapViewModel Viewmodel) {
        // Bit 0x4 lies in both masks 0xd and 0xe, so a new or null viewmodel re-reads and
        // re-observes both LiveData fields on the next pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells property callbacks registered on this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for hasNewMessage and 1
        // for showFollowBtn. True means the change dirtied the binding, and false for any other
        // slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel_HasNewMessage, int fieldId) {
        switch (fieldId) {
            // A LiveData emission is reported with BR._all; only that id sets the flag and asks
            // for a rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel_ShowFollowBtn, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
            // Flags are copied and zeroed under the lock. A change that arrives during the pass
            // then sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        int viewmodelHasNewMessageViewVISIBLEViewGONE = 0;
        int viewmodelShowFollowBtnViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        boolean viewmodelHasNewMessageGetValue = false;
        java.lang.Boolean viewmodelHasNewMessageValue = null;
        java.lang.Boolean viewmodelShowFollowBtnValue = null;
        boolean viewmodelShowFollowBtnGetValue = false;

        // 0xf covers bits 0 to 3, all four inputs; the bits set below only change the local copy.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers bits 0, 2 and 3: hasNewMessage emitted, viewmodel replaced, or full
            // invalidation.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasNewMessage
                        viewmodelHasNewMessage = viewmodel.getHasNewMessage();
                    }
                    // Runs even with a null LiveData, so replacing or clearing the viewmodel
                    // removes the observer from the old LiveData.
                    updateLiveDataRegistration(0, viewmodelHasNewMessage);


                    // A null viewmodel, a null LiveData or an unset value leaves the Boolean null.
                    // safeUnbox turns that into false, so the dot becomes GONE.
                    if (viewmodelHasNewMessage != null) {
                        // read viewmodel.hasNewMessage.getValue()
                        viewmodelHasNewMessageValue = viewmodelHasNewMessage.getValue();
                    }


                    // read ViewmodelHasNewMessage.getValue()
                    viewmodelHasNewMessageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasNewMessageValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelHasNewMessageGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewmodelHasNewMessage.getValue() ? View.VISIBLE : View.GONE
                    viewmodelHasNewMessageViewVISIBLEViewGONE = ((viewmodelHasNewMessageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers bits 1, 2 and 3. For example, a showFollowBtn emission sets 0x2: 0x2 &
            // 0xd is 0, so hasNewMessage is not re-read, while 0x2 & 0xe is nonzero.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFollowBtn
                        viewmodelShowFollowBtn = viewmodel.getShowFollowBtn();
                    }
                    updateLiveDataRegistration(1, viewmodelShowFollowBtn);


                    if (viewmodelShowFollowBtn != null) {
                        // read viewmodel.showFollowBtn.getValue()
                        viewmodelShowFollowBtnValue = viewmodelShowFollowBtn.getValue();
                    }


                    // read ViewmodelShowFollowBtn.getValue()
                    viewmodelShowFollowBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowFollowBtnValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelShowFollowBtnGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewmodelShowFollowBtn.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowFollowBtnViewVISIBLEViewGONE = ((viewmodelShowFollowBtnGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Listeners are attached only on full invalidation. Swapping the viewmodel needs no
        // reattachment because the callbacks read mViewmodel when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnFollow.setOnClickListener(mCallback55);
            this.ivZoneProviderLogo.setOnClickListener(mCallback56);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Only the follow button's visibility changes here. Its click listener stays attached
            // while it is GONE.
            this.btnFollow.setVisibility(viewmodelShowFollowBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Updated only when bits 0, 2 or 3 were set, so a showFollowBtn emission alone leaves
            // the dot as it was.
            this.chatNotification.setVisibility(viewmodelHasNewMessageViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read at click time, so the click goes to the current viewmodel; with none set, both
        // clicks do nothing.
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source id 1 comes from mCallback55, which is attached to btnFollow.
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onFollowUserButtonClicked();
                }
                break;
            }
            // Source id 2 comes from mCallback56, which is attached to ivZoneProviderLogo, so
            // tapping the logo calls onInboxClicked.
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // viewmodel != null
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onInboxClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.hasNewMessage
        flag 1 (0x2L): viewmodel.showFollowBtn
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.showFollowBtn.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewmodel.showFollowBtn.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewmodel.hasNewMessage.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.hasNewMessage.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
