/*
 * Connects a zone card layout that holds a provider logo, a title, a service line and a parking
 * confirm button to typed view fields, and keeps one dirty flag that says whether a rebind is
 * pending. The static id table tells mapBindings which array slot each view fills. The private
 * constructor passes those slots to the superclass. invalidateAll sets the flag and
 * executeBindings clears it.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class ZoneCardItem03UnsupportedBindingImpl extends ZoneCardItem03UnsupportedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root view, so these four ids take slots 1 to 4 and
        // mapBindings below is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_zone_provider_logo, 1);
        sViewsWithIds.put(R.id.tv_zone_swipe_title, 2);
        sViewsWithIds.put(R.id.tv_zone_swipe_service, 3);
        sViewsWithIds.put(R.id.btn_confirm_parking, 4);
    }

    public ZoneCardItem03UnsupportedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ZoneCardItem03UnsupportedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table above: btn_confirm_parking was put at 4, so bindings[4] is
        // passed as the Button argument.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root from bindings[0] reaches the superclass as its first view argument and is read
        // back as background to clear its plain tag after mapBindings has processed the views.
        this.background.setTag(null);
        setRootTag(root);
        // The field initializer left every flag bit set; this narrows the flag to 1, and
        // requestRebind schedules the executeBindings pass that clears it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // the layout has no bound expressions, so only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
