/*
 * Extends Request with a user string and an int idVendedor.
 */
package com.selbezo.requests;

public class RequestExistUserNameVendedor extends Request {
    public int idVendedor;
    public String user;
}
