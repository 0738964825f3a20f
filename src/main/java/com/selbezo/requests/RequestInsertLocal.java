/*
 * Extends Request with the data to create a local: credentials and push_id, name and descripcion,
 * location and gallery placement, schedule, feature and rubro ids, FAQ and contact media, plus
 * device details. Unlike RequestEditLocal it carries pwd, push_id and rubrosId and has no
 * idVendedor or codLocal.
 */
package com.selbezo.requests;

import com.selbezo.entities.FAQVendedor;
import com.selbezo.entities.Horario;
import com.selbezo.entities.LocalUbicacionEnGaleriaReq;
import com.selbezo.entities.MedioContacto;

import java.util.ArrayList;
import java.util.List;

public class RequestInsertLocal extends Request {
    public String pwd;
    public String usuario;
    public String nombreLocal;
    public String descripcion;
    public Boolean aceptaTyC;
    public double latitud;
    public double longitud;
    public String direccion;
    public String codGaleria;
    public String imei;
    public String versionAndroid;
    public String versionApp;
    public String modeloDisp;
    public String push_id;
    public Integer idGaleria;
    public ArrayList<Horario> horarioList;
    public ArrayList<Integer> caracteristicasId;
    public ArrayList<Integer> rubrosId;
    public String compraMinimaParaEnvio;
    public boolean galeriaPropuesta;
    public String galeriaPropuestaNombre;
    public List<LocalUbicacionEnGaleriaReq> ubicacionEnGaleria;
    public String galeriaPropuestaDireccion;
    public String galeriaPropuestaNumero;
    public List<FAQVendedor> faq;
    /**
     * Empty by default, so it is never null unless reassigned.
     */
    public List<MedioContacto> medioDeContactoList = new ArrayList<>();
}
