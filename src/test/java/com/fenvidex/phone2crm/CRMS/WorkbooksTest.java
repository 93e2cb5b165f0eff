package com.fenvidex.phone2crm.CRMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.GlobalVariables;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.CreateCallLogActivity;
import com.fenvidex.phone2crm.activity.LoginActivity;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.structure.ContactInfo;
import com.fenvidex.phone2crm.tools.Prefs;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.WorkbooksServer;

@RunWith(RobolectricTestRunner.class)
public class WorkbooksTest {
    private WorkbooksServer server;
    private IBaseConfig crm;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = new WorkbooksServer(0);
        Prefs.getPrefsPtr().savePrefsByKey("workbooks_url", server.url());
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", CrmData.WORKBOOKS);
        GlobalVariables.workbooksDBId = 0;
        crm = CrmData.getConfigureCRM();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginScreenShowsTheRefusalThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, "wrong");
        assertEquals("401 Invalid user name or password", ShadowToast.getTextOfLatestToast());
        assertFalse(CrmData.isLogged());

        signIn(login, server.password);
        assertTrue(login.isFinishing());
        assertTrue(CrmData.isLogged());
        String session = server.sessions.keySet().iterator().next();
        assertEquals(session, new JSONObject(CrmData.getCrmSecurityKey()).getString("session_id"));
    }

    @Test
    public void loginScreenLetsTheUserChooseTheDatabase() throws Exception {
        server.databases.put(2, "Sales");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn(login, server.password);
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sales", choice.getListView().getAdapter().getItem(1));
        choice.getListView().performItemClick(null, 1, 1);
        waitFor(login::isFinishing);

        assertTrue(CrmData.isLogged());
        assertEquals(Collections.singletonList(2), new ArrayList<>(server.sessions.values()));
        assertEquals(2, new JSONObject(CrmData.getCrmSecurityKey()).getInt("db_id"));
    }

    @Test
    public void searchFindsPeopleByPhoneAndLeadsByNameAlsoAfterTheSessionExpired() throws Exception {
        logIn();
        String person = create("Ann Lee", "+15550100", 1, "");
        String lead = create("Bo Ray", "+15550111", 0, "");

        JSONObject byPhone = single(crm.searchObjectEvent(context, "5550100", true));
        assertEquals(person, byPhone.getString("Id"));
        assertEquals("Ann Lee", byPhone.getString("Name").trim());
        assertEquals("+15550100", byPhone.getString("Phone"));
        assertEquals("Peoples", byPhone.getJSONObject("attributes").getString("type"));
        JSONObject byName = single(crm.searchObjectEvent(context, "ray", false));
        assertEquals(lead, byName.getString("Id"));
        assertEquals("+15550111", byName.getString("Phone"));
        assertEquals("Leads", byName.getJSONObject("attributes").getString("type"));

        server.sessions.clear();
        assertEquals(person, single(crm.searchObjectEvent(context, "Lee", false)).getString("Id"));
    }

    @Test
    public void autoSaveCreatesALeadOrAPersonByAccountKeyWithItsNote() throws Exception {
        logIn();
        String lead = create("Bo Ray", "+15550111", 0, "");
        String person = create("Ann Lee", "+15550100", 1, "Acme");
        String other = create("Cy Dee", "+15550122", 2, "Acme");

        Map<String, String> leadRecord = server.leads.get(0);
        assertEquals(lead, leadRecord.get("id"));
        assertEquals("Bo Ray", leadRecord.get("person_lead_party.previous_person_last_name"));
        assertEquals("+15550111", leadRecord.get("org_lead_party.main_location.mobile"));
        assertEquals("" + WorkbooksServer.LEAD_QUEUE, leadRecord.get("assigned_to"));
        assertEquals(1, server.organisations.size());
        String acme = server.organisations.get(0).get("id");
        for (int i = 0; i < 2; i++) {
            Map<String, String> record = server.people.get(i);
            assertEquals(i == 0 ? person : other, record.get("id"));
            assertEquals(acme, record.get("employer_link"));
            assertEquals("" + WorkbooksServer.PERSON_QUEUE, record.get("assigned_to"));
        }
        assertEquals("+15550100", server.people.get(0).get("main_location.telephone"));
        assertEquals("Private::Crm::SalesLead", server.notes.get(0).get("resource_type"));
        assertEquals(lead, server.notes.get(0).get("resource_id"));
        assertEquals("Call", server.notes.get(0).get("text"));
        assertEquals(person, server.notes.get(1).get("resource_id"));
    }

    @Test
    public void finishedCallIsLoggedAsATaskAndGetsTheRecordingLink() throws Exception {
        logIn();
        String person = create("Ann Lee", "+15550100", 1, "");
        ContactInfo call = new ContactInfo();
        call.crmId = person;
        call.accountType = 1;
        call.name = "Ann Lee";
        call.number = "+15550100";
        call.description = "Call";
        call.date = System.currentTimeMillis();
        call.duration = 65;
        call.directionType = 1;
        String id = crm.sendDataAboutCallToCrm(context, call);

        Map<String, String> task = server.tasks.get(0);
        assertEquals(id, task.get("id"));
        assertEquals("Phone call", task.get("activity_type"));
        assertEquals(person, task.get("primary_contact_id"));
        assertEquals("Private::Crm::Person", task.get("primary_contact_type"));
        assertTrue(task.get("name").contains("Ann Lee"));
        assertEquals(" <div>Call <br> " + context.getString(R.string.audio_file_add_later) + "</div>", task.get("description"));

        assertTrue(crm.updateDataAboutCallToCrm(context, id, "Recording: https://files.example/rec.3gp"));
        assertEquals(" <div>Call <br> Recording: https://files.example/rec.3gp</div>", task.get("description"));
    }

    @Test
    public void callLogScreenSendsTheTaskFormAndAsksForItsTitle() throws Exception {
        logIn();
        String person = create("Ann Lee", "+15550100", 1, "");
        CreateCallLogActivity screen = taskForm();
        View send = screen.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate);

        send.performClick();
        assertEquals("The field Title is required", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.title_edit)).setText("Send the offer");
        ((Spinner) screen.findViewById(R.id.type_spinner)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.status_spinner)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.priority_spinner)).setSelection(1);
        ((EditText) screen.findViewById(R.id.note_edit)).setText("Prices for May");
        screen.findViewById(R.id.reminder_checkbox).performClick();
        send.performClick();
        waitFor(screen::isFinishing);

        Map<String, String> task = server.tasks.get(0);
        assertEquals("Send the offer", task.get("name"));
        assertEquals("Phone call", task.get("activity_type"));
        assertEquals("Underway", task.get("activity_status"));
        assertEquals("High", task.get("activity_priority"));
        assertEquals(" <div>Prices for May</div>", task.get("description"));
        assertEquals("on", task.get("reminder_enabled"));
        assertEquals(person, task.get("primary_contact_id"));
    }

    @Test
    public void aTwoLineNoteIsSentAsOneFieldWithEnglishDatesUnderAnotherLanguage() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        logIn();
        create("Ann Lee", "+15550100", 1, "");
        CreateCallLogActivity screen = taskForm();
        ((EditText) screen.findViewById(R.id.title_edit)).setText("Send the offer");
        ((EditText) screen.findViewById(R.id.note_edit)).setText("Prices for May\nand June");
        screen.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate).performClick();
        waitFor(screen::isFinishing);

        Map<String, String> task = server.tasks.get(0);
        assertEquals(" <div>Prices for May<br>and June</div>", task.get("description"));
        new SimpleDateFormat("EEE MMM dd yyyy", Locale.US).parse(task.get("due_date"));
    }

    @Test
    public void aTaskDueInThePastOrRemindedAfterItsDueDateIsNotSent() throws Exception {
        logIn();
        create("Ann Lee", "+15550100", 1, "");
        CreateCallLogActivity screen = taskForm();
        ((EditText) screen.findViewById(R.id.title_edit)).setText("Send the offer");
        View form = screen.getWindow().getDecorView();
        View send = screen.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate);
        ApptivoTest.pickDate(form, R.id.due_date_text, 2020, 0, 15);
        send.performClick();
        assertEquals("The due date is in the past", ShadowToast.getTextOfLatestToast());

        ApptivoTest.pickDate(form, R.id.due_date_text, 2030, 0, 15);
        screen.findViewById(R.id.reminder_checkbox).performClick();
        ApptivoTest.pickDate(form, R.id.rem_date_text, 2031, 0, 15);
        send.performClick();
        assertEquals("The due date is before the reminder date", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(server.tasks.isEmpty());
    }

    /** The log screen of a call from Ann Lee with her found by its search, showing the task form. */
    private CreateCallLogActivity taskForm() throws Exception {
        Intent intent = new Intent(context, CreateCallLogActivity.class).putExtra("phone", "+15550100")
                .putExtra("name", "Ann Lee").putExtra("duration", 30L).putExtra("directionType", 1);
        CreateCallLogActivity screen = Robolectric.buildActivity(CreateCallLogActivity.class, intent).setup().get();
        screen.findViewById(R.id.buttonSearch).performClick();
        ExpandableListView found = ShadowDialog.getLatestDialog().findViewById(R.id.expandableListView);
        waitFor(() -> found.getExpandableListAdapter() != null);
        found.performItemClick(found, 1, 0);
        screen.findViewById(R.id.task_radio_button).performClick();
        return screen;
    }

    @Test
    public void peopleAndLeadsAreReReadById() throws Exception {
        logIn();
        String person = create("Ann Lee", "+15550100", 1, "");
        String lead = create("Bo Ray", "+15550111", 0, "");
        JSONArray found = crm.searchObjectID(context, new JSONArray()
                .put(new JSONObject().put("Id", person).put("Type", "1"))
                .put(new JSONObject().put("Id", lead).put("Type", "0")));

        assertEquals(2, found.length());
        assertEquals(person, found.getJSONObject(0).getString("Id"));
        assertEquals("+15550100", found.getJSONObject(0).getString("Phone"));
        assertEquals(lead, found.getJSONObject(1).getString("Id"));
        assertEquals("Bo Ray", found.getJSONObject(1).getString("Name").trim());
        assertEquals("Leads", found.getJSONObject(1).getJSONObject("attributes").getString("type"));
    }

    private void logIn() throws Exception {
        assertFalse(crm.crmLogin(context, "", server.user, server.password, "").isEmpty());
        CrmData.setLogged(true);
    }

    /** A new contact as the auto-save fills it (the company as the log screen's create form). */
    private String create(String name, String number, int accountKey, String company) throws Exception {
        Prefs.getPrefsPtr().savePrefsByKey("accountKey", accountKey);
        ContactInfo info = new ContactInfo();
        info.number = number;
        info.name = info.lastName = name;
        info.description = "Call";
        info.company = company;
        info.accountType = Prefs.getPrefsPtr().getPrefsIntByKey("accountKey");
        return new JSONObject(crm.createContactInCrm(context, info)).getString("id");
    }

    private static JSONObject single(JSONArray found) throws Exception {
        assertEquals(1, found.length());
        return found.getJSONObject(0);
    }

    private void signIn(LoginActivity login, String password) throws Exception {
        ((EditText) login.findViewById(R.id.e_userName)).setText(server.user);
        ((EditText) login.findViewById(R.id.e_password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> login.findViewById(R.id.sign_in_button).isEnabled() || login.isFinishing());
    }

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
