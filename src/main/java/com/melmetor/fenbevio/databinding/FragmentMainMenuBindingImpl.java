/*
 * Connects the main menu layout to a MapViewModel: it keeps the views that mapBindings finds,
 * sends clicks on eleven views through numbered listeners to view-model methods, and shows or
 * hides two icons based on two LiveData booleans. All pending work is recorded in mDirtyFlags. Bit
 * 0x1 marks a pending-bills change, 0x2 a B2B card icon change, 0x4 a new view model and 0x8 a
 * full refresh. Setters and LiveData change handlers only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, then redoes only the work those
 * bits select. Click handlers read mViewmodel when the click happens, so a new view model never
 * needs the listeners re-attached.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;
import com.melmetor.fenbevio.generated.callback.OnClickListener;

public class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to fixed slots 14 to 20 of the array that mapBindings fills. The private
     * constructor reads the same slots, so slot 20 (group_create_account) becomes the Group
     * argument and slot 16 (menu_inbox) a TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_my_profile, 14);
        sViewsWithIds.put(R.id.new_discount, 15);
        sViewsWithIds.put(R.id.menu_inbox, 16);
        sViewsWithIds.put(R.id.unread_menu, 17);
        sViewsWithIds.put(R.id.txt_business, 18);
        sViewsWithIds.put(R.id.new_icon, 19);
        sViewsWithIds.put(R.id.group_create_account, 20);
    }

    // OnClick listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on. The id equals
     * the number in the field name minus 42, so mCallback43 is 1 and mCallback53 is 11.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback51;
    // Control Flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 21-slot array, indexes 0 to 20, which the
     * private constructor then casts into typed fields.
     */
    public FragmentMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observed local fields, matching slots 0 and 1 used by
     * updateLiveDataRegistration and onFieldChange. Each cast must agree with the view type at
     * that slot; a mismatch throws ClassCastException when the binding is built.
     */
    private FragmentMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[17]
            );
        // Resets each bound view's tag to null once its reference is held in a field.
        this.btnCloseMenu.setTag(null);
        this.failedBillIcon.setTag(null);
        this.menuBusiness.setTag(null);
        this.menuCameraParking.setTag(null);
        this.menuCreateAccount.setTag(null);
        this.menuCreateAccountPalceholder.setTag(null);
        this.menuCustomerSupport.setTag(null);
        this.menuMyParking.setTag(null);
        this.menuPanel.setTag(null);
        this.menuPayment.setTag(null);
        this.menuProfile.setTag(null);
        this.menuPromotion.setTag(null);
        this.menuVehicles.setTag(null);
        this.newPaymentIcon.setTag(null);
        // Links root to this binding so later binding lookups on the same root view find it.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 7);
        mCallback47 = new OnClickListener(this, 5);
        mCallback45 = new OnClickListener(this, 3);
        mCallback43 = new OnClickListener(this, 1);
        mCallback52 = new OnClickListener(this, 10);
        mCallback50 = new OnClickListener(this, 8);
        mCallback48 = new OnClickListener(this, 6);
        mCallback46 = new OnClickListener(this, 4);
        mCallback44 = new OnClickListener(this, 2);
        mCallback53 = new OnClickListener(this, 11);
        mCallback51 = new OnClickListener(this, 9);
        // Starts with every part dirty, so the first executeBindings attaches listeners and reads
        // both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside both masks 0xd and 0xe, so it already
                // forces both icon updates as well as listener setup, and any earlier bits would
                // add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whatever its meaning, counts as a pending rebind.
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
        // 4 is the id of the "viewmodel" variable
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
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so the next pass re-reads both LiveData fields of the
            // new view model and moves both observers to them.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change listeners that property 4 changed before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the pending-bills
        // LiveData, 1 for the B2B card icon LiveData. Unknown slots return false, meaning no dirty
        // bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLdHasPendingBills((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowB2bAddingCardIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLdHasPendingBills(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelLdHasPendingBills, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other fieldId leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowB2bAddingCardIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowB2bAddingCardIcon, int fieldId) {
        // Bit 0x2 is in mask 0xe only, so this change recomputes newPaymentIcon and leaves
        // failedBillIcon untouched.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelLdHasPendingBillsGetValue = false;
        int viewmodelLdHasPendingBillsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelLdHasPendingBills = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowB2bAddingCardIcon = null;
        boolean viewmodelShowB2bAddingCardIconGetValue = false;
        int viewmodelShowB2bAddingCardIconViewVISIBLEViewGONE = 0;
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;

        // 0xd is 0x1 | 0x4 | 0x8: the pending-bills value changed, the view model was replaced, or
        // a full refresh is due. For example, a pending-bills change alone (0x1) enters this block
        // but skips the 0xe block, so only failedBillIcon is touched.
        if ((dirtyFlags & 0xdL) != 0) {

                // With a null view model the LiveData stays null, which drops the slot 0 observer
                // below and hides the icon.
                if (viewmodel != null) {
                    // read viewmodel.ldHasPendingBills
                    viewmodelLdHasPendingBills = viewmodel.getLdHasPendingBills();
                }
                // Observes this LiveData in slot 0, replacing any earlier one, so its later value
                // changes reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewmodelLdHasPendingBills);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.ldHasPendingBills.getValue())
                viewmodelLdHasPendingBillsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLdHasPendingBills != null ? viewmodelLdHasPendingBills.getValue() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelLdHasPendingBillsGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.ldHasPendingBills.getValue()) ? View.VISIBLE : View.GONE
                viewmodelLdHasPendingBillsViewVISIBLEViewGONE = viewmodelLdHasPendingBillsGetValue ? View.VISIBLE : View.GONE;
        }
        // 0xe is 0x2 | 0x4 | 0x8. This is the B2B icon counterpart of the block above, with its
        // observer in slot 1.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showB2bAddingCardIcon
                    viewmodelShowB2bAddingCardIcon = viewmodel.getShowB2bAddingCardIcon();
                }
                updateLiveDataRegistration(1, viewmodelShowB2bAddingCardIcon);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showB2bAddingCardIcon.getValue())
                viewmodelShowB2bAddingCardIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowB2bAddingCardIcon != null ? viewmodelShowB2bAddingCardIcon.getValue() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewmodelShowB2bAddingCardIconGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showB2bAddingCardIcon.getValue()) ? View.VISIBLE : View.GONE
                viewmodelShowB2bAddingCardIconViewVISIBLEViewGONE = viewmodelShowB2bAddingCardIconGetValue ? View.VISIBLE : View.GONE;
        }
        // Bit 0x8 is set only by invalidateAll, so listeners are attached on a full refresh and
        // not on each LiveData change. They need no view model here because the handler reads
        // mViewmodel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids per view: btnCloseMenu 1, menuPromotion 2, menuProfile 3,
            // menuCameraParking 4, menuBusiness 5, menuPayment 6, menuMyParking 7 (calls
            // onMenuParkingHistoryClicked), menuVehicles 8, menuCreateAccountPalceholder 9,
            // menuCreateAccount 10, menuCustomerSupport 11.
            this.btnCloseMenu.setOnClickListener(mCallback43);
            this.menuBusiness.setOnClickListener(mCallback47);
            this.menuCameraParking.setOnClickListener(mCallback46);
            this.menuCreateAccount.setOnClickListener(mCallback52);
            this.menuCreateAccountPalceholder.setOnClickListener(mCallback51);
            this.menuCustomerSupport.setOnClickListener(mCallback53);
            this.menuMyParking.setOnClickListener(mCallback49);
            this.menuPayment.setOnClickListener(mCallback48);
            this.menuProfile.setOnClickListener(mCallback45);
            this.menuPromotion.setOnClickListener(mCallback44);
            this.menuVehicles.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // True shows failedBillIcon; false or null hides it with GONE, so it takes no layout
            // space.
            this.failedBillIcon.setVisibility(viewmodelLdHasPendingBillsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same true-to-VISIBLE, otherwise-GONE rule, driven by showB2bAddingCardIcon.
            this.newPaymentIcon.setVisibility(viewmodelShowB2bAddingCardIconViewVISIBLEViewGONE);
        }
    }

    /**
     * Reached through the OnClickListener wrappers with the source id fixed at construction. Each
     * case reads mViewmodel at click time and skips the call when it is null; ids outside 1 to 11
     * do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1, from btnCloseMenu.
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuClosed();
                }
                break;
            }
            // Source 2, from menuPromotion.
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuPromotionClicked();
                }
                break;
            }
            // Source 3, from menuProfile.
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuProfileClicked();
                }
                break;
            }
            // Source 4, from menuCameraParking.
            case 4: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuCameraParkingClicked();
                }
                break;
            }
            // Source 5, from menuBusiness.
            case 5: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuBusinessClicked();
                }
                break;
            }
            // Source 6, from menuPayment.
            case 6: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuPaymentClicked();
                }
                break;
            }
            // Source 7, from menuMyParking.
            case 7: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuParkingHistoryClicked();
                }
                break;
            }
            // Source 8, from menuVehicles.
            case 8: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuVehiclesClicked();
                }
                break;
            }
            // Source 9, from menuCreateAccountPalceholder.
            case 9: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuCreateAccountPlaceholderClicked();
                }
                break;
            }
            // Source 10, from menuCreateAccount.
            case 10: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuCreateAccountClicked();
                }
                break;
            }
            // Source 11, from menuCustomerSupport.
            case 11: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onMenuCustomerSupportClicked();
                }
                break;
            }
        }
    }
}
