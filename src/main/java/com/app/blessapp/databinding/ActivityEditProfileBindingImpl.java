/*
 * Fills the edit-profile binding from an inflated activity_edit_profile tree. A static table
 * assigns fifteen view IDs to slots 1 to 15, and mapBindings fills a sixteen-slot array with them,
 * keeping slot 0 for the root. The private constructor casts each slot to the type the superclass
 * expects, including RoundedImageView. A dirty-flag word locked on this instance tracks rebinds:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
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
import android.widget.Spinner;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.app.blessapp.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's order, from imgback at 1 to btnProceed at 15; the superclass
        // takes them in another order, so slot numbers and parameter positions differ.
        sViewsWithIds.put(R.id.imgback, 1);
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.etFirstName, 3);
        sViewsWithIds.put(R.id.etLastName, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.etLocation, 6);
        sViewsWithIds.put(R.id.tvDob, 7);
        sViewsWithIds.put(R.id.etAge, 8);
        sViewsWithIds.put(R.id.spinnerGender1, 9);
        sViewsWithIds.put(R.id.etTagLine, 10);
        sViewsWithIds.put(R.id.etFbLink, 11);
        sViewsWithIds.put(R.id.etTwLink, 12);
        sViewsWithIds.put(R.id.etInstaLink, 13);
        sViewsWithIds.put(R.id.tvChangePswrd, 14);
        sViewsWithIds.put(R.id.btnProceed, 15);
    }

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: fifteen numbered views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: btnProceed sits in slot 15 but comes first, etAge (slot 8)
        // second and etEmail (slot 5) third, following the alphabetical parameter list.
        // bindings[0] becomes llParent and must be a LinearLayout.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[11]
            , (EditText) bindings[3]
            , (EditText) bindings[13]
            , (EditText) bindings[4]
            , (EditText) bindings[6]
            , (EditText) bindings[10]
            , (EditText) bindings[12]
            , (RoundedImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (Spinner) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            );
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.llParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Whatever was pending, the all-ones start value included, becomes the single bit
                // 1; requestRebind then schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has cleared the flags at least once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and answers true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero local fields, so no observed field exists to report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapped out under the same lock as invalidateAll, so a concurrent request is not
            // dropped; nothing is bound afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
