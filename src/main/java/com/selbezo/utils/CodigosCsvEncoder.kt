/*
 * Wraps a CSV string as "~~" plus URL-safe Base64 of its UTF-8 bytes, without padding or line
 * breaks, and unwraps it again. Decode passes through any text that lacks the prefix, so plain and
 * encoded CSV can both be given to it. Null or empty input is returned as is by both functions.
 */
package com.selbezo.utils

import android.util.Base64
import java.nio.charset.StandardCharsets

/**
 * Codifica/decodifica un CSV en Base64 (URL safe), marcándolo con un prefijo.
 */
object CodigosCsvEncoder {

    /** Marcador solo para CSV ya codificado. */
    private const val ENCODED_PREFIX = "~~"

    @JvmStatic
    fun encode(csv: String?): String? {
        if (csv.isNullOrEmpty()) {
            return csv
        }
        // On failure the CSV comes back unencoded. Input that already has the prefix is encoded
        // again, and one decode undoes only one layer.
        return try {
            ENCODED_PREFIX + Base64.encodeToString(
                csv.toByteArray(StandardCharsets.UTF_8),
                Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE
            )
        } catch (_: Exception) {
            csv
        }
    }

    @JvmStatic
    fun decode(encoded: String?): String? {
        if (encoded.isNullOrEmpty()) {
            return encoded
        }
        if (!encoded.startsWith(ENCODED_PREFIX)) {
            return encoded
        }
        return try {
            val payload = encoded.substring(ENCODED_PREFIX.length)
            String(
                Base64.decode(payload, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE),
                StandardCharsets.UTF_8
            )
        } catch (_: Exception) {
            // If the payload is not valid Base64, the text after the prefix is returned rather
            // than the whole input.
            if (encoded.startsWith(ENCODED_PREFIX))
                encoded.substring(ENCODED_PREFIX.length)
            else
                encoded
        }
    }
}
