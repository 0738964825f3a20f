/*
 * Declares the Retrofit HTTP contract the app uses to talk to its backend about shops, products,
 * stories, orders, ratings, reports, ads, videos, devices and account recovery. Retrofit builds
 * each request from a method's annotations, and every path starts with a tenant segment filled
 * from the tenant argument. Most methods take a nullable value for the Authorization header; twins
 * without that parameter serve callers with no token. Methods returning Call do nothing until the
 * caller runs execute or enqueue. Suspend methods run when awaited and return the raw
 * retrofit2.Response, so the caller must check the status.
 */
package com.selbezo.ws

import com.selbezo.requests.EmptyRequest
import com.selbezo.requests.RequestAutocomplete
import com.selbezo.requests.RequestContactoAA1TComprador
import com.selbezo.requests.RequestContactoAA1TVendedor
import com.selbezo.requests.RequestContactoCompradorAVendedor
import com.selbezo.requests.RequestDenuncia
import com.selbezo.requests.RequestEditLocal
import com.selbezo.requests.RequestEditOferta
import com.selbezo.requests.RequestGetEspacios
import com.selbezo.requests.RequestInsertLocal
import com.selbezo.requests.RequestInsertOferta
import com.selbezo.requests.RequestLoginToken
import com.selbezo.requests.RequestRecuperarManualmenteVendedorDTO
import com.selbezo.requests.RequestRegistrarDispositivo
import com.selbezo.requests.RequestUploadLogoLocal
import com.selbezo.requests.calificaciones.SendAnswerCalificationRequest
import com.selbezo.requests.direccion.RequestDireccion
import com.selbezo.requests.video.RequestVideoReproduccion
import com.selbezo.responses.HistoricRecommendedResponse
import com.selbezo.responses.NewResponse
import com.selbezo.responses.Response
import com.selbezo.responses.ResponseAutoComplete
import com.selbezo.responses.ResponseCalificacionLocalVendedorParent
import com.selbezo.responses.ResponseEditOferta
import com.selbezo.responses.ResponseGetAllCaracteristicas
import com.selbezo.responses.ResponseGetAllRubros
import com.selbezo.responses.ResponseGetDenunciaTipo
import com.selbezo.responses.ResponseGetDenunciaTipoAgrupados
import com.selbezo.responses.ResponseGetGalerias
import com.selbezo.responses.ResponseGetHomeComprador
import com.selbezo.responses.ResponseGetLocalVendedor
import com.selbezo.responses.ResponseGetMetricas
import com.selbezo.responses.ResponseGetOfertaDetalleByLocal
import com.selbezo.responses.ResponseGetOfertasByLocal
import com.selbezo.responses.ResponseGetPalabrasProhibidas
import com.selbezo.responses.ResponseLogin
import com.selbezo.responses.ResponsePerteneceLocal
import com.selbezo.responses.ResponseTenant
import com.selbezo.responses.ResponseValidationSKU
import com.selbezo.responses.ResponseWhatsappEnUso
import com.selbezo.responses.anuncios.ResponseGetAnunciosHomeVendedor
import com.selbezo.responses.direccion.ResponseDireccion
import com.selbezo.responses.faq.ResponseDefaultFAQ
import com.selbezo.responses.productdetail.ResponseProductDetailParent
import com.selbezo.responses.productlist.ResponseProductsParent
import com.selbezo.responses.shoppingcart.ResponseCurrentShoppingCart
import com.selbezo.responses.startup.ResponseStartup
import com.selbezo.responses.stories.ResponseLocalStories
import com.selbezo.responses.video.ResponseVideoUpload

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * There is no hand-written implementation: a Retrofit instance creates a proxy from these
 * annotations, and its base URL, converters and client decide how the relative paths resolve and
 * how typed bodies are encoded.
 */
interface ApiServiceVendedor {

    /**
     * Manual seller recovery sends a typed DTO through the converter, plus clave as a query value,
     * unlike the two recovery calls below, which take a prebuilt RequestBody.
     */
    @POST(" {tenant}/contactos/recuperar-manualmente-vendedor")
    fun recuperarManualmenteVendedor(
        @Path("tenant") tenant: String,
        @Query("clave") clave: String,
        @Body request: RequestRecuperarManualmenteVendedorDTO
    ): Call<NewResponse>

    /**
     * Shares its endpoint with sendRecoverPasswordVendedor. The body is a raw RequestBody, so it
     * skips the converter and the caller sets its content type and bytes.
     */
    @POST("{tenant}/auth/recuperar/enviar-dado-contacto")
    fun sendEmailToRecoverPasswordVendedor(
        @Path("tenant") tenant: String,
        @Body email: RequestBody
    ): Call<NewResponse>

    /**
     * Same request as the previous method with the no-usar-sms flag added, which Retrofit writes
     * as the literal true or false, for example ?no-usar-sms=true.
     */
    @POST("{tenant}/auth/recuperar/enviar-dado-contacto")
    fun sendRecoverPasswordVendedor(
        @Path("tenant") tenant: String,
        @Query("no-usar-sms") noUsarSms: Boolean,
        @Body email: RequestBody
    ): Call<NewResponse>

    /**
     * When accessToken is null, Retrofit leaves the Authorization header out instead of sending it
     * empty. The same nullable header parameter works this way in every method below.
     */
    @GET("{tenant}/locales/{idLocal}/pertenece-al-tenant")
    fun perteneceTenant(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String
    ): Call<ResponsePerteneceLocal>

    /**
     * The candidate name is the request body, while codLocal and clave go in the query. The Kotlin
     * parameter is called idLocal but the key sent is codLocal, because Retrofit uses the
     * annotation value. How a bare String body is encoded depends on the registered converter.
     */
    @POST("{tenant}/locales/nombre-en-uso")
    fun existNameLocal(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("codLocal") idLocal: String,
        @Query("clave") clave: String,
        @Body username: String
    ): Call<Response>

    /**
     * Mirrors existNameLocal for a user name, keyed by idVendedor instead of a shop code, and also
     * returns the generic Response.
     */
    @POST("{tenant}/locales/user-en-uso")
    fun existUserNameVendedor(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("idVendedor") idVendedor: String,
        @Query("clave") clave: String,
        @Body user: String
    ): Call<Response>

    /**
     * The number is a path segment. Retrofit percent-encodes characters that are not allowed
     * there, such as spaces or a slash, so the value stays one segment.
     */
    @GET("{tenant}/locales/whatsapp-en-uso/{whatsapp}")
    fun isWhatsappEnUso(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("whatsapp") whatsapp: String,
        @Query("clave") clave: String
    ): Call<ResponseWhatsappEnUso>

    /**
     * The SKU text is the body. idProductoExcluir is a non-null query value, so a caller must
     * still pass a string, and an empty one still sends the key with no value.
     */
    @POST("{tenant}/productos/sku-en-uso")
    fun validSku(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("idLocal") idLocal: String,
        @Query("idProductoExcluir") idProductoExcluir: String,
        @Body respuesta: String
    ): Call<ResponseValidationSKU>

    /**
     * Lists report types using device and clave query values. This call and
     * getDenunciaTipoAgrupados take the same arguments and differ only in path and response type.
     */
    @GET("{tenant}/contacto/denuncia-tipo")
    fun getDenunciaTipo(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String
    ): Call<ResponseGetDenunciaTipo>

    @GET("{tenant}/contacto/denuncia-tipo-agrupados")
    fun getDenunciaTipoAgrupados(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String
    ): Call<ResponseGetDenunciaTipoAgrupados>

    @GET("{tenant}/galerias")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getGalerias(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String
    ): Call<ResponseGetGalerias>

    /**
     * Reads one shop by id. editLocal writes to this same path with PUT.
     */
    @GET("{tenant}/locales/{idLocal}")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getLocalVendedor(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
    ): Call<ResponseGetLocalVendedor>

    /**
     * Returns a Call so callback or blocking code can run it. The next two methods hit the same
     * endpoint as suspend functions, one with a token and one without.
     */
    @GET("{tenant}/locales/caracteristicas")
    fun getAllCaracteristicasNoBlock(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("filtro") filtro: String,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String
    ): Call<ResponseGetAllCaracteristicas>

    /**
     * As a suspend function returning retrofit2.Response, a non-2xx status does not throw, so the
     * caller must check isSuccessful and body. Network failures still throw from the suspension.
     */
    @GET("{tenant}/locales/caracteristicas")
    suspend fun getAllCaracteristicas(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("filtro") filtro: String,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String
    ): retrofit2.Response<ResponseGetAllCaracteristicas>

    /**
     * Anonymous twin with no Authorization parameter at all, for callers that have no token yet.
     */
    @GET("{tenant}/locales/caracteristicas")
    suspend fun getAllCaracteristicasAnonymus(
        @Path("tenant") tenant: String,
        @Query("filtro") filtro: String,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String
    ): retrofit2.Response<ResponseGetAllCaracteristicas>

    /**
     * Full update of a shop by PUT on the path getLocalVendedor reads. RequestEditLocal is
     * serialized by the configured converter.
     */
    @PUT("{tenant}/locales/{idLocal}")
    fun editLocal(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
        @Body requestEditLocal: RequestEditLocal
    ): Call<Response>

    /**
     * Creates a shop by POST to the collection path. Because the new id is not in the URL, it can
     * only come back in the Response body.
     */
    @POST("{tenant}/locales")
    fun insertLocal(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Body requestInsertLocal: RequestInsertLocal
    ): Call<Response>

    /**
     * The logo goes as a converter-serialized object, not multipart like uploadStory and
     * uploadVideo, so any image content must be carried inside RequestUploadLogoLocal.
     */
    @POST("{tenant}/locales/{idLocal}/logo")
    fun uploadLogoLocal(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
        @Body request: RequestUploadLogoLocal
    ): Call<Response>

    /**
     * The Kotlin parameter idProducto fills the codProducto placeholder. Retrofit matches
     * placeholders by annotation value, so renaming the parameter changes nothing on the wire.
     */
    @GET("{tenant}/productos/{codProducto}/vendedor")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getDetalleOferta(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("codProducto") idProducto: String,
    ): Call<ResponseGetOfertaDetalleByLocal>

    //Historias

    /**
     * Método para obtener el estado de las historias de un local.
     * */
    @GET("{tenant}/historias/status-local/{idLocal}")
    fun getStoriesStatus(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
    ): Call<ResponseLocalStories>
    /**
     * Método para eliminar una historia.
     *
     * @param idStory Id de la historia.
     * */
    @DELETE("{tenant}/historias/{idStory}")
    fun deleteStory(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idStory") idStory: Long,
    ): Call<NewResponse>
    /**
     * Método para subir una nueva historia (imagen).
     *
     * @param codLocal ID del local que creó la historia.
     * @param tipo tipo de historia.
     * @param foto imagen tomada por el local.
     * */
    @Headers("Accept: application/vnd.maut.main-v2+json")
    @Multipart
    @POST("{tenant}/historias")
    fun uploadStory(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Part("codLocal") codLocal: RequestBody,
        @Part("tipo") tipo: RequestBody,
        @Part("foto\"; filename=\"foto.jpeg") foto: RequestBody
    ): Call<Void>

    /**
     * detallado is written as true or false in the query, next to the shop id in the path.
     */
    @GET("{tenant}/metricas/locales/{idLocal}")
    fun getMetricas(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
        @Query("detallado") detallado: Boolean
    ): Call<ResponseGetMetricas>

    /**
     * Sends no Authorization header. disenioWizard is nullable, and Retrofit drops a null query
     * value entirely, so null sends no disenio-wizard key rather than an empty one.
     */
    @GET("{tenant}/startup")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    suspend fun getStartup(
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String,
        @Query("disenio-wizard") disenioWizard: String?
    ): retrofit2.Response<ResponseStartup>

    @GET("{tenant}/pedidos/v2?tipo=local")
    suspend fun getOrdersShoppingCart(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("codLocal") idLocal: String,
        @Query("pagina") pagina: Int,
        @Query("deviceId") deviceId: String,
    ): retrofit2.Response<ResponseCurrentShoppingCart>

    /**
     * Uses the unversioned pedidos path with the main-v2 Accept header and adds archivados. It
     * decodes into the same ResponseCurrentShoppingCart as getOrdersShoppingCart, so both replies
     * must fit that shape.
     */
    @GET("{tenant}/pedidos?tipo=local")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    suspend fun getArchivadosShoppingCart(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("codLocal") idLocal: String,
        @Query("pagina") pagina: Int,
        @Query("archivados") archivados: Boolean,
        @Query("deviceId") deviceId: String,
    ): retrofit2.Response<ResponseCurrentShoppingCart>

    /**
     * Archives one order by its Long id. pedidosDesarchivarVendedorResponse reverses it on the
     * sibling desarchivar path.
     */
    @POST("{tenant}/pedidos/{idPedidos}/archivar")
    fun pedidosArchivarVendedorResponse(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idPedidos") idPedidos: Long,
    ): Call<Response>

    /**
     * Takes the shop as codLocal in the path and asks for the main-v2 media type.
     */
    @GET("{tenant}/anuncios/home-vendedor/{codLocal}")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getAnunciosHomeVendedor(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("codLocal") codLocal: String
    ): Call<ResponseGetAnunciosHomeVendedor>
    /**
     * idAnuncio is an Int, while ids elsewhere here are Strings or Longs, so callers must convert.
     * click-accion is sent as true or false, alongside the device and shop ids.
     */
    @POST("{tenant}/anuncios/{idAnuncio}/interaccion")
    fun sendAnuncioInteraccion(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idAnuncio") idAnuncio: Int,
        @Query("deviceId") deviceId: String,
        @Query("idLocal") idLocal: String,
        @Query("click-accion") clickaccion: Boolean,
    ): Call<Response>

    /**
     * Three methods share this home path. This one and getHomeCompradorAnonymusSuspend omit
     * Authorization and idUsuario, while getHomeComprador sends both.
     */
    @GET("{tenant}/compradores/home")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getHomeCompradorAnonymus(
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String
    ): Call<ResponseGetHomeComprador>

    /**
     * idUsuario is non-null, so it is sent on every call, next to the token header.
     */
    @GET("{tenant}/compradores/home")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getHomeComprador(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String,
        @Query("idUsuario") idUsuario: String
    ): Call<ResponseGetHomeComprador>

    /**
     * Coroutine form of the anonymous home request. It returns the raw Response, leaving status
     * checks to the caller.
     */
    @GET("{tenant}/compradores/home")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    suspend fun getHomeCompradorAnonymusSuspend(
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String
    ): retrofit2.Response<ResponseGetHomeComprador>

    /**
     * Configuration lives under tenants/{tenant}, not under a tenant-prefixed path like the other
     * calls, and it takes no token.
     */
    @GET("tenants/{tenant}")
    fun getConfigurationNoBlock(
        @Path("tenant") tenant: String
    ): Call<ResponseTenant>

    /**
     * Suspend twin of getConfigurationNoBlock on the same path. An HTTP error comes back as a
     * Response, not an exception.
     */
    @GET("tenants/{tenant}")
    suspend fun getConfiguration(
        @Path("tenant") tenant: String
    ): retrofit2.Response<ResponseTenant>

    /**
     * atributo is Int?, so null leaves that filter out of the query. sentimiento is non-null and
     * is sent on every call, even when empty.
     */
    @GET("{tenant}/calificaciones/local/{idLocal}/vendedor")
    fun getCalificacionesByLocal(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
        @Query("atributo") atributo: Int?,
        @Query("sentimiento") sentimiento: String
    ): Call<ResponseCalificacionLocalVendedorParent>

    /**
     * Fetches rubros with clave and deviceId and asks for the main-v2 media type.
     */
    @GET("{tenant}/rubros")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getRubros(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String
    ): Call<ResponseGetAllRubros>

    /**
     * Both listing calls add the fixed X-AA1T-Debug header on every request. The listing criteria
     * travel in the RequestGetEspacios body of a POST.
     */
    @Headers("X-AA1T-Debug: true")
    @POST("{tenant}/listado-comprador")
    fun getEspacios(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Body requestGetEspacios: RequestGetEspacios
    ): Call<ResponseProductsParent>

    /**
     * Anonymous twin of getEspacios with the same path, debug header and body, but no
     * Authorization parameter.
     */
    @Headers("X-AA1T-Debug: true")
    @POST("{tenant}/listado-comprador")
    fun getEspaciosAnonymus(
        @Path("tenant") tenant: String,
        @Body requestGetEspacios: RequestGetEspacios
    ): Call<ResponseProductsParent>

    /**
     * limit uses a Kotlin default argument, so a caller that omits it still sends limit=0, and
     * only an explicit null removes the key. posicion is dropped from the query when null.
     */
    @GET("{tenant}/listado-comprador/recomendaciones/productos/{idCodProducto}")
    fun getRecomendacionesProductos(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idCodProducto") idCodProducto: String,
        @Query("idOrigen") idOrigen: String,
        @Query("posicion") posicion: Int?,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String,
        @Query("limit") limit: Int?=0
    ): Call<HistoricRecommendedResponse>

    /**
     * ordenamiento is passed straight into the query. search is non-null, so an empty search still
     * sends search= with no value.
     */
    @GET("{tenant}/productos/local/{idLocal}")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getOfertasByLocal(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
        @Query("ordenamiento") ordenamiento: Int,
        @Query("search") search: String,
    ): Call<ResponseGetOfertasByLocal>

    /**
     * Deprecated in favour of getProductoDetalleCompradorRedesign, which uses the same path,
     * Accept header and response type. The only difference on the wire is the origin key: idOrigen
     * here, origen in the newer call.
     */
    @Deprecated(message = "Use getProductoDetalleCompradorRedesign instead")
    @GET("{tenant}/productos/{idProducto}/comprador")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getProductoDetalleComprador(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String,
        @Query("idOrigen") idOrigen: String,
        @Query("posicion") posicion: Int?,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String,
    ): Call<ResponseProductDetailParent>

    /**
     * Kotlin callers of the older method get a deprecation warning. Moving to this one means the
     * origin value is sent under origen.
     */
    @GET("{tenant}/productos/{idProducto}/comprador")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun getProductoDetalleCompradorRedesign(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String,
        @Query("origen") origen: String,
        @Query("posicion") posicion: Int?,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String,
    ): Call<ResponseProductDetailParent>

    @Headers("Accept: application/vnd.maut.main-v2+json")
    @Multipart
    @POST("{tenant}/videos/productos/{producto}")
    fun uploadVideo(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("producto") producto: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String,
        @Part file: MultipartBody.Part
    ): Call<ResponseVideoUpload>

    /**
     * A PATCH with no body parameter: the path alone names the shop and the change.
     */
    @PATCH("{tenant}/locales/{idLocal}/no-es-minorista")
    fun noEsMinorista(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String
    ): Call<Response>

    /**
     * Pauses one product by path id. reanudarOferta undoes it on the sibling despausar path.
     */
    @POST("{tenant}/productos/{idProducto}/pausar")
    fun pauseOferta(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String
    ): Call<Response>

    /**
     * codes packs several product codes into one query string that the caller builds.
     * pauseMultipleOfertas and eliminarMultipleOfertas use the same codes parameter.
     */
    @POST("{tenant}/productos/despausar")
    fun reanudarMultipleOfertas(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("codes") codes: String
    ): Call<Response>

    /**
     * Bulk counterpart of pauseOferta, on the collection-level pausar path.
     */
    @POST("{tenant}/productos/pausar")
    fun pauseMultipleOfertas(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("codes") codes: String
    ): Call<Response>

    /**
     * Restores an archived order. It mirrors pedidosArchivarVendedorResponse with the same Long
     * id.
     */
    @POST("{tenant}/pedidos/{idPedidos}/desarchivar")
    fun pedidosDesarchivarVendedorResponse(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idPedidos") idPedidos: Long,
    ): Call<Response>

    /**
     * Resumes one product. Its path differs from reanudarMultipleOfertas only by the id segment.
     */
    @POST("{tenant}/productos/{idProducto}/despausar")
    fun reanudarOferta(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String
    ): Call<Response>

    /**
     * Token login sends no Authorization header. The token data travels in the RequestLoginToken
     * body, and the reply is decoded as ResponseLogin.
     */
    @POST("{tenant}/auth/login-token-legacy")
    fun loginTokenLegacy(
        @Path("tenant") tenant: String,
        @Body r: RequestLoginToken): Call<ResponseLogin>

    /**
     * Both report calls send the same RequestDenuncia body. They differ only in path: denuncia
     * here, denuncia-web in insertDenunciaWeb.
     */
    @POST("{tenant}/contacto/denuncia")
    fun insertDenuncia(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Body requestDenuncia: RequestDenuncia
    ): Call<Response>

    /**
     * Web-path twin of insertDenuncia with the same header and body.
     */
    @POST("{tenant}/contacto/denuncia-web")
    fun insertDenunciaWeb(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Body requestDenuncia: RequestDenuncia
    ): Call<Response>

    @POST("{tenant}/favoritos/producto/{idProducto}")
    fun setProductoFavorito (
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String
    ): Call<Response>

    /**
     * Returns Call<Void>, so the response body is discarded and success can only be read from the
     * HTTP status.
     */
    @POST("{tenant}/comprador/contactar-vendedor")
    fun contactoCompradorAVendedor(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String, @Body requestContactoCompradorAVendedor: RequestContactoCompradorAVendedor
    ): Call<Void>

    /**
     * A PUT on the product path. It returns ResponseEditOferta, the same type insertOferta
     * returns.
     */
    @PUT("{tenant}/productos/{idProducto}")
    fun editOferta(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String,
        @Body requestEditOferta: RequestEditOferta
    ): Call<ResponseEditOferta>

    /**
     * Creates a product by POST to the collection. Sharing ResponseEditOferta with editOferta lets
     * one handler read both create and update replies.
     */
    @POST("{tenant}/productos")
    fun insertOferta(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Body requestInsertOferta: RequestInsertOferta
    ): Call<ResponseEditOferta>

    /**
     * Deletes one product by path id. eliminarMultipleOfertas deletes several through the codes
     * query.
     */
    @DELETE("{tenant}/productos/{idProducto}")
    fun deleteOferta(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String
    ): Call<Response>

    /**
     * Takes only the token and tenant, with no device or clave query values.
     */
    @GET("{tenant}/productos/palabras-prohibidas")
    fun getPalabrasProhibidas(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String
    ): Call<ResponseGetPalabrasProhibidas>

    /**
     * Removes a product's video on the same path uploadVideo posts to, with the same Accept header
     * and device and clave query values.
     */
    @DELETE("{tenant}/videos/productos/{producto}")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun deleteVideo(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("producto") producto: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String
    ): Call<Response>

    /**
     * The body is an EmptyRequest object, so the server receives whatever the converter produces
     * for it. logCompartirProductoVendedor uses the same path and adds idLocal.
     */
    @POST("{tenant}/productos/{idProducto}/compartir")
    fun logCompartirProductoComprador(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String,
        @Query("idUsuario") idUsuario: Long,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String,
        @Body request: EmptyRequest
    ): Call<Response>

    /**
     * Seller-side share log. It is identical to the buyer version except for the extra idLocal
     * query value.
     */
    @POST("{tenant}/productos/{idProducto}/compartir")
    fun logCompartirProductoVendedor(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idProducto") idProducto: String,
        @Query("idLocal") idLocal: String,
        @Query("idUsuario") idUsuario: Long,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String,
        @Body request: EmptyRequest
    ): Call<Response>

    /**
     * idVideo is an Int path value, and the playback details go in the RequestVideoReproduccion
     * body.
     */
    @POST("{tenant}/videos/{idVideo}/reproduccion")
    fun logVideoReproduccion(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idVideo") idVideo: Int,
        @Body body: RequestVideoReproduccion
    ): Call<Response>

    /**
     * PUT keyed by deviceId in the path. Repeating the call for one device targets the same
     * resource, replacing its registered data.
     */
    @PUT("{tenant}/dispositivos/{deviceId}")
    fun registerInfoDevice(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("deviceId") deviceId: String,
        @Body requestRegistrarDispositivo: RequestRegistrarDispositivo
    ): Call<Response>

    /**
     * Fetches suggested FAQ entries with device and clave query values.
     */
    @GET("{tenant}/locales/faq-sugeridas")
    fun getDefaultFAQ(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String
    ): Call<ResponseDefaultFAQ>

    /**
     * The partial query travels in the RequestAutocomplete body of a POST, not in the URL.
     */
    @POST("{tenant}/listado-comprador/auto-completado")
    fun getAutocompletadoListadoComprador(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Body requestAutocomplete: RequestAutocomplete
    ): Call<ResponseAutoComplete>

    /**
     * Sends a contact message about a shop named in the path, using a typed body.
     */
    @POST("{tenant}/contactos/local/{idLocal}")
    fun contactoAA1TVendedor(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
        @Body requestContactoAA1TVendedor: RequestContactoAA1TVendedor
    ): Call<Response>

    /**
     * Buyer-side contact with no shop in the path. All data goes in RequestContactoAA1TComprador.
     */
    @POST("{tenant}/contactos/comprador")
    fun contactoAA1TComprador(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Body requestContactoAA1TComprador: RequestContactoAA1TComprador
    ): Call<Response>

    /**
     * Returns Call<Void>, so only the HTTP status tells whether the answer to the rating was
     * accepted.
     */
    @POST("{tenant}/calificaciones/{idCalificacion}/responder")
    fun calificacionVendedorResponse(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idCalificacion") idCalificacion: Int,
        @Body respuesta: SendAnswerCalificationRequest
    ): Call<Void>

    /**
     * A DELETE on the collection path. The products to remove are selected only by the codes
     * string, so that string decides what is deleted.
     */
    @DELETE("{tenant}/productos")
    fun eliminarMultipleOfertas(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("codes") codes: String
    ): Call<Response>

    /**
     * Address validation sends no Authorization header. The address goes in the RequestDireccion
     * body, and the reply is decoded with the main-v2 media type.
     */
    @Headers("Accept: application/vnd.maut.main-v2+json")
    @POST("{tenant}/locales/validar-direccion")
    fun validarDireccion(
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String,
        @Body body: RequestDireccion

    ): Call<ResponseDireccion>
}
