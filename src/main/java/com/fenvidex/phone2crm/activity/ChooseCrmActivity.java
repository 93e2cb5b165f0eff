package com.fenvidex.phone2crm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.databinding.FragmentSelectCrmBinding;
import com.fenvidex.phone2crm.tools.Prefs;

/**
 * Lets the user choose the CRM from crm_names, stores its type ("TypeCRM") and name ("NameCRM"),
 * then opens MainActivity.
 */
public class ChooseCrmActivity extends AppCompatActivity {

    private FragmentSelectCrmBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentSelectCrmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.choose_you_crm);
        String[] names = getResources().getStringArray(R.array.crm_names);
        // Under "Works with:" the supported CRMs, without the "choose" entry.
        for (int i = 1; i < names.length; ++i) {
            TextView tv = new TextView(this);
            tv.setText(names[i]);
            binding.crmLogoLinear.addView(tv);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.crmSpinner.setAdapter(adapter);
    }

    /**
     * The layout's Next button (android:onClick). Position 0 is "choosecrm", that is no CRM.
     */
    public void onNextBtnClick(View view) {
        int position = binding.crmSpinner.getSelectedItemPosition();
        String[] types = getResources().getStringArray(R.array.crm_types);
        if (position < 0 || CrmData.CHOOSE_CRM.equals(types[position])) {
            Toast.makeText(this, R.string.choose_you_crm, Toast.LENGTH_SHORT).show();
            return;
        }
        Prefs prefs = new Prefs(this);
        prefs.savePrefsByKey("TypeCRM", types[position]);
        prefs.savePrefsByKey("NameCRM", getResources().getStringArray(R.array.crm_names)[position]);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
