package com.fenvidex.phone2crm.CRMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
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
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import server.SalesForceServer;

@RunWith(RobolectricTestRunner.class)
public class SalesForceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private SalesForceServer server;
    private String contact;

    @Before
    public void startServer() throws Exception {
        server = new SalesForceServer(0);
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", CrmData.SALESFORCE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signInTakesTheTokensFromTheRedirectAndTheConnectionTestRenewsThem() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sign_in_button).performClick();
        WebView page = login.findViewById(R.id.LoginWebView);
        String redirect = LoginActivity.SALESFORCE_REDIRECT_URI + "#" + server.signIn();
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));

        assertTrue(login.isFinishing());
        assertTrue(CrmData.isLogged());
        assertEquals(server.instanceUrl(), CrmData.getCrmUrl());
        String signedIn = CrmData.getCrmKey();
        String test = CrmData.getConfigureCRM().crmTestAll(context, CrmData.getCrmUrl(), "", "", signedIn);
        assertTrue(test, test.contains(context.getString(R.string.con_success)));
        assertNotEquals(signedIn, CrmData.getCrmKey());
    }

    @Test
    public void anExpiredSessionIsRenewedOnceAndAnUnknownRefreshTokenIsRefused() throws Exception {
        IBaseConfig crm = login();
        server.add("Contact", new JSONObject().put("LastName", "Lee").put("MobilePhone", "5550100"));
        CrmData.saveCrmAccountInfo(CrmData.getCrmUrl(), "", "", "expired", CrmData.getCrmSecurityKey(), true);
        assertEquals(1, crm.searchObjectEvent(context, "5550100", true).length());

        CrmData.saveCrmAccountInfo(CrmData.getCrmUrl(), "", "", "expired", "revoked", true);
        assertEquals("", crm.crmTestAll(context, CrmData.getCrmUrl(), "", "", ""));
        assertNull(crm.searchObjectEvent(context, "5550100", true));
        assertFalse(CrmData.isLogged());
    }

    @Test
    public void findsByPhoneAsTheAutoSaveDoesAndByNameAsTheLogScreenDoes() throws Exception {
        IBaseConfig crm = login();
        String anna = server.add("Contact", new JSONObject().put("FirstName", "Anna").put("LastName", "Lee")
                .put("MobilePhone", "+1 555 010-0200"));
        String firm = server.add("Account", new JSONObject().put("Name", "Lee & Sons").put("Phone", "+1 (555) 010-0200"));
        String lead = server.add("Lead", new JSONObject().put("LastName", "Lee").put("Company", "Ore").put("Phone", "5550999"));

        JSONArray byPhone = crm.searchObjectEvent(context, Utils.getStringForPathSearch("+1 (555) 010-0200"), true);
        assertEquals("Contact " + anna + ", Account " + firm + ", ", found(byPhone));
        assertEquals("Contact " + anna + ", Lead " + lead + ", Account " + firm + ", ",
                found(crm.searchObjectEvent(context, "Lee", false)));
        assertEquals("Account " + firm + ", ", found(crm.searchObjectEvent(context, "Lee & Sons", false)));
        assertNull(crm.searchObjectEvent(context, "Le", false));
    }

    @Test
    public void createsALeadContactOrAccountAsTheAccountKeySays() throws Exception {
        IBaseConfig crm = login();
        int[] keys = {1, 1, 0, 2};
        String[] ids = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            Prefs.getPrefsPtr().savePrefsByKey("accountKey", keys[i]);
            ContactInfo ci = new ContactInfo();
            ci.accountType = Prefs.getPrefsPtr().getPrefsIntByKey("accountKey");
            ci.firstName = "Anna";
            ci.lastName = "Lee";
            ci.company = "Lee & Sons";
            ci.number = "+15550100";
            ids[i] = new JSONObject(crm.createContactInCrm(context, ci)).getString("id");
        }
        // Both contacts are linked to the one account found by the company's name.
        JSONObject firm = server.records.get(server.records.get(ids[0]).getString("accountid"));
        assertEquals("Account Lee & Sons", type(firm) + " " + firm.getString("name"));
        assertEquals(firm.getString("Id"), server.records.get(ids[1]).getString("accountid"));
        JSONObject lead = server.records.get(ids[2]);
        assertEquals("Lead Anna Lee Lee & Sons +15550100", type(lead) + " " + lead.getString("Name") + " "
                + lead.getString("Company") + " " + lead.getString("MobilePhone"));
        JSONObject account = server.records.get(ids[3]);
        assertEquals("Account Lee & Sons +15550100", type(account) + " " + account.getString("Name") + " "
                + account.getString("Phone"));

        ContactInfo nameless = new ContactInfo();
        nameless.accountType = 1;
        assertEquals("", crm.createContactInCrm(context, nameless));
        assertTrue(ErrorLog.get(), ErrorLog.get().contains("LastName"));
    }

    @Test
    public void logsAFinishedCallWithItsRecordingAndVoiceNote() throws Exception {
        IBaseConfig crm = login();
        String anna = server.add("Contact", new JSONObject().put("FirstName", "Anna").put("LastName", "Lee"));
        ContactInfo ci = new ContactInfo();
        ci.crmId = anna;
        ci.accountType = 1;
        ci.name = "Anna Lee";
        ci.number = "+15550100";
        ci.description = "Asked for prices";
        ci.date = new GregorianCalendar(2024, 2, 5, 12, 0).getTimeInMillis();
        ci.duration = 95;
        ci.directionType = 1;
        ci.voice_record_filename = file("20240305_1200.amr", "call audio");
        ci.note_record_filename = file("20240305_1201_note.amr", "note audio");

        String id = crm.sendDataAboutCallToCrm(context, ci);
        JSONObject task = server.records.get(id);
        assertEquals(anna + " Completed 95 2024-03-05 Incoming Call: Anna Lee (+15550100)", task.getString("WhoId") + " "
                + task.getString("Status") + " " + task.getInt("CallDurationInSeconds") + " "
                + task.getString("ActivityDate") + " " + task.getString("Subject"));
        List<JSONObject> files = server.of("Attachment");
        assertEquals(2, files.size());
        assertEquals(id + " call record.amr call audio", attachment(files.get(0)));
        assertEquals(id + " voice note.amr note audio", attachment(files.get(1)));
        assertEquals("Asked for prices Call record " + server.instanceUrl() + "/" + files.get(0).getString("Id")
                + " Voice note " + server.instanceUrl() + "/" + files.get(1).getString("Id"), task.getString("Description"));

        // A call with an account is linked to it through WhatId.
        ci.crmId = server.add("Account", new JSONObject().put("Name", "Lee & Sons"));
        ci.accountType = 2;
        ci.voice_record_filename = "";
        ci.note_record_filename = "";
        assertEquals(ci.crmId, server.records.get(crm.sendDataAboutCallToCrm(context, ci)).getString("WhatId"));
    }

    @Test
    public void appendsToALoggedCallsDescription() throws Exception {
        IBaseConfig crm = login();
        String task = server.add("Task", new JSONObject().put("Subject", "Call").put("Description", "Asked for prices"));
        assertTrue(crm.updateDataAboutCallToCrm(context, task, "Recording: https://drive.example/1"));
        assertEquals("Asked for prices Recording: https://drive.example/1", server.records.get(task).getString("Description"));
        assertFalse(crm.updateDataAboutCallToCrm(context, "TAS999999", "more"));
        String empty = server.add("Task", new JSONObject().put("Subject", "Call"));
        assertTrue(crm.updateDataAboutCallToCrm(context, empty, "Recording: https://drive.example/2"));
        assertEquals("Recording: https://drive.example/2", server.records.get(empty).getString("Description"));
    }

    @Test
    public void rereadsLeadsContactsAndAccountsById() throws Exception {
        IBaseConfig crm = login();
        String lead = server.add("Lead", new JSONObject().put("LastName", "Ore").put("Company", "Ore").put("MobilePhone", "5550101"));
        String anna = server.add("Contact", new JSONObject().put("FirstName", "Anna").put("LastName", "Lee").put("MobilePhone", "5550100"));
        String firm = server.add("Account", new JSONObject().put("Name", "Lee & Sons").put("Phone", "5550102"));
        JSONArray ids = new JSONArray();
        for (String[] id : new String[][]{{lead, "0"}, {anna, "1"}, {"CON999999", "1"}, {firm, "2"}}) {
            ids.put(new JSONObject().put("Id", id[0]).put("Type", id[1]));
        }
        JSONArray found = crm.searchObjectID(context, ids);
        assertEquals("Lead " + lead + ", Contact " + anna + ", Account " + firm + ", ", found(found));
        assertEquals("Anna Lee 5550100", found.getJSONObject(1).getString("Name") + " " + found.getJSONObject(1).getString("Phone"));
        assertEquals("Lee & Sons 5550102", found.getJSONObject(2).getString("Name") + " " + found.getJSONObject(2).getString("Phone"));
    }

    @Test
    public void sendsTheTaskFormOnceItHasASubject() throws Exception {
        CreateCallLogActivity screen = logScreen(R.id.task_radio_button);
        create(screen);
        assertEquals(context.getString(R.string.field_required, context.getString(R.string.subject)), ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.subject_edit)).setText("Send prices");
        ((EditText) screen.findViewById(R.id.description_edit)).setText("By Friday");
        ((Spinner) screen.findViewById(R.id.status_spinner)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.priority_spinner)).setSelection(0);
        create(screen);
        waitFor(screen::isFinishing);
        JSONObject task = server.of("Task").get(0);
        assertEquals(contact + " Send prices By Friday Completed High false", task.getString("WhoId") + " "
                + task.getString("Subject") + " " + task.getString("Description") + " " + task.getString("Status") + " "
                + task.getString("Priority") + " " + task.has("ActivityDate"));
    }

    @Test
    public void sendsTheEventFormButNotAnEndBeforeItsStart() throws Exception {
        CreateCallLogActivity screen = logScreen(R.id.event_radio_button);
        ((EditText) screen.findViewById(R.id.subject_edit)).setText("Demo");
        pickDate(screen, R.id.start_date_text);
        pickDate(screen, R.id.end_date_text);
        ((Spinner) screen.findViewById(R.id.start_spinner)).setSelection(20);
        ((Spinner) screen.findViewById(R.id.end_spinner)).setSelection(18);
        create(screen);
        assertEquals(context.getString(R.string.error_duration_negative), ShadowToast.getTextOfLatestToast());

        ((Spinner) screen.findViewById(R.id.end_spinner)).setSelection(22);
        create(screen);
        waitFor(screen::isFinishing);
        JSONObject event = server.of("Event").get(0);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        assertEquals(contact + " Demo " + utc.format(new GregorianCalendar(2030, 0, 15, 10, 0).getTime()) + " "
                        + utc.format(new GregorianCalendar(2030, 0, 15, 11, 0).getTime()),
                event.getString("WhoId") + " " + event.getString("Subject") + " " + event.getString("StartDateTime") + " "
                        + event.getString("EndDateTime"));
    }

    @Test
    public void sendsTheDealFormOnceItHasACloseDate() throws Exception {
        CreateCallLogActivity screen = logScreen(R.id.deal_radio_button);
        ((EditText) screen.findViewById(R.id.subject_edit)).setText("Fleet renewal");
        ((EditText) screen.findViewById(R.id.amount_edit)).setText("5000");
        ((EditText) screen.findViewById(R.id.probability_edit)).setText("40");
        ((Spinner) screen.findViewById(R.id.stage_spinner)).setSelection(1);
        create(screen);
        assertEquals(context.getString(R.string.field_required, context.getString(R.string.close_date)), ShadowToast.getTextOfLatestToast());

        pickDate(screen, R.id.due_date_text);
        create(screen);
        waitFor(screen::isFinishing);
        JSONObject deal = server.of("Opportunity").get(0);
        assertEquals("Fleet renewal 5000 40 Qualification New Customer Phone Inquiry 2030-01-15", deal.getString("Name") + " "
                + deal.getString("Amount") + " " + deal.getString("Probability") + " " + deal.getString("StageName") + " "
                + deal.getString("Type") + " " + deal.getString("LeadSource") + " " + deal.getString("CloseDate"));
    }

    // The account as the sign-in redirect stores it, then the connector's login (a token refresh).
    private IBaseConfig login() throws Exception {
        Uri signIn = Uri.parse("x://y?" + server.signIn());
        CrmData.saveCrmAccountInfo(signIn.getQueryParameter("instance_url"), "", "", "",
                signIn.getQueryParameter("refresh_token"), true);
        CrmData.setAccountParam("", "auth_type", "oauth");
        IBaseConfig crm = CrmData.getConfigureCRM();
        assertNotEquals("", crm.crmLogin(context, "", "", "", ""));
        CrmData.setLogged(true);
        return crm;
    }

    // The log screen of a call from Anna Lee, with her contact chosen in its search dialog.
    private CreateCallLogActivity logScreen(int typeRadio) throws Exception {
        login();
        contact = server.add("Contact", new JSONObject().put("FirstName", "Anna").put("LastName", "Lee").put("MobilePhone", "+15550100"));
        Intent call = new Intent(context, CreateCallLogActivity.class).putExtra("phone", "+15550100")
                .putExtra("name", "Anna Lee").putExtra("duration", 60L).putExtra("directionType", 1);
        CreateCallLogActivity screen = Robolectric.buildActivity(CreateCallLogActivity.class, call).setup().get();
        screen.findViewById(R.id.buttonSearch).performClick();
        ExpandableListView list = ShadowDialog.getLatestDialog().findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        list.performItemClick(null, 1, 0);
        screen.findViewById(typeRadio).performClick();
        return screen;
    }

    private static void create(CreateCallLogActivity screen) {
        screen.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate).performClick();
    }

    // Picks 15 January 2030 in the date dialog of the view.
    private static void pickDate(CreateCallLogActivity screen, int view) {
        screen.findViewById(view).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private String file(String name, String content) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), content.getBytes());
        return file.getPath();
    }

    private static String attachment(JSONObject file) throws Exception {
        return file.getString("ParentId") + " " + file.getString("Name") + " "
                + new String(Base64.decode(file.getString("body"), Base64.DEFAULT));
    }

    private static String type(JSONObject record) throws Exception {
        return record.getJSONObject("attributes").getString("type");
    }

    // "Type Id, " for each record found.
    private static String found(JSONArray records) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; records != null && i < records.length(); i++) {
            text.append(type(records.getJSONObject(i))).append(' ').append(records.getJSONObject(i).getString("Id")).append(", ");
        }
        return text.toString();
    }
}
