/*
 * Extends Request with comentarios, versionAndroid, an int idDenunciaTipo and a long idHistoria,
 * both numbers defaulting to 0.
 */
package com.selbezo.requests.story;

import com.selbezo.requests.Request;

public class RequestDenunciaStory extends Request {
    public int idDenunciaTipo; //denunciar
    public String comentarios;
    public long idHistoria;
    public String versionAndroid;
}
