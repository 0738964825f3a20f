/*
 * Binds the R.layout.fragment_search_results layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which looks up the RecyclerView and three TextViews by id and
 * stores them with the ConstraintLayout root in one object that cannot be changed. bind either
 * finds every required view or throws, so a caller never receives a partly filled binding.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

public final class FragmentSearchResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final TextView textViewFiltros;

  @NonNull
  public final TextView textViewRubros;

  @NonNull
  public final TextView textViewSort;

  private FragmentSearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerSearch, @NonNull TextView textViewFiltros,
      @NonNull TextView textViewRubros, @NonNull TextView textViewSort) {
    this.rootView = rootView;
    this.recyclerSearch = recyclerSearch;
    this.textViewFiltros = textViewFiltros;
    this.textViewRubros = textViewRubros;
    this.textViewSort = textViewSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when the caller asked to attach. A given parent
    // then only supplies layout parameters, and the add happens below, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the lookup that failed. The
    // checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.recyclerSearch;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      id = R.id.textViewFiltros;
      TextView textViewFiltros = ViewBindings.findChildViewById(rootView, id);
      if (textViewFiltros == null) {
        break missingId;
      }

      id = R.id.textViewRubros;
      TextView textViewRubros = ViewBindings.findChildViewById(rootView, id);
      if (textViewRubros == null) {
        break missingId;
      }

      id = R.id.textViewSort;
      TextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      return new FragmentSearchResultsBinding((ConstraintLayout) rootView, recyclerSearch,
          textViewFiltros, textViewRubros, textViewSort);
    }
    // For example, if textViewRubros is absent, id here is R.id.textViewRubros and getResourceName
    // yields a name of the form package:id/textViewRubros for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
