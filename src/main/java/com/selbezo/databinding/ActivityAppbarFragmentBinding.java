/*
 * Holds typed references to the views of the activity_appbar_fragment layout, so calling code
 * reads fields instead of looking views up by id. An instance comes from inflate, which builds the
 * view tree and passes its root to bind, or from bind called directly on a tree built elsewhere.
 * bind finds each required child by id and wraps the two included top bars in their own binding
 * objects. It throws if any child is absent, so a returned object never holds a null field. The
 * root must be a LinearLayout, because bind casts it to one.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class ActivityAppbarFragmentBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Not the raw view but the binding that TopbarGeneralBinding.bind builds from the view found
   * under topbar_general, so the top bar's own children are reached through it.
   */
  @NonNull
  public final TopbarGeneralBinding topbarGeneral;

  @NonNull
  public final TopbarGeneralRedesignBinding topbarGeneralRedesign;

  private ActivityAppbarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TopbarGeneralBinding topbarGeneral,
      @NonNull TopbarGeneralRedesignBinding topbarGeneralRedesign) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topbarGeneral = topbarGeneral;
    this.topbarGeneralRedesign = topbarGeneralRedesign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and attaches by hand below. With attachment on,
    // LayoutInflater.inflate returns the parent rather than the layout's root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.activity_appbar_fragment, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; the parent argument is only optional when
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppbarFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.topbar_general;
      View topbarGeneral = ViewBindings.findChildViewById(rootView, id);
      if (topbarGeneral == null) {
        break missingId;
      }
      TopbarGeneralBinding binding_topbarGeneral = TopbarGeneralBinding.bind(topbarGeneral);

      id = R.id.topbar_general_redesign;
      View topbarGeneralRedesign = ViewBindings.findChildViewById(rootView, id);
      if (topbarGeneralRedesign == null) {
        break missingId;
      }
      TopbarGeneralRedesignBinding binding_topbarGeneralRedesign = TopbarGeneralRedesignBinding.bind(topbarGeneralRedesign);

      // The root is cast here; if bind is handed a root that is not a LinearLayout, this throws
      // ClassCastException even though every child was found.
      return new ActivityAppbarFragmentBinding((LinearLayout) rootView, fragmentContainer,
          binding_topbarGeneral, binding_topbarGeneralRedesign);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null. getResourceName turns it into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
