package com.fenvidex.phone2crm.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.FileHelper;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.databinding.CreateCallLogBinding;
import com.fenvidex.phone2crm.databinding.CreateNewContactBinding;
import com.fenvidex.phone2crm.databinding.SearchObjectBinding;
import com.fenvidex.phone2crm.databinding.SearchObjectListChildItemViewBinding;
import com.fenvidex.phone2crm.databinding.SearchObjectListGroupItemViewBinding;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.EntityBaseConfig;
import com.fenvidex.phone2crm.tools.ErrorLog;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs a call, task, event or deal to the selected CRM by hand. The form comes from the
 * connector (getInflateResourceId) and is driven by EntityBaseConfig; the entry is attached to a
 * contact, lead or account found or created in the CRM, with an optional voice note.
 * Extras: phone, name, date (ms), duration (s), directionType, callHistoryId, isMessage,
 * messsageBody; isPhoneNumber=false (from the main screen) lets the user type number and duration.
 */
public class CreateCallLogActivity extends AppCompatActivity {
    private static final String TAG = "CreateCallLogActivity";
    private static final int REQUEST_RECORD_AUDIO = 7301;
    private static final String CALL = "call";
    private static final String TASK = "task";
    private static final String EVENT = "event";
    private static final String DEAL = "deal";

    private CreateCallLogBinding binding;
    private IBaseConfig crm;
    private final ContactInfo contactInfo = new ContactInfo();
    private boolean isEditable;
    private boolean isBusy = false;
    private boolean isSent = false;

    private MediaRecorder recorder;
    private MediaPlayer player;
    private String notePath;
    private int noteSeconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            noteSeconds++;
            updateNoteViews();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateCallLogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.ccl_title);

        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");
        long date = intent.getLongExtra("date", 0);
        boolean isMessage = intent.getBooleanExtra("isMessage", false);
        contactInfo.Set(intent.getLongExtra("callHistoryId", 0), -1, phone, intent.getStringExtra("name"), "",
                date > 0 ? date : System.currentTimeMillis(), intent.getLongExtra("duration", 0),
                intent.getIntExtra("directionType", 0), "", intent.getStringExtra("messsageBody"), isMessage, "");
        isEditable = !intent.getBooleanExtra("isPhoneNumber", true);
        Log.d(TAG, "onCreate ph: " + phone + " editable: " + isEditable);
        showCall(TextUtils.isEmpty(phone));

        binding.buttonCancel.setOnClickListener(v -> finish());
        binding.buttonCreate.setOnClickListener(v -> onCreateClick());
        binding.buttonSearch.setOnClickListener(v -> showSearchDialog());
        binding.buttonCreateRelatedObject.setOnClickListener(v -> showCreateContactDialog());
        binding.recordButton.setOnClickListener(v -> onRecordClick());
        binding.playButton.setOnClickListener(v -> onPlayClick());
        binding.deleteAudio.setOnClickListener(v -> deleteNote());
        updateNoteViews();
        setupCrm();
    }

    @Override
    protected void onDestroy() {
        stopRecording();
        stopPlaying();
        // A note of an entry that was not sent, and is not being sent, is not kept.
        if (isFinishing() && !isSent && !isBusy)
            deleteNoteFile();
        super.onDestroy();
    }

    //region The call
    private void showCall(boolean isPhoneEmpty) {
        TextView nameText = findViewById(R.id.call_name_text);
        nameText.setText(contactInfo.name);
        nameText.setVisibility(TextUtils.isEmpty(contactInfo.name) ? View.GONE : View.VISIBLE);

        binding.callPhoneSetText.setText(contactInfo.number);
        if (!isEditable && !isPhoneEmpty)
            makeReadOnly(binding.callPhoneSetText);
        binding.callSetDate.setText(DateUtils.formatDateTime(this, contactInfo.date,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
        if (isEditable) {
            binding.callDurationSetTime.setText("");
        } else {
            binding.callDurationSetTime.setText(DateUtils.formatElapsedTime(contactInfo.duration));
            makeReadOnly(binding.callDurationSetTime);
        }
        if (contactInfo.isMessage)
            binding.callDurationSetTime.setVisibility(View.GONE);

        int icon;
        int direction;
        switch (contactInfo.directionType) {
            case 1:
                icon = android.R.drawable.sym_call_incoming;
                direction = R.string.ccl_incoming;
                break;
            case 2:
                icon = android.R.drawable.sym_call_outgoing;
                direction = R.string.ccl_outgoing;
                break;
            case 3:
            case 5:
                icon = android.R.drawable.sym_call_missed;
                direction = R.string.ccl_missed;
                break;
            default:
                binding.directionCallImageView.setVisibility(View.GONE);
                return;
        }
        binding.directionCallImageView.setImageResource(icon);
        binding.directionCallImageView.setContentDescription(getString(direction));
    }

    private void makeReadOnly(TextView view) {
        view.setKeyListener(null);
        view.setFocusable(false);
        view.setBackground(null);
    }

    // The typed number and duration are taken when the user may edit them.
    private void readTypedCall() {
        String phone = binding.callPhoneSetText.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) || isEditable)
            contactInfo.number = phone;
        if (isEditable)
            contactInfo.duration = Utils.strToInt(binding.callDurationSetTime.getText().toString().trim(), 0);
    }
    //endregion

    //region CRM form
    /**
     * The entry types the connector of crmType sends; an empty list when no CRM is chosen.
     */
    private static List<String> getSendTypes(String crmType) {
        switch (crmType) {
            case CrmData.APPTIVO:
            case CrmData.SUGAR:
            case CrmData.WORKBOOKS:
                return Arrays.asList(CALL, TASK);
            case CrmData.BITRIX:
                return Arrays.asList(CALL, TASK, DEAL);
            case CrmData.SALESFORCE:
                return Arrays.asList(TASK, EVENT, DEAL);
            default:
                return Collections.emptyList();
        }
    }

    private void setupCrm() {
        String crmType = CrmData.getCrmType();
        List<String> types = getSendTypes(crmType);
        if (types.isEmpty()) {
            disableCrm(getString(R.string.ccl_no_crm));
            return;
        }
        if (!CrmData.isLogged()) {
            String crmName = Prefs.getPrefsPtr().getPrefsByKey("NameCRM");
            disableCrm(getString(R.string.ccl_not_logged, TextUtils.isEmpty(crmName) ? crmType : crmName));
            return;
        }
        final RadioButton[] radios = {binding.callRadioButton, binding.taskRadioButton,
                binding.eventRadioButton, findViewById(R.id.deal_radio_button)};
        final String[] radioTypes = {CALL, TASK, EVENT, DEAL};
        for (int i = 0; i < radios.length; i++)
            radios[i].setVisibility(types.contains(radioTypes[i]) ? View.VISIBLE : View.GONE);
        RadioGroup group = findViewById(R.id.type_radio_group);
        group.setOnCheckedChangeListener((g, checkedId) -> {
            for (int i = 0; i < radios.length; i++) {
                if (radios[i].getId() == checkedId)
                    showForm(radioTypes[i]);
            }
        });
        radios[Arrays.asList(radioTypes).indexOf(types.get(0))].setChecked(true);
    }

    private void disableCrm(String message) {
        showInfo(message);
        binding.addActivity.setVisibility(View.GONE);
        binding.linearLayout5.setVisibility(View.GONE);
        binding.VoiceNoteLayout.setVisibility(View.GONE);
        binding.buttonCreate.setEnabled(false);
    }

    /**
     * Inflates the connector's form for type and lets the connector wire it. A fresh connector
     * per type keeps the values of one form out of another.
     */
    private void showForm(String type) {
        Log.d(TAG, "showForm " + type);
        crm = CrmData.getConfigureCRM();
        EntityBaseConfig form = (EntityBaseConfig) crm;
        form.typeDataSend = type;
        View view = getLayoutInflater().inflate(crm.getInflateResourceId(type), binding.mainFrame, false);
        binding.mainFrame.removeAllViews();
        binding.mainFrame.addView(view);
        // The forms carry their own Create and Cancel; this screen's buttons do that.
        for (int id : new int[]{R.id.buttonCreate, R.id.buttonCancel}) {
            View button = view.findViewById(id);
            if (button != null)
                button.setVisibility(View.GONE);
        }
        form.mainParentView = view;
        configureTaggedViews(view);
        crm.afterConfigureInflateView();
    }

    private void configureTaggedViews(View view) {
        if (view.getTag() instanceof String)
            crm.configureView(view);
        // An adapter view's children are its rows, not form fields.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                configureTaggedViews(group.getChildAt(i));
        }
    }

    private void onCreateClick() {
        if (isBusy || crm == null)
            return;
        readTypedCall();
        if (TextUtils.isEmpty(contactInfo.crmId)) {
            showInfo(getString(R.string.ccl_choose_related));
            return;
        }
        stopRecording();
        stopPlaying();
        try {
            // The connector shows its own message when a value is missing.
            if (!crm.saveDataToJson())
                return;
        } catch (JSONException e) {
            Log.e(TAG, "saveDataToJson E: " + e.getMessage());
            showInfo(getString(R.string.ccl_send_failed) + "\n" + e.getMessage());
            return;
        }
        contactInfo.note_record_filename = hasNote() ? notePath : "";
        final JSONObject config = ((EntityBaseConfig) crm).getConfigJson();
        final IBaseConfig sender = crm;
        final Context context = getApplicationContext();
        setBusy(true);
        showInfo(getString(R.string.ccl_sending));
        new Thread(() -> {
            boolean result = false;
            try {
                result = sender.sendDataToCrm(context, contactInfo, config);
                // The call history reads the calls table, so an accepted call is recorded there.
                if (result && DBManager.getInstance().addCallToLocalDB(contactInfo))
                    DBManager.changeStatusCall();
            } catch (Exception e) {
                Log.e(TAG, "sendDataToCrm E: " + e.getMessage());
                ErrorLog.set(0, e.getMessage(), "");
            }
            final boolean isOk = result;
            final String error = ErrorLog.get();
            runOnUiThread(() -> onSendResult(isOk, error));
        }).start();
    }

    private void onSendResult(boolean isOk, String error) {
        if (isDestroyed())
            return;
        setBusy(false);
        Log.d(TAG, "onSendResult " + isOk + " " + error);
        if (isOk) {
            isSent = true;
            Toast.makeText(this, R.string.ccl_sent, Toast.LENGTH_LONG).show();
            finish();
        } else {
            String message = getString(R.string.ccl_send_failed);
            showInfo(TextUtils.isEmpty(error) ? message : message + "\n" + error);
        }
    }

    private void setBusy(boolean busy) {
        isBusy = busy;
        binding.loginProgress.setVisibility(busy ? View.VISIBLE : View.GONE);
        binding.buttonCreate.setEnabled(!busy);
        binding.buttonSearch.setEnabled(!busy);
        binding.buttonCreateRelatedObject.setEnabled(!busy);
    }

    private void showInfo(String message) {
        binding.infoTxt.setText(message);
        binding.infoTxt.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
    //endregion

    //region Related contact, lead or account
    private void showRelated() {
        String type = getString(contactInfo.accountType == 2 ? R.string.ccl_account
                : contactInfo.accountType == 1 ? R.string.ccl_contact : R.string.ccl_lead);
        binding.textViewRelatedObject.setText(String.format("%s (%s)", contactInfo.name, type));
        showInfo("");
    }

    private void showSearchDialog() {
        if (crm == null)
            return;
        final SearchObjectBinding search = SearchObjectBinding.inflate(getLayoutInflater());
        final EditText text = search.getRoot().findViewById(R.id.search_edit);
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ccl_search_title)
                .setView(search.getRoot())
                .setNegativeButton(R.string.ccl_cancel, null)
                .create();
        readTypedCall();
        text.setText(Utils.getStringForPathSearch(contactInfo.number));
        search.getRoot().findViewById(R.id.search_btn).setOnClickListener(
                v -> runSearch(search, dialog, text.getText().toString().trim()));
        dialog.show();
        if (!TextUtils.isEmpty(text.getText()))
            runSearch(search, dialog, text.getText().toString().trim());
    }

    private void runSearch(final SearchObjectBinding search, final AlertDialog dialog, final String text) {
        if (TextUtils.isEmpty(text))
            return;
        search.waitProgressBar.setVisibility(View.VISIBLE);
        search.imgInfo.setVisibility(View.GONE);
        search.tvInfo.setText(R.string.ccl_searching);
        search.expandableListView.setAdapter((SearchAdapter) null);
        final boolean isPhone = text.matches("[+0-9 ()-]+");
        final IBaseConfig searcher = crm;
        final Context context = getApplicationContext();
        new Thread(() -> {
            JSONArray found = null;
            ErrorLog.clear();
            try {
                found = searcher.searchObjectEvent(context, text, isPhone);
            } catch (Exception e) {
                Log.e(TAG, "searchObjectEvent E: " + e.getMessage());
                ErrorLog.set(0, e.getMessage(), "");
            }
            final JSONArray items = found;
            final String error = ErrorLog.get();
            runOnUiThread(() -> showSearchResult(search, dialog, items, error));
        }).start();
    }

    private void showSearchResult(SearchObjectBinding search, final AlertDialog dialog, JSONArray items, String error) {
        if (isDestroyed() || !dialog.isShowing())
            return;
        search.waitProgressBar.setVisibility(View.GONE);
        // Grouped by record type, in the order the CRM returned them.
        final Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null || TextUtils.isEmpty(item.optString("Id")))
                continue;
            String group = getTypeName(getItemType(item));
            if (!groups.containsKey(group))
                groups.put(group, new ArrayList<>());
            groups.get(group).add(item);
        }
        if (groups.isEmpty()) {
            search.imgInfo.setVisibility(View.VISIBLE);
            search.tvInfo.setText(TextUtils.isEmpty(error) ? getString(R.string.ccl_nothing_found) : error);
            return;
        }
        search.tvInfo.setText("");
        final SearchAdapter adapter = new SearchAdapter(groups);
        search.expandableListView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++)
            search.expandableListView.expandGroup(i);
        search.expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            JSONObject item = adapter.getChild(groupPosition, childPosition);
            contactInfo.crmId = item.optString("Id");
            contactInfo.name = item.optString("Name");
            contactInfo.accountType = getItemType(item);
            showRelated();
            dialog.dismiss();
            return true;
        });
    }

    // 0 lead, 1 contact, 2 account; unknown types count as leads, as in the auto-save search.
    private static int getItemType(JSONObject item) {
        JSONObject attributes = item.optJSONObject("attributes");
        int type = attributes == null ? 0 : CrmData.getTypeContactByStrType(attributes.optString("type"));
        return Math.max(type, 0);
    }

    private String getTypeName(int type) {
        switch (type) {
            case 1:
                return getString(R.string.ccl_type_contact);
            case 2:
                return getString(R.string.ccl_type_account);
            default:
                return getString(R.string.ccl_type_lead);
        }
    }

    private class SearchAdapter extends BaseExpandableListAdapter {
        private final List<String> names;
        private final List<List<JSONObject>> children;

        SearchAdapter(Map<String, List<JSONObject>> groups) {
            names = new ArrayList<>(groups.keySet());
            children = new ArrayList<>(groups.values());
        }

        @Override
        public int getGroupCount() {
            return names.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return children.get(groupPosition).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return names.get(groupPosition);
        }

        @Override
        public JSONObject getChild(int groupPosition, int childPosition) {
            return children.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            SearchObjectListGroupItemViewBinding row = convertView == null
                    ? SearchObjectListGroupItemViewBinding.inflate(getLayoutInflater(), parent, false)
                    : SearchObjectListGroupItemViewBinding.bind(convertView);
            row.textGroup.setText(getGroup(groupPosition));
            return row.getRoot();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            SearchObjectListChildItemViewBinding row = convertView == null
                    ? SearchObjectListChildItemViewBinding.inflate(getLayoutInflater(), parent, false)
                    : SearchObjectListChildItemViewBinding.bind(convertView);
            JSONObject item = getChild(groupPosition, childPosition);
            String phone = item.optString("Phone");
            String name = item.optString("Name");
            row.textChild.setText(TextUtils.isEmpty(phone) || "null".equals(phone) ? name : name + "\n" + phone);
            return row.getRoot();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    private void showCreateContactDialog() {
        if (crm == null)
            return;
        final CreateNewContactBinding form = CreateNewContactBinding.inflate(getLayoutInflater());
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ccl_new_contact_title)
                .setView(form.getRoot())
                .create();
        readTypedCall();
        form.editPhone.getEditText().setText(contactInfo.number);
        String callerName = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(callerName))
            form.editLastName.getEditText().setText(callerName);
        // Workbooks keeps people and leads only.
        if (CrmData.WORKBOOKS.equals(CrmData.getCrmType()))
            form.accountRadioButton.setVisibility(View.GONE);
        int type = Prefs.getPrefsPtr().getPrefsIntByKey("accountKey");
        RadioButton[] types = {form.leadRadioButton, form.contactRadioButton, form.accountRadioButton};
        types[type >= 0 && type < types.length && types[type].getVisibility() == View.VISIBLE ? type : 0].setChecked(true);

        form.buttonCancel.setOnClickListener(v -> dialog.dismiss());
        form.buttonCreate.setOnClickListener(v -> createContact(form, dialog));
        dialog.show();
    }

    private void createContact(final CreateNewContactBinding form, final AlertDialog dialog) {
        final ContactInfo info = new ContactInfo();
        info.firstName = form.editFirstName.getEditText().getText().toString().trim();
        info.lastName = form.editLastName.getEditText().getText().toString().trim();
        info.company = form.editCompany.getEditText().getText().toString().trim();
        info.number = form.editPhone.getEditText().getText().toString().trim();
        info.description = form.editDescription.getEditText().getText().toString().trim();
        int checked = form.rgType.getCheckedRadioButtonId();
        info.accountType = checked == R.id.account_radio_button ? 2 : checked == R.id.contact_radio_button ? 1 : 0;
        form.editLastName.setError(null);
        form.editCompany.setError(null);
        if (info.accountType == 2) {
            if (TextUtils.isEmpty(info.company)) {
                form.editCompany.setError(getString(R.string.ccl_need_company));
                return;
            }
            info.name = info.company;
        } else {
            if (TextUtils.isEmpty(info.lastName)) {
                form.editLastName.setError(getString(R.string.ccl_need_last_name));
                return;
            }
            info.name = (info.firstName + " " + info.lastName).trim();
        }
        form.loginProgress.setVisibility(View.VISIBLE);
        form.buttonCreate.setEnabled(false);
        final IBaseConfig creator = crm;
        final Context context = getApplicationContext();
        new Thread(() -> {
            String result = null;
            ErrorLog.clear();
            try {
                result = creator.createContactInCrm(context, info);
            } catch (Exception e) {
                Log.e(TAG, "createContactInCrm E: " + e.getMessage());
                ErrorLog.set(0, e.getMessage(), "");
            }
            final String created = result;
            final String error = ErrorLog.get();
            runOnUiThread(() -> onContactCreated(form, dialog, info, created, error));
        }).start();
    }

    // created is {"name","id"} as JSON text, empty on failure.
    private void onContactCreated(CreateNewContactBinding form, AlertDialog dialog, ContactInfo info,
                                  String created, String error) {
        if (isDestroyed())
            return;
        form.loginProgress.setVisibility(View.GONE);
        form.buttonCreate.setEnabled(true);
        String id = "";
        String name = "";
        if (!TextUtils.isEmpty(created)) {
            try {
                JSONObject jo = new JSONObject(created);
                id = jo.optString("id");
                name = jo.optString("name");
            } catch (JSONException e) {
                Log.e(TAG, "onContactCreated E: " + e.getMessage());
            }
        }
        if (TextUtils.isEmpty(id)) {
            String message = getString(R.string.ccl_create_contact_failed);
            Toast.makeText(this, TextUtils.isEmpty(error) ? message : message + "\n" + error, Toast.LENGTH_LONG).show();
            return;
        }
        contactInfo.crmId = id;
        contactInfo.name = TextUtils.isEmpty(name) ? info.name : name;
        contactInfo.firstName = info.firstName;
        contactInfo.lastName = info.lastName;
        contactInfo.company = info.company;
        contactInfo.accountType = info.accountType;
        showRelated();
        dialog.dismiss();
    }
    //endregion

    //region Voice note
    private boolean hasNote() {
        return !TextUtils.isEmpty(notePath) && recorder == null && new File(notePath).exists();
    }

    private void onRecordClick() {
        if (recorder != null) {
            stopRecording();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        startRecording();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_RECORD_AUDIO)
            return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            startRecording();
        else
            showInfo(getString(R.string.ccl_need_mic));
    }

    // A new note replaces the former one. "_note" in the name marks it as a voice note.
    private void startRecording() {
        stopPlaying();
        deleteNoteFile();
        File dir = new File(FileHelper.getFilePath(), "RecordedCalls");
        if (!dir.exists())
            dir.mkdirs();
        String path = new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_note.amr")
                .getAbsolutePath();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "startRecording E: " + e.getMessage());
            mediaRecorder.release();
            new File(path).delete();
            showInfo(getString(R.string.ccl_record_failed));
            return;
        }
        recorder = mediaRecorder;
        notePath = path;
        noteSeconds = 0;
        handler.postDelayed(recordTick, 1000);
        updateNoteViews();
    }

    private void stopRecording() {
        if (recorder == null)
            return;
        handler.removeCallbacks(recordTick);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded; that file is unusable.
            Log.e(TAG, "stopRecording E: " + e.getMessage());
            deleteNoteFile();
        }
        recorder.release();
        recorder = null;
        updateNoteViews();
    }

    private void onPlayClick() {
        if (player != null) {
            stopPlaying();
            return;
        }
        if (!hasNote())
            return;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(notePath);
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(mp -> stopPlaying());
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "onPlayClick E: " + e.getMessage());
            mediaPlayer.release();
            showInfo(getString(R.string.ccl_play_failed));
            return;
        }
        player = mediaPlayer;
        updateNoteViews();
    }

    private void stopPlaying() {
        if (player == null)
            return;
        try {
            player.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stopPlaying E: " + e.getMessage());
        }
        player.release();
        player = null;
        updateNoteViews();
    }

    private void deleteNote() {
        stopPlaying();
        deleteNoteFile();
        updateNoteViews();
    }

    private void deleteNoteFile() {
        if (!TextUtils.isEmpty(notePath))
            new File(notePath).delete();
        notePath = null;
    }

    private void updateNoteViews() {
        boolean isRecording = recorder != null;
        boolean hasNote = hasNote();
        binding.recordButton.setText(isRecording ? R.string.ccl_stop : R.string.ccl_record);
        binding.playButton.setText(player != null ? R.string.ccl_stop : R.string.ccl_play);
        binding.playButton.setEnabled(hasNote);
        binding.deleteAudio.setEnabled(hasNote);
        if (isRecording || hasNote)
            binding.tvRecSec.setText(getString(R.string.ccl_rec_seconds, noteSeconds));
        else
            binding.tvRecSec.setText(R.string.ccl_no_note);
    }
    //endregion
}
