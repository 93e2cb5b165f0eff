package com.fenvidex.phone2crm.fragments;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Telephony;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.fragments.CallHistoryFragment.HistoryItem;
import com.fenvidex.phone2crm.tools.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's received and sent SMS messages, shown like the call history (same layout). A tap
 * opens the log screen for the message; the list reloads as the call history does.
 */
public class SmsHistoryFragment extends CallHistoryFragment {
    private static final String TAG = "SmsHistoryFragment";

    @Override
    void load() {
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
