/*
 * Serializable record for one video, with its ids, URLs, status, size, order and text fields.
 * toString prints every field for debugging.
 */
package com.selbezo.entities;

import java.io.Serializable;

public class Video implements Serializable {
    public int idVideo;
    public String cloudflareVideoId;
    public String thumbnailUrl;
    public String playbackUrl;
    public String streamUrl;
    public String embedUrl;
    public String status;
    public double duration;
    public int width;
    public int height;
    /**
     * A long, so sizes beyond the int range of about 2.1 billion bytes still fit.
     */
    public long sizeBytes;
    public int orden;
    public boolean activo;
    public String titulo;
    public String descripcion;
    /**
     * Kept as raw text; the class does no date parsing.
     */
    public String fechaCarga;
    public boolean ready;



    /**
     * Lists all 17 fields in declaration order and wraps String values in single quotes. A null
     * String prints as 'null'.
     */
    @Override
    public String toString() {
        return "Video{" +
                "idVideo=" + idVideo +
                ", cloudflareVideoId='" + cloudflareVideoId + '\'' +
                ", thumbnailUrl='" + thumbnailUrl + '\'' +
                ", playbackUrl='" + playbackUrl + '\'' +
                ", streamUrl='" + streamUrl + '\'' +
                ", embedUrl='" + embedUrl + '\'' +
                ", status='" + status + '\'' +
                ", duration=" + duration +
                ", width=" + width +
                ", height=" + height +
                ", sizeBytes=" + sizeBytes +
                ", orden=" + orden +
                ", activo=" + activo +
                ", titulo='" + titulo + '\'' +
                ", descripcion='" + descripcion + '\'' +
                ", fechaCarga='" + fechaCarga + '\'' +
                ", ready=" + ready +
                '}';
    }
}
