/*
 * Connects the start-parking control layout to a MapViewModel by switching two views' visibility
 * from the view model's LiveData values and sending price-breakdown clicks to the view model. The
 * constructor uses a table of view ids and a fixed slot count to find each view. It passes them to
 * the superclass and then calls invalidateAll for a first full pass. setViewmodel, invalidateAll
 * and changes in either observed LiveData set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose inputs changed.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.generated.callback.OnClickListener;

public class FragmentStartParkingControlLayout02BindingImpl extends FragmentStartParkingControlLayout02Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by resource id to its slot in the bindings array; slots 0 to 3 are
        // absent here, so those views (the root and the three whose tags are cleared in the
        // constructor) are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.cl_message, 6);
        sViewsWithIds.put(R.id.rl_message_special, 7);
        sViewsWithIds.put(R.id.tv_normal_notice, 8);
        sViewsWithIds.put(R.id.btn_follow, 9);
        sViewsWithIds.put(R.id.parking_control_panel_layout, 10);
        sViewsWithIds.put(R.id.iv_zone_provider_logo, 11);
        sViewsWithIds.put(R.id.chat_notification, 12);
        sViewsWithIds.put(R.id.tv_zone_title, 13);
        sViewsWithIds.put(R.id.tv_zone_service, 14);
        sViewsWithIds.put(R.id.btn_time_selection, 15);
        sViewsWithIds.put(R.id.tv_parking_control_time, 16);
        sViewsWithIds.put(R.id.btn_payment_selection, 17);
        sViewsWithIds.put(R.id.tv_parking_control_payment, 18);
        sViewsWithIds.put(R.id.iv_payment_selection, 19);
        sViewsWithIds.put(R.id.btn_car_selection, 20);
        sViewsWithIds.put(R.id.tv_parking_control_car, 21);
        sViewsWithIds.put(R.id.tv_service_fee, 22);
        sViewsWithIds.put(R.id.btn_confirm_parking, 23);
        sViewsWithIds.put(R.id.pb_start_parking, 24);
        sViewsWithIds.put(R.id.darkener, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback41;

    public FragmentStartParkingControlLayout02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array: slot 0 for the root plus slots up to 25, the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentStartParkingControlLayout02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.Button) bindings[23]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tag that mapBindings used to locate these views, since it is not
        // needed once the fields hold the views.
        this.btnPriceBreakdown.setTag(null);
        this.ivNewTag.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPaymentInvalid.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new OnClickListener(this, 1);
        // Starts the first binding pass so both visibilities are computed and the click listener
        // is attached before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value; 0x8 falls inside masks 0xd, 0xe
                // and 0x8, so every branch of executeBindings runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers means a bit set on another thread is seen
        // here.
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
        // 4 is the variable id for viewmodel; any other id leaves the binding unchanged and
        // returns false so the caller knows this binding did not take it.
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
        // The field is written before bit 0x4 is set; 0x4 lies in both 0xd and 0xe, so the next
        // pass re-reads both LiveData values from the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is
        // showInvalidDefaultPayment and 1 is showNewPaymentTag; any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowInvalidDefaultPayment((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowNewPaymentTag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowInvalidDefaultPayment(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowInvalidDefaultPayment, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; returning true marks the binding as
        // needing a rebind, and bit 0x1 limits that pass to the invalid-payment view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowNewPaymentTag(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowNewPaymentTag, int fieldId) {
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
        // Taking and clearing the bits in one locked step means a change that arrives during this
        // pass sets fresh bits and gets its own pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelShowInvalidDefaultPaymentViewGONEViewVISIBLE = 0;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowInvalidDefaultPayment = null;
        int viewmodelShowNewPaymentTagViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowNewPaymentTag = null;
        boolean viewmodelShowNewPaymentTagValue = false;
        boolean viewmodelShowInvalidDefaultPaymentValue = false;

        // 0xf covers flags 0 to 3, the only bits that callers set.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8; for example, after setViewmodel the flags are 0x4, and 0x4
            // & 0xd is nonzero, so this block runs, as does the 0xe block.
            if ((dirtyFlags & 0xdL) != 0) {

                // A null view model leaves the LiveData null, which gives a false value and hides
                // the text.
                if (viewmodel != null) {
                    // read viewmodel.showInvalidDefaultPayment
                    viewmodelShowInvalidDefaultPayment = viewmodel.getShowInvalidDefaultPayment();
                }
                // Runs even with null so that an observer on a LiveData from an earlier view model
                // is replaced or dropped.
                updateLiveDataRegistration(0, viewmodelShowInvalidDefaultPayment);


                if (viewmodelShowInvalidDefaultPayment != null) {
                    // read viewmodel.showInvalidDefaultPayment.getValue()
                    viewmodelShowInvalidDefaultPaymentValue = ViewDataBinding.safeUnbox(viewmodelShowInvalidDefaultPayment.getValue());
                }
                if(viewmodelShowInvalidDefaultPaymentValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read !viewmodel.showInvalidDefaultPayment.getValue() ? View.GONE : View.VISIBLE
                viewmodelShowInvalidDefaultPaymentViewGONEViewVISIBLE = ((!viewmodelShowInvalidDefaultPaymentValue) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xe is 0x2, 0x4 and 0x8: a showNewPaymentTag change, a new view model, or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showNewPaymentTag
                    viewmodelShowNewPaymentTag = viewmodel.getShowNewPaymentTag();
                }
                // Slot 1 here must match case 1 in onFieldChange so that changes to this LiveData
                // set bit 0x2.
                updateLiveDataRegistration(1, viewmodelShowNewPaymentTag);


                if (viewmodelShowNewPaymentTag != null) {
                    // read viewmodel.showNewPaymentTag.getValue()
                    viewmodelShowNewPaymentTagValue = ViewDataBinding.safeUnbox(viewmodelShowNewPaymentTag.getValue());
                }
                if(viewmodelShowNewPaymentTagValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read !viewmodel.showNewPaymentTag.getValue() ? View.GONE : View.VISIBLE
                viewmodelShowNewPaymentTagViewGONEViewVISIBLE = ((!viewmodelShowNewPaymentTagValue) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Only a full invalidation attaches the listener; a new view model needs no re-attachment
        // because the callback reads mViewmodel when the click happens.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnPriceBreakdown.setOnClickListener(mCallback41);
        }
        // Uses the same mask that computed the value, because the default 0 equals View.VISIBLE
        // and would wrongly show the image if applied without recomputing.
        if ((dirtyFlags & 0xeL) != 0) {

            this.ivNewTag.setVisibility(viewmodelShowNewPaymentTagViewGONEViewVISIBLE);
        }
        // Uses the same mask as the 0xd block, for the same reason as the image above.
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvPaymentInvalid.setVisibility(viewmodelShowInvalidDefaultPaymentViewGONEViewVISIBLE);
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



        // Works on a local copy of mViewmodel, so the null check and the call use the same
        // reference even if setViewmodel runs meanwhile; a click with no view model does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onPriceBreakdownClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showInvalidDefaultPayment
        flag 1 (0x2L): viewmodel.showNewPaymentTag
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewmodel.showInvalidDefaultPayment.getValue() is false
        flag 5 (0x20L): viewmodel.showInvalidDefaultPayment.getValue() is true
        flag 6 (0x40L): viewmodel.showNewPaymentTag.getValue() is false
        flag 7 (0x80L): viewmodel.showNewPaymentTag.getValue() is true
    flag mapping end*/
}
