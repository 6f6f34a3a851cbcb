/*
 * Completes the abstract settings binding by finding its eleven views once, when it is built, and
 * tracks a single dirty flag for rebinding. The static block records which view id fills which
 * array slot. The public constructor has mapBindings walk the root view into an 11-slot array, and
 * the private constructor casts each slot to its field's type. The layout declares no variables or
 * observed fields, so a binding pass does nothing except clear the flag.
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
import android.widget.RelativeLayout;

import com.app.blessapp.R;

public class ActivityAppSettingBindingImpl extends ActivityAppSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed here because the root view always takes it. For example,
        // R.id.rl_AboutUs is put at 8, so bindings[8] becomes rlAboutUs below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.rl_NotificationSetting, 2);
        sViewsWithIds.put(R.id.rl_PostActivty, 3);
        sViewsWithIds.put(R.id.rl_HelpCenter, 4);
        sViewsWithIds.put(R.id.rl_RateUs, 5);
        sViewsWithIds.put(R.id.rl_Tc, 6);
        sViewsWithIds.put(R.id.rl_PrivacyPolicy, 7);
        sViewsWithIds.put(R.id.rl_AboutUs, 8);
        sViewsWithIds.put(R.id.rl_InviteFriend, 9);
        sViewsWithIds.put(R.id.rl_RemoveMyAccount, 10);
    }

    public ActivityAppSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root plus the ten ids above. It must reach index 10, the highest
        // slot assigned in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAppSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass parameter
        // order, which is alphabetical by field name, not slot order; for example, rlAboutUs takes
        // slot 8 while imgBack takes slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[6]
            );
        this.llParent.setTag(null);
        // Stores this binding on the root view, so that a later lookup or bind call on that view
        // returns this object.
        setRootTag(root);
        // At this point the field initializer has already set every bit of mDirtyFlags. This call
        // narrows the flag to 0x1 and requests a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write and the read-and-clear in executeBindings atomic with respect
        // to each other when they run on different threads.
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
        // Returns true for any variableId and object. Nothing is stored, so no binding state
        // changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is read and reset under the same lock as invalidateAll. Once this runs,
        // hasPendingBindings returns false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
