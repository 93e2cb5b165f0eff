/*
 * Binds the activity_edit_task_hubspot layout: one object holds its LinearLayout root and fourteen
 * child views, among them four containers, two spinners, two editable fields and two buttons. The
 * inflate overloads create the tree and delegate to bind. bind finds each child by id under the
 * root and constructs the binding only when every lookup has succeeded; otherwise it throws with
 * the first missing id.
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

public final class ActivityEditTaskHubspotBinding implements ViewBinding {
  /**
   * Returned by getRoot, and kept private so the root is reached through that ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * The container fields are bound as separate entries, not as parents of the text fields. bind
   * finds each one under the root on its own and does not check how they nest.
   */
  @NonNull
  public final LinearLayout customDateLayout;

  @NonNull
  public final TextView customDateText;

  @NonNull
  public final LinearLayout customLayout;

  @NonNull
  public final LinearLayout customTimeLayout;

  @NonNull
  public final TextView customTimeText;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView dueTimeText;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final Spinner reminderType;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private; bind is the only caller and passes views that have all been found, so none of the
   * fields is null.
   */
  private ActivityEditTaskHubspotBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull LinearLayout customDateLayout, @NonNull TextView customDateText,
      @NonNull LinearLayout customLayout, @NonNull LinearLayout customTimeLayout,
      @NonNull TextView customTimeText, @NonNull TextView dueDateText,
      @NonNull TextView dueTimeText, @NonNull EditText noteEdit,
      @NonNull Spinner reminderType, @NonNull Spinner statusSpinner,
      @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.customDateLayout = customDateLayout;
    this.customDateText = customDateText;
    this.customLayout = customLayout;
    this.customTimeLayout = customTimeLayout;
    this.customTimeText = customTimeText;
    this.dueDateText = dueDateText;
    this.dueTimeText = dueTimeText;
    this.noteEdit = noteEdit;
    this.reminderType = reminderType;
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
  public static ActivityEditTaskHubspotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskHubspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching and returning the parent. The parent is still passed so
    // the root's layout params fit it, and attaching happens in the addView call below when
    // requested.
    View root = inflater.inflate(R.layout.activity_edit_task_hubspot, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskHubspotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the listed order and each first stores its id, so the first absent view ends
    // the block with id naming it.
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

      id = R.id.custom_date_layout;
      LinearLayout customDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDateLayout == null) {
        break missingId;
      }

      id = R.id.custom_date_text;
      TextView customDateText = ViewBindings.findChildViewById(rootView, id);
      if (customDateText == null) {
        break missingId;
      }

      id = R.id.custom_layout;
      LinearLayout customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.custom_time_layout;
      LinearLayout customTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTimeLayout == null) {
        break missingId;
      }

      id = R.id.custom_time_text;
      TextView customTimeText = ViewBindings.findChildViewById(rootView, id);
      if (customTimeText == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.due_time_text;
      TextView dueTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dueTimeText == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      // A Spinner is expected here even though the name has no spinner suffix. Any other view type
      // under reminder_type fails the assignment with ClassCastException.
      id = R.id.reminder_type;
      Spinner reminderType = ViewBindings.findChildViewById(rootView, id);
      if (reminderType == null) {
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

      // The cast demands a LinearLayout root element. A different root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivityEditTaskHubspotBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          customDateLayout, customDateText, customLayout, customTimeLayout, customTimeText,
          dueDateText, dueTimeText, noteEdit, reminderType, statusSpinner, titleEdit, titleLayout);
    }
    // Only reachable by a break; a layout without reminder_type, for example, yields a message
    // ending in id/reminder_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
