/*
 * Builds the dashboard binding over an inflated activity_dash_board tree. A static SparseIntArray
 * numbers nine view IDs 1 to 9, mapBindings fills a ten-slot array with the matching views and the
 * root in slot 0, and the private constructor casts each slot into ActivityDashBoardBinding's
 * fields. A dirty-flag word under this object's monitor records whether a rebind is owed:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public class ActivityDashBoardBindingImpl extends ActivityDashBoardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view ID with its slot; for example R.id.tvNotificationCount fills
        // slot 8, and slot 0 stays free for the root.
        sViewsWithIds.put(R.id.frag_container, 1);
        sViewsWithIds.put(R.id.llBottomBar, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
        sViewsWithIds.put(R.id.tvChat, 4);
        sViewsWithIds.put(R.id.imgCompose, 5);
        sViewsWithIds.put(R.id.rlNotification, 6);
        sViewsWithIds.put(R.id.tvNotification, 7);
        sViewsWithIds.put(R.id.tvNotificationCount, 8);
        sViewsWithIds.put(R.id.tvMore, 9);
    }

    public ActivityDashBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, for the nine numbered views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDashBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots into the superclass's alphabetical parameter list; for example
        // bindings[1], the frag_container view, comes first as fragContainer. bindings[0] is the
        // root and becomes llParent, so a root that is not a RelativeLayout fails here with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Removes the layout's tag from the root, and setRootTag then records this binding on it.
        this.llParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses any pending state, including the all-ones start value, to the one bit
                // in use before requestRebind schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction onward until executeBindings has run at least once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and answers true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is nothing to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps a concurrent invalidateAll from being
            // lost; no views are written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
