/*
 * Bank account details for a transfer: number, type, holder and alias.
 */
package com.selbezo.responses

class DatosTransferencia {
   var nroCuenta: String? = null
   var tipoCuenta: String? = null
   var titular: String? = null
   var alias: String? = null
}
