package com.fenvidex.phone2crm.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.databinding.FaqLayoutBinding;
import com.fenvidex.phone2crm.tools.Utils;

/**
 * Help topics; each button opens its page on the vendor's site in the browser.
 */
public class FaqFragment extends Fragment {
    // Paths on the vendor's site (Utils.getVendorUrl).
    static final String FAQ_CONNECT_CRM = "help/connect-crm";
    static final String FAQ_RULES = "help/rules";
    static final String FAQ_RECORDING = "help/call-recording";

    public FaqFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FaqLayoutBinding binding = FaqLayoutBinding.inflate(inflater, container, false);
        binding.button.setOnClickListener(v -> openPage(FAQ_CONNECT_CRM));
        binding.button2.setOnClickListener(v -> openPage(FAQ_RULES));
        binding.button3.setOnClickListener(v -> openPage(FAQ_RECORDING));
        return binding.getRoot();
    }

    private void openPage(String path) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getVendorUrl(requireContext()) + path)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), R.string.faq_no_browser, Toast.LENGTH_LONG).show();
        }
    }
}
