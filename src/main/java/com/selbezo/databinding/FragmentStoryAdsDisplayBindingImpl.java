/*
 * Concrete binding for the story ads layout. It finds the seven identified views plus the root in
 * one pass and hands all eight to the parent. Unlike the other layouts, it keeps no separate root
 * field, because the root view is itself the container field. Rebinding only clears a dirty flag,
 * since the layout has no variables or expressions.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public class FragmentStoryAdsDisplayBindingImpl extends FragmentStoryAdsDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 7, and slot 0 is reserved for the root; for example, img_close
        // maps to 6, so bindings[6] becomes imgClose.
        sViewsWithIds.put(R.id.storyOverlay, 1);
        sViewsWithIds.put(R.id.storiesProgressView, 2);
        sViewsWithIds.put(R.id.storyDisplayProfile, 3);
        sViewsWithIds.put(R.id.storyDisplayNick, 4);
        sViewsWithIds.put(R.id.storyRecomendado, 5);
        sViewsWithIds.put(R.id.img_close, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }

    public FragmentStoryAdsDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 equals the seven mapped ids plus the root slot; adding an id without raising
        // this count would push its index past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStoryAdsDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (com.selbezo.frontend.story.StoriesProgressView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Since the root is container, its tag is cleared through that field, and setRootTag then
        // stores this binding on the same view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to the single bit this binding uses, so the requested rebind
                // sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is still pending; the check runs under the lock
            // shared with the writers of the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared for this layout, the call stores nothing and still returns
        // true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because none of the views has a bound
            // property.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
