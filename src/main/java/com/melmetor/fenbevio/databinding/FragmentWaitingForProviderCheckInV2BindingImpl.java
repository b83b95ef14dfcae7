/*
 * Keeps the V2 check-in views in step with a MapViewModel. The follow button and chat notification
 * icon are shown or set to GONE from the model's showFollowBtn and hasNewMessage LiveData, and
 * clicks on the follow button and provider logo call back into the model. Pending work is tracked
 * in the mDirtyFlags bitmask: 0x1 for hasNewMessage, 0x2 for showFollowBtn, 0x4 for a new view
 * model and 0x8 for a full rebind. setViewmodel and the LiveData change handlers set bits and
 * request a rebind. executeBindings later takes and clears the mask under the object lock and
 * updates only the views whose mask it touches.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.BR;
import com.melmetor.fenbevio.R;

/**
 * Implementing the listener interface lets both click listeners route through
 * _internalCallbackOnClick, told apart by a source id.
 */
public class FragmentWaitingForProviderCheckInV2BindingImpl extends FragmentWaitingForProviderCheckInV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without expressions to their slots 4 to 8 in the bindings array. Slots
        // 1 to 3 are found by tag instead, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.tv_zone_title, 6);
        sViewsWithIds.put(R.id.tv_zone_service, 7);
        sViewsWithIds.put(R.id.pb_cancel_booking, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * mCallback11 carries source id 1 and mCallback12 source id 2. Both are created once, in the
     * constructor.
     */
    private final android.view.View.OnClickListener mCallback11;

    public FragmentWaitingForProviderCheckInV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-element array, whose index 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWaitingForProviderCheckInV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Drops the lookup tags mapBindings used to find the bound views; they are no longer
        // needed once the views are mapped.
        this.btnFollow.setTag(null);
        this.chatNotification.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback12 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial mask with 0x8. That makes the first executeBindings read
        // both LiveData values and attach both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full pass: the masks 0xd (0x1|0x4|0x8) and 0xe
                // (0x2|0x4|0x8) both contain it, so every branch of executeBindings runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a change that arrived while the
            // last pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts. For any other id the value is ignored and
        // false is returned.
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
        // The field is assigned before the flag is set, so a pass triggered by the rebind sees the
        // new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model recomputes both visibilities and
            // re-registers both LiveData observers. It does not re-attach the click listeners,
            // which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of the binding itself that id 4 changed, the same id setVariable routes
        // here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for hasNewMessage, 1
        // for showFollowBtn. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasNewMessage, int fieldId) {
        // A LiveData change arrives with BR._all. Returning true asks the base class to schedule a
        // rebind, and since 0x1 lies only in mask 0xd, only chatNotification is refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowFollowBtn, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so a showFollowBtn change recomputes only btnFollow's
        // visibility.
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
            // Taking and clearing the mask in one locked step means a change that lands during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        int viewmodelHasNewMessageInt0Int8 = 0;
        java.lang.Boolean viewmodelShowFollowBtnGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        java.lang.Boolean viewmodelHasNewMessageGetValue = null;
        int viewmodelShowFollowBtnInt0Int8 = 0;
        // Read once so the whole pass works from one view model, even if setViewmodel runs
        // meanwhile.
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        boolean viewmodelShowFollowBtnGetValueBoolean = false;
        boolean viewmodelHasNewMessageBoolean0 = false;
        boolean viewmodelHasNewMessageGetValueBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after a hasNewMessage change the mask is 0x1. 0x1 & 0xd is nonzero and 0x1
            // & 0xe is zero, so only this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.hasNewMessage
                        viewmodelHasNewMessage = viewmodel.getHasNewMessage();
                    }
                    // Runs even when the LiveData is null, which removes the observer held on the
                    // previous model's LiveData in slot 0.
                    updateLiveDataRegistration(0, viewmodelHasNewMessage);


                    // A null model, null LiveData or null value each end as false through
                    // safeUnbox, so the icon becomes GONE.
                    if (viewmodelHasNewMessage != null) {
                        // read viewmodel.hasNewMessage.getValue()
                        viewmodelHasNewMessageGetValue = viewmodelHasNewMessage.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasNewMessage.getValue())
                    viewmodelHasNewMessageGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasNewMessageGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelHasNewMessageGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasNewMessage.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelHasNewMessageInt0Int8 = ((viewmodelHasNewMessageGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for bits 0x2, 0x4 or 0x8. It mirrors the hasNewMessage branch, for
            // showFollowBtn in LiveData slot 1.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewmodel != null) {
                        // read viewmodel.showFollowBtn
                        viewmodelShowFollowBtn = viewmodel.getShowFollowBtn();
                    }
                    updateLiveDataRegistration(1, viewmodelShowFollowBtn);


                    // As above, any missing link yields false and so View.GONE for the follow
                    // button.
                    if (viewmodelShowFollowBtn != null) {
                        // read viewmodel.showFollowBtn.getValue()
                        viewmodelShowFollowBtnGetValue = viewmodelShowFollowBtn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFollowBtn.getValue())
                    viewmodelShowFollowBtnGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowFollowBtnGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelShowFollowBtnGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFollowBtn.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowFollowBtnInt0Int8 = ((viewmodelShowFollowBtnGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on full rebinds. They read mViewmodel at click time, so
            // swapping the model needs no re-attachment.
            this.btnFollow.setOnClickListener(mCallback11);
            this.ivZoneProviderLogo.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the value computed in the 0xe branch above, which ran under the same condition.
            this.btnFollow.setVisibility(viewmodelShowFollowBtnInt0Int8);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the value from the 0xd branch, so with mask 0x2 alone this line is skipped and
            // the icon keeps its state.
            this.chatNotification.setVisibility(viewmodelHasNewMessageInt0Int8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for btnFollow, 2
        // for ivZoneProviderLogo.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // A click before any view model is set, or after it is set to null, does nothing.
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onFollowUserButtonClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // The provider logo click follows the same null rule; when a model is present it
                // calls onInboxClicked.
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onInboxClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
