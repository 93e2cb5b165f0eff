package com.fenvidex.phone2crm.rest;

import com.fenvidex.phone2crm.Phone2CrmApplication;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.RestClient;
import com.fenvidex.phone2crm.tools.Utils;

/**
 * Sends a Play purchase record to the vendor's backend. The reply is not used.
 */
public class SavePlayMarketData {
    private final String orderId;
    private final String email;
    private final String purchaseDate;
    private final String expiredDate;
    private final String subsPeriod;
    private final String purchaseToken;

    public SavePlayMarketData(String orderId, String email, String purchaseDate, String expiredDate,
                              String subsPeriod, String purchaseToken) {
        this.orderId = orderId;
        this.email = email;
        this.purchaseDate = purchaseDate;
        this.expiredDate = expiredDate;
        this.subsPeriod = subsPeriod;
        this.purchaseToken = purchaseToken;
    }

    public void execute() {
        new Thread(() -> {
            try {
                RestClient client = new RestClient(Utils.getVendorUrl(Phone2CrmApplication.getAppContext()) + "play/save.php");
                client.addParam("order_id", orderId);
                client.addParam("email", email);
                client.addParam("purchase_date", purchaseDate);
                client.addParam("expired_date", expiredDate);
                client.addParam("period", subsPeriod);
                client.addParam("token", purchaseToken);
                client.execute(RestClient.POST_METHOD);
                Log.d("SavePlayMarketData", "code: " + client.getResponseCode());
            } catch (Exception e) {
                Log.e("SavePlayMarketData", "execute E: " + e.getMessage());
            }
        }).start();
    }
}
