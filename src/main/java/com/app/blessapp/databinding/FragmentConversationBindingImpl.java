/*
 * Connects the conversation layout's views to typed fields. The constructor scans the inflated
 * tree once into a ten-slot array, with the root in slot 0 and each listed id in its mapped slot.
 * It then passes the cast views to the superclass. No variables are bound, so the flag methods
 * only record whether a rebind is queued.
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

import com.app.blessapp.R;

public class FragmentConversationBindingImpl extends FragmentConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so the nine ids take slots 1 to 9. sIncludes is null because
        // no layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_chat_toolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.iv_option, 3);
        sViewsWithIds.put(R.id.imgSearchNew, 4);
        sViewsWithIds.put(R.id.rl_search_toolbar, 5);
        sViewsWithIds.put(R.id.crossId, 6);
        sViewsWithIds.put(R.id.edt_search_text, 7);
        sViewsWithIds.put(R.id.rv_conversation, 8);
        sViewsWithIds.put(R.id.cv_empty, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine mapped ids, and it must match the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 6
        // (crossId) is cast to ImageView and passed first, and slot 9 (cv_empty) goes in as the
        // TextView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[9]
            , (EditText) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[5]
            , (RecyclerView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set all 64 flag bits. invalidateAll narrows them
        // to 0x1 and queues the first rebind.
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
            // Taking and zeroing the flags under the same lock as invalidateAll means
            // hasPendingBindings reports false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
