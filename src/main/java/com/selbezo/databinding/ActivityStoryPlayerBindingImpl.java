/*
 * Concrete binding for the story player layout. It has no bound variables or expressions, so its
 * rebind cycle only tracks and clears a dirty flag. The constructor maps views by position, tags
 * the root, then invalidates. invalidateAll sets the flag and asks for a rebind, and
 * executeBindings later clears it, after which hasPendingBindings reports false.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.frontend.story.FixedViewPager;

public class ActivityStoryPlayerBindingImpl extends ActivityStoryPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 of the bindings array receives the view pager and slot 0 is the root, so
        // mapBindings below is told there are two slots.
        sViewsWithIds.put(R.id.viewPager, 1);
    }
    /**
     * Starts with all bits set and is reset to 1 by the invalidateAll call in the constructor; 0
     * means there is nothing to rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityStoryPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityStoryPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FixedViewPager) bindings[1]
            );
        // Clears the root's layout tag now that the root is held in parentLayout.
        this.parentLayout.setTag(null);
        setRootTag(root);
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
        // Zero local fields were passed to super, so there is nothing observed to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
