/*
 * Serializable registration data holding the password, user, shop name, contact means and opening
 * hours. Each day of the week has both a text field and a separate cerrado_ boolean.
 */
package com.selbezo.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerializableRegistrationData01 implements Serializable {
    public String pwd;
    public String usuario;
    public String nombreLocal;
    /**
     * Starts empty rather than null, so callers can add contacts without a null check.
     */
    public List<MedioContacto> medioDeContactoList = new ArrayList<>();

    public String domingo;
    public String lunes;
    public String martes;
    public String miercoles;
    public String jueves;
    public String viernes;
    public String sabado;

    /**
     * Primitive flags, so every day counts as open (false) until one is set.
     */
    public boolean cerrado_lunes;
    public boolean cerrado_martes;
    public boolean cerrado_miercoles;
    public boolean cerrado_jueves;
    public boolean cerrado_viernes;
    public boolean cerrado_sabado;
    public boolean cerrado_domingo;

}
