/*
 * Returns the current session's access token, taking it from the UserVendedor profile when one
 * exists, otherwise from the UserComprador profile, and null when neither singleton holds a
 * profile.
 */
package com.selbezo.utils

import com.selbezo.frontend.perfil.ProfileUserComprador
import com.selbezo.frontend.perfil.ProfileUserVendedor
import com.selbezo.frontend.perfil.UserComprador
import com.selbezo.frontend.perfil.UserVendedor

object AccessUtils {
    /**
     * Renames the JVM getter so it does not clash with the getAccessToken() function, which has
     * the same JVM signature.
     */
    @get:JvmName("accessTokenProperty")
    val accessToken: String? get() = getAccessToken()

    fun getAccessToken() : String? {
        return if (UserVendedor.getInstance()?.profile != null) {
            UserVendedor.getInstance()?.profile?.accessToken
        } else if (UserComprador.getInstance()?.profile != null) {
            UserComprador.getInstance()?.profile?.accessToken
        } else {
            null
        }
    }
}
