/*
 * Concrete binding for the card_item_widget_redesing layout. It maps the root and two ID'd
 * children into the typed fields and keeps a dirty-flag word under this object's lock. The layout
 * declares no variables or observable fields, so setVariable, onFieldChange and executeBindings do
 * no real binding work. Construction marks the binding dirty and requests a rebind, and
 * executeBindings clears the flag, so hasPendingBindings is true from construction until the first
 * execution.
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

import com.selbezo.R;

public class CardItemWidgetRedesingBindingImpl extends CardItemWidgetRedesingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds maps each child's view ID to its slot in the bindings array: imgStatus to
        // 1, txtStatus to 2. Slot 0 is left for the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgStatus, 1);
        sViewsWithIds.put(R.id.txtStatus, 2);
    }

    public CardItemWidgetRedesingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the length of the bindings array: the root plus the two mapped children. Adding an
        // ID'd view to sViewsWithIds needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardItemWidgetRedesingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is cast to ConstraintLayout as btnFollow. Its view tag is cleared before
        // setRootTag stores this binding on it.
        this.btnFollow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 marks the one thing to bind as pending; requestRebind
                // then schedules executeBindings.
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
        // Returns true for any variableId and stores nothing, because no binding expression reads
        // a variable.
        return true;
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
}
