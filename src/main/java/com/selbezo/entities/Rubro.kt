/*
 * Rubro is one node of a category tree: it keeps its own code and names, its parent's code and
 * name, its grandparent's name, and an optional list of child Rubro objects. It also carries
 * keywords, image links, a minimum price and the allowed units and currencies. Because it is
 * Serializable, every element in its lists must be serializable too.
 */
package com.selbezo.entities

import java.io.Serializable
import java.util.ArrayList

data class Rubro(
    var nombreAnalytics: String? = null,
    var codRubro: String? = null,
    var nombre: String? = null,
    var nombreCompleto: String? = null,
    var nombreAbuelo: String? = null,
    var nombrePadre: String? = null,
    var codRubroPadre: String? = null,
    var rubros: ArrayList<Rubro>? = null,
    var keywords: String? = null,
    var urlImagen: String? = null,
    var urlIcono : String? = null,
    var precioMinimo: Double? = null,
    val unidadDeMedidaList : List<UnidadMedida>? = null,
    val monedaList : List<Moneda>? = null,
    var listable: Boolean = false
) : Cloneable, Serializable{

    constructor(
        p_id: String?,
        p_nombre: String?
    ) : this() {
        nombre = p_nombre
        codRubro = p_id
    }

    /**
     * Object.clone makes a shallow copy, so the copy and the original share the same child list
     * and unit and currency lists; if cloning throws, the original instance itself is returned.
     */
    public override fun clone(): Rubro {
        return try {
            super.clone() as Rubro
        } catch (e: Exception) {
            this
        }
    }

    /**
     * Each child in rubros is printed through its own toString, so a whole subtree prints out;
     * urlIcono and the unit and currency lists are left out.
     */
    override fun toString(): String {
        return "Rubro{" +
                "nombreAnalytics='" + nombreAnalytics + '\'' +
                ", idrubro=" + codRubro +
                ", nombre='" + nombre + '\'' +
                ", nombreCompleto='" + nombreCompleto + '\'' +
                ", nombreAbuelo='" + nombreAbuelo + '\'' +
                ", nombrePadre='" + nombrePadre + '\'' +
                ", idrubroPadre=" + codRubroPadre +
                ", rubros=" + rubros +
                ", keywords='" + keywords + '\'' +
                ", urlImagen='" + urlImagen + '\'' +
                ", listable='" + listable + '\'' +
                ", precioMinimo=" + precioMinimo +
                '}'
    }

    companion object {
        /**
         * This one instance is shared by every caller, and its fields are var, so clone it before
         * changing anything.
         */
        val RUBRO_TODAS = Rubro("", "Todas las publicaciones")
    }
}
