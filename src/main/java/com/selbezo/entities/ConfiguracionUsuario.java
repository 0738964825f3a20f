/*
 * Holds the signed-in user's credentials, ids, tokens and verification flags, defaulting to empty
 * strings, zeros or null. setLoginData fills the login fields and borrarDatosLogin wipes them.
 */
package com.selbezo.entities;

import java.util.Date;

public class ConfiguracionUsuario {
    public boolean mostrar_wizard = true;
    public String username = "";
    public String pass = "";
    public boolean modo_comprador = true;
    public int idVendedor = 0;
    public String idLocal = "";
    public String token = "";
    public Date fechaPrimerLogin = null;
    public String accessToken = null;
    public int idUsuario = 0;
    public String email = null;
    public boolean emailValidado = false;
    public boolean whatsappValidado = false;
    public String facebookUserId = null;

    /**
     * Leaves mostrar_wizard and modo_comprador untouched, so the wizard and buyer-mode choices
     * survive this reset.
     */
    public void borrarDatosLogin() {
        pass = "";
        username = "";
        idVendedor = 0;
        token = "";
        idLocal = "";
        fechaPrimerLogin = null;
        accessToken = null;
        idUsuario = 0;
        email = null;
        emailValidado = false;
        whatsappValidado = false;
        facebookUserId = null;
    }

    /**
     * Prefixes the stored token with the Bearer scheme for use as an authorization header value.
     */
    public String getAccessToken() {
        return "Bearer " + accessToken;
    }

    public void setLoginData(String username, String pass, int idVendedor, String token, String idLocal) {
        this.pass = pass;
        this.username = username;
        this.idVendedor = idVendedor;
        this.token = token;
        this.idLocal = idLocal;

        // Only the first login stamps the date; later calls keep it until borrarDatosLogin sets it
        // back to null.
        if (null == this.fechaPrimerLogin) {
            this.fechaPrimerLogin = new Date();
        }

    }
}
