/*
 * Retrofit interface with one GET listing contracts for a local code, which passes clave and
 * source as queries and has no tenant segment.
 */
package com.selbezo.ws

import com.selbezo.responses.Contrato

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServiceContract {

    @GET("contratos/local/{codLocal}")
    fun getContratos(@Path("codLocal") codLocal: String, @Query("clave") clave: String, @Query("source") source: String): Call<List<Contrato>>

}
