package com.selbezo.entities.adapter

/**
 * Evento generado cuando el usuario presiona sobre el boton contacto para conocer informacion adicional del producto
 */
class ContactProductEvent
