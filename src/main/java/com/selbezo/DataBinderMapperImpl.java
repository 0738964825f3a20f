/*
 * Maps layout resource ids and view tags to ViewDataBinding classes for the androidx data binding
 * library, covering 31 layouts. A layout id is first turned into a local index from 1 to 31
 * through a static SparseIntArray. A switch on that index then checks that the root view's tag is
 * the expected "layout/<name>_0" string and builds the matching binding; unknown ids yield null.
 * The reverse direction, from tag string to layout id, uses a HashMap in a nested holder class,
 * and a second holder turns binding-variable ids into names. All tables are filled in static
 * initializers and only read afterward, so a new layout must be added in step to the constant
 * list, the id lookup, the switch and the tag map.
 */
package com.selbezo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selbezo.databinding.ActivityFullScreenPhotoRedesingBindingImpl;
import com.selbezo.databinding.ActivityStoryPlayerBindingImpl;
import com.selbezo.databinding.CardItemWidgetRedesingBindingImpl;
import com.selbezo.databinding.DialogContactarAlCompradorBindingImpl;
import com.selbezo.databinding.DialogCustomBindingImpl;
import com.selbezo.databinding.DialogCustomPrecioMinoristaRedesignBindingImpl;
import com.selbezo.databinding.DialogNoticiaFullScreenBindingImpl;
import com.selbezo.databinding.DialogRubrosSeleccionRedesignBindingImpl;
import com.selbezo.databinding.FragmentAnuncioItemBindingImpl;
import com.selbezo.databinding.FragmentPhotoFullscreenBindingImpl;
import com.selbezo.databinding.FragmentShoppingCartHistoricRedesignBindingImpl;
import com.selbezo.databinding.FragmentShoppingCartRedesignBindingImpl;
import com.selbezo.databinding.FragmentStoryAdsDisplayBindingImpl;
import com.selbezo.databinding.FragmentStoryDisplayBindingImpl;
import com.selbezo.databinding.FragmentStorySellerDisplayBindingImpl;
import com.selbezo.databinding.FragmentVendedorPedidosBindingImpl;
import com.selbezo.databinding.GoogleAdBindingImpl;
import com.selbezo.databinding.HaloStoryWidgetBindingImpl;
import com.selbezo.databinding.HeaderLocalBindingImpl;
import com.selbezo.databinding.HeaderRedesignBindingImpl;
import com.selbezo.databinding.ImgWizardBindingImpl;
import com.selbezo.databinding.ImgWizardRedesingBindingImpl;
import com.selbezo.databinding.ItemShoppingCartArticleRedesignBindingImpl;
import com.selbezo.databinding.ItemShoppingCartCurrentRedesignBindingImpl;
import com.selbezo.databinding.ItemShoppingCartHistoricRedesignBindingImpl;
import com.selbezo.databinding.ItemShoppingVendedorPedidosRedesignBindingImpl;
import com.selbezo.databinding.SheetAgregarCarritoBindingImpl;
import com.selbezo.databinding.StoryCreatedTypeBindingImpl;
import com.selbezo.databinding.ToolbarListBindingImpl;
import com.selbezo.databinding.ToolbarMainRedesignBindingImpl;
import com.selbezo.databinding.ToolbarTitleBtnsSearchRedesingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. Each method is a read of one of the static
 * tables and there is no per-instance state, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 31 in the same order as the cases of the switch below. 0 is left
   * out because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads
   * that 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYFULLSCREENPHOTOREDESING = 1;

  private static final int LAYOUT_ACTIVITYSTORYPLAYER = 2;

  private static final int LAYOUT_CARDITEMWIDGETREDESING = 3;

  private static final int LAYOUT_DIALOGCONTACTARALCOMPRADOR = 4;

  private static final int LAYOUT_DIALOGCUSTOM = 5;

  private static final int LAYOUT_DIALOGCUSTOMPRECIOMINORISTAREDESIGN = 6;

  private static final int LAYOUT_DIALOGNOTICIAFULLSCREEN = 7;

  private static final int LAYOUT_DIALOGRUBROSSELECCIONREDESIGN = 8;

  private static final int LAYOUT_FRAGMENTANUNCIOITEM = 9;

  private static final int LAYOUT_FRAGMENTPHOTOFULLSCREEN = 10;

  private static final int LAYOUT_FRAGMENTSHOPPINGCARTHISTORICREDESIGN = 11;

  private static final int LAYOUT_FRAGMENTSHOPPINGCARTREDESIGN = 12;

  private static final int LAYOUT_FRAGMENTSTORYADSDISPLAY = 13;

  private static final int LAYOUT_FRAGMENTSTORYDISPLAY = 14;

  private static final int LAYOUT_FRAGMENTSTORYSELLERDISPLAY = 15;

  private static final int LAYOUT_FRAGMENTVENDEDORPEDIDOS = 16;

  private static final int LAYOUT_GOOGLEAD = 17;

  private static final int LAYOUT_HALOSTORYWIDGET = 18;

  private static final int LAYOUT_HEADERLOCAL = 19;

  private static final int LAYOUT_HEADERREDESIGN = 20;

  private static final int LAYOUT_IMGWIZARD = 21;

  private static final int LAYOUT_IMGWIZARDREDESING = 22;

  private static final int LAYOUT_ITEMSHOPPINGCARTARTICLEREDESIGN = 23;

  private static final int LAYOUT_ITEMSHOPPINGCARTCURRENTREDESIGN = 24;

  private static final int LAYOUT_ITEMSHOPPINGCARTHISTORICREDESIGN = 25;

  private static final int LAYOUT_ITEMSHOPPINGVENDEDORPEDIDOSREDESIGN = 26;

  private static final int LAYOUT_SHEETAGREGARCARRITO = 27;

  private static final int LAYOUT_STORYCREATEDTYPE = 28;

  private static final int LAYOUT_TOOLBARLIST = 29;

  private static final int LAYOUT_TOOLBARMAINREDESIGN = 30;

  /**
   * The highest index, 31, equals the number of layouts and the capacity passed to both lookup
   * tables. A new layout would take 32, and the capacity hints would then be one short, though the
   * tables still grow past them.
   */
  private static final int LAYOUT_TOOLBARTITLEBTNSSEARCHREDESING = 31;

  /**
   * Keys are R.layout resource ids and values are the local indices above. Resource ids are not
   * consecutive small integers, so this sparse table brings them into the dense 1..31 range that
   * the switch in getDataBinder works on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Filled once when the class loads, and the order of the puts does not matter. A layout left
    // out here falls to the null return of getDataBinder even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_photo_redesing, LAYOUT_ACTIVITYFULLSCREENPHOTOREDESING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_player, LAYOUT_ACTIVITYSTORYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_widget_redesing, LAYOUT_CARDITEMWIDGETREDESING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_contactar_al_comprador, LAYOUT_DIALOGCONTACTARALCOMPRADOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_precio_minorista_redesign, LAYOUT_DIALOGCUSTOMPRECIOMINORISTAREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_noticia_full_screen, LAYOUT_DIALOGNOTICIAFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rubros_seleccion_redesign, LAYOUT_DIALOGRUBROSSELECCIONREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_anuncio_item, LAYOUT_FRAGMENTANUNCIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_fullscreen, LAYOUT_FRAGMENTPHOTOFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart_historic_redesign, LAYOUT_FRAGMENTSHOPPINGCARTHISTORICREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart_redesign, LAYOUT_FRAGMENTSHOPPINGCARTREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_ads_display, LAYOUT_FRAGMENTSTORYADSDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_display, LAYOUT_FRAGMENTSTORYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_seller_display, LAYOUT_FRAGMENTSTORYSELLERDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vendedor_pedidos, LAYOUT_FRAGMENTVENDEDORPEDIDOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_ad, LAYOUT_GOOGLEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.halo_story_widget, LAYOUT_HALOSTORYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_local, LAYOUT_HEADERLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_redesign, LAYOUT_HEADERREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_wizard, LAYOUT_IMGWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.img_wizard_redesing, LAYOUT_IMGWIZARDREDESING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart_article_redesign, LAYOUT_ITEMSHOPPINGCARTARTICLEREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart_current_redesign, LAYOUT_ITEMSHOPPINGCARTCURRENTREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_cart_historic_redesign, LAYOUT_ITEMSHOPPINGCARTHISTORICREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shopping_vendedor_pedidos_redesign, LAYOUT_ITEMSHOPPINGVENDEDORPEDIDOSREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sheet_agregar_carrito, LAYOUT_SHEETAGREGARCARRITO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_created_type, LAYOUT_STORYCREATEDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_list, LAYOUT_TOOLBARLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_main_redesign, LAYOUT_TOOLBARMAINREDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_title_btns_search_redesing, LAYOUT_TOOLBARTITLEBTNSSEARCHREDESING);
  }

  /**
   * Single-root overload: it resolves layoutId to a local index, requires a tag on the root view,
   * and builds that layout's binding only if the tag is exactly the expected string. Example:
   * R.layout.google_ad gives index 17, and a view tagged "layout/google_ad_0" yields a new
   * GoogleAdBindingImpl. Any other tag throws IllegalArgumentException naming google_ad and the
   * tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table comes back as 0. That value fails the check below and ends
    // at return null, which tells the caller this mapper does not know the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be mapped, so an untagged view of some other
      // layout still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws a plain RuntimeException, while a wrong tag throws
        // IllegalArgumentException, so the two failures can be told apart.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the literal with equals, so a tag of another type, such as an Integer,
      // fails the match and throws. No case falls through, because each one either returns or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLSCREENPHOTOREDESING: {
          if ("layout/activity_full_screen_photo_redesing_0".equals(tag)) {
            return new ActivityFullScreenPhotoRedesingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_photo_redesing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORYPLAYER: {
          if ("layout/activity_story_player_0".equals(tag)) {
            return new ActivityStoryPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_player is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEMWIDGETREDESING: {
          if ("layout/card_item_widget_redesing_0".equals(tag)) {
            return new CardItemWidgetRedesingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_widget_redesing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONTACTARALCOMPRADOR: {
          if ("layout/dialog_contactar_al_comprador_0".equals(tag)) {
            return new DialogContactarAlCompradorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_contactar_al_comprador is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOM: {
          if ("layout/dialog_custom_0".equals(tag)) {
            // Each constructor gets the component unchanged and the tagged root view itself. Only
            // one binding object is created per call, and none is kept by this mapper.
            return new DialogCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOMPRECIOMINORISTAREDESIGN: {
          if ("layout/dialog_custom_precio_minorista_redesign_0".equals(tag)) {
            return new DialogCustomPrecioMinoristaRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_precio_minorista_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICIAFULLSCREEN: {
          if ("layout/dialog_noticia_full_screen_0".equals(tag)) {
            return new DialogNoticiaFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_noticia_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRUBROSSELECCIONREDESIGN: {
          if ("layout/dialog_rubros_seleccion_redesign_0".equals(tag)) {
            return new DialogRubrosSeleccionRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rubros_seleccion_redesign is invalid. Received: " + tag);
        }
        // The expected tag is the layout file name between "layout/" and "_0". For example, index
        // 9 accepts only "layout/fragment_anuncio_item_0".
        case  LAYOUT_FRAGMENTANUNCIOITEM: {
          if ("layout/fragment_anuncio_item_0".equals(tag)) {
            return new FragmentAnuncioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anuncio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOFULLSCREEN: {
          if ("layout/fragment_photo_fullscreen_0".equals(tag)) {
            return new FragmentPhotoFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCARTHISTORICREDESIGN: {
          if ("layout/fragment_shopping_cart_historic_redesign_0".equals(tag)) {
            return new FragmentShoppingCartHistoricRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_historic_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCARTREDESIGN: {
          if ("layout/fragment_shopping_cart_redesign_0".equals(tag)) {
            return new FragmentShoppingCartRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYADSDISPLAY: {
          if ("layout/fragment_story_ads_display_0".equals(tag)) {
            return new FragmentStoryAdsDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_ads_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYDISPLAY: {
          if ("layout/fragment_story_display_0".equals(tag)) {
            return new FragmentStoryDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORYSELLERDISPLAY: {
          if ("layout/fragment_story_seller_display_0".equals(tag)) {
            return new FragmentStorySellerDisplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_seller_display is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVENDEDORPEDIDOS: {
          if ("layout/fragment_vendedor_pedidos_0".equals(tag)) {
            return new FragmentVendedorPedidosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vendedor_pedidos is invalid. Received: " + tag);
        }
        // These literals must match the keys in InnerLayoutIdLookup exactly. getLayoutId maps
        // "layout/google_ad_0" to R.layout.google_ad, and this case accepts only that same string
        // for that same layout.
        case  LAYOUT_GOOGLEAD: {
          if ("layout/google_ad_0".equals(tag)) {
            return new GoogleAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for google_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_HALOSTORYWIDGET: {
          if ("layout/halo_story_widget_0".equals(tag)) {
            return new HaloStoryWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for halo_story_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERLOCAL: {
          if ("layout/header_local_0".equals(tag)) {
            return new HeaderLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_local is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERREDESIGN: {
          if ("layout/header_redesign_0".equals(tag)) {
            return new HeaderRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGWIZARD: {
          if ("layout/img_wizard_0".equals(tag)) {
            return new ImgWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_wizard is invalid. Received: " + tag);
        }
        case  LAYOUT_IMGWIZARDREDESING: {
          if ("layout/img_wizard_redesing_0".equals(tag)) {
            return new ImgWizardRedesingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for img_wizard_redesing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGCARTARTICLEREDESIGN: {
          if ("layout/item_shopping_cart_article_redesign_0".equals(tag)) {
            return new ItemShoppingCartArticleRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_cart_article_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGCARTCURRENTREDESIGN: {
          if ("layout/item_shopping_cart_current_redesign_0".equals(tag)) {
            return new ItemShoppingCartCurrentRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_cart_current_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGCARTHISTORICREDESIGN: {
          if ("layout/item_shopping_cart_historic_redesign_0".equals(tag)) {
            return new ItemShoppingCartHistoricRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_cart_historic_redesign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPPINGVENDEDORPEDIDOSREDESIGN: {
          if ("layout/item_shopping_vendedor_pedidos_redesign_0".equals(tag)) {
            return new ItemShoppingVendedorPedidosRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shopping_vendedor_pedidos_redesign is invalid. Received: " + tag);
        }
        // A tag that names a different one of the 31 layouts is still rejected here. For example,
        // "layout/toolbar_list_0" on a view inflated as sheet_agregar_carrito throws instead of
        // building a ToolbarListBindingImpl.
        case  LAYOUT_SHEETAGREGARCARRITO: {
          if ("layout/sheet_agregar_carrito_0".equals(tag)) {
            return new SheetAgregarCarritoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_agregar_carrito is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYCREATEDTYPE: {
          if ("layout/story_created_type_0".equals(tag)) {
            return new StoryCreatedTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_created_type is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARLIST: {
          if ("layout/toolbar_list_0".equals(tag)) {
            return new ToolbarListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARMAINREDESIGN: {
          if ("layout/toolbar_main_redesign_0".equals(tag)) {
            return new ToolbarMainRedesignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_main_redesign is invalid. Received: " + tag);
        }
        // This is the last case. Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case, so a
        // mapped index never leaves the switch without returning or throwing.
        case  LAYOUT_TOOLBARTITLEBTNSSEARCHREDESING: {
          if ("layout/toolbar_title_btns_search_redesing_0".equals(tag)) {
            return new ToolbarTitleBtnsSearchRedesingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_title_btns_search_redesing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id that is not in the table.
    return null;
  }

  /**
   * Multi-root overload, for layouts whose content is several sibling views. A null or empty array
   * returns null at once; otherwise only views[0] is inspected, and it must carry a tag when the
   * layout is one of the 31. No layout has a case here, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining array entries are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. It returns 0 for a null tag or an
   * unknown one, the same "unknown" value the SparseIntArray gives above. Example:
   * "layout/header_local_0" returns R.layout.header_local, while "layout/header_local_1" returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers its class initialization, so the map is built on
    // the first lookup by tag and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing a missing entry would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup. Only ids 0 and 1 are present;
   * any other id gives null, since SparseArray.get returns null for a key it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names one further mapper, the base-adapters mapper from the androidx data binding library, as
   * this mapper's dependency. A new list and a new instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package because that class has the same simple name as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables in its own class, so the table is filled only
   * when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two entries put below, id 0 and id 1.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all" and id 1 to "headerTitle"; convertBrIdToString returns these strings
      // exactly as stored here.
      sKeys.put(0, "_all");
      sKeys.put(1, "headerTitle");
    }
  }

  /**
   * Holder for the tag-to-layout map, loaded on the first getLayoutId call. Its 31 keys are the
   * same strings the switch in getDataBinder checks, one for each layout in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are whole tag strings, so a lookup matches only with the same case, prefix and "_0"
     * suffix. A repeated key would replace the earlier entry instead of adding one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Values use the fully qualified com.selbezo.R, which is the same class the unqualified R
      // above refers to, since this file is in package com.selbezo.
      sKeys.put("layout/activity_full_screen_photo_redesing_0", com.selbezo.R.layout.activity_full_screen_photo_redesing);
      sKeys.put("layout/activity_story_player_0", com.selbezo.R.layout.activity_story_player);
      sKeys.put("layout/card_item_widget_redesing_0", com.selbezo.R.layout.card_item_widget_redesing);
      sKeys.put("layout/dialog_contactar_al_comprador_0", com.selbezo.R.layout.dialog_contactar_al_comprador);
      sKeys.put("layout/dialog_custom_0", com.selbezo.R.layout.dialog_custom);
      sKeys.put("layout/dialog_custom_precio_minorista_redesign_0", com.selbezo.R.layout.dialog_custom_precio_minorista_redesign);
      sKeys.put("layout/dialog_noticia_full_screen_0", com.selbezo.R.layout.dialog_noticia_full_screen);
      sKeys.put("layout/dialog_rubros_seleccion_redesign_0", com.selbezo.R.layout.dialog_rubros_seleccion_redesign);
      sKeys.put("layout/fragment_anuncio_item_0", com.selbezo.R.layout.fragment_anuncio_item);
      sKeys.put("layout/fragment_photo_fullscreen_0", com.selbezo.R.layout.fragment_photo_fullscreen);
      sKeys.put("layout/fragment_shopping_cart_historic_redesign_0", com.selbezo.R.layout.fragment_shopping_cart_historic_redesign);
      sKeys.put("layout/fragment_shopping_cart_redesign_0", com.selbezo.R.layout.fragment_shopping_cart_redesign);
      sKeys.put("layout/fragment_story_ads_display_0", com.selbezo.R.layout.fragment_story_ads_display);
      sKeys.put("layout/fragment_story_display_0", com.selbezo.R.layout.fragment_story_display);
      sKeys.put("layout/fragment_story_seller_display_0", com.selbezo.R.layout.fragment_story_seller_display);
      sKeys.put("layout/fragment_vendedor_pedidos_0", com.selbezo.R.layout.fragment_vendedor_pedidos);
      sKeys.put("layout/google_ad_0", com.selbezo.R.layout.google_ad);
      sKeys.put("layout/halo_story_widget_0", com.selbezo.R.layout.halo_story_widget);
      sKeys.put("layout/header_local_0", com.selbezo.R.layout.header_local);
      sKeys.put("layout/header_redesign_0", com.selbezo.R.layout.header_redesign);
      sKeys.put("layout/img_wizard_0", com.selbezo.R.layout.img_wizard);
      sKeys.put("layout/img_wizard_redesing_0", com.selbezo.R.layout.img_wizard_redesing);
      sKeys.put("layout/item_shopping_cart_article_redesign_0", com.selbezo.R.layout.item_shopping_cart_article_redesign);
      sKeys.put("layout/item_shopping_cart_current_redesign_0", com.selbezo.R.layout.item_shopping_cart_current_redesign);
      sKeys.put("layout/item_shopping_cart_historic_redesign_0", com.selbezo.R.layout.item_shopping_cart_historic_redesign);
      sKeys.put("layout/item_shopping_vendedor_pedidos_redesign_0", com.selbezo.R.layout.item_shopping_vendedor_pedidos_redesign);
      sKeys.put("layout/sheet_agregar_carrito_0", com.selbezo.R.layout.sheet_agregar_carrito);
      sKeys.put("layout/story_created_type_0", com.selbezo.R.layout.story_created_type);
      sKeys.put("layout/toolbar_list_0", com.selbezo.R.layout.toolbar_list);
      sKeys.put("layout/toolbar_main_redesign_0", com.selbezo.R.layout.toolbar_main_redesign);
      // Last entry. The count here must stay equal to the constants, the SparseIntArray entries
      // and the switch cases, or getLayoutId and getDataBinder will disagree about which layouts
      // exist.
      sKeys.put("layout/toolbar_title_btns_search_redesing_0", com.selbezo.R.layout.toolbar_title_btns_search_redesing);
    }
  }
}
