package com.selbezo.ws;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that GlideRequests stores (glide-compiler would generate it with the
 * app's option extensions; the app declares none, so it adds nothing to RequestOptions).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
