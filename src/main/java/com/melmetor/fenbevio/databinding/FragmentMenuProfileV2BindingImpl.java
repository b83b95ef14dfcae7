/*
 * Builds the concrete FragmentMenuProfileV2Binding from an inflated view tree. mapBindings
 * collects the root and 18 id-tagged views into a 19-slot array, and the private constructor casts
 * each slot into the matching base-class argument. Construction ends by tagging the root with this
 * binding and marking it dirty. With no variables or observable fields, later rebind passes only
 * clear the single dirty bit and leave every view as inflated.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmetor.fenbevio.R;

/**
 * Generated binding for R.layout.fragment_menu_profile_v2: the root is slot 0, the 18 id-mapped views follow in field order.
 */
public class FragmentMenuProfileV2BindingImpl extends FragmentMenuProfileV2Binding {

    /**
     * This layout has no include tags, so no child bindings are created or rebound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers follow the base-class argument order. btn_delete_account takes slot 3, so
     * btn_log_out moves to 4 and tv_phone to 18, one higher than in the fragment_menu_profile
     * binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_delete_account, 3);
        sViewsWithIds.put(R.id.btn_log_out, 4);
        sViewsWithIds.put(R.id.change_password_layout, 5);
        sViewsWithIds.put(R.id.email_layout, 6);
        sViewsWithIds.put(R.id.full_name_layout, 7);
        sViewsWithIds.put(R.id.iv_email_next, 8);
        sViewsWithIds.put(R.id.iv_phone_next, 9);
        sViewsWithIds.put(R.id.manage_notification_layout, 10);
        sViewsWithIds.put(R.id.phone_number_layout, 11);
        sViewsWithIds.put(R.id.privacy_policy_layout, 12);
        sViewsWithIds.put(R.id.terms_of_use_layout, 13);
        sViewsWithIds.put(R.id.tv_app_version, 14);
        sViewsWithIds.put(R.id.tv_check_update, 15);
        sViewsWithIds.put(R.id.tv_email, 16);
        sViewsWithIds.put(R.id.tv_full_name, 17);
        sViewsWithIds.put(R.id.tv_phone, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMenuProfileV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is root slot 0 plus the 18 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMenuProfileV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class the layout declares at that id, or construction
        // throws ClassCastException. Slots 3 and 4 are both Button, so a mix-up between them would
        // not be caught by a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        // The root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's own tag is cleared before setRootTag stores this binding against the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after all fields are assigned; it sets mDirtyFlags to bit 0, overwriting the
        // all-ones start value, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is answered with true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the local field count is 0, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock pairs with invalidateAll, which sets them
            // under the same lock; the copied value drives no view update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
