/*
 * Binds seven child views of the activity_edit_event_suite layout to final fields: three EditText
 * fields for subject, description and budget, and four TextView fields for start and end date and
 * time. Unlike the other bindings in this package, it binds no buttons. Either inflate path ends
 * in bind. bind returns an instance only when every id is found, and otherwise throws, naming the
 * first id that was missing.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditEventSuiteBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, so the layout must have a LinearLayout
   * at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText budgetEdit;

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
   * The constructor is private, and is reached only from bind after all seven views are found.
   */
  private ActivityEditEventSuiteBinding(@NonNull LinearLayout rootView,
      @NonNull EditText budgetEdit, @NonNull EditText descriptionEdit,
      @NonNull TextView endDateText, @NonNull TextView endTimeText,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull EditText subjectEdit) {
    this.rootView = rootView;
    this.budgetEdit = budgetEdit;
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
  public static ActivityEditEventSuiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditEventSuiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout root is returned. The attach is done by
    // hand only when asked for.
    View root = inflater.inflate(R.layout.activity_edit_event_suite, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEventSuiteBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in a fixed order, and the first null lookup breaks out with id still set to
    // that entry. For example, a layout lacking only end_time_text fails after three successful
    // lookups, with id equal to R.id.end_time_text.
    missingId: {
      id = R.id.budget_edit;
      EditText budgetEdit = ViewBindings.findChildViewById(rootView, id);
      if (budgetEdit == null) {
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

      // Every field has passed its null check by this point.
      return new ActivityEditEventSuiteBinding((LinearLayout) rootView, budgetEdit, descriptionEdit,
          endDateText, endTimeText, startDateText, startTimeText, subjectEdit);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
