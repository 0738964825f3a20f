/*
 * Login response that Gson fills field by field with tokens, ids, nickname and roles. The
 * no-argument constructor lets the field initializers act as defaults when a key is absent.
 * isComprador lowercases the role list in place with the default locale, so roles read after that
 * call come back lowercased.
 */
package com.selbezo.responses

import android.os.Build
import com.google.gson.annotations.SerializedName
import java.util.Locale

class ResponseLogin() : NewResponse() {
    @SerializedName("accessToken")
    var accessToken: String? = null

    @SerializedName("accessTokenVencimiento")
    var accessTokenVencimiento: String? = null

    @SerializedName("codLocal")
    var codLocal: String? = null

    @SerializedName("idUsuario")
    var idUsuario = 0

    @SerializedName("nickname")
    var nickname: String? = null

    @SerializedName("refreshToken")
    var refreshToken: String? = null

    @SerializedName("roles")
    var roles: MutableList<String>? = null

    @SerializedName("idVendedor")
    var idVendedor: Long? = 0L

    /**
     * On API 24 and up the roles are lowercased with replaceAll, and older devices use an index
     * loop to the same effect. A null role list gives false.
     */
    fun isComprador(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            roles?.replaceAll { it.lowercase(Locale.getDefault()) }
        } else {
            roles?.let {
                for (i in 0 until it.size) {
                    it[i] = it[i].lowercase(Locale.getDefault())
                }
            }
        }
        return roles?.contains("comprador") ?: false
    }
}
