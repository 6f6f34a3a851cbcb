/*
 * Binds the share-post row layout to typed view fields. A static table gives 22 view ids their
 * array slots, and the public constructor has the library walk the inflated tree into a 23-slot
 * array. The private constructor passes those slots, cast to their widget types, to the base
 * class. One dirty-flag word, guarded by the instance lock, tracks whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. No variables
 * or observed fields exist, so a rebind only resets that word.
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
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.blessapp.R;

public class HomeItemSharePostBindingImpl extends HomeItemSharePostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run 1 to 22 in layout order; slot 0 is left for the root view, which needs
        // no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imfProfileShare, 1);
        sViewsWithIds.put(R.id.tvUserNameShare, 2);
        sViewsWithIds.put(R.id.tvShareText, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.imgPostMoreOptionShared, 5);
        sViewsWithIds.put(R.id.imgPostMoreOptionSharedPost, 6);
        sViewsWithIds.put(R.id.tvWritePostShare, 7);
        sViewsWithIds.put(R.id.imgProfileShared, 8);
        sViewsWithIds.put(R.id.tvUserNameShared, 9);
        sViewsWithIds.put(R.id.tvLastNameShared, 10);
        sViewsWithIds.put(R.id.tvPostScopeTypeShared, 11);
        sViewsWithIds.put(R.id.tvHeadlineShared, 12);
        sViewsWithIds.put(R.id.tvPostTextShared, 13);
        sViewsWithIds.put(R.id.imgBackgroundShared, 14);
        sViewsWithIds.put(R.id.img_total_likeShared, 15);
        sViewsWithIds.put(R.id.tvLikeCountShared, 16);
        sViewsWithIds.put(R.id.tvCommentsCountShared, 17);
        sViewsWithIds.put(R.id.ll_like_postShared, 18);
        sViewsWithIds.put(R.id.imgLikeShared, 19);
        sViewsWithIds.put(R.id.tvLikeNameShared, 20);
        sViewsWithIds.put(R.id.ll_commentShared, 21);
        sViewsWithIds.put(R.id.ll_sharePostShared, 22);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HomeItemSharePostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 is one slot for the root plus one for each of the 22 ids in the table; with
        // sIncludes null, no included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot the table gave that id; for example, bindings[4] is the view with
     * id tvTime, cast to TextView. The leading 0 tells ViewDataBinding there are no observed local
     * fields, which matches onFieldChange returning false.
     */
    private HomeItemSharePostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[14]
            , (ImageView) bindings[19]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (CircleImageView) bindings[8]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // Slot 0 holds the root LinearLayout, which is not among the views handed to the base
        // constructor, so it is kept here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it instead
        // of binding again.
        setRootTag(root);
        // Called last so every field is assigned before a rebind can be requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so any invalidation sets the word to 1, replacing the
                // all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, whether it is the all-ones start value or the 1
            // set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value, because the class has no variable
        // fields to hold it.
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
            // Copying and zeroing under the lock means a concurrent invalidateAll either lands
            // before the copy or leaves a fresh 1 for the next pass. No view is updated
            // afterwards, so a pass only clears the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
