/*
 * Ties the views of the activity_edit_call_zoho layout to typed fields. inflate builds the tree
 * and passes its root to bind, which finds eight required child views by id and hands them, with
 * the root, to the private constructor. If any is absent, bind throws, so an instance always holds
 * all eight, each non-null.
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

public final class ActivityEditCallZohoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final Spinner callPurposeSpinner;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * The argument order in bind must match this parameter list, since the two EditText and the two
   * TextView parameters could be swapped without a compile error.
   */
  private ActivityEditCallZohoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull Spinner callPurposeSpinner,
      @NonNull EditText noteEdit, @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.callPurposeSpinner = callPurposeSpinner;
    this.noteEdit = noteEdit;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCallZohoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCallZohoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's root itself, and a non-null parent
    // only supplies layout params. addView below attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_call_zoho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCallZohoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is set before each lookup so that after a break it names the failing view. If only
    // start_time_text is missing, five lookups pass and the block is left with id equal to
    // R.id.start_time_text.
    missingId: {
      id = R.id.buttonCancel;
      // Assigning to Button checks the view's type, so a view of another type under this id throws
      // ClassCastException instead of breaking.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.call_purpose_spinner;
      Spinner callPurposeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (callPurposeSpinner == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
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

      // Casting the root fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityEditCallZohoBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          callPurposeSpinner, noteEdit, startDateText, startTimeText, titleEdit, titleLayout);
    }
    // getResourceName gives the full resource name of the failing id for the message. Throwing
    // here means bind and inflate never return a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
