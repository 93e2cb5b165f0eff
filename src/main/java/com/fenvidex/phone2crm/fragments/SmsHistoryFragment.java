package com.fenvidex.phone2crm.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.databinding.CallHistoryFragmentBinding;
import com.fenvidex.phone2crm.fragments.CallHistoryFragment.HistoryAdapter;
import com.fenvidex.phone2crm.fragments.CallHistoryFragment.HistoryItem;
import com.fenvidex.phone2crm.tools.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's received and sent SMS messages, shown like the call history (same layout). A tap
 * opens the log screen for the message.
 */
public class SmsHistoryFragment extends Fragment {
    private static final String TAG = "SmsHistoryFragment";

    private CallHistoryFragmentBinding binding;
    private HistoryAdapter adapter;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "refresh on " + intent.getAction());
            loadMessages();
        }
    };

    public SmsHistoryFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CallHistoryFragmentBinding.inflate(inflater, container, false);
        adapter = new HistoryAdapter(requireContext());
        binding.listViewExp.setAdapter(adapter);
        binding.listViewExp.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            startActivity(adapter.getChild(groupPosition, childPosition).toLogIntent(requireContext()));
            return true;
        });
        binding.swiperefreshl.setOnRefreshListener(() -> {
            loadMessages();
            binding.swiperefreshl.setRefreshing(false);
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, CallHistoryFragment.refreshFilter());
        loadMessages();
    }

    @Override
    public void onStop() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadMessages() {
        if (binding == null) return;
        Context context = requireContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
            adapter.show(binding, new ArrayList<>(), getString(R.string.history_no_sms_permission));
            return;
        }
        List<HistoryItem> items = readMessages(context);
        CallHistoryFragment.markSaved(items, "sms");
        adapter.show(binding, items, getString(R.string.history_no_sms));
    }

    private static List<HistoryItem> readMessages(Context context) {
        List<HistoryItem> items = new ArrayList<>();
        boolean canReadContacts = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        Map<String, String> names = new HashMap<>();
        String[] projection = {Telephony.Sms._ID, Telephony.Sms.ADDRESS, Telephony.Sms.BODY,
                Telephony.Sms.DATE, Telephony.Sms.TYPE};
        String[] types = {String.valueOf(Telephony.Sms.MESSAGE_TYPE_INBOX), String.valueOf(Telephony.Sms.MESSAGE_TYPE_SENT)};
        try (Cursor c = context.getContentResolver().query(Telephony.Sms.CONTENT_URI, projection,
                Telephony.Sms.TYPE + " in (?,?)", types, Telephony.Sms.DATE + " desc")) {
            while (c != null && c.moveToNext() && items.size() < CallHistoryFragment.MAX_ROWS) {
                HistoryItem item = new HistoryItem();
                item.isMessage = true;
                item.id = c.getLong(0);
                item.number = CallHistoryFragment.nonNull(c.getString(1));
                item.body = CallHistoryFragment.nonNull(c.getString(2));
                item.date = c.getLong(3);
                // Messages have no duration; the service passes -1 for them too.
                item.duration = -1;
                // The SMS types 1 (inbox) and 2 (sent) match the call-log incoming and outgoing types.
                item.direction = c.getInt(4);
                if (canReadContacts && !TextUtils.isEmpty(item.number)) {
                    if (!names.containsKey(item.number)) {
                        names.put(item.number, contactName(context, item.number));
                    }
                    item.name = names.get(item.number);
                }
                items.add(item);
            }
        } catch (Exception e) {
            Log.e(TAG, "readMessages E: " + e.getMessage());
        }
        return items;
    }

    private static String contactName(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        try (Cursor c = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return CallHistoryFragment.nonNull(c.getString(0));
            }
        } catch (Exception e) {
            Log.e(TAG, "contactName E: " + e.getMessage());
        }
        return "";
    }
}
