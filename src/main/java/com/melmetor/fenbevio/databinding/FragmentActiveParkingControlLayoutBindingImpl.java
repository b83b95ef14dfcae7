/*
 * Connects the views of an active-parking control layout to a MapViewModel by sending clicks on
 * three views to view-model methods. The constructor pulls the views out of the inflated hierarchy
 * into a 12-slot array and clears their lookup tags. It then creates one click relay per clickable
 * view and calls invalidateAll, so the first executeBindings pass attaches the relays. Later
 * view-model swaps only change mViewmodel, because each relay looks the model up at click time in
 * _internalCallbackOnClick. No LiveData is observed here, so onFieldChange never reports a change.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentActiveParkingControlLayoutBindingImpl extends FragmentActiveParkingControlLayoutBinding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 4 to 11 for views that have an id but no binding
        // expression; slot 0 is the root and slots 1 to 3 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_2, 4);
        sViewsWithIds.put(R.id.btn_show_instructions, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.tv_ends_at_title, 7);
        sViewsWithIds.put(R.id.tv_ends_at, 8);
        sViewsWithIds.put(R.id.pb_stop_parking, 9);
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.tv_parking_started_text, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentActiveParkingControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of slots mapBindings fills: the root, three tagged views and the eight
        // ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentActiveParkingControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (com.melmetor.fenbevio.ui.customviews.CountdownTimerView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags mapBindings used to find these views and the root, now that they are
        // held in fields.
        this.btnEndsAt.setTag(null);
        this.btnStopParking.setTag(null);
        this.countdownTimerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and the only bit executeBindings acts on.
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
        // 4 is the id of the viewmodel variable
        if (4 == variableId) {
            // A value that is not a MapViewModel fails here with ClassCastException; null is
            // accepted and makes later clicks do nothing.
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
            // Bit 0x1 marks the model as replaced; executeBindings binds nothing to it, so the new
            // instance takes effect on the next click, when the relays read mViewmodel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can ever report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change made during this pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        // Listeners are set only on a full refresh; for example, after setViewmodel alone
        // dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so nothing is rebound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnEndsAt.setOnClickListener(mCallback37);
            this.btnStopParking.setOnClickListener(mCallback38);
            this.countdownTimerView.setOnClickListener(mCallback36);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current model at tap time; when it is null, the click is dropped in every
        // case.
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Source ids without a case do nothing.
        switch(sourceId) {
            // Source 2: btnEndsAt.
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onTimeControlClicked();
                }
                break;
            }
            // Source 1: countdownTimerView.
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onTimeLeftControlClicked();
                }
                break;
            }
            // Source 3: btnStopParking.
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onStopParkingClicked();
                }
                break;
            }
        }
    }
}
