package com.fenvidex.phone2crm.tools;

import android.content.Context;

/**
 * Reports a user whose corporate key or subscription was accepted to the vendor's backend. The
 * reply is not used.
 */
public class LogUsers {
    private final Context context;
    private final String email;
    private final String globalUserId;
    private final String productId;
    private final String typeCrm;
    private final String appInfo;

    public LogUsers(Context context, String email, String globalUserId, String productId, String typeCrm, String appInfo) {
        this.context = context.getApplicationContext();
        this.email = email;
        this.globalUserId = globalUserId;
        this.productId = productId;
        this.typeCrm = typeCrm;
        this.appInfo = appInfo;
    }

    public void execute() {
        new Thread(() -> {
            try {
                RestClient client = new RestClient(Utils.getVendorUrl(context) + "users/log.php");
                client.addParam("email", email);
                client.addParam("user_id", globalUserId);
                client.addParam("product", productId);
                client.addParam("crm", typeCrm);
                client.addParam("app", appInfo);
                client.execute(RestClient.POST_METHOD);
                Log.d("LogUsers", "code: " + client.getResponseCode());
            } catch (Exception e) {
                Log.e("LogUsers", "execute E: " + e.getMessage());
            }
        }).start();
    }
}
