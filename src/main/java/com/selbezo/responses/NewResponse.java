/*
 * Serializable result holder; Gson reads the JSON key errorCode into code and message into
 * message.
 */
package com.selbezo.responses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewResponse implements Serializable {
        @SerializedName("errorCode")
        public int code;
        @SerializedName("message")
        public String message;
}
