// Stand-in for the host framework's product: a name and a price in yuan.
package zygame.data;

public class ProductData {
    private final String name;
    private final float price;

    public ProductData(String name, float price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }
}
