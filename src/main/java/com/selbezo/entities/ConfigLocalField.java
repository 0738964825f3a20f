/*
 * Enumerates the configuration keys that NameValueItem pairs with string values. Enum.valueOf
 * matches the exact constant name, so renaming a constant changes what text it matches, including
 * its case and underscores.
 */
package com.selbezo.entities;

public enum ConfigLocalField {
    maxFotosXPublicacion,
    maxLineasWhatsapp,
    maxPublicaciones,
    precioConDto,
    puedeTenerLogo,
    premium_ofrecerPremium,
    premium_minPublicacionesOfrecerPremium,
    premium_sidebarBotonUpgradeText,
    whatsappSoporte,
    whatsappContratos,
    premium_ABMproductos_postText,
    premium_ABMproductos_fotoGrisText,
    premium_ABMproductos_postFrequency,
    premium_ABMproductos_noPuedePublicarMas,
    premium_bannerFullScreen_header_bgcolor,
    premium_bannerFullScreen_header_img,
    video_max_cantidad,
    video_max_duration_seg,
    video_max_size_mb,
    premium_ABMProductos_videoText,
    historias_banner_imgurl,
    historias_banner_link,
    premium_interstitial_sesiones;
}
