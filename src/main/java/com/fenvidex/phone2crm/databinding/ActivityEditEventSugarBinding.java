/*
 * Binds the nine child views of the activity_edit_event_sugar layout (four text fields, two
 * buttons, and the start and end date and time texts) to final fields. Either inflate method
 * creates the layout and passes its root to bind. bind checks each id in turn and builds the
 * object only when all nine are found. When any lookup fails, it throws instead, naming the first
 * missing id.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditEventSugarBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText budgetEdit;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final EditText subjectEdit;

  /**
   * The constructor is private, so every instance comes from bind with all nine views already
   * checked for null.
   */
  private ActivityEditEventSugarBinding(@NonNull LinearLayout rootView, @NonNull EditText budgetEdit,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull EditText descriptionEdit, @NonNull TextView endDateText,
      @NonNull TextView endTimeText, @NonNull TextView startDateText,
      @NonNull TextView startTimeText, @NonNull EditText subjectEdit) {
    this.rootView = rootView;
    this.budgetEdit = budgetEdit;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.descriptionEdit = descriptionEdit;
    this.endDateText = endDateText;
    this.endTimeText = endTimeText;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.subjectEdit = subjectEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEventSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEventSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root. parent only
    // supplies layout params here; the actual attach happens below.
    View root = inflater.inflate(R.layout.activity_edit_event_sugar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEventSugarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, and id keeps the last id tried, so checks end
    // at the first missing view.
    missingId: {
      id = R.id.budget_edit;
      EditText budgetEdit = ViewBindings.findChildViewById(rootView, id);
      if (budgetEdit == null) {
        break missingId;
      }

      // For example, if budget_edit is found but buttonCancel is not, id is R.id.buttonCancel when
      // the break runs, and the message names it.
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

      id = R.id.subject_edit;
      EditText subjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (subjectEdit == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views.
      return new ActivityEditEventSugarBinding((LinearLayout) rootView, budgetEdit, buttonCancel,
          buttonCreate, descriptionEdit, endDateText, endTimeText, startDateText, startTimeText,
          subjectEdit);
    }
    // Looks up the resource name of the failed id so that the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
