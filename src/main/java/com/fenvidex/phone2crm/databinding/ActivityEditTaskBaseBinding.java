/*
 * Gives typed access to the views of the activity_edit_task_base layout, so an activity reads its
 * buttons, due date and time texts, reminder spinner and subject edit without looking them up
 * itself. There are two ways to get a binding. inflate builds the view tree and hands its root to
 * bind, or a caller passes an already inflated root to bind directly. bind looks up each of the
 * ten child ids in turn and either builds the binding or throws on the first one that is absent.
 * getRoot then returns the LinearLayout root for use as the content view.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityEditTaskBaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given root to LinearLayout, so a root of any other
   * type fails with a ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView clearDateIcon;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView dueTimeText;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final LinearLayout remainderLl;

  @NonNull
  public final Spinner reminderSpinner;

  @NonNull
  public final EditText subjectEdit;

  @NonNull
  public final TextView tvDueTime;

  /**
   * Private, so an instance can only come from bind, after every view has been found non-null.
   */
  private ActivityEditTaskBaseBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonCreate, @NonNull TextView clearDateIcon, @NonNull TextView dueDateText,
      @NonNull TextView dueTimeText, @NonNull ImageView imgTime, @NonNull LinearLayout remainderLl,
      @NonNull Spinner reminderSpinner, @NonNull EditText subjectEdit,
      @NonNull TextView tvDueTime) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.clearDateIcon = clearDateIcon;
    this.dueDateText = dueDateText;
    this.dueTimeText = dueTimeText;
    this.imgTime = imgTime;
    this.remainderLl = remainderLl;
    this.reminderSpinner = reminderSpinner;
    this.subjectEdit = subjectEdit;
    this.tvDueTime = tvDueTime;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false even when attaching. In that case
   * LayoutInflater returns the layout's own root rather than the parent, which is what bind needs,
   * while the parent still supplies layout params. The root is then added by hand, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityEditTaskBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_task_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTaskBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. When a null result breaks out of this block, id
    // still holds the view that was absent. Checks run in a fixed order, so only the first missing
    // view is reported.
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

      id = R.id.clear_date_icon;
      TextView clearDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearDateIcon == null) {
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

      id = R.id.imgTime;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.remainder_ll;
      LinearLayout remainderLl = ViewBindings.findChildViewById(rootView, id);
      if (remainderLl == null) {
        break missingId;
      }

      id = R.id.reminder_spinner;
      Spinner reminderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reminderSpinner == null) {
        break missingId;
      }

      id = R.id.subject_edit;
      EditText subjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (subjectEdit == null) {
        break missingId;
      }

      id = R.id.tvDueTime;
      TextView tvDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTime == null) {
        break missingId;
      }

      return new ActivityEditTaskBaseBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          clearDateIcon, dueDateText, dueTimeText, imgTime, remainderLl, reminderSpinner,
          subjectEdit, tvDueTime);
    }
    // getResourceName turns the numeric id into its readable package:id/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
