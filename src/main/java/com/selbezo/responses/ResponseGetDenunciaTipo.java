/*
 * Extends Response with a DenunciaTipo list named tipos rather than data.
 */
package com.selbezo.responses;

import com.selbezo.entities.DenunciaTipo;

import java.util.List;

public class ResponseGetDenunciaTipo extends Response {
    public List<DenunciaTipo> tipos;
}
