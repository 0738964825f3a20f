/*
 * Extends Request with user and pwd credentials, imei and push_id strings.
 */
package com.selbezo.requests;

public class RequestLoginToken extends Request {
    public String user;
    public String pwd;
    public String imei;
    public String push_id;
}
