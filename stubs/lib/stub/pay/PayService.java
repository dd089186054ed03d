/*
 * Stands in for the pay services' SDKs (Alipay, WeChat Pay, UnionPay), which can't be had here:
 * every payment handed to it comes back unpaid, unless a test has called setPaid(true).
 */
package stub.pay;

public class PayService {

    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Takes the order as the service's SDK would and answers whether it was paid. */
    public static boolean pay(String order) {
        // Ignores the order, unlike a real pay SDK, which submits it; only the setPaid flag is
        // returned.
        return paid;
    }
}
