/*
 * Shows a bottom sheet where the user picks a quantity, a retail or wholesale price type and an
 * optional note for one product, then passes the choice to a registered callback. onCreateView
 * reads the product, tag and retail flag from the fragment arguments. onViewCreated fills the
 * views, wires the quantity picker and the two price-type chips, and draws the first total. The
 * quantity field is shared by the picker callbacks, updatePrice and the add button, and every
 * amount shown goes through getPriceFormat.
 */
package com.selbezo.frontend.shoppingcart.addtoshoppingcart

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.selbezo.R
import com.selbezo.databinding.DialogAddToCartBinding
import com.selbezo.entities.Moneda
import com.selbezo.entities.ProductoLocal
import com.selbezo.utils.Utils
import com.selbezo.widgets.NumberPicker
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Bottom modal for quantity and buy type selection
 */
class  AddToShoppingCartDialogRedesign : BottomSheetDialogFragment() {
    /**
     * Set only from the "product" argument; reading it when the fragment has no arguments throws
     * because it is lateinit.
     */
    private lateinit var product: ProductoLocal
    private var quantity = 1
    private var tagDialog: String? = null
    /**
     * Starting chip from the "minorista" argument: true selects retail, false selects wholesale.
     */
    private var minorista = false
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var binding: DialogAddToCartBinding
    /**
     * Stays null until setCallback is called; with no callback, the add button only dismisses.
     */
    @Transient
    private var callback: IAddToShoppingCartDialogCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container, because the dialog fragment attaches the
        // returned root itself.
        binding = DialogAddToCartBinding.bind(inflater.inflate(R.layout.dialog_add_to_cart, container, false))
        arguments?.let {
            tagDialog = it.getString("tag")
            // The cast needs a ProductoLocal stored under "product"; any other value throws
            // ClassCastException.
            product = it.getSerializable("product") as ProductoLocal
            minorista = it.getBoolean("minorista")
        }
        return binding.root
    }

    /**
     * Multiplies the unit price by the quantity and prefixes the currency symbol, or "$" when the
     * currency is null.
     */
    private fun getPriceFormat(
        moneda: Moneda?,
        unitPrice: Double,
        quantity: Int
    ): String {
        val total = quantity * unitPrice
        // Two decimals are shown only when the total has a fractional part.
        val hasDecimals = (total - total.toInt() > 0)
        val simbolo = moneda?.simbolo ?: "$"
        return if (hasDecimals) {
            // Formats US style, then swaps separators through a temporary "-": 3 × 1234.5 = 3703.5
            // becomes "3,703.50", "3,703-50", "3.703-50" and finally "3.703,50".
            val tmp = DecimalFormat("#,###.00", DecimalFormatSymbols(Locale.US)).format(total)
                .replace(".", "-").replace(",", ".").replace("-", ",")
            "$simbolo$tmp"
        } else {
            // Same swap without decimals: 2 × 1500 gives "3,000" and then "3.000".
            val tmp = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(total).replace(".", "-").replace(",", ".")
                .replace("-", ",")
            "$simbolo$tmp"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.npQuantity.setMinValue(1)
        binding.npQuantity.setValue(quantity)

        val parent = view.parent as View
        // The view's parent is the sheet container; STATE_EXPANDED opens it at full height instead
        // of the peek height.
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        binding.bottomCardTitle.movementMethod = ScrollingMovementMethod()
        //Chips
        binding.buyTypeRetail.isChecked = minorista
        binding.buyTypeWholesaler.isChecked = !minorista

        //Default prices
        if (binding.buyTypeRetail.isChecked) {
            binding.retailPrice.visibility = View.VISIBLE
            binding.retailPrice.text = getPriceFormat(product.moneda, product.precioMinorista, quantity)
        }
        else {
            binding.wholesalerPrice.text = getPriceFormat(product.moneda, product.precio, quantity)
        }

        // Both picker directions store the new value and recompute the total the same way
        // updatePrice does.
        binding.npQuantity.setCallback(object : NumberPicker.INumberPickerCallback {
            override fun plus(value: Int) {
                quantity = value
                if (binding.buyTypeRetail.isChecked) {
                    binding.addToCartTotal.text = getPriceFormat(product.moneda, product.precioMinorista, quantity)
                }
                else {
                    binding.addToCartTotal.text = getPriceFormat(product.moneda, product.precio, quantity)
                }
            }
            override fun minus(value: Int) {
                quantity = value
                if (binding.buyTypeRetail.isChecked) {
                    binding.addToCartTotal.text = getPriceFormat(product.moneda, product.precioMinorista, quantity)
                }
                else {
                    binding.addToCartTotal.text = getPriceFormat(product.moneda, product.precio, quantity)
                }
            }
        })

        binding.addToCartBack.setOnClickListener {
            dismiss()
        }

        // Image source order: the trimmed foto first, then the first entry of fotosProducto,
        // otherwise an empty string.
        val url = when {
            (product.foto != null) -> product.foto!!.trim { it <= ' ' }

            (!product.fotosProducto.isNullOrEmpty()) && (product.fotosProducto.size) > 0 -> {
                product.fotosProducto[0].url
            }
            else -> ""
        }

        // An empty URL gets the no-image drawable as placeholder; otherwise a progress drawable
        // shows while Glide loads.
        Glide
            .with(requireContext())
            .load(url)
            .placeholder(if (url!!.isEmpty()) R.drawable.sin_imagen else R.drawable.progress)
            .into(binding.productImage)

        binding.productName.text = product.nombre
        // The wholesale label always shows the price for one item, not the running total.
        binding.wholesalerPrice.text = getPriceFormat(product.moneda, product.precio, 1) //Mayorista por defecto

        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(
                ContextCompat.getColor(requireContext(), com.selbezo.R.color.color_grey_20),
                ContextCompat.getColor(requireContext(), com.selbezo.R.color.color_primary)
            )
        )

        // A retail price of exactly 0.0 means retail is not offered, so the retail chip is
        // disabled and greyed and a notice replaces its price.
        if (product.precioMinorista == 0.0) {
            binding.retailUnitPrice.visibility = View.VISIBLE
            binding.retailUnitPrice.setText(R.string.shoppping_cart_no_por_menor)

            binding.retailPrice.visibility = View.GONE
            binding.buyTypeRetail.isEnabled = false
            binding.buyTypeRetail.setTextColor(ContextCompat.getColor(requireContext(), com.selbezo.R.color.color_grey_20))
        }
        else {
            binding.retailUnitPrice.visibility = View.GONE
            binding.retailPrice.visibility = View.VISIBLE
            binding.retailPrice.text = getPriceFormat(product.moneda, product.precioMinorista, 1)
        }

        // Fills the wholesale minimum labels, then hides the cart minimum again when retail is the
        // starting choice.
        showMinimumBuy()
        if (binding.buyTypeRetail.isChecked) binding.addToCartMinimum.visibility = View.GONE

        binding.buyTypeWholesaler.isEnabled = true
        // Re-enables retail only when it has a price, so the disable above still holds.
        if (product.precioMinorista != 0.0) {
            binding.buyTypeRetail.isEnabled = true
        }

        // Checking one chip unchecks the other, which also fires that chip's listener. Unchecking
        // the only checked chip re-checks it, so one type always stays selected. Retail never
        // shows the purchase minimum.
        binding.buyTypeRetail.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.buyTypeWholesaler.isChecked = false
            } else if (!binding.buyTypeWholesaler.isChecked) {
                binding.buyTypeRetail.isChecked = true
            }
            binding.addToCartMinimum.visibility = View.GONE
            updatePrice()
        }

        binding.buyTypeWholesaler.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.buyTypeRetail.isChecked = false
                showMinimumBuy()
            } else if (!binding.buyTypeRetail.isChecked) {
                binding.buyTypeWholesaler.isChecked = true
            }
            updatePrice()
        }

        binding.addToCartButton.setOnClickListener {
            if (quantity > 0) {
                // A note longer than the max length resource shows a toast and keeps the dialog
                // open.
                if (binding.detailsObservations.length() <= requireContext().resources.getInteger(R.integer.max_length_description_product_add_to_chart)) {
                    // Dismisses first, then hands the callback the quantity, the note text and
                    // whether wholesale is selected.
                    dismiss()
                    callback?.onAdd(quantity, binding.detailsObservations.text.toString(), binding.buyTypeWholesaler.isChecked)
                }
                else {
                    Toast.makeText(context, getString(R.string.add_to_shoppping_cart_description_max), Toast.LENGTH_SHORT).show()
                }
            }
            else {
                Toast.makeText(context, getString(R.string.add_to_shoppping_cart_no_items),
                    Toast.LENGTH_SHORT).show()
            }
        }

        // Uses the same max length resource as the add-button check, linking the note field to its
        // counter view.
        Utils.setContador(context, binding.detailsObservations, binding.contadorObservaciones,
            requireContext().resources.getInteger(R.integer.max_length_description_product_add_to_chart)
        )

        // Draws the starting total only after all listeners are set.
        updatePrice()
    }

    /**
     * Shows the minimum only when informacionPrecio is non-null and non-empty, inserted into the
     * minimo and compra_min strings; otherwise both minimum views are hidden.
     */
    private fun showMinimumBuy() {
        if (product.informacionPrecio !== null && product.informacionPrecio!!.isNotEmpty()) {
            binding.wholesalerMinimum.text = getString(R.string.minimo, product.informacionPrecio)
            binding.addToCartMinimum.visibility = View.VISIBLE
            binding.addToCartMinimum.text = getString(R.string.compra_min, product.informacionPrecio)
        }
        else {
            binding.wholesalerMinimum.visibility = View.GONE
            binding.addToCartMinimum.visibility = View.GONE
        }
    }

    /**
     * Total equals the retail unit price when the retail chip is checked, otherwise the wholesale
     * price, times the current quantity.
     */
    private fun updatePrice() {
        if (binding.buyTypeRetail.isChecked) {
            binding.addToCartTotal.text = getPriceFormat(product.moneda, product.precioMinorista, quantity)
        }
        else {
            binding.addToCartTotal.text = getPriceFormat(product.moneda, product.precio, quantity)
        }
    }

    fun setCallback(callbackInterface: IAddToShoppingCartDialogCallback) {
        this.callback = callbackInterface
    }

    /**
     * The third argument of onAdd is true when the wholesale chip was selected.
     */
    interface IAddToShoppingCartDialogCallback: Serializable {
        fun onAdd(quantity: Int, detail: String, priceMayorista: Boolean)
    }
}
