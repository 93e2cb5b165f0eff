/*
 * Binds the views of R.layout.activity_edit_task_amo to typed fields for buttons, edit texts, date
 * and time text views, two spinners and a layout. The inflate overloads create the tree and send
 * it to bind. bind looks up ten required children, throws a NullPointerException naming the first
 * absent id, and otherwise passes them all to the private constructor. A returned binding
 * therefore has every field set to a non-null view, and its root is the LinearLayout given to
 * bind.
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

public final class ActivityEditTaskAmoBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the field itself is never reassigned after construction.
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

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner reminderSpinner;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only bind calls this, after every child lookup has succeeded.
   */
  private ActivityEditTaskAmoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull TextView endDateText, @NonNull TextView endTimeText,
      @NonNull EditText noteEdit, @NonNull Spinner reminderSpinner,
      @NonNull TextView startDateText, @NonNull Spinner statusSpinner, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.endDateText = endDateText;
    this.endTimeText = endTimeText;
    this.noteEdit = noteEdit;
    this.reminderSpinner = reminderSpinner;
    this.startDateText = startDateText;
    this.statusSpinner = statusSpinner;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskAmoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent to derive LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskAmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked never to attach, so the addView below is the single place the root
    // joins parent. A non-null parent still shapes the LayoutParams built for the root.
    View root = inflater.inflate(R.layout.activity_edit_task_amo, parent, false);
    // When true, parent is dereferenced, so it must not be null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskAmoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The ids are tried in field-name order, and the first missing one ends the block. For
    // instance, if reminder_spinner and status_spinner are both absent, the first five lookups
    // succeed and the error reports reminder_spinner.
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

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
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

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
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

      // Runs only when all ten children were found. The LinearLayout cast is the last check, and a
      // root of another class fails here with ClassCastException.
      return new ActivityEditTaskAmoBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          endDateText, endTimeText, noteEdit, reminderSpinner, startDateText, statusSpinner,
          titleEdit, titleLayout);
    }
    // id still holds the lookup that returned null, so its resource name identifies exactly which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
