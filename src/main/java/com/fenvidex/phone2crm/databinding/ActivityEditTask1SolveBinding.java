/*
 * Binds the views of R.layout.activity_edit_task1_solve to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind finds eight required children by id and throws on the first one that is absent.
 * Because bind is the only caller of the private constructor, every public field of a returned
 * instance holds a non-null view of its declared type.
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

public final class ActivityEditTask1SolveBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, which returns it as a LinearLayout rather than the
   * plain View declared by ViewBinding.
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
   * Private so that instances exist only after bind has checked every argument for null.
   */
  private ActivityEditTask1SolveBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityEditTask1SolveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTask1SolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams that suit parent, while
    // attaching is left to the addView call below. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_edit_task1_solve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTask1SolveBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first absent id leaves this block. For example, if
    // both note_edit and title_edit are missing, the five lookups before note_edit succeed and the
    // error names note_edit, never title_edit.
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

      // The cast runs only after all eight children are found. A root that is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-view error.
      return new ActivityEditTask1SolveBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          completedCheckbox, dueDateLayout, dueDateText, noteEdit, titleEdit, titleLayout);
    }
    // Reached only through a break, so id is the first view not found. getResourceName turns that
    // integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
