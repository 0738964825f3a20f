package com.selbezo.responses;

import java.io.Serializable;

/**
 * Base of the backend's JSON answers: errorCode 0 means success, otherwise message says why.
 */
public class Response implements Serializable {
    public int errorCode;
    public String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
