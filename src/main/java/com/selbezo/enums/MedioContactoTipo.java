package com.selbezo.enums;

/**
 * Kind of a shop's contact channel; the id is the value of MedioContacto.tipo.
 */
public enum MedioContactoTipo {
    WHATSAPP(1),
    TELEFONO(2),
    MAIL(3);

    public final int id;

    MedioContactoTipo(int id) {
        this.id = id;
    }

    /**
     * Returns null for an id that no constant has.
     */
    public static MedioContactoTipo fromId(int id) {
        for (MedioContactoTipo tipo : values()) {
            if (tipo.id == id) {
                return tipo;
            }
        }
        return null;
    }
}
