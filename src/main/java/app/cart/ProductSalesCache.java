/*
 * Keeps one process-wide list of products with their sale counts, reached through getInstance.
 * Entries are matched on both id and name: addProduct adds to a count, removeProduct subtracts and
 * drops the entry at zero or below, and setProductSales overwrites the count or drops the entry.
 * The count methods and getSummary read the same list, and resetProducts empties it.
 */
package app.cart;

import android.text.TextUtils;

import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductSalesCache {
    public static ProductSalesCache instance = null;
    public List<Product> products = null;

    public ProductSalesCache() {
        resetProducts();
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static ProductSalesCache getInstance() {
        if (instance == null) {
            synchronized(ProductSalesCache.class) {
                if (instance == null) {
                    instance = new ProductSalesCache();
                }
            }
        }
        return instance;
    }

    // 累加一个商品的数量，并返回该商品的总数量
    public int addProduct(Product product) {

        // Products without an id, name or sale count are ignored and report 0.
        if (product == null || product.getId() == null
                || TextUtils.isEmpty(product.getName())
                || product.getSaleCount() == null) {
            return 0;
        }

        int incremental = product.getSaleCount().intValue(); // 增量

        if (products.size() == 0) {
            resetProducts();
        }

        // 遍历商品列表，查询本商品商品是否已存在列表中
        for (Product prd : products) {
            if (prd == null || prd.getId() == null) {
                continue;
            }

            // 判断id 和名称都一致的情况下，把此商品的数量进行累加
            if (prd.getId().equals(product.getId())
                    && product.getName().equals(prd.getName())) {
                // Example: a stored count of 3 and an incoming count of 2 make 5, which is stored
                // and returned.
                int curSaleCount = prd.getSaleCount()
                        .intValue();
                curSaleCount += incremental;
                prd.setSaleCount(curSaleCount);
                return curSaleCount;
            }
        }

        // 本商品之前不在列表中
        products.add(product);

        return incremental;
    }

    // 累减一个商品的数量，并返回该商品的剩余数量
    public int removeProduct(Product product) {
        if (products == null || product == null || product.getId() == null
                || TextUtils.isEmpty(product.getName())
                || product.getSaleCount() == null) {
            return 0;
        }

        int decrease = product.getSaleCount().intValue(); // 累减

        // 遍历商品列表，取出product
        for (Product prd : products) {
            if (prd == null || prd.getId() == null) {
                continue;
            }

            // 判断id 和名称都一致的情况下，把此商品的数量进行累减
            if (prd.getId().equals(product.getId())
                    && product.getName().equals(prd.getName())) {
                int curSaleCount = prd.getSaleCount()
                        .intValue();
                curSaleCount -= decrease;
                if (curSaleCount > 0) {
                    prd.setSaleCount(curSaleCount);
                    return curSaleCount;
                } else {
                    products.remove(prd);//把prd从list中删除
                    // Leaving the loop right after the removal keeps the for-each iterator from
                    // running over the changed list. Example: stored 5 minus 5 gives 0, so the
                    // entry is dropped and 0 returned, while stored 5 minus 2 leaves 3.
                    break;
                }
            }
        }
        // 0 is also returned when no entry matches.
        return 0;
    }

    // 获取 名称+数量 摘要
    public String getSummary() {
        StringBuffer summary = new StringBuffer();
        if (products == null) {
            return summary.toString();
        }

        // 遍历商品列表，取出product
        for (int i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            if (i != 0) {
                summary.append("\n");
            }
            // Each line reads like "Tea  x2;", and lines are joined by newlines with none after
            // the last.
            summary.append(product.getName() + "  x" + product.getSaleCount() + ";");
        }
        return summary.toString();
    }

    // 查询商品id对应的销售数量
    public int countSalesById(long id) {
        int count = 0;
        if (products != null) {
            for (Product product : products) {
                if (product == null || product.getId() == null) {
                    continue;
                }

                // Entries with the same id but different names are summed together.
                if (id == product.getId()
                        .longValue()) {
                    count += product.getSaleCount();
                }
            }
        }

        return count;
    }

    // 查询商品name对应的销售数量
    public int countSalesByName(String name) {
        int count = 0;
        if (products != null && !TextUtils.isEmpty(name)) {
            for (Product product : products) {
                if (product == null) {
                    continue;
                }
                // Entries sharing the name are summed across different ids.
                if (name.equals(product.getName())) {
                    count += product.getSaleCount();
                }
            }
        }
        return count;
    }

    // 重置商品列表
    public void resetProducts() {
        products = new ArrayList<Product>();
    }

    // 设置一个商品的数量，数量不大于0时从列表中删除
    public int setProductSales(Product product) {
        if (product == null || product.getId() == null
                || TextUtils.isEmpty(product.getName())
                || product.getSaleCount() == null) {
            return 0;
        }

        int setting = product.getSaleCount().intValue(); // 设置的销售数量

        if (products.size() == 0) {
            resetProducts();
        }

        // 遍历商品列表，查询本商品商品是否已存在列表中
        for (Product prd : products) {
            if (prd == null || prd.getId() == null) {
                continue;
            }

            // 判断id 和名称都一致的情况下，把此商品的数量设置为新的数量
            if (prd.getId().equals(product.getId())
                    && product.getName().equals(prd.getName())) {
                // A count of zero or less removes the entry and is returned as given, so a
                // negative setting comes back negative; returning right after the removal keeps
                // the loop from going on over the changed list.
                if (setting <= 0) {
                    products.remove(prd);
                }
                else {
                    prd.setSaleCount(setting);
                }
                return setting;
            }
        }

        // 本商品之前不在列表中
        if (setting > 0) {
            products.add(product);
        }

        return setting;
    }
}
