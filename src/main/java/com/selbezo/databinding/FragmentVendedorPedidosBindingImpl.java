/*
 * Concrete binding for the seller orders layout. mapBindings fills a six-slot array, with slot 0
 * holding the root and slots 1 to 5 the ids listed in sViewsWithIds, and the constructor hands
 * these to the parent. Nothing is bound, so mDirtyFlags only tracks whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;

public class FragmentVendedorPedidosBindingImpl extends FragmentVendedorPedidosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the root view of the included no-connection screen, which the constructor
        // wraps in that screen's own binding.
        sViewsWithIds.put(R.id.no_conn_screen_mi_local, 1);
        sViewsWithIds.put(R.id.layout_no_items, 2);
        sViewsWithIds.put(R.id.img_shopping_cart, 3);
        sViewsWithIds.put(R.id.txt_no_items, 4);
        sViewsWithIds.put(R.id.recycler_items, 5);
    }
    /**
     * -1L marks everything dirty before the first invalidateAll; any non-zero value means a
     * binding pass is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVendedorPedidosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVendedorPedidosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 1 is empty, the nested binding argument becomes null instead of calling bind
        // with null.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (bindings[1] != null) ? NoConectionScreenRedesignBinding.bind((View) bindings[1]) : null
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it; setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings, which here only resets the flags.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
