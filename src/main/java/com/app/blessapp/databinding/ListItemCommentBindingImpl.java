/*
 * Concrete binding for list_item_comment. A static table gives 24 view ids slots 1 to 24, and the
 * public constructor lets mapBindings fill a 25-slot array from the inflated tree. The private
 * constructor then passes those slots to the superclass fields, with the root RelativeLayout in
 * slot 0 becoming llParent. The flag methods keep the ViewDataBinding protocol, but no variables
 * or observed fields exist, so the only pending state is the constructor's invalidation, which
 * executeBindings clears.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ListItemCommentBindingImpl extends ListItemCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Each id takes a distinct slot; slot 0 is left for the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgCommenterProfilePic, 1);
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.tvCommenterName, 3);
        sViewsWithIds.put(R.id.tvComment, 4);
        sViewsWithIds.put(R.id.llLikeEmojiPreview, 5);
        sViewsWithIds.put(R.id.tvCommentTime, 6);
        sViewsWithIds.put(R.id.tvLike, 7);
        sViewsWithIds.put(R.id.tvReply, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
        sViewsWithIds.put(R.id.tvLikeCount, 10);
        sViewsWithIds.put(R.id.llSubComments, 11);
        sViewsWithIds.put(R.id.ll_subcomment1, 12);
        sViewsWithIds.put(R.id.imgSubCommenterPic1, 13);
        sViewsWithIds.put(R.id.tvSubCommenterName1, 14);
        sViewsWithIds.put(R.id.tvSubComment1, 15);
        sViewsWithIds.put(R.id.ll_subcomment2, 16);
        sViewsWithIds.put(R.id.imgSubCommenterPic2, 17);
        sViewsWithIds.put(R.id.tvSubCommenterName2, 18);
        sViewsWithIds.put(R.id.tvSubComment2, 19);
        sViewsWithIds.put(R.id.ll_subcomment3, 20);
        sViewsWithIds.put(R.id.imgSubCommenterPic3, 21);
        sViewsWithIds.put(R.id.tvSubCommenterName3, 22);
        sViewsWithIds.put(R.id.tvSubComment3, 23);
        sViewsWithIds.put(R.id.tvSubCommentsCount, 24);
    }

    public ListItemCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 id slots, one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ListItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot the table assigns. For example, imgCommenterProfilePic, the
        // first view argument, takes bindings[1] because R.id.imgCommenterProfilePic was put with
        // 1, and llParent, the sixth, takes bindings[0], the root.
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (RoundedImageView) bindings[13]
            , (RoundedImageView) bindings[17]
            , (RoundedImageView) bindings[21]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            );
        // llParent is the root, so this clears the root's tag once mapping is done.
        this.llParent.setTag(null);
        // Records this binding on the root, so a later bind or DataBindingUtil.getBinding on the
        // same view finds it.
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones value, counts as pending.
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
        // With a local field count of 0 nothing is observed, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock; the copy goes unread because no
        // expression depends on it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
