/*
 * Binds the story-creation layout activity_story_creation to typed references for its add button,
 * upload container and card, guideline, close, undo and redo images, photo editor view and tools
 * list. inflate builds the tree and hands it to bind, which looks up eight children by id in order
 * and throws on the first one missing. The root is not looked up; it is cast once and stored in
 * two fields, rootView_ and rootView, so getRoot and the public rootView refer to the same
 * ConstraintLayout.
 */
package com.selbezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbezo.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

public final class ActivityStoryCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatButton btnAddStory;

  @NonNull
  public final ConstraintLayout containerUploadStory;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final CardView layoutUpload;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvConstraintTools;

  private ActivityStoryCreationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatButton btnAddStory, @NonNull ConstraintLayout containerUploadStory,
      @NonNull Guideline guideline, @NonNull ImageView imgClose, @NonNull ImageView imgRedo,
      @NonNull ImageView imgUndo, @NonNull CardView layoutUpload,
      @NonNull PhotoEditorView photoEditorView, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvConstraintTools) {
    this.rootView_ = rootView_;
    this.btnAddStory = btnAddStory;
    this.containerUploadStory = containerUploadStory;
    this.guideline = guideline;
    this.imgClose = imgClose;
    this.imgRedo = imgRedo;
    this.imgUndo = imgUndo;
    this.layoutUpload = layoutUpload;
    this.photoEditorView = photoEditorView;
    this.rootView = rootView;
    this.rvConstraintTools = rvConstraintTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityStoryCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, in which case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_story_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryCreationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing child in the order
    // listed below.
    missingId: {
      id = R.id.btn_add_story;
      AppCompatButton btnAddStory = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStory == null) {
        break missingId;
      }

      id = R.id.container_upload_story;
      ConstraintLayout containerUploadStory = ViewBindings.findChildViewById(rootView, id);
      if (containerUploadStory == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.layout_upload;
      CardView layoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      // The root is cast here rather than found by id, since it is the view passed in. A root that
      // is not a ConstraintLayout throws ClassCastException before rvConstraintTools is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvConstraintTools;
      RecyclerView rvConstraintTools = ViewBindings.findChildViewById(rootView, id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      // root appears twice, filling both rootView_ and the public rootView. imgClose, imgRedo and
      // imgUndo share a type, so their order must match the constructor's parameters.
      return new ActivityStoryCreationBinding(root, btnAddStory,
          containerUploadStory, guideline, imgClose, imgRedo, imgUndo, layoutUpload,
          photoEditorView, root, rvConstraintTools);
    }
    // For example, if photoEditorView is missing, id is R.id.photoEditorView on leaving the block,
    // the cast and rvConstraintTools lookup never run, and the message ends in id/photoEditorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
