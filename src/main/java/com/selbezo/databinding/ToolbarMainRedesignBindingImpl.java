/*
 * Concrete binding for toolbar_main_redesign. A static id-to-slot table sizes an array of
 * fourteen, which mapBindings fills from the inflated tree. The constructor casts each slot to the
 * field type the parent declares. Slot 0 is the AppBarLayout root. No variables or observed fields
 * exist, so the only state is a dirty flag, and executeBindings clears it without updating any
 * view.
 */
package com.selbezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public class ToolbarMainRedesignBindingImpl extends ToolbarMainRedesignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must equal the index the private constructor reads. Slot 0 is reserved
        // for the root, so ids begin at 1, and solo_favoritos takes the last slot, 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.menu_button, 2);
        sViewsWithIds.put(R.id.searchButton, 3);
        sViewsWithIds.put(R.id.edit_searchButton, 4);
        sViewsWithIds.put(R.id.toolbar_image_search, 5);
        sViewsWithIds.put(R.id.containerSearchBar, 6);
        sViewsWithIds.put(R.id.backSearch, 7);
        sViewsWithIds.put(R.id.autocompleteTextView, 8);
        sViewsWithIds.put(R.id.closeSearch, 9);
        sViewsWithIds.put(R.id.layout_shopping_cart_menu, 10);
        sViewsWithIds.put(R.id.btnShopCar, 11);
        sViewsWithIds.put(R.id.txt_shopping_cart_budget, 12);
        sViewsWithIds.put(R.id.solo_favoritos, 13);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    /**
     * Set to -1, every bit on, so a rebind counts as pending from creation until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarMainRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ToolbarMainRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order. The first view
        // comes from slot 8 (autocompleteTextView), and soloFavoritos from slot 13 is tenth.
        super(bindingComponent, root, 0
            , (com.selbezo.utils.MyAutoCompleteTextView) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. requestRebind schedules the pass that calls
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means pending, including the starting -1.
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
        synchronized(this) {
            // Clearing the flag is the entire pass, since no view takes bound data.
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
