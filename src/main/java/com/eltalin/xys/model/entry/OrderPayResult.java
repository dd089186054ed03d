/*
 * Gson reads the pay fields straight from the reply's top level, beside status and content, not
 * from a data object. Here data is a plain string and wxpaylist a flat string-to-string map.
 */
package com.eltalin.xys.model.entry;

import java.util.Map;

public class OrderPayResult extends StatusResult {
    private int payId;
    private String orderAmount;
    private String data;
    private Map<String, String> wxpaylist;
    private String tn;

    public int getPayId() {
        return payId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getData() {
        return data;
    }

    public Map<String, String> getWxpaylist() {
        return wxpaylist;
    }

    public String getTn() {
        return tn;
    }
}
