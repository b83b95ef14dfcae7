/*
 * Fills the legals screen from a LegalsViewModel. The title text view shows one of two string
 * resources, chosen by the model's showPrivacyInfo LiveData, and the content text view shows the
 * Spanned from its showLegalContent LiveData. setViewmodel and the LiveData change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock and recomputes only the views whose bits are set. Each pass re-registers the observers
 * on the two LiveData, so replacing the model moves observation to the new model's values.
 */
package com.melmetor.fenbevio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmetor.fenbevio.R;

public class FragmentLegalsBindingImpl extends FragmentLegalsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views without data expressions are listed; bindings[1] and bindings[2],
        // the title and content views, are located through their layout tags instead.
        sViewsWithIds.put(R.id.toolbar_legals_fragment, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLegalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root at 0, title and content at 1 and 2, and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLegalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData this binding observes, matching local field ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that located these views, now that the fields hold them.
        this.tvLegalsFragmentTitle.setTag(null);
        this.tvTermsContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 4 is the id this binding uses for the viewmodel variable; any other id returns false and
        // is ignored.
        if (4 == variableId) {
            setViewmodel((com.melmetor.fenbevio.v2.ui.terms.LegalsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melmetor.fenbevio.v2.ui.terms.LegalsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Sets 0x4, which both masks in executeBindings include, so a new model refreshes both
            // title and content.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowLegalContent((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowPrivacyInfo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowLegalContent(androidx.lifecycle.LiveData<android.text.Spanned> ViewmodelShowLegalContent, int fieldId) {
        // Only fieldId 0 marks the view dirty; returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowPrivacyInfo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowPrivacyInfo, int fieldId) {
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
        synchronized(this) {
            // Copying then clearing under the lock means a change arriving mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPrivacyInfotvTermsOfUseTvPrivacyPolicy = null;
        android.text.Spanned viewmodelShowLegalContentGetValue = null;
        com.melmetor.fenbevio.v2.ui.terms.LegalsViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelShowPrivacyInfo = null;
        androidx.lifecycle.LiveData<android.text.Spanned> viewmodelShowLegalContent = null;
        java.lang.Boolean viewmodelPrivacyInfoGetValue = null;
        boolean javaLangBooleanFalseViewmodelPrivacyInfoGetValue = false;

        // 0xe is 0x2 | 0x4 | 0x8: the title is recomputed when showPrivacyInfo changes, when the
        // model is replaced, or on a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showPrivacyInfo
                    viewmodelShowPrivacyInfo = viewmodel.getShowPrivacyInfo();
                }
                // Called even with a null LiveData, so an observer left on an earlier model's
                // LiveData is dropped.
                updateLiveDataRegistration(1, viewmodelShowPrivacyInfo);

                if (viewmodelShowPrivacyInfo != null) {
                    // read viewmodel.showPrivacyInfo.getValue()
                    viewmodelPrivacyInfoGetValue = viewmodelShowPrivacyInfo.getValue();
                }

                // read viewmodel.showPrivacyInfo.getValue() == false
                javaLangBooleanFalseViewmodelPrivacyInfoGetValue = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPrivacyInfoGetValue)) == (false);
            if((dirtyFlags & 0xeL) != 0) {
                if(javaLangBooleanFalseViewmodelPrivacyInfoGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewmodel.showPrivacyInfo.getValue() == false ? @string/terms_of_use_link : @string/privacy_policy_header
                viewmodelPrivacyInfotvTermsOfUseTvPrivacyPolicy = ((javaLangBooleanFalseViewmodelPrivacyInfoGetValue) ? (tvLegalsFragmentTitle.getResources().getString(R.string.terms_of_use_link)) : (tvLegalsFragmentTitle.getResources().getString(R.string.privacy_policy_header)));
        }
        // 0xd is 0x1 | 0x4 | 0x8, so the content is recomputed on showLegalContent changes, on a
        // new model, or on a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.showLegalContent
                    viewmodelShowLegalContent = viewmodel.getShowLegalContent();
                }
                updateLiveDataRegistration(0, viewmodelShowLegalContent);

                if (viewmodelShowLegalContent != null) {
                    // read viewmodel.showLegalContent.getValue()
                    viewmodelShowLegalContentGetValue = viewmodelShowLegalContent.getValue();
                }
        }
        // Example: a model whose showPrivacyInfo holds true gets the privacy_policy_header string
        // as its title. false, a null value or no model at all gives terms_of_use_link, since
        // safeUnbox turns null into false.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegalsFragmentTitle, viewmodelPrivacyInfotvTermsOfUseTvPrivacyPolicy);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no model, or no value yet, null is passed and the text view is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTermsContent, viewmodelShowLegalContentGetValue);
        }
    }
    // dirty flags: 0x1 showLegalContent, 0x2 showPrivacyInfo, 0x4 viewmodel, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
