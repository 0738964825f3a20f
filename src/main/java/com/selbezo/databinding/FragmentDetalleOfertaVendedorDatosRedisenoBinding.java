/*
 * Holds typed references to the fifty child views of the layout
 * fragment_detalle_oferta_vendedor_datos_rediseno, whose root must be a NestedScrollView. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both routes end in bind, which looks up each required child by its id and passes
 * them all to the private constructor in one call. If any lookup fails, bind throws instead of
 * returning a partly filled object, so each public field of a returned instance is non-null. The
 * instance keeps no state beyond these view references, which point into the live hierarchy.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All fields are final
 * and are set once, in the constructor, which only bind calls.
 */
public final class FragmentDetalleOfertaVendedorDatosRedisenoBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot. It is private, unlike the child fields,
   * so callers reach it only through that method.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from R.id.aclaracion_precio. The Java name is the camelCase form of the snake_case
   * resource id, so a search in the layout XML must use the id, not this name.
   */
  @NonNull
  public final AppCompatEditText aclaracionPrecio;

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
  public final ConstraintLayout containerPrecioAnterior;

  @NonNull
  public final ConstraintLayout containerPrecioDescuento;

  @NonNull
  public final ConstraintLayout containerPrecioMinorista;

  @NonNull
  public final AppCompatEditText detalleOferta;

  @NonNull
  public final AppCompatEditText etRubro;

  @NonNull
  public final ImageView imgPalabrasProhibidas;

  /**
   * Declared as a plain Button, while the two info fields that follow are ImageButton. The lookup
   * result is cast to the variable's type on assignment in bind, so a different widget class in
   * the layout makes bind throw ClassCastException.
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
  public final ConstraintLayout layoutCompraMin;

  /**
   * The only LinearLayout among the containers; the other layout and container fields are
   * ConstraintLayout. Changing the tag in the XML without changing this type fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final ConstraintLayout layoutMoneda;

  @NonNull
  public final ConstraintLayout layoutPalabrasProhibidas;

  @NonNull
  public final ConstraintLayout layoutPrecioMinorista;

  @NonNull
  public final ConstraintLayout layoutSku;

  @NonNull
  public final ConstraintLayout layoutUnidad;

  @NonNull
  public final AppCompatEditText nombreProductoEditar;

  @NonNull
  public final AppCompatButton pausarOferta;

  @NonNull
  public final AppCompatEditText precioValor;

  @NonNull
  public final AppCompatEditText precioValorDescuento;

  @NonNull
  public final AppCompatEditText precioValorMinorista;

  @NonNull
  public final AppCompatButton siguiente;

  @NonNull
  public final TextView simboloAnterior;

  @NonNull
  public final TextView simboloMayorista;

  @NonNull
  public final TextView simboloMinorista;

  @NonNull
  public final AppCompatEditText skuProductoEditar;

  @NonNull
  public final ImageView spinnerArrow;

  @NonNull
  public final ImageView spinnerArrowMoneda;

  /**
   * Both Spinner fields are paired in the layout with ImageView fields (spinnerArrow,
   * spinnerArrowMoneda). Each of the four is looked up and required independently.
   */
  @NonNull
  public final Spinner spinnerMoneda;

  @NonNull
  public final Spinner spinnerUnidad;

  @NonNull
  public final AppCompatEditText talles;

  @NonNull
  public final TextView warningSkuYaRegistrado;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call in bind exactly: many parameters share a type, so a swapped pair of
   * TextViews or EditTexts would still compile and silently bind the wrong views.
   */
  private FragmentDetalleOfertaVendedorDatosRedisenoBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatEditText aclaracionPrecio,
      @NonNull TextView contadorCaracteresAclaracionPrecio,
      @NonNull TextView contadorCaracteresDescripcion, @NonNull TextView contadorCaracteresSku,
      @NonNull TextView contadorCaracteresTalles, @NonNull TextView contadorCaracteresTitulo,
      @NonNull ConstraintLayout containerPrecioAnterior,
      @NonNull ConstraintLayout containerPrecioDescuento,
      @NonNull ConstraintLayout containerPrecioMinorista, @NonNull AppCompatEditText detalleOferta,
      @NonNull AppCompatEditText etRubro, @NonNull ImageView imgPalabrasProhibidas,
      @NonNull Button infoEliminarPrecioMinorista, @NonNull ImageButton infoPrecioDescuento,
      @NonNull ImageButton infoPrecioMinorista, @NonNull TextView labelAclaracion,
      @NonNull TextView labelDescripcion, @NonNull TextView labelMoneda,
      @NonNull TextView labelPalabrasProhibidas, @NonNull TextView labelPrecio,
      @NonNull TextView labelPrecioDescuento, @NonNull TextView labelPrecioMinorista,
      @NonNull TextView labelRubro, @NonNull TextView labelSku, @NonNull TextView labelTalles,
      @NonNull TextView labelTitulo, @NonNull TextView labelUnidad,
      @NonNull ConstraintLayout layoutCompraMin, @NonNull LinearLayout layoutGeneral,
      @NonNull ConstraintLayout layoutMoneda, @NonNull ConstraintLayout layoutPalabrasProhibidas,
      @NonNull ConstraintLayout layoutPrecioMinorista, @NonNull ConstraintLayout layoutSku,
      @NonNull ConstraintLayout layoutUnidad, @NonNull AppCompatEditText nombreProductoEditar,
      @NonNull AppCompatButton pausarOferta, @NonNull AppCompatEditText precioValor,
      @NonNull AppCompatEditText precioValorDescuento,
      @NonNull AppCompatEditText precioValorMinorista, @NonNull AppCompatButton siguiente,
      @NonNull TextView simboloAnterior, @NonNull TextView simboloMayorista,
      @NonNull TextView simboloMinorista, @NonNull AppCompatEditText skuProductoEditar,
      @NonNull ImageView spinnerArrow, @NonNull ImageView spinnerArrowMoneda,
      @NonNull Spinner spinnerMoneda, @NonNull Spinner spinnerUnidad,
      @NonNull AppCompatEditText talles, @NonNull TextView warningSkuYaRegistrado) {
    // Plain assignments with no checks. The non-null guarantee for every field rests on bind
    // having broken out before reaching the constructor if any view was missing.
    this.rootView = rootView;
    this.aclaracionPrecio = aclaracionPrecio;
    this.contadorCaracteresAclaracionPrecio = contadorCaracteresAclaracionPrecio;
    this.contadorCaracteresDescripcion = contadorCaracteresDescripcion;
    this.contadorCaracteresSku = contadorCaracteresSku;
    this.contadorCaracteresTalles = contadorCaracteresTalles;
    this.contadorCaracteresTitulo = contadorCaracteresTitulo;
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
    this.layoutGeneral = layoutGeneral;
    this.layoutMoneda = layoutMoneda;
    this.layoutPalabrasProhibidas = layoutPalabrasProhibidas;
    this.layoutPrecioMinorista = layoutPrecioMinorista;
    this.layoutSku = layoutSku;
    this.layoutUnidad = layoutUnidad;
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
    this.spinnerArrow = spinnerArrow;
    this.spinnerArrowMoneda = spinnerArrowMoneda;
    this.spinnerMoneda = spinnerMoneda;
    this.spinnerUnidad = spinnerUnidad;
    this.talles = talles;
    this.warningSkuYaRegistrado = warningSkuYaRegistrado;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, so callers get
   * the scroll container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root view's XML layout params therefore
   * have no container to be resolved against; the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentDetalleOfertaVendedorDatosRedisenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, adds the root to parent before binding.
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentDetalleOfertaVendedorDatosRedisenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so inflate returns the
    // layout's own root rather than parent. bind needs that root, and the attaching is done
    // separately below. parent is still passed so the root gets layout params generated for that
    // container.
    View root = inflater.inflate(R.layout.fragment_detalle_oferta_vendedor_datos_rediseno, parent, false);
    // parent is not checked here. With attachToParent true and a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the root is already attached to
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Looks up each required child in field order and builds the binding only when all are found.
   * Example: if the layout lacked spinner_moneda, the lookups through spinner_arrow_moneda would
   * succeed, id would hold R.id.spinner_moneda at the break, and the exception message would name
   * that resource.
   */
  @NonNull
  public static FragmentDetalleOfertaVendedorDatosRedisenoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null. Each step assigns id before looking it up, which keeps that value accurate.
    int id;
    // Labeled block used as a single failure exit: every null result breaks to the throw after the
    // block, and the only normal way out is the return at its end. Reordering the steps changes
    // only which missing id gets reported first.
    missingId: {
      id = R.id.aclaracion_precio;
      // A null result means no view with this id was found under rootView. The assignment also
      // casts the result to AppCompatEditText, so a view with this id but another class throws
      // ClassCastException instead of breaking.
      AppCompatEditText aclaracionPrecio = ViewBindings.findChildViewById(rootView, id);
      if (aclaracionPrecio == null) {
        break missingId;
      }

      // This id and the four counter ids after it are camelCase in the layout, unlike the
      // snake_case ids used elsewhere. Renaming one in the XML removes its R.id constant, so this
      // reference stops compiling.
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

      id = R.id.container_precio_anterior;
      ConstraintLayout containerPrecioAnterior = ViewBindings.findChildViewById(rootView, id);
      if (containerPrecioAnterior == null) {
        break missingId;
      }

      id = R.id.container_precio_descuento;
      ConstraintLayout containerPrecioDescuento = ViewBindings.findChildViewById(rootView, id);
      if (containerPrecioDescuento == null) {
        break missingId;
      }

      id = R.id.container_precio_minorista;
      ConstraintLayout containerPrecioMinorista = ViewBindings.findChildViewById(rootView, id);
      if (containerPrecioMinorista == null) {
        break missingId;
      }

      id = R.id.detalle_oferta;
      AppCompatEditText detalleOferta = ViewBindings.findChildViewById(rootView, id);
      if (detalleOferta == null) {
        break missingId;
      }

      id = R.id.et_rubro;
      AppCompatEditText etRubro = ViewBindings.findChildViewById(rootView, id);
      if (etRubro == null) {
        break missingId;
      }

      id = R.id.img_palabras_prohibidas;
      ImageView imgPalabrasProhibidas = ViewBindings.findChildViewById(rootView, id);
      if (imgPalabrasProhibidas == null) {
        break missingId;
      }

      // The lookup is typed as Button to match the field, so an AppCompatButton in the layout
      // would also pass, since it extends Button.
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
      ConstraintLayout layoutCompraMin = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompraMin == null) {
        break missingId;
      }

      // Same pattern as the other steps, but typed as LinearLayout. A ConstraintLayout with this
      // id would fail the cast rather than the null check.
      id = R.id.layout_general;
      LinearLayout layoutGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneral == null) {
        break missingId;
      }

      id = R.id.layout_moneda;
      ConstraintLayout layoutMoneda = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoneda == null) {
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

      id = R.id.layout_sku;
      ConstraintLayout layoutSku = ViewBindings.findChildViewById(rootView, id);
      if (layoutSku == null) {
        break missingId;
      }

      id = R.id.layout_unidad;
      ConstraintLayout layoutUnidad = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnidad == null) {
        break missingId;
      }

      id = R.id.nombre_producto_editar;
      AppCompatEditText nombreProductoEditar = ViewBindings.findChildViewById(rootView, id);
      if (nombreProductoEditar == null) {
        break missingId;
      }

      // pausarOferta and siguiente are looked up as AppCompatButton, a narrower type than the
      // Button used for infoEliminarPrecioMinorista. A plain android.widget.Button with one of
      // these ids would fail the cast.
      id = R.id.pausar_oferta;
      AppCompatButton pausarOferta = ViewBindings.findChildViewById(rootView, id);
      if (pausarOferta == null) {
        break missingId;
      }

      id = R.id.precio_valor;
      AppCompatEditText precioValor = ViewBindings.findChildViewById(rootView, id);
      if (precioValor == null) {
        break missingId;
      }

      id = R.id.precio_valor_descuento;
      AppCompatEditText precioValorDescuento = ViewBindings.findChildViewById(rootView, id);
      if (precioValorDescuento == null) {
        break missingId;
      }

      id = R.id.precio_valor_minorista;
      AppCompatEditText precioValorMinorista = ViewBindings.findChildViewById(rootView, id);
      if (precioValorMinorista == null) {
        break missingId;
      }

      id = R.id.siguiente;
      AppCompatButton siguiente = ViewBindings.findChildViewById(rootView, id);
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
      AppCompatEditText skuProductoEditar = ViewBindings.findChildViewById(rootView, id);
      if (skuProductoEditar == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      ImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.spinner_arrow_moneda;
      ImageView spinnerArrowMoneda = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrowMoneda == null) {
        break missingId;
      }

      // The Spinner is required here even though the arrow ImageViews are separate views. A layout
      // that drops either one still fails the whole bind.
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
      AppCompatEditText talles = ViewBindings.findChildViewById(rootView, id);
      if (talles == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every one of the fifty ids checked above
      // resolved to a view of the expected type.
      id = R.id.warning_sku_ya_registrado;
      TextView warningSkuYaRegistrado = ViewBindings.findChildViewById(rootView, id);
      if (warningSkuYaRegistrado == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Calling bind with any other root
      // type throws ClassCastException here, only after all fifty lookups have passed.
      return new FragmentDetalleOfertaVendedorDatosRedisenoBinding((NestedScrollView) rootView,
          aclaracionPrecio, contadorCaracteresAclaracionPrecio, contadorCaracteresDescripcion,
          contadorCaracteresSku, contadorCaracteresTalles, contadorCaracteresTitulo,
          containerPrecioAnterior, containerPrecioDescuento, containerPrecioMinorista,
          detalleOferta, etRubro, imgPalabrasProhibidas, infoEliminarPrecioMinorista,
          infoPrecioDescuento, infoPrecioMinorista, labelAclaracion, labelDescripcion, labelMoneda,
          labelPalabrasProhibidas, labelPrecio, labelPrecioDescuento, labelPrecioMinorista,
          labelRubro, labelSku, labelTalles, labelTitulo, labelUnidad, layoutCompraMin,
          layoutGeneral, layoutMoneda, layoutPalabrasProhibidas, layoutPrecioMinorista, layoutSku,
          layoutUnidad, nombreProductoEditar, pausarOferta, precioValor, precioValorDescuento,
          precioValorMinorista, siguiente, simboloAnterior, simboloMayorista, simboloMinorista,
          skuProductoEditar, spinnerArrow, spinnerArrowMoneda, spinnerMoneda, spinnerUnidad, talles,
          warningSkuYaRegistrado);
    }
    // Reached only by a break, with id holding the first unresolved view id. getResourceName turns
    // it into a package:type/entry string for the message, and throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception instead of a binding, so no field of a returned instance can be
    // observed as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
