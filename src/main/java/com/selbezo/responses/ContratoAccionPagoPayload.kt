/*
 * Holds payment choices for a contract action: bank transfer data, a payment link and a WhatsApp
 * link.
 */
package com.selbezo.responses

class ContratoAccionPagoPayload {
   var datosTransferencia: DatosTransferencia? = null
   var linkPago: String? = null
   var linkWhatsappTransferencia: String? = null
}
