/*
 * Field holder extending Request with the editable data of a local: identity, location, schedule,
 * feature ids, gallery placement, FAQ and contact media, plus device details. Boxed fields such as
 * aceptaTyC and idGaleria may be null, while primitives like latitud, longitud and
 * galeriaPropuesta fall back to 0 or false when unset.
 */
package com.selbezo.requests;

import com.selbezo.entities.FAQVendedor;
import com.selbezo.entities.Horario;
import com.selbezo.entities.LocalUbicacionEnGaleriaReq;
import com.selbezo.entities.MedioContacto;

import java.util.ArrayList;
import java.util.List;

public class RequestEditLocal extends Request {
    public int idVendedor;
    public String nombreLocal;
    public String codLocal;
    public Boolean aceptaTyC;
    public double latitud;
    public double longitud;
    public String direccion;
    public String codGaleria;
    public ArrayList<Horario> horarioList;
    public ArrayList<Integer> caracteristicasId;
    public String compraMinimaParaEnvio;
    public String desc;
    public Integer idGaleria;
    public boolean galeriaPropuesta;
    public String galeriaPropuestaNombre;
    public String versionApp;
    public String versionAndroid;
    public String modeloDisp ;
    public String imei ;
    public String usuario;
    public List<LocalUbicacionEnGaleriaReq> ubicacionEnGaleria;
    public String galeriaPropuestaDireccion;
    public String galeriaPropuestaNumero;
    public List<FAQVendedor> faq;
    /**
     * Starts as an empty list, so callers can add to it without a null check.
     */
    public List<MedioContacto> medioDeContactoList = new ArrayList<>();
}
