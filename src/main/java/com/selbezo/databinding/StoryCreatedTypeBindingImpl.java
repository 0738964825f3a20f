/*
 * Fills StoryCreatedTypeBinding for the story_created_type layout. A static table gives each view
 * with an id a slot, mapBindings walks the tree once to fill a 14-element array, and the private
 * constructor casts each slot into the matching base field. Dirty state is one flag word, read and
 * written under a lock on the instance. invalidateAll marks it and asks for a rebind, and
 * executeBindings only clears it without touching any view.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public class StoryCreatedTypeBindingImpl extends StoryCreatedTypeBinding {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads; for example
        // btn_seguir maps to 9, and bindings[9] becomes btnSeguir.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_story_created, 1);
        sViewsWithIds.put(R.id.card_ver_catalogo, 2);
        sViewsWithIds.put(R.id.container_ver_catalogo, 3);
        sViewsWithIds.put(R.id.btn_ver_catalogo, 4);
        sViewsWithIds.put(R.id.card_seguir, 5);
        sViewsWithIds.put(R.id.container_seguir, 6);
        sViewsWithIds.put(R.id.img_status, 7);
        sViewsWithIds.put(R.id.progress_loading, 8);
        sViewsWithIds.put(R.id.btn_seguir, 9);
        sViewsWithIds.put(R.id.card_ver_catalogo_full, 10);
        sViewsWithIds.put(R.id.container_ver_catalogo_full, 11);
        sViewsWithIds.put(R.id.btn_ver_catalogo_full, 12);
        sViewsWithIds.put(R.id.gesture_layout, 13);
    }

    public StoryCreatedTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 14 covers slot 0 for the root plus the 13 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StoryCreatedTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked for this layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
            );
        // The root's tag is cleared first, then setRootTag tags the root with this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, since bit 0 is the only flag this class sets.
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
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll cuts it to 1 before any binding
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
