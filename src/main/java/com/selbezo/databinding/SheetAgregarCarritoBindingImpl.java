/*
 * Binds the views of the add-to-cart sheet layout (radio buttons, number picker, text fields and
 * buttons) into the typed fields of SheetAgregarCarritoBinding, with no bound variables. The
 * public constructor has mapBindings walk the root using the static ID-to-slot table and fill a
 * 31-slot array. The private constructor then casts each slot to the type the parent constructor
 * expects. A dirty-flag word, guarded by synchronizing on this, tracks pending work: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.selbezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selbezo.R;

public class SheetAgregarCarritoBindingImpl extends SheetAgregarCarritoBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view ID maps to its slot in the bindings array, starting at 1 because slot 0 holds
        // the root. For example, R.id.btn_cancel maps to 30, so bindings[30] is passed on as the
        // cancel button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sheet_add_to_shopping_cart, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.container_img_name, 3);
        sViewsWithIds.put(R.id.img_product, 4);
        sViewsWithIds.put(R.id.txt_product_name, 5);
        sViewsWithIds.put(R.id.divider_photo, 6);
        sViewsWithIds.put(R.id.container_type, 7);
        sViewsWithIds.put(R.id.txt_type, 8);
        sViewsWithIds.put(R.id.radio_mayorista, 9);
        sViewsWithIds.put(R.id.txt_precio_mayorista_subtitle, 10);
        sViewsWithIds.put(R.id.txt_precio_mayorista, 11);
        sViewsWithIds.put(R.id.txt_precio_mayorista_minimo, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.radio_minorista, 14);
        sViewsWithIds.put(R.id.txt_precio_minorista_subtitle, 15);
        sViewsWithIds.put(R.id.txt_precio_minorista, 16);
        sViewsWithIds.put(R.id.barrier, 17);
        sViewsWithIds.put(R.id.divider_quantity, 18);
        sViewsWithIds.put(R.id.txt_quantity, 19);
        sViewsWithIds.put(R.id.container_quantity, 20);
        sViewsWithIds.put(R.id.np_quantity, 21);
        sViewsWithIds.put(R.id.txt_price, 22);
        sViewsWithIds.put(R.id.txt_precio_mayorista_minimo_quantity, 23);
        sViewsWithIds.put(R.id.divider_description, 24);
        sViewsWithIds.put(R.id.container_observaciones, 25);
        sViewsWithIds.put(R.id.txt_message, 26);
        sViewsWithIds.put(R.id.contador_observaciones, 27);
        sViewsWithIds.put(R.id.txt_detail, 28);
        sViewsWithIds.put(R.id.btn_ok, 29);
        sViewsWithIds.put(R.id.btn_cancel, 30);
    }

    /**
     * Starts with every bit set, so the binding counts as having pending work until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public SheetAgregarCarritoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the root slot plus the 30 mapped views, so it must stay one more than the largest
        // index in sViewsWithIds for every index to fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SheetAgregarCarritoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange has nothing to react
        // to. Each cast index must match the slot given to that view in sViewsWithIds and the
        // parent's parameter order; if a view of another type lands in a slot, the cast fails at
        // runtime.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.selbezo.widgets.NumberPicker) bindings[21]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.EditText) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.bottomSheetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized because rebind requests and executeBindings may touch the flags from
        // different threads.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags, and
        // hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
