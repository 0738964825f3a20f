/*
 * Implements the historic cart binding declared by its parent. mapBindings walks the tree, putting
 * the ConstraintLayout root in slot 0 and thirteen id-tagged views in slots 1 to 13. The private
 * constructor casts each slot and passes it up in the parent's parameter order, and the root is
 * held privately in mboundView0. Nothing is bound from data, so the dirty flag is the only state:
 * construction marks one pending pass and executeBindings clears it.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public class ItemShoppingCartHistoricRedesignBindingImpl extends ItemShoppingCartHistoricRedesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The 14 slots in the mapBindings call are the root plus these 13 ids; for example,
        // recycler_products at 10 becomes bindings[10], the recyclerProducts argument.
        sViewsWithIds.put(R.id.item_parent_container, 1);
        sViewsWithIds.put(R.id.order_number, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.expand_icon, 4);
        sViewsWithIds.put(R.id.local_name, 5);
        sViewsWithIds.put(R.id.item_child_container, 6);
        sViewsWithIds.put(R.id.address_container, 7);
        sViewsWithIds.put(R.id.map_icon, 8);
        sViewsWithIds.put(R.id.txt_local_address, 9);
        sViewsWithIds.put(R.id.recycler_products, 10);
        sViewsWithIds.put(R.id.btn_go_to_catalog, 11);
        sViewsWithIds.put(R.id.total_price, 12);
        sViewsWithIds.put(R.id.view, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemShoppingCartHistoricRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemShoppingCartHistoricRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set the flags to all ones, and this call leaves them at
        // 0x1. The root tag is cleared and this binding recorded on the root before the first
        // rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind, so hasPendingBindings already reports true once
        // the rebind is scheduled.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
