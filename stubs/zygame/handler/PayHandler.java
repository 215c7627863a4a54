// Stand-in for the host framework's pay handler: serves the pay codes and products that the host fills.
package zygame.handler;

import java.util.HashMap;
import java.util.Map;

import zygame.data.ProductData;

public class PayHandler {
    private static final PayHandler instance = new PayHandler();

    public final PayCodes payCodes = new PayCodes();

    public static PayHandler getInstance() {
        return instance;
    }

    /** Each pay id's code on each pay platform, and its product. */
    public static class PayCodes {
        private final Map<String, String> codes = new HashMap<>();
        private final Map<Integer, ProductData> products = new HashMap<>();

        public void put(String platform, int id, String code, ProductData product) {
            codes.put(platform + "/" + id, code);
            products.put(id, product);
        }

        /** The platform's code for the pay id, or null for an unknown id. */
        public String getStringPayCode(String platform, int id) {
            return codes.get(platform + "/" + id);
        }

        /** The pay id's product, or null for an unknown id. */
        public ProductData getProductData(int id) {
            return products.get(id);
        }
    }
}
