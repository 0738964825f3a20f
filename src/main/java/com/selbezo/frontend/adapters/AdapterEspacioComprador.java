/*
 * Shows a buyer's list of entries as cards, where each entry holds either a product or an ad. The
 * entries come from the hosting ActivityTabs's lista_productos_cargada list, which getItemCount,
 * getItem and onBindViewHolder all read. getItemViewType turns each entry's template code into a
 * view type, and onCreateViewHolderRedesign inflates and tints the matching layout.
 * onBindViewHolder then sends products to cargarProductoEnLayout or
 * cargarSoloImagenOfertaEnLayout, and ads to cargarAnuncioEnLayout or
 * cargarSoloImagenAnuncioEnLayout. Clicks on products go to the listener passed in. Clicks on ads
 * open a local search, an in-app detail through CallbackAnuncio, or a URL, phone call or e-mail.
 */
package com.selbezo.frontend.adapters;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.selbezo.R;
import com.selbezo.entities.Anuncio;
import com.selbezo.entities.Chip;
import com.selbezo.entities.Espacio;
import com.selbezo.entities.ParametrosBusqueda;
import com.selbezo.entities.Producto;
import com.selbezo.enums.Ordenamiento;
import com.selbezo.frontend.ActivityTabs;
import com.selbezo.interfaces.WebServiceListener;
import com.selbezo.responses.Response;
import com.selbezo.services.AnalyticsService;
import com.selbezo.utils.AccessUtils;
import com.selbezo.utils.AndroidUtils;
import com.selbezo.utils.ChipsFactory;
import com.selbezo.utils.Utils;
import com.selbezo.widgets.HaloStoryView;
import com.selbezo.ws.ApiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import retrofit2.Call;
import retrofit2.Callback;

public class AdapterEspacioComprador extends RecyclerView.Adapter<ViewHolder> {

	/**
	 * View type codes. getItemViewType returns any template value found in templateIsSupported
	 * unchanged, so the server template codes 5 to 8 arrive here as the OFERTA_DESTACADA types.
	 * Changing these numbers changes which server templates map to which layout.
	 */
	private static final int OFERTA_SIN_DESTACAR_2_COLUMNA_POR_FILA = 1;
	private static final int ANUNCIO_2_COLUMNA_POR_FILA            = 10;

	private static final int OFERTA_SIN_DESTACAR_1_COLUMNA_POR_FILA = 2;
	private static final int ANUNCIO_1_COLUMNA_POR_FILA            = 20;

	private static final int OFERTA_SOLO_IMAGEN_2_COLUMNAS_POR_FILA = 3;
	private static final int OFERTA_SOLO_IMAGEN_1_COLUMNA_POR_FILA  = 4;

	private static final int OFERTA_DESTACADA_2_COLUMNA_POR_FILA_NARANJA = 5;
	private static final int OFERTA_DESTACADA_1_COLUMNA_POR_FILA_NARANJA = 7;

	private static final int OFERTA_DESTACADA_2_COLUMNA_POR_FILA_GRIS = 6;
	private static final int OFERTA_DESTACADA_1_COLUMNA_POR_FILA_GRIS = 8;

	private static final int ANUNCIO_SOLO_IMAGEN_2_COLUMNA_POR_FILA = 40;
	private static final int ANUNCIO_SOLO_IMAGEN_1_COLUMNA_POR_FILA = 30;

	/**
	 * Used by getItemViewType to decide whether a raw template code can be used as a view type
	 * directly; any other code falls back to the two-column plain offer.
	 */
	private static boolean templateIsSupported(int template) {
		int[] supportedTemplates = {
				OFERTA_SIN_DESTACAR_1_COLUMNA_POR_FILA,
				OFERTA_SIN_DESTACAR_2_COLUMNA_POR_FILA,
				ANUNCIO_2_COLUMNA_POR_FILA,
				ANUNCIO_1_COLUMNA_POR_FILA,

				OFERTA_SOLO_IMAGEN_2_COLUMNAS_POR_FILA,
				OFERTA_SOLO_IMAGEN_1_COLUMNA_POR_FILA,
				ANUNCIO_SOLO_IMAGEN_2_COLUMNA_POR_FILA,
				ANUNCIO_SOLO_IMAGEN_1_COLUMNA_POR_FILA,

		OFERTA_DESTACADA_2_COLUMNA_POR_FILA_NARANJA,
		OFERTA_DESTACADA_1_COLUMNA_POR_FILA_NARANJA,
		OFERTA_DESTACADA_2_COLUMNA_POR_FILA_GRIS,
		OFERTA_DESTACADA_1_COLUMNA_POR_FILA_GRIS};

		return ArrayUtils.contains(supportedTemplates, template);
	}

	/**
	 * Hosting activity. It owns the list every row is read from, and it performs favourite calls
	 * and activity launches.
	 */
	private       ActivityTabs                     context;
	private final CallbackAnuncio                  callbackAnuncio;
	private final View.OnClickListener             listener;
	/**
	 * Set only when a call-phone permission request is started from abrirUrl, so the ad that asked
	 * for the call is still known when the permission result comes back.
	 */
	public        Anuncio                          anuncioParaLlamar;
	/**
	 * When true, product cards hide the store name and address and round the photo's top corners
	 * instead.
	 */
	private       Boolean                          hideLocalInfo = false;
	/**
	 * Hides the clicked heart, shows the pb_fav_item spinner found in its parent, and asks the
	 * activity to toggle the product stored in the view's tag. Both listeners passed to
	 * llamar_favoritos restore the same state, so the heart comes back whichever one is invoked.
	 */
	private final View.OnClickListener             favorita_click_listener =
			new View.OnClickListener() {

				@Override
				public void onClick(final View v) {

					final View container = (View)v;

					container.setVisibility(View.GONE);

					((View)container.getParent()).findViewById(R.id.pb_fav_item).setVisibility(View.VISIBLE);

					Producto producto = (Producto)container.getTag();

					context.llamar_favoritos(producto,
                                             new WebServiceListener() {

						@Override
						public void finalizado(Response response) {

							container.setVisibility(View.VISIBLE);

							((View)container.getParent()).findViewById(R.id.pb_fav_item).setVisibility(View.GONE);

						}
					},
					new WebServiceListener() {

						@Override
						public void finalizado(Response response) {

							container.setVisibility(View.VISIBLE);

							((View)container.getParent()).findViewById(R.id.pb_fav_item).setVisibility(View.GONE);

						}
					});

				}
			};

	public interface OnItemClickListener {

		void onItemClick(Espacio item);

	}

	public interface CallbackAnuncio {

		void onOpenAnuncio(Anuncio anuncio);

	}

	/**
	 * listener handles clicks on product cards, which carry the Producto in their tag and the
	 * adapter position under R.id.position. callbackAnuncio receives ads that open an in-app
	 * detail and may be null.
	 */
	public AdapterEspacioComprador(ActivityTabs context,
		                       View.OnClickListener listener,
		                       CallbackAnuncio callbackAnuncio) {

		this.context = context;

		this.listener = listener;

		this.callbackAnuncio = callbackAnuncio;

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {

		return onCreateViewHolderRedesign(parent, viewType);

	}

	/**
	 * The four two-column types share one layout and differ only in the tint applied here. Styling
	 * happens once per holder and not in onBindViewHolder, because RecyclerView only reuses a
	 * holder for the same view type.
	 */
	public ViewHolder onCreateViewHolderRedesign(ViewGroup parent,
                                             int viewType) {

		ViewHolder viewHolder = null;

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		View v;

		switch (viewType) {

			case ANUNCIO_2_COLUMNA_POR_FILA:
			case OFERTA_SIN_DESTACAR_2_COLUMNA_POR_FILA:
			case OFERTA_DESTACADA_2_COLUMNA_POR_FILA_GRIS:
			case OFERTA_DESTACADA_2_COLUMNA_POR_FILA_NARANJA: {

				v = inflater.inflate(R.layout.item_listado_comprador_producto_destacado_dos_columnas_redesign, parent, false);

				viewHolder = new ViewHolderEspacio(v);

				// Grey featured cards get the plata background and plate heart. Orange cards get
				// oro with the gold heart. Every other two-column type gets the bronze background,
				// a bronze heart and a lighter bottom line.
				if (viewType == OFERTA_DESTACADA_2_COLUMNA_POR_FILA_GRIS) {

					viewHolder.itemView.findViewById(R.id.container)
							.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.background_product_plata));

					((MaterialCardView)viewHolder.itemView.findViewById(R.id.card_container_product))
							.setStrokeColor(ContextCompat.getColor(context, R.color.product_stroke_bronce));

					viewHolder.itemView.findViewById(R.id.favorite_round).getBackground()
							.setTint(ContextCompat.getColor(context, R.color.product_heart_plate));

					viewHolder.itemView.findViewById(R.id.bottomLine)
							.getBackground()
							.setTint(ContextCompat.getColor(context, R.color.color_grey_400));

				} else if (viewType == OFERTA_DESTACADA_2_COLUMNA_POR_FILA_NARANJA) {

					viewHolder.itemView.findViewById(R.id.container)
							.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.background_product_oro));
					((MaterialCardView)viewHolder.itemView.findViewById(R.id.card_container_product))
							.setStrokeColor(ContextCompat.getColor(context, R.color.product_stroke_bronce));

					viewHolder.itemView.findViewById(R.id.favorite_round).getBackground()
							.setTint(ContextCompat.getColor(context, R.color.product_heart_gold));

					viewHolder.itemView.findViewById(R.id.bottomLine)
							.getBackground()
							.setTint(ContextCompat.getColor(context, R.color.color_grey_400));

				} else {

					viewHolder.itemView.findViewById(R.id.container)
							.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.background_product_normal));

					viewHolder.itemView.findViewById(R.id.container)
							.setBackground(ContextCompat.getDrawable(parent.getContext(), R.drawable.background_product_normal_bronce_redisenio));

					((MaterialCardView)viewHolder.itemView.findViewById(R.id.card_container_product))
							.setStrokeColor(ContextCompat.getColor(context, R.color.product_stroke_bronce));

					viewHolder.itemView.findViewById(R.id.favorite_round).getBackground()
							.setTint(ContextCompat.getColor(context, R.color.product_heart_bronce));

					viewHolder.itemView.findViewById(R.id.bottomLine)
							.getBackground()
							.setTint(ContextCompat.getColor(context, R.color.color_grey_100));

				}

				break;
			}
			case ANUNCIO_1_COLUMNA_POR_FILA:
			case OFERTA_SIN_DESTACAR_1_COLUMNA_POR_FILA: {

				v = inflater.inflate(R.layout.item_listado_comprador_espacio_sin_destacar_una_columna, parent, false);

				viewHolder = new ViewHolderEspacio(v);

				break;

			}

			case OFERTA_DESTACADA_1_COLUMNA_POR_FILA_NARANJA: {

				v = inflater.inflate(R.layout.item_listado_comprador_producto_destacado_una_columna_naranja, parent, false);

				viewHolder = new ViewHolderEspacio(v);

				break;

			}

			case OFERTA_DESTACADA_1_COLUMNA_POR_FILA_GRIS: {

				v = inflater.inflate(R.layout.item_listado_comprador_producto_destacado_una_columna_gris, parent, false);

				viewHolder = new ViewHolderEspacio(v);

				break;

			}

			// Image-only offers and ads use ViewHolderSoloImagen, which holds only the photo and
			// the click container. The bind casts in onBindViewHolder rely on this pairing.
			case OFERTA_SOLO_IMAGEN_1_COLUMNA_POR_FILA:
			case OFERTA_SOLO_IMAGEN_2_COLUMNAS_POR_FILA: {

				v = inflater.inflate(R.layout.item_listado_comprador_espacio_solo_imagen, parent, false);

				viewHolder = new ViewHolderSoloImagen(v);

				break;

			}

			case ANUNCIO_SOLO_IMAGEN_1_COLUMNA_POR_FILA:
			case ANUNCIO_SOLO_IMAGEN_2_COLUMNA_POR_FILA: {

				v = inflater.inflate(R.layout.item_listado_comprador_anuncio_solo_imagen, parent, false);

				viewHolder = new ViewHolderSoloImagen(v);

				break;

			}

			default: {

				v = inflater.inflate(R.layout.item_listado_comprador_espacio_sin_destacar_dos_columnas, parent, false);

				viewHolder = new ViewHolderEspacio(v);

				break;
			}

		}

		return viewHolder;

	}

	/**
	 * Template codes 1 to 4 are split by content: a publicacion picks the offer variant, otherwise
	 * an anuncio picks the ad variant. For example, template 3 with only an anuncio gives 40. When
	 * neither is set, the code falls through to the supported check, so template 2 returns 2.
	 * Template 7 is returned as 7, and an unknown code such as 99 gives 1.
	 */
	@Override
	public int getItemViewType(int position) {

		Espacio espacio = (Espacio)getItem(position);

		switch (espacio.template) {

			case 1: {

				if (espacio.publicacion != null) {

					return OFERTA_SIN_DESTACAR_2_COLUMNA_POR_FILA;

				} else if (espacio.anuncio != null) {

					return ANUNCIO_2_COLUMNA_POR_FILA;

				}

				break;
			}
			case 2: {

				if (espacio.publicacion != null) {

					return OFERTA_SIN_DESTACAR_1_COLUMNA_POR_FILA;

				} else if (espacio.anuncio != null) {

					return ANUNCIO_1_COLUMNA_POR_FILA;

				}

				break;
			}

			case 3: {

				if (espacio.publicacion != null) {

					return OFERTA_SOLO_IMAGEN_2_COLUMNAS_POR_FILA;

				} else if (espacio.anuncio != null) {

					return ANUNCIO_SOLO_IMAGEN_2_COLUMNA_POR_FILA;

				}

				break;

			}

			case 4: {

				if (espacio.publicacion != null) {

					return OFERTA_SOLO_IMAGEN_1_COLUMNA_POR_FILA;

				} else if (espacio.anuncio != null) {

					return ANUNCIO_SOLO_IMAGEN_1_COLUMNA_POR_FILA;

				}

				break;

			}

		}

		if (templateIsSupported(espacio.template)) {

			return espacio.template;

		}
		else {

			return OFERTA_SIN_DESTACAR_2_COLUMNA_POR_FILA;

		}

	}

	/**
	 * Cancels pending Glide loads on the photo and, for holders that have one, the halo logo, so a
	 * late image cannot land on a reused row. The cast holds because both holder classes implement
	 * ViewHolderConFoto. The check on the destroyed activity avoids Glide calls after teardown.
	 */
	@Override
    public void onViewRecycled(ViewHolder holder) {

		if (holder != null && context != null && !context.isDestroyed()) {

			Glide.with(holder.itemView.getContext()).clear(((ViewHolderConFoto)holder).getProductoFoto());

			if (((ViewHolderConFoto)holder).getLogo() != null) {

				Glide.with(holder.itemView.getContext()).clear(((ViewHolderConFoto)holder).getLogo());

			}
		}

		super.onViewRecycled(holder);
    }

	/**
	 * Rows are read straight from the activity's list. A null list or null entry leaves the holder
	 * as it was. Each case casts to the holder class that onCreateViewHolderRedesign built for
	 * that view type.
	 */
	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {

		if (context.lista_productos_cargada != null) {

			final Espacio espacio = context.lista_productos_cargada.get(position);

			if (espacio != null) {

				switch (holder.getItemViewType()) {

					case ANUNCIO_1_COLUMNA_POR_FILA:
					case ANUNCIO_2_COLUMNA_POR_FILA: {

						cargarAnuncioEnLayout((ViewHolderEspacio) holder, espacio.anuncio);

						break;

					}

					case ANUNCIO_SOLO_IMAGEN_1_COLUMNA_POR_FILA:
					case ANUNCIO_SOLO_IMAGEN_2_COLUMNA_POR_FILA: {

						cargarSoloImagenAnuncioEnLayout((ViewHolderSoloImagen) holder, espacio.anuncio);

						break;

					}

					case OFERTA_SIN_DESTACAR_1_COLUMNA_POR_FILA:
					case OFERTA_SIN_DESTACAR_2_COLUMNA_POR_FILA:
					case OFERTA_DESTACADA_1_COLUMNA_POR_FILA_GRIS:
					case OFERTA_DESTACADA_1_COLUMNA_POR_FILA_NARANJA:
					case OFERTA_DESTACADA_2_COLUMNA_POR_FILA_GRIS:
					case OFERTA_DESTACADA_2_COLUMNA_POR_FILA_NARANJA: {

						cargarProductoEnLayout((ViewHolderEspacio) holder, espacio.publicacion, position);

						break;

					}
					case OFERTA_SOLO_IMAGEN_1_COLUMNA_POR_FILA:
					case OFERTA_SOLO_IMAGEN_2_COLUMNAS_POR_FILA:{

						cargarSoloImagenOfertaEnLayout((ViewHolderSoloImagen) holder, espacio.publicacion);

						break;

					}

					default: {

						if (espacio.publicacion != null) {

							cargarProductoEnLayout((ViewHolderEspacio) holder, espacio.publicacion, position);

						}

						break;

					}

				}

			}

		}

	}

	/**
	 * Binds a product card: store line, photo, name, prices, favourite heart, chips and logo.
	 * Every visibility is set in both branches because holders are reused across products.
	 */
	private void cargarProductoEnLayout(ViewHolderEspacio holder,
                                            Producto producto,
                                            int position) {

		// The click listener reads the product and its position back from these tags.
		holder.container.setTag(producto);

		holder.container.setTag(R.id.position, position);

		holder.container.setOnClickListener(listener);

		Drawable icon = context.getResources().getDrawable(R.drawable.ic_local_verificado_lista);

		//GUARDAMOS POR SEPARADO EL DRAWABLE
		ImageSpan imageSpan = new ImageSpan(icon, DynamicDrawableSpan.ALIGN_BASELINE);

		String nombre = producto.local;

		if (!hideLocalInfo) {

			if (holder.layoutNombre != null) {

				holder.layoutNombre.setVisibility(View.VISIBLE);
			}
			holder.localDireccion.setVisibility(View.VISIBLE);
			if (producto.verificado) {

				//AGREGAMOS UN ESPACIO AL FINAL PARA UBICAR EL ICONO
				nombre += " ";

				// The icon is spanned over the trailing space added above. For example, "Tienda"
				// becomes "Tienda " with length 7, and the span covers index 6 to 7, so it
				// replaces the space and the name text stays readable.
				SpannableStringBuilder ssb = new SpannableStringBuilder(nombre);
				// Draws the verified icon 5 pixels narrower and shorter than its intrinsic size.
				icon.setBounds(0, 0, icon.getIntrinsicWidth() - 5, icon.getIntrinsicHeight() - 5);

				//COMO GUARDANOS EN LA POSICON LENGTH, Y LO QUE HACE EL SETSPAN ES DEJARLO EN LENGHT NOS VA A DEJAR SOLO EL CARACTER DE ESPACIO
				if (ssb.length() > 0) {

					ssb.setSpan(imageSpan, ssb.length() - 1, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

				}

				holder.localNombre.setText(ssb);

			} else {

				holder.localNombre.setText(nombre);

			}

			holder.separator.setVisibility(View.VISIBLE);

			String direccion = "";

			if (producto.direccion != null) {

				// Swaps the literal four-character sequence backslash r backslash n in the stored
				// address for a real line break.
				direccion = producto.direccion.replace("\\r\\n", System.lineSeparator());

			}

			String numeroLocal = "";

			if (producto.numeroLocal != null) {

				numeroLocal = producto.numeroLocal.trim();

			}

			// Appends the store number only when the address does not already contain it, ignoring
			// case. For example, "Av. Central 100" with number "12" becomes "Av. Central 100 ·
			// 12", while "Av. Central 120" stays as is because it contains "12". An empty address
			// becomes just "12".
			if (!numeroLocal.isEmpty() && !direccion.toLowerCase().contains(numeroLocal.toLowerCase())) {

				if (!direccion.isEmpty()) {

					direccion += " \u00b7 " + numeroLocal;

				}
				else {

					direccion = numeroLocal;

				}

			}

			holder.localDireccion.setText((direccion).trim());

		} else {

			// Some layouts have no layout_nombre_local group, so only the name TextView is hidden
			// there.
			if (holder.layoutNombre != null) {

				holder.layoutNombre.setVisibility(View.GONE);

			}
			else {

				holder.localNombre.setVisibility(View.GONE);
			}

			holder.localDireccion.setVisibility(View.GONE);
			// INVISIBLE keeps the separator's space in the layout while hiding it.
			holder.separator.setVisibility(View.INVISIBLE);

			float radio_top = 0;

			// With the store line gone the photo becomes the card's top edge. It gets rounded top
			// corners of radioProducto, except the plain two-column type, which keeps square
			// corners. This assumes the photo in these layouts is a ShapeableImageView.
			if (holder.getItemViewType() != OFERTA_SIN_DESTACAR_2_COLUMNA_POR_FILA) {

				radio_top = context.getResources().getDimension(R.dimen.radioProducto);

			}


			((ShapeableImageView)holder.productoFoto).setShapeAppearanceModel(new ShapeAppearanceModel().toBuilder()
					.setTopRightCorner(CornerFamily.ROUNDED,
							radio_top)
					.setTopLeftCorner(CornerFamily.ROUNDED,
							radio_top)
					.build());

		}

		RequestOptions opcion = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);

		// The model actually fetched is the second load: the first photo URL trimmed, or the
		// sin_imagen resource when the list is null, empty or starts with null. Decoded results
		// are cached on disk.
		RequestBuilder<Drawable> request_builder = Glide.with(context).load(producto.fotos == null
						|| producto.fotos.isEmpty()
						|| producto.fotos.get(0) == null
						? null
						: producto.fotos.get(0).trim()).apply(opcion)
						.load(producto.fotos == null
								|| producto.fotos.isEmpty()
								|| producto.fotos.get(0) == null
								? R.drawable.sin_imagen
								: producto.fotos.get(0).trim()
						);

		// A missing or blank first photo shows sin_imagen while loading; otherwise the progress
		// drawable is shown.
		request_builder = request_builder.placeholder(producto.fotos == null
								|| producto.fotos.isEmpty()
								|| producto.fotos.get(0) == null
								|| producto.fotos.get(0).trim().isEmpty()
								? R.drawable.sin_imagen
								: R.drawable.progress
						);

		request_builder.into(holder.productoFoto);

		holder.productoNombre.setText(producto.nombre.toUpperCase());

		float fontScale = holder.itemView.getContext().getResources().getConfiguration().fontScale;

		boolean muestraAnterior = true;

		// Low to extra-high density screens leave too little width for two prices, so the
		// struck-through old price is hidden there. It is also hidden when the font scale is above
		// 1.15.
		switch (holder.itemView.getContext().getResources().getDisplayMetrics().densityDpi) {

			case DisplayMetrics.DENSITY_LOW:
			case DisplayMetrics.DENSITY_MEDIUM:
			case DisplayMetrics.DENSITY_TV:
			case DisplayMetrics.DENSITY_HIGH:
			case DisplayMetrics.DENSITY_260:
			case DisplayMetrics.DENSITY_280:
			case DisplayMetrics.DENSITY_300:
			case DisplayMetrics.DENSITY_XHIGH: {

				muestraAnterior = false;

				break;

			}

		}

		//Fuerza un requestLayout antes de cargar el precio
		holder.productoPrecio.requestLayout();

		// setPrecio may make the old price visible, so the hide check below has to run after it or
		// the hidden state would be overwritten.
		setPrecio(producto, holder.productoPrecioAnterior, holder.productoPrecio);

		if (!muestraAnterior || fontScale > 1.15) {

			holder.productoPrecioAnterior.setVisibility(View.GONE);

		}

		// Layouts with the round favorite button use it; the rest use the plain favorito icon. The
		// click listener is set again on every bind so it refers to the product now shown, not one
		// from an earlier bind.
		if (holder.favoriteRedesign != null) {

			if (producto.favorito) {

				holder.favoriteRedesign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_on));

			} else {

				holder.favoriteRedesign.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_off));

			}

			holder.favoriteRedesign.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					favoriteClick(view,
							producto,
							holder,
							holder.favoriteRedesign);

				}
			});

		} else {

			if (producto.favorito) {

				holder.favorito.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_on));

			} else {

				holder.favorito.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_heart_favorite_off));

			}

			holder.favorito.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					favoriteClick(view,
							producto,
							holder,
							holder.favorito);

				}
			});


		}

		// addChips and addLogo clear or hide their views when the product has nothing to show,
		// which resets recycled holders.
		addChips(producto,
				holder.container_chips);

		addLogo(producto,
				holder.halo);

	}

	/**
	 * Blanks the heart and shows the pb_fav_item_redesign spinner in the button's parent while the
	 * activity toggles the favourite. Either listener redraws the heart from producto.favorito, so
	 * the icon shows whatever state llamar_favoritos leaves on the product; this method never
	 * flips it. The second listener also forces the clicked view visible.
	 */
	private void favoriteClick(View v,
								  Producto producto,
								  ViewHolderEspacio holder,
								  ImageView favorito) {

		final View container = v;

		favorito.setImageDrawable(null);

		((View)container.getParent()).findViewById(R.id.pb_fav_item_redesign).setVisibility(View.VISIBLE);

		context.llamar_favoritos(producto,

				new WebServiceListener() {

					@Override
					public void finalizado(Response response) {

						if (producto.favorito) {

							favorito.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
									R.drawable.icon_heart_favorite_on));

						}
						else {

							favorito.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
									R.drawable.icon_heart_favorite_off));

						}

						((View)container.getParent()).findViewById(R.id.pb_fav_item_redesign).setVisibility(View.GONE);

					}
				},
				new WebServiceListener() {

					@Override

					public void finalizado(Response response) {

						container.setVisibility(View.VISIBLE);

						favorito.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(),
								producto.favorito ? R.drawable.icon_heart_favorite_on : R.drawable.icon_heart_favorite_off));

						((View)container.getParent()).findViewById(R.id.pb_fav_item_redesign).setVisibility(View.GONE);

					}
				});

	}

	/**
	 * Ad click handling. Ads of type 3 carry a store id in their data and open that store's
	 * listing. Otherwise, if the ad has any detail link, image list or text, it opens the in-app
	 * detail through callbackAnuncio when there is no link or when images exist. Only an ad with a
	 * link and no images goes to abrirUrl. An ad with no details does nothing.
	 */
	private final View.OnClickListener noticiaClickListener =
			new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					Object aux = view.getTag();

					if (aux != null) {

						Anuncio anuncio = (Anuncio)aux;

						if (anuncio.getIdAnuncioTipo() == 3) {

							try {

								String data = (anuncio.getData());

								searchFromBanner(data);

								loguearAbrirAnuncio(anuncio, false);

							} catch (NumberFormatException ignored) {

								Log.e("ERROR", "NO ES NUMERICO");

							}

						} else if ((null != anuncio.getDetalleLink() && !anuncio.getDetalleLink().isEmpty()) ||
								(null != anuncio.getDetalleImagenList() && !anuncio.getDetalleImagenList().isEmpty()) ||
								(null != anuncio.getDetalleTexto() && !anuncio.getDetalleTexto().isEmpty())) {

							if (null == anuncio.getDetalleLink() ||
									anuncio.getDetalleLink().isEmpty() ||
									(null != anuncio.getDetalleImagenList() && !anuncio.getDetalleImagenList().isEmpty())) {

								loguearAbrirAnuncio(anuncio, false);

								if (callbackAnuncio != null) {

									callbackAnuncio.onOpenAnuncio(anuncio);

								}

							} else  {

								abrirUrl(anuncio);

							}

						}

					}
				}
			};

	/**
	 * Reports an ad interaction to the server without waiting: the enqueued callbacks ignore both
	 * the result and any failure. The analytics click event is always recorded. abreRedirect is
	 * true only from abrirUrl.
	 */
	private void loguearAbrirAnuncio(Anuncio anuncio,
                                         boolean abreRedirect) {

		Call<Response> call = ApiUtils.getApiServiceVendedor().sendAnuncioInteraccion(AccessUtils.INSTANCE.getAccessToken(),
                                                                                      Utils.getTenant(),
                                                                                      anuncio.getIdAnuncio(),
                                                                                      Utils.getDeviceId(context),
                                                                                      "",
                                                                                      abreRedirect);

		call.enqueue(new Callback<Response>() {

			@Override
			public void onResponse(Call<Response> call,
                                    retrofit2.Response<Response> response) {
			}

			@Override
			public void onFailure(Call<Response> call,
                                   Throwable t) {

			}

		});

		AnalyticsService.clickEnAnuncioComprador(context, anuncio);

	}

	private void loguearAbrirAnuncioAccion(Anuncio anuncio) {

		AnalyticsService.clickEnAnuncioCompradorCTA(context, anuncio);

	}

	/**
	 * Records the call-to-action event and a redirect interaction, then reads the detail link as a
	 * URL, phone number or e-mail, in that order. The first form that validates is used.
	 */
	public void abrirUrl(Anuncio anuncio) {

		loguearAbrirAnuncioAccion(anuncio);

		loguearAbrirAnuncio(anuncio, true);

		String detatalleUrl = anuncio.getDetalleLink();

		if (Utils.validUrl(detatalleUrl)) {

			if (!detatalleUrl.startsWith("http://") && !detatalleUrl.startsWith("https://")) {

				detatalleUrl = "http://" + detatalleUrl;

			}

			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(detatalleUrl));

			context.startActivity(i);

		} else if (anuncio.getDetalleLink() != null && Utils.validPhoneNumber(anuncio.getDetalleLink())){

            // Request code sent with the permission request. It comes back with the activity's
            // permission result.
            int REQUEST_CALL_PHONE = 10000;

            // Calls directly when the permission is already granted. If the system says a
            // rationale should be shown, only a toast is shown and no request is made. Otherwise
            // the ad is kept in anuncioParaLlamar and the permission is requested.
            if ( ContextCompat.checkSelfPermission( context, Manifest.permission.CALL_PHONE ) == PackageManager.PERMISSION_GRANTED) {

                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + anuncio.getDetalleLink()));

                context.startActivity(i);

            } else if(ActivityCompat.shouldShowRequestPermissionRationale(context,Manifest.permission.CALL_PHONE)){

                Toast.makeText(context, "Se necesitan activar el permiso de LLamadas manualmente desde la config. de la app", Toast.LENGTH_LONG).show();

            } else {

            	this.anuncioParaLlamar = anuncio;

                ActivityCompat.requestPermissions(context,new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL_PHONE);

            }

        } else if (anuncio.getDetalleLink() != null && Utils.validMail(anuncio.getDetalleLink())) {

			// Opens a chooser of mail apps with the trimmed address as recipient.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", anuncio.getDetalleLink().trim(), null));

			context.startActivity(Intent.createChooser(emailIntent, "Enviar con: "));

		}

	}

	/**
	 * Opens the Anuncio stored in the clicked view's tag through abrirUrl.
	 */
	private final View.OnClickListener clickListenerUrl = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			Anuncio anuncio = (Anuncio)view.getTag();

			abrirUrl(anuncio);

		}

	};

	/**
	 * Shared by both holder kinds so onViewRecycled can clear their images without knowing which
	 * layout it has.
	 */
	private interface ViewHolderConFoto {

		ImageView getProductoFoto();

		ImageView getLogo();

	}

	private static class ViewHolderSoloImagen extends ViewHolder implements ViewHolderConFoto {

		ImageView	productoFoto;
		View	container;

		ViewHolderSoloImagen(View itemView) {

			super(itemView);

			productoFoto = itemView.findViewById(R.id.productoFoto);

			container = itemView.findViewById(R.id.container);

		}

		@Override
		public ImageView getProductoFoto() {
			return productoFoto;
		}

		@Override
		public ImageView getLogo() {
			// Image-only rows have no logo, so onViewRecycled skips the logo clear when this
			// returns null.
			return null;
		}

	}

	/**
	 * Views are looked up once per holder. Layouts differ, so layoutNombre, favoriteRedesign and
	 * others may be null; the bind code checks the ones that can be missing.
	 */
	private static class ViewHolderEspacio extends ViewHolder implements ViewHolderConFoto {

		TextView    localNombre;
		View 		separator;
		RelativeLayout layoutFoto;
		TextView    localDireccion;
		ImageView   productoFoto;
		TextView    productoNombre;
		TextView    productoPrecio;
		ImageView	favorito;
		ImageView	favoriteRedesign;
		View 		container;
		TextView 	productoPrecioAnterior;
		FlexboxLayout	container_chips;
		HaloStoryView	halo;
		ViewGroup 	layoutNombre;

		ViewHolderEspacio(View itemView) {

			super(itemView);

			container = itemView.findViewById(R.id.container);

			layoutNombre = itemView.findViewById(R.id.layout_nombre_local);

			localNombre = itemView.findViewById(R.id.localNombre);

			layoutFoto = itemView.findViewById(R.id.layout_foto);

			localDireccion = itemView.findViewById(R.id.localDireccion);

			productoFoto = itemView.findViewById(R.id.productoFoto);

			productoNombre = itemView.findViewById(R.id.productoNombre);

			productoPrecio = itemView.findViewById(R.id.producto_precio);

			favorito = itemView.findViewById(R.id.favorito);

			productoPrecioAnterior = itemView.findViewById(R.id.producto_precio_anterior);

			container_chips = itemView.findViewById(R.id.container_chips);

			halo = itemView.findViewById(R.id.halo);

			favoriteRedesign = itemView.findViewById(R.id.favorite_round);

			separator = itemView.findViewById(R.id.bottomLine);

		}

		@Override
		public ImageView getProductoFoto() {

			return productoFoto;

		}

		@Override
		public ImageView getLogo() {

			// Looked up inside the halo on each call, not cached.
			return halo.findViewById(R.id.imgLogo);

		}

	}

	/**
	 * Opens a new ActivityTabs on the given store's listing, ordered newest first with an empty
	 * search text.
	 */
	private void searchFromBanner(String idLocal) {

		ParametrosBusqueda parametrosBusqueda = new ParametrosBusqueda();

		parametrosBusqueda.ordenamiendo_id = Ordenamiento.ORD_MAS_NUEVO.id;

		parametrosBusqueda.idLocal = idLocal;

		parametrosBusqueda.search = "";

		Intent i = new Intent(context, ActivityTabs.class);

		AndroidUtils.INSTANCE.goToLocal(i, null, "", null, true, null, null, null, null, null, null);

		i.putExtra(ParametrosBusqueda.getIntentExtraName(), parametrosBusqueda);

		context.startActivity(i);

	}

	/**
	 * Shows an ad inside a product card: advertiser name on the store line, ad text as the title,
	 * no price and no plain favourite icon. A click goes to noticiaClickListener through the tag.
	 */
	private void cargarAnuncioEnLayout(ViewHolderEspacio holder, Anuncio anuncio) {

		holder.container.setTag(anuncio);

		holder.container.setOnClickListener(noticiaClickListener);

		holder.localNombre.setText(anuncio.getAnuncianteNombre());

		holder.localDireccion.setText(" ");

		RequestBuilder<Drawable> request_builder = Glide.with(context)
				.load(anuncio.getUrlImagen());

		request_builder = request_builder.placeholder(anuncio.getUrlImagen() == null || anuncio.getUrlImagen().trim().isEmpty() ? R.drawable.sin_imagen : R.drawable.progress);

		request_builder.into(holder.productoFoto);

		holder.productoNombre.setText(anuncio.getDetalleTexto() != null ? anuncio.getDetalleTexto().toUpperCase() : "");

		holder.productoPrecio.setVisibility(View.GONE);

		holder.favorito.setVisibility(View.GONE);

	}

	/**
	 * Wires the click only when the ad has an image. Otherwise the tag and listener are cleared so
	 * a reused holder does not keep the previous row's click. The image is fitted inside and its
	 * corners rounded by 13 pixels.
	 */
	private void cargarSoloImagenAnuncioEnLayout(ViewHolderSoloImagen viewHolder, Anuncio anuncio) {

		if (anuncio.getUrlImagen() != null && !anuncio.getUrlImagen().isEmpty()) {

			viewHolder.container.setTag(anuncio);

			viewHolder.container.setOnClickListener(noticiaClickListener);

			Glide.with(context)
					.load(anuncio.getUrlImagen())
					.placeholder(R.drawable.progress_image_wide)
					.transform(new MultiTransformation<>(new CenterInside(), new RoundedCorners(13)))
					.into(viewHolder.productoFoto);

		} else {

			viewHolder.container.setTag(null);

			viewHolder.container.setOnClickListener(null);

		}

	}

	/**
	 * Same pattern for an image-only offer: with no photos the row gets no tag and no click.
	 */
	private void cargarSoloImagenOfertaEnLayout(ViewHolderSoloImagen viewHolder, Producto producto) {

		if (producto.fotos != null && !producto.fotos.isEmpty()) {

			viewHolder.container.setTag(producto);

			viewHolder.container.setOnClickListener(listener);

			Glide.with(context)
					.load(producto.fotos.get(0))
					.placeholder(R.drawable.progress_image_wide)
					.into(viewHolder.productoFoto);

		} else {

			viewHolder.container.setTag(null);

			viewHolder.container.setOnClickListener(null);

		}

	}

	/**
	 * Returns 0 when the activity's list is not loaded yet, because the exception from the null
	 * list is swallowed.
	 */
	@Override
	public int getItemCount() {

		int ret = 0;

		try {

			ret = context.lista_productos_cargada.size();

		} catch (Exception ignore) {

		}

		return ret;

	}

	/**
	 * The id is the position itself, so it follows the row's place in the list, not its content.
	 */
	@Override
	public long getItemId(int position) {

		return position;

	}

	/**
	 * Only rows bound after the change use the new value; rows already shown keep their layout
	 * until they are bound again.
	 */
	public void setHideLocalInfo(boolean hideLocalInfo) {

		this.hideLocalInfo = hideLocalInfo;

	}

	/**
	 * Old chips are removed first because the holder may have shown another product. One chip is
	 * added per flag, and the row is hidden when there are no flags.
	 */
	private void addChips(Producto producto,
                              FlexboxLayout container_chips) {

		container_chips.removeAllViews();

		ChipsFactory chipsFactory = new ChipsFactory(context);

		if (producto.flags != null && producto.flags.size() > 0) {

			for (Chip chip : producto.flags) {

				View chips_layout = chipsFactory.createChip(chip.getColor(), chip.getText());

				container_chips.addView(chips_layout);

			}

			container_chips.setVisibility(View.VISIBLE);

		} else {

			container_chips.setVisibility(View.GONE);

		}

	}

	/**
	 * Shows the store logo halo with the store code, name and stories flag when the logo string is
	 * valid; 40 is passed as the size argument.
	 */
	private void addLogo(Producto producto,
                             HaloStoryView halo) {

		if (Utils.validString(producto.logo)) {

			halo.setVisibility(View.VISIBLE);

			halo.setData(context, producto.codLocal, producto.logo, producto.local, producto.tieneHistorias, 40);

		} else {

			halo.setVisibility(View.GONE);

		}

	}

	/**
	 * A positive precioSinDto is shown as the old price with a strike-through flag OR'd into the
	 * paint flags. Zero or a negative value hides it. The current price is formatted with the
	 * currency symbol through getPriceFormat on both branches.
	 */
	private void setPrecio(Producto producto,
                               TextView priceAnterior,
                               TextView price) {

		if (producto.precioSinDto > 0) {

			priceAnterior.setText(AndroidUtils.INSTANCE.getPriceFormat(producto.monedaSimbolo, producto.precioSinDto));

			priceAnterior.setPaintFlags(priceAnterior.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

			priceAnterior.setVisibility(View.VISIBLE);

		} else {

			priceAnterior.setVisibility(View.GONE);

		}

		if ((producto.precio - (int)producto.precio) != 0) {

			price.setText(AndroidUtils.INSTANCE.getPriceFormat(producto.monedaSimbolo, producto.precio));

		}
		else {

			price.setText(AndroidUtils.INSTANCE.getPriceFormat(producto.monedaSimbolo, producto.precio));

		}

    }

	/**
	 * Returns null on any failure, such as a null list or an out-of-range position, and does not
	 * throw.
	 */
	public Object getItem(int position) {

		try {

			return context.lista_productos_cargada.get(position);

		} catch (Exception e) {

			return null;

		}

	}


}
