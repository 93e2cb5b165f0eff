package com.fenvidex.phone2crm.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.databinding.DlgSupportBinding;
import com.fenvidex.phone2crm.databinding.SupportLayoutBinding;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.util.Constants;

/**
 * Support request: the dialog collects a description, then Log.sendLogsByEmail opens a mail
 * chooser addressed to support, with the log archive attached when the user keeps the box checked.
 */
public class SupportFragment extends Fragment {

    public SupportFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SupportLayoutBinding binding = SupportLayoutBinding.inflate(inflater, container, false);
        binding.tvMainInfo.setText(getString(R.string.support_main_info, Prefs.getPrefsPtr().getEmailLog()));
        binding.supportRequestBtn.setOnClickListener(v -> showRequestDialog());
        return binding.getRoot();
    }

    private void showRequestDialog() {
        final DlgSupportBinding dlg = DlgSupportBinding.inflate(getLayoutInflater());
        final Prefs prefs = Prefs.getPrefsPtr();
        dlg.chkBoxLog.setChecked(prefs.getPrefsBoolByKey(Constants.SEND_WITH_LOGS, true));
        final AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setView(dlg.getRoot())
                .create();
        dlg.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dlg.btnOk.setOnClickListener(v -> {
            String description = dlg.edtDesc.getText().toString().trim();
            if (TextUtils.isEmpty(description)) {
                dlg.edtDesc.setError(getString(R.string.support_desc_required));
                return;
            }
            // Log.sendLogsByEmail reads this preference to decide whether to attach the logs.
            prefs.savePrefsByKey(Constants.SEND_WITH_LOGS, dlg.chkBoxLog.isChecked());
            dialog.dismiss();
            Log.sendLogsByEmail(requireActivity(), description);
        });
        dialog.show();
    }
}
