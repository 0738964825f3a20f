/*
 * Concrete binding for toolbar_title_btns_search_redesing. A static table gives each of nineteen
 * view ids a slot in an array of twenty. mapBindings fills that array from the inflated tree, and
 * the constructor casts each slot into the matching parent field. Slot 0 holds the AppBarLayout
 * root. There are no variables or observed fields, so a single dirty flag tracks whether a binding
 * pass is pending, and executeBindings only clears it.
 */
package com.selbezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public class ToolbarTitleBtnsSearchRedesingBindingImpl extends ToolbarTitleBtnsSearchRedesingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor. Slot 0 belongs to
        // the root, so ids run from 1 to 19, ending with searchButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_toolbar, 2);
        sViewsWithIds.put(R.id.icon_atras, 3);
        sViewsWithIds.put(R.id.containerSearchBar, 4);
        sViewsWithIds.put(R.id.backSearch, 5);
        sViewsWithIds.put(R.id.autocompleteTextView, 6);
        sViewsWithIds.put(R.id.toolbar_image_search, 7);
        sViewsWithIds.put(R.id.closeSearch, 8);
        sViewsWithIds.put(R.id.container_title, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(R.id.image_icon_verif, 11);
        sViewsWithIds.put(R.id.listPopUpStart, 12);
        sViewsWithIds.put(R.id.containerButtonsTabs, 13);
        sViewsWithIds.put(R.id.layout_shopping_cart_menu, 14);
        sViewsWithIds.put(R.id.shopping_cart_menu, 15);
        sViewsWithIds.put(R.id.txt_shopping_cart_budget, 16);
        sViewsWithIds.put(R.id.favButton, 17);
        sViewsWithIds.put(R.id.contactar_menu, 18);
        sViewsWithIds.put(R.id.searchButton, 19);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    /**
     * Begins at -1 with every bit set, so the binding reads as pending until a pass runs. The
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ToolbarTitleBtnsSearchRedesingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ToolbarTitleBtnsSearchRedesingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, not slot order. For example, the first
        // view is slot 6 (autocompleteTextView), containerToolbar is slot 2, and searchButton is
        // slot 19 but fourteenth.
        super(bindingComponent, root, 0
            , (com.selbezo.utils.MyAutoCompleteTextView) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind on the same root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use. requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value reports pending work, including the starting -1.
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
            // Resetting to 0 is the whole pass, because no view receives bound data.
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
