/*
 * Concrete binding for toolbar_list. A static table maps each view id to a slot in an array of
 * thirteen. mapBindings walks the inflated tree to fill that array, and the constructor casts the
 * slots into the parent's fields. Slot 0 holds the AppBarLayout root. There are no variables or
 * observed fields, so the dirty flag only records that one binding pass is still pending, and
 * executeBindings clears it without touching any view.
 */
package com.selbezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public class ToolbarListBindingImpl extends ToolbarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor reads. Slot 0 is kept
        // for the root, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.icon_atras_list, 2);
        sViewsWithIds.put(R.id.searchButtonList, 3);
        sViewsWithIds.put(R.id.edit_searchButton_list, 4);
        sViewsWithIds.put(R.id.toolbar_image_search_list, 5);
        sViewsWithIds.put(R.id.containerSearchBarList, 6);
        sViewsWithIds.put(R.id.backSearchList, 7);
        sViewsWithIds.put(R.id.autocompleteTextViewList, 8);
        sViewsWithIds.put(R.id.closeSearchList, 9);
        sViewsWithIds.put(R.id.layout_shopping_cart_menu_list, 10);
        sViewsWithIds.put(R.id.btnShopCarList, 11);
        sViewsWithIds.put(R.id.txt_shopping_cart_budget_list, 12);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor
     * calls invalidateAll, which narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: the root in slot 0 plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToolbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first
        // view is slot 8 (autocompleteTextViewList), and toolbar comes tenth from slot 1.
        super(bindingComponent, root, 0
            , (com.selbezo.utils.MyAutoCompleteTextView) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        // setRootTag then tags the root with this binding, so a later bind on the same root can
        // find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use. requestRebind schedules the pass that runs
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the starting -1.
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
            // Resetting the flag is the whole pass. No view is updated, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
