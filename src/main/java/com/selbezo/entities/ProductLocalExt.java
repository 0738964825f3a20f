package com.selbezo.entities;

/**
 * A product as its seller sees it: the product plus its publication state and counters. checked
 * is list-selection state kept on the client.
 */
public class ProductLocalExt extends ProductoLocal {

    public boolean aprobado;
    public boolean rechazado;
    public boolean pausado;
    public boolean vencido;
    /** Epoch milliseconds. */
    public long fechaVencimiento;
    public int cantVisitas;
    public int cantFavoritos;
    public String fotoUrlThumb;
    public String nombreLocal;
    public Rubro rubro;

    private transient boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
