/*
 * Package-private subclass adding nothing to the inherited token and clave.
 */
package com.selbezo.requests;

class RequestReportarError extends Request{
}
