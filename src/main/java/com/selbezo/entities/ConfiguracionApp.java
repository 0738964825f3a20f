/*
 * Mutable app-wide settings with public fields and inline defaults; ConfiguracionGeneral owns one
 * instance and calls borrarDatos from its logout. Most fields start null or false. The explicit
 * defaults include an empty platform string, video enabled, a multitenant index of -1 and a photo
 * size of "800x600".
 */
package com.selbezo.entities;

import java.util.Date;
import java.util.List;

public class ConfiguracionApp {
    public Long versionApp = 0L;
    public String recuperarPasswordVendedorModo;
    public String logo;
    public String fcmToken;
    public String slogan;
    public String plataforma = "";
    public String whatsappSoporte;
    public String whatsappContratos;
    public String diasAbiertos;
    public boolean alreadyFancyReportar = false;
    public boolean alreadyFancyOpiniones = false;
    public String mailContacto;
    public Date fechaUltimoDialogPremiumPostABMProducto;
    public boolean puedePublicarMas;
    public String tycUrl;
    public String faqUrl;
    public String politicaPrivacidadUrl;
    public String sidebarIrAVendedor;
    public String vendedorIrAComprador;
    public String registracionVendedorDireccionDetalle;
    public boolean isNotificationPermissionDeny = false;
    public String registracionDireccionEjemplo;
    public List<Anuncio> anuncios;
    public boolean videoEnabled = true;
    public String listadoMultitenant;
    public boolean listadoMultitenantIncluirTodos = false;
    /**
     * Starts at -1, which differs from every valid list index from zero upward.
     */
    public int listadoMultitenantDefaultIndex = -1;
    public String premiumAnuncioVendedor;
    public String tamanioFotoNormal = "800x600";

    /**
     * Clears only the session-dependent subset: both WhatsApp strings become empty rather than
     * null, while anuncios, the premium dialog date and logo become null and puedePublicarMas
     * becomes false. URLs, texts, flags and defaults keep their values.
     */
    public void borrarDatos() {
        whatsappSoporte = "";
        whatsappContratos = "";
        anuncios = null;
        fechaUltimoDialogPremiumPostABMProducto = null;
        puedePublicarMas = false;
        logo = null;
    }
}
