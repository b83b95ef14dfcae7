/*
 * Binds a booking time-out layout to a MapViewModel: it maps ten views from the inflated tree,
 * watches two LiveData<Boolean> values of the view model, and sends two clicks back to view-model
 * methods. setViewmodel, invalidateAll and the LiveData change callbacks record work as bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * object's lock and updates only the views whose bits were set. Clicks on btnFollow and
 * ivZoneProviderLogo arrive in _internalCallbackOnClick as source ids 1 and 2.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentBookingTimeOutV2BindingImpl extends FragmentBookingTimeOutV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression get fixed slots 4 to 9 in the bindings
        // array; the lower slots hold the root and the views the constructor casts from indexes 0
        // to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.btn_cancel_time_out, 5);
        sViewsWithIds.put(R.id.tv_zone_title, 6);
        sViewsWithIds.put(R.id.tv_zone_service, 7);
        sViewsWithIds.put(R.id.btn_retry_booking_time_out, 8);
        sViewsWithIds.put(R.id.pb_cancel_booking, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public FragmentBookingTimeOutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array that mapBindings fills, one slot for each index 0 to 9 read
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBookingTimeOutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching registration ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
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
        this.btnFollow.setTag(null);
        this.chatNotification.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        mCallback40 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough for a full refresh: the masks 0xd and 0xe tested in
                // executeBindings both contain 0x8, so both LiveData values are re-read and the
                // click listeners are attached again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout takes; any other id returns false so the caller
        // can tell the value was not applied.
        if (4 == variableId) {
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
            // Bit 0x4 is in both masks 0xd and 0xe, so a new view model makes executeBindings
            // re-read both LiveData values and move both observer registrations to the new
            // objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 and 1 are the registration ids that executeBindings gives to
                // hasNewMessage and showFollowBtn.
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasNewMessage, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the binding dirty; other ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowFollowBtn, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        boolean viewmodelHasNewMessageGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        boolean viewmodelShowFollowBtnGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd combines hasNewMessage (0x1), viewmodel (0x4) and the full-refresh bit
            // (0x8). For example, after a setViewmodel call alone the flags are 0x4, and 0x4 & 0xd
            // = 0x4, so this block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasNewMessage
                        viewmodelHasNewMessage = viewmodel.getHasNewMessage();
                    }
                    // Called even when the LiveData is null, so registration slot 0 always follows
                    // the current view model.
                    updateLiveDataRegistration(0, viewmodelHasNewMessage);


                    if (viewmodelHasNewMessage != null) {
                        // read viewmodel.hasNewMessage.getValue()
                        viewmodelHasNewMessageGetValue = ViewDataBinding.safeUnbox(viewmodelHasNewMessage.getValue());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelHasNewMessageGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            // Mask 0xe combines showFollowBtn (0x2), viewmodel (0x4) and the full-refresh bit
            // (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFollowBtn
                        viewmodelShowFollowBtn = viewmodel.getShowFollowBtn();
                    }
                    updateLiveDataRegistration(1, viewmodelShowFollowBtn);


                    if (viewmodelShowFollowBtn != null) {
                        // read viewmodel.showFollowBtn.getValue()
                        viewmodelShowFollowBtnGetValue = ViewDataBinding.safeUnbox(viewmodelShowFollowBtn.getValue());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelShowFollowBtnGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        // The listeners do not depend on the view model, because the callbacks read mViewmodel at
        // click time, so they are set only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnFollow.setOnClickListener(mCallback39);
            this.ivZoneProviderLogo.setOnClickListener(mCallback40);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            this.btnFollow.setVisibility((viewmodelShowFollowBtnGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.chatNotification.setVisibility((viewmodelHasNewMessageGetValue) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel_1 = mViewmodel;
        boolean viewmodelJavaLangObjectNull_1 = false;



        // Case 1 comes from the follow button's listener and case 2 from the provider logo's; when
        // no view model is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.onFollowUserButtonClicked();
                }
                break;
            }
            case 2: {
                viewmodelJavaLangObjectNull_1 = (viewmodel_1) != (null);
                if (viewmodelJavaLangObjectNull_1) {


                    viewmodel_1.onInboxClicked();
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
        flag 4 (0x10L): viewmodel.showFollowBtn.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewmodel.showFollowBtn.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewmodel.hasNewMessage.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.hasNewMessage.getValue().booleanValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
