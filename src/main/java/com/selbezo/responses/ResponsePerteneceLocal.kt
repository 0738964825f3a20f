/*
 * Response with an optional error message and a required Boolean data flag.
 */
package com.selbezo.responses

data class ResponsePerteneceLocal(
    var errorMessage: String? = null,
    var data: Boolean
) : NewResponse()
