/*
 * Response whose payload is a single public string field named data.
 */
package com.selbezo.responses;

public class ResponseGetCurrentAndroidVersionCode extends Response {
    public String data;
}
