package com.fenvidex.phone2crm;

import android.content.Context;
import android.text.TextUtils;

import com.fenvidex.phone2crm.tools.Prefs;

public class GetJson {
    /**
     * Name of the chosen CRM as the user sees it; "choosecrm" when none is chosen, def when the
     * stored type is unknown.
     */
    public static String getCrmName(Context context, String def) {
        String type = new Prefs(context).getPrefsByKey("TypeCRM");
        if (TextUtils.isEmpty(type) || CrmData.CHOOSE_CRM.equals(type)) {
            return CrmData.CHOOSE_CRM;
        }
        String[] types = context.getResources().getStringArray(R.array.crm_types);
        String[] names = context.getResources().getStringArray(R.array.crm_names);
        for (int i = 0; i < types.length; i++) {
            if (types[i].equals(type)) {
                return names[i];
            }
        }
        return def;
    }
}
