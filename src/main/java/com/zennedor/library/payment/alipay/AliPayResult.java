/*
 * Splits the raw string into its key={value} parts and keeps each value in its own field. A key
 * that is absent or malformed leaves its getter returning null, and a null input leaves all three
 * null.
 */
package com.zennedor.library.payment.alipay;

/**
 * Parses the string PayTask.pay returns: resultStatus={9000};memo={...};result={...}.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        if (rawResult == null) return;
        // Splits only at a ';' that starts the next known key, so a ';' inside result stays.
        for (String part : rawResult.split(";(?=(resultStatus|memo|result)=\\{)")) {
            int start = part.indexOf("={");
            // lastIndexOf keeps inner braces in the value, e.g. "result={a{b}}" gives "a{b}".
            int end = part.lastIndexOf('}');
            // A part with no "={" or no closing brace is skipped, while "memo={}" has end == start
            // + 2 and yields "".
            if (start < 0 || end < start + 2) continue;
            String key = part.substring(0, start).trim();
            String value = part.substring(start + 2, end);
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            } else if ("memo".equals(key)) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
