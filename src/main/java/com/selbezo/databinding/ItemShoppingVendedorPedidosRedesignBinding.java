/*
 * Declares the binding type for R.layout.item_shopping_vendedor_pedidos_redesign, exposing one
 * final reference per id-tagged view: buttons, a Guideline, parent and child ConstraintLayouts, a
 * RecyclerView and several TextViews. The inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and call the deprecated ones. The
 * subclass built during inflation sets every field once through the protected constructor, in the
 * order of its parameters.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selbezo.R;
import com.google.android.material.button.MaterialButton;

public abstract class ItemShoppingVendedorPedidosRedesignBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnArchivar;

    /**
     * btnContactarComprador is a Material Components MaterialButton, while btnArchivar is an
     * AppCompatButton, so only this one offers the material button methods.
     */
    @NonNull
    public final MaterialButton btnContactarComprador;

    @NonNull
    public final AppCompatImageView btnShowMore;

    /**
     * Exposed as a Guideline, a ConstraintLayout helper that positions other views and draws
     * nothing itself.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout itemChildContainer;

    @NonNull
    public final ConstraintLayout itemParentContainer;

    @NonNull
    public final RecyclerView recyclerProducts;

    @NonNull
    public final TextView txtCompradorName;

    @NonNull
    public final TextView txtCompradorWapp;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtPedido;

    @NonNull
    public final TextView txtTotal;

    /**
     * Each argument is stored in the field of the same name and never replaced; the base class
     * receives the component, the root and the number of observable fields.
     */
    protected ItemShoppingVendedorPedidosRedesignBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton btnArchivar, MaterialButton btnContactarComprador,
        AppCompatImageView btnShowMore, Guideline guideline, ConstraintLayout itemChildContainer,
        ConstraintLayout itemParentContainer, RecyclerView recyclerProducts,
        TextView txtCompradorName, TextView txtCompradorWapp, TextView txtDate, TextView txtPedido,
        TextView txtTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnArchivar = btnArchivar;
        this.btnContactarComprador = btnContactarComprador;
        this.btnShowMore = btnShowMore;
        this.guideline = guideline;
        this.itemChildContainer = itemChildContainer;
        this.itemParentContainer = itemParentContainer;
        this.recyclerProducts = recyclerProducts;
        this.txtCompradorName = txtCompradorName;
        this.txtCompradorWapp = txtCompradorWapp;
        this.txtDate = txtDate;
        this.txtPedido = txtPedido;
        this.txtTotal = txtTotal;
    }

    @NonNull
    public static ItemShoppingVendedorPedidosRedesignBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added under root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingVendedorPedidosRedesignBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ItemShoppingVendedorPedidosRedesignBinding>inflateInternal(inflater, R.layout.item_shopping_vendedor_pedidos_redesign, root, attachToRoot, component);
    }

    @NonNull
    public static ItemShoppingVendedorPedidosRedesignBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingVendedorPedidosRedesignBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the new root has no parent and no container layout parameters
        // until the caller adds it somewhere.
        return ViewDataBinding.<ItemShoppingVendedorPedidosRedesignBinding>inflateInternal(inflater, R.layout.item_shopping_vendedor_pedidos_redesign, null, false, component);
    }

    @NonNull
    public static ItemShoppingVendedorPedidosRedesignBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemShoppingVendedorPedidosRedesignBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the base bind which binding class to build around view, and the
        // result is cast to this type.
        return (ItemShoppingVendedorPedidosRedesignBinding)bind(component, view, R.layout.item_shopping_vendedor_pedidos_redesign);
    }
}
