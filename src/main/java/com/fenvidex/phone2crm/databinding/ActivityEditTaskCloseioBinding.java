/*
 * Holds typed references to the root LinearLayout and the child views of one task-editing layout:
 * two buttons, text inputs, spinners, labels and an image. Both inflate overloads build the tree
 * from the layout resource and hand its root to bind, which resolves every child by id and only
 * then calls the private constructor. A binding is either complete or not created at all, since a
 * missing child raises an exception instead of leaving a field null, so callers can read the
 * public fields and getRoot without checks.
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

public final class ActivityEditTaskCloseioBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; getRoot hands it out so the
   * caller can install the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final EditText edTaskTitle;

  @NonNull
  public final ImageView imgStartTime;

  @NonNull
  public final EditText notesEdit;

  @NonNull
  public final TextView notestitle;

  @NonNull
  public final TextView remindIcon;

  @NonNull
  public final TextView setDate;

  @NonNull
  public final TextView setTime;

  @NonNull
  public final Spinner spinnerReminder;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final TextView statusIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleReminder;

  @NonNull
  public final TextView tvTitleStatus;

  /**
   * Stores references only; the non-null guarantee on every field rests on bind having checked
   * each lookup before calling this.
   */
  private ActivityEditTaskCloseioBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull TextView dateText, @NonNull EditText edTaskTitle,
      @NonNull ImageView imgStartTime, @NonNull EditText notesEdit, @NonNull TextView notestitle,
      @NonNull TextView remindIcon, @NonNull TextView setDate, @NonNull TextView setTime,
      @NonNull Spinner spinnerReminder, @NonNull Spinner spinnerStatus, @NonNull TextView statusIcon,
      @NonNull TextView timeText, @NonNull TextView titleIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleReminder, @NonNull TextView tvTitleStatus) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.dateText = dateText;
    this.edTaskTitle = edTaskTitle;
    this.imgStartTime = imgStartTime;
    this.notesEdit = notesEdit;
    this.notestitle = notestitle;
    this.remindIcon = remindIcon;
    this.setDate = setDate;
    this.setTime = setTime;
    this.spinnerReminder = spinnerReminder;
    this.spinnerStatus = spinnerStatus;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.titleIcon = titleIcon;
    this.tvTitle = tvTitle;
    this.tvTitleReminder = tvTitleReminder;
    this.tvTitleStatus = tvTitleStatus;
  }

  /**
   * The covariant return narrows ViewBinding's View to LinearLayout, so no cast is needed for
   * layout-specific calls.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root gets no container layout params, and the caller must attach
   * getRoot() somewhere itself.
   */
  @NonNull
  public static ActivityEditTaskCloseioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskCloseioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive the root's layout params from
    // parent while leaving the add step to the check below.
    View root = inflater.inflate(R.layout.activity_edit_task_closeio, parent, false);
    // A true flag with a null parent ends in a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id in the order below and reports only that one. Example: if
   * set_date is missing, the first eight lookups succeed, the ninth returns null, the break leaves
   * id at R.id.set_date, and the message ends with its name in package:type/entry form.
   */
  @NonNull
  public static ActivityEditTaskCloseioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // Success always returns from inside this block, so reaching the code after it means a break
    // fired. The label and the String below share a name without clash, because labels have their
    // own namespace.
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

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.edTaskTitle;
      EditText edTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (edTaskTitle == null) {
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

      id = R.id.notestitle;
      TextView notestitle = ViewBindings.findChildViewById(rootView, id);
      if (notestitle == null) {
        break missingId;
      }

      id = R.id.remind_icon;
      TextView remindIcon = ViewBindings.findChildViewById(rootView, id);
      if (remindIcon == null) {
        break missingId;
      }

      id = R.id.set_date;
      TextView setDate = ViewBindings.findChildViewById(rootView, id);
      if (setDate == null) {
        break missingId;
      }

      id = R.id.set_time;
      TextView setTime = ViewBindings.findChildViewById(rootView, id);
      if (setTime == null) {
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

      id = R.id.status_icon;
      TextView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_icon;
      TextView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleReminder;
      TextView tvTitleReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReminder == null) {
        break missingId;
      }

      id = R.id.tvTitleStatus;
      TextView tvTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatus == null) {
        break missingId;
      }

      // Reached only when all lookups passed; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ActivityEditTaskCloseioBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          dateText, edTaskTitle, imgStartTime, notesEdit, notestitle, remindIcon, setDate, setTime,
          spinnerReminder, spinnerStatus, statusIcon, timeText, titleIcon, tvTitle, tvTitleReminder,
          tvTitleStatus);
    }
    // getResourceName converts the numeric id left by the failing step into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
