/*
 * Extends Request with comentarios plus two int ids that default to 0.
 */
package com.selbezo.requests;

public class RequestDenunciaOpinion extends Request{
    public String comentarios;
    public int idDenunciaTipo; //denunciar
    public int idCalificacion;//calificar
}
