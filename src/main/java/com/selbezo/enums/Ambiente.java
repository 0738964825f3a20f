/*
 * Lists the deployment environments, each with a display name, a base URL and a bare host. url is
 * the only non-final field and can be replaced at runtime through setUrlProd.
 */
package com.selbezo.enums;

public enum Ambiente {
    DEV(1,"DEV","http://192.168.0.95:8080/","192.168.0.95"),
    QA(2,"QA","http://qa2.shopfront.example:8080/lugares/","qa2.shopfront.example"),
    PROD(3,"PROD","https://ws.shopfront.example/","ws.shopfront.example");

    public final String hostOnly;
    public final String nombre;
    public String url;

    Ambiente(Integer id,String nombre,String url,String hostOnly){
        this.nombre=nombre;
        this.url = url;
        this.hostOnly=hostOnly;
    }

    /**
     * Changes url on the constant it is called on; an enum constant is a single shared instance,
     * so every later reader sees the new value.
     */
    public void setUrlProd(String url) {
        this.url = url;
    }
}
