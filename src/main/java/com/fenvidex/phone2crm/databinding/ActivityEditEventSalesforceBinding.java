/*
 * Inflates an event-editing layout and collects thirteen of its views into public final fields.
 * Both inflate overloads pass the inflated root to bind. bind looks up each required id in order
 * and returns an instance only when every view is found; otherwise it throws, naming the first id
 * it could not find. This layout has subject and description fields, start, end and two reminder
 * spinners, and a reminder checkbox with a date text and container. It has no all-day checkbox and
 * no separate time texts.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * Built only via bind, so every field refers to a view that was found in the tree it was given.
 */
public final class ActivityEditEventSalesforceBinding implements ViewBinding {
    /**
     * Must be a LinearLayout, since bind casts the given root to that type before calling the
     * constructor.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public fields are descendants of rootView found by id. A type mismatch between the layout's
     * view and the field makes bind throw ClassCastException.
     */
    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonCreate;

    @NonNull
    public final EditText descriptionEdit;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final Spinner endSpinner;

    @NonNull
    public final CheckBox remindCheckbox;

    @NonNull
    public final TextView remindDateText;

    @NonNull
    public final LinearLayout remindLinearlayout;

    @NonNull
    public final Spinner reminder2Spinner;

    @NonNull
    public final Spinner reminderSpinner;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final Spinner startSpinner;

    @NonNull
    public final EditText subjectEdit;

    /**
     * Private; bind is the only caller and invokes it only after all thirteen views are non-null.
     */
    private ActivityEditEventSalesforceBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
            @NonNull Button buttonCreate, @NonNull EditText descriptionEdit, @NonNull TextView endDateText,
            @NonNull Spinner endSpinner, @NonNull CheckBox remindCheckbox, @NonNull TextView remindDateText,
            @NonNull LinearLayout remindLinearlayout, @NonNull Spinner reminder2Spinner,
            @NonNull Spinner reminderSpinner, @NonNull TextView startDateText, @NonNull Spinner startSpinner,
            @NonNull EditText subjectEdit) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonCreate = buttonCreate;
        this.descriptionEdit = descriptionEdit;
        this.endDateText = endDateText;
        this.endSpinner = endSpinner;
        this.remindCheckbox = remindCheckbox;
        this.remindDateText = remindDateText;
        this.remindLinearlayout = remindLinearlayout;
        this.reminder2Spinner = reminder2Spinner;
        this.reminderSpinner = reminderSpinner;
        this.startDateText = startDateText;
        this.startSpinner = startSpinner;
        this.subjectEdit = subjectEdit;
    }

    /**
     * Returns the root handed to bind, which is the freshly inflated view when created through
     * inflate.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and attachToParent false, so the view is
     * neither attached nor given parent-based layout params.
     */
    @NonNull
    public static ActivityEditEventSalesforceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditEventSalesforceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent lends its layout-param type to the inflated root, while false stops the inflater
        // from attaching it. The addView below handles attaching instead.
        View root = inflater.inflate(R.layout.activity_edit_event_salesforce, parent, false);
        // A true attachToParent dereferences parent, so parent must not be null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks views in constructor-parameter order. If remindCheckbox and subjectEdit were both
     * absent, only remind_checkbox would be reported, because it is looked up first.
     */
    @NonNull
    public static ActivityEditEventSalesforceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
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

            id = R.id.description_edit;
            EditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
            if (descriptionEdit == null) {
                break missingId;
            }

            id = R.id.end_date_text;
            TextView endDateText = ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.end_spinner;
            Spinner endSpinner = ViewBindings.findChildViewById(rootView, id);
            if (endSpinner == null) {
                break missingId;
            }

            id = R.id.remind_checkbox;
            CheckBox remindCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (remindCheckbox == null) {
                break missingId;
            }

            id = R.id.remind_date_text;
            TextView remindDateText = ViewBindings.findChildViewById(rootView, id);
            if (remindDateText == null) {
                break missingId;
            }

            id = R.id.remind_linearlayout;
            LinearLayout remindLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (remindLinearlayout == null) {
                break missingId;
            }

            id = R.id.reminder2_spinner;
            Spinner reminder2Spinner = ViewBindings.findChildViewById(rootView, id);
            if (reminder2Spinner == null) {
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

            id = R.id.start_spinner;
            Spinner startSpinner = ViewBindings.findChildViewById(rootView, id);
            if (startSpinner == null) {
                break missingId;
            }

            id = R.id.subject_edit;
            EditText subjectEdit = ViewBindings.findChildViewById(rootView, id);
            if (subjectEdit == null) {
                break missingId;
            }

            // Only reached when no lookup broke out. The LinearLayout cast throws
            // ClassCastException for any other root type.
            return new ActivityEditEventSalesforceBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
                    descriptionEdit, endDateText, endSpinner, remindCheckbox, remindDateText, remindLinearlayout,
                    reminder2Spinner, reminderSpinner, startDateText, startSpinner, subjectEdit);
        }
        // getResourceName gives the readable package:id/entry form of the id left over from the
        // failed lookup, and the message carries that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
