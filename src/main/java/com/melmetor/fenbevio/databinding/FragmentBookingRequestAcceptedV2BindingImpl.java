/*
 * Concrete binding for the second booking-accepted layout: it shows or hides the chat notification
 * icon from the view model's hasNewMessage LiveData and sends clicks on the provider logo to the
 * view model's onInboxClicked. Three dirty bits drive the work: 0x1 for a LiveData change, 0x2 for
 * a new view model, 0x4 for invalidateAll. executeBindings snapshots and clears them, then
 * re-reads the LiveData whenever any of the three is set and installs the click listener only on
 * 0x4. setViewmodel and onFieldChange set bits and request a rebind, and the OnClickListener
 * wrapper created in the constructor calls back into _internalCallbackOnClick.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.BR;
import com.melmetor.fenbevio.R;

public class FragmentBookingRequestAcceptedV2BindingImpl extends FragmentBookingRequestAcceptedV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 are not listed; they hold views without ids that the constructor reads
        // directly: the root checkInLayout in slot 0, ivZoneProviderLogo in slot 1 and
        // chatNotification in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.cl_instruction, 5);
        sViewsWithIds.put(R.id.btn_show_arrival_instructions, 6);
        sViewsWithIds.put(R.id.txt_instructions, 7);
        sViewsWithIds.put(R.id.tv_zone_title, 8);
        sViewsWithIds.put(R.id.tv_zone_service, 9);
        sViewsWithIds.put(R.id.tv_book_accepted, 10);
        sViewsWithIds.put(R.id.btn_fab_navigate, 11);
        sViewsWithIds.put(R.id.btn_check_in, 12);
        sViewsWithIds.put(R.id.btn_follow_route, 13);
        sViewsWithIds.put(R.id.pb_cancel_booking, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public FragmentBookingRequestAcceptedV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, slots 0 to 2 plus the twelve ids above in slots 3 to
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBookingRequestAcceptedV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, field 0, which executeBindings
        // uses to track the hasNewMessage LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags these three views carried from inflation, after the views have been
        // resolved into the array.
        this.chatNotification.setTag(null);
        this.checkInLayout.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here, yet it falls inside the 0x7 mask, so a full rebind both
                // refreshes the notification visibility and attaches the logo click listener.
                mDirtyFlags = 0x4L;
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
        // Id 4 is the view model variable; any other id is rejected and the method returns false.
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
            // 0x2 makes the next executeBindings re-read hasNewMessage from the new model. A
            // previously set view model is simply replaced, and its LiveData is re-registered in
            // slot 0 during that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the hasNewMessage LiveData registered in executeBindings; changes from
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasNewMessage, int fieldId) {
        // Only BR._all notifications mark 0x1, and returning true tells ViewDataBinding to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets changes that arrive during the rebind
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        java.lang.Boolean viewmodelHasNewMessageGetValue = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        boolean viewmodelHasNewMessageGetValueInt0 = false;
        int viewmodelHasNewMessageViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasNewMessage
                    viewmodelHasNewMessage = viewmodel.getHasNewMessage();
                }
                // Re-registers slot 0 on each pass, so a new view model's LiveData replaces the
                // old one; with no view model a null LiveData is registered.
                updateLiveDataRegistration(0, viewmodelHasNewMessage);


                if (viewmodelHasNewMessage != null) {
                    // read viewmodel.hasNewMessage.getValue()
                    viewmodelHasNewMessageGetValue = viewmodelHasNewMessage.getValue();
                }

                // safeUnbox turns a null value into false, so a missing view model, a missing
                // LiveData or an unset value all hide the icon.
                viewmodelHasNewMessageGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasNewMessageGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewmodelHasNewMessageGetValueInt0) {
                        // These 0x8 and 0x10 bits mark which branch was taken, only in the local
                        // copy, and are not read again afterwards.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewmodel.hasNewMessage.getValue() ? View.VISIBLE : View.GONE
                viewmodelHasNewMessageViewVISIBLEViewGONE = ((viewmodelHasNewMessageGetValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: hasNewMessage holding true gives VISIBLE; false or null gives GONE.
            this.chatNotification.setVisibility(viewmodelHasNewMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full invalidation, not on view model or LiveData changes, because the
            // listener never changes.
            this.ivZoneProviderLogo.setOnClickListener(mCallback42);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewmodelJavaLangObjectNull = false;
        // Reads the field once into a local so a concurrent setViewmodel cannot turn it null
        // between the check and the call; with no view model the click is ignored, and sourceId is
        // not checked.
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {



            viewmodel.onInboxClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
