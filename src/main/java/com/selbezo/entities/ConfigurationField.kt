/*
 * Mutable name/value pair, both defaulting to empty strings.
 */
package com.selbezo.entities

data class ConfigurationField(var name: String = "", var value: String = "")
