/*
 * Implements the push notification binding for a layout with no variables or observed fields. The
 * public constructor asks mapBindings to fill an 8-slot array, with the root LinearLayout in slot
 * 0 and the views whose ids sViewsWithIds lists in slots 1 to 7, then hands them to the parent
 * constructor. mDirtyFlags is the only mutable state and is touched only under the instance lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings tests it and executeBindings
 * clears it.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.app.blessapp.R;

public class ActivityPushNotificationBindingImpl extends ActivityPushNotificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are the indexes mapBindings fills; slot 0 is reserved for the root, so
        // seven ids need an array of 7 + 1 = 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.switchStatus, 2);
        sViewsWithIds.put(R.id.switchConnection, 3);
        sViewsWithIds.put(R.id.switchNewMessageRequest, 4);
        sViewsWithIds.put(R.id.switchNewMessage, 5);
        sViewsWithIds.put(R.id.switchShare, 6);
        sViewsWithIds.put(R.id.switchComment, 7);
    }

    public ActivityPushNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots go to the parent in its parameter order, not slot order: slot 7 (switchComment) is the
     * third view argument and slot 2 (switchStatus) the last; a swapped pair of Switch casts would
     * still compile.
     */
    private ActivityPushNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (Switch) bindings[7]
            , (Switch) bindings[3]
            , (Switch) bindings[5]
            , (Switch) bindings[4]
            , (Switch) bindings[6]
            , (Switch) bindings[2]
            );
        this.llParent.setTag(null);
        setRootTag(root);
        // By this point the field initializer, which runs after the super call, has set
        // mDirtyFlags to all ones; this replaces it with 1 and schedules the first pass.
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
