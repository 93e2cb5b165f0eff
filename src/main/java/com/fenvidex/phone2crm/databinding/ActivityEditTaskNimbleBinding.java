/*
 * Gives typed access to the eight child views of the Nimble task-editing layout: the two buttons,
 * the due date and time views with their container, an icon image, and the title and note inputs.
 * Both inflate methods build the view tree from activity_edit_task_nimble and delegate to bind,
 * which can also be called on an existing root. bind finds each ID below the root and constructs
 * the binding only if all are there; otherwise it throws naming the first missing one.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityEditTaskNimbleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final LinearLayout dueTimeLayout;

  @NonNull
  public final TextView dueTimeText;

  @NonNull
  public final ImageView imgStartTime;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final EditText titleEdit;

  /**
   * Private, so instances only come from bind, which has already found every argument in the tree.
   */
  private ActivityEditTaskNimbleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView dueDateText,
      @NonNull LinearLayout dueTimeLayout, @NonNull TextView dueTimeText,
      @NonNull ImageView imgStartTime, @NonNull EditText noteEdit, @NonNull EditText titleEdit) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.dueDateText = dueDateText;
    this.dueTimeLayout = dueTimeLayout;
    this.dueTimeText = dueTimeText;
    this.imgStartTime = imgStartTime;
    this.noteEdit = noteEdit;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTaskNimbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskNimbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_task_nimble, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field of the result refers to a descendant of rootView found with
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActivityEditTaskNimbleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id still set to the ID that failed. Example: with
    // due_time_layout absent, three lookups succeed, id holds R.id.due_time_layout, and the
    // remaining three are skipped.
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

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.due_time_layout;
      LinearLayout dueTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueTimeLayout == null) {
        break missingId;
      }

      id = R.id.due_time_text;
      TextView dueTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dueTimeText == null) {
        break missingId;
      }

      // The field is named imgStartTime after the img_startTime ID, although it sits among the
      // due-date views of this layout.
      id = R.id.img_startTime;
      ImageView imgStartTime = ViewBindings.findChildViewById(rootView, id);
      if (imgStartTime == null) {
        break missingId;
      }

      id = R.id.note_edit;
      EditText noteEdit = ViewBindings.findChildViewById(rootView, id);
      if (noteEdit == null) {
        break missingId;
      }

      id = R.id.title_edit;
      EditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast fails if the root is not a
      // LinearLayout.
      return new ActivityEditTaskNimbleBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          dueDateText, dueTimeLayout, dueTimeText, imgStartTime, noteEdit, titleEdit);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
