package com.meldelix.seller.bean;

import android.text.TextUtils;

/**
 * The answer of Alipay's PayTask.pay: "resultStatus={9000};memo={...};result={...}". resultStatus
 * 9000 is paid, 8000 is being confirmed, anything else is unpaid.
 */
public class ALiPayResult {
    private String resultStatus;

    public ALiPayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
