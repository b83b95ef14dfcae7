/*
 * Binds the time-control layout to a MapViewModel. Clicks on the confirm button go to the view
 * model's onConfirmEndAtClicked, and the progress bar is shown or hidden from its
 * stopParkingLoading LiveData. Setting the view model, a new LiveData value or invalidateAll each
 * set a dirty bit and schedule a pass. executeBindings then takes the bits, re-registers the
 * LiveData observer, applies the visibility and installs the click listener on full rebind only.
 * The view model sits in the superclass field mViewmodel, which both the binding pass and the
 * click callback read, and every flag update is done under the instance lock.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.generated.callback.OnClickListener;

/**
 * Dirty bits: 0x1 the stopParkingLoading LiveData changed, 0x2 the view model changed, 0x4 full
 * rebind (also installs the click listener). 0x8 and 0x10 are scratch bits for the true and false
 * branches of the visibility choice.
 */
public class FragmentTimeControlLayoutBindingImpl extends FragmentTimeControlLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views without a binding expression sit at indexes 3 to 5; indexes 0 to 2 hold the root,
        // the button and the progress bar.
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.tv_time_control, 4);
        sViewsWithIds.put(R.id.date_time_picker, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Built once in the constructor with source id 1. Clicks on the button arrive in
     * _internalCallbackOnClick through it.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback30;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentTimeControlLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views, matching the indexes used in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast fixes the view type expected at a slot. A layout that puts a different view type
     * at one of these ids throws ClassCastException here.
     */
    private FragmentTimeControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, tracks the stopParkingLoading LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.Button) bindings[1]
            , (com.melmetor.fenbevio.ui.customviews.DateTimePicker) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags are cleared once the views are mapped, so a later bind does not take them as
        // unbound views.
        this.btnConfirmEndTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbConfirmEndTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings installs the listener and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, since 0x4 already implies everything.
                mDirtyFlags = 0x4L;
        }
        // Schedules a later pass rather than running executeBindings at once, so several changes
        // before it runs share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a change to the view model alone, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "viewmodel" variable
        if (4 == variableId) {
            // Casts without checking; anything other than a MapViewModel or null throws
            // ClassCastException.
            setViewmodel((com.melmetor.fenbevio.ui.maps.MapViewModel) variable);
        }
        else {
            // Unknown ids are reported as not set, so a caller can tell this layout does not
            // declare them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melmetor.fenbevio.ui.maps.MapViewModel Viewmodel) {
        // The field is written outside the lock. It is the 0x2 bit set next that makes the
        // following pass pick up the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Marks the view model dirty, so the next pass re-reads stopParkingLoading and
            // re-registers its observer.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding that property 4, the view model, changed, before
        // the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; other ids are
                // ignored.
                return onChangeViewmodelStopParkingLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelStopParkingLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelStopParkingLoading, int fieldId) {
        // Field id 0 is the whole-value change of the LiveData; other ids do not mark anything
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that the change was taken up, so it schedules a
            // rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so changes during binding set fresh bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelStopParkingLoading = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelStopParkingLoadingGetValue = null;
        // Stays 0 when no relevant bit is set, but it is applied only under the same condition, so
        // 0 never reaches the view.
        int viewmodelStopParkingLoadingViewVISIBLEViewGONE = 0;
        boolean viewmodelStopParkingLoadingGetValueViewmodelStopParkingLoadingViewGONEViewVISIBLE = false;

        // 0x7 covers the LiveData, the view model and full rebind; any of them can change the
        // loading visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null, and the registration below then
                // drops any earlier observer.
                if (viewmodel != null) {
                    // read viewmodel.stopParkingLoading()
                    viewmodelStopParkingLoading = viewmodel.getStopParkingLoading();
                }
                // Called even with null, so the observer on a replaced or removed LiveData is
                // dropped.
                updateLiveDataRegistration(0, viewmodelStopParkingLoading);


                if (viewmodelStopParkingLoading != null) {
                    // read viewmodel.stopParkingLoading().getValue()
                    viewmodelStopParkingLoadingGetValue = viewmodelStopParkingLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.stopParkingLoading().getValue())
                viewmodelStopParkingLoadingGetValueViewmodelStopParkingLoadingViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelStopParkingLoadingGetValue);
            // The outer check already holds, so one of the two scratch bits is always set here,
            // chosen by the unboxed value.
            if((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // hides the progress bar.
                if(viewmodelStopParkingLoadingGetValueViewmodelStopParkingLoadingViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.stopParkingLoading().getValue()) ? View.VISIBLE : View.GONE
            viewmodelStopParkingLoadingViewVISIBLEViewGONE = ((viewmodelStopParkingLoadingGetValueViewmodelStopParkingLoadingViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x4 comes from invalidateAll, which the constructor calls, so the listener is
        // installed in the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only on full rebind; it reads mViewmodel at click time, so a
            // later view model change needs no reinstall.
            this.btnConfirmEndTime.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: stopParkingLoading holding true gives View.VISIBLE, while false, null or no
            // view model gives View.GONE.
            this.pbConfirmEndTime.setVisibility(viewmodelStopParkingLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * mCallback30 is the only callback and uses source id 1, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time; with none set the click does nothing.
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        boolean viewmodelNotNull = viewmodel != null;
        if (viewmodelNotNull) {
            viewmodel.onConfirmEndAtClicked();
        }
    }
}
