/*
 * Drives three views of this screen from a MapViewModel. btnFollow is shown or hidden by the
 * showFollowBtn LiveData, and chatNotification by hasNewMessage. Clicks on btnFollow and
 * ivZoneProviderLogo are forwarded to the view model. Replacing the view model, or a change in
 * either LiveData, raises a bit in mDirtyFlags and schedules a rebind. executeBindings takes and
 * clears the bits and reruns only the reads and view updates those bits select. Listeners are
 * attached only on a full invalidation, which the constructor starts.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.generated.callback.OnClickListener;

public class FragmentProviderDeclinedCheckOutV2BindingImpl extends FragmentProviderDeclinedCheckOutV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the unbound views fixed slots 4 to 10 in the mapBindings array. Slots 0 to 3 hold
        // the root and the three bound views, which are located by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.tv_zone_title, 6);
        sViewsWithIds.put(R.id.tv_zone_service, 7);
        sViewsWithIds.put(R.id.pb_cancel, 8);
        sViewsWithIds.put(R.id.btn_retry, 9);
        sViewsWithIds.put(R.id.pb_cancel_booking, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Bits are 0x1 for a hasNewMessage change, 0x2 for a showFollowBtn change, 0x4 for a new view
     * model and 0x8 for a full rebind. The field starts with all bits set, and the constructor's
     * invalidateAll replaces that with 0x8. 0x8 is part of both 0xd and 0xe, so it still runs
     * every branch of executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentProviderDeclinedCheckOutV2BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are needed because sViewsWithIds uses indexes up to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProviderDeclinedCheckOutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, matching LiveData slots 0 and 1. Each cast has to
        // match the view the layout places at that slot, otherwise construction throws a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that let mapBindings find the bound views, now that the views are held
        // in fields.
        this.btnFollow.setTag(null);
        this.chatNotification.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 2);
        // The ids passed here are the sourceId values handled in _internalCallbackOnClick. 1 is
        // used for btnFollow and 2 for ivZoneProviderLogo.
        mCallback33 = new OnClickListener(this, 1);
        // Schedules the first bind, which reads the possibly null view model and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since 0x8 on its own selects every part of
                // executeBindings.
                mDirtyFlags = 8L;
        }
        // The bind runs later rather than inside this call, so repeated invalidations are folded
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including bits raised by LiveData changes, until
            // executeBindings resets the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the one setViewmodel also announces. Other ids are rejected with false, and a
        // value of the wrong type for id 4 fails the cast.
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
        // Assigned before the bit is raised, so the scheduled bind sees the new view model. Null
        // hides both views at the next bind.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 repeats both LiveData reads, so observation moves to the new view model's
            // LiveData. The click listeners are not reset, because they look up mViewmodel only
            // when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 was registered with hasNewMessage and slot 1 with showFollowBtn. Other slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasNewMessage, int fieldId) {
        // Only field id 0, a whole-value change of the LiveData, counts. Returning true makes
        // ViewDataBinding request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowFollowBtn, int fieldId) {
        // Raises 0x2, so the next bind recomputes only btnFollow's visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock means a change that arrives during binding sets
        // new bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelHasNewMessageViewVISIBLEViewGONE = 0;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelShowFollowBtnGetValue = null;
        int viewmodelShowFollowBtnViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        java.lang.Boolean viewmodelHasNewMessageGetValue = null;
        boolean viewmodelShowFollowBtnGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        boolean viewmodelHasNewMessageGetValueBoolean = false;

        // Example: a new view model alone gives bits 0x4. Both 0x4 & 0xd and 0x4 & 0xe are
        // nonzero, so both views are updated. 0x4 & 0x8 is zero, so the listeners are not
        // reattached.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewmodel.hasNewMessage
                    viewmodelHasNewMessage = viewmodel != null ? viewmodel.getHasNewMessage() : null;
                    // Replaces any earlier observation in slot 0 with this LiveData, or just
                    // clears the slot when it is null. Updates reach onFieldChange only while a
                    // lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewmodelHasNewMessage);

                    // read viewmodel.hasNewMessage.getValue()
                    viewmodelHasNewMessageGetValue = viewmodelHasNewMessage != null ? viewmodelHasNewMessage.getValue() : null;

                    // a missing value counts as false
                    viewmodelHasNewMessageGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelHasNewMessageGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelHasNewMessageGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read (viewmodel.hasNewMessage.getValue()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    viewmodelHasNewMessageViewVISIBLEViewGONE = ((viewmodelHasNewMessageGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for bits 0x2, 0x4 or 0x8, doing for showFollowBtn and slot 1 what the block
            // above does for hasNewMessage.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewmodel.showFollowBtn
                    viewmodelShowFollowBtn = viewmodel != null ? viewmodel.getShowFollowBtn() : null;
                    updateLiveDataRegistration(1, viewmodelShowFollowBtn);

                    // read viewmodel.showFollowBtn.getValue()
                    viewmodelShowFollowBtnGetValue = viewmodelShowFollowBtn != null ? viewmodelShowFollowBtn.getValue() : null;

                    // a missing value counts as false
                    viewmodelShowFollowBtnGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelShowFollowBtnGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewmodelShowFollowBtnGetValueBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read (viewmodel.showFollowBtn.getValue()) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    viewmodelShowFollowBtnViewVISIBLEViewGONE = ((viewmodelShowFollowBtnGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each visibility is written only when its own inputs changed. A null view model or a null
        // value leaves it GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnFollow.setVisibility(viewmodelShowFollowBtnViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.chatNotification.setVisibility(viewmodelHasNewMessageViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, not after LiveData updates.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnFollow.setOnClickListener(mCallback33);
            this.ivZoneProviderLogo.setOnClickListener(mCallback34);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The view model is read once into a local per case, so the null test and the call see the
        // same object even if setViewmodel runs concurrently. Clicks are ignored while it is null,
        // and unknown ids fall through.
        switch(sourceId) {
            case 1: {
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                // viewmodel.onFollowUserButtonClicked()
                viewmodel.onFollowUserButtonClicked();
                }
                break;
            }
            // Id 2 is delivered by mCallback34 on ivZoneProviderLogo.
            case 2: {
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                // viewmodel.onInboxClicked()
                viewmodel.onInboxClicked();
                }
                break;
            }
        }
    }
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
