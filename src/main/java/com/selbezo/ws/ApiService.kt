/*
 * Declares the app's HTTP API as a Retrofit interface, and Retrofit generates the implementation
 * that turns each method into one request. Every method except validateEmail puts the caller's
 * tenant first in the path. Protected calls take the Authorization header value and usually a
 * deviceId from the caller, and the interface keeps none of this state. Methods returning Call
 * send nothing until the caller runs execute or enqueue. The suspend ones run when awaited and
 * return a Response whose status code the caller must check.
 */
package com.selbezo.ws

import com.selbezo.entities.calificacion.CalificacionLocalVendedor
import com.selbezo.requests.RequestDenunciaOpinion
import com.selbezo.requests.RequestLoginUser
import com.selbezo.requests.RequestPrediccionRubros
import com.selbezo.requests.RequestRegistroComprador
import com.selbezo.requests.changepassword.RequestChangePassword
import com.selbezo.requests.shoppingcart.RequestAddProductShoppingCart
import com.selbezo.requests.shoppingcart.RequestSendOrderShoppingCart
import com.selbezo.requests.shoppingcart.RequestUpdateShoppingCart
import com.selbezo.requests.story.RequestDenunciaStory
import com.selbezo.requests.story.RequestStoryAck
import com.selbezo.responses.HistoricRecommendedResponse
import com.selbezo.responses.NewResponse
import com.selbezo.responses.PaisProvincia
import com.selbezo.responses.PreguntasRespuestas
import com.selbezo.responses.ResponseCalificacionesParent
import com.selbezo.responses.ResponseFollowersByLocal
import com.selbezo.responses.ResponseGetDenunciaOpinionTipo
import com.selbezo.responses.ResponseGetLocalesSeguidos
import com.selbezo.responses.ResponseIntData
import com.selbezo.responses.ResponseLogin
import com.selbezo.responses.ResponsePrediccionRubros
import com.selbezo.responses.ResponseRecuperarContraseniaCode
import com.selbezo.responses.ResponseRegistroComprador
import com.selbezo.responses.ResponseSeguirLocal
import com.selbezo.responses.ResponseUserData
import com.selbezo.responses.VideoListResponse
import com.selbezo.responses.shoppingcart.ResponseContactNumbers
import com.selbezo.responses.shoppingcart.ResponseCurrentShoppingCart
import com.selbezo.responses.shoppingcart.ResponseOrderShoppingCart
import com.selbezo.responses.shoppingcart.ResponseSendOrderShoppingCart
import com.selbezo.responses.shoppingcart.ResponseShoppingCartDatosUsuario
import com.selbezo.responses.shoppingcart.ResponseShoppingCartResume
import com.selbezo.responses.stories.ResponseStories
import com.selbezo.responses.stories.ResponseStoryGetDenunciaTipoAgrupados
import com.selbezo.responses.wizard.ResponseWizard

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * Sends the credentials in the body and asks for a versioned vendor media type through the
     * Accept header, so how ResponseLogin is filled depends on the server honouring that type.
     */
    @Headers("Accept: application/vnd.maut.main-v2+json")
    @POST("{tenant}/auth/login")
    fun doLogin(@Path("tenant") tenant: String, @Body r: RequestLoginUser): Call<ResponseLogin>

    /**
     * Retrofit URL-encodes path values, so any slash in the refresh token becomes %2F rather than
     * a new segment. With Call<Void> any response body is discarded and only the status code tells
     * success.
     */
    @GET("{tenant}/auth/logout/{refreshToken}")
    fun doLogout(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("refreshToken") refreshToken: String,
        @Query("deviceId") deviceId: String?
    ): Call<Void>

    /**
     * Takes no Authorization header, so it can be called before the user has logged in or
     * registered.
     */
    @GET("{tenant}/auth/usuario/{username}/disponible")
    fun userDisponible(
        @Path("tenant") tenant: String,
        @Path("username") username: String
    ): Call<NewResponse>

    /**
     * A null deviceId drops that query parameter entirely. The buyer data is serialised into the
     * body by whatever converter the Retrofit instance is built with.
     */
    @POST("{tenant}/compradores")
    fun doRegistroComprador(
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Body r: RequestRegistroComprador
    ): Call<ResponseRegistroComprador>

    /**
     * Public lookup with no Authorization header; the server returns the list directly rather than
     * wrapped in a response object.
     */
    @GET("{tenant}/compradores/paisesprovincias")
    fun getPaisesProvincias(@Path("tenant") tenant: String): Call<List<PaisProvincia>>

    @GET("{tenant}/compradores/preguntas")
    fun getPreguntas(@Path("tenant") tenant: String): Call<List<PreguntasRespuestas>>

    /**
     * The server gets the user id in the path and answers with a NewResponse rather than sending
     * the mail content back.
     */
    @GET("{tenant}/compradores/validarMail/enviar/{userId}")
    fun sendEmailToValidation(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("userId") userId: String
    ): Call<NewResponse>

    @GET
    fun validateEmail(@Url code: String): Call<Void>

    /**
     * Uses the same versioned Accept header as doLogin. clave is always sent, while a null
     * deviceId is left out of the query.
     */
    @Headers("Accept: application/vnd.maut.main-v2+json")
    @GET("{tenant}/locales-seguidos")
    fun getLocalesSeguidos(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("clave") clave: String,
        @Query("deviceId") deviceId: String?
    ): Call<ResponseGetLocalesSeguidos>

    /**
     * Shares its path with unfollowLocal: POST follows and DELETE unfollows, and both map to
     * ResponseSeguirLocal. A null idOrigen is omitted.
     */
    @POST("{tenant}/locales-seguidos/{localId}")
    fun followLocal(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("localId") localId: String,
        @Query("deviceId") deviceId: String?,
        @Query("idOrigen") idOrigen: String?
    ): Call<ResponseSeguirLocal>

    @DELETE("{tenant}/locales-seguidos/{localId}")
    fun unfollowLocal(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("localId") localId: String,
        @Query("deviceId") deviceId: String?
    ): Call<ResponseSeguirLocal>

    /**
     * Retrofit binds parameters by annotation, so the tenant coming before the header only matters
     * to callers. The Int id is written as its string form, e.g. 42 gives {tenant}/compradores/42.
     */
    @GET("{tenant}/compradores/{userId}")
    fun getUserData(
        @Path("tenant") tenant: String,
        @Header("Authorization") accessToken: String?,
        @Path("userId") userId: Int
    ): Call<ResponseUserData>

    /**
     * Uses the same path as getUserData but with PUT. It reuses the registration body type and
     * returns no body.
     */
    @PUT("{tenant}/compradores/{userId}")
    fun saveProfileComprador(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("userId") userId: Int,
        @Query("deviceId") deviceId: String?,
        @Body r: RequestRegistroComprador
    ): Call<Void>

    /**
     * Sends no Authorization header. Despite their names, headerValue1 and headerValue2 are sent
     * as the idUsuario and codLocal query parameters, e.g. ?idUsuario=7&codLocal=abc.
     */
    @GET("{tenant}/auth/refreshToken/{refreshToken}")
    fun refreshToken(
        @Path("tenant") tenant: String,
        @Path("refreshToken") refreshToken: String,
        @Query("idUsuario") headerValue1: String,
        @Query("codLocal") headerValue2: String,
        @Query("deviceId") deviceId: String?
    ): Call<ResponseLogin>

    @PATCH("{tenant}/auth/usuario/{idUsuario}/cambiar-contrasenia")
    fun changePassword(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idUsuario") userId: String,
        @Query("deviceId") deviceId: String?,
        @Body password: RequestChangePassword
    ): Call<Void>

    /**
     * The body is a raw RequestBody, so the caller chooses both its bytes and its media type and
     * no converter runs.
     */
    @POST("{tenant}/auth/recuperar/enviar-dado-usuario")
    fun sendEmailToRecoverPassword(
        @Path("tenant") tenant: String,
        @Body email: RequestBody
    ): Call<NewResponse>

    /**
     * The same code travels in the path here and again in sendCodeAndPasswordToRecoverPassword,
     * which posts the new password as a raw RequestBody.
     */
    @GET("{tenant}/auth/recuperar/validar/{code}")
    @Headers("Accept: application/vnd.maut.main-v2+json")
    fun sendCodeToRecoverPassword(
        @Path("tenant") tenant: String,
        @Path("code") code: String
    ): Call<ResponseRecuperarContraseniaCode>

    @POST("{tenant}/auth/recuperar/cambiar/{code}")
    fun sendCodeAndPasswordToRecoverPassword(
        @Path("tenant") tenant: String,
        @Path("code") code: String,
        @Body password: RequestBody
    ): Call<Void>

    @GET("{tenant}/locales/{idLocal}/medios-de-contacto")
    fun getContactNumbers(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idLocal") idLocal: String,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String
    ): Call<ResponseContactNumbers>

    /**
     * Takes no Authorization header, and the local id goes in the query rather than the path,
     * unlike getContactNumbers.
     */
    @GET("{tenant}/locales-seguidos/cantidad")
    fun getFollowersByLocal(
        @Path("tenant") tenant: String,
        @Query("idLocal") idLocal: String,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String
    ): Call<ResponseFollowersByLocal>

    @GET("{tenant}/historias/denuncias/motivos")
    fun getDenunciaHistoriasTipoAgrupados(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String
    ): Call<ResponseStoryGetDenunciaTipoAgrupados>

    /**
     * The return type is written fully qualified because the name Response already refers to the
     * imported retrofit2.Response.
     */
    @POST("{tenant}/historias/{idHistoria}/denuncias")
    fun insertDenunciaStory(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idHistoria") idHistoria: Long,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String,
        @Body requestDenuncia: RequestDenunciaStory
    ): Call<com.selbezo.responses.Response>

    @GET("{tenant}/calificaciones/denuncias/motivos")
    fun getDenunciarOpinionMotivos(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String
    ): Call<ResponseGetDenunciaOpinionTipo>

    /**
     * Needs a numeric rating id in the path; the reason comes in the body, and the motives come
     * from getDenunciarOpinionMotivos.
     */
    @POST("{tenant}/calificaciones/{idcalificacion}/denuncias")
    fun denunciarOpinion(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idcalificacion") idCalificacion: Long,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String,
        @Body requestDenunciaOpinion: RequestDenunciaOpinion
    ): Call<NewResponse>

    @GET("{tenant}/calificaciones/arbol")
    fun getCalificaciones(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String
    ): Call<ResponseCalificacionesParent>

    @POST("{tenant}/calificaciones")
    fun sendCalificaciones(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Body request: CalificacionLocalVendedor
    ): Call<NewResponse>

    /**
     * The Int id is put in the path, and with Call<Void> only the status code reports whether the
     * delete worked.
     */
    @DELETE("{tenant}/calificaciones/{idCalificacion}")
    fun deleteCalificacion(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idCalificacion") idCalificacion: Int
    ): Call<Void>

    /**
     * Hits the same GET path and queries as getStoriesNoAuth and differs only by the Authorization
     * header. A null Boolean flag is omitted, otherwise it is sent as true or false.
     */
    @Headers("Accept: application/vnd.maut.main-v2+json")
    @GET("{tenant}/historias")
    fun getStories(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String,
        @Query("ads") mostrarAds: Boolean?,
        @Query("historias-vendedor") mostrarSoloHistoriasDelVendedor: Boolean?,
        @Query("codLocal") codLocal: String?
    ): Call<ResponseStories>

    /**
     * Builds the same request as getStories minus the Authorization header, for callers with no
     * token.
     */
    @Headers("Accept: application/vnd.maut.main-v2+json")
    @GET("{tenant}/historias")
    fun getStoriesNoAuth(
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String,
        @Query("ads") mostrarAds: Boolean?,
        @Query("historias-vendedor") mostrarSoloHistoriasDelVendedor: Boolean?,
        @Query("codLocal") codLocal: String?
    ): Call<ResponseStories>

    @POST("{tenant}/historias/historias-vistas")
    fun sendAckStories(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String,
        @Body requestStoryAck: RequestStoryAck
    ): Call<NewResponse>

    /**
     * codLocal is non-null here, so the cart summary is always scoped to one local.
     */
    @GET("{tenant}/pedidos/carrito")
    fun getOrderShoppingCartResume(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("codLocal") codLocal: String,
        @Query("deviceId") deviceId: String?
    ): Call<ResponseShoppingCartResume>

    @POST("{tenant}/pedidos/carrito")
    fun addProductToShoppingCart(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Body requestAddProductShoppingCart: RequestAddProductShoppingCart
    ): Call<NewResponse>

    @GET("{tenant}/pedidos/datos-usuario-formulario")
    fun getDatosUsuarioForm(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String
    ): Call<ResponseShoppingCartDatosUsuario>

    /**
     * idPedido is nullable in the signature, but Retrofit throws IllegalArgumentException when it
     * builds a request with a null path value. Callers therefore have to supply an order id. The
     * product line id is a String path segment.
     */
    @DELETE("{tenant}/pedidos/{idPedido}/carrito/{idPedidoProducto}")
    fun deleteShoppingCartArticle(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idPedido") idPedido: Long?,
        @Path("idPedidoProducto") idPedidoProducto: String,
        @Query("deviceId") deviceId: String?
    ): Call<NewResponse>

    /**
     * Removes the whole order rather than one line. A null idPedido fails in the same way as in
     * deleteShoppingCartArticle.
     */
    @DELETE("{tenant}/pedidos/{idPedido}")
    fun deleteShoppingCartOrder(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idPedido") idPedido: Long?,
        @Query("deviceId") deviceId: String?
    ): Call<NewResponse>

    /**
     * Uses the same path as addProductToShoppingCart and getOrderShoppingCartResume, told apart
     * only by the HTTP method, here PUT.
     */
    @PUT("{tenant}/pedidos/carrito")
    fun updateShoppingCartArticle(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Body requestUpdateShoppingCart: RequestUpdateShoppingCart
    ): Call<NewResponse>

    /**
     * Returns just a count of open orders wrapped in ResponseIntData, not the orders themselves.
     */
    @GET("{tenant}/pedidos/cant-abiertos")
    fun getOrderShoppingCartByCompradorResume(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?
    ): Call<ResponseIntData>

    /**
     * The Boolean flag is non-null, so it is always sent, e.g. false yields
     * devolver-200-si-no-existe=false.
     */
    @Headers("Accept: application/vnd.maut.main-v2+json")
    @GET("{tenant}/pedidos/{idPedido}")
    fun getOrderShoppingCart(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idPedido") idPedido: Long,
        @Query("deviceId") deviceId: String?,
        @Query("devolver-200-si-no-existe") devolver200ExisteVacio: Boolean
    ): Call<ResponseOrderShoppingCart>

    /**
     * As a suspend function returning Response, an HTTP error status does not throw and arrives
     * for the caller to inspect. Network failures still throw. pagina selects the page.
     */
    @Headers("Accept: application/vnd.maut.main-v2+json")
    @GET("{tenant}/pedidos")
    suspend fun getOrdersShoppingCart(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("tipo") tipo: String,
        @Query("pagina") pagina: Int,
        @Query("deviceId") deviceId: String?
    ): Response<ResponseCurrentShoppingCart>

    /**
     * POSTs to the order's own path, which getOrderShoppingCart reads with GET, and carries the
     * form data in the body.
     */
    @POST("{tenant}/pedidos/{idPedido}")
    fun sendOrderShoppingCart(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Path("idPedido") idPedido: Long,
        @Query("deviceId") deviceId: String?,
        @Body requestSendOrderShoppingCart: RequestSendOrderShoppingCart
    ): Call<ResponseSendOrderShoppingCart>

    /**
     * The whole list is serialised as a single request body, so one call can carry several items.
     */
    @POST("{tenant}/rubros/prediccion-desde-imagen")
    suspend fun getPrediccionRubrosDesdeImagen(
        @Header("Authorization") accessToken: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String?,
        @Query("clave") clave: String,
        @Body request: List<RequestPrediccionRubros>
    ): Response<ResponsePrediccionRubros>

    /**
     * Takes no Authorization header. The default null version leaves disenio out of the query.
     */
    @GET("{tenant}/wizard")
    suspend fun getWizard(
        @Path("tenant") tenant: String,
        @Query("disenio") version: String? = null,
    ): Response<ResponseWizard>

    /**
     * deviceId is non-null here. The defaults true, 0 and 0 are sent as written unless the caller
     * passes null, which drops that parameter.
     */
    @GET("{tenant}/listado-comprador/videos")
    suspend fun getListadoCompradorVideos(
        @Header("Authorization") authorization: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("mostrarFavoritos") mostrarFavoritos: Boolean? = true,
        @Query("limit") limit: Int? = 0,
        @Query("offset") offset: Int? = 0,
    ): Response<VideoListResponse>

    /**
     * limit defaults to 0 and is sent as 0. A null m or productosInicialesTemp is left out.
     */
    @GET("{tenant}/listado-comprador/recomendaciones")
    suspend fun getListadoCompradorRecomendaciones(
        @Header("Authorization") authorization: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String,
        @Query("m") m: String?,
        @Query("limit") limit: Int? = 0,
        @Query("productos-iniciales") productosInicialesTemp: String?,
    ): Response<HistoricRecommendedResponse>

    /**
     * Unlike getListadoCompradorRecomendaciones, recientes defaults to null, so it is omitted
     * unless the caller sets it.
     */
    @GET("{tenant}/listado-comprador/historial")
    suspend fun getListadoCompradorHistorial(
        @Header("Authorization") authorization: String?,
        @Path("tenant") tenant: String,
        @Query("deviceId") deviceId: String,
        @Query("clave") clave: String,
        @Query("m") m: String?,
        @Query("limit") limit: Int? = 0,
        @Query("recientes") recientes: String? = null,
    ): Response<HistoricRecommendedResponse>
}
