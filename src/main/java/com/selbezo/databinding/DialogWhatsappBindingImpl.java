/*
 * Concrete binding for dialog_whatsapp. A static SparseIntArray maps each child id to a slot in
 * the Object array that mapBindings fills, with slot 0 holding the root ScrollView. The private
 * constructor casts those slots into the superclass fields, then tags the root and marks the
 * binding dirty. The layout declares no variables or observed fields. As a result, setVariable,
 * onFieldChange and executeBindings touch no views and only handle the mDirtyFlags value.
 */
package com.selbezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.widgets.CardContactWapp;

public class DialogWhatsappBindingImpl extends DialogWhatsappBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no included-layout table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 hold the eight id'd children; slot 0 is reserved for the root, which has no
        // entry here.
        sViewsWithIds.put(R.id.cardView2, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.title_wapp, 3);
        sViewsWithIds.put(R.id.tipo_wapp, 4);
        sViewsWithIds.put(R.id.btn_wapp, 5);
        sViewsWithIds.put(R.id.btn_wapp_business, 6);
        sViewsWithIds.put(R.id.btns_wapp, 7);
        sViewsWithIds.put(R.id.check_box_no_question, 8);
    }
    @NonNull
    private final ScrollView mboundView0;

    public DialogWhatsappBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at index 0 plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogWhatsappBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order follows the table above, for example btn_wapp in slot 5 becomes the first
        // view argument. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (CardContactWapp) bindings[5]
            , (CardContactWapp) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (CardView) bindings[1]
            , (CheckBox) bindings[8]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the root's tag comes before setRootTag, which then tags the root so
        // ViewDataBinding can map it back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns, so it is all ones at this point;
        // invalidateAll then replaces it with 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, because there are no variables to give
                // their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending from construction until executeBindings next clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since no expressions bind to any view.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
