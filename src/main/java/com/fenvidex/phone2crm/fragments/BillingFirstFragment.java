/*
 * Shows the subscription screen. It hides or shows the subscribe button according to whether the
 * corporate plan is allowed, then fills prices into four radio buttons from a JSON string kept in
 * preferences. refreshPrices relies on view, which onCreateView sets before calling it.
 */
package com.fenvidex.phone2crm.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;

import org.json.JSONObject;

public class BillingFirstFragment extends Fragment {
    private static final String TAG = "BillingFirstFragment";

    public View view;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.billing_first_fragment, container, false);
        // When the corporate plan is allowed the subscribe button is hidden, otherwise it is
        // shown.
        boolean bUseCorp = PaymentStatus.getAllowUseCorporatePlan();
        if (bUseCorp) {
            // disable subscribe button
            view.findViewById(R.id.subscribe_button).setVisibility(View.GONE);
        } else {
            // enable subscribe button
            view.findViewById(R.id.subscribe_button).setVisibility(View.VISIBLE);
        }
        refreshPrices();
        return view;
    }

    /**
     * Each radio button's tag is the JSON key for its price. With a tag "a" and JSON {"a":"1.99"},
     * the button reads "<label> (1.99)". Buttons with no price keep their text, an empty
     * preference returns at once, and any exception is logged and skips the remaining buttons.
     */
    public void refreshPrices() {
        try {
            String skuJsonStr = Prefs.getPrefsPtr().getPrefsByKey("sku_prc5");
            if (TextUtils.isEmpty(skuJsonStr)) return;

            final JSONObject json = new JSONObject(skuJsonStr);

            // rbs and rbeName are matched by index, so both arrays must keep the same order and
            // length.
            final int[] rbs = new int[] { R.id.rb_1m, R.id.rb_3m, R.id.rb_6m, R.id.rb_1y };
            final int[] rbeName = new int[] { R.string.subscribe_monthly, R.string.subscribe_three_month, R.string.subscribe_six_month, R.string.subsctibe_year };
            for (int i = 0; i < rbs.length; ++i) {
                final RadioButton rb = view.findViewById(rbs[i]);
                final String tag = (String) rb.getTag();
                String price = json.optString(tag, "");
                if (TextUtils.isEmpty(price)) continue;

                // A final copy of i is needed for the lambda. The text is posted to the button's
                // queue, so it changes after this method returns.
                final int id = i;
                rb.post(() -> rb.setText(String.format("%s (%s)", getActivity().getString(rbeName[id]), price)));
            }
        } catch (Exception e) {
            Log.e(TAG, "refreshPrices E: " + e.getMessage());
        }
    }

}
