/*
 * Lets profile fragments ask the host activity to open password change or email validation.
 */
package com.selbezo.frontend.perfil;

public interface IPerfil {

	void toCambiarPassword();

	void toValidarEmail();

}
