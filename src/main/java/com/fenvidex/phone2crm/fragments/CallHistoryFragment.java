package com.fenvidex.phone2crm.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.CreateCallLogActivity;
import com.fenvidex.phone2crm.database.DBManager;
import com.fenvidex.phone2crm.databinding.CallHistoryFragmentBinding;
import com.fenvidex.phone2crm.tools.Log;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's calls from the call log, grouped by day, newest first. A tap opens the log screen
 * for the call; the list reloads on swipe and when BackgroundServiceJobIntent reports a save.
 */
public class CallHistoryFragment extends Fragment {
    private static final String TAG = "CallHistoryFragment";
    // Sent by BackgroundServiceJobIntent after a call is added to, or changes status in, the calls table.
    static final String ACTION_NEED_REFRESH = "com.magneticonemobileworks.ct.need.refresh";
    static final String ACTION_ADAPTER_UPDATE = "com.magneticonemobileworks.talk2task.ex.adapter.update";
    // Only the newest rows are shown, so a long call log stays quick to read.
    static final int MAX_ROWS = 500;
    static final int NOT_IN_CRM = Integer.MIN_VALUE;

    CallHistoryFragmentBinding binding;
    HistoryAdapter adapter;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "refresh on " + intent.getAction());
            load();
        }
    };

    public CallHistoryFragment() {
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
            load();
            binding.swiperefreshl.setRefreshing(false);
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loaded on every start, so a call logged on the log screen shows its new state on return.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, refreshFilter());
        load();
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

    static IntentFilter refreshFilter() {
        IntentFilter filter = new IntentFilter(ACTION_NEED_REFRESH);
        filter.addAction(ACTION_ADAPTER_UPDATE);
        return filter;
    }

    /** Fills the list; SmsHistoryFragment fills it with messages instead. */
    void load() {
        if (binding == null) return;
        Context context = requireContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            adapter.show(binding, new ArrayList<>(), getString(R.string.history_no_call_permission));
            return;
        }
        List<HistoryItem> items = readCalls(context);
        markSaved(items, "call");
        adapter.show(binding, items, getString(R.string.history_no_calls));
    }

    private static List<HistoryItem> readCalls(Context context) {
        List<HistoryItem> items = new ArrayList<>();
        String[] projection = {CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                CallLog.Calls.DATE, CallLog.Calls.DURATION, CallLog.Calls.TYPE};
        try (Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, projection,
                null, null, CallLog.Calls.DATE + " desc")) {
            while (c != null && c.moveToNext() && items.size() < MAX_ROWS) {
                HistoryItem item = new HistoryItem();
                item.id = c.getLong(0);
                item.number = nonNull(c.getString(1));
                item.name = nonNull(c.getString(2));
                item.date = c.getLong(3);
                item.duration = c.getLong(4);
                item.direction = c.getInt(5);
                items.add(item);
            }
        } catch (Exception e) {
            Log.e(TAG, "readCalls E: " + e.getMessage());
        }
        return items;
    }

    /**
     * Sets each item's CRM state from the app's calls table (kind "call" or "sms"): the status of
     * its row (1 while it is sent, 0 saved, -1 failed), NOT_IN_CRM when the app has no row for it.
     */
    static void markSaved(List<HistoryItem> items, String kind) {
        if (items.isEmpty()) return;
        Map<Long, Integer> statuses = new HashMap<>();
        SQLiteDatabase db = null;
        try {
            db = DBManager.getInstance().openDatabase();
            try (Cursor c = db.rawQuery("select phone_id, status from calls where kind=? order by _id",
                    new String[]{kind})) {
                while (c.moveToNext()) {
                    statuses.put(c.getLong(0), c.getInt(1));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "markSaved E: " + e.getMessage());
        } finally {
            if (db != null) DBManager.getInstance().closeDatabase();
        }
        for (HistoryItem item : items) {
            Integer status = statuses.get(item.id);
            item.crmStatus = status == null ? NOT_IN_CRM : status;
        }
    }

    static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * One call or SMS of the list.
     */
    static class HistoryItem {
        long id;
        String number = "";
        String name = "";
        long date;
        long duration;
        int direction;
        boolean isMessage;
        String body = "";
        int crmStatus = NOT_IN_CRM;

        String title(Context context) {
            if (!TextUtils.isEmpty(name)) return name;
            if (!TextUtils.isEmpty(number)) return number;
            return context.getString(R.string.history_unknown_number);
        }

        String details(Context context) {
            StringBuilder sb = new StringBuilder();
            sb.append(directionText(context)).append(" · ")
                    .append(android.text.format.DateFormat.getTimeFormat(context).format(new Date(date)));
            if (!isMessage) {
                sb.append(" · ").append(DateUtils.formatElapsedTime(Math.max(duration, 0)));
            }
            sb.append(" · ").append(context.getString(crmStatusText()));
            if (isMessage && !TextUtils.isEmpty(body)) {
                sb.append('\n').append(body.length() > 100 ? body.substring(0, 100) + "…" : body);
            }
            return sb.toString();
        }

        private int crmStatusText() {
            switch (crmStatus) {
                case 0:
                    return R.string.history_saved;
                case 1:
                    return R.string.history_sending;
                case -1:
                    return R.string.history_save_failed;
                default:
                    return R.string.history_not_saved;
            }
        }

        private String directionText(Context context) {
            if (isMessage) {
                return context.getString(direction == 2 ? R.string.history_sms_sent : R.string.history_sms_received);
            }
            switch (direction) {
                case CallLog.Calls.INCOMING_TYPE:
                    return context.getString(R.string.history_incoming);
                case CallLog.Calls.OUTGOING_TYPE:
                    return context.getString(R.string.history_outgoing);
                case CallLog.Calls.MISSED_TYPE:
                    return context.getString(R.string.history_missed);
                case CallLog.Calls.VOICEMAIL_TYPE:
                    return context.getString(R.string.history_voicemail);
                case CallLog.Calls.REJECTED_TYPE:
                    return context.getString(R.string.history_rejected);
                case CallLog.Calls.BLOCKED_TYPE:
                    return context.getString(R.string.history_blocked);
                default:
                    return context.getString(R.string.history_other_call);
            }
        }

        /**
         * The log screen for this entry, with the extras Phone2CrmService passes after a call.
         */
        Intent toLogIntent(Context context) {
            Intent intent = new Intent(context, CreateCallLogActivity.class);
            intent.putExtra("phone", number);
            intent.putExtra("name", name);
            intent.putExtra("duration", duration);
            intent.putExtra("date", date);
            intent.putExtra("callHistoryId", id);
            intent.putExtra("callHistoryName", name);
            intent.putExtra("directionType", direction);
            intent.putExtra("isMessage", isMessage);
            intent.putExtra("messsageBody", body);
            return intent;
        }
    }

    /**
     * Items grouped by local day; the items come in newest first and keep that order.
     */
    static class HistoryAdapter extends BaseExpandableListAdapter {
        private final Context context;
        private final List<String> groups = new ArrayList<>();
        private final List<List<HistoryItem>> children = new ArrayList<>();

        HistoryAdapter(Context context) {
            this.context = context;
        }

        void show(CallHistoryFragmentBinding binding, List<HistoryItem> items, String emptyText) {
            groups.clear();
            children.clear();
            String lastDay = null;
            for (HistoryItem item : items) {
                String day = dayLabel(item.date);
                if (!day.equals(lastDay)) {
                    groups.add(day);
                    children.add(new ArrayList<>());
                    lastDay = day;
                }
                children.get(children.size() - 1).add(item);
            }
            notifyDataSetChanged();
            for (int i = 0; i < groups.size(); i++) {
                binding.listViewExp.expandGroup(i);
            }
            binding.listEmptyTestt.setText(emptyText);
            binding.listEmptyTestt.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }

        private String dayLabel(long date) {
            if (DateUtils.isToday(date)) return context.getString(R.string.history_today);
            if (DateUtils.isToday(date + DateUtils.DAY_IN_MILLIS)) return context.getString(R.string.history_yesterday);
            return DateFormat.getDateInstance(DateFormat.FULL).format(new Date(date));
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return children.get(groupPosition).size();
        }

        @Override
        public String getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public HistoryItem getChild(int groupPosition, int childPosition) {
            return children.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return getChild(groupPosition, childPosition).id;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            ((TextView) view.findViewById(android.R.id.text1)).setText(getGroup(groupPosition));
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
            HistoryItem item = getChild(groupPosition, childPosition);
            ((TextView) view.findViewById(android.R.id.text1)).setText(item.title(context));
            ((TextView) view.findViewById(android.R.id.text2)).setText(item.details(context));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
