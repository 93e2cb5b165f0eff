/*
 * Binds the activity_edit_call_apptivo layout's nine required child views to final fields and
 * follows the same path as the other bindings. Both inflate overloads inflate without attaching,
 * optionally add the root to the parent, and call bind. bind checks each ID in order and either
 * builds the instance or throws, naming the first missing view. The root must be a LinearLayout
 * because bind casts it.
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

public final class ActivityEditCallApptivoBinding implements ViewBinding {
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
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final EditText subjectEdit;

  /**
   * Private, so every instance is built by bind after all nine views were found; the constructor
   * only stores them.
   */
  private ActivityEditCallApptivoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull EditText descriptionEdit, @NonNull Spinner directionSpinner,
      @NonNull EditText durationEdit, @NonNull Spinner durationSpinner,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull EditText subjectEdit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.descriptionEdit = descriptionEdit;
    this.directionSpinner = directionSpinner;
    this.durationEdit = durationEdit;
    this.durationSpinner = durationSpinner;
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
  public static ActivityEditCallApptivoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCallApptivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent, which
    // is the tree bind must search.
    View root = inflater.inflate(R.layout.activity_edit_call_apptivo, parent, false);
    // When attaching, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCallApptivoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing ID, skipping the
    // return.
    missingId: {
      id = R.id.buttonCancel;
      // The generic lookup is cast to Button at this assignment, so a view of another class under
      // this ID throws ClassCastException instead of being reported as missing.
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

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout fails the
      // cast here.
      return new ActivityEditCallApptivoBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          descriptionEdit, directionSpinner, durationEdit, durationSpinner, startDateText,
          startTimeText, subjectEdit);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.fenvidex.phone2crm:id/subject_edit, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
