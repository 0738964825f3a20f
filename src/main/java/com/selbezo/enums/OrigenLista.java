/*
 * Origins from which a product or catalog was reached. Each constant carries a description, a
 * numeric origenId and a short origenString tag.
 */
package com.selbezo.enums;

public enum OrigenLista {

    /**
     * Ids follow neither declaration order nor a continuous range: 6 and 10 to 15 are unused.
     * STORY_VER_CATALOGO (41) comes before CARRITO_TIENDA_LOCAL (39), and HOME_PRODUCTO_HISTORICO
     * (36) comes after 43.
     */
    LISTADO_OFERTAS ("Listado de ofertas", 1, "listado"),
    LISTADO_OFERTAS_DESTACADO ("Listado de ofertas - destacado", 2, "listado-destacado"),

    OTRA_OFERTA_MISMO_VENDEDOR ("Otra oferta del mismo vendedor", 3, "mismo-vendedor"),
    /**
     * DYNAMIC_LINK_OFERTA and DYNAMIC_LINK_LOCAL share the tag "dynamiclink", so only origenId
     * tells them apart.
     */
    DYNAMIC_LINK_OFERTA ("Dynamic link de oferta", 4, "dynamiclink"),
    DYNAMIC_LINK_LOCAL (" Dynamic link de catálogo del local", 5, "dynamiclink"),

    MAPA ("Mapa de ofertas", 7, "mapa"),
    MAPA_DESTACADO ("Mapa de ofertas - destacado", 8, "mapa-destacado"),

    BANNER_COMPRADOR ("Banner comprador", 9,"banner-comprador"),

    CAMPANIA ("Campaña", 16, "campania"),

    DETALLE_OFERTA_IR_TIENDA ("Detalle de oferta - Ir a tienda del local", 18, "tienda"),

    SEGUIDOS_PRODUCTO ("Seguidos - Producto desde listado seguidos", 25, "seguidos-publicacion"),
    SEGUIDOS_LISTADO_OFERTAS ("Seguidos - Tienda del local", 26, "seguidos-tienda"),

    PODRIA_INTERESARTE ("Podria interesarte", 29, "podria-interesarte"),

    DESDE_FAVORITO ("Favorito", 32, "favoritos"),

    STORY ("Historias", 38, "historia-producto"),
    STORY_VER_CATALOGO ("Historias Ver Catalogo", 41, "historia-vendedor"),
    CARRITO_TIENDA_LOCAL ("Carrito - Tienda del local", 39, "carrito"),

    HOME_PRODUCTO_RECOMENDADO ("recomendaciones-home", 43, "recomendaciones-home"),
    HOME_PRODUCTO_HISTORICO ("historial", 36, "historial"),

    /**
     * The lone semicolon ends the constant list after the trailing comma.
     */
    ;

    /**
     * The fields are not final, so any assignment changes the value seen everywhere that constant
     * is used.
     */
    public String descripcion;
    public int origenId;
    public String origenString;

    private OrigenLista(String descripcion, int origenId, String origenString) {
        this.descripcion = descripcion;
        this.origenId = origenId;
        this.origenString = origenString;
    }
}
