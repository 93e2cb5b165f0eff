/*
 * Helpers for Play Billing product data: one reads a display price or offer token out of a
 * subscription's offers, and two copy typed detail lists into List<Object> form, which matches the
 * parameter of onSubscriptionDetail.
 */
package com.fenvidex.phone2crm.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.fenvidex.phone2crm.tools.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingUtils {

    private final static String TAG = "BillingUtils";

    public enum ProductDetailsType {
        PRICE,
        TOKEN
    }

    /**
     * Walks the offers in order and overwrites data with each offer's value, stopping at the first
     * offer whose id is "freetrial". With offers [A, freetrial, B] the result is freetrial's
     * value; with [A, B] it is B's. Any exception is logged and the value reached so far is
     * returned, or "" if none was reached. Examples are a null offer list, or a free first phase
     * with no second phase.
     */
    public static String getSubscriptDataFromProductDetails(ProductDetails productDetails,
                                                            ProductDetailsType pdt) {
        String data = "";
        Log.he(TAG, "getSubscriptPriceFromProductDetails: " + productDetails);
        try {
            List<ProductDetails.SubscriptionOfferDetails> list =
                    productDetails.getSubscriptionOfferDetails();
            Log.he(TAG, "getSubscriptPriceFromProductDetails list size: " + list.size());
            for (int i = 0; i < list.size(); i++) {
                if (pdt == ProductDetailsType.PRICE) {
                    int index = 0;
                    Log.he(TAG, "getSubscriptPriceFromProductDetails PRICE " + i);
                    long priceAmountMicros = (productDetails.getSubscriptionOfferDetails()
                            .get(i).getPricingPhases().getPricingPhaseList().get(0)
                            .getPriceAmountMicros());
                    // a free first phase is a trial, so the price is taken from the next phase
                    if (priceAmountMicros == 0) {
                        Log.he(TAG, "getSubscriptPriceFromProductDetails etPriceAmountMicros == 0L");
                        index = 1;
                    }
                    data = productDetails.getSubscriptionOfferDetails()
                            .get(i).getPricingPhases().getPricingPhaseList().get(index).getFormattedPrice();
                } else {
                    Log.he(TAG, "getSubscriptPriceFromProductDetails !=  PRICE " + i);
                    data = productDetails.getSubscriptionOfferDetails().get(i).getOfferToken();
                }
                String offerId =
                        productDetails.getSubscriptionOfferDetails().get(i).getOfferId();
                if (!"freetrial".equals(offerId))
                    continue;
                Log.he(TAG, "getSubscriptPriceFromProductDetailsfreetrial freetrial" + i);
                break;
            }
        } catch (Exception e) {
            Log.e(TAG, "getSubscriptPriceFromProductDetails E: " + e.getMessage());
        }

        return data;
    }

    /**
     * Copies into a new list, so the typed list is left untouched; a null list throws
     * NullPointerException from the for-each.
     */
    public static List<Object> getListObject(List<ProductDetails> list) {
        List<Object> res = new ArrayList<>();
        for (Object d : list) {
            res.add(d);
        }
        return res;
    }

    /**
     * Same widening copy for the older SkuDetails type.
     */
    public static List<Object> getListObjectWithSkuDetails(List<SkuDetails> list) {
        List<Object> res = new ArrayList<>();
        for (Object d : list) {
            res.add(d);
        }
        return res;
    }
}
