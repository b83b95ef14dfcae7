/*
 * Binds fragment_payment_card_input and wires its close button to the current B2bAddCardViewModel.
 * Construction looks up nine views, keeps the root as mboundView0, builds one click listener, and
 * invalidateAll sets flag 0x2 so the first executeBindings installs that listener on btnClose.
 * setViewmodel stores the model, sets flag 0x1 and schedules a rebind, but executeBindings acts
 * only on 0x2, so replacing the model never re-installs the listener. Instead each click reads
 * mViewmodel at that moment and calls onCloseClicked on it when it is not null, so a click before
 * a model is set does nothing.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentPaymentCardInputBindingImpl extends FragmentPaymentCardInputBinding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps seven child ids to slots 2 to 8; slot 1 is left for btnClose, found through its own
        // binding tag rather than an id, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_add_payment_card_title, 2);
        sViewsWithIds.put(R.id.payment_card_layout, 3);
        sViewsWithIds.put(R.id.promo_code_layout, 4);
        sViewsWithIds.put(R.id.edt_promo_code_registration, 5);
        sViewsWithIds.put(R.id.tv_additional_detail, 6);
        sViewsWithIds.put(R.id.btn_next, 7);
        sViewsWithIds.put(R.id.pb_loading, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and installed on btnClose during the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public FragmentPaymentCardInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine entries: root, btnClose and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentCardInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes btnClose and slot 7 btnNext; both are ImageButtons, so a mix-up here
        // would compile yet swap the two buttons.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.melmetor.fenbevio.ui.customviews.PaymentCardLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // btnClose and the root were found by tag rather than id, so both tags are cleared once
        // lookup is done.
        this.btnClose.setTag(null);
        // The root is kept in its own field because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built with this binding as its listener and 1 as its source id; since it is the only
        // callback, _internalCallbackOnClick does not need to check the id.
        mCallback61 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag for bindings that depend on no variable, not 0x1 for the
                // view model; that suffices because executeBindings reads only 0x2.
                mDirtyFlags = 0x2L;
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
        // Id 4 is the same id setViewmodel passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (4 == variableId) {
            setViewmodel((com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardViewModel Viewmodel) {
        // Stored before the flag is set, so a pass that sees flag 0x1 also sees the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers listening on this binding for id 4 learn the view model changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setViewmodel during this pass sets
            // fresh flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardViewModel viewmodel = mViewmodel;
        // True on the first pass after invalidateAll (flags 0x2) and false after a setViewmodel
        // alone (0x1 & 0x2 = 0), so the listener is installed once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnClose.setOnClickListener(mCallback61);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewmodel when the click happens, so the click reaches whichever model was set
        // most recently, even without a rebind.
        com.melmetor.fenbevio.v2.ui.b2bpayment.fragment.B2bAddCardViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // With no model set the click is dropped silently.
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onCloseClicked();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
