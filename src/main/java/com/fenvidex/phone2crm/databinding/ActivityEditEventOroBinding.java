/*
 * Inflates an event-editing layout and gathers eighteen of its views into public final fields, so
 * callers can reach them without doing their own id lookups. Both inflate overloads pass the new
 * root view to bind. bind looks up each required id in a fixed order and builds the object only
 * when every view is found. If any is missing, it throws and names the first missing id. The
 * object holds no other state than these references and the root that getRoot returns.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Instances come only from bind, reached directly or through inflate, so every field below is set
 * to a view that was actually found in the layout.
 */
public final class ActivityEditEventOroBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the view it is given to LinearLayout,
     * so the layout's top-level element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field refers to a descendant of rootView found by its id. A field's declared
     * type must match the view the layout puts at that id, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final CheckBox allDayCheckbox;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonCreate;

    @NonNull
    public final Spinner daySpinner;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final LinearLayout fromTimeLayout;

    @NonNull
    public final ImageView imgStartTime;

    @NonNull
    public final EditText noteEdit;

    @NonNull
    public final LinearLayout reminderLayout;

    @NonNull
    public final CheckBox repeatCheckBox;

    @NonNull
    public final EditText repeatEdit;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final TextView startTimeText;

    @NonNull
    public final EditText titleEdit;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout toTimeLayout;

    @NonNull
    public final Spinner typeSpinner;

    private ActivityEditEventOroBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allDayCheckbox,
            @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull Spinner daySpinner,
            @NonNull TextView endDateText, @NonNull TextView endTimeText, @NonNull LinearLayout fromTimeLayout,
            @NonNull ImageView imgStartTime, @NonNull EditText noteEdit, @NonNull LinearLayout reminderLayout,
            @NonNull CheckBox repeatCheckBox, @NonNull EditText repeatEdit, @NonNull TextView startDateText,
            @NonNull TextView startTimeText, @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout,
            @NonNull LinearLayout toTimeLayout, @NonNull Spinner typeSpinner) {
        this.rootView = rootView;
        this.allDayCheckbox = allDayCheckbox;
        this.buttonCancel = buttonCancel;
        this.buttonCreate = buttonCreate;
        this.daySpinner = daySpinner;
        this.endDateText = endDateText;
        this.endTimeText = endTimeText;
        this.fromTimeLayout = fromTimeLayout;
        this.imgStartTime = imgStartTime;
        this.noteEdit = noteEdit;
        this.reminderLayout = reminderLayout;
        this.repeatCheckBox = repeatCheckBox;
        this.repeatEdit = repeatEdit;
        this.startDateText = startDateText;
        this.startTimeText = startTimeText;
        this.titleEdit = titleEdit;
        this.titleLayout = titleLayout;
        this.toTimeLayout = toTimeLayout;
        this.typeSpinner = typeSpinner;
    }

    /**
     * Returns the same view that was passed to bind. When inflate was used, that is the view the
     * layout file inflated.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument inflate with a null parent and attachToParent
     * false. The root therefore gets no layout params from a parent and is not added to any view
     * group.
     */
    @NonNull
    public static ActivityEditEventOroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Any exception from bind reaches the caller. If attachToParent is true, the root has already
     * been added to the parent by the time bind runs.
     */
    @NonNull
    public static ActivityEditEventOroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that fit it. attachToParent
        // is forced to false here, so attaching is done only by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_edit_event_oro, parent, false);
        // parent.addView is called directly, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that holds the required ids under rootView, not only one built by
     * inflate here. It either returns a fully filled binding or throws.
     */
    @NonNull
    public static ActivityEditEventOroBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so on a break it still holds the id that failed. For
        // example, if every view up to noteEdit is found but reminderLayout is missing, id is
        // R.id.reminderLayout when the block exits.
        missingId: {
            // The lookups run in the same order as the constructor's parameters. When several
            // views are missing, only the first one in this order is reported.
            id = R.id.all_day_checkbox;
            CheckBox allDayCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (allDayCheckbox == null) {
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

            id = R.id.daySpinner;
            Spinner daySpinner = ViewBindings.findChildViewById(rootView, id);
            if (daySpinner == null) {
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

            id = R.id.from_time_layout;
            LinearLayout fromTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fromTimeLayout == null) {
                break missingId;
            }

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

            id = R.id.reminderLayout;
            LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
            if (reminderLayout == null) {
                break missingId;
            }

            id = R.id.repeat_check_box;
            CheckBox repeatCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (repeatCheckBox == null) {
                break missingId;
            }

            id = R.id.repeatEdit;
            EditText repeatEdit = ViewBindings.findChildViewById(rootView, id);
            if (repeatEdit == null) {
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

            id = R.id.to_time_layout;
            LinearLayout toTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (toTimeLayout == null) {
                break missingId;
            }

            id = R.id.typeSpinner;
            Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (typeSpinner == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new ActivityEditEventOroBinding((LinearLayout) rootView, allDayCheckbox, buttonCancel,
                    buttonCreate, daySpinner, endDateText, endTimeText, fromTimeLayout, imgStartTime, noteEdit,
                    reminderLayout, repeatCheckBox, repeatEdit, startDateText, startTimeText, titleEdit, titleLayout,
                    toTimeLayout, typeSpinner);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry.
        // This makes the message readable instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so a layout that lacks a
        // required view fails at bind time, not at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
