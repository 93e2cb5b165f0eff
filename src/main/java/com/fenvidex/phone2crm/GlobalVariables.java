package com.fenvidex.phone2crm;

public class GlobalVariables {
    // End date of a free trial, "" when the user has none.
    public static String trialDate = "";
    // Workbooks database chosen by the user, 0 when none is chosen.
    public static int workbooksDBId = 0;
}
