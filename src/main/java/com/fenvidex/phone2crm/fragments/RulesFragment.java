package com.fenvidex.phone2crm.fragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.databinding.RulesLayoutBinding;
import com.fenvidex.phone2crm.databinding.RulesListBinding;
import com.fenvidex.phone2crm.tools.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules stored for single numbers (table rules). The add button opens AddRuleFragment; the
 * list reloads when that dialog closes and on swipe.
 */
public class RulesFragment extends Fragment {
    private static final String TAG = "RulesFragment";
    private static final String KEY_NUMBER = "number";
    private static final String KEY_RULE = "rule";

    private RulesLayoutBinding binding;
    private RulesListBinding listBinding;

    public RulesFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RulesLayoutBinding.inflate(inflater, container, false);
        // rules_list is included in rules_layout; its root keeps the id swiperefresh.
        listBinding = RulesListBinding.bind(binding.getRoot().findViewById(R.id.swiperefresh));

        binding.fab.setOnClickListener(v -> {
            AddRuleFragment addRule = new AddRuleFragment();
            addRule.setOnDismissListener(dialog -> loadRules());
            addRule.show(getChildFragmentManager(), "add_rule");
        });
        listBinding.swiperefresh.setOnRefreshListener(() -> {
            loadRules();
            listBinding.swiperefresh.setRefreshing(false);
        });
        loadRules();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        listBinding = null;
    }

    private void loadRules() {
        if (binding == null) return;
        // Labels by stored value: AddRuleFragment stores 0..2, 3 is the auto-save rule of the service.
        String[] ruleNames = {getString(R.string.never_ask), getString(R.string.always_ask),
                getString(R.string.dont_save), getString(R.string.rules_save_automatically)};
        List<Map<String, String>> rows = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = DBManager.getInstance().openDatabase();
            try (Cursor c = db.rawQuery("select number, name, rule from rules order by _id desc", null)) {
                while (c.moveToNext()) {
                    String number = c.getString(0);
                    String name = c.getString(1);
                    int rule = c.getInt(2);
                    Map<String, String> row = new HashMap<>();
                    row.put(KEY_NUMBER, TextUtils.isEmpty(name) ? number : name + " (" + number + ")");
                    row.put(KEY_RULE, rule >= 0 && rule < ruleNames.length ? ruleNames[rule] : String.valueOf(rule));
                    rows.add(row);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "loadRules E: " + e.getMessage());
        } finally {
            if (db != null) DBManager.getInstance().closeDatabase();
        }
        listBinding.listView.setAdapter(new SimpleAdapter(requireContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{KEY_NUMBER, KEY_RULE}, new int[]{android.R.id.text1, android.R.id.text2}));
        binding.tvRulesInfo.setText(rows.isEmpty() ? R.string.rules_empty : R.string.rules_info);
    }
}
