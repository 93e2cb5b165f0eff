package com.fenvidex.phone2crm.CRMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.CreateCallLogActivity;
import com.fenvidex.phone2crm.activity.LoginActivity;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.ErrorLog;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import server.ApptivoServer;

@RunWith(RobolectricTestRunner.class)
public class ApptivoTest {
    private static final String ACCESS = "access-7f3", API = "api-92c", PHONE = "+1 555-0100";
    private ApptivoServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = new ApptivoServer(0, ACCESS, API);
        ctx = RuntimeEnvironment.getApplication();
        Prefs prefs = Prefs.getPrefsPtr();
        prefs.savePrefsByKey("TypeCRM", CrmData.APPTIVO);
        prefs.savePrefsByKey("apptivo_url", server.url());
        prefs.savePrefsByKey("apptivo_activity_url", server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logsInWithItsKeysAndAWrongKeyIsRefusedWithTheReason() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(a, ACCESS, "api-wrong");
        waitFor(() -> "Access Key Wrong".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(CrmData.isLogged());

        signIn(a, ACCESS, API);
        waitFor(a::isFinishing);
        assertTrue(CrmData.isLogged());
        assertEquals(ACCESS, CrmData.getCrmUserName());
        assertEquals(API, CrmData.getCrmPassword());
    }

    @Test
    public void searchFindsRecordsByPhoneAndByName() throws Exception {
        logIn();
        String lead = id(create(0, "", "Ann Lee", PHONE));
        create(1, "Bob", "Leeds", "+1 555-0199");
        create(2, "", "Lee Holdings", "+1 555-0123");

        JSONArray byPhone = crm().searchObjectEvent(ctx, Utils.getStringForPathSearch(PHONE), true);
        assertEquals(1, byPhone.length());
        assertEquals(lead, byPhone.getJSONObject(0).getString("Id"));
        assertEquals("Ann Lee", byPhone.getJSONObject(0).getString("Name"));
        JSONArray byName = crm().searchObjectEvent(ctx, "LEE", false);
        assertEquals("[leads:Ann Lee, contacts:Bob Leeds, accounts:Lee Holdings]", summary(byName));
        assertNull(crm().searchObjectEvent(ctx, "Zed", false));

        // A key the server no longer takes ends the login.
        CrmData.saveCrmAccountInfo("", ACCESS, "api-revoked", "", "", true);
        assertNull(crm().searchObjectEvent(ctx, "Lee", false));
        assertFalse(CrmData.isLogged());
    }

    @Test
    public void createsALeadAContactOrACustomerAsTheAccountKeySays() throws Exception {
        logIn();
        String[] resources = {"leads", "contacts", "customers"};
        // The auto-save hands over the accountKey setting (0 lead, 1 contact, 2 account) as accountType.
        for (int key = 0; key < 3; key++) {
            JSONObject created = new JSONObject(create(key, "", "Ann Lee", PHONE));
            JSONObject held = server.records.get(resources[key]).get(0);
            assertEquals("Ann Lee", created.getString("name"));
            assertEquals(held.getString(key == 2 ? "customerId" : "id"), created.getString("id"));
            assertEquals(PHONE, held.getJSONArray("phoneNumbers").getJSONObject(0).getString("phoneNumber"));
        }
        assertEquals("Ann Lee", server.records.get("customers").get(0).getString("customerName"));

        assertEquals("", create(2, "", "", PHONE));
        assertEquals(ctx.getString(R.string.field_required, ctx.getString(R.string.name)), ErrorLog.get());
        assertEquals(1, server.records.get("customers").size());
    }

    @Test
    public void logsAFinishedCallOnTheContactInTheCrmsDateFormat() throws Exception {
        logIn();
        server.dateFormat = "dd.MM.yyyy";
        String contact = id(create(1, "Bob", "Stone", PHONE));

        String id = crm().sendDataAboutCallToCrm(ctx, call(contact));
        JSONObject held = server.callLogs.get(0);
        assertEquals(held.getString("activityId"), id);
        assertEquals("Incoming Call Log: Bob Stone (+1 555-0100)", held.getString("subject"));
        assertEquals("Incoming 65 Seconds 05.03.2024 02:07 PM", held.getString("callTypeName") + " "
                + held.getInt("duration") + " " + held.getString("durationTypeName") + " " + held.getString("startDate")
                + " " + held.getString("startTimeHour") + ":" + held.getString("startTimeMinute") + " "
                + held.getString("startTimeMeridian"));
        JSONObject about = held.getJSONArray("associatedObjects").getJSONObject(0);
        assertEquals(contact + " contacts 2", about.getString("objectRefId") + " " + about.getString("objectName")
                + " " + about.getInt("objectId"));
    }

    @Test
    public void appendsToALoggedCallsDescription() throws Exception {
        logIn();
        String id = crm().sendDataAboutCallToCrm(ctx, call(id(create(1, "Bob", "Stone", PHONE))));
        String line = CrmData.getAdditionDescrWithPath("https://files.example/20240305_note.amr", 0);

        assertTrue(crm().updateDataAboutCallToCrm(ctx, id, line));
        assertEquals("Call\n" + line, server.callLogs.get(0).getString("description"));
        assertEquals(65, server.callLogs.get(0).getInt("duration"));
    }

    @Test
    public void callFormSendsTheValuesEnteredAndNeedsASubject() throws Exception {
        logIn();
        server.dateFormat = "dd.MM.yyyy";
        String lead = id(create(0, "", "Ann Lee", PHONE));
        CreateCallLogActivity a = openLogScreen();
        View form = a.findViewById(R.id.main_frame);
        ((Spinner) form.findViewById(R.id.direction_spinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.duration_spinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.duration_edit)).setText("3");
        ((EditText) form.findViewById(R.id.description_edit)).setText("Asked for\na quote");
        pickDate(form, R.id.start_date_text, 2024, 2, 5);

        send(a);
        assertEquals(ctx.getString(R.string.field_required, ctx.getString(R.string.call_subject)),
                ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.subject_edit)).setText("Quote");
        send(a);
        waitFor(a::isFinishing);
        JSONObject held = server.callLogs.get(0);
        assertEquals("Quote|Asked for a quote|Outgoing|1|Minutes|3|05.03.2024", String.join("|",
                held.getString("subject"), held.getString("description"), held.getString("callTypeName"),
                held.getString("callTypeCode"), held.getString("durationTypeName"), held.getString("duration"),
                held.getString("startDate")));
        JSONObject about = held.getJSONArray("associatedObjects").getJSONObject(0);
        assertEquals(lead + " leads 4", about.getString("objectRefId") + " " + about.getString("objectName")
                + " " + about.getInt("objectId"));
    }

    @Test
    public void taskFormSendsTheValuesEnteredAndMustNotEndBeforeItStarts() throws Exception {
        logIn();
        String contact = id(create(1, "Bob", "Stone", PHONE));
        CreateCallLogActivity a = openLogScreen();
        a.findViewById(R.id.task_radio_button).performClick();
        View form = a.findViewById(R.id.main_frame);
        ((EditText) form.findViewById(R.id.subject_edit)).setText("Send the quote");
        ((Spinner) form.findViewById(R.id.status_spinner)).setSelection(1);
        ((Spinner) form.findViewById(R.id.priority_spinner)).setSelection(2);
        form.findViewById(R.id.remind_checkbox).performClick();
        ((EditText) form.findViewById(R.id.remind_edit)).setText("15");
        pickDate(form, R.id.end_date_text, 2020, 0, 1);

        send(a);
        assertEquals(ctx.getString(R.string.error_end_dt_lt_start_dt), ShadowToast.getTextOfLatestToast());
        pickDate(form, R.id.end_date_text, 2099, 0, 2);
        send(a);
        waitFor(a::isFinishing);
        JSONObject held = server.tasks.get(0);
        assertEquals("Send the quote|Task|2 In Progress|3 Low|01/02/2099|" + contact, String.join("|",
                held.getString("subject"), held.getString("activityType"),
                held.getString("statusCode") + " " + held.getString("statusName"),
                held.getString("priorityCode") + " " + held.getString("priorityName"), held.getString("endDate"),
                held.getJSONArray("associatedObjects").getJSONObject(0).getString("objectRefId")));
        JSONObject reminder = held.getJSONArray("reminders").getJSONObject(0);
        assertEquals("15 MINUTES", reminder.getInt("duration") + " " + reminder.getString("durationType"));
    }

    @Test
    public void reReadsLeadsContactsAndCustomersById() throws Exception {
        logIn();
        JSONArray asked = new JSONArray()
                .put(new JSONObject().put("Type", 0).put("Id", id(create(0, "", "Ann Lee", PHONE))).put("Phone", PHONE))
                .put(new JSONObject().put("Type", 1).put("Id", id(create(1, "Bob", "Stone", PHONE))))
                .put(new JSONObject().put("Type", 2).put("Id", id(create(2, "", "Acme", PHONE))))
                .put(new JSONObject().put("Type", 1).put("Id", "999"));

        JSONArray found = crm().searchObjectID(ctx, asked);
        assertEquals("[leads:Ann Lee, contacts:Bob Stone, accounts:Acme]", summary(found));
        assertEquals(PHONE, found.getJSONObject(0).getString("Phone"));
        assertEquals(asked.getJSONObject(2).getString("Id"), found.getJSONObject(2).getString("Id"));
    }

    private static IBaseConfig crm() {
        return CrmData.getConfigureCRM();
    }

    // As LoginActivity does after the connector's login.
    private void logIn() throws Exception {
        assertEquals("ok", crm().crmLogin(ctx, "", ACCESS, API, ""));
        CrmData.saveCrmAccountInfo("", ACCESS, API, "", "", true);
        CrmData.setLogged(true);
    }

    private static void signIn(Activity a, String accessKey, String apiKey) {
        ((EditText) a.findViewById(R.id.e_userName)).setText(accessKey);
        ((EditText) a.findViewById(R.id.e_secret_key)).setText(apiKey);
        a.findViewById(R.id.sign_in_button).performClick();
    }

    private static ContactInfo contact(int accountType, String firstName, String lastName, String phone) {
        ContactInfo info = new ContactInfo();
        info.accountType = accountType;
        info.firstName = firstName;
        info.lastName = lastName;
        info.name = (firstName + " " + lastName).trim();
        info.number = phone;
        return info;
    }

    private String create(int accountType, String firstName, String lastName, String phone) throws Exception {
        return crm().createContactInCrm(ctx, contact(accountType, firstName, lastName, phone));
    }

    private static String id(String created) throws Exception {
        return new JSONObject(created).getString("id");
    }

    // An incoming call of 65 s on 5 March 2024 at 14:07, as the auto-save hands it over.
    private static ContactInfo call(String contactId) {
        ContactInfo call = contact(1, "", "Bob Stone", PHONE);
        call.crmId = contactId;
        call.description = "Call";
        call.directionType = 1;
        call.duration = 65;
        Calendar date = Calendar.getInstance();
        date.set(2024, Calendar.MARCH, 5, 14, 7);
        call.date = date.getTimeInMillis();
        return call;
    }

    private static String summary(JSONArray found) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < found.length(); i++) {
            JSONObject item = found.getJSONObject(i);
            text.append(i == 0 ? "" : ", ").append(item.getJSONObject("attributes").getString("type"))
                    .append(':').append(item.getString("Name"));
        }
        return "[" + text + "]";
    }

    // The log screen for an outgoing call, with the record it goes on picked from the search by
    // its number.
    private CreateCallLogActivity openLogScreen() {
        Intent intent = new Intent(ctx, CreateCallLogActivity.class).putExtra("phone", PHONE)
                .putExtra("duration", 180L).putExtra("directionType", 2);
        CreateCallLogActivity a = Robolectric.buildActivity(CreateCallLogActivity.class, intent).setup().get();
        a.findViewById(R.id.buttonSearch).performClick();
        ExpandableListView list = ShadowDialog.getLatestDialog().findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        list.performItemClick(null, 1, 1);
        return a;
    }

    static void pickDate(View form, int id, int year, int month, int day) {
        form.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(Activity a) {
        a.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate).performClick();
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }
}
