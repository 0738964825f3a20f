/*
 * Has no fields beyond those inherited from Request, so only its type marks the call.
 */
package com.selbezo.requests;

public class RequestGetCurrentAndroidVersionCode extends Request {
}
