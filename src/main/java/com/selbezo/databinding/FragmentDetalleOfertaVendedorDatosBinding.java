/*
 * Holds typed references to every required view of the fragment_detalle_oferta_vendedor_datos
 * layout, so callers reach them as fields instead of calling findViewById again and again. Control
 * enters through one of the inflate overloads or directly through bind. inflate builds the view
 * tree from the layout resource and hands its root to bind, which looks up 49 views below that
 * root by id in a fixed sequence. Only when every lookup succeeds does bind call the private
 * constructor, which stores the root and the views in final fields. The first absent view ends
 * binding with a NullPointerException naming its resource id, so no partly filled instance is ever
 * created.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Instances hold no state beyond the root and the view references, all of them final, so nothing
 * changes after bind returns; pointing at a different view tree needs a new inflate or bind call.
 */
public final class FragmentDetalleOfertaVendedorDatosBinding implements ViewBinding {
  /**
   * Top of the bound view tree. bind casts its argument to ScrollView only after all 49 lookups
   * succeed, so a root of another type that still contains every id fails there with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is non-null by construction: bind returns no instance unless the
   * matching lookup found a view, so callers need no null checks on these fields.
   */
  @NonNull
  public final EditText aclaracionPrecio;

  @NonNull
  public final RelativeLayout botonRubros;

  @NonNull
  public final ImageView btnRubro;

  @NonNull
  public final TextView contadorCaracteresAclaracionPrecio;

  @NonNull
  public final TextView contadorCaracteresDescripcion;

  @NonNull
  public final TextView contadorCaracteresSku;

  @NonNull
  public final TextView contadorCaracteresTalles;

  @NonNull
  public final TextView contadorCaracteresTitulo;

  @NonNull
  public final LinearLayout containerBotonera;

  @NonNull
  public final ConstraintLayout containerPrecioAnterior;

  @NonNull
  public final RelativeLayout containerPrecioDescuento;

  @NonNull
  public final ConstraintLayout containerPrecioMinorista;

  @NonNull
  public final EditText detalleOferta;

  @NonNull
  public final EditText etRubro;

  @NonNull
  public final ImageView imgPalabrasProhibidas;

  /**
   * Declared as Button while infoPrecioDescuento and infoPrecioMinorista are ImageButton; the
   * declared type must match the element in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button infoEliminarPrecioMinorista;

  @NonNull
  public final ImageButton infoPrecioDescuento;

  @NonNull
  public final ImageButton infoPrecioMinorista;

  @NonNull
  public final TextView labelAclaracion;

  @NonNull
  public final TextView labelDescripcion;

  @NonNull
  public final TextView labelMoneda;

  @NonNull
  public final TextView labelPalabrasProhibidas;

  @NonNull
  public final TextView labelPrecio;

  @NonNull
  public final TextView labelPrecioDescuento;

  @NonNull
  public final TextView labelPrecioMinorista;

  @NonNull
  public final TextView labelRubro;

  @NonNull
  public final TextView labelSku;

  @NonNull
  public final TextView labelTalles;

  @NonNull
  public final TextView labelTitulo;

  @NonNull
  public final TextView labelUnidad;

  @NonNull
  public final LinearLayout layoutCompraMin;

  @NonNull
  public final ConstraintLayout layoutPalabrasProhibidas;

  @NonNull
  public final ConstraintLayout layoutPrecioMinorista;

  @NonNull
  public final LinearLayout layoutPrecioPrecioanterior;

  @NonNull
  public final LinearLayout layoutSku;

  @NonNull
  public final EditText nombreProductoEditar;

  @NonNull
  public final Button pausarOferta;

  @NonNull
  public final EditText precioValor;

  @NonNull
  public final EditText precioValorDescuento;

  @NonNull
  public final EditText precioValorMinorista;

  @NonNull
  public final Button siguiente;

  @NonNull
  public final TextView simboloAnterior;

  @NonNull
  public final TextView simboloMayorista;

  @NonNull
  public final TextView simboloMinorista;

  @NonNull
  public final EditText skuProductoEditar;

  @NonNull
  public final Spinner spinnerMoneda;

  @NonNull
  public final Spinner spinnerUnidad;

  @NonNull
  public final EditText talles;

  @NonNull
  public final TextView warningSkuYaRegistrado;

  /**
   * Reached only from bind, after every lookup has returned a view. Many parameters share a type
   * (21 of them are TextView), so swapping two arguments in the call in bind would still compile
   * and quietly bind fields to the wrong views; the parameter order must match that call exactly.
   */
  private FragmentDetalleOfertaVendedorDatosBinding(@NonNull ScrollView rootView,
      @NonNull EditText aclaracionPrecio, @NonNull RelativeLayout botonRubros,
      @NonNull ImageView btnRubro, @NonNull TextView contadorCaracteresAclaracionPrecio,
      @NonNull TextView contadorCaracteresDescripcion, @NonNull TextView contadorCaracteresSku,
      @NonNull TextView contadorCaracteresTalles, @NonNull TextView contadorCaracteresTitulo,
      @NonNull LinearLayout containerBotonera,
      @NonNull ConstraintLayout containerPrecioAnterior,
      @NonNull RelativeLayout containerPrecioDescuento,
      @NonNull ConstraintLayout containerPrecioMinorista, @NonNull EditText detalleOferta,
      @NonNull EditText etRubro, @NonNull ImageView imgPalabrasProhibidas,
      @NonNull Button infoEliminarPrecioMinorista, @NonNull ImageButton infoPrecioDescuento,
      @NonNull ImageButton infoPrecioMinorista, @NonNull TextView labelAclaracion,
      @NonNull TextView labelDescripcion, @NonNull TextView labelMoneda,
      @NonNull TextView labelPalabrasProhibidas, @NonNull TextView labelPrecio,
      @NonNull TextView labelPrecioDescuento, @NonNull TextView labelPrecioMinorista,
      @NonNull TextView labelRubro, @NonNull TextView labelSku,
      @NonNull TextView labelTalles, @NonNull TextView labelTitulo, @NonNull TextView labelUnidad,
      @NonNull LinearLayout layoutCompraMin,
      @NonNull ConstraintLayout layoutPalabrasProhibidas,
      @NonNull ConstraintLayout layoutPrecioMinorista,
      @NonNull LinearLayout layoutPrecioPrecioanterior, @NonNull LinearLayout layoutSku,
      @NonNull EditText nombreProductoEditar, @NonNull Button pausarOferta,
      @NonNull EditText precioValor, @NonNull EditText precioValorDescuento,
      @NonNull EditText precioValorMinorista, @NonNull Button siguiente,
      @NonNull TextView simboloAnterior, @NonNull TextView simboloMayorista,
      @NonNull TextView simboloMinorista, @NonNull EditText skuProductoEditar,
      @NonNull Spinner spinnerMoneda, @NonNull Spinner spinnerUnidad, @NonNull EditText talles,
      @NonNull TextView warningSkuYaRegistrado) {
    // These are plain reference assignments, so any change made through a field acts on the views
    // inside the bound tree itself.
    this.rootView = rootView;
    this.aclaracionPrecio = aclaracionPrecio;
    this.botonRubros = botonRubros;
    this.btnRubro = btnRubro;
    this.contadorCaracteresAclaracionPrecio = contadorCaracteresAclaracionPrecio;
    this.contadorCaracteresDescripcion = contadorCaracteresDescripcion;
    this.contadorCaracteresSku = contadorCaracteresSku;
    this.contadorCaracteresTalles = contadorCaracteresTalles;
    this.contadorCaracteresTitulo = contadorCaracteresTitulo;
    this.containerBotonera = containerBotonera;
    this.containerPrecioAnterior = containerPrecioAnterior;
    this.containerPrecioDescuento = containerPrecioDescuento;
    this.containerPrecioMinorista = containerPrecioMinorista;
    this.detalleOferta = detalleOferta;
    this.etRubro = etRubro;
    this.imgPalabrasProhibidas = imgPalabrasProhibidas;
    this.infoEliminarPrecioMinorista = infoEliminarPrecioMinorista;
    this.infoPrecioDescuento = infoPrecioDescuento;
    this.infoPrecioMinorista = infoPrecioMinorista;
    this.labelAclaracion = labelAclaracion;
    this.labelDescripcion = labelDescripcion;
    this.labelMoneda = labelMoneda;
    this.labelPalabrasProhibidas = labelPalabrasProhibidas;
    this.labelPrecio = labelPrecio;
    this.labelPrecioDescuento = labelPrecioDescuento;
    this.labelPrecioMinorista = labelPrecioMinorista;
    this.labelRubro = labelRubro;
    this.labelSku = labelSku;
    this.labelTalles = labelTalles;
    this.labelTitulo = labelTitulo;
    this.labelUnidad = labelUnidad;
    this.layoutCompraMin = layoutCompraMin;
    this.layoutPalabrasProhibidas = layoutPalabrasProhibidas;
    this.layoutPrecioMinorista = layoutPrecioMinorista;
    this.layoutPrecioPrecioanterior = layoutPrecioPrecioanterior;
    this.layoutSku = layoutSku;
    this.nombreProductoEditar = nombreProductoEditar;
    this.pausarOferta = pausarOferta;
    this.precioValor = precioValor;
    this.precioValorDescuento = precioValorDescuento;
    this.precioValorMinorista = precioValorMinorista;
    this.siguiente = siguiente;
    this.simboloAnterior = simboloAnterior;
    this.simboloMayorista = simboloMayorista;
    this.simboloMinorista = simboloMinorista;
    this.skuProductoEditar = skuProductoEditar;
    this.spinnerMoneda = spinnerMoneda;
    this.spinnerUnidad = spinnerUnidad;
    this.talles = talles;
    this.warningSkuYaRegistrado = warningSkuYaRegistrado;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers get the concrete root
   * without a cast; it returns the same instance passed to bind on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so LayoutInflater creates no layout parameters
   * for the root from a container, and the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentDetalleOfertaVendedorDatosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent supplying layout parameters and, if attachToParent is true, adds the root
   * to parent. Both overloads end in bind, so they fail in the same way when the layout lacks a
   * view.
   */
  @NonNull
  public static FragmentDetalleOfertaVendedorDatosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment: with true,
    // LayoutInflater.inflate would return parent instead of the layout's own root, and bind must
    // receive that root. parent is still passed so the root's layout parameters are built for that
    // container.
    View root = inflater.inflate(R.layout.fragment_detalle_oferta_vendedor_datos, parent, false);
    // Attachment is done separately here, so the returned binding always wraps the layout's root.
    // With attachToParent true and a null parent, addView throws NullPointerException after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's ids, not only on one produced by inflate, for
   * example a root inflated elsewhere. Each id is searched beneath rootView, and each result is
   * cast to the declared field type at its assignment.
   */
  @NonNull
  public static FragmentDetalleOfertaVendedorDatosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block gives all 49 checks a single exit: break skips the return and lands on the
    // exception code below, with id still set to the lookup that failed. For example, if
    // aclaracion_precio is found but boton_rubros is not, id holds R.id.boton_rubros at the break
    // and no later lookup runs.
    missingId: {
      // Lookups run in this fixed sequence, so when several views are absent only the first one in
      // the sequence is reported; once that view is added, the next absent one shows up on the
      // following run.
      id = R.id.aclaracion_precio;
      // findChildViewById is generic, and its result is cast to EditText at this assignment, so a
      // view with this id but an unrelated type throws ClassCastException here instead of
      // producing null.
      EditText aclaracionPrecio = ViewBindings.findChildViewById(rootView, id);
      if (aclaracionPrecio == null) {
        break missingId;
      }

      id = R.id.boton_rubros;
      RelativeLayout botonRubros = ViewBindings.findChildViewById(rootView, id);
      if (botonRubros == null) {
        break missingId;
      }

      id = R.id.btn_rubro;
      ImageView btnRubro = ViewBindings.findChildViewById(rootView, id);
      if (btnRubro == null) {
        break missingId;
      }

      // These counter ids are spelled in camelCase, while most other ids use snake_case; the field
      // name matches either way, but a search for the id in the layout must use this exact
      // spelling.
      id = R.id.contadorCaracteresAclaracionPrecio;
      TextView contadorCaracteresAclaracionPrecio = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresAclaracionPrecio == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresDescripcion;
      TextView contadorCaracteresDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresDescripcion == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresSku;
      TextView contadorCaracteresSku = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresSku == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresTalles;
      TextView contadorCaracteresTalles = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresTalles == null) {
        break missingId;
      }

      id = R.id.contadorCaracteresTitulo;
      TextView contadorCaracteresTitulo = ViewBindings.findChildViewById(rootView, id);
      if (contadorCaracteresTitulo == null) {
        break missingId;
      }

      id = R.id.containerBotonera;
      LinearLayout containerBotonera = ViewBindings.findChildViewById(rootView, id);
      if (containerBotonera == null) {
        break missingId;
      }

      id = R.id.container_precio_anterior;
      ConstraintLayout containerPrecioAnterior = ViewBindings.findChildViewById(rootView, id);
      if (containerPrecioAnterior == null) {
        break missingId;
      }

      id = R.id.container_precio_descuento;
      RelativeLayout containerPrecioDescuento = ViewBindings.findChildViewById(rootView, id);
      if (containerPrecioDescuento == null) {
        break missingId;
      }

      id = R.id.container_precio_minorista;
      ConstraintLayout containerPrecioMinorista = ViewBindings.findChildViewById(rootView, id);
      if (containerPrecioMinorista == null) {
        break missingId;
      }

      id = R.id.detalle_oferta;
      EditText detalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (detalleOferta == null) {
        break missingId;
      }

      id = R.id.et_rubro;
      EditText etRubro = ViewBindings.findChildViewById(rootView, id);
      if (etRubro == null) {
        break missingId;
      }

      id = R.id.img_palabras_prohibidas;
      ImageView imgPalabrasProhibidas = ViewBindings.findChildViewById(rootView, id);
      if (imgPalabrasProhibidas == null) {
        break missingId;
      }

      id = R.id.info_eliminar_precio_minorista;
      Button infoEliminarPrecioMinorista = ViewBindings.findChildViewById(rootView, id);
      if (infoEliminarPrecioMinorista == null) {
        break missingId;
      }

      id = R.id.info_precio_descuento;
      ImageButton infoPrecioDescuento = ViewBindings.findChildViewById(rootView, id);
      if (infoPrecioDescuento == null) {
        break missingId;
      }

      id = R.id.info_precio_minorista;
      ImageButton infoPrecioMinorista = ViewBindings.findChildViewById(rootView, id);
      if (infoPrecioMinorista == null) {
        break missingId;
      }

      id = R.id.label_aclaracion;
      TextView labelAclaracion = ViewBindings.findChildViewById(rootView, id);
      if (labelAclaracion == null) {
        break missingId;
      }

      id = R.id.label_descripcion;
      TextView labelDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (labelDescripcion == null) {
        break missingId;
      }

      id = R.id.label_moneda;
      TextView labelMoneda = ViewBindings.findChildViewById(rootView, id);
      if (labelMoneda == null) {
        break missingId;
      }

      id = R.id.label_palabras_prohibidas;
      TextView labelPalabrasProhibidas = ViewBindings.findChildViewById(rootView, id);
      if (labelPalabrasProhibidas == null) {
        break missingId;
      }

      id = R.id.label_precio;
      TextView labelPrecio = ViewBindings.findChildViewById(rootView, id);
      if (labelPrecio == null) {
        break missingId;
      }

      id = R.id.label_precio_descuento;
      TextView labelPrecioDescuento = ViewBindings.findChildViewById(rootView, id);
      if (labelPrecioDescuento == null) {
        break missingId;
      }

      id = R.id.label_precio_minorista;
      TextView labelPrecioMinorista = ViewBindings.findChildViewById(rootView, id);
      if (labelPrecioMinorista == null) {
        break missingId;
      }

      id = R.id.label_rubro;
      TextView labelRubro = ViewBindings.findChildViewById(rootView, id);
      if (labelRubro == null) {
        break missingId;
      }

      id = R.id.label_sku;
      TextView labelSku = ViewBindings.findChildViewById(rootView, id);
      if (labelSku == null) {
        break missingId;
      }

      id = R.id.label_talles;
      TextView labelTalles = ViewBindings.findChildViewById(rootView, id);
      if (labelTalles == null) {
        break missingId;
      }

      id = R.id.label_titulo;
      TextView labelTitulo = ViewBindings.findChildViewById(rootView, id);
      if (labelTitulo == null) {
        break missingId;
      }

      id = R.id.label_unidad;
      TextView labelUnidad = ViewBindings.findChildViewById(rootView, id);
      if (labelUnidad == null) {
        break missingId;
      }

      id = R.id.layout_compra_min;
      LinearLayout layoutCompraMin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompraMin == null) {
        break missingId;
      }

      id = R.id.layout_palabras_prohibidas;
      ConstraintLayout layoutPalabrasProhibidas = ViewBindings.findChildViewById(rootView, id);
      if (layoutPalabrasProhibidas == null) {
        break missingId;
      }

      id = R.id.layout_precio_minorista;
      ConstraintLayout layoutPrecioMinorista = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrecioMinorista == null) {
        break missingId;
      }

      id = R.id.layout_precio_precioanterior;
      LinearLayout layoutPrecioPrecioanterior = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrecioPrecioanterior == null) {
        break missingId;
      }

      id = R.id.layout_sku;
      LinearLayout layoutSku = ViewBindings.findChildViewById(rootView, id);
      if (layoutSku == null) {
        break missingId;
      }

      id = R.id.nombre_producto_editar;
      EditText nombreProductoEditar = ViewBindings.findChildViewById(rootView, id);
      if (nombreProductoEditar == null) {
        break missingId;
      }

      // The pausar_oferta id is also looked up by the photos binding; each binding searches only
      // below its own root, so sharing the id across the two layouts causes no clash.
      id = R.id.pausar_oferta;
      Button pausarOferta = ViewBindings.findChildViewById(rootView, id);
      if (pausarOferta == null) {
        break missingId;
      }

      id = R.id.precio_valor;
      EditText precioValor = ViewBindings.findChildViewById(rootView, id);
      if (precioValor == null) {
        break missingId;
      }

      id = R.id.precio_valor_descuento;
      EditText precioValorDescuento = ViewBindings.findChildViewById(rootView, id);
      if (precioValorDescuento == null) {
        break missingId;
      }

      id = R.id.precio_valor_minorista;
      EditText precioValorMinorista = ViewBindings.findChildViewById(rootView, id);
      if (precioValorMinorista == null) {
        break missingId;
      }

      id = R.id.siguiente;
      Button siguiente = ViewBindings.findChildViewById(rootView, id);
      if (siguiente == null) {
        break missingId;
      }

      id = R.id.simbolo_anterior;
      TextView simboloAnterior = ViewBindings.findChildViewById(rootView, id);
      if (simboloAnterior == null) {
        break missingId;
      }

      id = R.id.simbolo_mayorista;
      TextView simboloMayorista = ViewBindings.findChildViewById(rootView, id);
      if (simboloMayorista == null) {
        break missingId;
      }

      id = R.id.simbolo_minorista;
      TextView simboloMinorista = ViewBindings.findChildViewById(rootView, id);
      if (simboloMinorista == null) {
        break missingId;
      }

      id = R.id.sku_producto_editar;
      EditText skuProductoEditar = ViewBindings.findChildViewById(rootView, id);
      if (skuProductoEditar == null) {
        break missingId;
      }

      id = R.id.spinner_moneda;
      Spinner spinnerMoneda = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMoneda == null) {
        break missingId;
      }

      id = R.id.spinner_unidad;
      Spinner spinnerUnidad = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnidad == null) {
        break missingId;
      }

      id = R.id.talles;
      EditText talles = ViewBindings.findChildViewById(rootView, id);
      if (talles == null) {
        break missingId;
      }

      // This is the last of the 49 lookups; getting past this check means every required view
      // exists.
      id = R.id.warning_sku_ya_registrado;
      TextView warningSkuYaRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (warningSkuYaRegistrado == null) {
        break missingId;
      }

      // The ScrollView cast is the final step. Every view is already known to be non-null here, so
      // the constructor never receives null.
      return new FragmentDetalleOfertaVendedorDatosBinding((ScrollView) rootView, aclaracionPrecio,
          botonRubros, btnRubro, contadorCaracteresAclaracionPrecio, contadorCaracteresDescripcion,
          contadorCaracteresSku, contadorCaracteresTalles, contadorCaracteresTitulo,
          containerBotonera, containerPrecioAnterior, containerPrecioDescuento,
          containerPrecioMinorista, detalleOferta, etRubro, imgPalabrasProhibidas,
          infoEliminarPrecioMinorista, infoPrecioDescuento, infoPrecioMinorista, labelAclaracion,
          labelDescripcion, labelMoneda, labelPalabrasProhibidas, labelPrecio,
          labelPrecioDescuento, labelPrecioMinorista, labelRubro, labelSku, labelTalles,
          labelTitulo, labelUnidad, layoutCompraMin, layoutPalabrasProhibidas,
          layoutPrecioMinorista, layoutPrecioPrecioanterior, layoutSku, nombreProductoEditar,
          pausarOferta, precioValor, precioValorDescuento, precioValorMinorista, siguiente,
          simboloAnterior, simboloMayorista, simboloMinorista, skuProductoEditar, spinnerMoneda,
          spinnerUnidad, talles, warningSkuYaRegistrado);
    }
    // getResourceName gives the full name, for example com.selbezo:id/talles when the
    // talles lookup failed, so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps the @NonNull return contract, so callers never
    // receive a null or partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
