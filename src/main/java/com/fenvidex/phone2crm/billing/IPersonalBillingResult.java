/*
 * Callback for subscription responses and product details, without corporate results.
 */
package com.fenvidex.phone2crm.billing;

import java.util.List;

public interface IPersonalBillingResult {

    void onSubscriptionResult(String response);

    void onSubscriptionDetail(List<Object> response);
}
