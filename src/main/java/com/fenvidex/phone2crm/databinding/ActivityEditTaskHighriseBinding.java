/*
 * Collects typed references to the LinearLayout root and fifteen child views of the
 * activity_edit_task_highrise layout: two buttons, an editable title, an image, two spinners and
 * several text views. inflate builds the tree and hands its root to bind. bind resolves each child
 * by id in a fixed order and either returns a fully filled instance or throws on the first absent
 * view. Callers then read the public fields directly, and none of them can be null.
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

public final class ActivityEditTaskHighriseBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's static type is enforced when bind assigns the lookup result. A layout that
   * declares buttonCancel as anything other than a Button therefore fails in bind with
   * ClassCastException.
   */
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
   * Only bind calls this constructor, and only after every lookup has returned a view, which is
   * why each argument is marked non-null.
   */
  private ActivityEditTaskHighriseBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView dateText,
      @NonNull EditText edTaskTitle, @NonNull ImageView imgStartTime, @NonNull TextView notestitle,
      @NonNull TextView remindIcon, @NonNull TextView setDate, @NonNull TextView setTime,
      @NonNull Spinner spinnerReminder, @NonNull Spinner spinnerStatus,
      @NonNull TextView statusIcon, @NonNull TextView timeText, @NonNull TextView tvTitleReminder,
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

  @NonNull
  public static ActivityEditTaskHighriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskHighriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce matching layout params. Attaching is left
    // to addView below, because attachToRoot true would make inflate return the parent instead of
    // this root.
    View root = inflater.inflate(R.layout.activity_edit_task_highrise, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskHighriseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the fifteen lookups. Whichever lookup breaks out leaves the
    // id of the missing view for the error message below, and the views after it are not checked.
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

      // The field is imgStartTime, but the id looked up is img_startTime, as written in the
      // layout.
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

      // The root element itself is not looked up by id but cast, so the layout's top element must
      // be a LinearLayout.
      return new ActivityEditTaskHighriseBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          dateText, edTaskTitle, imgStartTime, notestitle, remindIcon, setDate, setTime,
          spinnerReminder, spinnerStatus, statusIcon, timeText, tvTitleReminder, tvTitleStatus);
    }
    // Only a break reaches here. For example, a layout lacking set_time gives a message ending in
    // id/set_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
