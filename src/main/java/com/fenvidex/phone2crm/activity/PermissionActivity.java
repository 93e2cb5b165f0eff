/*
 * Shows a full-screen list of the permissions the app will ask for: storage, calls, contacts and
 * microphone, plus notifications when that permission needs a request on this device. Tapping a
 * row opens a dialog with that permission's title and message. The button first scrolls the list
 * to its last row if that row isn't visible. Only once it is does the button go on to CRM
 * selection or MainActivity, depending on whether a CRM is stored, and record through the
 * firstOpenPerm preference that the screen has been seen.
 */
package com.fenvidex.phone2crm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.util.ArrayList;

public class PermissionActivity extends BaseActivity {

    private static final String TAG = "PermissionActivity";

    ListView listView;
    Button continueBtn;
    Typeface face;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        init();
    }

    private void init() {
        // Defaults to true, so on the first visit the button keeps its layout text; later visits
        // relabel it as back.
        boolean isFirsOpen = Prefs.getPrefsPtr().getPrefsBoolByKey("firstOpenPerm", true);
        getSupportActionBar().hide();
        ArrayList<Permission> permissions = new ArrayList<>();
        permissions.add(newPermission(R.string.icon_save,
                R.string.permissions_storage_title,
                R.string.permissions_storage_message));
        permissions.add(newPermission(R.string.faw_phone,
                R.string.permissions_manage_calls_title,
                R.string.permissions_manage_calls_message));
        permissions.add(newPermission(R.string.user_icon,
                R.string.permissions_contact_title,
                R.string.permissions_contact_message));
        permissions.add(newPermission(R.string.iconMicrophone,
                R.string.permission_record_audio_title,
                R.string.permissions_record_audio_message));
        // The notification row is appended last, so position 4 exists only when this check passes.
        if (Utils.isPermissionItemNeedRequest("android.permission.POST_NOTIFICATIONS")) {
            permissions.add(newPermission(R.string.faw_bell,
                    R.string.permissions_notification_title,
                    R.string.permissions_notification_message));
        }

        listView = findViewById(R.id.permission_list);
        PermissionAdapter adapter = new PermissionAdapter(this, permissions);
        listView.setAdapter(adapter);
        continueBtn = findViewById(R.id.continueBtn);
        TextView btnText = findViewById(R.id.btn_text);
        face = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        if (!isFirsOpen) {
            btnText.setText(R.string.back);
        }

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView list_view = findViewById(R.id.permission_list);
                // Forces the user to reach the end of the list: with five rows and rows 0 to 2
                // visible, the last visible position 2 is not 4, so the press jumps to row 4 and
                // the next press continues.
                if (list_view.getLastVisiblePosition() != list_view.getAdapter().getCount() - 1) {
                    list_view.setSelection(list_view.getAdapter().getCount() - 1);
                } else {
                    Prefs prefs = new Prefs(PermissionActivity.this);
                    Intent startActIntent = null;
                    String val = prefs.getPrefsByKey("TypeCRM");
                    // Same placeholder rule as elsewhere: an empty value or "choosecrm" means no
                    // CRM has been chosen yet.
                    if (TextUtils.equals(val, "choosecrm") || TextUtils.isEmpty(val)) {
                        startActIntent = new Intent(PermissionActivity.this, ChooseCrmActivity.class);
                        startActivity(startActIntent);
                    } else {
                        startActIntent = new Intent(PermissionActivity.this, MainActivity.class);
                        startActivity(startActIntent);
                    }
                    // Saved before finishing, so later opens show the back label.
                    Prefs.getPrefsPtr().savePrefsByKey("firstOpenPerm", false);
                    finish();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                int msgId=0, titleId=0;
                // Positions follow the order rows were added in init; case 4 is reachable only
                // when the notification row exists. Any other position leaves both ids at 0, and
                // no dialog is shown.
                switch (i) {
                    case 0:
                        titleId = R.string.permissions_storage_title;
                        msgId = R.string.permissions_storage_message;
                        break;
                    case 1:
                        titleId = R.string.permissions_manage_calls_title;
                        msgId = R.string.permissions_manage_calls_message;
                        break;
                    case 2:
                        titleId = R.string.permissions_contact_title;
                        msgId = R.string.permissions_contact_message;
                        break;
                    case 3:
                        titleId = R.string.permission_record_audio_title;
                        msgId = R.string.permissions_record_audio_message;
                        break;
                    case 4:
                        titleId = R.string.permissions_notification_title;
                        msgId = R.string.permissions_notification_message;
                        break;
                }
                if (msgId != 0 || titleId != 0){
                    Utils.showCustomInforamtionAlterDialog(PermissionActivity.this, titleId, msgId);
                    Log.d(TAG, "listView itemClick i: " + i);
                }
            }
        });
    }

    /**
     * Resolves the three string resource ids to text; the icon string is kept as the item field.
     */
    private Permission newPermission(int icon, int title, int description) {
        return new Permission(getString(icon), getString(title), getString(description));
    }

    public void onBackClick(View v) {
        onBackPressed();
        finish();
    }

    /**
     * The resource id passed is 0 because getView inflates its own row layout; only the title is
     * bound, so the icon and description are not shown in the rows.
     */
    private class PermissionAdapter extends ArrayAdapter<Permission> {
        PermissionAdapter(Context context, ArrayList<Permission> permissions) {
            super(context, 0, permissions);
        }

        @Override
        public @NonNull
        View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Get the data item for this position
            Permission permission = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // A new row is inflated only when ListView offers no recycled view; attachToRoot
                // is false because ListView adds the row itself.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.permission_item_for_activity, parent, false);
            }
            // Lookup view for data population
            TextView name = convertView.findViewById(R.id.title);
            // Populate the data into the template view using the data object
            name.setText(permission.getName());
            // Return the completed view to render on screen
            return convertView;
        }
    }

    /**
     * Holds the icon glyph text as item, the title as name, and the description shown for one
     * permission row.
     */
    private class Permission {
        String name;
        String item;
        String description;

        public Permission(String icon, String title, String description) {
            this.item = icon;
            this.name = title;
            this.description = description;
        }

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

}
