/*
 * Gives typed access to the thirteen child views of the Megaplan task-editing layout: the two
 * buttons, the start and end date and time views, their icon images, and the title and note
 * inputs. Callers obtain an instance through either inflate method, which inflates
 * activity_edit_task_megaplan and passes the root to bind, or by calling bind on a root they
 * already have. bind requires every listed ID to be present below the root. The first absent ID
 * raises an exception naming it, so no instance is ever partly filled. The fields are final
 * references into that one view tree.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditTaskMegaplanBinding implements ViewBinding {
  /**
   * Held privately and returned through getRoot. bind casts it to LinearLayout, so the layout's
   * root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final ImageView imgEndTime;

  @NonNull
  public final ImageView imgStartTime;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Reachable only from bind, after all thirteen views have been found. It stores them as given.
   */
  private ActivityEditTaskMegaplanBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView endDateText,
      @NonNull LinearLayout endTimeLayout, @NonNull TextView endTimeText,
      @NonNull ImageView imgEndTime, @NonNull ImageView imgStartTime, @NonNull EditText noteEdit,
      @NonNull TextView startDateText, @NonNull LinearLayout startTimeLayout,
      @NonNull TextView startTimeText, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.endDateText = endDateText;
    this.endTimeLayout = endTimeLayout;
    this.endTimeText = endTimeText;
    this.imgEndTime = imgEndTime;
    this.imgStartTime = imgStartTime;
    this.noteEdit = noteEdit;
    this.startDateText = startDateText;
    this.startTimeLayout = startTimeLayout;
    this.startTimeText = startTimeText;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityEditTaskMegaplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskMegaplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. Attaching through LayoutInflater would make it return the
    // parent, while bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_edit_task_megaplan, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a binding failure leaves the view already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskMegaplanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. Example: if img_endTime is
    // absent, five views are found first, id is left at R.id.img_endTime, and the break jumps past
    // the remaining seven lookups to the error code.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayout endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.img_endTime;
      ImageView imgEndTime = ViewBindings.findChildViewById(rootView, id);
      if (imgEndTime == null) {
        break missingId;
      }

      id = R.id.img_startTime;
      ImageView imgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTime == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. rootView is cast here, not earlier, so a
      // missing child is reported before a wrong root type would be.
      return new ActivityEditTaskMegaplanBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          endDateText, endTimeLayout, endTimeText, imgEndTime, imgStartTime, noteEdit,
          startDateText, startTimeLayout, startTimeText, titleEdit, titleLayout);
    }
    // Resolves the integer ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the view name is thrown rather than a null return, because the
    // method promises a non-null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
