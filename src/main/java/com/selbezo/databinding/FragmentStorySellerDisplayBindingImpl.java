/*
 * Concrete binding for the story-seller display layout. It resolves the layout's views into a
 * sixteen-slot array, keeps slot 0 as the root and hands the other fifteen to the abstract parent.
 * No variables or observed fields are bound, so the rebinding cycle only moves mDirtyFlags:
 * invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings
 * clears it to zero.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.frontend.story.StoriesProgressView;
import com.selbezo.frontend.story.type.StorySellerView;

public class FragmentStorySellerDisplayBindingImpl extends FragmentStorySellerDisplayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills; for example,
        // R.id.btn_add_story goes to slot 15, which the constructor casts to AppCompatButton and
        // passes as btnAddStory.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productStory, 1);
        sViewsWithIds.put(R.id.previous, 2);
        sViewsWithIds.put(R.id.next, 3);
        sViewsWithIds.put(R.id.storyOverlay, 4);
        sViewsWithIds.put(R.id.storiesProgressView, 5);
        sViewsWithIds.put(R.id.storyDisplayProfile, 6);
        sViewsWithIds.put(R.id.layout_logo, 7);
        sViewsWithIds.put(R.id.storyDisplayProfilePicture, 8);
        sViewsWithIds.put(R.id.txtStoryCapLettersFrag, 9);
        sViewsWithIds.put(R.id.storyDisplayNick, 10);
        sViewsWithIds.put(R.id.storyRecomendado, 11);
        sViewsWithIds.put(R.id.img_close, 12);
        sViewsWithIds.put(R.id.btn_menu, 13);
        sViewsWithIds.put(R.id.container_add_story, 14);
        sViewsWithIds.put(R.id.btn_add_story, 15);
    }
    /**
     * Starts at -1L so every bit counts as dirty before the first invalidateAll; any non-zero
     * value means a binding pass is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStorySellerDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers slot 0 for the root plus slots 1 to 15 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStorySellerDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed; the argument order
        // follows the parent constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[15]
            , (ImageView) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (AppCompatImageView) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[3]
            , (View) bindings[2]
            , (StorySellerView) bindings[1]
            , (StoriesProgressView) bindings[5]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding
        // on the root so the library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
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
            // Returns true for any variable id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
