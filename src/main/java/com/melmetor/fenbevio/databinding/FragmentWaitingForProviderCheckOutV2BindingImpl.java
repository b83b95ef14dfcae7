/*
 * Binds a layout under a ConstraintLayout root to a MapViewModel. It shows or hides a follow
 * button and a chat notification from two LiveData<Boolean> values, and routes clicks on the
 * follow button and the logo back to the view model. setViewmodel, the two LiveData change
 * handlers and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * then takes the bits, re-registers the observers for the affected LiveData, maps each Boolean to
 * VISIBLE or GONE and applies it. Click listeners are attached only on the initial bind, and
 * _internalCallbackOnClick reads mViewmodel when the click happens.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

/**
 * Same wiring as the booking confirmation binding, but the callback ids are reversed: 1 is the
 * follow button and 2 is the logo.
 */
public class FragmentWaitingForProviderCheckOutV2BindingImpl extends FragmentWaitingForProviderCheckOutV2Binding implements com.melmetor.fenbevio.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The non-tagged views start at slot 4; slots 0 to 3 are the root, btnFollow, the logo and
        // chatNotification.
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.flow, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.btn_show_instructions, 7);
        sViewsWithIds.put(R.id.txt_instructions, 8);
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.tv_zone_title, 10);
        sViewsWithIds.put(R.id.tv_zone_service, 11);
        sViewsWithIds.put(R.id.pb_cancel_booking, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Created once in the constructor with ids 2 and 1 and never replaced; executeBindings
     * attaches them only on the initial-bind pass.
     */
    private final android.view.View.OnClickListener mCallback31;

    public FragmentWaitingForProviderCheckOutV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the array and covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go to the superclass in its field order, not slot order: slot 4 comes first and slot 1
     * third.
     */
    private FragmentWaitingForProviderCheckOutV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData fields: 0 for hasNewMessage and 1 for showFollowBtn.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.melmetor.fenbevio.ui.customviews.CircleImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags on the three views that executeBindings later writes to.
        this.btnFollow.setTag(null);
        this.chatNotification.setTag(null);
        this.ivZoneProviderLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 2);
        // Id 1 drives onFollowUserButtonClicked and id 2 drives onInboxClicked, matching the
        // listeners attached in executeBindings.
        mCallback31 = new com.melmetor.fenbevio.generated.callback.OnClickListener(this, 1);
        // Called after both callbacks are assigned, so the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-bind bit alone is enough, since every branch in executeBindings
                // checks against a mask that includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, so this stays true from construction until executeBindings takes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, the view model, is accepted; other ids return false.
        if (4 == variableId) {
            // A value that is not a MapViewModel fails this cast with ClassCastException; null is
            // allowed and makes both views GONE on the next pass.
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
            // 0x4 falls in both masks, 0xd and 0xe, so a new view model re-registers both LiveData
            // values and refreshes both visibilities.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings rather than running it, so several updates
        // before the next frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the id passed to updateLiveDataRegistration for that LiveData in
        // executeBindings; other ids are declined.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasNewMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowFollowBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasNewMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasNewMessage, int fieldId) {
        // fieldId 0 stands for the LiveData's value as a whole. Setting 0x1 limits the next pass
        // to the 0xd branch, and returning true tells the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowFollowBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowFollowBtn, int fieldId) {
        // Sets 0x2, so only the 0xe branch and the follow button's visibility rerun.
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
        // Every mask test below reads this local copy, so bits added to it later affect only this
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and clear under lock so bits set during the pass schedule a new rebind instead
            // of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasNewMessage = null;
        // The int values start at 0, which is VISIBLE, but each is reassigned in its branch before
        // any setVisibility that reads it.
        int viewmodelShowFollowBtnJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean viewmodelHasNewMessageJavaLangObjectNull = false;
        boolean viewmodelShowFollowBtnJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowFollowBtn = null;
        // Read once, so the whole pass works on one view model even if setViewmodel runs
        // meanwhile.
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        int viewmodelHasNewMessageJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewmodelHasNewMessageGetValue = null;
        java.lang.Boolean viewmodelShowFollowBtnGetValue = null;

        // 0xf joins the four input bits; the value bits 0x10 to 0x80 are only added inside.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers a hasNewMessage change (0x1), a new view model (0x4) and the initial
                // bind (0x8).
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewmodel != null) {
                            // read viewmodel.hasNewMessage
                            viewmodelHasNewMessage = viewmodel.getHasNewMessage();
                        }
                        // Passing null unregisters the old observer when the view model or its
                        // LiveData goes away.
                        updateLiveDataRegistration(0, viewmodelHasNewMessage);


                        // With no view model, or a LiveData holding null, the value stays null and
                        // safeUnbox turns it into false, so the notification becomes GONE.
                        if (viewmodelHasNewMessage != null) {
                            // read viewmodel.hasNewMessage.getValue()
                            viewmodelHasNewMessageGetValue = viewmodelHasNewMessage.getValue();
                        }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasNewMessage.getValue())
                            viewmodelHasNewMessageJavaLangObjectNull = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasNewMessageGetValue));
                    // Records the value seen, 0x80 for true and 0x40 for false, in the local copy
                    // only; mDirtyFlags keeps its cleared state.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewmodelHasNewMessageJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasNewMessage.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelHasNewMessageJavaLangObjectNullViewGONEViewVISIBLE = ((viewmodelHasNewMessageJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0xe covers a showFollowBtn change (0x2), a new view model and the initial bind.
                if ((dirtyFlags & 0xeL) != 0) {

                        // Looked up again here rather than shared with the block above, since this
                        // block can run alone on a pass where only 0x2 is set.
                        if (viewmodel != null) {
                            // read viewmodel.showFollowBtn
                            viewmodelShowFollowBtn = viewmodel.getShowFollowBtn();
                        }
                        // Registering under id 1 is what routes later showFollowBtn changes to
                        // onFieldChange case 1.
                        updateLiveDataRegistration(1, viewmodelShowFollowBtn);


                        if (viewmodelShowFollowBtn != null) {
                            // read viewmodel.showFollowBtn.getValue()
                            viewmodelShowFollowBtnGetValue = viewmodelShowFollowBtn.getValue();
                        }


                            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFollowBtn.getValue())
                            viewmodelShowFollowBtnJavaLangObjectNull = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowFollowBtnGetValue));
                    if((dirtyFlags & 0xeL) != 0) {
                        // 0x20 marks true and 0x10 marks false, again only in the local copy.
                        if(viewmodelShowFollowBtnJavaLangObjectNull) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFollowBtn.getValue()) ? View.VISIBLE : View.GONE
                        viewmodelShowFollowBtnJavaLangObjectNullViewGONEViewVISIBLE = ((viewmodelShowFollowBtnJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are attached once; click handlers look up mViewmodel when clicked.
        if ((0x8L & dirtyFlags) != 0) {

            this.btnFollow.setOnClickListener(mCallback31);
            // The logo gets id 2, so a tap on it calls onInboxClicked.
            this.ivZoneProviderLogo.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: a pass with only 0x2 set and showFollowBtn false applies GONE here, while
            // chatNotification is left as it was.
            this.btnFollow.setVisibility(viewmodelShowFollowBtnJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // An initial bind with hasNewMessage true sets 0x80 in the local copy (0x8 becomes
            // 0x88) and shows the notification as VISIBLE.
            this.chatNotification.setVisibility(viewmodelHasNewMessageJavaLangObjectNullViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.melmetor.fenbevio.ui.maps.MapViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read again in each case when the click happens. With no view model the
        // click does nothing, and ids other than 1 and 2 match no case.
        switch(sourceId) {
            case 2: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onInboxClicked();
                }
                break;
            }
            case 1: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onFollowUserButtonClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.hasNewMessage
        0x2L: viewmodel.showFollowBtn
        0x4L: viewmodel
        0x8L: initial bind (click listeners)
        0x10L / 0x20L: viewmodel.showFollowBtn value false / true
        0x40L / 0x80L: viewmodel.hasNewMessage value false / true
    */
}
