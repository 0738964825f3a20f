/*
 * Mutable data holder for a store: its identity, gallery, address, coordinates, flags, categories,
 * features, schedule, FAQ and contact channels, all as public fields. The constructor creates only
 * the contact list, and getCapLetter derives a one-letter initial from the name.
 */
package com.selbezo.entities;

import java.util.ArrayList;
import java.util.List;

public class Local{
    public String descripcion;
    public int idLocal;
    public String logo;
    public int idGaleria;

    public String nombreGaleria;
    public String nombreLocal;
    public String numLocal;

    public String dirLocal;

    public boolean verificado;
    public boolean virtual;

    public String compraMinimaParaEnvio;

    public double latitud;
    public double longitud;

    public ArrayList<IdNombreItem> rubrosList;
    public ArrayList<IdNameBooleanItem> caracteristicasList;

    public String rubrosString;
    public String caracteristicasString;

    public String statusString;

    public HorarioLocal horarios;

    public List<FAQVendedor> faq;

    public List<MedioContacto> medioDeContactoList;

    /**
     * Only medioDeContactoList starts non-null; the other lists and objects stay null until
     * assigned.
     */
    public Local(){
        medioDeContactoList=new ArrayList<>();
    }

    /**
     * Returns the trimmed name's first character in upper case, or null when the name is null or
     * its trimmed length is 0 or 1; for example " tienda " gives "T", while "a" gives null.
     */
    public String getCapLetter(){
        String res= null;
        if(nombreLocal!=null&&nombreLocal.trim().length()>1)
            res=nombreLocal.trim().substring(0,1).toUpperCase();
        return res;
    }
}
