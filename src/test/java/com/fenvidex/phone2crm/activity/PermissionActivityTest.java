package com.fenvidex.phone2crm.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.tools.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void withoutACrmContinueLeadsToTheCrmChoiceAndThenToTheMainScreen() {
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ListView list = a.findViewById(R.id.permission_list);
        assertEquals(5, list.getAdapter().getCount()); // the notification row is asked for on API 33+

        list.performItemClick(null, 1, 1);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(a.getString(R.string.permissions_manage_calls_message),
                ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());

        Intent next = continueFrom(a);
        assertEquals(ChooseCrmActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Prefs.getPrefsPtr().getPrefsBoolByKey("firstOpenPerm", true));

        ChooseCrmActivity choose = Robolectric.buildActivity(ChooseCrmActivity.class, next).setup().get();
        ((Spinner) choose.findViewById(R.id.crm_spinner)).setSelection(4);
        choose.findViewById(R.id.select_crm_next_btn).performClick();
        assertEquals("sugar", Prefs.getPrefsPtr().getPrefsByKey("TypeCRM"));
        assertMainOpened(choose);
    }

    @Test
    public void withACrmContinueLeadsToTheMainScreen() {
        Prefs.getPrefsPtr().savePrefsByKey("TypeCRM", "bitrix24");
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), continueFrom(a).getComponent().getClassName());
        assertFalse(Prefs.getPrefsPtr().getPrefsBoolByKey("firstOpenPerm", true));
    }

    /** Taps Continue until the screen leaves (the first tap may only scroll to the last row). */
    static Intent continueFrom(PermissionActivity a) {
        for (int i = 0; i < 2 && !a.isFinishing(); i++) {
            a.findViewById(R.id.continueBtn).performClick();
            idle();
        }
        assertTrue(a.isFinishing());
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertMainOpened(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
