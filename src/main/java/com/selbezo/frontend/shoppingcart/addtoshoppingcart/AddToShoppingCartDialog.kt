/*
 * Shows a bottom sheet where the user picks a quantity, chooses between the minorista and
 * mayorista price, writes a note and confirms adding one product to the cart. onCreateView reads
 * the product and the initial price choice from the arguments bundle, and onViewCreated depends on
 * them. The displayed total goes through getPriceFormat each time the number picker or a radio
 * button changes. On confirm the sheet dismisses itself and passes the quantity, the note and the
 * mayorista choice to the callback set through setCallback.
 */
package com.selbezo.frontend.shoppingcart.addtoshoppingcart

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.selbezo.R
import com.selbezo.databinding.SheetAgregarCarritoBinding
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

class AddToShoppingCartDialog : BottomSheetDialogFragment() {
    private var tagDialog: String? = null
    /**
     * Set only from the "product" argument, so the fragment must be created with that argument
     * before its view is built.
     */
    private lateinit var product: ProductoLocal

    private lateinit var binding: SheetAgregarCarritoBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Mirrors the number picker's value and starts at 1, the picker's minimum.
     */
    private var quantity: Int = 1
    /**
     * Initial radio selection, taken from the "minorista" argument.
     */
    private var minorista: Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Create the dialog
        return super.onCreateDialog(savedInstanceState)
    }

    @Transient
    private var callback: IAddToShoppingCartDialogCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetAgregarCarritoBinding.inflate(inflater, container, false)
        arguments?.let {
            tagDialog = it.getString("tag")
            // The cast expects the argument to have been stored as a Serializable ProductoLocal.
            product = it.getSerializable("product") as ProductoLocal
            minorista=it.getBoolean("minorista")
        }
        return binding.root
    }

    /**
     * Multiplies the unit price by the quantity, formats it with US symbols and then swaps the
     * separators through a "-" placeholder. For example, 10.25 × 3 = 30.75 becomes "30.75" and
     * then "Total: $30,75", and 1234.5 × 2 = 2469.0 has no fraction, so it becomes "2,469" and
     * then "Total: $2.469".
     */
    private fun getPriceFormat(moneda: Moneda?, price: Double, quantity: Int): String {
        val priceTmp = price * quantity
        // Checks for a fractional part, so whole totals are shown without ",00".
        val isDecimal = priceTmp - priceTmp.toInt() > 0
        // Uses "$" when the currency or its symbol is null.
        val symbol = moneda?.simbolo ?: "$"
        return if (isDecimal) {
            ("Total: " + symbol
                    + DecimalFormat("#,###.00", DecimalFormatSymbols.getInstance(Locale.US))
                .format(priceTmp)
                .replace(".", "-")
                .replace(",", ".")
                .replace("-", ","))
        } else ("Total: " + symbol
                + DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))
            .format(priceTmp)
            .replace(".", "-")
            .replace(",", ".")
            .replace("-", ","))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.npQuantity.setMinValue(1)
        binding.npQuantity.setValue(quantity)

        // Asignando el bottomSheetBehavior
        val parent = view.parent as View
        // The library requires the parent to be the bottom sheet container created by
        // BottomSheetDialogFragment.
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        // Expandir el bottomSheet
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Ajustar la altura del bottomSheet
        binding.bottomSheetLayout.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        binding.txtMessage.movementMethod = ScrollingMovementMethod()

        // These are set before the check-change listeners are attached further down, so they don't
        // run updatePrice or showMinimaCompra.
        binding.radioMinorista.isChecked=minorista
        binding.radioMayorista.isChecked=!minorista

        // The !! needs the selected price to be non-null.
        if(binding.radioMinorista.isChecked){
            binding.txtPrice.text = getPriceFormat(product.moneda, product.precioMinorista!!, quantity)
        } else{
            binding.txtPrice.text = getPriceFormat(product.moneda, product.precio!!, quantity)
        }

        // Both directions do the same work as updatePrice after storing the new picker value.
        binding.npQuantity.setCallback(object : NumberPicker.INumberPickerCallback {
            override fun plus(value: Int) {
                quantity = value
                if(binding.radioMinorista.isChecked){
                    binding.txtPrice.text = getPriceFormat(product.moneda, product.precioMinorista!!, quantity)
                } else{
                    binding.txtPrice.text = getPriceFormat(product.moneda, product.precio!!, quantity)
                }
            }

            override fun minus(value: Int) {
                quantity = value
                if(binding.radioMinorista.isChecked){
                    binding.txtPrice.text = getPriceFormat(product.moneda, product.precioMinorista!!, quantity)
                } else{
                    binding.txtPrice.text = getPriceFormat(product.moneda, product.precio!!, quantity)
                }
            }
        })
        // Dismisses without calling the callback.
        binding.btnCancel.setOnClickListener { dismiss() }


        // Cargar la imagen del producto
        val imgPath = if (product.foto != null) {
            // Trims any character at or below a space, which covers whitespace and control
            // characters.
            product.foto!!.trim { it <= ' ' }
        } else if (product.fotosProducto != null && product.fotosProducto!!.size > 0) {
            // Uses the first photo only if there is no direct foto.
            product.fotosProducto!![0].url
        } else ""

        // An empty path shows the sin_imagen placeholder, and any other path shows the progress
        // drawable while loading.
        Glide.with(requireContext())
            .load(imgPath)
            .placeholder(
                if (imgPath.isEmpty())
                    R.drawable.sin_imagen
                else R.drawable.progress
            )
            .into(binding.imgProduct)

        // Product Name
        binding.txtProductName.text = product.nombre.toString()
        //precio
        binding.txtPrecioMayorista.text = getPriceFormat(product.moneda,product.precio,1)
        // A minorista price of exactly 0.0 means there is no retail price. The radio is disabled
        // and a subtitle is shown in place of the price.
        if(product.precioMinorista==0.0){
            binding.txtPrecioMinorista.visibility=View.GONE
            binding.txtPrecioMinoristaSubtitle.visibility=View.VISIBLE
            binding.txtPrecioMinoristaSubtitle.setText(R.string.shoppping_cart_no_por_menor)
            binding.radioMinorista.isEnabled=false
            binding.divider.visibility=View.VISIBLE
        }else {
            binding.txtPrecioMinorista.text = getPriceFormat(product.moneda,product.precioMinorista,1)
        }
        // minimo de compra
        showMinimaCompra()

        // Exclusivity between the two radios is enforced by hand. Choosing minorista hides the
        // minimum-quantity hint.
        binding.radioMinorista.setOnCheckedChangeListener { minorista, isChecked->
            if(isChecked){
                binding.radioMayorista.isChecked=false
            }
            binding.txtPrecioMayoristaMinimoQuantity.visibility=View.GONE
            // Runs on both check and uncheck events, so switching options can recompute the total
            // twice.
            updatePrice()
        }

        binding.radioMayorista.setOnCheckedChangeListener { mayorista, isChecked->
            if(isChecked){
                binding.radioMinorista.isChecked=false
                // Shows the minimum-purchase hint again when mayorista is chosen.
                showMinimaCompra()
            }
            updatePrice()
        }
        binding.btnOk.setOnClickListener {

            if (quantity > 0) {
                // Rejects notes longer than the same limit the counter below uses.
                if (binding.txtDetail.length() > resources.getInteger(R.integer.max_length_description_product_add_to_chart)) {
                    Toast.makeText(
                        context,
                        getString(R.string.add_to_shoppping_cart_description_max),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    // Dismisses first, then reports. The third value is true when the mayorista
                    // price was chosen.
                    dismiss()
                    callback?.onAdd(quantity, binding.txtDetail.text.toString(), binding.radioMayorista.isChecked)
                }
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.add_to_shoppping_cart_no_items),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // Observaciones
        Utils.setContador(
            context, binding.txtDetail, binding.contadorObservaciones,
            resources.getInteger(R.integer.max_length_description_product_add_to_chart)
        )

        // Uses the unit's plural name in the quantity label when the product has a unit of
        // measure.
        if (product.unidadDeMedida != null) {
            binding.txtQuantity.text =
                getString(R.string.cant_unidades, product.unidadDeMedida!!.nombrePlural)
        } else {
            binding.txtQuantity.text = getString(R.string.cant_unidades_generic)
        }
    }

    /**
     * A non-empty informacionPrecio fills both minimum labels. This branch never sets
     * txtPrecioMayoristaMinimo back to visible, so it keeps whatever visibility it already has.
     */
    private fun showMinimaCompra(){
        if(product.informacionPrecio!=null && product.informacionPrecio!!.length>0) {

            binding.txtPrecioMayoristaMinimo.text = getString(R.string.minimo, product.informacionPrecio)
            binding.txtPrecioMayoristaMinimoQuantity.visibility = View.VISIBLE
            binding.txtPrecioMayoristaMinimoQuantity.text = getString(
                R.string.compra_min,
                product.informacionPrecio
            )
        }else{
            binding.txtPrecioMayoristaMinimo.visibility=View.GONE
            binding.txtPrecioMayoristaMinimoQuantity.visibility=View.GONE
        }
    }
    /**
     * Picks the price that matches the checked radio and multiplies it by the current quantity.
     */
    private fun updatePrice(){
        if(binding.radioMinorista.isChecked){
            binding.txtPrice.text = getPriceFormat(product.moneda, product.precioMinorista!!, quantity)
        } else{
            binding.txtPrice.text = getPriceFormat(product.moneda, product.precio!!, quantity)
        }
    }
    /**
     * The callback is kept only in this instance's field, not in the arguments bundle.
     */
    fun setCallback(callbackInterface: IAddToShoppingCartDialogCallback) {
        this.callback = callbackInterface
    }

    /**
     * Extends Serializable so implementations can be serialized.
     */
    interface IAddToShoppingCartDialogCallback : Serializable {
        fun onAdd(quantity: Int, detail: String, priceMayorista: Boolean)
    }


}
