/*
 * Binds a task-editing layout whose root is a LinearLayout, exposing its buttons, title and notes
 * inputs, start and end date and time labels, two spinners, an image and two nested LinearLayouts
 * as final fields. inflate builds the view tree and always routes through bind, which checks each
 * child id in a fixed order and constructs the binding only when none is missing. The fields are
 * then fixed for the binding's lifetime and point at the views of that one tree.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * The constructor is private, so bind is the only path to an instance and its checks always run
 * first.
 */
public final class ActivityEditTaskDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final EditText edTaskTitle;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final LinearLayout endTime;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final ImageView imgStartTime;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final Spinner spinnerReminder;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivityEditTaskDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull EditText edTaskTitle,
      @NonNull TextView endDateText, @NonNull LinearLayout endTime, @NonNull TextView endTimeText,
      @NonNull ImageView imgStartTime, @NonNull EditText notesEdit,
      @NonNull Spinner spinnerReminder, @NonNull Spinner spinnerStatus,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.edTaskTitle = edTaskTitle;
    this.endDateText = endDateText;
    this.endTime = endTime;
    this.endTimeText = endTimeText;
    this.imgStartTime = imgStartTime;
    this.notesEdit = notesEdit;
    this.spinnerReminder = spinnerReminder;
    this.spinnerStatus = spinnerStatus;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false; the returned root is detached and must be placed
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here even when attachToParent is true, so the root is added
    // exactly once, by the branch below; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_task_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing id in lookup order. Example: if
   * end_date_text is absent, buttonCancel, buttonCreate and edTaskTitle resolve, the fourth lookup
   * returns null, and the message names end_date_text's resource.
   */
  @NonNull
  public static ActivityEditTaskDynamicsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Leaving this block by break is the only way to reach the throw; each success path ends in
    // the return inside.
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

      id = R.id.edTaskTitle;
      EditText edTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTaskTitle == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.end_time;
      // The generic lookup takes its type from this declaration, so a view with this id of another
      // class fails here with ClassCastException rather than later at a use site.
      LinearLayout endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.img_startTime;
      ImageView imgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTime == null) {
        break missingId;
      }

      id = R.id.notes_edit;
      EditText notesEdit = ViewBindings.findChildViewById(rootView, id);
      if (notesEdit == null) {
        break missingId;
      }

      id = R.id.spinnerReminder;
      Spinner spinnerReminder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReminder == null) {
        break missingId;
      }

      id = R.id.spinnerStatus;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Every lookup passed by this point; the LinearLayout cast depends on the layout root being
      // that class.
      return new ActivityEditTaskDynamicsBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, edTaskTitle, endDateText, endTime, endTimeText, imgStartTime, notesEdit,
          spinnerReminder, spinnerStatus, startDateText, startTimeText, titleLayout);
    }
    // Recovers the id name for whichever step broke out, so the message points at the exact view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
