/*
 * Concrete binding for the bill-success layout that wires the back-to-map button to the view
 * model. The constructor maps the root and the button into slots 0 and 1, creates one click
 * callback with source id 1, and marks everything dirty so the first rebind attaches that
 * listener. Dirty bits track what changed: 0x1 for the view model and 0x2 for a full refresh. A
 * click reaches _internalCallbackOnClick, which reads the view model at click time, so swapping
 * view models needs no new listener.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Generated binding for R.layout.fragment_charge_bill_success: the root is slot 0, the 1 id-mapped views follow in field order.
 * Clicks on btnBackToMap are routed to the view model through numbered callbacks.
 */
public class FragmentChargeBillSuccessBindingImpl extends FragmentChargeBillSuccessBinding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 here must match the bindings[1] index that the constructor casts to Button.
        sViewsWithIds.put(R.id.btn_back_to_map, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChargeBillSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root in slot 0 plus the single id-mapped button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentChargeBillSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, replacing any earlier flags, so the next
                // executeBindings reattaches the click listener.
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
        // Id 4 is the same id that setViewmodel passes to notifyPropertyChanged; any other id
        // returns false, so callers know this layout has no such variable.
        if (4 == variableId) {
            setViewmodel((com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings through the library instead of running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a rebind requested meanwhile sets a fresh
            // bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh reattaches the listener. Setting the view model alone raises 0x1,
        // which skips this step, because the callback reads mViewmodel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnBackToMap.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once so the null check and the call use the same view model.
        com.melmetor.fenbevio.ui.menu.payments.PaymentMenuViewModel viewmodel = mViewmodel;
        switch(sourceId) {
            case 1: {
                // With no view model set, the click is silently dropped.
                if ((viewmodel) != (null)) {
                    viewmodel.navigateToMap();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
