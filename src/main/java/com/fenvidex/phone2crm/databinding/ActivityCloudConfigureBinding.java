/*
 * Gives typed access to the views of the activity_cloud_configure layout. inflate builds the view
 * tree, bind looks up fifteen views beneath its root by id, and the private constructor stores
 * them in public final fields. A caller gets an instance from inflate or bind, uses getRoot as the
 * screen's view and reads the fields to reach the buttons, radio buttons, layouts and progress
 * bar. Lookups run in a fixed order and stop at the first id not found, so a call either yields
 * every field non-null or throws.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class ActivityCloudConfigureBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the passed view to ConstraintLayout only after all
     * fifteen lookups succeed, so a layout with another root type fails late, with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once, in the constructor, to the view found under the root by the
     * matching id, for example buttonCrmClear by R.id.button_crm_clear, so a built binding never
     * holds a null field.
     */
    @NonNull
    public final Button buttonCrmClear;

    @NonNull
    public final Button buttonFtpClear;

    @NonNull
    public final LinearLayout cloudConfigureLayout;

    @NonNull
    public final TextView cloudText;

    @NonNull
    public final LinearLayout crmTextLayout;

    @NonNull
    public final LinearLayout ftpTextLayout;

    @NonNull
    public final Button googleDriveAuth;

    @NonNull
    public final LinearLayout googleDriveTextLayout;

    @NonNull
    public final ProgressBar pbCloud;

    @NonNull
    public final RadioButton radioButtoncrm;

    @NonNull
    public final RadioButton radioButtonftpselect;

    @NonNull
    public final RadioButton radioButtongoogledrive;

    @NonNull
    public final RadioGroup radiogroupselectcloud;

    @NonNull
    public final ScrollView scrollView2;

    /**
     * Typed as plain View, so any widget type carrying R.id.view_clout is accepted without a
     * narrower cast.
     */
    @NonNull
    public final View viewClout;

    /**
     * Only bind calls this, after every lookup returned a view; it stores the references and
     * checks nothing itself.
     */
    private ActivityCloudConfigureBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCrmClear,
            @NonNull Button buttonFtpClear, @NonNull LinearLayout cloudConfigureLayout,
            @NonNull TextView cloudText, @NonNull LinearLayout crmTextLayout,
            @NonNull LinearLayout ftpTextLayout, @NonNull Button googleDriveAuth,
            @NonNull LinearLayout googleDriveTextLayout, @NonNull ProgressBar pbCloud,
            @NonNull RadioButton radioButtoncrm, @NonNull RadioButton radioButtonftpselect,
            @NonNull RadioButton radioButtongoogledrive, @NonNull RadioGroup radiogroupselectcloud,
            @NonNull ScrollView scrollView2, @NonNull View viewClout) {
        this.rootView = rootView;
        this.buttonCrmClear = buttonCrmClear;
        this.buttonFtpClear = buttonFtpClear;
        this.cloudConfigureLayout = cloudConfigureLayout;
        this.cloudText = cloudText;
        this.crmTextLayout = crmTextLayout;
        this.ftpTextLayout = ftpTextLayout;
        this.googleDriveAuth = googleDriveAuth;
        this.googleDriveTextLayout = googleDriveTextLayout;
        this.pbCloud = pbCloud;
        this.radioButtoncrm = radioButtoncrm;
        this.radioButtonftpselect = radioButtonftpselect;
        this.radioButtongoogledrive = radioButtongoogledrive;
        this.radiogroupselectcloud = radiogroupselectcloud;
        this.scrollView2 = scrollView2;
        this.viewClout = viewClout;
    }

    /**
     * Returns the same root view that bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityCloudConfigureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloudConfigureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. The parent then only supplies layout
        // params, and the inflater returns the layout's own root rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.activity_cloud_configure, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from a view already inflated from this layout; rootView must be a
     * ConstraintLayout holding every id below, or this throws.
     */
    @NonNull
    public static ActivityCloudConfigureBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below, which reports its id.
        int id;
        // id always holds the last id tried, so a break reports the view that was missing. For
        // example, if button_crm_clear is found but button_ftp_clear is not, the block is left at
        // the second lookup with id equal to R.id.button_ftp_clear, and the later lookups never
        // run.
        missingId: {
            id = R.id.button_crm_clear;
            // findChildViewById returns a generic type, so a view with this id that is not a
            // Button fails here with a ClassCastException rather than a null.
            Button buttonCrmClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonCrmClear == null) {
                break missingId;
            }

            id = R.id.button_ftp_clear;
            Button buttonFtpClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonFtpClear == null) {
                break missingId;
            }

            id = R.id.cloud_configure_layout;
            LinearLayout cloudConfigureLayout = ViewBindings.findChildViewById(rootView, id);
            if (cloudConfigureLayout == null) {
                break missingId;
            }

            id = R.id.cloud_text;
            TextView cloudText = ViewBindings.findChildViewById(rootView, id);
            if (cloudText == null) {
                break missingId;
            }

            id = R.id.crm_text_layout;
            LinearLayout crmTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (crmTextLayout == null) {
                break missingId;
            }

            id = R.id.ftp_text_layout;
            LinearLayout ftpTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (ftpTextLayout == null) {
                break missingId;
            }

            id = R.id.google_drive_auth;
            Button googleDriveAuth = ViewBindings.findChildViewById(rootView, id);
            if (googleDriveAuth == null) {
                break missingId;
            }

            id = R.id.google_drive__text_layout;
            LinearLayout googleDriveTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (googleDriveTextLayout == null) {
                break missingId;
            }

            id = R.id.pbCloud;
            ProgressBar pbCloud = ViewBindings.findChildViewById(rootView, id);
            if (pbCloud == null) {
                break missingId;
            }

            id = R.id.radioButtoncrm;
            RadioButton radioButtoncrm = ViewBindings.findChildViewById(rootView, id);
            if (radioButtoncrm == null) {
                break missingId;
            }

            id = R.id.radioButtonftpselect;
            RadioButton radioButtonftpselect = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonftpselect == null) {
                break missingId;
            }

            id = R.id.radioButtongoogledrive;
            RadioButton radioButtongoogledrive = ViewBindings.findChildViewById(rootView, id);
            if (radioButtongoogledrive == null) {
                break missingId;
            }

            id = R.id.radiogroupselectcloud;
            RadioGroup radiogroupselectcloud = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupselectcloud == null) {
                break missingId;
            }

            id = R.id.scrollView2;
            ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView2 == null) {
                break missingId;
            }

            id = R.id.view_clout;
            View viewClout = ViewBindings.findChildViewById(rootView, id);
            if (viewClout == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null; the cast of rootView is the
            // last check that can fail.
            return new ActivityCloudConfigureBinding((ConstraintLayout) rootView, buttonCrmClear,
                    buttonFtpClear, cloudConfigureLayout, cloudText, crmTextLayout, ftpTextLayout,
                    googleDriveAuth, googleDriveTextLayout, pbCloud, radioButtoncrm,
                    radioButtonftpselect, radioButtongoogledrive, radiogroupselectcloud, scrollView2,
                    viewClout);
        }
        // getResourceName turns the int id into its full resource name, in package:type/entry
        // form, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
