/*
 * Repeats a past order: sends the order id to the server, which returns the order's products split
 * into those still on sale and those no longer available. If any are unavailable, a dialog names
 * them and only its confirm button continues; otherwise the task continues at once. Continuing
 * empties the cart, refills it with the available products with their attribute price taken off,
 * and opens the cart screen. A failed request only shows a short toast.
 */
package app.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.welrotra.datatype.commerce.Product;

import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.IntentNavigator;
import cart.Cart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductRemovalTask extends AsyncTask<Void, Void, Map<String, Object>> {
    public Long orderId;
    public Activity activity;

    public ProductRemovalTask(Long orderId, Activity activity) {
        this.orderId = orderId;
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Map<String, Object> doInBackground(Void... params) {
        ProtocolAction action = ActionRegistry.getRepeatOrderAction();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("ORDER_ID", orderId);
        Map<String, Object> data = action.execute(parameters);

        return data;
    }

    @Override
    public void onPostExecute(Map<String, Object> result) {
        int stat = (Integer) result.get("STATUS");
        if (stat == 0) {
            List<Product> removedProducts = (List<Product>) result.get("INVALID_PRODUCTS");
            List<Product> validProducts = (List<Product>) result.get("VALID_PRODUCTS");

            // The cancel button of the dialog does nothing, so the cart stays as it was when the
            // user declines.
            if (removedProducts.size() > 0) {
                showRemovedProductsDialog(removedProducts, validProducts);
            } else {
                recalcProductPrices(validProducts);
            }
        } else {
            Toast.makeText(activity, "再来一单失败", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showRemovedProductsDialog(List<Product> removedProducts, final List<Product> validProducts) {
        String removedProductDesc = "";
        // Each name is followed by a full-width comma, for example "A，B，" for two products.
        for (int i = 0; i < removedProducts.size(); i++) {
            String name = removedProducts.get(i).getName();
            removedProductDesc += name + "，";
        }
        // Drops the trailing comma, turning "A，B，" into "A，B" before the suffix; the method is
        // only reached with at least one name, so the string is never empty here.
        String dialogMessage = removedProductDesc.substring(0, removedProductDesc.length() - 1) + "已经下架";
        new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage(dialogMessage)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        recalcProductPrices(validProducts);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    public final void recalcProductPrices(List<Product> products) {
        // The whole cart is emptied first, so afterwards it holds only the products of this order.
        Cart.getInstance().clear2();
        //扣除属性价格后重新加入购物车
        for (int i = 0; i < products.size(); i++) {
            // Null prices count as 0.0; for example price 12.5 and attribute price 2.0 give 10.5,
            // and the unit price is reduced the same way. The Product objects are changed in place
            // before being added.
            products.get(i).setPrice((products.get(i).getPrice() == null ? 0.0 : products.get(i).getPrice()) - (products.get(i).getAttributePrice() == null ? 0.0 : products.get(i).getAttributePrice()));
            products.get(i).setUnitPrice((products.get(i).getUnitPrice() == null ? 0.0 : products.get(i).getUnitPrice()) - (products.get(i).getAttributePrice() == null ? 0.0 : products.get(i).getAttributePrice()));

            Cart.getInstance().addProduct(products.get(i));
        }

        // Navigation happens only after every product has been added.
        IntentNavigator.startPurchaseCar(activity);
    }
}
