/*
 * Sends app usage events and user properties to Firebase Analytics through static helpers that
 * screens and flows call directly, and the class keeps no state of its own. Nearly every event
 * method follows the same path: get the analytics instance from the passed Context, build a fresh
 * Bundle, stamp it with platform and tenant through addPlatformAndTenant, add event-specific
 * parameters, and call logEvent. Each public method either wraps its work in a try/catch that
 * passes any exception to errorAnalytics, or delegates to one that does. errorAnalytics only
 * writes a debug log line, so a failed or malformed event never reaches the caller. setUserId and
 * clearUserId mark the span in which logged events are tied to a session code.
 */
package com.selbezo.services;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.selbezo.entities.Anuncio;
import com.selbezo.enums.OrigenLista;
import com.selbezo.requests.RequestInsertLocal;
import com.selbezo.requests.RequestInsertOferta;
import com.selbezo.requests.RequestLoginUser;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

/**
 * Holds only static methods and no fields, so callers need no instance, only a Context for each
 * call.
 */
public class AnalyticsService {

    /**
     * Sets as user properties the same platform and tenant literals that addPlatformAndTenant puts
     * on every event bundle, so reports can filter on them per user as well as per event. If
     * either value changes, change it in both places.
     */
    public static void setUserProperties(Context context) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.setUserProperty("tenant", "avellaneda");
            mFirebaseAnalytics.setUserProperty("platform", "android");
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * codSesion becomes the analytics user id, and every event logged afterwards is linked to it
     * until clearUserId runs or another call replaces it.
     */
    public static void setUserId(Context context, String codSesion) {
        //PRECAUCIÓN: no usar con valores personales, nombre, email, ni teléfono.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.setUserId(codSesion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Passing null to setUserId removes the current user id, so events logged after this call are
     * no longer linked to the previous session code.
     */
    public static void clearUserId(Context context) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.setUserId(null);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * The device identifier is stored as a user property rather than as the user id, so it stays
     * separate from the id that setUserId and clearUserId manage.
     */
    public static void setDeviceId(Context context, String deviceID) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            mFirebaseAnalytics.setUserProperty("device_id", deviceID);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs a tap on an ad in the seller list as "Click_en_noticia" with the ad name as ITEM_NAME.
     * A null anuncio throws a NullPointerException at getNombre; the catch turns it into a debug
     * log and no event is sent.
     */
    public static void clickEnAnuncioVendedor(Context context, Anuncio anuncio) {
        /**
         * - Action: Click en lista de anuncios
         * - Screen: Vendedor
         * - Label: Nombre del anuncio
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, anuncio.getNombre());
            mFirebaseAnalytics.logEvent("Click_en_noticia", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Puts the fixed platform and tenant strings on a bundle. Every event method calls it before
     * adding its own keys, and a Bundle keeps one value per key, so a later put with the same name
     * would replace these values.
     */
    private static void addPlatformAndTenant(Bundle bundleInformacion) {
        bundleInformacion.putString("platform", "android");
        bundleInformacion.putString("tenant", "avellaneda");
    }

    /**
     * Sends the same payload as clickEnAnuncioVendedor but as "Click_en_noticia_accion", so the
     * two seller taps differ only by event name.
     */
    public static void clickEnAnuncioVendedorCTA(Context context, Anuncio anuncio) {
        /**
         * - Action: Click en lista de anuncios
         * - Screen: Vendedor - Lista
         * - Label: Nombre del anuncio
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, anuncio.getNombre());
            mFirebaseAnalytics.logEvent("Click_en_noticia_accion", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Buyer-side version of the list click. Besides the platform field, it adds an "origin"
     * parameter fixed to "Android".
     */
    public static void clickEnAnuncioComprador(Context context, Anuncio anuncio) {
        /**
         * - Action: Click en lista de anuncios
         * - Screen: Comprador
         * - Label: Nombre del anuncio
         * - Origin: Plataforma (Android)
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, anuncio.getNombre());
            bundleInformacion.putString("origin", "Android");
            mFirebaseAnalytics.logEvent("Click_en_anuncio_comprador", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Sends the same parameters as clickEnAnuncioComprador but as
     * "Click_en_anuncio_comprador_accion", which keeps the call-to-action tap apart from the plain
     * list tap in reports.
     */
    public static void clickEnAnuncioCompradorCTA(Context context, Anuncio anuncio) {
        /**
         * - Action: Click en lista de anuncios
         * - Screen: Comprador - Mapa
         * - Label: Nombre del anuncio
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, anuncio.getNombre());
            bundleInformacion.putString("origin", "Android");
            mFirebaseAnalytics.logEvent("Click_en_anuncio_comprador_accion", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs the standard view-item-list event for an offer list and records how the list was
     * opened: from a campaign link, from a plain dynamic link, or normally.
     */
    public static void listadoDeOfertas(Context context, boolean cargaDesdeDynamicLink, String tag, String categoria, String busqueda, int idCampania) {
        // - Item list name -> item_category
        // - Origen -> Orígen de la seccion (Dynamic Link, Dynamic Link Campaña)
        // - Dynamic Link -> item_brand
        try {
            // Campaign wins over dynamic link. idCampania 7 gives "Dynamic Link Campaña" even when
            // cargaDesdeDynamicLink is false. idCampania 0 with cargaDesdeDynamicLink true gives
            // "dynamic link". idCampania 0 with false gives an empty origin.
            String origen = idCampania > 0 ? "Dynamic Link Campaña" : (cargaDesdeDynamicLink ? "dynamic link" : "");
            categoria = busqueda == null || busqueda.isEmpty() ? "todos" : categoria;
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            // With a campaign (idCampania > 0) the category slot carries tag instead. The value
            // from the step above therefore reaches the event only when idCampania is 0 or
            // negative.
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, idCampania > 0 ? tag : categoria);
            bundleInformacion.putString("origin", origen);
            // ITEM_BRAND is added only for dynamic-link loads, so a normally opened list sends no
            // brand parameter at all. A campaign load with cargaDesdeDynamicLink true sends tag
            // both as category and as brand.
            if (cargaDesdeDynamicLink) {
                bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, tag);
            }
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs the same view-item-list event as listadoDeOfertas, but for one store's list with origin
     * fixed to the campaign value. No tag and no brand are sent.
     */
    public static void listadoDeOfertasDeUnLocal(Context context, String categoria) {
        // - Item list name -> item_category (listado abierto desde un Dynamic Link de campaña)
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoria);
            bundleInformacion.putString("origin", "Dynamic Link Campaña");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs the standard tutorial-begin event with only platform and tenant. tutorialEnd logs the
     * matching completion event, so comparing the two counts shows how many users finish.
     */
    public static void tutorialBegin(Context context) {
        try {
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Completion counterpart of tutorialBegin, with the same platform and tenant parameters.
     */
    public static void tutorialEnd(Context context) {
        try {
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs a new offer under "Alta_nueva_oferta" with its name, category and brand. oferta.precio
     * is sent twice, as PRICE and as VALUE, and the currency is fixed to ARS, so every amount is
     * reported in one currency.
     */
    public static void altaOferta(Context context, RequestInsertOferta oferta, String categoriaMarca, String categoria) {
        //- Categoria oferta -> item_category
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, oferta.nombre);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoria);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, categoriaMarca);
            bundleInformacion.putDouble(FirebaseAnalytics.Param.PRICE, oferta.precio);
            bundleInformacion.putDouble(FirebaseAnalytics.Param.VALUE, oferta.precio);
            bundleInformacion.putString(FirebaseAnalytics.Param.CURRENCY, "ARS");
            mFirebaseAnalytics.logEvent("Alta_nueva_oferta", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Gson serializes the whole login request into one JSON string, which goes under METHOD of the
     * standard login event. Every field Gson serializes from RequestLoginUser becomes part of that
     * string.
     */
    public static void login(Context context, RequestLoginUser user) {
        /**
         * - Type -> Login
         * - Method -> Datos del login en JSON
         */
        try {
            Gson gson = new Gson();
            String loginJson = gson.toJson(user);

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.METHOD, loginJson);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * The search term is trimmed before sending, so " pan " and "pan" count as the same term. A
     * null busqueda throws inside trim, and the catch drops the event after logging it.
     */
    public static void searchComprador(Context context, String busqueda) {
        /**
         * - Actividad: Comprador
         * - Busqueda: Palabra o frase
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.SEARCH_TERM, busqueda.trim());
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundleInformacion);

        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Mirrors login for sign-up: Gson turns the RequestInsertLocal into JSON, which is sent under
     * METHOD of the standard sign-up event.
     */
    public static void registracion(Context context, RequestInsertLocal request) {
        /**
         * - Type -> Registración
         * - Method -> Datos de la registración en JSON
         */
        try {
            Gson gson = new Gson();
            String requestJson = gson.toJson(request);

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.METHOD, requestJson);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs the standard share event for an offer list, with the store name as ITEM_ID and the
     * sharing channel as METHOD.
     */
    public static void compartirListadoOfertas(Context context, String nombreComercio, String metodo) {
        /*
         *Compartir listado de ofertas
         * - Método -> Medio por el que se comparte
         * - Item id -> Nombre del comercio
         */
        try {

            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "listado de ofertas");
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, nombreComercio);
            bundleInformacion.putString(FirebaseAnalytics.Param.METHOD, metodo);

            // Reemplaza el content_type anterior por el nombre del comercio
            bundleInformacion.putString(FirebaseAnalytics.Param.CONTENT_TYPE, nombreComercio);
            // When this runs, both CONTENT_TYPE and ITEM_ID hold nombreComercio, because the
            // Bundle kept only the last value put under CONTENT_TYPE.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundleInformacion);

        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs the standard add-to-wishlist event. Quantity is fixed at 1, and precio is sent as both
     * PRICE and VALUE in ARS, so a favorite with price 1500.0 reports one unit worth 1500.0.
     */
    public static void agregarAFavoritos(Context context, String nombreLocal, String nombreOferta, double precio, String nombreLocalidad, String categoriaLocal) {
        /*
        Permite agregar a favoritos tanto un local como una oferta
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, nombreLocal);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, nombreOferta);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, nombreLocalidad);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoriaLocal);
            bundleInformacion.putLong(FirebaseAnalytics.Param.QUANTITY, 1);
            bundleInformacion.putDouble(FirebaseAnalytics.Param.PRICE, precio);
            bundleInformacion.putDouble(FirebaseAnalytics.Param.VALUE, precio);
            bundleInformacion.putString(FirebaseAnalytics.Param.CURRENCY, "ARS");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Contact without an ad: passes null for id, name and price, so the full overload skips its
     * item block and sends only store, locality and method.
     */
    public static void contactoComprador(Context context, String nombreLocal, String nombreLocalidad, String metodo) {
        contactoComprador(context, nombreLocal, nombreLocalidad, null, null, null, metodo);
    }

    /**
     * Logs the custom "Contacto" event. Store code, locality and method are always sent; ad
     * details are optional, and the price additionally depends on an ad being present.
     */
    public static void contactoComprador(Context context, String nombreLocal, String nombreLocalidad, String idAnuncio, String nombreAnuncio, Double precio, String metodo) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, nombreLocalidad); // Localidad
            bundleInformacion.putString("cod_local", nombreLocal);
            bundleInformacion.putString(FirebaseAnalytics.Param.METHOD, metodo);

            // Item fields are added only when idAnuncio is non-empty. nombreAnuncio is then put as
            // given, even when it is null.
            if (idAnuncio != null && !idAnuncio.isEmpty()) {
                bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, idAnuncio);
                bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, nombreAnuncio);

                // The null test must come first: precio is a boxed Double, and comparing null with
                // > 0 would unbox it and throw. A price of 0 or less sends neither PRICE nor
                // CURRENCY. For example, idAnuncio "15" with precio 0.0 sends item id and name
                // only.
                if (precio != null && precio > 0) {
                    bundleInformacion.putDouble(FirebaseAnalytics.Param.PRICE, precio);
                    bundleInformacion.putString(FirebaseAnalytics.Param.CURRENCY, "ARS");
                }
            }

            mFirebaseAnalytics.logEvent("Contacto", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs the standard share event for one offer, from either the buyer or the seller side. The
     * store name goes under ITEM_ID and the offer name under ITEM_NAME.
     */
    public static void shareProducto(Context context, String nombreLocal, String nombreOferta, String titulo, String categoria, boolean isComprador, String categoriaOferta) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            // isComprador true gives "oferta desde comprador" and false gives "oferta desde
            // vendedor", which is the only thing telling the two sides apart in the event.
            bundleInformacion.putString(FirebaseAnalytics.Param.CONTENT_TYPE, isComprador ? "oferta desde comprador" : "oferta desde vendedor");
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, nombreLocal);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, nombreOferta);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoriaOferta);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, categoria);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs the standard view-item event for an offer detail. Quantity is 1, currency is ARS, and
     * precio is sent as both PRICE and VALUE.
     */
    public static void verDetalleProducto(Context context, String cod_anuncio, String nombreOferta, String nombreLocal, String localidad, double precio, boolean cargadoDesdeDynamicLink,
                                          String categoriaOferta, int origen) {
        try {
            // - item category -> categoria de la oferta (buscador)
            // - item brand -> localidad
            // - source -> dynamic link, mapa, banner, listado
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, cod_anuncio);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, nombreOferta); //Nombre Oferta
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoriaOferta);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, localidad); //Localidad
            bundleInformacion.putDouble(FirebaseAnalytics.Param.PRICE, precio);
            bundleInformacion.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
            bundleInformacion.putString(FirebaseAnalytics.Param.CURRENCY, "ARS");
            // SOURCE is chosen in order. A dynamic-link load is always "dynamic link", whatever
            // origen holds. Otherwise an origen equal to the origenId of MAPA or MAPA_DESTACADO
            // gives "mapa", the BANNER_COMPRADOR id gives "banner", and any other number,
            // including ids that match nothing, falls back to "listado".
            bundleInformacion.putString(FirebaseAnalytics.Param.SOURCE, cargadoDesdeDynamicLink ? "dynamic link" :
                    (OrigenLista.MAPA.origenId == origen || OrigenLista.MAPA_DESTACADO.origenId == origen ?
                            "mapa" : (origen == OrigenLista.BANNER_COMPRADOR.origenId ? "banner" : "listado")));
            bundleInformacion.putDouble(FirebaseAnalytics.Param.VALUE, precio);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }


    /**
     * Logs a campaign tap under the custom event "Campaña", with the campaign name as ITEM_NAME
     * and origin "Android", the same shape as the buyer click events.
     */
    public static void clickCampania(Context context, String nombreCampania) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, nombreCampania);
            bundleInformacion.putString("origin", "Android");
            mFirebaseAnalytics.logEvent("Campaña", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    //Registra en el log los errores al enviar eventos de analytics.
    private static void errorAnalytics(Exception ex) {
        // Both null checks keep the logging from failing inside a catch block, since Log.d needs a
        // non-null message. An exception without a localized message logs "Sin datos" instead.
        // Nothing is rethrown, so callers never learn that an event was lost.
        if (ex != null && ex.getLocalizedMessage() != null)
            Log.d("AA1T ERROR ANALYTICS", ex.getLocalizedMessage());
        else
            Log.d("AA1T ERROR ANALYTICS", "Sin datos");
    }

    /**
     * Logs the opening of the premium popup, with the searched offer under ITEM_BRAND and
     * ofertaTexto, the action that opened it, under "origin".
     */
    public static void premiumvendedor_abrirpopup(Context context, String ofertaBuscada, String ofertaTexto) {
        /**
         * - Usuario abrió el popup de premium desde algún lado (indicar qué acción abrió el popup)
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, ofertaBuscada);
            bundleInformacion.putString("origin", ofertaTexto);
            mFirebaseAnalytics.logEvent("premiumvendedor_abrirpopup", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * This overload uses the same event name and also sends codigoAnuncio as ITEM_ID and
     * idComprador under ITEM_CATEGORY, both as ints. The two overloads reach reports as one event
     * and differ only in which parameters are present.
     */
    public static void premiumvendedor_abrirpopup(Context context, String ofertaBuscada, String ofertaTexto, int codigoAnuncio, int idComprador) {
        /**
         * - Usuario abrió el popup de premium desde un comprador (idComprador) y la info de la oferta que estaba viendo (codigoAnuncio)(indicar qué acción abrió el popup)
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, ofertaBuscada);
            bundleInformacion.putString("origin", ofertaTexto);
            bundleInformacion.putInt(FirebaseAnalytics.Param.ITEM_ID, codigoAnuncio);
            bundleInformacion.putInt(FirebaseAnalytics.Param.ITEM_CATEGORY, idComprador);
            mFirebaseAnalytics.logEvent("premiumvendedor_abrirpopup", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs one interaction inside the premium popup. codAnuncio goes under ITEM_ID as an int, and
     * the cerrarPopup flag is sent under the key "clickEnAccion" as a boolean.
     */
    public static void premiumvendedor_logAnuncioInteraccion(Context context, String ofertaBuscada, int codAnuncio, boolean cerrarPopup) {
        /**
         * - Guarda las interacciones del usuario en un popup, con información útil para luego analizar.
         * - codAnuncio -> id del aviso en el que interactuó
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putInt(FirebaseAnalytics.Param.ITEM_ID, codAnuncio);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, ofertaBuscada);
            bundleInformacion.putBoolean("clickEnAccion", cerrarPopup);
            mFirebaseAnalytics.logEvent("premiumvendedor_logAnuncioInteraccion", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs a contact tap on a premium seller, with nombrePersona under ITEM_BRAND and no other
     * event-specific data.
     */
    public static void premiumvendedor_contactar(Context context, String nombrePersona) {
        /**
         * Click en contactar a un premium
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, nombrePersona);
            mFirebaseAnalytics.logEvent("premiumvendedor_contactar", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs the start of an offer video as "video_start", with ofertaid as ITEM_ID.
     */
    public static void videoStart(Context context, String ofertaid) {
        /**
         * - Start de un video de una oferta
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, ofertaid);
            mFirebaseAnalytics.logEvent("video_start", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Screen-visit marker carrying only platform and tenant. registrocomprador_login_ok records
     * successful logins, so comparing the two counts shows how many visits end in a login.
     */
    public static void registrocomprador_pantalla_login(Context context) {
        /**
         * - Cuando un usuario visita la pantalla de login
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            addPlatformAndTenant(bundle);
            mFirebaseAnalytics.logEvent("registrocomprador_pantalla_login", bundle);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    public static void registrocomprador_login_ok(Context context, int idComprador, boolean esFacebook) {
        /**
         * - Fue un login exitoso (email o facebook)
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            addPlatformAndTenant(bundle);
            // idComprador is converted to a string, so an id of 42 is sent as "42". METHOD is
            // "email" unless esFacebook is true, in which case the social-login label is sent.
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(idComprador));
            if (esFacebook)
                bundle.putString(FirebaseAnalytics.Param.METHOD, "facebook");
            else
                bundle.putString(FirebaseAnalytics.Param.METHOD, "email");

            mFirebaseAnalytics.logEvent("registrocomprador_login_ok", bundle);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Visit marker for the buyer registration screen, paired in the same way with
     * registrocomprador_registracion_ok.
     */
    public static void registrocomprador_pantalla_registracion(Context context) {
        /**
         * - Cuando un usuario visita la pantalla de registracion de comprador
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            addPlatformAndTenant(bundle);
            mFirebaseAnalytics.logEvent("registrocomprador_pantalla_registracion", bundle);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Same parameters as registrocomprador_login_ok, including the id-to-string conversion and the
     * esFacebook choice of METHOD, under the registration event name.
     */
    public static void registrocomprador_registracion_ok(Context context, int idComprador, boolean esFacebook) {
        /**
         * - Fue una registracion exitosa (usuario-contraseña o facebook)
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            addPlatformAndTenant(bundle);
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(idComprador));
            if (esFacebook)
                bundle.putString(FirebaseAnalytics.Param.METHOD, "facebook");
            else
                bundle.putString(FirebaseAnalytics.Param.METHOD, "email");

            mFirebaseAnalytics.logEvent("registrocomprador_registracion_ok", bundle);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Visit marker for the buyer profile screen, carrying only platform and tenant.
     */
    public static void registrocomprador_pantalla_perfil(Context context) {
        /**
         * - Cuando un usuario visita la pantalla de perfil de comprador
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            addPlatformAndTenant(bundle);
            mFirebaseAnalytics.logEvent("registrocomprador_pantalla_perfil", bundle);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * The three rating events for a store share one shape: the store code as a string ITEM_ID,
     * with the action told apart only by event name (calificar, modificar, eliminar).
     */
    public static void calificacionesCalificar(Context context, String codigoLocal) {
        /**
         * Cuando alguien califica un local
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, codigoLocal);
            mFirebaseAnalytics.logEvent("calificaciones_calificar", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Same parameters as calificacionesCalificar, logged as "calificaciones_modificar".
     */
    public static void calificacionesModificar(Context context, String codigoLocal) {
        /**
         * Cuando el comprador edita una calificación sobre un local
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, codigoLocal);
            mFirebaseAnalytics.logEvent("calificaciones_modificar", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Same parameters as calificacionesCalificar, logged as "calificaciones_eliminar".
     */
    public static void calificacionesEliminar(Context context, String codigoLocal) {
        /**
         * Cuando el comprador elimina una calificación sobre un local
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, codigoLocal);
            mFirebaseAnalytics.logEvent("calificaciones_eliminar", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * The rating id is widened from int to long and put as a long ITEM_ID, unlike the string store
     * codes in the other rating events.
     */
    public static void calificacionesResponder(Context context, int idCalificacion) {
        /**
         * Cuando un vendedor responde a una calificación
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putLong(FirebaseAnalytics.Param.ITEM_ID, idCalificacion);
            mFirebaseAnalytics.logEvent("calificaciones_responder", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Logs a story view as "view_story", with the store id as a long ITEM_ID and its category
     * under ITEM_CATEGORY.
     */
    public static void showStory(Context context, long idLocal, String categoria) {
        /**
         * Se visualiza una historia (story) de un local
         */
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putLong(FirebaseAnalytics.Param.ITEM_ID, idLocal);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoria);
            mFirebaseAnalytics.logEvent("view_story", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    ///Shopping Cart Events
    public static void addArticleToShoppingCart(Context context, String storeId, String articleId,
                                                String articleName, double price, int quantity) {
        try {
            // Logs the standard add-to-cart event with store, article fields, price and quantity.
            // Unlike the checkout events it sends no CURRENCY parameter.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, storeId);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, articleId);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, articleName);
            bundleInformacion.putDouble(FirebaseAnalytics.Param.PRICE, price);
            bundleInformacion.putInt(FirebaseAnalytics.Param.QUANTITY, quantity);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundleInformacion); //Agregar al carro de compras
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    public static void removeArticleToShoppingCart(Context context, String storeId, String articleId,
                                                   String articleName, double price, int quantity) {
        try {
            // Sends the same parameters as addArticleToShoppingCart, under the standard
            // remove-from-cart event.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, storeId);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, articleId);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_BRAND, articleName);
            bundleInformacion.putDouble(FirebaseAnalytics.Param.PRICE, price);
            bundleInformacion.putInt(FirebaseAnalytics.Param.QUANTITY, quantity);
            /// (Borrar del carro de compras)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Usuario abre la pantalla de ordenes (no necesariamente se realiza el pedido)
     */
    public static void openSendOrderShoppingCart(Context context, String storeId, String articleName,
                                                  double amount, int totalItems) {
        try {
            // Logs the standard begin-checkout event. amount is sent as VALUE in ARS, and the
            // number of items under the custom key "items_count".
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, storeId);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, articleName);
            bundleInformacion.putDouble(FirebaseAnalytics.Param.VALUE, amount);
            bundleInformacion.putString(FirebaseAnalytics.Param.CURRENCY, "ARS");
            bundleInformacion.putInt("items_count", totalItems);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundleInformacion); //Inicia el proceso de compra
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    public static void sentOrderShoppingCart(Context context, String storeId, String articleName,
                                                 double amount, int totalItems, long orderId) {
        // Same parameters as the checkout event plus orderId as a string TRANSACTION_ID (order
        // 1234 is sent as "1234"), logged as the standard purchase event.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_ID, storeId);
            bundleInformacion.putString(FirebaseAnalytics.Param.ITEM_NAME, articleName);
            bundleInformacion.putDouble(FirebaseAnalytics.Param.VALUE, amount);
            bundleInformacion.putString(FirebaseAnalytics.Param.CURRENCY, "ARS");
            bundleInformacion.putInt("items_count", totalItems);
            bundleInformacion.putString(FirebaseAnalytics.Param.TRANSACTION_ID, String.valueOf(orderId));
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundleInformacion); //Compra procesada (pedido online)
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }


    /**
     * Cuando falla la pantalla principal podemos enviar información útil al analytics
     * @param context Contexto
     * @param tipoPantalla Buscador, Mapa, Slider, Call API, Logo, etc
     * @param errorCode Código de error
     * @param errorTexto Un texto de error
     */
    public static void sendSplashErrors(Context context, String tipoPantalla, int errorCode, String errorTexto){
        // Sends one "init_error" event per failure, with the section name, the numeric error_code
        // as an int and the error text.
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);
            bundleInformacion.putString("section", tipoPantalla);
            bundleInformacion.putInt("error_code", errorCode);
            bundleInformacion.putString("error", errorTexto);

            mFirebaseAnalytics.logEvent("init_error", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

    /**
     * Marker event "Change_to_IPv4" with only platform and tenant, logged each time this is
     * called.
     */
    public static void logEventChangeToIPv4 (Context context){
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            Bundle bundleInformacion = new Bundle();
            addPlatformAndTenant(bundleInformacion);

            mFirebaseAnalytics.logEvent("Change_to_IPv4", bundleInformacion);
        } catch (Exception ex) {
            errorAnalytics(ex);
        }
    }

}
