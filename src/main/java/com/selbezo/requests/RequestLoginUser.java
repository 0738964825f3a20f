/*
 * Standalone login body, not a Request subclass; Gson writes email under the key user, password
 * under pwd and pushId under push_id, while the rest keep their own names.
 */
package com.selbezo.requests;

import com.google.gson.annotations.SerializedName;

public class RequestLoginUser{
    @SerializedName("user")
    public String email;
    @SerializedName("pwd")
    public String password;
    @SerializedName("push_id")
    public String pushId;
    @SerializedName("imei")
    public String imei;
    @SerializedName("facebookToken")
    public String facebookToken;
    @SerializedName("facebookUserId")
    public String facebookUserId;
    @SerializedName("captcha")
    public String captcha;
}
