/*
 * Maps the twenty views of the activity_edit_task_bpm layout to final fields. Besides the title,
 * note, start and end date and time views, it holds three spinners for priority, status and
 * timezone. It also holds a reminder section with a checkbox, a date text, a spinner, owner and
 * reporter checkboxes and two LinearLayouts. inflate creates the tree and hands its root to bind.
 * bind resolves each id beneath that root in a fixed order and throws on the first one missing. It
 * builds the binding through the private constructor only when all twenty are found, so no field
 * is ever null. getRoot returns the LinearLayout root.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class ActivityEditTaskBpmBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to LinearLayout.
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
  public final TextView endTimeText;

  /**
   * Bound from the id img_startTime. The field name is that id turned into camel case, which is
   * how bind pairs each lookup with its field.
   */
  @NonNull
  public final ImageView imgStartTime;

  @NonNull
  public final EditText noteEdit;

  /**
   * Like statusSpinner and timezoneSpinner, this only references the widget. Adapters and
   * selections are left to the caller.
   */
  @NonNull
  public final Spinner prioritySpinner;

  @NonNull
  public final CheckBox remindCheckbox;

  @NonNull
  public final TextView remindDateText;

  @NonNull
  public final LinearLayout remindLinearlayout;

  /**
   * remindOwner and remindReporter are two separate CheckBoxes, each bound by its own id. They
   * share no state here, so checking one does not affect the other.
   */
  @NonNull
  public final CheckBox remindOwner;

  @NonNull
  public final CheckBox remindReporter;

  /**
   * A LinearLayout bound by the id reminder_checkboxes. It is held apart from remindLinearlayout,
   * which has its own id.
   */
  @NonNull
  public final LinearLayout reminderCheckboxes;

  @NonNull
  public final Spinner reminderSpinner;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final Spinner timezoneSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Takes the root and the twenty views in the exact order used by bind's return. Many arguments
   * share a type (six TextViews, four Spinners, three CheckBoxes), so the order alone decides
   * which field gets which view.
   */
  private ActivityEditTaskBpmBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull TextView endDateText, @NonNull TextView endTimeText,
      @NonNull ImageView imgStartTime, @NonNull EditText noteEdit,
      @NonNull Spinner prioritySpinner, @NonNull CheckBox remindCheckbox,
      @NonNull TextView remindDateText, @NonNull LinearLayout remindLinearlayout,
      @NonNull CheckBox remindOwner, @NonNull CheckBox remindReporter,
      @NonNull LinearLayout reminderCheckboxes, @NonNull Spinner reminderSpinner,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull Spinner statusSpinner, @NonNull Spinner timezoneSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.endDateText = endDateText;
    this.endTimeText = endTimeText;
    this.imgStartTime = imgStartTime;
    this.noteEdit = noteEdit;
    this.prioritySpinner = prioritySpinner;
    this.remindCheckbox = remindCheckbox;
    this.remindDateText = remindDateText;
    this.remindLinearlayout = remindLinearlayout;
    this.remindOwner = remindOwner;
    this.remindReporter = remindReporter;
    this.reminderCheckboxes = reminderCheckboxes;
    this.reminderSpinner = reminderSpinner;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.statusSpinner = statusSpinner;
    this.timezoneSpinner = timezoneSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the result is a detached tree whose root the caller
   * attaches.
   */
  @NonNull
  public static ActivityEditTaskBpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done after inflation, not by the inflater. With attachToParent true inside
   * inflate, LayoutInflater would return the parent, and bind would then search the wrong root. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityEditTaskBpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_bpm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any root already inflated from this layout. The root must be a LinearLayout, or the
   * cast before the constructor call throws.
   */
  @NonNull
  public static ActivityEditTaskBpmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before every lookup. When a lookup returns null and the block is left, id
    // names exactly that view. Later lookups are skipped, so one call reports at most one missing
    // id.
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

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.priority_spinner;
      Spinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = R.id.remind_checkbox;
      CheckBox remindCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remindCheckbox == null) {
        break missingId;
      }

      id = R.id.remind_date_text;
      TextView remindDateText = ViewBindings.findChildViewById(rootView, id);
      if (remindDateText == null) {
        break missingId;
      }

      id = R.id.remind_linearlayout;
      LinearLayout remindLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLinearlayout == null) {
        break missingId;
      }

      id = R.id.remind_owner;
      CheckBox remindOwner = ViewBindings.findChildViewById(rootView, id);
      if (remindOwner == null) {
        break missingId;
      }

      id = R.id.remind_reporter;
      CheckBox remindReporter = ViewBindings.findChildViewById(rootView, id);
      if (remindReporter == null) {
        break missingId;
      }

      id = R.id.reminder_checkboxes;
      LinearLayout reminderCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (reminderCheckboxes == null) {
        break missingId;
      }

      id = R.id.reminder_spinner;
      Spinner reminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reminderSpinner == null) {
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

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.timezone_spinner;
      Spinner timezoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSpinner == null) {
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

      // Reached only after all twenty lookups returned non-null views.
      return new ActivityEditTaskBpmBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          endDateText, endTimeText, imgStartTime, noteEdit, prioritySpinner, remindCheckbox,
          remindDateText, remindLinearlayout, remindOwner, remindReporter, reminderCheckboxes,
          reminderSpinner, startDateText, startTimeText, statusSpinner, timezoneSpinner, titleEdit,
          titleLayout);
    }
    // Example: if status_spinner were absent, the earlier lookups succeed, id holds
    // R.id.status_spinner, and the NullPointerException message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
