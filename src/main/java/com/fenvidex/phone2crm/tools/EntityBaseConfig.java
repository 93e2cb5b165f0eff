package com.fenvidex.phone2crm.tools;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.structure.ContactInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edit-form engine of the CRM connectors. The form state is one JSON object with an item per
 * view tag, {"value": ...}, plus the string "typeDataSend". Date and time items hold epoch
 * millis, -1 meaning unset ("now") and -2 cleared by the user; spinner items hold the selected
 * position; checkbox items a boolean; edit items the text.
 *
 * The host inflates getInflateResourceId(typeDataSend) into mainParentView, calls configureView
 * for every tagged view, then afterConfigureInflateView; saveDataToJson fills the JSON that is
 * then passed to sendDataToCrm.
 */
public abstract class EntityBaseConfig {
    private static final String LOG_TAG = "EntityBaseConfig";
    private static final String KEY_TYPE_DATA_SEND = "typeDataSend";
    private static final String KEY_VALUE = "value";
    // Entry texts of a spinner, kept in its item so the text can be sent without the view.
    private static final String KEY_ENTRIES = "entries";
    private static final long DATE_UNSET = -1;
    private static final long DATE_CLEARED = -2;

    public Context context;
    public View mainParentView;
    public String typeDataSend = "";

    private final JSONObject configJson = new JSONObject();
    // Start/end pairs from dateSetting: {startDate, startTime, endDate, endTime}, times may be "".
    private final List<String[]> dateLinks = new ArrayList<>();
    private String dateFormat;
    private String timeFormat;

    public EntityBaseConfig(Context context) {
        this.context = context;
        // Bitrix task and call senders read "statusSpinner" although their form has no view for
        // it: position 0 is the first status.
        try {
            JSONObject status = new JSONObject();
            status.put(KEY_VALUE, 0);
            configJson.put("statusSpinner", status);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "EntityBaseConfig E: " + e.getMessage());
        }
    }

    public abstract int getInflateResourceId(String typeDataSend);

    public abstract void afterConfigureInflateView();

    public abstract boolean saveDataToJson() throws JSONException;

    //region Date and time patterns
    public void setDateFormat(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            dateFormat = null;
        } else if (isValidPattern(pattern)) {
            dateFormat = pattern;
        }
    }

    public void setTimeFormat(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            timeFormat = null;
        } else if (isValidPattern(pattern)) {
            timeFormat = pattern;
        }
    }

    /**
     * The date pattern in use: the one set with setDateFormat, else the locale's medium date.
     */
    public String getDateFormatDefault() {
        if (dateFormat != null) {
            return dateFormat;
        }
        try {
            return DateFormat.getBestDateTimePattern(Locale.getDefault(), "yyyyMMMdd");
        } catch (Exception e) {
            return "MMM dd, yyyy";
        }
    }

    /**
     * The time pattern in use: the one set with setTimeFormat, else 24 or 12 hours as the device
     * is set.
     */
    public String getTimeFormat() {
        if (timeFormat != null) {
            return timeFormat;
        }
        boolean is24 = true;
        try {
            is24 = context == null || DateFormat.is24HourFormat(context);
        } catch (Exception e) {
            Log.e(LOG_TAG, "getTimeFormat E: " + e.getMessage());
        }
        return is24 ? "HH:mm" : "hh:mm a";
    }

    /**
     * Formats millis with the date pattern for "date", the time pattern for "time", and both for
     * any other kind.
     */
    public String convertDateTimeToString(String kind, long millis) {
        String pattern;
        if ("time".equalsIgnoreCase(kind)) {
            pattern = getTimeFormat();
        } else if ("date".equalsIgnoreCase(kind)) {
            pattern = getDateFormatDefault();
        } else {
            pattern = getDateFormatDefault() + " " + getTimeFormat();
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The day of datePartMillis at the time of day of timePartMillis, in the device time zone.
     */
    public long dateTimeConvert(long datePartMillis, long timePartMillis) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(datePartMillis);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timePartMillis);
        date.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        date.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        date.set(Calendar.SECOND, time.get(Calendar.SECOND));
        date.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND));
        return date.getTimeInMillis();
    }

    private boolean isValidPattern(String pattern) {
        try {
            new SimpleDateFormat(pattern, Locale.getDefault());
            return true;
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "invalid pattern: " + pattern);
            return false;
        }
    }
    //endregion

    //region Config JSON
    /**
     * The live item of tag, created empty when missing, so callers may put into it. Null for an
     * empty tag.
     */
    public JSONObject getItemConfigureJson(String tag) {
        if (TextUtils.isEmpty(tag) || KEY_TYPE_DATA_SEND.equals(tag)) {
            return null;
        }
        JSONObject config = config();
        JSONObject item = config.optJSONObject(tag);
        if (item == null) {
            item = new JSONObject();
            try {
                config.put(tag, item);
            } catch (JSONException e) {
                Log.e(LOG_TAG, "getItemConfigureJson E: " + e.getMessage());
            }
        }
        return item;
    }

    public void setValue(String tag, long value) {
        JSONObject item = putValue(tag, value);
        if (item == null) {
            return;
        }
        // A spinner position is saved here: keep its entry texts for getValueFromConfigSpinner,
        // also when the adapter was set after configureView.
        View view = findTaggedView(tag);
        if (view instanceof Spinner) {
            keepSpinnerEntries(item, (Spinner) view);
        }
    }

    public void setValue(String tag, String value) {
        putValue(tag, value);
    }

    public void setValue(String tag, boolean value) {
        putValue(tag, value);
    }

    // Stores the value in the tag's item; returns the item, null for a tag that has none.
    private JSONObject putValue(String tag, Object value) {
        JSONObject item = getItemConfigureJson(tag);
        if (item != null) {
            try {
                item.put(KEY_VALUE, value);
            } catch (JSONException e) {
                Log.e(LOG_TAG, "setValue E: " + e.getMessage());
            }
        }
        return item;
    }

    /**
     * The text of the spinner entry at the item's position, "" when none is selected.
     */
    public String getValueFromConfigSpinner(JSONObject item) {
        if (item == null) {
            return "";
        }
        Object value = item.opt(KEY_VALUE);
        if (value instanceof String && !TextUtils.isDigitsOnly((String) value)) {
            return (String) value;
        }
        int position = item.optInt(KEY_VALUE, -1);
        JSONArray entries = item.optJSONArray(KEY_ENTRIES);
        if (position < 0 || entries == null || position >= entries.length()) {
            return "";
        }
        return entries.optString(position);
    }

    /**
     * The whole form config, passed by the host to sendDataToCrm after saveDataToJson.
     */
    public JSONObject getConfigJson() {
        return config();
    }

    // Every read of the config goes through here, so "typeDataSend" follows the field.
    private JSONObject config() {
        try {
            configJson.put(KEY_TYPE_DATA_SEND, typeDataSend == null ? "" : typeDataSend);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "config E: " + e.getMessage());
        }
        return configJson;
    }

    private void keepSpinnerEntries(JSONObject item, Spinner spinner) {
        SpinnerAdapter adapter = spinner.getAdapter();
        if (adapter == null) {
            return;
        }
        JSONArray entries = new JSONArray();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object entry = adapter.getItem(i);
            entries.put(entry == null ? "" : entry.toString());
        }
        try {
            item.put(KEY_ENTRIES, entries);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "keepSpinnerEntries E: " + e.getMessage());
        }
    }
    //endregion

    //region Form views
    /**
     * Shows the stored value of a tagged view and wires it: spinners get their saved position,
     * checkboxes their state (kept in the item on change), edits their text, and date or time
     * texts (tags ending in date/time, optionally followed by "Text") a picker.
     */
    public void configureView(View view) {
        if (view == null || !(view.getTag() instanceof String)) {
            return;
        }
        String tag = (String) view.getTag();
        JSONObject item = getItemConfigureJson(tag);
        if (item == null) {
            return;
        }
        if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            keepSpinnerEntries(item, spinner);
            int position = item.optInt(KEY_VALUE, -1);
            if (spinner.getAdapter() != null && position > -1 && position < spinner.getAdapter().getCount()) {
                spinner.setSelection(position);
            }
        } else if (view instanceof CompoundButton) {
            configureCheckable((CompoundButton) view, item);
        } else if (view instanceof EditText) {
            if (item.has(KEY_VALUE)) {
                ((EditText) view).setText(item.optString(KEY_VALUE));
            }
        } else if (view instanceof TextView) {
            String kind = getDateTimeKind(tag);
            if (kind != null) {
                configureDateTimeView((TextView) view, tag, kind, item);
            }
        }
    }

    /**
     * Links a start and an end (time tags may be ""): when a picker moves the start past the end,
     * the end follows and keeps the former duration; an end picked before the start becomes the
     * start. Also shows the current values of the four views.
     */
    public void dateSetting(String startDateTag, String startTimeTag, String endDateTag, String endTimeTag) {
        if (TextUtils.isEmpty(startDateTag) || TextUtils.isEmpty(endDateTag)) {
            return;
        }
        String[] link = new String[]{startDateTag, startTimeTag == null ? "" : startTimeTag,
                endDateTag, endTimeTag == null ? "" : endTimeTag};
        // A form inflated again calls this again: keep one link per pair.
        Iterator<String[]> it = dateLinks.iterator();
        while (it.hasNext()) {
            String[] old = it.next();
            if (old[0].equals(link[0]) && old[2].equals(link[2])) {
                it.remove();
            }
        }
        dateLinks.add(link);
        for (String tag : link) {
            showDateTimeValue(tag);
        }
    }

    private void configureCheckable(CompoundButton button, final JSONObject item) {
        try {
            if (item.has(KEY_VALUE)) {
                button.setChecked(item.optBoolean(KEY_VALUE, false));
            } else {
                item.put(KEY_VALUE, button.isChecked());
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "configureCheckable E: " + e.getMessage());
        }
        // Connectors that show or hide a panel replace this listener with their own.
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    item.put(KEY_VALUE, isChecked);
                } catch (JSONException e) {
                    Log.e(LOG_TAG, "onCheckedChanged E: " + e.getMessage());
                }
            }
        });
    }

    private void configureDateTimeView(final TextView view, final String tag, final String kind, JSONObject item) {
        if (!item.has(KEY_VALUE)) {
            // A date with its own clear control (tag "duedate_clear" for "due_date") is optional:
            // it starts cleared, so an untouched one is not sent. Others start at "now".
            long value = DATE_UNSET;
            if ("date".equals(kind) && mainParentView != null
                    && mainParentView.findViewWithTag(tag.replace("_", "") + "_clear") != null) {
                value = DATE_CLEARED;
            }
            try {
                item.put(KEY_VALUE, value);
            } catch (JSONException e) {
                Log.e(LOG_TAG, "configureDateTimeView E: " + e.getMessage());
            }
        }
        showDateTimeValue(view, tag, kind);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("date".equals(kind)) {
                    showDatePicker(view, tag);
                } else {
                    showTimePicker(view, tag);
                }
            }
        });
    }

    private void showDatePicker(TextView view, final String tag) {
        final Calendar calendar = Calendar.getInstance();
        long value = getItemConfigureJson(tag).optLong(KEY_VALUE, DATE_UNSET);
        if (value >= 0) {
            calendar.setTimeInMillis(value);
        }
        new DatePickerDialog(view.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                // The time of day of the former value (or now) is kept.
                calendar.set(year, month, dayOfMonth);
                applyPickedValue(tag, calendar.getTimeInMillis());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void showTimePicker(TextView view, final String tag) {
        final Calendar calendar = Calendar.getInstance();
        long value = getItemConfigureJson(tag).optLong(KEY_VALUE, DATE_UNSET);
        if (value >= 0) {
            calendar.setTimeInMillis(value);
        }
        String pattern = getTimeFormat();
        boolean is24 = pattern.indexOf('H') >= 0 || pattern.indexOf('k') >= 0;
        new TimePickerDialog(view.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                applyPickedValue(tag, calendar.getTimeInMillis());
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24).show();
    }

    private void applyPickedValue(String tag, long millis) {
        List<long[]> before = new ArrayList<>();
        for (String[] link : dateLinks) {
            before.add(new long[]{linkInstant(link[0], link[1]), linkInstant(link[2], link[3])});
        }
        setValue(tag, millis);
        showDateTimeValue(tag);
        for (int i = 0; i < dateLinks.size(); i++) {
            String[] link = dateLinks.get(i);
            boolean startChanged = tag.equals(link[0]) || tag.equals(link[1]);
            boolean endChanged = tag.equals(link[2]) || tag.equals(link[3]);
            if (startChanged || endChanged) {
                keepEndAfterStart(link, before.get(i), startChanged);
            }
        }
    }

    private void keepEndAfterStart(String[] link, long[] before, boolean startChanged) {
        if (getItemConfigureJson(link[2]).optLong(KEY_VALUE, DATE_UNSET) == DATE_CLEARED) {
            return;
        }
        long start = linkInstant(link[0], link[1]);
        long end = linkInstant(link[2], link[3]);
        if (end >= start) {
            return;
        }
        long newEnd = startChanged ? start + Math.max(0, before[1] - before[0]) : start;
        setValue(link[2], newEnd);
        showDateTimeValue(link[2]);
        if (!TextUtils.isEmpty(link[3])) {
            setValue(link[3], newEnd);
            showDateTimeValue(link[3]);
        }
    }

    // Start or end of a link as one instant; without a time tag the day start.
    private long linkInstant(String dateTag, String timeTag) {
        long date = valueOrNow(dateTag);
        if (TextUtils.isEmpty(timeTag)) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(date);
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            return day.getTimeInMillis();
        }
        return dateTimeConvert(date, valueOrNow(timeTag));
    }

    private long valueOrNow(String tag) {
        long value = getItemConfigureJson(tag).optLong(KEY_VALUE, DATE_UNSET);
        return value < 0 ? System.currentTimeMillis() : value;
    }

    private void showDateTimeValue(String tag) {
        View view = findTaggedView(tag);
        if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof CompoundButton)) {
            String kind = getDateTimeKind(tag);
            if (kind != null) {
                showDateTimeValue((TextView) view, tag, kind);
            }
        }
    }

    // -1 shows now (what the senders use), -2 an empty text with the add-date hint.
    private void showDateTimeValue(TextView view, String tag, String kind) {
        long value = getItemConfigureJson(tag).optLong(KEY_VALUE, DATE_UNSET);
        if (value == DATE_CLEARED) {
            view.setText("");
            view.setHint(R.string.add_date);
        } else {
            view.setText(convertDateTimeToString(kind, value < 0 ? System.currentTimeMillis() : value));
        }
    }

    // "date" for tags such as due_date or dueDateText, "time" for start_time or remTimeText.
    private String getDateTimeKind(String tag) {
        String name = tag.toLowerCase(Locale.ROOT);
        if (name.endsWith("text")) {
            name = name.substring(0, name.length() - "text".length());
        }
        if (name.endsWith("date")) {
            return "date";
        }
        if (name.endsWith("time")) {
            return "time";
        }
        return null;
    }

    private View findTaggedView(String tag) {
        if (mainParentView == null || TextUtils.isEmpty(tag)) {
            return null;
        }
        return mainParentView.findViewWithTag(tag);
    }
    //endregion

    //region Helpers for the connectors
    /**
     * 0 lead, 1 contact, 2 company/account; an unknown (negative) type counts as a lead.
     */
    public int getAccountType(ContactInfo contactInfo) {
        if (contactInfo == null) {
            return 0;
        }
        return Math.max(0, contactInfo.accountType);
    }

    /**
     * Subject of an automatically logged call, e.g. "Incoming Call: Ann Lee (+15550100)". kind
     * names the record ("Call", "Call Log"); a message is titled "SMS".
     */
    public String getDataSendTitle(Context context, String kind, ContactInfo contactInfo) {
        String subject = TextUtils.isEmpty(kind) ? "Call" : kind;
        if (contactInfo == null) {
            return subject;
        }
        if (contactInfo.isMessage) {
            subject = "SMS";
        }
        String direction = getDirectionName(contactInfo.directionType);
        if (!TextUtils.isEmpty(direction)) {
            subject = direction + " " + subject;
        }

        String who = contactInfo.name;
        if (TextUtils.isEmpty(who)) {
            who = String.format("%s %s", contactInfo.firstName == null ? "" : contactInfo.firstName,
                    contactInfo.lastName == null ? "" : contactInfo.lastName).trim();
        }
        String number = contactInfo.number;
        if (!TextUtils.isEmpty(number) && !number.equals(who)) {
            who = TextUtils.isEmpty(who) ? number : String.format("%s (%s)", who, number);
        }
        return TextUtils.isEmpty(who) ? subject : String.format("%s: %s", subject, who);
    }

    // CallLog.Calls types; messages use 1 received and 2 sent.
    private String getDirectionName(int directionType) {
        switch (directionType) {
            case 1:
                return "Incoming";
            case 2:
                return "Outgoing";
            case 3:
                return "Missed";
            case 4:
                return "Voicemail";
            case 5:
                return "Rejected";
            case 6:
                return "Blocked";
            default:
                return "";
        }
    }

    /**
     * Shows a long toast on the main thread; callers may be on a worker thread.
     */
    public void showToastMessage(Context context, final String message) {
        Context source = context != null ? context : this.context;
        if (source == null || TextUtils.isEmpty(message)) {
            return;
        }
        final Context target = source.getApplicationContext() != null ? source.getApplicationContext() : source;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(target, message, Toast.LENGTH_LONG).show();
            }
        });
    }
    //endregion
}
