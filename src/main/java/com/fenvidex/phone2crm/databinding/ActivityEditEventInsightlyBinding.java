/*
 * Binds the activity_edit_event_insightly layout into 11 non-null public fields: two buttons, text
 * fields, date and time labels and two spinners. The inflate overloads create the root and pass it
 * to bind. bind checks each required ID in a fixed order and builds the object only when all 11
 * views are present. Otherwise it throws, naming the first missing ID.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * Holds only view references resolved once by bind; it adds no behaviour to them.
 */
public final class ActivityEditEventInsightlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final EditText locationEdit;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText subjectEdit;

  @NonNull
  public final Spinner visibilitySpinner;

  /**
   * Private, so every instance comes from bind with all eleven views already checked as non-null.
   */
  private ActivityEditEventInsightlyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull EditText descriptionEdit, @NonNull TextView endDateText,
      @NonNull TextView endTimeText, @NonNull EditText locationEdit,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull Spinner statusSpinner, @NonNull EditText subjectEdit,
      @NonNull Spinner visibilitySpinner) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.descriptionEdit = descriptionEdit;
    this.endDateText = endDateText;
    this.endTimeText = endTimeText;
    this.locationEdit = locationEdit;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.statusSpinner = statusSpinner;
    this.subjectEdit = subjectEdit;
    this.visibilitySpinner = visibilitySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditEventInsightlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached, with no parent layout params, since the parent is null and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEventInsightlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent serves only to derive layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_event_insightly, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEventInsightlyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break on the first null lookup leaves id holding that failing ID. If end_time_text is
    // missing, four lookups succeed and the error names end_time_text.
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

      id = R.id.location_edit;
      EditText locationEdit = ViewBindings.findChildViewById(rootView, id);
      if (locationEdit == null) {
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

      id = R.id.visibility_spinner;
      Spinner visibilitySpinner = ViewBindings.findChildViewById(rootView, id);
      if (visibilitySpinner == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only if the layout's top element has that type;
      // otherwise it throws ClassCastException.
      return new ActivityEditEventInsightlyBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, descriptionEdit, endDateText, endTimeText, locationEdit, startDateText,
          startTimeText, statusSpinner, subjectEdit, visibilitySpinner);
    }
    // The resource name of the last attempted ID makes the exception message identify the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
