/*
 * Binds the activity_edit_call_solve layout to typed fields. It uses the same seven child ids and
 * widget types as ActivityEditCallProsperworksBinding; only the inflated layout resource differs.
 * inflate creates the view tree and delegates to bind. bind either finds every child under the
 * root and constructs the binding, or throws naming the first id it could not find. Callers reach
 * the widgets through the final public fields and the root through getRoot.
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

public final class ActivityEditCallSolveBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final LinearLayout fromTimeLayout;

  @NonNull
  public final EditText noteEdit;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final Spinner statusSpinner;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. The bind call passes
   * arguments by position, and the two Buttons and two TextViews share types, so the compiler will
   * not catch a swapped pair.
   */
  private ActivityEditCallSolveBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull LinearLayout fromTimeLayout, @NonNull EditText noteEdit,
      @NonNull TextView startDateText, @NonNull TextView startTimeText,
      @NonNull Spinner statusSpinner) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.fromTimeLayout = fromTimeLayout;
    this.noteEdit = noteEdit;
    this.startDateText = startDateText;
    this.startTimeText = startTimeText;
    this.statusSpinner = statusSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCallSolveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCallSolveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though attach is false here; addView below
    // performs the attach. A null parent combined with attachToParent true ends in a call on null.
    View root = inflater.inflate(R.layout.activity_edit_call_solve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout in the return statement requires the root of the passed view tree to
   * be a LinearLayout. A different root type fails with a ClassCastException, but only after all
   * seven lookups have passed.
   */
  @NonNull
  public static ActivityEditCallSolveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if from_time_layout is
    // absent, the two button lookups succeed, id is left at R.id.from_time_layout, and the break
    // skips the remaining four lookups.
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

      id = R.id.from_time_layout;
      LinearLayout fromTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeLayout == null) {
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

      id = R.id.status_spinner;
      Spinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      // This normal exit returns from inside the labelled block, so the code after the block runs
      // only when a break occurred.
      return new ActivityEditCallSolveBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          fromTimeLayout, noteEdit, startDateText, startTimeText, statusSpinner);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
