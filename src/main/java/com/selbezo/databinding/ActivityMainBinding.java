/*
 * Binds the views of the activity_main layout to typed, final fields, so callers reach them
 * without findViewById calls or casts. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind, and both paths end in bind. bind
 * looks up each required id beneath the root and stops at the first one that is absent, throwing a
 * NullPointerException that names it. When every lookup succeeds, bind hands the views to the
 * private constructor, which only stores them, so an instance never holds a null field. The
 * included no-connection screen is wrapped in its own NoConectionScreenBinding, and getRoot
 * returns the root LinearLayout for setContentView or for a parent container.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.selbezo.R;
import com.selbezo.utils.MyAutoCompleteTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holder with no behaviour of its own: every field is final and set once in the constructor, and
 * after construction it does no work beyond handing out those references.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast to LinearLayout in bind. It is private and leaves the class only
   * through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own MyAutoCompleteTextView subclass, so bind's generic lookup yields that
   * type directly. A view of another class under this id fails with ClassCastException at the
   * assignment in bind, not at compile time.
   */
  @NonNull
  public final MyAutoCompleteTextView autocompleteTextView;

  /**
   * A ConstraintLayout Barrier, a layout helper rather than a visible widget. It is still looked
   * up like any other required view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView btnHelp;

  @NonNull
  public final TextView btnLogout;

  /**
   * A LinearLayout, not a Button, so callers attach click listeners to the container itself.
   */
  @NonNull
  public final LinearLayout btnMostrarOfertas;

  @NonNull
  public final ImageView btnShopCar;

  @NonNull
  public final TextView btnVerOfertas;

  @NonNull
  public final LinearLayout campania1;

  @NonNull
  public final LinearLayout campania2;

  @NonNull
  public final LinearLayout campania3;

  @NonNull
  public final ImageButton closeSearch;

  @NonNull
  public final ImageView contactanos;

  @NonNull
  public final ImageView contactanosVendedor;

  @NonNull
  public final TextView contactoMain;

  @NonNull
  public final TextView contactoMainVendedor;

  @NonNull
  public final LinearLayout containerCampanias;

  @NonNull
  public final ConstraintLayout containerCategoriasMain;

  /**
   * Holds the root view itself. bind passes its rootView1 cast into this slot, so this field and
   * getRoot() refer to the same LinearLayout object.
   */
  @NonNull
  public final LinearLayout containerMain;

  /**
   * Receives the view that bind finds under R.id.containerMain below the root. The numeric suffix
   * separates it from the containerMain field, which holds the root.
   */
  @NonNull
  public final LinearLayout containerMain1;

  @NonNull
  public final ConstraintLayout containerNoticias;

  /**
   * DiscreteScrollView comes from a third-party carousel library. The binding only stores the
   * reference and sets no adapter or listeners.
   */
  @NonNull
  public final DiscreteScrollView containerNoticiasCarousel;

  @NonNull
  public final LinearLayout containerSearchBar;

  @NonNull
  public final TextView faq;

  @NonNull
  public final ImageView favoritos;

  @NonNull
  public final ImageView imageCampania1;

  @NonNull
  public final ImageView imageCampania2;

  @NonNull
  public final ImageView imageCampania3;

  @NonNull
  public final ImageView imgAvellaneda;

  @NonNull
  public final ImageView imgCerrarSesionCom;

  @NonNull
  public final ImageView imgLocalesSeguidos;

  /**
   * AppCompatImageView rather than ImageView, so the element in the layout must inflate as that
   * class or a subclass for the cast in bind to hold.
   */
  @NonNull
  public final AppCompatImageView imgShoppingCart;

  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final TextView irAFavoritos;

  @NonNull
  public final TextView irALogin;

  @NonNull
  public final ConstraintLayout layoutBtnLogout;

  @NonNull
  public final ConstraintLayout layoutContactoMain;

  @NonNull
  public final ConstraintLayout layoutContactoMainVendedor;

  @NonNull
  public final ConstraintLayout layoutFaq;

  @NonNull
  public final ConstraintLayout layoutIrAFavoritos;

  @NonNull
  public final ConstraintLayout layoutIrALogin;

  @NonNull
  public final ConstraintLayout layoutLocalesSeguidos;

  @NonNull
  public final ConstraintLayout layoutModificarPerfil;

  @NonNull
  public final ConstraintLayout layoutNoFollowing;

  @NonNull
  public final ConstraintLayout layoutPoliticaPrivacidad;

  @NonNull
  public final LinearLayout layoutRubros;

  @NonNull
  public final ConstraintLayout layoutShoppingCart;

  @NonNull
  public final ConstraintLayout layoutShoppingCartMenu;

  @NonNull
  public final ConstraintLayout layoutSoyVendedor;

  @NonNull
  public final LinearLayout layoutUserData;

  @NonNull
  public final ConstraintLayout layoutVolverAVendedor;

  @NonNull
  public final ImageView localFlores;

  @NonNull
  public final ImageView login;

  @NonNull
  public final ImageView menuButton;

  /**
   * A DrawerLayout nested under the LinearLayout root. It is found by id like the other children
   * rather than being the root.
   */
  @NonNull
  public final DrawerLayout menuDrawerMain;

  @NonNull
  public final ImageView miPerfil;

  /**
   * Unlike the other fields, this is a binding, not a view. bind finds the included view by
   * R.id.no_conn_screen and wraps it, so its inner views are reached through this object.
   */
  @NonNull
  public final NoConectionScreenBinding noConnScreen;

  @NonNull
  public final ViewPager pagerRubros;

  @NonNull
  public final ImageView polPrivacidad;

  @NonNull
  public final TextView politicaPrivacidad;

  @NonNull
  public final ImageView preguntas;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final LinearLayout separadorFaq;

  /**
   * Declared as plain View, so callers get only View methods such as setVisibility. The other
   * separador fields are LinearLayouts.
   */
  @NonNull
  public final View separadorPoliticaPrivacidad;

  @NonNull
  public final LinearLayout separadorShoppingCart;

  @NonNull
  public final LinearLayout separadorSoyVendedor;

  @NonNull
  public final LinearLayout separadorVerFavoritos;

  @NonNull
  public final LinearLayout separadorVolverAVendedor;

  /**
   * A ShimmerFrameLayout from the shimmer library. Nothing in this class starts or stops its
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView shoppingCartMenu;

  @NonNull
  public final ImageView soloFavoritos;

  @NonNull
  public final TextView soyVendedor;

  /**
   * The binding supplies only the RecyclerView reference. No adapter or layout manager is set
   * here.
   */
  @NonNull
  public final RecyclerView storyViewRV;

  /**
   * Material TabLayout. It is not linked to pagerRubros in this class, so any pairing of the two
   * is left to callers.
   */
  @NonNull
  public final TabLayout tabLayoutRubros;

  @NonNull
  public final TextView txtCapLetters;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLocalesSeguidos;

  @NonNull
  public final TextView txtModificarPerfil;

  @NonNull
  public final TextView txtNoFollowing;

  @NonNull
  public final TextView txtShoppingCart;

  @NonNull
  public final TextView txtShoppingCartBudget;

  @NonNull
  public final TextView txtUsername;

  /**
   * PageIndicatorView from a third-party indicator library. It is bound but not attached to the
   * news carousel here.
   */
  @NonNull
  public final PageIndicatorView viewPagerIndicatorNoticias;

  /**
   * These three separators are typed as plain View, so any element class is accepted for their
   * ids.
   */
  @NonNull
  public final View viewSeparadorIniciarSesion;

  @NonNull
  public final View viewSeparadorLocalesSeguidos;

  @NonNull
  public final View viewSeparadorModificarPerfil;

  @NonNull
  public final TextView volverAVendedor;

  @NonNull
  public final ImageView volverVendedor;

  /**
   * Private, so instances come only from bind. Each argument is stored in the field of the same
   * name with no checks, relying on bind to have rejected nulls. The arguments are positional and
   * many share a type, so swapping two of the same type would still compile.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull MyAutoCompleteTextView autocompleteTextView, @NonNull Barrier barrier,
      @NonNull ImageView btnHelp, @NonNull TextView btnLogout,
      @NonNull LinearLayout btnMostrarOfertas, @NonNull ImageView btnShopCar,
      @NonNull TextView btnVerOfertas, @NonNull LinearLayout campania1,
      @NonNull LinearLayout campania2, @NonNull LinearLayout campania3,
      @NonNull ImageButton closeSearch, @NonNull ImageView contactanos,
      @NonNull ImageView contactanosVendedor, @NonNull TextView contactoMain,
      @NonNull TextView contactoMainVendedor, @NonNull LinearLayout containerCampanias,
      @NonNull ConstraintLayout containerCategoriasMain, @NonNull LinearLayout containerMain,
      @NonNull LinearLayout containerMain1, @NonNull ConstraintLayout containerNoticias,
      @NonNull DiscreteScrollView containerNoticiasCarousel,
      @NonNull LinearLayout containerSearchBar, @NonNull TextView faq, @NonNull ImageView favoritos,
      @NonNull ImageView imageCampania1, @NonNull ImageView imageCampania2,
      @NonNull ImageView imageCampania3, @NonNull ImageView imgAvellaneda,
      @NonNull ImageView imgCerrarSesionCom, @NonNull ImageView imgLocalesSeguidos,
      @NonNull AppCompatImageView imgShoppingCart, @NonNull CircleImageView imgUser,
      @NonNull TextView irAFavoritos, @NonNull TextView irALogin,
      @NonNull ConstraintLayout layoutBtnLogout, @NonNull ConstraintLayout layoutContactoMain,
      @NonNull ConstraintLayout layoutContactoMainVendedor, @NonNull ConstraintLayout layoutFaq,
      @NonNull ConstraintLayout layoutIrAFavoritos, @NonNull ConstraintLayout layoutIrALogin,
      @NonNull ConstraintLayout layoutLocalesSeguidos,
      @NonNull ConstraintLayout layoutModificarPerfil,
      @NonNull ConstraintLayout layoutNoFollowing,
      @NonNull ConstraintLayout layoutPoliticaPrivacidad, @NonNull LinearLayout layoutRubros,
      @NonNull ConstraintLayout layoutShoppingCart, @NonNull ConstraintLayout layoutShoppingCartMenu,
      @NonNull ConstraintLayout layoutSoyVendedor, @NonNull LinearLayout layoutUserData,
      @NonNull ConstraintLayout layoutVolverAVendedor, @NonNull ImageView localFlores,
      @NonNull ImageView login, @NonNull ImageView menuButton,
      @NonNull DrawerLayout menuDrawerMain, @NonNull ImageView miPerfil,
      @NonNull NoConectionScreenBinding noConnScreen, @NonNull ViewPager pagerRubros,
      @NonNull ImageView polPrivacidad, @NonNull TextView politicaPrivacidad,
      @NonNull ImageView preguntas, @NonNull ImageButton searchButton,
      @NonNull LinearLayout separadorFaq, @NonNull View separadorPoliticaPrivacidad,
      @NonNull LinearLayout separadorShoppingCart, @NonNull LinearLayout separadorSoyVendedor,
      @NonNull LinearLayout separadorVerFavoritos, @NonNull LinearLayout separadorVolverAVendedor,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull AppCompatImageView shoppingCartMenu,
      @NonNull ImageView soloFavoritos, @NonNull TextView soyVendedor,
      @NonNull RecyclerView storyViewRV, @NonNull TabLayout tabLayoutRubros,
      @NonNull TextView txtCapLetters, @NonNull TextView txtEmail,
      @NonNull TextView txtLocalesSeguidos, @NonNull TextView txtModificarPerfil,
      @NonNull TextView txtNoFollowing, @NonNull TextView txtShoppingCart,
      @NonNull TextView txtShoppingCartBudget, @NonNull TextView txtUsername,
      @NonNull PageIndicatorView viewPagerIndicatorNoticias,
      @NonNull View viewSeparadorIniciarSesion, @NonNull View viewSeparadorLocalesSeguidos,
      @NonNull View viewSeparadorModificarPerfil, @NonNull TextView volverAVendedor,
      @NonNull ImageView volverVendedor) {
    this.rootView = rootView;
    this.autocompleteTextView = autocompleteTextView;
    this.barrier = barrier;
    this.btnHelp = btnHelp;
    this.btnLogout = btnLogout;
    this.btnMostrarOfertas = btnMostrarOfertas;
    this.btnShopCar = btnShopCar;
    this.btnVerOfertas = btnVerOfertas;
    this.campania1 = campania1;
    this.campania2 = campania2;
    this.campania3 = campania3;
    this.closeSearch = closeSearch;
    this.contactanos = contactanos;
    this.contactanosVendedor = contactanosVendedor;
    this.contactoMain = contactoMain;
    this.contactoMainVendedor = contactoMainVendedor;
    this.containerCampanias = containerCampanias;
    this.containerCategoriasMain = containerCategoriasMain;
    // With the arguments bind supplies, this is the root, and the next field is the descendant
    // with the same id.
    this.containerMain = containerMain;
    this.containerMain1 = containerMain1;
    this.containerNoticias = containerNoticias;
    this.containerNoticiasCarousel = containerNoticiasCarousel;
    this.containerSearchBar = containerSearchBar;
    this.faq = faq;
    this.favoritos = favoritos;
    this.imageCampania1 = imageCampania1;
    this.imageCampania2 = imageCampania2;
    this.imageCampania3 = imageCampania3;
    this.imgAvellaneda = imgAvellaneda;
    this.imgCerrarSesionCom = imgCerrarSesionCom;
    this.imgLocalesSeguidos = imgLocalesSeguidos;
    this.imgShoppingCart = imgShoppingCart;
    this.imgUser = imgUser;
    this.irAFavoritos = irAFavoritos;
    this.irALogin = irALogin;
    this.layoutBtnLogout = layoutBtnLogout;
    this.layoutContactoMain = layoutContactoMain;
    this.layoutContactoMainVendedor = layoutContactoMainVendedor;
    this.layoutFaq = layoutFaq;
    this.layoutIrAFavoritos = layoutIrAFavoritos;
    this.layoutIrALogin = layoutIrALogin;
    this.layoutLocalesSeguidos = layoutLocalesSeguidos;
    this.layoutModificarPerfil = layoutModificarPerfil;
    this.layoutNoFollowing = layoutNoFollowing;
    this.layoutPoliticaPrivacidad = layoutPoliticaPrivacidad;
    this.layoutRubros = layoutRubros;
    this.layoutShoppingCart = layoutShoppingCart;
    this.layoutShoppingCartMenu = layoutShoppingCartMenu;
    this.layoutSoyVendedor = layoutSoyVendedor;
    this.layoutUserData = layoutUserData;
    this.layoutVolverAVendedor = layoutVolverAVendedor;
    this.localFlores = localFlores;
    this.login = login;
    this.menuButton = menuButton;
    this.menuDrawerMain = menuDrawerMain;
    this.miPerfil = miPerfil;
    // Stores the nested binding object, not the raw included view found by id.
    this.noConnScreen = noConnScreen;
    this.pagerRubros = pagerRubros;
    this.polPrivacidad = polPrivacidad;
    this.politicaPrivacidad = politicaPrivacidad;
    this.preguntas = preguntas;
    this.searchButton = searchButton;
    this.separadorFaq = separadorFaq;
    this.separadorPoliticaPrivacidad = separadorPoliticaPrivacidad;
    this.separadorShoppingCart = separadorShoppingCart;
    this.separadorSoyVendedor = separadorSoyVendedor;
    this.separadorVerFavoritos = separadorVerFavoritos;
    this.separadorVolverAVendedor = separadorVolverAVendedor;
    this.shimmerLayout = shimmerLayout;
    this.shoppingCartMenu = shoppingCartMenu;
    this.soloFavoritos = soloFavoritos;
    this.soyVendedor = soyVendedor;
    this.storyViewRV = storyViewRV;
    this.tabLayoutRubros = tabLayoutRubros;
    this.txtCapLetters = txtCapLetters;
    this.txtEmail = txtEmail;
    this.txtLocalesSeguidos = txtLocalesSeguidos;
    this.txtModificarPerfil = txtModificarPerfil;
    this.txtNoFollowing = txtNoFollowing;
    this.txtShoppingCart = txtShoppingCart;
    this.txtShoppingCartBudget = txtShoppingCartBudget;
    this.txtUsername = txtUsername;
    this.viewPagerIndicatorNoticias = viewPagerIndicatorNoticias;
    this.viewSeparadorIniciarSesion = viewSeparadorIniciarSesion;
    this.viewSeparadorLocalesSeguidos = viewSeparadorLocalesSeguidos;
    this.viewSeparadorModificarPerfil = viewSeparadorModificarPerfil;
    this.volverAVendedor = volverAVendedor;
    this.volverVendedor = volverVendedor;
  }

  /**
   * Returns the LinearLayout that was passed to bind, typed more narrowly than the View that
   * ViewBinding declares, so callers need no cast. For this layout it is the same object as
   * containerMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container, such as an activity passing getRoot() to setContentView.
   * Layout_ attributes on the root are not resolved against a parent on this path.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the attach branch in the
    // three-argument overload never runs here.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build the root's layout params for that parent type even
   * though nothing is attached during inflation. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false at this call. With true, LayoutInflater would return parent
    // instead of the new root, and bind would then search beneath the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attached only after inflation so that root still refers to the inflated LinearLayout.
      // addView appends it as the parent's last child.
      parent.addView(root);
    }
    // All lookups happen in bind. If a required view is missing it throws, and by then the root
    // has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view tree built from activity_main, whether inflated here or by a caller. rootView
   * must be a LinearLayout, because it is cast partway through the lookups and again in the
   * constructor call. Example: a tree without the barrier element passes the first lookup, gets
   * null on the second with id holding R.id.barrier, and jumps past the return to the throw.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing breaks out with its id.
    int id;
    // A labeled block rather than a loop. break missingId leaves the block with id still set to
    // the failed lookup, and the only normal exit is the return, so reaching the code after the
    // block always means a view was missing.
    missingId: {
      id = R.id.autocompleteTextView;
      // findChildViewById walks the children of rootView, not rootView itself, and gives null when
      // no match exists. Its generic result type is taken from the local variable it is assigned
      // to.
      MyAutoCompleteTextView autocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteTextView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The R.id name keeps the XML spelling with underscores, while the local uses camelCase.
      // Renaming the id in the layout renames this constant, so this line no longer compiles until
      // it is updated.
      id = R.id.btn_mostrar_ofertas;
      LinearLayout btnMostrarOfertas = ViewBindings.findChildViewById(rootView, id);
      if (btnMostrarOfertas == null) {
        break missingId;
      }

      id = R.id.btnShopCar;
      ImageView btnShopCar = ViewBindings.findChildViewById(rootView, id);
      if (btnShopCar == null) {
        break missingId;
      }

      id = R.id.btn_ver_ofertas;
      TextView btnVerOfertas = ViewBindings.findChildViewById(rootView, id);
      if (btnVerOfertas == null) {
        break missingId;
      }

      id = R.id.campania1;
      LinearLayout campania1 = ViewBindings.findChildViewById(rootView, id);
      if (campania1 == null) {
        break missingId;
      }

      id = R.id.campania2;
      LinearLayout campania2 = ViewBindings.findChildViewById(rootView, id);
      if (campania2 == null) {
        break missingId;
      }

      id = R.id.campania3;
      LinearLayout campania3 = ViewBindings.findChildViewById(rootView, id);
      if (campania3 == null) {
        break missingId;
      }

      // Declared as ImageButton. If the layout element became a class outside that hierarchy, the
      // implicit cast here would fail at bind time rather than at compile time.
      id = R.id.closeSearch;
      ImageButton closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.contactanos;
      ImageView contactanos = ViewBindings.findChildViewById(rootView, id);
      if (contactanos == null) {
        break missingId;
      }

      id = R.id.contactanosVendedor;
      ImageView contactanosVendedor = ViewBindings.findChildViewById(rootView, id);
      if (contactanosVendedor == null) {
        break missingId;
      }

      id = R.id.contacto_main;
      TextView contactoMain = ViewBindings.findChildViewById(rootView, id);
      if (contactoMain == null) {
        break missingId;
      }

      id = R.id.contacto_main_vendedor;
      TextView contactoMainVendedor = ViewBindings.findChildViewById(rootView, id);
      if (contactoMainVendedor == null) {
        break missingId;
      }

      id = R.id.containerCampanias;
      LinearLayout containerCampanias = ViewBindings.findChildViewById(rootView, id);
      if (containerCampanias == null) {
        break missingId;
      }

      id = R.id.containerCategoriasMain;
      ConstraintLayout containerCategoriasMain = ViewBindings.findChildViewById(rootView, id);
      if (containerCategoriasMain == null) {
        break missingId;
      }

      // The root fills the containerMain slot, so it is cast here. A root that is not a
      // LinearLayout throws ClassCastException at this point, after the earlier lookups have
      // already succeeded.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.containerMain;
      // The search starts at the root's children, so this yields a descendant carrying the
      // containerMain id. The constructor call stores it as containerMain1, while rootView1
      // becomes containerMain.
      LinearLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.containerNoticias;
      ConstraintLayout containerNoticias = ViewBindings.findChildViewById(rootView, id);
      if (containerNoticias == null) {
        break missingId;
      }

      id = R.id.container_noticias_carousel;
      // The underscore id maps to the camelCase field containerNoticiasCarousel. A null result
      // breaks out exactly like the plain widget lookups.
      DiscreteScrollView containerNoticiasCarousel = ViewBindings.findChildViewById(rootView, id);
      if (containerNoticiasCarousel == null) {
        break missingId;
      }

      id = R.id.containerSearchBar;
      LinearLayout containerSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (containerSearchBar == null) {
        break missingId;
      }

      id = R.id.faq;
      TextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.favoritos;
      ImageView favoritos = ViewBindings.findChildViewById(rootView, id);
      if (favoritos == null) {
        break missingId;
      }

      id = R.id.imageCampania1;
      ImageView imageCampania1 = ViewBindings.findChildViewById(rootView, id);
      if (imageCampania1 == null) {
        break missingId;
      }

      id = R.id.imageCampania2;
      ImageView imageCampania2 = ViewBindings.findChildViewById(rootView, id);
      if (imageCampania2 == null) {
        break missingId;
      }

      id = R.id.imageCampania3;
      ImageView imageCampania3 = ViewBindings.findChildViewById(rootView, id);
      if (imageCampania3 == null) {
        break missingId;
      }

      id = R.id.img_avellaneda;
      ImageView imgAvellaneda = ViewBindings.findChildViewById(rootView, id);
      if (imgAvellaneda == null) {
        break missingId;
      }

      id = R.id.img_cerrar_sesionCom;
      ImageView imgCerrarSesionCom = ViewBindings.findChildViewById(rootView, id);
      if (imgCerrarSesionCom == null) {
        break missingId;
      }

      id = R.id.imgLocalesSeguidos;
      ImageView imgLocalesSeguidos = ViewBindings.findChildViewById(rootView, id);
      if (imgLocalesSeguidos == null) {
        break missingId;
      }

      id = R.id.img_shopping_cart;
      // The AppCompat type must match the class actually created for this element, or the
      // assignment cast fails.
      AppCompatImageView imgShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (imgShoppingCart == null) {
        break missingId;
      }

      id = R.id.imgUser;
      // CircleImageView is from the hdodenhof library. As with the others, a null result breaks
      // out with id set to R.id.imgUser.
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.irAFavoritos;
      TextView irAFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (irAFavoritos == null) {
        break missingId;
      }

      id = R.id.irALogin;
      TextView irALogin = ViewBindings.findChildViewById(rootView, id);
      if (irALogin == null) {
        break missingId;
      }

      id = R.id.layout_btnLogout;
      ConstraintLayout layoutBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnLogout == null) {
        break missingId;
      }

      id = R.id.layout_contacto_main;
      ConstraintLayout layoutContactoMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactoMain == null) {
        break missingId;
      }

      id = R.id.layout_contacto_main_vendedor;
      ConstraintLayout layoutContactoMainVendedor = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactoMainVendedor == null) {
        break missingId;
      }

      id = R.id.layout_faq;
      ConstraintLayout layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }

      id = R.id.layout_irAFavoritos;
      ConstraintLayout layoutIrAFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (layoutIrAFavoritos == null) {
        break missingId;
      }

      id = R.id.layout_irALogin;
      ConstraintLayout layoutIrALogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutIrALogin == null) {
        break missingId;
      }

      id = R.id.layout_LocalesSeguidos;
      ConstraintLayout layoutLocalesSeguidos = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocalesSeguidos == null) {
        break missingId;
      }

      id = R.id.layout_ModificarPerfil;
      ConstraintLayout layoutModificarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (layoutModificarPerfil == null) {
        break missingId;
      }

      id = R.id.layout_no_following;
      ConstraintLayout layoutNoFollowing = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFollowing == null) {
        break missingId;
      }

      id = R.id.layout_politica_privacidad;
      ConstraintLayout layoutPoliticaPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoliticaPrivacidad == null) {
        break missingId;
      }

      id = R.id.layout_rubros;
      LinearLayout layoutRubros = ViewBindings.findChildViewById(rootView, id);
      if (layoutRubros == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart;
      ConstraintLayout layoutShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCart == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_menu;
      ConstraintLayout layoutShoppingCartMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartMenu == null) {
        break missingId;
      }

      id = R.id.layout_soy_vendedor;
      ConstraintLayout layoutSoyVendedor = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoyVendedor == null) {
        break missingId;
      }

      id = R.id.layoutUserData;
      LinearLayout layoutUserData = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserData == null) {
        break missingId;
      }

      id = R.id.layout_volver_a_vendedor;
      ConstraintLayout layoutVolverAVendedor = ViewBindings.findChildViewById(rootView, id);
      if (layoutVolverAVendedor == null) {
        break missingId;
      }

      id = R.id.local_flores;
      ImageView localFlores = ViewBindings.findChildViewById(rootView, id);
      if (localFlores == null) {
        break missingId;
      }

      id = R.id.login;
      ImageView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.menu_drawer_main;
      // The drawer is required like every other view here. There is no optional lookup path, so a
      // layout variant without it cannot be bound by this class.
      DrawerLayout menuDrawerMain = ViewBindings.findChildViewById(rootView, id);
      if (menuDrawerMain == null) {
        break missingId;
      }

      id = R.id.mi_perfil;
      ImageView miPerfil = ViewBindings.findChildViewById(rootView, id);
      if (miPerfil == null) {
        break missingId;
      }

      id = R.id.no_conn_screen;
      // The include is taken as a plain View because it is wrapped on the next step rather than
      // exposed as a view.
      View noConnScreen = ViewBindings.findChildViewById(rootView, id);
      if (noConnScreen == null) {
        break missingId;
      }
      // Wraps the included subtree in its own binding. Any exception thrown inside that call
      // propagates out of this bind directly, without passing through the missing-id message
      // below.
      NoConectionScreenBinding binding_noConnScreen = NoConectionScreenBinding.bind(noConnScreen);

      id = R.id.pager_rubros;
      // The support-library ViewPager class, so the element in the layout must be that class or a
      // subclass, not ViewPager2.
      ViewPager pagerRubros = ViewBindings.findChildViewById(rootView, id);
      if (pagerRubros == null) {
        break missingId;
      }

      id = R.id.pol_privacidad;
      ImageView polPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (polPrivacidad == null) {
        break missingId;
      }

      id = R.id.politica_privacidad;
      TextView politicaPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (politicaPrivacidad == null) {
        break missingId;
      }

      id = R.id.preguntas;
      ImageView preguntas = ViewBindings.findChildViewById(rootView, id);
      if (preguntas == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.separador_faq;
      LinearLayout separadorFaq = ViewBindings.findChildViewById(rootView, id);
      if (separadorFaq == null) {
        break missingId;
      }

      id = R.id.separador_politica_privacidad;
      // Looked up as View to match its field, so this id accepts any element type without a cast
      // failure.
      View separadorPoliticaPrivacidad = ViewBindings.findChildViewById(rootView, id);
      if (separadorPoliticaPrivacidad == null) {
        break missingId;
      }

      id = R.id.separadorShoppingCart;
      LinearLayout separadorShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (separadorShoppingCart == null) {
        break missingId;
      }

      id = R.id.separador_soy_vendedor;
      LinearLayout separadorSoyVendedor = ViewBindings.findChildViewById(rootView, id);
      if (separadorSoyVendedor == null) {
        break missingId;
      }

      id = R.id.separadorVerFavoritos;
      LinearLayout separadorVerFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (separadorVerFavoritos == null) {
        break missingId;
      }

      id = R.id.separador_volver_a_vendedor;
      LinearLayout separadorVolverAVendedor = ViewBindings.findChildViewById(rootView, id);
      if (separadorVolverAVendedor == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      // Found by id beneath the root like the other containers. The shimmer effect itself is not
      // touched here.
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shopping_cart_menu;
      AppCompatImageView shoppingCartMenu = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartMenu == null) {
        break missingId;
      }

      id = R.id.solo_favoritos;
      ImageView soloFavoritos = ViewBindings.findChildViewById(rootView, id);
      if (soloFavoritos == null) {
        break missingId;
      }

      id = R.id.soy_vendedor;
      TextView soyVendedor = ViewBindings.findChildViewById(rootView, id);
      if (soyVendedor == null) {
        break missingId;
      }

      id = R.id.storyViewRV;
      RecyclerView storyViewRV = ViewBindings.findChildViewById(rootView, id);
      if (storyViewRV == null) {
        break missingId;
      }

      id = R.id.tab_layout_rubros;
      // The local type must match the inflated Material TabLayout class, or the assignment cast
      // fails at runtime.
      TabLayout tabLayoutRubros = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRubros == null) {
        break missingId;
      }

      id = R.id.txtCapLetters;
      TextView txtCapLetters = ViewBindings.findChildViewById(rootView, id);
      if (txtCapLetters == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtLocalesSeguidos;
      TextView txtLocalesSeguidos = ViewBindings.findChildViewById(rootView, id);
      if (txtLocalesSeguidos == null) {
        break missingId;
      }

      id = R.id.txtModificarPerfil;
      TextView txtModificarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (txtModificarPerfil == null) {
        break missingId;
      }

      id = R.id.txt_no_following;
      TextView txtNoFollowing = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFollowing == null) {
        break missingId;
      }

      id = R.id.txt_shopping_cart;
      TextView txtShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (txtShoppingCart == null) {
        break missingId;
      }

      id = R.id.txt_shopping_cart_budget;
      TextView txtShoppingCartBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtShoppingCartBudget == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator_noticias;
      // PageIndicatorView is a third-party type. A mismatch between it and the layout element
      // surfaces as ClassCastException here.
      PageIndicatorView viewPagerIndicatorNoticias = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicatorNoticias == null) {
        break missingId;
      }

      id = R.id.viewSeparadorIniciarSesion;
      View viewSeparadorIniciarSesion = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparadorIniciarSesion == null) {
        break missingId;
      }

      id = R.id.viewSeparadorLocalesSeguidos;
      View viewSeparadorLocalesSeguidos = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparadorLocalesSeguidos == null) {
        break missingId;
      }

      id = R.id.viewSeparadorModificarPerfil;
      View viewSeparadorModificarPerfil = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparadorModificarPerfil == null) {
        break missingId;
      }

      id = R.id.volver_a_vendedor;
      TextView volverAVendedor = ViewBindings.findChildViewById(rootView, id);
      if (volverAVendedor == null) {
        break missingId;
      }

      id = R.id.volver_vendedor;
      // The last required lookup. Passing it means every view was found and control reaches the
      // constructor call.
      ImageView volverVendedor = ViewBindings.findChildViewById(rootView, id);
      if (volverVendedor == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. rootView is cast
      // again for the private root, and rootView1 goes into the containerMain slot while the local
      // containerMain goes into containerMain1, so getRoot() and containerMain return the same
      // object.
      return new ActivityMainBinding((LinearLayout) rootView, autocompleteTextView, barrier,
          btnHelp, btnLogout, btnMostrarOfertas, btnShopCar, btnVerOfertas, campania1, campania2,
          campania3, closeSearch, contactanos, contactanosVendedor, contactoMain, contactoMainVendedor,
          containerCampanias, containerCategoriasMain, rootView1, containerMain, containerNoticias,
          containerNoticiasCarousel, containerSearchBar, faq, favoritos, imageCampania1, imageCampania2,
          imageCampania3, imgAvellaneda, imgCerrarSesionCom, imgLocalesSeguidos, imgShoppingCart,
          imgUser, irAFavoritos, irALogin, layoutBtnLogout, layoutContactoMain, layoutContactoMainVendedor,
          layoutFaq, layoutIrAFavoritos, layoutIrALogin, layoutLocalesSeguidos, layoutModificarPerfil,
          layoutNoFollowing, layoutPoliticaPrivacidad, layoutRubros, layoutShoppingCart,
          layoutShoppingCartMenu, layoutSoyVendedor, layoutUserData, layoutVolverAVendedor, localFlores,
          login, menuButton, menuDrawerMain, miPerfil, binding_noConnScreen, pagerRubros, polPrivacidad,
          politicaPrivacidad, preguntas, searchButton, separadorFaq, separadorPoliticaPrivacidad,
          separadorShoppingCart, separadorSoyVendedor, separadorVerFavoritos, separadorVolverAVendedor,
          shimmerLayout, shoppingCartMenu, soloFavoritos, soyVendedor, storyViewRV, tabLayoutRubros,
          txtCapLetters, txtEmail, txtLocalesSeguidos, txtModificarPerfil, txtNoFollowing, txtShoppingCart,
          txtShoppingCartBudget, txtUsername, viewPagerIndicatorNoticias, viewSeparadorIniciarSesion,
          viewSeparadorLocalesSeguidos, viewSeparadorModificarPerfil, volverAVendedor, volverVendedor);
    }
    // Reached only by a break from the block above. id is the first lookup that returned null.
    // getResourceName turns it into the full "package:type/entry" form, for example
    // "com.selbezo:id/barrier".
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the resource name. The exception is unchecked, so inflate
    // callers receive it without a throws clause, and any caller that added the root to a parent
    // has already done so.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
