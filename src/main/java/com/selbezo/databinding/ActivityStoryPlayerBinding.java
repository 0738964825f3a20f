/*
 * Exposes the story player layout through the data binding library: two public fields hold its
 * root ConstraintLayout and its FixedViewPager, and static factories either inflate the layout or
 * attach to a view that is already inflated. Every path ends in a ViewDataBinding helper given
 * R.layout.activity_story_player, and that helper builds the concrete subclass. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selbezo.R;
import com.selbezo.frontend.story.FixedViewPager;

public abstract class ActivityStoryPlayerBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final FixedViewPager viewPager;

    /**
     * Only subclasses construct this. The views arrive already looked up, and the super call
     * registers the root and the count of observed local fields.
     */
    protected ActivityStoryPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout parentLayout, FixedViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityStoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStoryPlayerBinding>inflateInternal(inflater, R.layout.activity_story_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityStoryPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned binding's root is detached and the layout
        // params in its XML are not applied until it is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityStoryPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityStoryPlayerBinding>inflateInternal(inflater, R.layout.activity_story_player, null, false, component);
    }

    public static ActivityStoryPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStoryPlayerBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the helper which binding to build for the view, and the cast assumes
        // that binding is this type.
        return (ActivityStoryPlayerBinding)bind(component, view, R.layout.activity_story_player);
    }
}
