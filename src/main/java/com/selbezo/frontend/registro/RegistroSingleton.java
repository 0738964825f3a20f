/*
 * Holds the sign-up data collected across registration steps in one lazily created process-wide
 * instance, cleared by reset.
 */
package com.selbezo.frontend.registro;

import java.util.List;
import java.util.Map;

public class RegistroSingleton {

    private static RegistroSingleton instance;

    Boolean shouldShowRegisterDialog = true;

    String facebookToken = null;
    String facebookUserId = null;
    String email = null;
    String password = null;
    String name = null;
    String lastname = null;
    String nickname = null;
    String whatsapp = null;
    int idPaisWhatsapp;
    int pais = 0;
    int provincia = 0;
    /**
     * Question-to-answer pairs, one single-entry map each, as written by
     * FragmentRegistroPreguntas.
     */
    List<Map<Integer,Integer>> preguntasRespuestas = null;

    private RegistroSingleton() {}

    public static RegistroSingleton getInstance() {
        if (instance == null) {
            instance = new RegistroSingleton();
        }

        return instance;
    }

    /**
     * Clears the collected fields for a new registration; shouldShowRegisterDialog and
     * idPaisWhatsapp keep their values.
     */
    public void reset() {

        facebookToken = null;
        facebookUserId = null;
        email = null;
        password = null;
        name = null;
        lastname = null;
        nickname = null;
        whatsapp = null;
        pais = 0;
        provincia = 0;
        preguntasRespuestas = null;

    }
}
