/*
 * Lifecycle-bound request manager that hands out GlideRequest builders instead of plain
 * RequestBuilder ones, so loads started here chain through GlideRequest's narrowed API. The as
 * method is where those builders are created. asBitmap, asGif, asDrawable, asFile and the load
 * overloads defer to the parent, which builds through as, and cast the result back.
 * setRequestOptions stores default options as GlideOptions, whatever kind of options it is given.
 */
package com.selbezo.ws;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request manager that hands out GlideRequest builders.
 */
public class GlideRequests extends RequestManager {

    /**
     * The lifecycle and tree node tie this manager's requests to their owner, so requests are
     * paused and cleared as the owner stops and is destroyed.
     */
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // Each call returns a new builder owned by this manager, so the requests it starts follow
        // this manager's lifecycle.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        // apply merges into the current default options, while set below replaces them; both hold
        // this manager's lock because every builder created later reads the defaults.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized GlideRequests clearOnStop() {
        // From now on, requests are cleared rather than just paused when the lifecycle stops.
        return (GlideRequests) super.clearOnStop();
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        // Each load overload starts a Drawable request, just like asDrawable followed by load.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // downloadOnly and download fetch the source into the disk cache and report the cached
        // File instead of a decoded image.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // A GlideOptions instance is stored unchanged, without an extra copy.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
            return;
        }
        // plain options are wrapped so the stored options are always GlideOptions
        super.setRequestOptions(new GlideOptions().apply(toSet));
    }
}
