package com.fenvidex.phone2crm.CRMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.activity.CreateCallLogActivity;
import com.fenvidex.phone2crm.activity.LoginActivity;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.structure.ContactInfo;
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
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.BitrixServer;

@RunWith(RobolectricTestRunner.class)
public class BitrixTest {
    private BitrixServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        server = new BitrixServer(0);
        context = RuntimeEnvironment.getApplication();
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", CrmData.BITRIX);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void loginScreenRefusesAWrongWebhookAndLogsInWithTheRightOne() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText url = login.findViewById(R.id.e_url);
        url.setText(server.url() + "rest/1/wrongtoken/");
        login.findViewById(R.id.sign_in_button).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.url_invalid), ShadowToast.getTextOfLatestToast());
        assertFalse(CrmData.isLogged());

        url.setText(server.webhook() + "profile");
        login.findViewById(R.id.sign_in_button).performClick();
        waitFor(login::isFinishing);
        assertTrue(CrmData.isLogged());
        assertEquals(server.webhook(), CrmData.getCrmUrl());
        assertEquals("1", CrmData.getCrmUserName());
        assertEquals("Anna Lee", CrmData.getCrmKey());
    }

    @Test
    public void connectionTestMakesTheUploadFolderInTheUsersStorage() throws Exception {
        String success = context.getString(R.string.con_success);
        JSONArray keys = new JSONObject(CrmData.getConfigureCRM().crmTestAll(context, server.webhook(), "", "", ""))
                .getJSONArray("keys");
        assertEquals(success, keys.getJSONObject(0).getString("value"));
        assertEquals(success, keys.getJSONObject(1).getString("value"));
        Map<String, Object> folder = server.disk.get(1);
        assertEquals("CT_Multi", folder.get("NAME"));
        assertEquals("1", folder.get("PARENT_ID"));

        server.storages.clear();
        keys = new JSONObject(CrmData.getConfigureCRM().crmTestAll(context, server.webhook(), "", "", ""))
                .getJSONArray("keys");
        assertEquals(context.getString(R.string.con_error), keys.getJSONObject(1).getString("value"));
    }

    @Test
    public void createsACompanyContactOrLeadAsTheAccountKeySays() throws Exception {
        IBaseConfig crm = loggedIn();
        JSONObject[] created = new JSONObject[3];
        for (int key = 2; key >= 0; key--) {
            Prefs.getPrefsPtr().savePrefsByKey("accountKey", key);
            created[key] = new JSONObject(crm.createContactInCrm(context,
                    person("Anna", "Lee", "Acme", Prefs.getPrefsPtr().getPrefsIntByKey("accountKey"))));
        }
        assertEquals("{\"name\":\"Acme\",\"id\":1}", created[2].toString());
        assertEquals("{\"name\":\"Anna Lee\",\"id\":1}", created[1].toString());
        assertEquals("{\"name\":\"Anna Lee\",\"id\":1}", created[0].toString());
        Map<String, Object> company = server.companies.get(0);
        assertEquals("Acme", company.get("TITLE"));
        assertEquals("5550100", phone(company));
        // The contact is linked to the company that exists, not to a new one.
        assertEquals(1, server.companies.size());
        Map<String, Object> contact = server.contacts.get(0);
        assertEquals("1", contact.get("COMPANY_ID"));
        assertEquals("5550100", phone(contact));
        Map<String, Object> lead = server.leads.get(0);
        assertEquals("Anna Lee", lead.get("TITLE"));
        assertEquals("Acme", lead.get("COMPANY_TITLE"));
        assertEquals("Met at the fair", lead.get("COMMENTS"));
        assertEquals("5550100", phone(lead));

        // A contact's company that the CRM does not hold yet is created for it.
        crm.createContactInCrm(context, person("Carl", "Stone", "Globex", 1));
        assertEquals("Globex", server.companies.get(1).get("TITLE"));
        assertEquals("2", server.contacts.get(1).get("COMPANY_ID"));
    }

    @Test
    public void searchFindsContactsLeadsAndCompaniesByPhoneAndContactsAndCompaniesByName() throws Exception {
        IBaseConfig crm = loggedIn();
        crm.createContactInCrm(context, person("Anna", "Lee", "", 1));
        crm.createContactInCrm(context, person("Bob", "Stone", "", 0));
        crm.createContactInCrm(context, person("", "", "Acme", 2));
        ContactInfo other = person("Carl", "Lee", "", 1);
        other.number = "5550199";
        crm.createContactInCrm(context, other);

        JSONArray byPhone = crm.searchObjectEvent(context, Utils.getStringForPathSearch("+555 0100"), true);
        assertEquals("[Contacts 1 Anna Lee 5550100, Leads 1 Bob Stone 5550100, Companies 1 Acme 5550100]", found(byPhone));
        JSONArray byName = crm.searchObjectEvent(context, "lee", false);
        assertEquals("[Contacts 1 Anna Lee 5550100, Contacts 2 Carl Lee 5550199]", found(byName));
        assertEquals("[Companies 1 Acme 5550100]", found(crm.searchObjectEvent(context, "acm", false)));
    }

    @Test
    public void rereadsLeadsAndContactsById() throws Exception {
        IBaseConfig crm = loggedIn();
        crm.createContactInCrm(context, person("Bob", "Stone", "", 0));
        crm.createContactInCrm(context, person("Anna", "Lee", "", 1));

        JSONArray read = crm.searchObjectID(context, new JSONArray(
                "[{\"Id\":\"1\",\"Type\":\"0\"},{\"Id\":\"1\",\"Type\":\"1\"}]"));
        assertEquals("[Leads 1 Bob Stone 5550100, Contacts 1 Lee Anna 5550100]", found(read));
        assertNull(crm.searchObjectID(context, new JSONArray("[{\"Id\":\"9\",\"Type\":\"1\"}]")));
    }

    @Test
    public void logsAFinishedCallWithItsRecordingAndVoiceNote() throws Exception {
        IBaseConfig crm = loggedIn();
        ContactInfo call = person("Anna", "Lee", "", 1);
        call.crmId = "4";
        call.name = "Anna Lee";
        call.description = "Asked for a quote";
        call.date = 1_700_000_000_000L;
        call.duration = 90;
        call.directionType = 2;
        call.voice_record_filename = file("20240101_call.amr", "call audio");
        call.note_record_filename = file("20240101_note.amr", "note audio");

        assertEquals("1", crm.sendDataAboutCallToCrm(context, call));
        Map<String, Object> activity = server.activities.get(0);
        assertEquals("4", activity.get("OWNER_ID"));
        assertEquals("3", activity.get("OWNER_TYPE_ID"));
        assertEquals("2", activity.get("DIRECTION"));
        assertEquals("1", activity.get("RESPONSIBLE_ID"));
        assertEquals("Y", activity.get("COMPLETED"));
        assertEquals("Outgoing Call: Anna Lee (5550100)", activity.get("SUBJECT"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(90_000, format.parse((String) activity.get("END_TIME")).getTime()
                - format.parse((String) activity.get("START_TIME")).getTime());
        // Both files went to the CT_Multi folder, and the call links to them.
        assertEquals("CT_Multi", server.disk.get(1).get("NAME"));
        Map<String, Object> record = server.disk.get(2);
        Map<String, Object> note = server.disk.get(3);
        assertEquals("2", record.get("PARENT_ID"));
        assertEquals("call audio", new String(server.fileContents.get(record.get("ID"))));
        assertEquals("note audio", new String(server.fileContents.get(note.get("ID"))));
        assertEquals("Asked for a quote"
                + "<br><a href=" + record.get("DETAIL_URL") + " target=_blank>Call record file</a>"
                + "<br><a href=" + note.get("DETAIL_URL") + " target=_blank>Voice record file</a>",
                activity.get("DESCRIPTION"));
    }

    @Test
    public void appendsALinkToALoggedCallsDescription() throws Exception {
        IBaseConfig crm = loggedIn();
        ContactInfo call = person("Anna", "Lee", "", 1);
        call.crmId = "4";
        call.description = "Asked for a quote";
        String id = crm.sendDataAboutCallToCrm(context, call);
        String link = server.url() + "files/20240101_call.amr";

        assertTrue(crm.updateDataAboutCallToCrm(context, id, link));
        assertEquals("Asked for a quote<br><a href=" + link + " target=_blank>Call record file</a>",
                server.activities.get(0).get("DESCRIPTION"));
        assertFalse(crm.updateDataAboutCallToCrm(context, "9", link));
    }

    @Test
    public void callFormAsksForTheReminderValueThenLogsTheCall() throws Exception {
        Activity screen = logScreenWithContact(R.id.call_radio_button);
        ((EditText) screen.findViewById(R.id.title_edit)).setText("Quote call");
        ((CheckBox) screen.findViewById(R.id.remind_checkbox)).setChecked(true);
        create(screen);
        EditText reminder = screen.findViewById(R.id.reminder_value);
        assertEquals(context.getString(R.string.error_field_required), reminder.getError().toString());
        assertTrue(server.activities.isEmpty());

        reminder.setText("15");
        ((EditText) screen.findViewById(R.id.note_edit)).setText("Bring samples");
        create(screen);
        waitFor(screen::isFinishing);
        Map<String, Object> activity = server.activities.get(0);
        assertEquals("Quote call", activity.get("SUBJECT"));
        assertEquals("1", activity.get("OWNER_ID"));
        assertEquals("3", activity.get("OWNER_TYPE_ID"));
        assertEquals("2", activity.get("TYPE_ID"));
        assertEquals("N", activity.get("COMPLETED"));
        assertEquals("1", activity.get("NOTIFY_TYPE"));
        assertEquals("15", activity.get("NOTIFY_VALUE"));
        assertEquals("Bring samples", activity.get("DESCRIPTION"));
        assertEquals("1", activity.get("STATUS"));
    }

    @Test
    public void taskFormAsksForATitleThenAddsTheTaskForTheContact() throws Exception {
        Activity screen = logScreenWithContact(R.id.task_radio_button);
        ((EditText) screen.findViewById(R.id.note_edit)).setText("Send the price list");
        create(screen);
        TextView title = screen.findViewById(R.id.title_edit);
        assertEquals(context.getString(R.string.error_field_required), title.getError().toString());
        assertTrue(server.tasks.isEmpty());

        title.setText("Price list");
        create(screen);
        waitFor(screen::isFinishing);
        Map<String, Object> task = server.tasks.get(0);
        assertEquals("Price list", task.get("TITLE"));
        assertEquals("Send the price list", task.get("DESCRIPTION"));
        assertEquals("1", task.get("RESPONSIBLE_ID"));
        assertEquals(List.of("C_1"), task.get("UF_CRM_TASK"));
    }

    @Test
    public void dealFormAsksForATitleThenAddsTheDealAtTheChosenStage() throws Exception {
        Activity screen = logScreenWithContact(R.id.deal_radio_button);
        Spinner stage = screen.findViewById(R.id.stage_spinner);
        waitFor(() -> stage.getAdapter() != null);
        stage.setSelection(2);
        ((Spinner) screen.findViewById(R.id.currency_spinner)).setSelection(1);
        ((EditText) screen.findViewById(R.id.income_edit)).setText("1200");
        ((EditText) screen.findViewById(R.id.probability_edit)).setText("40");
        create(screen);
        TextView title = screen.findViewById(R.id.title_edit);
        assertEquals(context.getString(R.string.error_field_required), title.getError().toString());
        assertTrue(server.deals.isEmpty());

        title.setText("Fair order");
        create(screen);
        waitFor(screen::isFinishing);
        Map<String, Object> deal = server.deals.get(0);
        assertEquals("Fair order", deal.get("TITLE"));
        assertEquals("WON", deal.get("STAGE_ID"));
        assertEquals("1", deal.get("CONTACT_ID"));
        assertEquals("EUR", deal.get("CURRENCY_ID"));
        assertEquals("1200", deal.get("OPPORTUNITY"));
        assertEquals("40", deal.get("PROBABILITY"));
    }

    private IBaseConfig loggedIn() throws Exception {
        IBaseConfig crm = CrmData.getConfigureCRM();
        assertEquals("Anna Lee", crm.crmLogin(context, server.webhook(), "", "", ""));
        CrmData.setLogged(true);
        return crm;
    }

    private static ContactInfo person(String first, String last, String company, int accountType) {
        ContactInfo info = new ContactInfo();
        info.firstName = first;
        info.lastName = last;
        info.company = company;
        info.number = "5550100";
        info.description = "Met at the fair";
        info.accountType = accountType;
        return info;
    }

    /** The log screen of an outgoing call showing the form of radio, with the caller's contact chosen by its search. */
    private Activity logScreenWithContact(int radio) throws Exception {
        loggedIn().createContactInCrm(context, person("Anna", "Lee", "", 1));
        Intent intent = new Intent(context, CreateCallLogActivity.class).putExtra("phone", "5550100")
                .putExtra("duration", 90L).putExtra("directionType", 2);
        Activity screen = Robolectric.buildActivity(CreateCallLogActivity.class, intent).setup().get();
        ((RadioButton) screen.findViewById(radio)).setChecked(true);
        screen.findViewById(R.id.buttonSearch).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        ExpandableListView list = search.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        list.performItemClick(null, 1, 0);
        return screen;
    }

    private static void create(Activity screen) {
        screen.findViewById(R.id.linearLayout11).findViewById(R.id.buttonCreate).performClick();
    }

    private String file(String name, String content) throws Exception {
        File file = new File(context.getFilesDir(), name);
        Files.write(file.toPath(), content.getBytes());
        return file.getPath();
    }

    private static String phone(Map<String, Object> record) {
        return String.valueOf(((Map<?, ?>) ((List<?>) record.get("PHONE")).get(0)).get("VALUE"));
    }

    /** "type Id Name Phone" of each item the connector returned. */
    private static String found(JSONArray items) throws Exception {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            sb.append(i > 0 ? ", " : "").append(item.getJSONObject("attributes").getString("type")).append(' ')
                    .append(item.getString("Id")).append(' ').append(item.getString("Name").trim()).append(' ')
                    .append(item.getString("Phone"));
        }
        return sb.append(']').toString();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
