/*
 * Concrete binding that shows or hides the follow button and the chat-notification dot from two
 * LiveData<Boolean> values on MapViewModel, and sends clicks on the follow button and the provider
 * logo to view-model methods. mDirtyFlags is the shared state. setViewmodel, invalidateAll and the
 * LiveData change callbacks set bits in it under the object lock. executeBindings takes a
 * snapshot, clears it and then updates only the views whose bits are set. The click listeners are
 * created once in the constructor and attached on the first binding pass.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.BR;
import com.melmetor.fenbevio.R;

public class FragmentProviderDeclinedParkingUpdateV2BindingImpl extends FragmentProviderDeclinedParkingUpdateV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no expressions, each with its slot in the bindings array
        // (4 to 9). Slots 0 to 3 hold the root, btnFollow, ivZoneProviderLogo and
        // chatNotification, which carry expressions and are found by tag, so the array needs 10
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_zone_title, 6);
        sViewsWithIds.put(R.id.tv_zone_service, 7);
        sViewsWithIds.put(R.id.btn_ok_declined, 8);
        sViewsWithIds.put(R.id.pb_cancel_booking, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public FragmentProviderDeclinedParkingUpdateV2BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-element array indexed as in
        // sViewsWithIds plus the tagged slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProviderDeclinedParkingUpdateV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two LiveData slots, 0 and 1, passed to
        // updateLiveDataRegistration in executeBindings.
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
        // The tags used to locate these views during mapping are cleared, so the views carry no
        // leftover tag.
        this.btnFollow.setTag(null);
        this.chatNotification.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // listeners
        mCallback29 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        // Field initializers have run by this point, so this replaces the all-ones start value
        // with 0x8. On the first pass 0x8 falls inside both masks 0xd and 0xe, so both LiveData
        // values are read and registered, and the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3, which every section of executeBindings tests for, is needed to
                // force a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewmodel variable, the same id passed to notifyPropertyChanged in the
        // setter. Any other id is rejected and false is returned.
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
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new model makes both LiveData values be
            // re-read and their observers moved to the new model's LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is hasNewMessage and 1
        // is showFollowBtn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasNewMessage, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true makes the base class schedule a
        // rebind, which consumes the bit set here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowFollowBtn, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Swapping the flags out under the lock means that a change arriving during this pass
            // sets fresh bits and is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        int viewmodelHasNewMessageViewVISIBLEViewGONE = 0;
        boolean viewmodelHasNewMessageUnboxViewmodelHasNewMessage = false;
        boolean viewmodelShowFollowBtnUnboxViewmodelShowFollowBtn = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        int viewmodelShowFollowBtnViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelHasNewMessageGetValue = null;
        java.lang.Boolean viewmodelShowFollowBtnGetValue = null;

        // 0xf covers flags 0 to 3, the only bits set from outside this method.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8: hasNewMessage changed, the model was replaced, or a full
                // pass was requested.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasNewMessage
                        viewmodelHasNewMessage = viewmodel.getHasNewMessage();
                    }
                    // Registering slot 0 with null drops the old observer, so a model without this
                    // LiveData stops triggering updates.
                    updateLiveDataRegistration(0, viewmodelHasNewMessage);

                    if (viewmodelHasNewMessage != null) {
                        viewmodelHasNewMessageGetValue = viewmodelHasNewMessage.getValue();
                    }

                    // safeUnbox maps null to false, so a missing model, a null LiveData or an
                    // unset value all hide the notification dot.
                    viewmodelHasNewMessageUnboxViewmodelHasNewMessage = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasNewMessageGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewmodelHasNewMessageUnboxViewmodelHasNewMessage) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read ((viewmodel.hasNewMessage) == (true)) ? View.VISIBLE : View.GONE
                    viewmodelHasNewMessageViewVISIBLEViewGONE = ((viewmodelHasNewMessageUnboxViewmodelHasNewMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0xe is 0x2 | 0x4 | 0x8; for example, a showFollowBtn change sets only 0x2, so the
            // hasNewMessage block above is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFollowBtn
                        viewmodelShowFollowBtn = viewmodel.getShowFollowBtn();
                    }
                    updateLiveDataRegistration(1, viewmodelShowFollowBtn);

                    if (viewmodelShowFollowBtn != null) {
                        viewmodelShowFollowBtnGetValue = viewmodelShowFollowBtn.getValue();
                    }

                    viewmodelShowFollowBtnUnboxViewmodelShowFollowBtn = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowFollowBtnGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewmodelShowFollowBtnUnboxViewmodelShowFollowBtn) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read ((viewmodel.showFollowBtn) == (true)) ? View.VISIBLE : View.GONE
                    viewmodelShowFollowBtnViewVISIBLEViewGONE = ((viewmodelShowFollowBtnUnboxViewmodelShowFollowBtn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Bit 0x8 is set only by invalidateAll, so the listeners are attached on the first pass or
        // a full invalidation, not on each LiveData change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnFollow.setOnClickListener(mCallback28);
            this.ivZoneProviderLogo.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnFollow.setVisibility(viewmodelShowFollowBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.chatNotification.setVisibility(viewmodelHasNewMessageViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // With no model set, the click does nothing.
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onInboxClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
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
        flag 0 (0x1L): viewmodel.hasNewMessage
        flag 1 (0x2L): viewmodel.showFollowBtn
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.showFollowBtn == true ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewmodel.showFollowBtn == true ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewmodel.hasNewMessage == true ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.hasNewMessage == true ? View.VISIBLE : View.GONE
    flag mapping end*/
}
