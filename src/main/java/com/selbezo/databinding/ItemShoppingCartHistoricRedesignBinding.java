/*
 * Declares the binding type for R.layout.item_shopping_cart_historic_redesign, with one final
 * reference per id-tagged view, including parent and child containers and a RecyclerView. The
 * static inflate methods create a new tree via ViewDataBinding.inflateInternal, and bind wraps a
 * tree that already exists. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. A subclass casts the
 * views and passes them to the protected constructor in the order shown.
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

public abstract class ItemShoppingCartHistoricRedesignBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout addressContainer;

    @NonNull
    public final AppCompatButton btnGoToCatalog;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatImageView expandIcon;

    @NonNull
    public final ConstraintLayout itemChildContainer;

    @NonNull
    public final ConstraintLayout itemParentContainer;

    @NonNull
    public final AppCompatTextView localName;

    @NonNull
    public final AppCompatImageView mapIcon;

    @NonNull
    public final AppCompatTextView orderNumber;

    @NonNull
    public final RecyclerView recyclerProducts;

    @NonNull
    public final AppCompatTextView totalPrice;

    @NonNull
    public final AppCompatTextView txtLocalAddress;

    /**
     * Holds the view whose id is view, typed only as View.
     */
    @NonNull
    public final View view;

    /**
     * Each parameter is stored in the field of the same name, so the subclass must pass them in
     * exactly this order. For example, addressContainer receives slot 7 and view receives slot 13
     * of the mapped array.
     */
    protected ItemShoppingCartHistoricRedesignBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout addressContainer, AppCompatButton btnGoToCatalog,
        AppCompatTextView dateText, AppCompatImageView expandIcon,
        ConstraintLayout itemChildContainer, ConstraintLayout itemParentContainer,
        AppCompatTextView localName, AppCompatImageView mapIcon, AppCompatTextView orderNumber,
        RecyclerView recyclerProducts, AppCompatTextView totalPrice,
        AppCompatTextView txtLocalAddress, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressContainer = addressContainer;
        this.btnGoToCatalog = btnGoToCatalog;
        this.dateText = dateText;
        this.expandIcon = expandIcon;
        this.itemChildContainer = itemChildContainer;
        this.itemParentContainer = itemParentContainer;
        this.localName = localName;
        this.mapIcon = mapIcon;
        this.orderNumber = orderNumber;
        this.recyclerProducts = recyclerProducts;
        this.totalPrice = totalPrice;
        this.txtLocalAddress = txtLocalAddress;
        this.view = view;
    }

    @NonNull
    public static ItemShoppingCartHistoricRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters, and root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingCartHistoricRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, cast to this type.
        return ViewDataBinding.<ItemShoppingCartHistoricRedesignBinding>inflateInternal(inflater, R.layout.item_shopping_cart_historic_redesign, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShoppingCartHistoricRedesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingCartHistoricRedesignBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return ViewDataBinding.<ItemShoppingCartHistoricRedesignBinding>inflateInternal(inflater, R.layout.item_shopping_cart_historic_redesign, null, false, component);
    }

    @NonNull
    public static ItemShoppingCartHistoricRedesignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingCartHistoricRedesignBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the base bind create the binding class for this layout around the
        // given view.
        return (ItemShoppingCartHistoricRedesignBinding)bind(component, view, R.layout.item_shopping_cart_historic_redesign);
    }
}
