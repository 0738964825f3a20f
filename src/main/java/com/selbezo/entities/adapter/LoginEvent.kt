package com.selbezo.entities.adapter

/**
 * Evento que se dispara luego de realizar el login
 * @param isVendedor indica si el usuario que ingreso es vendedor
 * @param error codigo de error del login
 */
data class LoginEvent(var isVendedor: Boolean = false, var error:Int = 0, var title:String?, var message:String?)
