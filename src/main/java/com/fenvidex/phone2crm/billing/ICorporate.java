package com.fenvidex.phone2crm.billing;

public interface ICorporate {
    void checkCorporateKey(String corporateKey, String phoneEmail);

    void generateTrialKey(String phoneEmail, int expired, String name, String company, String countLicense, String knowAboutUs);

    void onEndConnection(String asyncType, String data);
}
