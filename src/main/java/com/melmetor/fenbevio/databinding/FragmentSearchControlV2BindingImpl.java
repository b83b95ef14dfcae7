/*
 * Finds the v2 search-control views, takes the two view models, observes one Boolean LiveData from
 * each and sets the promotion badge's visibility. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the current values, re-registers the observers and applies the result. The badge is
 * visible when the map model's showB2bAddingCardIcon is true, or otherwise when the promotions
 * model's newDiscountAvailable is true.
 */
package com.melmetor.fenbevio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

public class FragmentSearchControlV2BindingImpl extends FragmentSearchControlV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the promotion badge, has no id entry here because it is filled from the view's
        // tag. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_btn_menu, 2);
        sViewsWithIds.put(R.id.btn_menu, 3);
        sViewsWithIds.put(R.id.iv_has_failed_bill, 4);
        sViewsWithIds.put(R.id.grp_btn_menu, 5);
        sViewsWithIds.put(R.id.tv_location_badge, 6);
        sViewsWithIds.put(R.id.layout_fragment_search, 7);
        sViewsWithIds.put(R.id.edt_search_text, 8);
        sViewsWithIds.put(R.id.btn_search_close, 9);
        sViewsWithIds.put(R.id.btn_search_back, 10);
        sViewsWithIds.put(R.id.search_background, 11);
        sViewsWithIds.put(R.id.rv_search_result_list_view, 12);
        sViewsWithIds.put(R.id.darkener, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSearchControlV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root, the badge and the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSearchControlV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots: 0 tracks newDiscountAvailable and 1 tracks
        // showB2bAddingCardIcon. These match the ids used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (android.view.View) bindings[13]
            , (com.melmetor.fenbevio.ui.customviews.ClearFocusEditText) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // The badge's tag is cleared once it has served to locate the view.
        this.ivHasPromotion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. The other bits are 0x1 (discount value changed),
                // 0x2 (B2b value changed), 0x4 (promotions model set) and 0x8 (map model set), so
                // 0x1f covers all five.
                mDirtyFlags = 0x10L;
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
        // An unknown id returns false, which tells the caller the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 3: promotionviewmodel, 2: mapviewmodel
        if (3 == variableId) {
            setPromotionviewmodel((com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel) variable);
        }
        else if (2 == variableId) {
            setMapviewmodel((com.melmetor.fenbevio.ui.maps.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromotionviewmodel(@Nullable com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel Promotionviewmodel) {
        // The field is stored before the bit is set, so a pass that sees the bit reads the new
        // model. requestRebind schedules executeBindings rather than running it now.
        this.mPromotionviewmodel = Promotionviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMapviewmodel(@Nullable com.melmetor.fenbevio.ui.maps.MapViewModel Mapviewmodel) {
        this.mMapviewmodel = Mapviewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base that the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePromotionviewmodelNewDiscountAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMapviewmodelShowB2bAddingCardIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePromotionviewmodelNewDiscountAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> PromotionviewmodelNewDiscountAvailable, int fieldId) {
        // Only fieldId 0 sets the bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapviewmodelShowB2bAddingCardIcon(androidx.lifecycle.LiveData<java.lang.Boolean> MapviewmodelShowB2bAddingCardIcon, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets new bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> promotionviewmodelNewDiscountAvailable = null;
        // The models are read into locals once, so the whole pass uses the same references even if
        // a setter runs meanwhile.
        com.melmetor.fenbevio.ui.menu.promotions.PromotionsViewModel promotionviewmodel = mPromotionviewmodel;
        boolean promotionviewmodelNewDiscountAvailableGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> mapviewmodelShowB2bAddingCardIcon = null;
        com.melmetor.fenbevio.ui.maps.MapViewModel mapviewmodel = mMapviewmodel;
        int ivHasPromotionViewVisible = 0;
        boolean mapviewmodelShowB2bAddingCardIconGetValue = false;

        // Every input bit feeds the single visibility result, so any change recomputes both
        // values.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1fL) != 0) {

                    if (mapviewmodel != null) {
                        // read mapviewmodel.showB2bAddingCardIcon
                        mapviewmodelShowB2bAddingCardIcon = mapviewmodel.getShowB2bAddingCardIcon();
                    }
                    // Observes the current LiveData in slot 1. When the model or its LiveData is
                    // null the slot is unregistered, so swapping models moves the observer.
                    updateLiveDataRegistration(1, mapviewmodelShowB2bAddingCardIcon);


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                    // counts as hidden.
                    if (mapviewmodelShowB2bAddingCardIcon != null) {
                        // read mapviewmodel.showB2bAddingCardIcon.getValue()
                        mapviewmodelShowB2bAddingCardIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mapviewmodelShowB2bAddingCardIcon.getValue());
                    }
                // 0x40 or 0x20 records the branch in the local copy only. 0x20 means the B2b flag
                // was false and the discount value still has to be read.
                if((dirtyFlags & 0x1fL) != 0) {
                    if(mapviewmodelShowB2bAddingCardIconGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }

            // The promotions LiveData is read and registered only when the B2b flag is false. If
            // the B2b flag is true, the badge is visible whatever the discount says, and this
            // slot's registration is left as it was.
            if ((dirtyFlags & 0x20L) != 0) {

                    if (promotionviewmodel != null) {
                        // read promotionviewmodel.newDiscountAvailable
                        promotionviewmodelNewDiscountAvailable = promotionviewmodel.getNewDiscountAvailable();
                    }
                    updateLiveDataRegistration(0, promotionviewmodelNewDiscountAvailable);


                    if (promotionviewmodelNewDiscountAvailable != null) {
                        // read promotionviewmodel.newDiscountAvailable.getValue()
                        promotionviewmodelNewDiscountAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(promotionviewmodelNewDiscountAvailable.getValue());
                    }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(mapviewmodel.showB2bAddingCardIcon.getValue()) ? true : androidx.databinding.ViewDataBinding.safeUnbox(promotionviewmodel.newDiscountAvailable.getValue())
            boolean ivHasPromotionViewVisibleJavaLangBooleanFalseJavaLangBooleanPromotionviewmodelNewDiscountAvailableGetValue = (mapviewmodelShowB2bAddingCardIconGetValue) ? true : ((promotionviewmodelNewDiscountAvailableGetValue) ? true : false);


            // 0x100 or 0x80 records the visible or hidden outcome for this pass. Example: B2b
            // false and discount true set 0x20, then the discount read gives true, which sets
            // 0x100 and makes the badge VISIBLE. Both false sets 0x80 and makes it INVISIBLE,
            // which keeps its layout space.
            if ((dirtyFlags & 0x1fL) != 0) {
                    if(ivHasPromotionViewVisibleJavaLangBooleanFalseJavaLangBooleanPromotionviewmodelNewDiscountAvailableGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }

                // read (safeUnbox(mapviewmodel.showB2bAddingCardIcon.getValue()) ? true : safeUnbox(promotionviewmodel.newDiscountAvailable.getValue())) ? View.VISIBLE : View.INVISIBLE
                ivHasPromotionViewVisible = ((ivHasPromotionViewVisibleJavaLangBooleanFalseJavaLangBooleanPromotionviewmodelNewDiscountAvailableGetValue)) ? (View.VISIBLE) : (View.INVISIBLE);
        }
        // The view is updated only when some input bit was set; otherwise its visibility is left
        // untouched.
        if ((dirtyFlags & 0x1fL) != 0) {

            this.ivHasPromotion.setVisibility(ivHasPromotionViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
