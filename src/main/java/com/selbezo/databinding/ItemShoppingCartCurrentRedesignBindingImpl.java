/*
 * Implements the cart binding declared by its parent. mapBindings walks the inflated tree once,
 * placing the NestedScrollView root in slot 0 and twenty id-tagged views in slots 1 to 20; the
 * private constructor casts each slot and passes it up. The root is kept privately in mboundView0
 * because the parent has no field for it. Nothing is bound from data, so the binding pass only
 * clears the dirty flag.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;

public class ItemShoppingCartCurrentRedesignBindingImpl extends ItemShoppingCartCurrentRedesignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers set positions in the bindings array. The 21 slots passed to mapBindings are
        // index 0 for the root plus these 20 ids; for example, btn_send at 17 becomes the btnSend
        // argument. A smaller count would leave no room for slot 20.
        sViewsWithIds.put(R.id.header_container, 1);
        sViewsWithIds.put(R.id.txt_local_name, 2);
        sViewsWithIds.put(R.id.trash_icon, 3);
        sViewsWithIds.put(R.id.map_icon, 4);
        sViewsWithIds.put(R.id.txt_local_address, 5);
        sViewsWithIds.put(R.id.header_divider, 6);
        sViewsWithIds.put(R.id.current_shopping_cart_recycler, 7);
        sViewsWithIds.put(R.id.second_section_container, 8);
        sViewsWithIds.put(R.id.shipping_icon, 9);
        sViewsWithIds.put(R.id.minimum_shipping, 10);
        sViewsWithIds.put(R.id.second_section_top_divider, 11);
        sViewsWithIds.put(R.id.total_price, 12);
        sViewsWithIds.put(R.id.second_section_bottom_divider, 13);
        sViewsWithIds.put(R.id.footer_container, 14);
        sViewsWithIds.put(R.id.footer_title, 15);
        sViewsWithIds.put(R.id.btn_add_more_products, 16);
        sViewsWithIds.put(R.id.btn_send, 17);
        sViewsWithIds.put(R.id.footer_bottom_divider, 18);
        sViewsWithIds.put(R.id.important_info, 19);
        sViewsWithIds.put(R.id.info_text, 20);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ItemShoppingCartCurrentRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemShoppingCartCurrentRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: btnAddMoreProducts comes
        // first and takes bindings[16], and txtLocalName comes last and takes bindings[2].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root.
        // invalidateAll runs last so that the first rebind is requested only after every field is
        // set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of the 64-bit flag is made under the binding's own lock, as in
        // hasPendingBindings and executeBindings, so no thread sees a half-written value.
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

    /**
     * No variable is stored; any id is reported as set.
     */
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
        // Only resets the flag, so hasPendingBindings returns false until invalidateAll runs
        // again.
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
