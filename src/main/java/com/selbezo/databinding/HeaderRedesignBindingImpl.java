/*
 * Links header_redesign's views to HeaderRedesignBinding and pushes headerTitle into the title
 * view. setHeaderTitle, called directly or through setVariable with BR.headerTitle, stores the
 * value, raises dirty bit 0x1 and asks for a rebind. Later, executeBindings takes the flags under
 * the lock and copies the title into toolbarTitle only when that bit is set. invalidateAll raises
 * bit 0x2, which executeBindings never tests.
 */
package com.selbezo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selbezo.BR;
import com.selbezo.R;

/**
 * Binds the headerTitle variable to the title view.
 */
public class HeaderRedesignBindingImpl extends HeaderRedesignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the id-mapped views start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_atras, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView0;

    /**
     * The constructor's invalidateAll replaces this -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public HeaderRedesignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderRedesignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks work as pending without bit 0x1, so a full invalidation leaves the
                // title text alone.
                mDirtyFlags = 0x2L;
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
        // BR.headerTitle is the only id accepted; any other id returns false, which tells the
        // caller the value was ignored.
        if (BR.headerTitle == variableId) {
            setHeaderTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderTitle(@Nullable String headerTitle) {
        // The field is written before the flag is raised, and executeBindings reads it after
        // taking the flags, so a pass that sees the bit also sees the new value.
        this.mHeaderTitle = headerTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the property; requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.headerTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes the title only once setHeaderTitle has been called, so a title that a screen sets through
     * findViewById(R.id.toolbar_title) is kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under one lock means a setHeaderTitle that runs during
            // this pass raises a fresh bit and a new rebind, so its change is not lost.
            mDirtyFlags = 0;
        }
        String headerTitle = mHeaderTitle;
        // Example: right after construction the flags are 0x2, so nothing is written. After
        // setHeaderTitle("Mi cuenta") they become 0x3 and the text is set. A null title clears the
        // text.
        if ((dirtyFlags & 0x1L) != 0) {
            this.toolbarTitle.setText(headerTitle);
        }
    }
}
