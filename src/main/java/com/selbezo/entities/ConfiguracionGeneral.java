/*
 * Aggregates the persisted configuration: user, app settings, the vendor's local, category list,
 * ratings, country and feature lists, plus buyer-mode flags and an IPv4 timestamp. The constructor
 * creates fresh user and app objects. logout reuses the existing objects and wipes them in place
 * before nulling the rest. useIPv4 checks whether the stored timestamp has expired, and on expiry
 * clears it and saves the whole object through Utils.setConfiguracion.
 */
package com.selbezo.entities;

import com.selbezo.aat_app;
import com.selbezo.responses.Pais;
import com.selbezo.responses.ResponseCalificaciones;
import com.selbezo.responses.ResponseGetLocalVendedor;
import com.selbezo.utils.Utils;

import java.util.List;

public class ConfiguracionGeneral {

    public ConfiguracionUsuario usuario;

    public ConfiguracionApp app;

    public ResponseGetLocalVendedor local;

    public List<Rubro> rubroList;

    public ResponseCalificaciones calificacion;

    public Pais pais;

    public List<CaracteristicaLocal> caracteristicasList;

    public List<CaracteristicaLocal> caracteristicasFiltroBusqueda;

    public boolean minorista = false;

    public boolean chooseTypeBuy = false;

    public boolean chooseFromSidebar = false;

    /**
     * Millisecond timestamp taken against System.currentTimeMillis; zero means no IPv4 preference
     * is set.
     */
    public long ipv4 = 0;
    public int timesOpened = 0;
    private final long IPV4_DAYS = 30;

    public ConfiguracionGeneral() {
        this.usuario = new ConfiguracionUsuario();
        this.app = new ConfiguracionApp();
        this.local = null;
        this.rubroList = null;
        this.calificacion = null;
        this.pais = null;
        this.minorista = false;
        this.chooseTypeBuy = false;
        this.chooseFromSidebar = false;
        this.ipv4 = 0;
        this.timesOpened = 0;
    }

    /**
     * Clears usuario and app in place instead of replacing them, so any code holding those
     * references sees the cleared values.
     */
    public void logout() {
        usuario.borrarDatosLogin();
        app.borrarDatos();
        this.local = null;
        this.rubroList = null;
        this.calificacion = null;
        this.pais = null;
        this.minorista = false;
        this.chooseTypeBuy = false;
        this.chooseFromSidebar = false;
        this.ipv4 = 0;
        this.timesOpened = 0;
    }

    public boolean useIPv4() {
        if (ipv4 == 0) {
            return false;
        } else {
            // IPV4_DAYS is a long, so 30*24*60*60*1000 = 2,592,000,000 is computed in long
            // arithmetic, a value larger than the int maximum.
            long diff = System.currentTimeMillis() - ipv4;
            // the IPv4 preference expires after IPV4_DAYS days
            if (diff >= IPV4_DAYS * 24 * 60 * 60 * 1000) {
                // Resetting to zero and saving the configuration lets later calls return false
                // immediately without comparing times.
                ipv4 = 0;
                Utils.setConfiguracion(aat_app.getContext(), this);
                return false;
            } else {
                return true;
            }
        }
    }
}
