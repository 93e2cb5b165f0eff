package com.fenvidex.phone2crm.fragments;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.FileHelper;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.LoginActivity;
import com.fenvidex.phone2crm.databinding.FragmentSettingBinding;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.tools.ErrorLog;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.Arrays;

/**
 * The app's settings. Each control reads and writes the preference the rest of the app reads:
 * TypeCRM/NameCRM, accountKey, rule, GlobalRule, logSMS, prefsisrecordcall, voiceCloud (with the
 * Drive account in accountName) and deleteAfterUpload. Changes are saved at once.
 */
public class SettingFragment extends Fragment {
    private static final String TAG = "SettingFragment";
    private static final int REQUEST_DRIVE_ACCOUNT = 7301;
    private static final String CLOUD_GOOGLE_DRIVE = "googledrive";
    private static final String CLOUD_CRM = "crm";

    private FragmentSettingBinding binding;
    private String[] crmTypes;
    private String[] crmNames;
    private int crmPosition;

    public SettingFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        final Prefs prefs = Prefs.getPrefsPtr();

        // CRM
        crmTypes = getResources().getStringArray(R.array.crm_types);
        crmNames = getResources().getStringArray(R.array.crm_names);
        ArrayAdapter<String> crmAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, crmNames);
        crmAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.crmSpinner.setAdapter(crmAdapter);
        crmPosition = Math.max(0, Arrays.asList(crmTypes).indexOf(CrmData.getCrmType()));
        binding.crmSpinner.setSelection(crmPosition, false);
        binding.crmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection; only a real change is saved.
                if (position == crmPosition) return;
                crmPosition = position;
                prefs.savePrefsByKey("TypeCRM", crmTypes[position]);
                prefs.savePrefsByKey("NameCRM", crmNames[position]);
                // The stored account belongs to the previous CRM.
                CrmData.clearAccountCredential();
                updateLoginStatus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.loginBtn.setOnClickListener(v -> startActivity(new Intent(requireContext(), LoginActivity.class)));
        binding.logoutBtn.setOnClickListener(v -> {
            CrmData.clearAccountCredential();
            updateLoginStatus();
        });
        binding.testConnectTv.setOnClickListener(v -> testConnection());

        // Save new numbers as: accountKey 0 lead, 1 contact, 2 account (unset counts as lead)
        int accountKey = prefs.getPrefsIntByKey("accountKey");
        binding.saveAsRg.check(accountKey == 2 ? R.id.account_type_rb : accountKey == 1 ? R.id.contact_type_rb : R.id.lead_type_rb);
        binding.saveAsRg.setOnCheckedChangeListener((group, checkedId) -> {
            int key = checkedId == R.id.account_type_rb ? 2 : checkedId == R.id.contact_type_rb ? 1 : 0;
            prefs.savePrefsByKey("accountKey", key);
        });

        // After a call: rule 0 never ask (log screen), 1 always ask (the service's default), 2 don't save, 3 save automatically
        int rule = prefs.getPrefsIntByKey("rule");
        int[] ruleButtons = {R.id.never_ask_rb, R.id.always_ask_rb, R.id.do_not_save_rb, R.id.save_automatically_rb};
        binding.rulesRbGroup.check(rule >= 0 && rule < ruleButtons.length ? ruleButtons[rule] : R.id.always_ask_rb);
        binding.rulesRbGroup.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < ruleButtons.length; i++) {
                if (ruleButtons[i] == checkedId) prefs.savePrefsByKey("rule", i);
            }
        });
        binding.ignorePersonalRulesCb.setChecked(prefs.getPrefsBoolByKey("GlobalRule", false));
        binding.ignorePersonalRulesCb.setOnCheckedChangeListener((b, checked) -> prefs.savePrefsByKey("GlobalRule", checked));
        binding.smsTrackingCb.setChecked(prefs.getPrefsBoolByKey("logSMS", false));
        binding.smsTrackingCb.setOnCheckedChangeListener((b, checked) -> prefs.savePrefsByKey("logSMS", checked));

        // Call recording
        binding.recordCallCb.setChecked(prefs.getPrefsBoolByKey("prefsisrecordcall", false));
        binding.recordCallCb.setOnCheckedChangeListener((b, checked) -> prefs.savePrefsByKey("prefsisrecordcall", checked));
        binding.deleteRecordAfterUploadCb.setChecked(prefs.getDeleteAfterUpload());
        binding.deleteRecordAfterUploadCb.setOnCheckedChangeListener((b, checked) -> prefs.savePrefsByKey("deleteAfterUpload", checked));
        binding.destinationConfigureBtn.setOnClickListener(v -> chooseDestination());
        binding.clearVoiceSpaceBtn.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setMessage(R.string.settings_clear_voice_confirm)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> clearRecordings())
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        updateDestination();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also after LoginActivity closes.
        updateLoginStatus();
        updateRecordingsSize();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void updateLoginStatus() {
        if (binding == null) return;
        boolean chosen = !CrmData.CHOOSE_CRM.equals(CrmData.getCrmType());
        boolean logged = CrmData.isLogged();
        if (chosen) {
            binding.loginStatusTv.setText(String.format("%s %s", getString(R.string.login_status),
                    getString(logged ? R.string.online : R.string.offline)));
        } else {
            binding.loginStatusTv.setText(R.string.settings_choose_crm_first);
        }
        binding.loginBtn.setVisibility(chosen && !logged ? View.VISIBLE : View.GONE);
        binding.logoutBtn.setVisibility(logged ? View.VISIBLE : View.GONE);
        binding.testConnectTv.setVisibility(chosen ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs crmTestAll of the selected connector with the stored account on a worker thread and
     * shows its lines in a dialog.
     */
    private void testConnection() {
        final IBaseConfig crm = CrmData.getConfigureCRM();
        if (crm == null) return;
        final Context appContext = requireContext().getApplicationContext();
        binding.testConnectTv.setEnabled(false);
        binding.testConnectTv.setText(R.string.settings_testing_connection);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String message;
            try {
                ErrorLog.clear();
                String result = crm.crmTestAll(appContext, CrmData.getCrmUrl(), CrmData.getCrmUserName(),
                        CrmData.getCrmPassword(), CrmData.getCrmKey());
                message = formatTestResult(appContext, result);
            } catch (Exception e) {
                Log.e(TAG, "testConnection E: " + e.getMessage());
                // The connector's own reason is clearer than the exception text when it set one.
                String reason = TextUtils.isEmpty(ErrorLog.get()) ? e.getMessage() : ErrorLog.get();
                message = appContext.getString(R.string.settings_test_failed) + (TextUtils.isEmpty(reason) ? "" : ": " + reason);
            }
            final String shown = message;
            main.post(() -> {
                if (binding == null) return;
                binding.testConnectTv.setEnabled(true);
                binding.testConnectTv.setText(R.string.settings_test_connection);
                updateLoginStatus();
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.settings_test_connection)
                        .setMessage(shown)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            });
        }).start();
    }

    /**
     * crmTestAll gives "" on failure (the reason is in ErrorLog), else {"keys":[{"key","value"[,"msg"]}]}.
     */
    private static String formatTestResult(Context context, String result) throws Exception {
        if (TextUtils.isEmpty(result)) {
            String reason = ErrorLog.get();
            return context.getString(R.string.settings_test_failed) + (TextUtils.isEmpty(reason) ? "" : ": " + reason);
        }
        StringBuilder sb = new StringBuilder();
        JSONArray keys = new JSONObject(result).getJSONArray("keys");
        for (int i = 0; i < keys.length(); i++) {
            JSONObject line = keys.getJSONObject(i);
            if (sb.length() > 0) sb.append('\n');
            sb.append(line.optString("key")).append(": ").append(line.optString("value"));
            if (!TextUtils.isEmpty(line.optString("msg"))) sb.append(" (").append(line.optString("msg")).append(')');
        }
        return sb.toString();
    }

    private void chooseDestination() {
        String[] names = {getString(R.string.settings_destination_none), getString(R.string.settings_destination_gdrive),
                getString(R.string.settings_destination_crm)};
        String cloud = Prefs.getPrefsPtr().getVoiceCloud();
        int checked = CLOUD_GOOGLE_DRIVE.equals(cloud) ? 1 : CLOUD_CRM.equals(cloud) ? 2 : 0;
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.settings_destination_title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (which == 1) {
                        // Drive uploads need the Google account they go to; voiceCloud is set once it is chosen.
                        startActivityForResult(AccountManager.newChooseAccountIntent(null, null,
                                new String[]{"com.google"}, null, null, null, null), REQUEST_DRIVE_ACCOUNT);
                    } else {
                        Prefs.getPrefsPtr().savePrefsByKey("voiceCloud", which == 2 ? CLOUD_CRM : "");
                        updateDestination();
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_DRIVE_ACCOUNT || resultCode != Activity.RESULT_OK || data == null) return;
        String account = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (TextUtils.isEmpty(account)) return;
        Prefs.getPrefsPtr().savePrefsByKey("accountName", account);
        Prefs.getPrefsPtr().savePrefsByKey("voiceCloud", CLOUD_GOOGLE_DRIVE);
        updateDestination();
    }

    private void updateDestination() {
        if (binding == null) return;
        Prefs prefs = Prefs.getPrefsPtr();
        String cloud = prefs.getVoiceCloud();
        String name;
        if (CLOUD_GOOGLE_DRIVE.equals(cloud)) {
            name = getString(R.string.settings_destination_gdrive) + " (" + prefs.getGoogleDriveAccount() + ")";
        } else if (CLOUD_CRM.equals(cloud)) {
            name = getString(R.string.settings_destination_crm);
        } else {
            name = getString(R.string.settings_destination_none);
        }
        binding.destinationConfigureBtn.setText(getString(R.string.settings_destination, name));
        // Nothing is uploaded without a destination, so there is nothing to delete after upload.
        binding.deleteRecordAfterUploadCb.setEnabled(CLOUD_GOOGLE_DRIVE.equals(cloud) || CLOUD_CRM.equals(cloud));
    }

    private static File recordingsDir() {
        return new File(FileHelper.getFilePath(), "RecordedCalls");
    }

    private void updateRecordingsSize() {
        if (binding == null) return;
        long size = 0;
        int count = 0;
        File[] files = recordingsDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    size += file.length();
                    count++;
                }
            }
        }
        binding.voiceSizeTv.setText(getString(R.string.settings_voice_size, Formatter.formatShortFileSize(requireContext(), size)));
        binding.clearVoiceSpaceBtn.setEnabled(count > 0);
    }

    private void clearRecordings() {
        File[] files = recordingsDir().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.delete()) {
                    Log.e(TAG, "clearRecordings could not delete " + file.getName());
                }
            }
        }
        updateRecordingsSize();
    }
}
