/*
 * Wraps the activity_edit_call_prosperworks layout in typed fields: a LinearLayout root, two
 * buttons, a LinearLayout, an EditText, two TextViews and a Spinner. Both inflate methods build
 * the view tree and pass its root to bind. bind looks up each child by id and either constructs
 * the binding or throws. An instance therefore exists only when all seven children were found. The
 * fields are final and assigned once, so a binding points at the same views for as long as it
 * lives.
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

public final class ActivityEditCallProsperworksBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as LinearLayout
   * rather than plain View.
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
   * The constructor is private, so bind is the only way to create an instance, and bind
   * null-checks every argument first. Arguments are positional and several share a type (two
   * Buttons, two TextViews), so swapping two of them in the bind call would still compile but wire
   * the wrong views.
   */
  private ActivityEditCallProsperworksBinding(@NonNull LinearLayout rootView,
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
  public static ActivityEditCallProsperworksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the XML
    // root's layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCallProsperworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that matching layout parameters are still
    // created. Attaching is done separately below. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_edit_call_prosperworks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast before construction.
   * ViewBindings.findChildViewById searches the views below rootView rather than rootView itself.
   */
  @NonNull
  public static ActivityEditCallProsperworksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing view ends the block, so only that one is reported even when several are
    // absent. For example, if note_edit is missing, id still holds R.id.note_edit when control
    // lands after the block.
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

      // Reached only after every lookup returned a view, which is what allows every public field
      // to be declared non-null.
      return new ActivityEditCallProsperworksBinding((LinearLayout) rootView, buttonCancel,
          buttonCreate, fromTimeLayout, noteEdit, startDateText, startTimeText, statusSpinner);
    }
    // getResourceName returns the id's full package:type/entry name, so the exception message
    // identifies exactly which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
