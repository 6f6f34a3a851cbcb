/*
 * Binds the sub-comment screen's layout to typed view fields. A static table gives each view with
 * an id an array slot. The public constructor has mapBindings fill a 14-slot array from the
 * inflated tree, and the private constructor casts each slot into the parent's fields. The layout
 * has no variables or observed fields, so one dirty flag is the only state: invalidateAll sets it
 * and queues a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.app.blessapp.R;

public class ActivitySubCommentBindingImpl extends ActivitySubCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids are numbered from 1; an id absent from this
        // table is not put in any slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.ll_like_emoji_preview, 2);
        sViewsWithIds.put(R.id.tvTitleComments, 3);
        sViewsWithIds.put(R.id.imgCommenterProfilePic, 4);
        sViewsWithIds.put(R.id.tvCommenterName, 5);
        sViewsWithIds.put(R.id.tvComment, 6);
        sViewsWithIds.put(R.id.tvCommentTime, 7);
        sViewsWithIds.put(R.id.tvLike, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
        sViewsWithIds.put(R.id.rv_comments, 10);
        sViewsWithIds.put(R.id.imgCommentEmojiSent, 11);
        sViewsWithIds.put(R.id.etComment, 12);
        sViewsWithIds.put(R.id.imgCommentSent, 13);
    }

    public ActivitySubCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one slot for the root plus the 13 ids above; the count must exceed the highest
        // index, 13, or mapping would write past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySubCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means no fields are observed. The arguments follow the parent's parameter
        // order, not slot order, so each cast names its slot: etComment is slot 12 in the table
        // and is passed first. If a view's type changes in the layout, the matching cast throws
        // here.
        super(bindingComponent, root, 0
            , (EditText) bindings[12]
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[13]
            , (RoundedImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to find the root, so setRootTag can store this
        // binding on it.
        this.rlParent.setTag(null);
        setRootTag(root);
        // Starts with the flag set and a first rebind queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; it overwrites the all-ones start value.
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
        // Nothing is stored; true comes back for any id.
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
            // Clearing under the lock makes hasPendingBindings return false afterward; no view is
            // changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
