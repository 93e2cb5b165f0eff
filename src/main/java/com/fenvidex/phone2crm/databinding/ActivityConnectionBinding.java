/*
 * Gives typed access to the views of the activity_connection layout. bind looks up eighteen views
 * beneath the root by id and also stores the root itself as db1Root, and the private constructor
 * keeps all of them in public final fields. Callers obtain an instance from inflate or bind, show
 * getRoot and reach the auth, log and test buttons, the connection text and data rows, and the
 * progress bar through the fields. Lookups run in a fixed order and stop at the first missing id,
 * so a call either yields every field non-null or throws.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityConnectionBinding implements ViewBinding {
    /**
     * Root of the inflated layout, the same object that db1Root holds.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is assigned once, in the constructor, to the view bind found for the
     * matching id, for example buttonLog for R.id.button_log, so none is ever null on a built
     * binding.
     */
    @NonNull
    public final Button btnAuthCrm;

    @NonNull
    public final Button btnAuthGDrive;

    @NonNull
    public final Button buttonLog;

    @NonNull
    public final Button buttonTest;

    @NonNull
    public final ConstraintLayout con1Layout;

    /**
     * Same object as rootView. bind casts the root to get it instead of searching for it, because
     * findChildViewById only searches the views beneath the root.
     */
    @NonNull
    public final ConstraintLayout db1Root;

    @NonNull
    public final TextView infoConnection;

    @NonNull
    public final LinearLayout linearConnect;

    @NonNull
    public final LinearLayout linearLayout16;

    @NonNull
    public final LinearLayout llCrmConnection;

    @NonNull
    public final LinearLayout llCrmData;

    @NonNull
    public final LinearLayout llGDriveConnection;

    @NonNull
    public final LinearLayout llGDriveData;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCrmConn;

    @NonNull
    public final TextView tvGDriveConn;

    /**
     * Typed as plain View, so any widget carrying R.id.view_con1 fits without a narrower cast;
     * viewTest is held the same way.
     */
    @NonNull
    public final View viewCon1;

    @NonNull
    public final View viewTest;

    /**
     * Only bind calls this, once all lookups have succeeded; it stores references and does no
     * checks of its own.
     */
    private ActivityConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuthCrm,
            @NonNull Button btnAuthGDrive, @NonNull Button buttonLog, @NonNull Button buttonTest,
            @NonNull ConstraintLayout con1Layout, @NonNull ConstraintLayout db1Root,
            @NonNull TextView infoConnection, @NonNull LinearLayout linearConnect,
            @NonNull LinearLayout linearLayout16, @NonNull LinearLayout llCrmConnection,
            @NonNull LinearLayout llCrmData, @NonNull LinearLayout llGDriveConnection,
            @NonNull LinearLayout llGDriveData, @NonNull TextView mainTitle,
            @NonNull ProgressBar progressBar, @NonNull TextView tvCrmConn,
            @NonNull TextView tvGDriveConn, @NonNull View viewCon1, @NonNull View viewTest) {
        this.rootView = rootView;
        this.btnAuthCrm = btnAuthCrm;
        this.btnAuthGDrive = btnAuthGDrive;
        this.buttonLog = buttonLog;
        this.buttonTest = buttonTest;
        this.con1Layout = con1Layout;
        this.db1Root = db1Root;
        this.infoConnection = infoConnection;
        this.linearConnect = linearConnect;
        this.linearLayout16 = linearLayout16;
        this.llCrmConnection = llCrmConnection;
        this.llCrmData = llCrmData;
        this.llGDriveConnection = llGDriveConnection;
        this.llGDriveData = llGDriveData;
        this.mainTitle = mainTitle;
        this.progressBar = progressBar;
        this.tvCrmConn = tvCrmConn;
        this.tvGDriveConn = tvGDriveConn;
        this.viewCon1 = viewCon1;
        this.viewTest = viewTest;
    }

    /**
     * Returns the root view passed to bind, which is also the db1Root field.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no parent-supplied layout params until the caller
     * adds it to a view group.
     */
    @NonNull
    public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the inflater returns this layout's root
        // rather than the parent; bind relies on that to find the ids and to cast the root.
        View root = inflater.inflate(R.layout.activity_connection, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from a view already inflated from this layout; rootView must be a
     * ConstraintLayout containing every id below, otherwise this throws.
     */
    @NonNull
    public static ActivityConnectionBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below, which reports its id.
        int id;
        // id tracks the most recent id tried, so on a break it names the missing view. For
        // example, if btnAuthCrm is found but btnAuthGDrive is not, the block is left with id
        // equal to R.id.btnAuthGDrive, and no later lookup runs.
        missingId: {
            id = R.id.btnAuthCrm;
            // findChildViewById returns a generic type, so a view with this id that is not a
            // Button fails here with a ClassCastException instead of breaking to the error below.
            Button btnAuthCrm = ViewBindings.findChildViewById(rootView, id);
            if (btnAuthCrm == null) {
                break missingId;
            }

            id = R.id.btnAuthGDrive;
            Button btnAuthGDrive = ViewBindings.findChildViewById(rootView, id);
            if (btnAuthGDrive == null) {
                break missingId;
            }

            id = R.id.button_log;
            Button buttonLog = ViewBindings.findChildViewById(rootView, id);
            if (buttonLog == null) {
                break missingId;
            }

            id = R.id.button_test;
            Button buttonTest = ViewBindings.findChildViewById(rootView, id);
            if (buttonTest == null) {
                break missingId;
            }

            id = R.id.con1_layout;
            ConstraintLayout con1Layout = ViewBindings.findChildViewById(rootView, id);
            if (con1Layout == null) {
                break missingId;
            }

            // The root needs no lookup and no null check. A root that is not a ConstraintLayout
            // fails at this cast, before the remaining lookups run, unlike the other binding
            // classes, whose root cast comes last.
            ConstraintLayout db1Root = (ConstraintLayout) rootView;

            id = R.id.info_connection;
            TextView infoConnection = ViewBindings.findChildViewById(rootView, id);
            if (infoConnection == null) {
                break missingId;
            }

            id = R.id.linear_connect;
            LinearLayout linearConnect = ViewBindings.findChildViewById(rootView, id);
            if (linearConnect == null) {
                break missingId;
            }

            id = R.id.linearLayout16;
            LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout16 == null) {
                break missingId;
            }

            id = R.id.llCrmConnection;
            LinearLayout llCrmConnection = ViewBindings.findChildViewById(rootView, id);
            if (llCrmConnection == null) {
                break missingId;
            }

            id = R.id.llCrmData;
            LinearLayout llCrmData = ViewBindings.findChildViewById(rootView, id);
            if (llCrmData == null) {
                break missingId;
            }

            id = R.id.llGDriveConnection;
            LinearLayout llGDriveConnection = ViewBindings.findChildViewById(rootView, id);
            if (llGDriveConnection == null) {
                break missingId;
            }

            id = R.id.llGDriveData;
            LinearLayout llGDriveData = ViewBindings.findChildViewById(rootView, id);
            if (llGDriveData == null) {
                break missingId;
            }

            id = R.id.main_title;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvCrmConn;
            TextView tvCrmConn = ViewBindings.findChildViewById(rootView, id);
            if (tvCrmConn == null) {
                break missingId;
            }

            id = R.id.tvGDriveConn;
            TextView tvGDriveConn = ViewBindings.findChildViewById(rootView, id);
            if (tvGDriveConn == null) {
                break missingId;
            }

            id = R.id.view_con1;
            View viewCon1 = ViewBindings.findChildViewById(rootView, id);
            if (viewCon1 == null) {
                break missingId;
            }

            id = R.id.view_test;
            View viewTest = ViewBindings.findChildViewById(rootView, id);
            if (viewTest == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as db1Root, so getRoot and the db1Root field
            // return one view.
            return new ActivityConnectionBinding((ConstraintLayout) rootView, btnAuthCrm,
                    btnAuthGDrive, buttonLog, buttonTest, con1Layout, db1Root, infoConnection,
                    linearConnect, linearLayout16, llCrmConnection, llCrmData, llGDriveConnection,
                    llGDriveData, mainTitle, progressBar, tvCrmConn, tvGDriveConn, viewCon1,
                    viewTest);
        }
        // getResourceName gives the id's full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
