package com.selbezo.responses;

/**
 * An action the user can take on a contract (an item of Contrato.accionesUsuarioList).
 */
public class ContratoAccion {
    public String accion;
    public ContratoAccionPagoPayload payload;
}
