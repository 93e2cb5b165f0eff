package com.fenvidex.phone2crm.CRMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.SugarServer;

@RunWith(RobolectricTestRunner.class)
public class SugarTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SugarServer server;

    @Before
    public void startServer() throws Exception {
        server = new SugarServer(0, "sally", "s3cret");
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", CrmData.SUGAR);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginScreenShowsWhyAWrongPasswordIsRefusedThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "wrong");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(CrmData.isLogged());

        signIn(login, "s3cret");
        await(login::isFinishing);
        assertTrue(CrmData.isLogged());
        assertEquals(server.url() + "|sally|s3cret|" + server.userId, CrmData.getCrmUrl() + "|"
                + CrmData.getCrmUserName() + "|" + CrmData.getCrmPassword() + "|" + CrmData.getCrmSecurityKey());
    }

    @Test
    public void searchesByPhoneAndByNameAndRenewsALostSession() throws Exception {
        IBaseConfig crm = loggedIn();
        String lead = create(crm, 0, "Ann", "Lee", "", "+1 555 0100");
        String account = create(crm, 2, "", "", "Lee Metals", "+1 555 0199");

        JSONArray byPhone = crm.searchObjectEvent(app, Utils.getStringForPathSearch("+1 (555) 0100"), true);
        assertEquals(1, byPhone.length());
        assertItem(byPhone.getJSONObject(0), lead, "Ann Lee", "+1 555 0100", "Leads");

        server.sessions.clear();
        JSONArray byName = crm.searchObjectEvent(app, "lee", false);
        assertEquals(2, byName.length());
        assertItem(byName.getJSONObject(1), account, "Lee Metals", "+1 555 0199", "Accounts");
    }

    @Test
    public void createsLeadContactAndAccountByAccountKey() throws Exception {
        IBaseConfig crm = loggedIn();
        JSONObject lead = server.modules.get("Leads").get(create(crm, 0, "Ann", "Lee", "Acme", "5550100"));
        assertEquals("Ann|Lee|5550100|Acme|" + server.userId, lead.getString("first_name") + "|" + lead.getString("last_name")
                + "|" + lead.getString("phone_work") + "|" + lead.getString("account_name") + "|" + lead.getString("assigned_user_id"));

        // A contact's company is found among the accounts by name, or created there.
        String bob = create(crm, 1, "Bob", "Ray", "Acme", "5550101");
        String cy = create(crm, 1, "Cy", "Ode", "acme", "5550102");
        assertEquals(1, server.modules.get("Accounts").size());
        String acme = server.modules.get("Accounts").keySet().iterator().next();
        assertEquals("Acme", server.modules.get("Accounts").get(acme).getString("name"));
        assertEquals(acme, server.modules.get("Contacts").get(bob).getString("account_id"));
        assertEquals(acme, server.modules.get("Contacts").get(cy).getString("account_id"));

        JSONObject account = server.modules.get("Accounts").get(create(crm, 2, "", "", "Zeta Ltd", "5550103"));
        assertEquals("Zeta Ltd|5550103", account.getString("name") + "|" + account.getString("phone_office"));

        ContactInfo nameless = new ContactInfo();
        nameless.accountType = 1;
        nameless.number = "5550104";
        assertNull(crm.createContactInCrm(app, nameless));
        assertEquals("The field LastName is required", ErrorLog.get());
    }

    @Test
    public void logsAFinishedCallWithItsRecordingAndVoiceNote() throws Exception {
        IBaseConfig crm = loggedIn();
        String bob = create(crm, 1, "Bob", "Ray", "Acme", "5550101");
        String acme = server.modules.get("Accounts").keySet().iterator().next();
        ContactInfo call = finishedCall(bob, 1);
        call.voice_record_filename = file("20240101_120000.amr", "ring");
        call.note_record_filename = file("20240101_120000_note.amr", "memo");

        String callId = crm.sendDataAboutCallToCrm(app, call);
        JSONObject logged = server.modules.get("Calls").get(callId);
        assertEquals("Incoming call: Bob Ray (5550101)|Inbound|Held|00|02|2023-11-14 22:13:20|Contacts|" + bob,
                logged.getString("name") + "|" + logged.getString("direction") + "|" + logged.getString("status")
                        + "|" + logged.getString("duration_hours") + "|" + logged.getString("duration_minutes")
                        + "|" + logged.getString("date_start") + "|" + logged.getString("parent_type")
                        + "|" + logged.getString("parent_id"));
        assertEquals("[\"" + bob + "\"]", logged.getJSONArray("contacts").toString());
        assertEquals("[\"" + acme + "\"]", logged.getJSONArray("accounts").toString());

        List<String> notes = new ArrayList<>();
        for (JSONObject note : server.modules.get("Notes").values()) {
            notes.add(note.getString("parent_type") + ":" + note.getString("parent_id").equals(callId) + ":"
                    + note.getString("name") + ":" + note.getString("filename") + ":"
                    + new String(Base64.getDecoder().decode(note.getString("file"))));
        }
        assertEquals("[Calls:true:Call record:call record.amr:ring, Calls:true:Voice note:voice note.amr:memo]",
                notes.toString());
    }

    @Test
    public void appendsToALoggedCallsDescription() throws Exception {
        IBaseConfig crm = loggedIn();
        String callId = crm.sendDataAboutCallToCrm(app, finishedCall(create(crm, 0, "Ann", "Lee", "", "5550100"), 0));

        assertTrue(crm.updateDataAboutCallToCrm(app, callId, "Call record: https://files.example/1"));
        assertEquals("Talked about prices\nCall record: https://files.example/1",
                server.modules.get("Calls").get(callId).getString("description"));
    }

    @Test
    public void callFormOfTheLogScreen() throws Exception {
        loggedIn();
        CreateCallLogActivity screen = openLogScreen();
        View form = screen.findViewById(R.id.main_frame);
        ((EditText) form.findViewById(R.id.subject_edit)).setText("Follow-up");
        ((EditText) form.findViewById(R.id.description_edit)).setText("Prices");
        ((Spinner) form.findViewById(R.id.status_spinner)).setSelection(0);
        ((Spinner) form.findViewById(R.id.direction_spinner)).setSelection(1);
        ((EditText) form.findViewById(R.id.duration_edit)).setText("1");
        ((Spinner) form.findViewById(R.id.duration_spinner)).setSelection(2);
        form.findViewById(R.id.remind_checkbox).performClick();
        form.findViewById(R.id.remind_popup_chB).performClick();
        ((Spinner) form.findViewById(R.id.reminder_spinner)).setSelection(1);
        send(screen);

        JSONObject call = only("Calls");
        String bob = server.modules.get("Contacts").keySet().iterator().next();
        assertEquals("Follow-up|Prices|Planned|Outbound|1|30|Contacts|" + bob, call.getString("name") + "|"
                + call.getString("description") + "|" + call.getString("status") + "|" + call.getString("direction")
                + "|" + call.getString("duration_hours") + "|" + call.getString("duration_minutes")
                + "|" + call.getString("parent_type") + "|" + call.getString("parent_id"));
        JSONObject reminder = call.getJSONArray("reminders_data").getJSONObject(0);
        JSONArray invitees = reminder.getJSONArray("invitees");
        assertEquals("true|false|900|" + bob + "|" + server.userId, reminder.getBoolean("popup") + "|"
                + reminder.getBoolean("email") + "|" + reminder.getString("timer_popup") + "|"
                + invitees.getJSONObject(0).getString("module_id") + "|" + invitees.getJSONObject(1).getString("module_id"));
    }

    @Test
    public void taskFormOfTheLogScreenNeedsASubject() throws Exception {
        loggedIn();
        CreateCallLogActivity screen = openLogScreen();
        screen.findViewById(R.id.task_radio_button).performClick();
        View form = screen.findViewById(R.id.main_frame);
        ((EditText) form.findViewById(R.id.description_edit)).setText("Numbers for Q3");
        screen.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate).performClick();
        assertEquals("The field Task name is required", ShadowToast.getTextOfLatestToast());
        assertTrue(server.modules.get("Tasks").isEmpty());

        ((EditText) form.findViewById(R.id.subject_edit)).setText("Send the offer");
        ((Spinner) form.findViewById(R.id.status_spinner)).setSelection(2);
        ((Spinner) form.findViewById(R.id.priority_spinner)).setSelection(0);
        send(screen);

        JSONObject task = only("Tasks");
        String bob = server.modules.get("Contacts").keySet().iterator().next();
        assertEquals("Send the offer|Numbers for Q3|Completed|High|Contacts|" + bob + "|false", task.getString("name")
                + "|" + task.getString("description") + "|" + task.getString("status") + "|" + task.getString("priority")
                + "|" + task.getString("parent_type") + "|" + task.getString("parent_id") + "|" + task.has("date_due"));
    }

    @Test
    public void rereadsRecordsById() throws Exception {
        IBaseConfig crm = loggedIn();
        String bob = create(crm, 1, "Bob", "Ray", "", "5550101");
        String acme = create(crm, 2, "", "", "Acme", "5550102");
        JSONArray ids = new JSONArray().put(new JSONObject().put("Id", bob).put("Type", 1))
                .put(new JSONObject().put("Id", acme).put("Type", 2))
                .put(new JSONObject().put("Id", "gone").put("Type", 0));

        JSONArray found = crm.searchObjectID(app, ids);
        assertEquals(2, found.length());
        assertItem(found.getJSONObject(0), bob, "Bob Ray", "5550101", "Contacts");
        assertItem(found.getJSONObject(1), acme, "Acme", "5550102", "Accounts");
    }

    private void signIn(LoginActivity login, String password) {
        ((TextView) login.findViewById(R.id.e_url)).setText(server.url());
        ((TextView) login.findViewById(R.id.e_userName)).setText("sally");
        ((TextView) login.findViewById(R.id.e_password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
    }

    // Logs in through the connector and keeps the account as the login screen does.
    private IBaseConfig loggedIn() throws Exception {
        IBaseConfig crm = CrmData.getConfigureCRM();
        assertFalse(TextUtils.isEmpty(crm.crmLogin(app, server.url(), "sally", "s3cret", "")));
        CrmData.saveCrmAccountInfo(server.url(), "sally", "s3cret", "", CrmData.getAccountParam("secret_key", "value", ""), true);
        CrmData.setLogged(true);
        return crm;
    }

    private String create(IBaseConfig crm, int type, String first, String last, String company, String phone) throws Exception {
        ContactInfo info = new ContactInfo();
        info.accountType = type;
        info.firstName = first;
        info.lastName = last;
        info.company = company;
        info.number = phone;
        return new JSONObject(crm.createContactInCrm(app, info)).getString("id");
    }

    private static ContactInfo finishedCall(String crmId, int type) {
        ContactInfo call = new ContactInfo();
        call.crmId = crmId;
        call.accountType = type;
        call.name = "Bob Ray";
        call.number = "5550101";
        call.directionType = 1;
        call.date = 1700000000000L;
        call.duration = 125;
        call.description = "Talked about prices";
        return call;
    }

    private String file(String name, String text) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), text.getBytes());
        return file.getPath();
    }

    // The log screen of a call from Bob Ray, who is created as a contact (accountKey 1) through its
    // "new contact" dialog.
    private CreateCallLogActivity openLogScreen() throws Exception {
        Prefs.getPrefsPtr().savePrefsByKey("accountKey", 1);
        Intent intent = new Intent(app, CreateCallLogActivity.class).putExtra("phone", "5550101")
                .putExtra("name", "Bob Ray").putExtra("duration", 95L).putExtra("directionType", 1);
        CreateCallLogActivity screen = Robolectric.buildActivity(CreateCallLogActivity.class, intent).setup().get();
        screen.findViewById(R.id.buttonCreateRelatedObject).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonCreate).performClick();
        TextView related = screen.findViewById(R.id.textViewRelatedObject);
        await(() -> related.getText().toString().startsWith("Bob Ray"));
        return screen;
    }

    private static void send(CreateCallLogActivity screen) throws Exception {
        screen.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate).performClick();
        await(screen::isFinishing);
    }

    private JSONObject only(String module) {
        assertEquals(1, server.modules.get(module).size());
        return server.modules.get(module).values().iterator().next();
    }

    private static void assertItem(JSONObject item, String id, String name, String phone, String type) throws Exception {
        assertEquals(id + "|" + name + "|" + phone + "|" + type, item.getString("Id") + "|" + item.getString("Name")
                + "|" + item.getString("Phone") + "|" + item.getJSONObject("attributes").getString("type"));
    }

    // Runs the main looper until a worker thread's result has arrived.
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
