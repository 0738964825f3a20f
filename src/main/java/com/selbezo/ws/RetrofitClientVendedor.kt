package com.selbezo.ws

/** Retrofit of the seller-side and startup service (ApiServiceVendedor), with its own DNS setting. */
object RetrofitClientVendedor : RetrofitHolder()
