/*
 * Shows a bottom sheet for one tapped map product that lists every publication sharing its local
 * or its gallery, with a header, prices, favorite hearts and links to product details. newInstance
 * stores the product and the spaces response in fields, onViewCreated calls cargar_bottom_sheet
 * once the layout exists, and the favorite listener calls it again after a successful update. The
 * host context must implement OnMapa, which onAttach enforces; the host is told about favorite
 * changes and about dismissal. onStart opens the sheet fully expanded.
 */
package com.selbezo.widgets.map

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selbezo.R
import com.selbezo.entities.Producto
import com.selbezo.frontend.ActivityTabs
import com.selbezo.responses.ResponseGetEspacios
import com.selbezo.utils.AndroidUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MapBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Both data fields are set only by newInstance and are not saved to arguments or instance
     * state, so an instance created any other way has them null and onViewCreated shows nothing.
     */
    private var producto: Producto? = null
    private var responseGetEspacios: ResponseGetEspacios? = null
    /**
     * Assigned in onAttach; reading it before the fragment is attached throws because it is
     * lateinit.
     */
    private lateinit var callback: OnMapa

    // Click listener para abrir el detalle del producto
    private val listener_abrir_producto = View.OnClickListener { v ->
        if (activity == null) return@OnClickListener

        // The tag is the row's own Producto, set in cargar_bottom_sheet, so this opens the tapped
        // item and not necessarily the product the sheet was opened for.
        val producto = v.tag as Producto
        (activity as ActivityTabs).obtener_info_producto(
            producto.codProducto,
            producto.verificado,
            producto.destacado,
            true,
            false,
            false,
            -1
        )
    }

    // Click listener para agregar/quitar favoritos desde el bottom sheet
    private val favorita_click_listener = View.OnClickListener { view ->
        if (activity == null) return@OnClickListener

        // Swaps the heart for the pb_fav_item spinner while the request runs; this needs the
        // heart's parent to be a LinearLayout that also holds pb_fav_item.
        view.visibility = View.GONE
        val linearLayout = view.parent as LinearLayout
        linearLayout.findViewById<View>(R.id.pb_fav_item).visibility = View.VISIBLE
        val producto = view.tag as Producto

        (activity as ActivityTabs).llamar_favoritos(
            producto,
            { responseUpdateFavorito ->
                view.visibility = View.VISIBLE
                // Both the success and the error callback restore the heart and hide the spinner,
                // so the row never stays stuck in the loading state.
                val linearLayoutt = view.parent as LinearLayout
                linearLayoutt.findViewById<View>(R.id.pb_fav_item).visibility = View.GONE
                // Only a non-null response with errorCode 0 counts as success; any other result
                // just restores the row and skips both the host notification and the redraw.
                if (responseUpdateFavorito != null && responseUpdateFavorito.errorCode == 0) {
                    callback.onFavorito(producto)
                    // The redraw is guarded because cargar_bottom_sheet calls requireView, which
                    // throws once the view is gone, for example when the sheet was dismissed
                    // before the response arrived.
                    if (this@MapBottomSheetDialog.view != null) cargar_bottom_sheet(producto)
                }
            },
            { error ->
                view.visibility = View.VISIBLE
                val linearLayoutt = view.parent as LinearLayout
                linearLayoutt.findViewById<View>(R.id.pb_fav_item).visibility = View.GONE
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Carga el layout del bottom sheet
        return inflater.inflate(
            R.layout.custom_bottom_sheet_dialog_list_redesing,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cierra el dialog al presionar el botón btn_hide
        view.findViewById<View>(R.id.btn_hide).setOnClickListener {
            dismiss()
        }

        // When producto is null this is skipped, and the list and header keep the layout's
        // defaults.
        producto?.let { cargar_bottom_sheet(it) }
    }


    /**
     * Rebuilds the header and the rows from responseGetEspacios, grouped around the given product.
     * Without a gallery code, it keeps the publications whose codLocal matches. With one, it keeps
     * those whose codGaleria matches. The given product appears only if it is itself among the
     * espacios. If responseGetEspacios is null the list is empty, so the header is left untouched
     * and the container is only cleared.
     */
    fun cargar_bottom_sheet(producto: Producto) {
        val container_ofertas_map: LinearLayout = requireView().findViewById(R.id.container_ofertas_map)

        val list_cargar_producto = ArrayList<Producto?>()

        // SI NO TIENE COD GALERIA: mostrar si el local está verificado y buscar por codLocal
        if(producto.codGaleria==null || producto.codGaleria.isEmpty()){
            // The sheet-level verified badge applies only to standalone locals; gallery rows get a
            // per-item icon further down instead.
            requireView().findViewById<View>(R.id.local_verificado_map).visibility = if (producto.verificado) View.VISIBLE else View.GONE

            // Publicaciones del mismo local
            responseGetEspacios?.let { response ->
                for (i in response.espacios!!.indices) {
                    val get_local_info_map_sheet = response.espacios!![i].publicacion
                    if (get_local_info_map_sheet != null && get_local_info_map_sheet.codLocal == producto.codLocal) {
                        list_cargar_producto.add(get_local_info_map_sheet)
                    }
                }
            }
        }else{

            requireView().findViewById<View>(R.id.local_verificado_map).visibility = View.GONE


            // Publicaciones de la misma galería
            responseGetEspacios?.let { response ->
                response.espacios?.forEach { espacio ->
                    val get_local_info_map_sheet = espacio.publicacion
                    if (get_local_info_map_sheet != null && get_local_info_map_sheet.codGaleria == producto.codGaleria) {
                        list_cargar_producto.add(get_local_info_map_sheet)
                    }
                }
            }

        }


        // Indica si todas las publicaciones son del mismo local
        var todasTienenMismoCodLocal = true

        // Actualización en el Header.
        if (requireView().findViewById<View>(R.id.bs_local_header) != null) {
            // With an empty list the header keeps whatever text it already had, from the layout or
            // from an earlier call.
            if (list_cargar_producto.isNotEmpty()) {
                val codGaleria = list_cargar_producto[0]!!.codGaleria
                val codLocal = list_cargar_producto[0]!!.codLocal

                // Variables para rastrear si todos los productos tienen la misma codigaleria o codLocal
                var todasTienenMismoCodGaleria = true

                // Verificar si todos los productos tienen la misma codigaleria o codLocal
                for (prod in list_cargar_producto) {
                    // Any null codGaleria clears the gallery flag. For example, two items from
                    // local 5 with no gallery give same-local true and same-gallery false, so the
                    // local header is used.
                    if (prod!!.codGaleria == null || prod.codGaleria != codGaleria) {
                        todasTienenMismoCodGaleria = false
                    }
                    if (prod.codLocal != codLocal) {
                        todasTienenMismoCodLocal = false
                    }
                }

                // The local check is tested first. Items that all sit in gallery G and all belong
                // to local 7 therefore show the local's name and not the gallery's. When neither
                // flag holds, the header is not changed.
                if (todasTienenMismoCodLocal) {
                    // CASO 2: Todos los productos tienen el mismo codLocal
                    (requireView().findViewById<View>(R.id.bs_local_header) as TextView).text = list_cargar_producto[0]!!.local

                    // Si tiene galería, se antepone a la dirección
                    var direccionTexto = if (list_cargar_producto[0]!!.galeria != null) list_cargar_producto[0]!!.galeria + " (" + list_cargar_producto[0]!!.direccion + ")" else list_cargar_producto[0]!!.direccion

                    // Example: galeria "G", direccion "D" and numeroLocal "12" give "G (D) 12".
                    // Without a galeria the result is "D 12".
                    if (list_cargar_producto[0]!!.numeroLocal != null) {
                        direccionTexto += " " + list_cargar_producto[0]!!.numeroLocal
                    }
                    (requireView().findViewById<View>(R.id.bs_direccion) as TextView).text = direccionTexto

                    // Opens the catalog for the product passed to this call, not for the first
                    // row. In the non-gallery branch the two share the same codLocal because of
                    // the filter above.
                    requireView().findViewById<View>(R.id.bs_local_header).setOnClickListener { view: View? ->
                        (activity as ActivityTabs?)!!.goToCatalog(
                            producto.codLocal
                        )
                    }
                } else if (todasTienenMismoCodGaleria) {
                    // CASO 1: Todos los productos tienen la misma codigaleria
                    var encontroValorValido = false
                    // The first row that has both galeria and local supplies the gallery name and
                    // that row's direccion for the header.
                    for (prod in list_cargar_producto) {
                        if (prod!!.galeria != null && prod.local != null) {
                            (view!!.findViewById<View>(R.id.bs_local_header) as TextView).text = prod.galeria
                            (view!!.findViewById<View>(R.id.bs_direccion) as TextView).text = prod.direccion
                            encontroValorValido = true
                            break
                        }
                    }
                    // This fallback also hides a sheet-level bs_numero_local if one exists; the
                    // nullable cast avoids a crash when the id is absent.
                    if (!encontroValorValido) {
                        (view!!.findViewById<View>(R.id.bs_local_header) as TextView).text = "Sin galería"
                        (view!!.findViewById<View>(R.id.bs_direccion) as TextView).text = "Dirección no disponible"
                        (view?.findViewById<View>(R.id.bs_numero_local) as TextView?)?.visibility = View.GONE
                    }
                }
            }
        }


        // Carga el LinearLayout con los items del popup
        container_ofertas_map!!.removeAllViews()

        for (prod in list_cargar_producto) {

            val item_view = LayoutInflater.from(context).inflate(R.layout.item_pop_up_map_redesing, null)

            // Favorito
            if (prod!!.favorito) {
                // The heart reflects prod.favorito as it was when this row was built; after a
                // toggle, the redraw in favorita_click_listener rebuilds it from the same objects.
                var dra: Drawable? = null
                dra = ContextCompat.getDrawable(requireContext(), R.drawable.icon_heart_favorite_on)
                (item_view.findViewById<ImageView>(R.id.favorito_mapa)).setImageDrawable(dra)
            } else {
                var dra: Drawable? = null
                dra = ContextCompat.getDrawable(requireContext(), R.drawable.icon_heart_favorite_off)
                (item_view.findViewById<ImageView>(R.id.favorito_mapa)).setImageDrawable(dra)
            }
            (item_view.findViewById<View>(R.id.favorito_mapa)).setOnClickListener(favorita_click_listener)
            (item_view.findViewById<View>(R.id.favorito_mapa)).setTag(prod)


            // Imagen
            Glide.with(requireContext())
                .load(if (prod.fotos.isEmpty()) R.drawable.sin_imagen else prod.fotos[0].trim { it <= ' ' })
                .placeholder(if (prod.fotos == null || prod.fotos.isEmpty() || prod.fotos[0].trim { it <= ' ' }.length == 0) R.drawable.sin_imagen else R.drawable.progress)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(20)))
                .into((item_view.findViewById<View>(R.id.imagen_popup)) as ImageView)

            // Nombre producto
            (item_view.findViewById<View>(R.id.producto) as TextView).text = prod.nombre

            // Precio
            val precioFormateado = AndroidUtils.getPriceFormat(producto.monedaSimbolo, prod.precio)
            (item_view.findViewById<View>(R.id.bs_precio) as TextView).text = precioFormateado

            // Precio extra (informacionPrecio)
            (item_view.findViewById<View>(R.id.bs_precio_extra) as TextView).text = (if (prod.informacionPrecio != null) prod.informacionPrecio else "")

            // Si todas las publicaciones son del mismo local
            if (todasTienenMismoCodLocal) {
                (item_view.findViewById<View>(R.id.bs_numero_local) as TextView).visibility = View.GONE
            } else {
                // Cargar si tiene número de local
                (item_view.findViewById<View>(R.id.bs_numero_local) as TextView).text = if (prod.codGaleria == null || prod.codGaleria.isEmpty()) "" else prod.numeroLocal
            }


            // Click listener
            item_view.tag = prod
            (requireView().findViewById<View>(R.id.bs_direccion)).setTag(prod)

            // The whole row opens the product through the tag set just above. bs_direccion's tag
            // is overwritten on each pass, so after the loop it holds the last row's product.
            item_view.setOnClickListener(listener_abrir_producto)




            // The verified icon shows only for verified items that belong to a gallery. It
            // complements the sheet-level badge, which covers standalone locals.
            val verificacionLocalMap: View = item_view.findViewById(R.id.image_icon_verif_mapa_local)

            // Icono de verificación: solo para locales verificados dentro de una galería
            verificacionLocalMap.visibility = if (prod.verificado && !(prod.codGaleria == null || prod.codGaleria.isEmpty())) View.VISIBLE else View.GONE

            // Evita que los views internos capturen los clicks
            item_view.findViewById<View>(R.id.producto).isClickable = false
            // The favorite heart is left clickable on purpose, so its own listener wins over the
            // row's listener.
            item_view.findViewById<View>(R.id.imagen_popup).isClickable = false
            item_view.findViewById<View>(R.id.bs_precio).isClickable = false
            item_view.findViewById<View>(R.id.bs_precio_extra).isClickable = false
            item_view.findViewById<View>(R.id.bs_numero_local).isClickable = false

            // Rows are added in espacios order, because the list was filled in that order.
            container_ofertas_map.addView(item_view)
        }
    }

    override fun onStart() {
        super.onStart()

        // The dialog and its Material container, found by design_bottom_sheet, exist only once the
        // dialog is started. That is why the behavior is configured here and not in onCreateView.
        val dialog = getDialog() as BottomSheetDialog?
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from<FrameLayout?>(bottomSheet)

                // Configuración base
                behavior.setSkipCollapsed(true)
                // Skipping the collapsed state together with fitting to contents makes the sheet
                // open at its full content height and go straight to hidden when dragged down.
                behavior.setFitToContents(true)
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * Callbacks the host implements: onDismissMapa runs from onDismiss, and onFavorito runs after
     * each successful favorite update.
     */
    interface OnMapa {
        fun onDismissMapa()
        fun onFavorito(producto: Producto)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host context, normally the activity, must implement OnMapa. Otherwise the
            // ClassCastException is rethrown as a RuntimeException with a clearer message, which
            // stops the attach.
            callback = context as OnMapa
        } catch (e: ClassCastException) {
            throw RuntimeException("$context debe implementar OnMapa")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including btn_hide and dragging the sheet away. callback is
        // already set by then because onAttach always runs first.
        callback.onDismissMapa()
    }

    companion object {
        /**
         * The only path that fills producto and responseGetEspacios; show the returned fragment
         * from an activity that implements OnMapa.
         */
        fun newInstance(producto: Producto, responseGetEspacios: ResponseGetEspacios): MapBottomSheetDialog {

            val mapBottomsheetDialog = MapBottomSheetDialog()
            mapBottomsheetDialog.producto = producto
            mapBottomsheetDialog.responseGetEspacios = responseGetEspacios
            return mapBottomsheetDialog
        }
    }
}
