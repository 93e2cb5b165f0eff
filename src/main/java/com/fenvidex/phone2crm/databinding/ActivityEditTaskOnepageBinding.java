/*
 * Gives typed access to the fifteen child views of the one-page task-editing layout: buttons, date
 * and time texts, the task title input, status and reminder spinners with their labels, and icon
 * views. Callers get an instance from either inflate method, which inflates
 * activity_edit_task_onepage and hands the root to bind, or by passing an existing root to bind.
 * bind looks up every required ID below the root and builds the binding only when all are found. A
 * missing ID ends the search with an exception naming it. The fields are final and all point into
 * the same view tree.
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

public final class ActivityEditTaskOnepageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout must have a
   * LinearLayout root.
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
  public final TextView tvTitleReminder;

  @NonNull
  public final TextView tvTitleStatus;

  /**
   * Private so that bind, which has checked each view for null, is the only way to create an
   * instance.
   */
  private ActivityEditTaskOnepageBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView dateText,
      @NonNull EditText edTaskTitle, @NonNull ImageView imgStartTime, @NonNull TextView notestitle,
      @NonNull TextView remindIcon, @NonNull TextView setDate, @NonNull TextView setTime,
      @NonNull Spinner spinnerReminder, @NonNull Spinner spinnerStatus, @NonNull TextView statusIcon,
      @NonNull TextView timeText, @NonNull TextView tvTitleReminder,
      @NonNull TextView tvTitleStatus) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.dateText = dateText;
    this.edTaskTitle = edTaskTitle;
    this.imgStartTime = imgStartTime;
    this.notestitle = notestitle;
    this.remindIcon = remindIcon;
    this.setDate = setDate;
    this.setTime = setTime;
    this.spinnerReminder = spinnerReminder;
    this.spinnerStatus = spinnerStatus;
    this.statusIcon = statusIcon;
    this.timeText = timeText;
    this.tvTitleReminder = tvTitleReminder;
    this.tvTitleStatus = tvTitleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's XML layout parameters are not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static ActivityEditTaskOnepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskOnepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so LayoutInflater returns the inflated root instead of the
    // parent. The parent is passed only so layout parameters can be built for it.
    View root = inflater.inflate(R.layout.activity_edit_task_onepage, parent, false);
    // Calling this with attachToParent true and a null parent fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskOnepageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup sets id before searching, so the break leaves the failing ID in id. Example: if
    // spinnerReminder is absent, nine lookups succeed, id becomes R.id.spinnerReminder, and the
    // last five lookups are skipped.
    missingId: {
      // R.id.buttonCancel is the same ID constant used by the other task layouts. The search is
      // limited to views below this root, so the shared name does not mix up views across layouts.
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

      // Field names are derived from the layout IDs by camel-casing, so date_text becomes dateText
      // while edTaskTitle and spinnerReminder keep their spelling.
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

      // Reached only when all fifteen views were found. The cast is the last place a wrong root
      // type can fail.
      return new ActivityEditTaskOnepageBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          dateText, edTaskTitle, imgStartTime, notestitle, remindIcon, setDate, setTime,
          spinnerReminder, spinnerStatus, statusIcon, timeText, tvTitleReminder, tvTitleStatus);
    }
    // Turns the failed integer ID into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers can rely on the @NonNull result and every
    // field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
