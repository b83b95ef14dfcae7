/*
 * Connects the V2 stop-parking layout's cancel and confirm buttons to a MapViewModel. The
 * constructor resolves the root and three views, builds click listeners numbered 1 and 2, and
 * schedules a full rebind. Only that full rebind, flag 0x2L, makes executeBindings hand the
 * listeners to the buttons. Clicks go through _internalCallbackOnClick, which looks up the current
 * mViewmodel at click time. Replacing the model therefore needs no listener changes, while
 * clearing it silences both buttons.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Generated binding for R.layout.fragment_stop_parking_control_layout_v2: the root is slot 0, the 3 id-mapped views follow in field order.
 * Clicks on btnCancelStopParking, btnConfirmStopParking are routed to the view model through numbered callbacks.
 */
public class FragmentStopParkingControlLayoutV2BindingImpl extends FragmentStopParkingControlLayoutV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids take slots 1 to 3, in the same order as the superclass constructor's view
        // parameters.
        sViewsWithIds.put(R.id.btn_cancel_stop_parking, 1);
        sViewsWithIds.put(R.id.btn_confirm_stop_parking, 2);
        sViewsWithIds.put(R.id.pb_stop_parking, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentStopParkingControlLayoutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 4 covers the root in slot 0 and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStopParkingControlLayoutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        // Placed after the listener fields are assigned, so the first executeBindings does not
        // hand null listeners to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly the full-rebind bit and drops any pending viewmodel bit. This costs
                // nothing, because executeBindings never tests 0x1L.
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
        // Only variable id 4, the viewmodel, is accepted; for other ids the method returns false
        // and stores nothing.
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
            // Records the viewmodel change as bit 0x1L and keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The rebind this requests sets no view, since executeBindings acts only on 0x2L. Clicks
        // still reach the new model because the model is read at click time.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll leaves 0x2L, so this branch runs once and
        // attaches both listeners. Setting a model afterwards leaves 0x1L, and the branch is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancelStopParking.setOnClickListener(mCallback1);
            this.btnConfirmStopParking.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Local copy so a concurrent setViewmodel cannot swap the model between the null check and
        // the call.
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        // Unknown source ids match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // Without a model, the click has no effect.
                if ((viewmodel) != (null)) {
                    viewmodel.onCancelStopParkingClicked();
                }
                break;
            }
            case 2: {
                if ((viewmodel) != (null)) {
                    viewmodel.onConfirmStopParkingClicked();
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
