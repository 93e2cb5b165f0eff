/*
 * Binds the activity_edit_call_sugar layout, whose LinearLayout root holds sixteen required
 * children: two Buttons, three EditTexts, five Spinners, three CheckBoxes, two TextViews and a
 * nested LinearLayout. Both inflate methods produce the view tree and hand its root to bind. bind
 * resolves every child by id in one fixed sequence and constructs the binding only when none is
 * missing; otherwise it throws with the missing view's resource name. Since the fields are final
 * and public, callers read the widgets directly, and the binding never swaps a view for another
 * after construction.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditCallSugarBinding implements ViewBinding {
  /**
   * The root is kept private and is returned by getRoot as a LinearLayout, the type the
   * ViewBinding contract otherwise leaves as View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final Spinner directionSpinner;

  @NonNull
  public final EditText durationEdit;

  @NonNull
  public final Spinner durationSpinner;

  /**
   * remindCheckbox, remindEmailChB and remindPopupChB are three separate CheckBox views, each
   * resolved by its own id. The binding keeps no link between them and no checked state of its
   * own.
   */
  @NonNull
  public final CheckBox remindCheckbox;

  @NonNull
  public final CheckBox remindEmailChB;

  @NonNull
  public final LinearLayout remindLinearlayout;

  @NonNull
  public final CheckBox remindPopupChB;

  @NonNull
  public final Spinner reminder2Spinner;

  @NonNull
  public final Spinner reminderSpinner;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText subjectEdit;

  /**
   * Private, so an instance can only come from bind, which has already null-checked each of the
   * sixteen views. Many parameters share a type: three EditText, five Spinner, three CheckBox and
   * two TextView. A mis-ordered argument in the bind call would therefore compile and silently
   * wire, say, durationEdit to the description view.
   */
  private ActivityEditCallSugarBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull EditText descriptionEdit, @NonNull Spinner directionSpinner,
      @NonNull EditText durationEdit, @NonNull Spinner durationSpinner,
      @NonNull CheckBox remindCheckbox, @NonNull CheckBox remindEmailChB,
      @NonNull LinearLayout remindLinearlayout, @NonNull CheckBox remindPopupChB,
      @NonNull Spinner reminder2Spinner, @NonNull Spinner reminderSpinner,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull Spinner statusSpinner, @NonNull EditText subjectEdit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.descriptionEdit = descriptionEdit;
    this.directionSpinner = directionSpinner;
    this.durationEdit = durationEdit;
    this.durationSpinner = durationSpinner;
    this.remindCheckbox = remindCheckbox;
    this.remindEmailChB = remindEmailChB;
    this.remindLinearlayout = remindLinearlayout;
    this.remindPopupChB = remindPopupChB;
    this.reminder2Spinner = reminder2Spinner;
    this.reminderSpinner = reminderSpinner;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.statusSpinner = statusSpinner;
    this.subjectEdit = subjectEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCallSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout parameters generated from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCallSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can derive layout parameters. Attach stays
    // false and attachment happens through addView below. A null parent together with
    // attachToParent set to true ends in a call on null, so callers pairing them must supply a
    // real parent.
    View root = inflater.inflate(R.layout.activity_edit_call_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout that lacks any child fails here just as a
    // direct bind call would.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout because it is cast in the return statement, and the children
   * are searched below the root rather than matched against the root itself.
   */
  @NonNull
  public static ActivityEditCallSugarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups follow field-name order, which is why reminder2_spinner is checked before
    // reminder_spinner. Only the first missing view is reported. For example, if duration_spinner
    // and subject_edit are both absent, the loop stops at duration_spinner, id holds
    // R.id.duration_spinner, and subject_edit is never looked up.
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

      id = R.id.description_edit;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.direction_spinner;
      Spinner directionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (directionSpinner == null) {
        break missingId;
      }

      id = R.id.duration_edit;
      EditText durationEdit = ViewBindings.findChildViewById(rootView, id);
      if (durationEdit == null) {
        break missingId;
      }

      id = R.id.duration_spinner;
      Spinner durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.remind_checkbox;
      CheckBox remindCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remindCheckbox == null) {
        break missingId;
      }

      id = R.id.remind_email_chB;
      CheckBox remindEmailChB = ViewBindings.findChildViewById(rootView, id);
      if (remindEmailChB == null) {
        break missingId;
      }

      id = R.id.remind_linearlayout;
      LinearLayout remindLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLinearlayout == null) {
        break missingId;
      }

      id = R.id.remind_popup_chB;
      CheckBox remindPopupChB = ViewBindings.findChildViewById(rootView, id);
      if (remindPopupChB == null) {
        break missingId;
      }

      id = R.id.reminder2_spinner;
      Spinner reminder2Spinner = ViewBindings.findChildViewById(rootView, id);
      if (reminder2Spinner == null) {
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

      id = R.id.subject_edit;
      EditText subjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (subjectEdit == null) {
        break missingId;
      }

      // Every local here has passed its null check, which backs the non-null annotations on all
      // sixteen fields.
      return new ActivityEditCallSugarBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          descriptionEdit, directionSpinner, durationEdit, durationSpinner, remindCheckbox,
          remindEmailChB, remindLinearlayout, remindPopupChB, reminder2Spinner, reminderSpinner,
          startDateText, startTimeText, statusSpinner, subjectEdit);
    }
    // This line is reached only through a break, and id names the view whose lookup failed.
    // getResourceName expands it to the package:type/entry form used in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
