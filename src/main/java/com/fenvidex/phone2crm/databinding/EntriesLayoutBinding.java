/*
 * Binds the entries_layout layout, a ConstraintLayout with fourteen children made up of text
 * views, linear layouts and one image view. An inflate method creates the tree and passes its root
 * to bind. bind resolves each child ID in a fixed order and stops at the first one that is
 * missing, throwing an exception that names it. Only when every lookup succeeds does the private
 * constructor run and store each view in a final field. getRoot then returns the same
 * ConstraintLayout that was passed to bind.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * Holds direct references to the views of one inflated tree; a new binding is needed for each
 * tree.
 */
public final class EntriesLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activeImage;

  @NonNull
  public final LinearLayout activeTypeCall;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout linearLayout19;

  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final TextView recycleCustomInfo;

  @NonNull
  public final TextView recycleDateTime;

  @NonNull
  public final TextView recycleDescription;

  @NonNull
  public final TextView recycleDuration;

  @NonNull
  public final TextView recycleRepeatInfo;

  @NonNull
  public final TextView recycleStatusInfo;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView typeCall;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes a non-null view for each
   * of the fifteen parameters.
   */
  private EntriesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activeImage, @NonNull LinearLayout activeTypeCall,
      @NonNull TextView delete, @NonNull TextView edit, @NonNull LinearLayout linearLayout19,
      @NonNull LinearLayout linearLayout20, @NonNull TextView recycleCustomInfo,
      @NonNull TextView recycleDateTime, @NonNull TextView recycleDescription,
      @NonNull TextView recycleDuration, @NonNull TextView recycleRepeatInfo,
      @NonNull TextView recycleStatusInfo, @NonNull ImageView thumbnailImage,
      @NonNull TextView typeCall) {
    this.rootView = rootView;
    this.activeImage = activeImage;
    this.activeTypeCall = activeTypeCall;
    this.delete = delete;
    this.edit = edit;
    this.linearLayout19 = linearLayout19;
    this.linearLayout20 = linearLayout20;
    this.recycleCustomInfo = recycleCustomInfo;
    this.recycleDateTime = recycleDateTime;
    this.recycleDescription = recycleDescription;
    this.recycleDuration = recycleDuration;
    this.recycleRepeatInfo = recycleRepeatInfo;
    this.recycleStatusInfo = recycleStatusInfo;
    this.thumbnailImage = thumbnailImage;
    this.typeCall = typeCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no LayoutParams are created for the root and the caller has to attach
   * it.
   */
  @NonNull
  public static EntriesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntriesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root rather than the parent that
    // inflate would otherwise return; the parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.entries_layout, parent, false);
    // Attaching is done here by hand, which requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntriesLayoutBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup, so it always holds the ID of the view most recently
    // looked up.
    int id;
    // Each failed lookup breaks out to the throw after the block. For example, if recycle_duration
    // is missing, the ten lookups before it succeed, id is left as R.id.recycle_duration, and the
    // exception names that view.
    missingId: {
      id = R.id.active_image;
      // Null means no view under rootView has this ID. A view of a different class under the ID
      // fails with ClassCastException when it is assigned.
      LinearLayout activeImage = ViewBindings.findChildViewById(rootView, id);
      if (activeImage == null) {
        break missingId;
      }

      id = R.id.active_type_call;
      LinearLayout activeTypeCall = ViewBindings.findChildViewById(rootView, id);
      if (activeTypeCall == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.recycle_custom_info;
      TextView recycleCustomInfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleCustomInfo == null) {
        break missingId;
      }

      id = R.id.recycle_date_time;
      TextView recycleDateTime = ViewBindings.findChildViewById(rootView, id);
      if (recycleDateTime == null) {
        break missingId;
      }

      id = R.id.recycle_description;
      TextView recycleDescription = ViewBindings.findChildViewById(rootView, id);
      if (recycleDescription == null) {
        break missingId;
      }

      id = R.id.recycle_duration;
      TextView recycleDuration = ViewBindings.findChildViewById(rootView, id);
      if (recycleDuration == null) {
        break missingId;
      }

      id = R.id.recycle_repeat_info;
      TextView recycleRepeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleRepeatInfo == null) {
        break missingId;
      }

      id = R.id.recycle_status_info;
      TextView recycleStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleStatusInfo == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.type_call;
      TextView typeCall = ViewBindings.findChildViewById(rootView, id);
      if (typeCall == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed; the root cast throws ClassCastException if
      // bind was given something other than a ConstraintLayout.
      return new EntriesLayoutBinding((ConstraintLayout) rootView, activeImage, activeTypeCall,
          delete, edit, linearLayout19, linearLayout20, recycleCustomInfo, recycleDateTime,
          recycleDescription, recycleDuration, recycleRepeatInfo, recycleStatusInfo, thumbnailImage,
          typeCall);
    }
    // Turns the numeric ID of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so a caller that wants to detect a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
