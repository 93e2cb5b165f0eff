package com.fenvidex.phone2crm.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.databinding.FragmentSelectCrmBinding;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.Prefs;

import java.util.Arrays;

/**
 * Onboarding step where the user picks the CRM. The choice is stored at once as prefs "TypeCRM"
 * and "NameCRM"; OnboardingActivity reads "TypeCRM" when Next is pressed.
 */
public class SelectCrmFragment extends Fragment {
    private static final String TAG = "SelectCrmFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSelectCrmBinding binding = FragmentSelectCrmBinding.inflate(inflater, container, false);
        // Parallel arrays: entry 0 is the "choose" entry (type "choosecrm"), which counts as no choice.
        final String[] types = getResources().getStringArray(R.array.crm_types);
        final String[] names = getResources().getStringArray(R.array.crm_names);

        for (int i = 1; i < names.length; ++i) {
            TextView tv = new TextView(getContext());
            tv.setText(names[i]);
            binding.crmLogoLinear.addView(tv);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_style, names);
        adapter.setDropDownViewResource(R.layout.dropdown_spinner_style);
        binding.crmSpinner.setAdapter(adapter);
        // Coming back to this step shows the CRM chosen before.
        String saved = Prefs.getPrefsPtr().getPrefsByKey("TypeCRM");
        int savedPos = Arrays.asList(types).indexOf(saved);
        if (savedPos > 0) {
            binding.crmSpinner.setSelection(savedPos);
        }
        binding.crmSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected: " + types[position]);
                Prefs prefs = Prefs.getPrefsPtr();
                prefs.savePrefsByKey("TypeCRM", types[position]);
                // The "choose" entry's label is not a CRM name.
                prefs.savePrefsByKey("NameCRM", position > 0 ? names[position] : "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // The spinner always holds a selection, so there is nothing to store here.
            }
        });
        return binding.getRoot();
    }
}
