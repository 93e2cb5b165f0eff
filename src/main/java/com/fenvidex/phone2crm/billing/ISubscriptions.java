package com.fenvidex.phone2crm.billing;

public interface ISubscriptions {
    void buySubscription(String currentSku);

    void checkSubscription();

    void onEndConnection(String expiredDate);
}
