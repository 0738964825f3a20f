/*
 * Declares the binding type for R.layout.item_shopping_cart_current_redesign, with one final
 * public reference per id-tagged view so callers reach views directly. The static inflate methods
 * build a new view tree through ViewDataBinding.inflateInternal, and bind wraps a tree that
 * already exists. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones. A subclass casts the views and supplies them through the
 * protected constructor in the parameter order shown, then handles rebinding.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;

public abstract class ItemShoppingCartCurrentRedesignBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnAddMoreProducts;

    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final RecyclerView currentShoppingCartRecycler;

    /**
     * The divider views are typed only as View, so code using them gets no widget-specific
     * methods.
     */
    @NonNull
    public final View footerBottomDivider;

    @NonNull
    public final ConstraintLayout footerContainer;

    @NonNull
    public final AppCompatTextView footerTitle;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final AppCompatTextView importantInfo;

    @NonNull
    public final AppCompatTextView infoText;

    @NonNull
    public final AppCompatImageView mapIcon;

    @NonNull
    public final AppCompatTextView minimumShipping;

    @NonNull
    public final View secondSectionBottomDivider;

    @NonNull
    public final ConstraintLayout secondSectionContainer;

    @NonNull
    public final View secondSectionTopDivider;

    @NonNull
    public final AppCompatImageView shippingIcon;

    @NonNull
    public final AppCompatTextView totalPrice;

    @NonNull
    public final AppCompatImageView trashIcon;

    @NonNull
    public final AppCompatTextView txtLocalAddress;

    @NonNull
    public final AppCompatTextView txtLocalName;

    /**
     * The subclass passes views already cast, and each one is stored once in a final field, so a
     * field refers to the same view for the binding's whole life. _localFieldCount tells the base
     * class how many observable fields to track; the subclass passes 0.
     */
    protected ItemShoppingCartCurrentRedesignBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnAddMoreProducts, AppCompatButton btnSend,
        RecyclerView currentShoppingCartRecycler, View footerBottomDivider,
        ConstraintLayout footerContainer, AppCompatTextView footerTitle,
        ConstraintLayout headerContainer, View headerDivider, AppCompatTextView importantInfo,
        AppCompatTextView infoText, AppCompatImageView mapIcon, AppCompatTextView minimumShipping,
        View secondSectionBottomDivider, ConstraintLayout secondSectionContainer,
        View secondSectionTopDivider, AppCompatImageView shippingIcon, AppCompatTextView totalPrice,
        AppCompatImageView trashIcon, AppCompatTextView txtLocalAddress,
        AppCompatTextView txtLocalName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAddMoreProducts = btnAddMoreProducts;
        this.btnSend = btnSend;
        this.currentShoppingCartRecycler = currentShoppingCartRecycler;
        this.footerBottomDivider = footerBottomDivider;
        this.footerContainer = footerContainer;
        this.footerTitle = footerTitle;
        this.headerContainer = headerContainer;
        this.headerDivider = headerDivider;
        this.importantInfo = importantInfo;
        this.infoText = infoText;
        this.mapIcon = mapIcon;
        this.minimumShipping = minimumShipping;
        this.secondSectionBottomDivider = secondSectionBottomDivider;
        this.secondSectionContainer = secondSectionContainer;
        this.secondSectionTopDivider = secondSectionTopDivider;
        this.shippingIcon = shippingIcon;
        this.totalPrice = totalPrice;
        this.trashIcon = trashIcon;
        this.txtLocalAddress = txtLocalAddress;
        this.txtLocalName = txtLocalName;
    }

    /**
     * With attachToRoot true the new tree is added under root; with false, root only supplies
     * layout parameters, and root may be null.
     */
    @NonNull
    public static ItemShoppingCartCurrentRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one; every non-deprecated
        // overload funnels into a deprecated one with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingCartCurrentRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it, cast to this
        // type.
        return ViewDataBinding.<ItemShoppingCartCurrentRedesignBinding>inflateInternal(inflater, R.layout.item_shopping_cart_current_redesign, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShoppingCartCurrentRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root gets no container layout parameters and is not attached
        // anywhere, so the caller must add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingCartCurrentRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingCartCurrentRedesignBinding>inflateInternal(inflater, R.layout.item_shopping_cart_current_redesign, null, false, component);
    }

    @NonNull
    public static ItemShoppingCartCurrentRedesignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingCartCurrentRedesignBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the base bind which binding class to create around the given view,
        // so the view should come from this same layout.
        return (ItemShoppingCartCurrentRedesignBinding)bind(component, view, R.layout.item_shopping_cart_current_redesign);
    }
}
