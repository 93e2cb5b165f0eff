/*
 * Binds the activity_edit_call_suite layout to sixteen typed fields. It uses the same ids, widget
 * types and lookup order as ActivityEditCallSugarBinding, differing only in which layout resource
 * inflate loads. The inflate overloads build the tree and delegate to bind. bind checks each
 * required child in turn and constructs the binding only when all are present; otherwise it throws
 * naming the first missing one. The resulting object holds final references, so each field always
 * refers to the view found at bind time.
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

public final class ActivityEditCallSuiteBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, which narrows the return type to
   * LinearLayout.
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

  @NonNull
  public final CheckBox remindCheckbox;

  @NonNull
  public final CheckBox remindEmailChB;

  /**
   * remindLinearlayout is a LinearLayout found by id like the other children, separate from the
   * root LinearLayout held in rootView.
   */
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
   * Reachable only from bind, after all sixteen lookups have succeeded. Because the arguments are
   * positional and groups of them share a type (five Spinners, three EditTexts, three CheckBoxes),
   * reordering the call in bind would compile while binding the wrong widgets to fields such as
   * reminderSpinner and reminder2Spinner.
   */
  private ActivityEditCallSuiteBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEditCallSuiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no layout parameters derived from a container, and
    // nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCallSuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attaching is requested, so the inflater still returns
    // the layout root rather than the parent. That keeps bind receiving the LinearLayout it casts.
    // The explicit addView below then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_call_suite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root, since it is cast when the binding is built. A view of any other
   * type fails with a ClassCastException only after every lookup has passed.
   */
  @NonNull
  public static ActivityEditCallSuiteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of the block at once, leaving id at the failing lookup. For
    // example, if remind_linearlayout is missing, the eight earlier lookups succeeded, id equals
    // R.id.remind_linearlayout, and the remaining seven are skipped.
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

      // The return inside the labelled block is the only successful exit, so the statements after
      // the block run solely for a missing view.
      return new ActivityEditCallSuiteBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          descriptionEdit, directionSpinner, durationEdit, durationSpinner, remindCheckbox,
          remindEmailChB, remindLinearlayout, remindPopupChB, reminder2Spinner, reminderSpinner,
          startDateText, startTimeText, statusSpinner, subjectEdit);
    }
    // getResourceName converts the failing id into its package:type/entry name. The message then
    // points at the exact view the layout lacks, even though the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
