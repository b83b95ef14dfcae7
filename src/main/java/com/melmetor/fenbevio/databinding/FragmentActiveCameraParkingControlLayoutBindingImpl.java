/*
 * Binds the camera parking control layout to a MapViewModel. Clicks on the timer, the ends-at
 * image and the stop button go to view-model methods. The door-code text follows a
 * MutableLiveData<String>, and the instructions button is shown or hidden from a
 * LiveData<Boolean>. The shared state is the mDirtyFlags bit mask: setViewmodel, invalidateAll and
 * the LiveData change handlers set bits under the instance lock, and executeBindings takes and
 * clears them, then refreshes only the views whose bits were set. The constructor creates all
 * three click callbacks before calling invalidateAll, because the first binding pass attaches
 * them.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.generated.callback.OnClickListener;

public class FragmentActiveCameraParkingControlLayoutBindingImpl extends FragmentActiveCameraParkingControlLayoutBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings only has plain views to
     * find.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 6 through 11 of the bindings array. Slots 0 through 5 are the views
     * whose tags the constructor clears after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_2, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.tv_ends_at_title, 8);
        sViewsWithIds.put(R.id.tv_ends_at, 9);
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.tv_parking_started_text, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the formatted door code. It is kept private because only this class sets its text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public FragmentActiveCameraParkingControlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the array mapBindings fills: one slot per located view, indexed by
        // sViewsWithIds or by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentActiveCameraParkingControlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts observed fields: slot 0 for viewmodel.doorCode and slot 1 for
        // viewmodel.showDoorCode, matching onFieldChange and the two updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[5]
            , (com.melmetor.fenbevio.ui.customviews.CountupTimerView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        this.btnEndsAt.setTag(null);
        this.btnShowInstructions.setTag(null);
        this.btnStopParking.setTag(null);
        this.countupTimerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        // Runs last so that every field executeBindings touches is already assigned when the first
        // pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the field's all-ones starting
                // value. 0x8 alone forces a full pass, since 0x8 lies inside both 0xd and 0xe and
                // also gates the listener attachment.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed. Reading under the same lock as the
            // writers sees their latest bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4, the same id that setViewmodel passes to notifyPropertyChanged, is accepted.
        // Any other id returns false and changes nothing.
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
            // Bit 0x4 marks the model as replaced. Because 0x4 & 0xd and 0x4 & 0xe are both
            // nonzero, both LiveData fields are re-read. Because 0x4 & 0x8 is zero, the listeners
            // are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        // Schedules a pass rather than running executeBindings at once, so several changes before
        // it runs share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDoorCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowDoorCode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDoorCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDoorCode, int fieldId) {
        // Only fieldId 0 counts. Returning true asks for a rebind, and returning false drops the
        // event.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 refreshes only the text: 0x1 & 0xd is 0x1, while 0x1 & 0xe is 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowDoorCode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowDoorCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes only visibility: 0x2 & 0xe is 0x2, while 0x2 & 0xd is 0.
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
            // Takes and clears the bits in one locked step. A change arriving mid-pass sets fresh
            // bits that lead to another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelDoorCode = null;
        java.lang.Boolean viewmodelShowDoorCodeGetValue = null;
        java.lang.String viewmodelDoorCodeGetValue = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        java.lang.String androidStringMboundView2AndroidResourcesGetStringRId0 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowDoorCode = null;
        int androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingLibDynamicConverterConvertBooleanToInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowDoorCode = false;

        // 0xf covers all four input bits. With none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd combines doorCode (0x1), model (0x4) and full invalidation (0x8).
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.doorCode
                            ViewmodelDoorCode = viewmodel.getDoorCode();
                        }
                        // Also runs when the LiveData is null, so slot 0 stops observing a
                        // previous model's LiveData and tracks the current one.
                        updateLiveDataRegistration(0, ViewmodelDoorCode);


                        if (ViewmodelDoorCode != null) {
                            // read viewmodel.doorCode.getValue()
                            viewmodelDoorCodeGetValue = ViewmodelDoorCode.getValue();
                        }


                        // read @string/door_code
                        androidStringMboundView2AndroidResourcesGetStringRId0 = mboundView2.getResources().getString(R.string.door_code, viewmodelDoorCodeGetValue);
                }
                // 0xe combines showDoorCode (0x2), model (0x4) and full invalidation (0x8).
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.showDoorCode
                            ViewmodelShowDoorCode = viewmodel.getShowDoorCode();
                        }
                        updateLiveDataRegistration(1, ViewmodelShowDoorCode);


                        // A null model, null LiveData or null value all unbox to false, so the
                        // instructions button becomes GONE unless the value is true.
                        if (ViewmodelShowDoorCode != null) {
                            // read viewmodel.showDoorCode.getValue()
                            viewmodelShowDoorCodeGetValue = ViewmodelShowDoorCode.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showDoorCode.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewmodelShowDoorCode = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowDoorCodeGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowDoorCode) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showDoorCode.getValue()) ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingLibDynamicConverterConvertBooleanToInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelShowDoorCode) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }
        // Listeners are attached only on full invalidation. Since each click reads mViewmodel at
        // that moment, swapping the model needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnEndsAt.setOnClickListener(mCallback26);
            this.btnStopParking.setOnClickListener(mCallback27);
            this.countupTimerView.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both VISIBLE and GONE are applied here, so a later true value shows the button
            // again.
            this.btnShowInstructions.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAndroidDatabindingLibDynamicConverterConvertBooleanToInt0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is whatever getString produced for the current door code, including when
            // that value was null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidStringMboundView2AndroidResourcesGetStringRId0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when each OnClickListener was built. An id other than 1, 2 or 3
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // With no model set, the click is dropped.
                if (viewmodelJavaLangObjectNull) {




                    // Reached from a click on countupTimerView (id 1).
                    viewmodel.onCameraTimeLeftControlClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Reached from a click on btnEndsAt (id 2).
                    viewmodel.onCameraTimeControlClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Reached from a click on btnStopParking (id 3).
                    viewmodel.onStopCameraParkingClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
