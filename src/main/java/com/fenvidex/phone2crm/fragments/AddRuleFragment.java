/*
 * Shows a dialog for adding a call rule for one phone number. The user types a number or picks a
 * contact, then chooses one of three rule options in a spinner. The contact button starts the
 * system picker, and onActivityResult passes the returned URI to renderContact. renderContact
 * fills the number field and, when the contact has a name, sets contactName. Save removes dashes,
 * asks DBManager about the number and writes a new rule only for a result of -10. On dismissal,
 * the optional listener is called after the base class has handled it.
 */
package com.fenvidex.phone2crm.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Utils;

import java.util.Objects;

public class AddRuleFragment extends DialogFragment {
    /**
     * Also used as the permission request code in onActivityResult.
     */
    private static final int PICK_CONTACT_REQUEST_CODE = 1;
    private static final String LOG_TAG = "AddRuleFragment";

    /**
     * Called from onDismiss after the base handling; null means nobody is notified.
     */
    public DialogInterface.OnDismissListener onDismissListener;
    private EditText phoneNum;
    private Spinner rulesSpinner;
    private TextView nameContact;

    /**
     * Starts empty and is replaced only by a non-empty picked name. Its emptiness decides the flag
     * written with the rule.
     */
    private String contactName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so no container layout params are applied to the root.
        View view = inflater.inflate(R.layout.fragment_add_rule, null);

        LinearLayout mainLayout = view.findViewById(R.id.main_layout);
        mainLayout.setBackgroundColor(Color.TRANSPARENT);

        String[] rulesArr;
        String neverAsk = getResources().getString(R.string.never_ask);
        String alwaysAsk = getResources().getString(R.string.always_ask);
        String dontSave = getResources().getString(R.string.dont_save);

        // The order here fixes the spinner positions: 0 is never_ask, 1 is always_ask and 2 is
        // dont_save. The position is what gets stored, so reordering changes saved meanings.
        rulesArr = new String[] {neverAsk, alwaysAsk, dontSave};

        phoneNum = view.findViewById(R.id.phone_number);
        nameContact = view.findViewById(R.id.nameContact);
        rulesSpinner = view.findViewById(R.id.rules_spinner);

        nameContact.setVisibility(View.GONE);

        ArrayAdapter<String> phSpAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_row_ex2, R.id.spinner_srm_name, rulesArr);
        rulesSpinner.setAdapter(phSpAdapter);
        rulesSpinner.setSelection(0);

        // Both calls make the dialog window see-through, so only the layout's own content shows.
        Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Typeface font_web = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "fontawesome-webfont.ttf");
        TextView iconBook = view.findViewById(R.id.address_icon);
        iconBook.setTypeface(font_web);

        iconBook.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, PICK_CONTACT_REQUEST_CODE);
        });

        // Read once at creation, before any contact can be picked. The saved flag is taken from
        // the current name when the rule is saved.
        try {
            contactName = nameContact.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView saveRule = view.findViewById(R.id.save_rule);
        saveRule.setOnClickListener(v -> {
            String number = phoneNum.getText().toString().replace("-", "");

            // Dashes are removed first, and empty input is rejected before the database is
            // touched.
            if (TextUtils.isEmpty(number)) {
                Toast.makeText(getActivity(), "Please type number, or select contact", Toast.LENGTH_LONG).show();
            } else {
                // The same number and name are first checked against existing rules.
                int result = DBManager.getInfoFromRulesForNumber(null, number, contactName, true);

                if (result == -10) {
                    // Rule id -1, an empty string, a flag of 1 when no contact name is set (0
                    // otherwise), and the selected spinner position are written.
                    DBManager.changeTableRules(null, -1, number, contactName, "", (contactName.equals("")) ? 1 : 0, rulesSpinner.getSelectedItemPosition(), true);
                    Utils.fbAnalytics(getActivity(), "Rule_Save", "", rulesSpinner.getSelectedItem().toString(), "", 0);
                    dismiss();
                } else {
                    Toast.makeText(getActivity(), "This number actually have a rule", Toast.LENGTH_LONG).show();
                }
            }

        });

        TextView cancelRule = view.findViewById(R.id.cancel_rule);
        cancelRule.setOnClickListener(v -> dismiss());

        return view;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Get Permission to work with Contacts
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // The permission check comes before the request-code check. When permission is missing,
        // only the request is made and the picked contact is not processed.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Запрашиваем разрешение
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, PICK_CONTACT_REQUEST_CODE);
        } else {
            // Разрешение уже предоставлено, продолжаем работу
            // Check whether the result is ok
            if (reqCode != PICK_CONTACT_REQUEST_CODE || resultCode != Activity.RESULT_OK)
                return;
            // A null data intent or any failure while reading the contact falls into the catch
            // block, which shows the dnt_choose_contact toast.
            try {
                Log.d("selection", data.toString());
                Uri returnData = data.getData();
                renderContact(activity, returnData);
            } catch (Exception e) {
                Toast.makeText(getActivity(), getResources().getString(R.string.dnt_choose_contact), Toast.LENGTH_LONG).show();
                Log.e(LOG_TAG, "onCreateView click on iconBook: " + e.getMessage());
            }
        }
    }

    /**
     * A null uri does nothing. The number field is always overwritten with the lookup result,
     * possibly empty. An empty or null name leaves the earlier contactName and label as they were.
     */
    public void renderContact(Activity activity, Uri uri) {
        if (uri != null) {
            String phoneNumber = getPhoneNumber(activity, uri);
            phoneNum.setText(phoneNumber);

            String nameOfCon = getContactName(activity, uri);
            if (!TextUtils.isEmpty(nameOfCon)) {
                contactName = nameOfCon;
                nameContact.setVisibility(View.VISIBLE);
                nameContact.setText(contactName);
            }
        }
    }

    private String getContactName(Activity activity, Uri uri) {
        String name = null;

        // All columns are requested, and only the first row's DISPLAY_NAME is read. If there is no
        // row, null is returned.
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);

        if (cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }

        cursor.close();

        Log.d("contactName", "Contact Name: " + name);

        return name;
    }

    private String getPhoneNumber(Activity activity, Uri uri) {
        String phoneNumber = "";

        // Takes two steps: it first reads the contact's _ID from the picked URI, then queries the
        // phone table for rows with that CONTACT_ID.
        Cursor idCursor = activity.getContentResolver().query(uri, new String[]{ContactsContract.Contacts._ID}, null, null, null);

        String contactId = null;
        if (idCursor.moveToFirst()) {
            contactId = idCursor.getString(idCursor.getColumnIndex(ContactsContract.Contacts._ID));
        }
        idCursor.close();

        Log.d("Contact ID: ", "Contact ID: " + contactId);

        Cursor phoneCursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);

        // Only the first matching number is used. A contact with no phone keeps the default empty
        // string.
        if (phoneCursor.moveToFirst()) {
            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        phoneCursor.close();

        Log.d("Contacts nomer", "Contact N: " + phoneNumber);

        return phoneNumber;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * The base dismissal runs first, then the listener gets the same dialog. Copying the field
     * into a local means the null check and the call see the same value.
     */
    @Override
    public void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);

        final DialogInterface.OnDismissListener listener = onDismissListener;
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

}// end of Fragment
