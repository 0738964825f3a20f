/*
 * A serializable holder for a list of FAQVendedor questions that starts out empty.
 */
package com.selbezo.entities

import java.io.Serializable
import java.util.ArrayList

class SerializableRegistrationData04 : Serializable {
    var questions: List<FAQVendedor> = ArrayList()
}
