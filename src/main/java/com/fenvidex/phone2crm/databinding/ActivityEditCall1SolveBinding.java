/*
 * Gives typed access to the views of the activity_edit_call1_solve layout, whose root is a
 * LinearLayout. inflate builds the tree, bind finds seven views beneath that root by id, and the
 * private constructor keeps them in public final fields. Callers reach the cancel and create
 * buttons, the note field, the date and time texts and the status spinner through those fields. A
 * missing id stops the lookups at that view and makes bind throw, so a returned binding has no
 * null field.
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

public final class ActivityEditCall1SolveBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because this layout's root is one; bind's final cast fails with a
     * ClassCastException for any other root type.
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
     * Called only from bind once every lookup succeeded; it just stores the references.
     */
    private ActivityEditCall1SolveBinding(@NonNull LinearLayout rootView,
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
    public static ActivityEditCall1SolveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so bind receives the layout's own root rather than the parent, and
     * addView then attaches it only on request; attachToParent true with a null parent throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityEditCall1SolveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_call1_solve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditCall1SolveBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below, which reports its id.
        int id;
        // id always holds the id just tried. For example, if the two buttons and from_time_layout
        // are found but note_edit is not, the break leaves id equal to R.id.note_edit, and the
        // message names that view.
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
            // The generic return type means a view with this id that is not an EditText fails here
            // with a ClassCastException; the Spinner lookup behaves the same way.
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

            // Reached only when all seven views were found; the root cast is the last step that
            // can fail.
            return new ActivityEditCall1SolveBinding((LinearLayout) rootView, buttonCancel,
                    buttonCreate, fromTimeLayout, noteEdit, startDateText, startTimeText,
                    statusSpinner);
        }
        // getResourceName turns the int id into its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
