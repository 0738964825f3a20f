/*
 * Extends Request with one field, the user string.
 */
package com.selbezo.requests;

public class RequestRecordarPwd extends Request {
    public String user;
}
