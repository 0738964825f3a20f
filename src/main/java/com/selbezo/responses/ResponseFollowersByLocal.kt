/*
 * Carries a nullable Long data value defaulting to 0, and extends Response rather than
 * NewResponse.
 */
package com.selbezo.responses

data class ResponseFollowersByLocal(

    var data: Long? = 0
) : Response()
