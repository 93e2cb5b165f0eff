/*
 * Binds the activity_edit_task_solve layout to typed view references. inflate creates the tree
 * from that layout and hands its root to bind, which resolves eight child views by id. bind
 * returns an immutable holder of those views, or throws with the name of the first id not found.
 * getRoot gives back the root LinearLayout that bind was given.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

@SuppressWarnings("all")
public final class ActivityEditTaskSolveBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final CheckBox completedCheckbox;

  @NonNull
  public final LinearLayout dueDateLayout;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Reached only from bind, once every one of the eight views has been found non-null.
   */
  private ActivityEditTaskSolveBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull CheckBox completedCheckbox, @NonNull LinearLayout dueDateLayout,
      @NonNull TextView dueDateText, @NonNull EditText noteEdit, @NonNull EditText titleEdit,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.completedCheckbox = completedCheckbox;
    this.dueDateLayout = dueDateLayout;
    this.dueDateText = dueDateText;
    this.noteEdit = noteEdit;
    this.titleEdit = titleEdit;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and its layout params are not derived from a
   * container.
   */
  @NonNull
  public static ActivityEditTaskSolveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTaskSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's root rather than parent;
    // parent is still passed so the root's layout params can be built from it.
    View root = inflater.inflate(R.layout.activity_edit_task_solve, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for an inflated tree or one obtained elsewhere, as long as it holds every id below;
   * lookups run in a fixed order and halt at the first miss.
   */
  @NonNull
  public static ActivityEditTaskSolveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      // A miss here leaves id at R.id.completed_checkbox, and the four later ids are never looked
      // up.
      id = R.id.completed_checkbox;
      CheckBox completedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (completedCheckbox == null) {
        break missingId;
      }

      id = R.id.due_date_layout;
      LinearLayout dueDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLayout == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new ActivityEditTaskSolveBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          completedCheckbox, dueDateLayout, dueDateText, noteEdit, titleEdit, titleLayout);
    }
    // Converts the numeric id saved before the break into its package:id/entry name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
