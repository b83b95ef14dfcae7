/*
 * Binds the service price breakdown layout to a MapViewModel. A progress bar's visibility follows
 * the view model's medPinLoading LiveData, and three text views show the parking fee, service fee
 * and total from its priceBreakdownUIModel LiveData. Changes come in through setViewmodel, or
 * through onFieldChange for the two observed LiveData objects, and each of these sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under a
 * lock, re-reads only the groups whose bits are set, and writes the results to the views.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.BR;
import com.melmetor.fenbevio.R;

public class FragmentServicePriceBreakdownBindingImpl extends FragmentServicePriceBreakdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the 12-entry bindings array that mapBindings fills.
        // Slots 5 to 11 are found by id, slot 0 is the root, and slots 1 to 4 hold the four views
        // this class writes to, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_2, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view3, 7);
        sViewsWithIds.put(R.id.tv_parking_fee_title, 8);
        sViewsWithIds.put(R.id.tv_service_fee_title, 9);
        sViewsWithIds.put(R.id.tv_total_title, 10);
        sViewsWithIds.put(R.id.btn_back, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentServicePriceBreakdownBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All views are resolved once here. The 12 must stay one more than the highest slot used
        // in sViewsWithIds and in the cast indices below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentServicePriceBreakdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching slots 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags were only needed so mapBindings could find these views, so they are cleared
        // once the views are mapped.
        this.mboundView0.setTag(null);
        this.pbPriceBreakdown.setTag(null);
        this.tvParkingFee.setTag(null);
        this.tvServiceFee.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // Marks a full refresh so the first executeBindings fills every view even before a view
        // model is set. With no view model the bar ends up GONE and the three texts receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and lies inside both masks 0xd and 0xe, so the next
                // pass refreshes the visibility and all three texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted. Any other id returns false, so the caller learns that this layout
        // has no such variable.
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
            // 0x4 lies in both 0xd and 0xe, so swapping the view model re-reads both LiveData
            // objects and re-registers observers on the new ones.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // medPinLoading and 1 for the price model. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMedPinLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelPriceBreakdownUIModel((androidx.lifecycle.MediatorLiveData<com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PriceBreakdownUIModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMedPinLoading(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewmodelMedPinLoading, int fieldId) {
        // Only a whole-object change marks the visibility group dirty. Returning true tells the
        // base class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPriceBreakdownUIModel(androidx.lifecycle.MediatorLiveData<com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PriceBreakdownUIModel> ViewmodelPriceBreakdownUIModel, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so a price model update refreshes just the three texts
        // and leaves the progress bar alone.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Copying and then zeroing under the lock means that changes landing during this pass
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelMedPinLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MediatorLiveData<com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PriceBreakdownUIModel> viewmodelPriceBreakdownUIModel = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewmodelMedPinLoading = null;
        java.lang.Boolean viewmodelMedPinLoadingValue = null;
        java.lang.String viewmodelPriceBreakdownUIModelServiceFee = null;
        java.lang.String viewmodelPriceBreakdownUIModelParkingPrice = null;
        com.melmetor.fenbevio.v2.ui.maps.fragments.pricebreakdown.PriceBreakdownUIModel viewmodelPriceBreakdownUIModelValue = null;
        java.lang.String viewmodelPriceBreakdownUIModelTotalPrice = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelMedPinLoadingValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd combines the medPinLoading, view model and full-refresh bits. For example,
            // a medPinLoading update sets only 0x1, so this block runs and the price block guarded
            // by 0xe is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.medPinLoading
                        viewmodelMedPinLoading = viewmodel.getMedPinLoading();
                    }
                    // Registering slot 0 on every pass keeps the observer on the current LiveData.
                    // With a null view model, null is registered, so the old LiveData is no longer
                    // watched.
                    updateLiveDataRegistration(0, viewmodelMedPinLoading);


                    // A null LiveData or a null value leaves the Boolean null, and safeUnbox turns
                    // that into false. So the bar is GONE unless the value is true.
                    if (viewmodelMedPinLoading != null) {
                        // read viewmodel.medPinLoading.getValue()
                        viewmodelMedPinLoadingValue = viewmodelMedPinLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.medPinLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelMedPinLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMedPinLoadingValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelMedPinLoadingValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.medPinLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelMedPinLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelMedPinLoadingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // With no view model the LiveData stays null, so its value and all three strings
                // stay null as well.
                if (viewmodel != null) {
                    // read viewmodel.priceBreakdownUIModel
                    viewmodelPriceBreakdownUIModel = viewmodel.getPriceBreakdownUIModel();
                }
                updateLiveDataRegistration(1, viewmodelPriceBreakdownUIModel);


                if (viewmodelPriceBreakdownUIModel != null) {
                    // read viewmodel.priceBreakdownUIModel.getValue()
                    viewmodelPriceBreakdownUIModelValue = viewmodelPriceBreakdownUIModel.getValue();
                }


                // All three strings are read from one snapshot of the model value, so fees and
                // total shown together come from the same object.
                if (viewmodelPriceBreakdownUIModelValue != null) {
                    // read viewmodel.priceBreakdownUIModel.getValue().serviceFee
                    viewmodelPriceBreakdownUIModelServiceFee = viewmodelPriceBreakdownUIModelValue.getServiceFee();
                    // read viewmodel.priceBreakdownUIModel.getValue().totalPrice
                    viewmodelPriceBreakdownUIModelTotalPrice = viewmodelPriceBreakdownUIModelValue.getTotalPrice();
                    // read viewmodel.priceBreakdownUIModel.getValue().parkingPrice
                    viewmodelPriceBreakdownUIModelParkingPrice = viewmodelPriceBreakdownUIModelValue.getParkingPrice();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs outside the lock and uses the visibility worked out above for the 0xd group.
            this.pbPriceBreakdown.setVisibility(viewmodelMedPinLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the model or its value is null, these calls receive null strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParkingFee, viewmodelPriceBreakdownUIModelParkingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceFee, viewmodelPriceBreakdownUIModelServiceFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewmodelPriceBreakdownUIModelTotalPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.medPinLoading
        flag 1 (0x2L): viewmodel.priceBreakdownUIModel
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.medPinLoading.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewmodel.medPinLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
