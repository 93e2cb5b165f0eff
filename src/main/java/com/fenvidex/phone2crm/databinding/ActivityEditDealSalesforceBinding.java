/*
 * Exposes the views of the activity_edit_deal_salesforce layout as typed fields: a LinearLayout
 * root and eleven children. The children are four edit fields, three spinners for lead, stage and
 * type, two TextViews for the due date and clear-date icon, and two buttons. Callers reach it
 * through inflate, which inflates the layout and hands it to bind, or through bind on a tree they
 * already have. bind resolves the ids in a fixed order and builds the binding only when all eleven
 * views exist. A missing one triggers a NullPointerException naming its resource.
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

public final class ActivityEditDealSalesforceBinding implements ViewBinding {
  /**
   * Root view as given to bind, returned from getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  /**
   * Bound as a TextView, so the layout element with clear_date_icon must be a TextView or subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView clearDateIcon;

  @NonNull
  public final EditText descriptionEdit;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final Spinner leadSpinner;

  @NonNull
  public final EditText probabilityEdit;

  @NonNull
  public final Spinner stageSpinner;

  @NonNull
  public final EditText subjectEdit;

  @NonNull
  public final Spinner typeSpinner;

  private ActivityEditDealSalesforceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amountEdit, @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull TextView clearDateIcon, @NonNull EditText descriptionEdit,
      @NonNull TextView dueDateText, @NonNull Spinner leadSpinner,
      @NonNull EditText probabilityEdit, @NonNull Spinner stageSpinner,
      @NonNull EditText subjectEdit, @NonNull Spinner typeSpinner) {
    // Private, and only bind calls it once each lookup has produced a view, which keeps every
    // @NonNull field non-null.
    this.rootView = rootView;
    this.amountEdit = amountEdit;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.clearDateIcon = clearDateIcon;
    this.descriptionEdit = descriptionEdit;
    this.dueDateText = dueDateText;
    this.leadSpinner = leadSpinner;
    this.probabilityEdit = probabilityEdit;
    this.stageSpinner = stageSpinner;
    this.subjectEdit = subjectEdit;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDealSalesforceBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached with this form; the caller must put getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDealSalesforceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's own top view, which bind needs as its root,
    // while a supplied parent still produces the layout params.
    View root = inflater.inflate(R.layout.activity_edit_deal_salesforce, parent, false);
    if (attachToParent) {
      // Manual attach, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDealSalesforceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    // Lookups follow the order below and the first absent view wins. If amount_edit exists but
    // clear_date_icon does not, the message names clear_date_icon even if type_spinner is also
    // missing.
    missingId: {
      id = R.id.amount_edit;
      EditText amountEdit = ViewBindings.findChildViewById(rootView, id);
      if (amountEdit == null) {
        break missingId;
      }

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

      id = R.id.description_edit;
      EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.lead_spinner;
      Spinner leadSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leadSpinner == null) {
        break missingId;
      }

      id = R.id.probability_edit;
      EditText probabilityEdit = ViewBindings.findChildViewById(rootView, id);
      if (probabilityEdit == null) {
        break missingId;
      }

      id = R.id.stage_spinner;
      Spinner stageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stageSpinner == null) {
        break missingId;
      }

      id = R.id.subject_edit;
      EditText subjectEdit = ViewBindings.findChildViewById(rootView, id);
      if (subjectEdit == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Only reached after all eleven views were found; the root must be a LinearLayout for the
      // cast.
      return new ActivityEditDealSalesforceBinding((LinearLayout) rootView, amountEdit,
          buttonCancel, buttonCreate, clearDateIcon, descriptionEdit, dueDateText, leadSpinner,
          probabilityEdit, stageSpinner, subjectEdit, typeSpinner);
    }
    // The name comes back as package:type/entry, so a missing subject_edit yields a message ending
    // in ":id/subject_edit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
