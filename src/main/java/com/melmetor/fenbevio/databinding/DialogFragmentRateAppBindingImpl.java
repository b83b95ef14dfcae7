/*
 * Binds the rate-app dialog layout, holding a title TextView and two clickable Views, and routes
 * taps on the rate view to a ReceiptViewModel. setViewmodel stores the model and sets bit 0, while
 * invalidateAll sets bit 1. executeBindings attaches the shared click listener only when bit 1 is
 * set. A tap goes through the callback object into _internalCallbackOnClick, which reads the model
 * at that moment and chooses between the TrustPilot and Google Play handlers.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class DialogFragmentRateAppBindingImpl extends DialogFragmentRateAppBinding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 match the TextView and two View casts in the private constructor. Only
        // view_btn_rate_app receives a listener from this class.
        sViewsWithIds.put(R.id.tv_rate_app_dialog_title, 1);
        sViewsWithIds.put(R.id.view_btn_rate_app, 2);
        sViewsWithIds.put(R.id.view_btn_send_feedback, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public DialogFragmentRateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFragmentRateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the tags are set, the constructor builds mCallback1 with source id 1, which
        // forwards clicks back to _internalCallbackOnClick on this binding.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        // This must follow the creation of mCallback1; otherwise the first pass would attach a
        // null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, not bit 0. Bit 1 is the one executeBindings checks before
                // attaching the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears both bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the viewmodel variable, the same id passed to notifyPropertyChanged in
        // setViewmodel. Any other id is rejected with false, and the value is not stored.
        if (4 == variableId) {
            // A value that is not a ReceiptViewModel makes this cast throw ClassCastException.
            setViewmodel((com.melmetor.fenbevio.ui.receipt.ReceiptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melmetor.fenbevio.ui.receipt.ReceiptViewModel Viewmodel) {
        // A null model is accepted; clicks then do nothing because the callback checks for null.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps any pending bit 1 from invalidateAll rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        // The property is announced before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so LiveData changes in the model never trigger a rebind
        // here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local copy decides the work. For example, after construction the mask is 0x2, so
            // the listener is set; after only setViewmodel it is 0x1, so the pass sets nothing,
            // and the model still takes effect on the next click because the callback reads
            // mViewmodel then.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.viewBtnRateApp.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel.showTrustPilotReview.getValue()
        java.lang.Boolean viewmodelShowTrustPilotReviewGetValue = null;
        // viewmodel.showTrustPilotReview
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowTrustPilotReview = null;
        // viewmodel
        com.melmetor.fenbevio.ui.receipt.ReceiptViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // sourceId is not examined, since mCallback1 is the only callback this binding creates.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            // The LiveData reference itself may be null, and in that case the value check below is
            // skipped.
            viewmodelShowTrustPilotReview = viewmodel.getShowTrustPilotReview();
            if ((viewmodelShowTrustPilotReview) != (null)) {


                // getValue returns null if nothing has been posted yet.
                viewmodelShowTrustPilotReviewGetValue = viewmodelShowTrustPilotReview.getValue();
            }
            // safeUnbox turns a null Boolean into false. A missing LiveData, a null value or false
            // all choose the Google Play path, and only a stored true chooses TrustPilot.
            if (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowTrustPilotReviewGetValue)) {


                viewmodel.onTrustPilotRateClicked();
            }
            else {


                viewmodel.onGooglePlayRateClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
