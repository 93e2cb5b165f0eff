/*
 * Callback for subscription responses, product details and corporate key results tagged by task
 * type.
 */
package com.fenvidex.phone2crm.billing;

import java.util.List;

public interface IBillingResult {

    public void onSubscriptionResult(String response);

    public void onSubscriptionDetail(List<Object> response);

    public void onCorporateResult(String asyncType, String response);
}
