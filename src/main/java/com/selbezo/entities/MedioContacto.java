/*
 * Serializable contact channel holding an integer type code, a value, a description and a prefix.
 * The static helpers translate the code through MedioContactoTipo.fromId to choose an icon or to
 * filter a list by type.
 */
package com.selbezo.entities;

import com.selbezo.R;
import com.selbezo.enums.MedioContactoTipo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MedioContacto implements Serializable {

    /**
     * Maps the type to a drawable resource id. It returns 0 when fromId gives null or when the
     * type is not mail, phone or WhatsApp, and Android treats 0 as no resource.
     */
    public static int getDrawable(MedioContacto medio) {
        MedioContactoTipo tipo = MedioContactoTipo.fromId(medio.tipo);
        int drawable = 0;
        if (tipo != null) {
            switch (tipo) {
                case MAIL:
                    drawable = R.drawable.icon_mail_library;
                    break;
                case TELEFONO:
                    drawable = R.drawable.icon_phone_library;
                    break;
                case WHATSAPP:
                    drawable = R.drawable.icon_waap_negro;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Returns, for every case, the same resource as getDrawable.
     */
    public static int getNewDrawable(MedioContacto medio) {
        MedioContactoTipo tipo = MedioContactoTipo.fromId(medio.tipo);
        int drawable = 0;
        if (tipo != null) {
            switch (tipo) {
                case MAIL:
                    drawable = R.drawable.icon_mail_library;
                    break;
                case TELEFONO:
                    drawable = R.drawable.icon_phone_library;
                    break;
                case WHATSAPP:
                    drawable = R.drawable.icon_waap_negro;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Builds a new list that keeps the order of listAll; it is empty when listAll is null or no
     * entry matches.
     */
    public static List<MedioContacto> findAllByMedioContactoTipo(List<MedioContacto> listAll, MedioContactoTipo tipo) {
        List<MedioContacto> list = new ArrayList<>();
        if (null != listAll) {
            for (MedioContacto mc : listAll) {
                // Enum identity comparison; passing a null tipo collects the entries whose codes
                // fromId maps to null.
                if (MedioContactoTipo.fromId(mc.tipo) == tipo) {
                    list.add(mc);
                }
            }
        }
        return list;
    }

    public int tipo;

    public String valor;
    public String descripcion;
    public String prefijo;

    public MedioContacto(int tipo, String valor, String descripcion, String prefijo) {
        this.tipo = tipo;
        this.valor = valor;
        this.descripcion = descripcion;
        this.prefijo = prefijo;
    }
}
