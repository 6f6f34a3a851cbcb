/*
 * Builds the OTP screen binding over an inflated activity_enter_otp_screen tree. Eight view IDs
 * get slots 1 to 8 in a static table, and mapBindings fills a nine-slot array with those views,
 * placing the root in slot 0. The private constructor casts each slot and passes them in the
 * superclass's alphabetical order. One dirty-flag word, guarded by this object's lock, records
 * whether a rebind is owed between invalidateAll and executeBindings.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public class ActivityEnterOtpScreenBindingImpl extends ActivityEnterOtpScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.ll_otpview, 2);
        // The four input fields take slots 3 to 6 in layout order (first_edt at 3, fourth_edt at
        // 6); their IDs are snake_case while the fields they fill are camelCase.
        sViewsWithIds.put(R.id.first_edt, 3);
        sViewsWithIds.put(R.id.second_edt, 4);
        sViewsWithIds.put(R.id.third_edt, 5);
        sViewsWithIds.put(R.id.fourth_edt, 6);
        sViewsWithIds.put(R.id.tvResend, 7);
        sViewsWithIds.put(R.id.btnSubmit, 8);
    }

    public ActivityEnterOtpScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight numbered views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEnterOtpScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnSubmit, from slot 8, is passed first; then firstEdt (slot 3) and fourthEdt (slot 6),
        // before secondEdt (slot 4) and thirdEdt (slot 5). bindings[0] must be a LinearLayout
        // because it becomes llParent.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (EditText) bindings[3]
            , (EditText) bindings[6]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.llParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits, the all-ones start value included, with 1, and
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock is the method's only work, since no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
