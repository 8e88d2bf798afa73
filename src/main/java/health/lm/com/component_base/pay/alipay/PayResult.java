package health.lm.com.component_base.pay.alipay;

import java.util.Map;

/**
 * Result of PayTask.payV2: "9000" paid, "8000" still being confirmed, anything else failed.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
