/*
 * Inflates an event-editing layout and gathers nineteen of its views into public final fields for
 * direct use by callers. Both inflate overloads hand the inflated root to bind. bind searches for
 * each required id in a fixed order and constructs the object only when all are present. If one is
 * missing, it throws a NullPointerException naming the first missing id. Apart from the view
 * references and the root returned by getRoot, instances carry no state. Compared with the
 * neighbouring bindings, this layout adds an end-time image, a repeat layout, a spinner and an
 * until-date text.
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
 * Objects of this class are produced only by bind, so each field points at a view that existed in
 * the bound tree at that moment.
 */
public final class ActivityEditEventPipelinedealsBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout, so the layout must have a LinearLayout as
     * its top element.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is a descendant of rootView located by id. If the view at an id has a
     * different class than the field's type, bind fails with a ClassCastException on assignment.
     */
    @NonNull
    public final CheckBox allDayCheckbox;

    @NonNull
    public final Button buttonCancel;

    @NonNull
    public final Button buttonCreate;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final TextView endTimeText;

    @NonNull
    public final LinearLayout fromTimeLayout;

    @NonNull
    public final ImageView imgEndTime;

    @NonNull
    public final ImageView imgStartTime;

    @NonNull
    public final EditText noteEdit;

    @NonNull
    public final Spinner onceSpinner;

    @NonNull
    public final CheckBox repeatCheckBox;

    @NonNull
    public final LinearLayout repeatLayout;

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

    @NonNull
    public final TextView untilDateText;

    private ActivityEditEventPipelinedealsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox allDayCheckbox,
            @NonNull Button buttonCancel, @NonNull Button buttonCreate, @NonNull TextView endDateText,
            @NonNull TextView endTimeText, @NonNull LinearLayout fromTimeLayout, @NonNull ImageView imgEndTime,
            @NonNull ImageView imgStartTime, @NonNull EditText noteEdit, @NonNull Spinner onceSpinner,
            @NonNull CheckBox repeatCheckBox, @NonNull LinearLayout repeatLayout, @NonNull TextView startDateText,
            @NonNull TextView startTimeText, @NonNull EditText titleEdit, @NonNull LinearLayout titleLayout,
            @NonNull LinearLayout toTimeLayout, @NonNull Spinner typeSpinner, @NonNull TextView untilDateText) {
        this.rootView = rootView;
        this.allDayCheckbox = allDayCheckbox;
        this.buttonCancel = buttonCancel;
        this.buttonCreate = buttonCreate;
        this.endDateText = endDateText;
        this.endTimeText = endTimeText;
        this.fromTimeLayout = fromTimeLayout;
        this.imgEndTime = imgEndTime;
        this.imgStartTime = imgStartTime;
        this.noteEdit = noteEdit;
        this.onceSpinner = onceSpinner;
        this.repeatCheckBox = repeatCheckBox;
        this.repeatLayout = repeatLayout;
        this.startDateText = startDateText;
        this.startTimeText = startTimeText;
        this.titleEdit = titleEdit;
        this.titleLayout = titleLayout;
        this.toTimeLayout = toTimeLayout;
        this.typeSpinner = typeSpinner;
        this.untilDateText = untilDateText;
    }

    /**
     * Gives back the exact view object that bind received, which is the inflated layout root when
     * inflate was the entry point.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate with no parent and no attaching. The returned root has no layout params
     * derived from a parent.
     */
    @NonNull
    public static ActivityEditEventPipelinedealsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If bind throws, the exception propagates. When attachToParent is true, the view has already
     * been added to parent before the check runs.
     */
    @NonNull
    public static ActivityEditEventPipelinedealsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent while passing false lets the inflater size layout params for that
        // parent without attaching. Attaching happens only through the addView call that follows.
        View root = inflater.inflate(R.layout.activity_edit_event_pipelinedeals, parent, false);
        // parent is dereferenced here, so attachToParent true must come with a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root view containing the required ids, whether or not it came from inflate. It
     * returns a complete binding or throws; it never returns a partial one.
     */
    @NonNull
    public static ActivityEditEventPipelinedealsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores the id in id before the lookup, so a break exits with the failing id.
        // For example, if all views through onceSpinner are found but repeatCheckBox is not, id is
        // R.id.repeat_check_box afterwards.
        missingId: {
            // Lookups follow the constructor's parameter order. With several views absent, the
            // exception reports only the earliest one in this order.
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

            // This lookup and the one for untilDateText are required here but are not present in
            // the other event-editing bindings in this package.
            id = R.id.img_endTime;
            ImageView imgEndTime = ViewBindings.findChildViewById(rootView, id);
            if (imgEndTime == null) {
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

            id = R.id.once_spinner;
            Spinner onceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (onceSpinner == null) {
                break missingId;
            }

            id = R.id.repeat_check_box;
            CheckBox repeatCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (repeatCheckBox == null) {
                break missingId;
            }

            id = R.id.repeatLayout;
            LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
            if (repeatLayout == null) {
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

            id = R.id.until_date_text;
            TextView untilDateText = ViewBindings.findChildViewById(rootView, id);
            if (untilDateText == null) {
                break missingId;
            }

            // Runs only after all nineteen lookups return non-null views. Casting rootView throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityEditEventPipelinedealsBinding((LinearLayout) rootView, allDayCheckbox, buttonCancel,
                    buttonCreate, endDateText, endTimeText, fromTimeLayout, imgEndTime, imgStartTime, noteEdit,
                    onceSpinner, repeatCheckBox, repeatLayout, startDateText, startTimeText, titleEdit, titleLayout,
                    toTimeLayout, typeSpinner, untilDateText);
        }
        // Converts the numeric id to its package:id/entry name, so the error text identifies the
        // view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with a NullPointerException, instead of letting a null field surface
        // later in calling code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
