/*
 * Implements the select interest binding for a layout without variables. mapBindings fills a
 * 4-slot array with the root LinearLayout in slot 0 and the back image, list and save button in
 * slots 1 to 3. The private constructor passes them on in the parent's parameter order. A
 * dirty-flag long, touched only under the instance lock, records whether a binding pass is
 * pending: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.blessapp.R;

public class ActivitySelectInterestBindingImpl extends ActivitySelectInterestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.rvSelectInterest, 2);
        sViewsWithIds.put(R.id.btnSave, 3);
    }

    public ActivitySelectInterestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySelectInterestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, registered for R.id.btnSave, goes first because the parent's first parameter is
        // btnSave; slot 0 becomes llParent.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        this.llParent.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the first
        // executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The parent got a local field count of 0, so nothing is observed that could change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
