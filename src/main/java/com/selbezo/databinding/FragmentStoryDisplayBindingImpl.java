/*
 * Concrete binding for the story display layout. It gathers the root and fourteen identified views
 * in one pass over the tree, remaps them from slot order to the parent's alphabetical parameter
 * order, and registers itself on the root. The layout has no variables or expressions. Because of
 * this, the dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public class FragmentStoryDisplayBindingImpl extends FragmentStoryDisplayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 14 follow the order below, with slot 0 left for the root; for example,
        // btn_menu maps to 14, so bindings[14] is the first argument, btnMenu.
        sViewsWithIds.put(R.id.productStory, 1);
        sViewsWithIds.put(R.id.createdStory, 2);
        sViewsWithIds.put(R.id.previous, 3);
        sViewsWithIds.put(R.id.next, 4);
        sViewsWithIds.put(R.id.storyOverlay, 5);
        sViewsWithIds.put(R.id.storiesProgressView, 6);
        sViewsWithIds.put(R.id.storyDisplayProfile, 7);
        sViewsWithIds.put(R.id.layout_logo, 8);
        sViewsWithIds.put(R.id.storyDisplayProfilePicture, 9);
        sViewsWithIds.put(R.id.txtStoryCapLettersFrag, 10);
        sViewsWithIds.put(R.id.storyDisplayNick, 11);
        sViewsWithIds.put(R.id.storyRecomendado, 12);
        sViewsWithIds.put(R.id.img_close, 13);
        sViewsWithIds.put(R.id.btn_menu, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentStoryDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the fourteen mapped ids plus the root; the count must grow with every id
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentStoryDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are listed in the parent's parameter order, not slot order, so the indices
        // jump around; next is bindings[4] and previous is bindings[3], matching their slots
        // above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (com.selbezo.frontend.story.type.StoryCreatedView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (com.selbezo.frontend.story.type.StoryProductView) bindings[1]
            , (com.selbezo.frontend.story.StoriesProgressView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, so looking the
        // binding up from the root returns this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use; requestRebind then schedules executeBindings, which
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means work is pending; the read happens under the same lock as
            // every write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared for this layout, so nothing is kept and the method returns
            // true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to super is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind has no view properties to apply, so it only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
