/*
 * Extends Response with an int data field that defaults to 0.
 */
package com.selbezo.responses;

public class ResponseEditOferta extends Response {
    public int data;
}
