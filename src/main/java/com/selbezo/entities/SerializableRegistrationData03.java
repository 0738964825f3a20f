/*
 * Serializable registration data holding characteristic ids and minEnvios, which is kept as a
 * String.
 */
package com.selbezo.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializableRegistrationData03 implements Serializable {
    public ArrayList<Integer> caracteristicas_id;
    public String minEnvios;

    /**
     * Creates the list up front so ids can be added directly after construction.
     */
    public SerializableRegistrationData03(){
        caracteristicas_id = new ArrayList<>();

    }
}
