/*
 * Concrete binding for item_shared_post. A static table gives each view id a slot number, the
 * public constructor lets mapBindings walk the inflated tree into a 23-slot array, and the private
 * constructor hands those slots to the superclass fields, keeping the CardView in slot 0 for
 * itself. The dirty-flag methods follow the ViewDataBinding protocol, but with no variables and no
 * observed fields the only pending state is the initial invalidation, which executeBindings clears
 * without touching any view.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemSharedPostBindingImpl extends ItemSharedPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings.
        sIncludes = null;
        // Each id gets a distinct slot from 1 to 22; slot 0 is reserved for the root, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_post_metadata, 1);
        sViewsWithIds.put(R.id.imgProfile, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvPostText, 4);
        sViewsWithIds.put(R.id.rl_shared_post_data, 5);
        sViewsWithIds.put(R.id.rl_post_metadata_shared, 6);
        sViewsWithIds.put(R.id.imgProfile_shared, 7);
        sViewsWithIds.put(R.id.tvUserName_shared, 8);
        sViewsWithIds.put(R.id.tvPostScopeType_shared, 9);
        sViewsWithIds.put(R.id.imgPostMoreOption_shared, 10);
        sViewsWithIds.put(R.id.tvHeadline, 11);
        sViewsWithIds.put(R.id.tvPostText_shared, 12);
        sViewsWithIds.put(R.id.imgBackground_shared, 13);
        sViewsWithIds.put(R.id.imgBackground, 14);
        sViewsWithIds.put(R.id.rl_post_like_details, 15);
        sViewsWithIds.put(R.id.tvLikeCount, 16);
        sViewsWithIds.put(R.id.tvCommentsCount, 17);
        sViewsWithIds.put(R.id.llLikePost, 18);
        sViewsWithIds.put(R.id.imgLike, 19);
        sViewsWithIds.put(R.id.tvLikeName, 20);
        sViewsWithIds.put(R.id.llComment, 21);
        // Slot 22 is passed to the constructor as llSharePost. Its id keeps the number
        // 2131296604, pinned in res/values/public.xml.
        sViewsWithIds.put(R.id.llSharePost, 22);
    }
    // views
    @NonNull
    private final CardView rootCardView;

    public ItemSharedPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 23 is the root slot plus the 22 id slots and must stay one more than the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemSharedPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in the table. For example, imgBackground, the first view
        // argument, takes bindings[14] because R.id.imgBackground was put with 14. A slot passed
        // in the wrong position yields a ClassCastException or a view in the wrong field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (ImageView) bindings[13]
            , (ImageView) bindings[19]
            , (ImageView) bindings[10]
            , (CircleImageView) bindings[2]
            , (CircleImageView) bindings[7]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            );
        // The CardView root is not in the id table and is reached as slot 0.
        this.rootCardView = (CardView) bindings[0];
        // Clears the root's tag once mapping is done, so the tag no longer holds the layout's
        // marker.
        this.rootCardView.setTag(null);
        // Records this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // the same view finds it.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; it narrows the flags
        // to 0x1 and schedules a rebind.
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
        // With a local field count of 0 no observable is registered, so no change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock; the copy goes unread because no
        // expression depends on it, so a rebind only clears the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
