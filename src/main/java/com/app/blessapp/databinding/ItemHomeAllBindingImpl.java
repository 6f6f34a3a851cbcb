/*
 * Builds the home-feed post binding from an inflated tree. A seventeen-entry table assigns slots
 * to view ids, the public constructor maps the tree into an eighteen-slot array, and the private
 * constructor casts each slot into its base field. A lock-guarded dirty word tracks pending work;
 * since no variables or observed fields exist, rebinding only clears it.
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

public class ItemHomeAllBindingImpl extends ItemHomeAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 follow the order of the views in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgProfile, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvLastName, 3);
        sViewsWithIds.put(R.id.tvPostScopeType, 4);
        sViewsWithIds.put(R.id.tvPostTime, 5);
        sViewsWithIds.put(R.id.imgPostMoreOption, 6);
        sViewsWithIds.put(R.id.tvHeadline, 7);
        sViewsWithIds.put(R.id.tvPostText, 8);
        sViewsWithIds.put(R.id.imgBackground, 9);
        sViewsWithIds.put(R.id.img_total_like, 10);
        sViewsWithIds.put(R.id.tvLikeCount, 11);
        sViewsWithIds.put(R.id.tvCommentsCount, 12);
        sViewsWithIds.put(R.id.ll_like_post, 13);
        sViewsWithIds.put(R.id.imgLike, 14);
        sViewsWithIds.put(R.id.tvLikeName, 15);
        sViewsWithIds.put(R.id.ll_comment, 16);
        sViewsWithIds.put(R.id.ll_sharePost, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, made of the root plus seventeen ids; a smaller size would leave no room
        // for the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemHomeAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the table gave that view; for example, imgBackground comes
        // first in the call but is read from slot 9.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[14]
            , (ImageView) bindings[6]
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // The root LinearLayout is held here, outside the base fields.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the word under the same lock that writers use, so a value set by invalidateAll
            // on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and keeps nothing.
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
            // Takes and clears the flags under the lock; nothing else follows, so a pass only ends
            // the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
