/*
 * Wraps a list of FAQVendedor entries read from the JSON key faq; the list is empty when none is
 * passed to the constructor.
 */
package com.selbezo.responses.faq

import com.selbezo.entities.FAQVendedor
import com.selbezo.responses.Response
import com.google.gson.annotations.SerializedName

data class ResponseDefaultFAQ(
    @SerializedName ("faq")
    var faq: List<FAQVendedor> = ArrayList()
) : Response()
