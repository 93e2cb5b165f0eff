package com.fenvidex.phone2crm.tools;

/**
 * What the user has paid for. The plans are held only in memory and are set only by the billing
 * checks (Subscriptions, Corporate); the key and the check dates are kept in the preferences.
 */
public class PaymentStatus {
    public static final int SUBSCR_NO = 0;
    public static final int SUBSCR_PERSONAL = 1;
    public static final int SUBSCR_CORPORATE = 2;

    private static boolean allowUseCorporatePlan = false;
    private static boolean allowUsePersonalPlan = false;
    private static boolean needBuySubscriptStatus = true;
    private static String purchaseInfo = "";

    public static boolean getAllowUseCorporatePlan() {
        return allowUseCorporatePlan;
    }

    public static void setAllowUseCorporatePlan(boolean allow) {
        allowUseCorporatePlan = allow;
    }

    public static boolean getAllowUsePersonalPlan() {
        return allowUsePersonalPlan;
    }

    public static void setAllowUsePersonalPlan(boolean allow) {
        allowUsePersonalPlan = allow;
    }

    public static String getCorporateKey() {
        return Prefs.getPrefsPtr().getPrefsByKey("corporateKey");
    }

    public static void setCorporateKey(String key) {
        Prefs.getPrefsPtr().savePrefsByKey("corporateKey", key == null ? "" : key);
    }

    public static boolean getNeedBuySubscriptStatus() {
        return needBuySubscriptStatus;
    }

    public static void setNeedBuySubscriptStatus(boolean need) {
        needBuySubscriptStatus = need;
    }

    public static void setDateCorpKeyChecked(String yyyymmdd) {
        Prefs.getPrefsPtr().savePrefsByKey("dateCorpKeyChecked", yyyymmdd);
    }

    public static void setDateSubscriptChecked(String yyyymmdd) {
        Prefs.getPrefsPtr().savePrefsByKey("dateSubscriptChecked", yyyymmdd);
    }

    public static String getPurchaseInfo() {
        return purchaseInfo;
    }

    public static void setPurchaseInfo(String info) {
        purchaseInfo = info == null ? "" : info;
    }

    public static int getStatusSubscr() {
        if (allowUseCorporatePlan) {
            return SUBSCR_CORPORATE;
        }
        return allowUsePersonalPlan ? SUBSCR_PERSONAL : SUBSCR_NO;
    }
}
