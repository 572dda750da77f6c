/*
 * Keeps one shared shopping cart as an Order plus lookup indexes over its items, so repeated adds
 * of a product raise a count instead of adding a row. Products whose getAttribute() is null are
 * keyed by product id in itemsById; products with an attribute are keyed by product name in
 * itemsByName. addProduct, decrementProduct and removeProduct choose the index that way and update
 * the order's item list, that index and productIds together. rebuildIndex drops zero-count items
 * and rebuilds both maps from the order list. The count, price and merchant-minimum methods read
 * only the order's item list.
 */
package cart;

import com.welrotra.datatype.Merchant;
import com.welrotra.datatype.commerce.Order;
import com.welrotra.datatype.commerce.OrderItem;
import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Cart {

	/**
	 * Shared cart returned by getInstance; meetsMerchantMinimums reads this instance rather than
	 * the object it is called on.
	 */
	public static Cart instance = new Cart();

	public Order order;
	public Map<Long, OrderItem> itemsById;
	public Map<String, OrderItem> itemsByName;
	/**
	 * Product ids in the cart, each held once because addProduct checks contains before adding.
	 */
	public List<Long> productIds;

	public static Cart getInstance() {
		return instance;
	}

	public Cart() {
		order = new Order();
		itemsById = new HashMap<>();
		itemsByName = new HashMap<>();
		productIds = new ArrayList<>();
	}

	/**
	 * Returns 0 in every case. The item price is fixed when the item is first created; later adds
	 * only raise the count, so adding the same plain product twice gives one item with count 2.
	 */
	public int addProduct(Product product) {

		if (product.getAttribute() == null) {
			Long id = product.getId();
			OrderItem item = itemsById.get(id);

			if (item == null) {
				item = new OrderItem();
				item.setProduct(product);
				item.setCount(1);
				item.setPrice(product.getPrice());

				order.addOrderItem(item);
				itemsById.put(id, item);

				if (!productIds.contains(product.getId()))
					productIds.add(product.getId());
			} else {
				item.setCount(item.getCount() + 1);
			}
		} else { // 属性菜单，以产品名为主键
			String name = product.getName();
			OrderItem item = itemsByName.get(name);

			if (item == null) {
				item = new OrderItem();
				item.setProduct(product);
				item.setCount(1);
				// Attribute items are priced as attribute price plus base price, e.g. 3 + 10 gives
				// 13 per unit.
				item.setPrice(product.getAttributePrice() + product.getPrice());

				order.addOrderItem(item);
				itemsByName.put(name, item);

				if (!productIds.contains(product.getId()))
					productIds.add(product.getId());
			} else {
				item.setCount(item.getCount() + 1);
			}
		}

		return 0;
	}

	/**
	 * Empties the order's list in place along with both indexes and productIds, so the Order
	 * object itself stays the same.
	 */
	public void clear2() {
		order.getOrderItems().clear();
		itemsById.clear();
		itemsByName.clear();
		productIds.clear();
	}

	/**
	 * Removes every cart item whose merchant matches the merchant of the first item in o, from
	 * both indexes, the order list and productIds.
	 */
	public void removeMerchantItems(Order o) {
		if (o == null) {
			return;
		}

		List<OrderItem> orderItems = o.getOrderItems();
		if (orderItems == null || orderItems.size() <= 0) {
			return;
		}

		long shopId = orderItems.get(0).getProduct().getMerchantId();
		try {
			// Iterator.remove is used so keys can be dropped while the map is being walked.
			for (Iterator<Long> it = itemsById.keySet().iterator(); it.hasNext(); ) {
				Long id = it.next();
				OrderItem i = itemsById.get(id);
				// Boxing shopId and calling equals means an item with a null merchant id never
				// matches.
				if (Long.valueOf(shopId).equals(i.getProduct().getMerchantId())) {
					order.getOrderItems().remove(i);
					it.remove();
					productIds.remove(id);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			for (Iterator<String> it = itemsByName.keySet().iterator(); it.hasNext(); ) {
				String name = it.next();
				OrderItem i = itemsByName.get(name);
				if (i != null
						&& Long.valueOf(shopId).equals(i.getProduct().getMerchantId())) {
					productIds.remove(i.getProduct().getId());
					order.getOrderItems().remove(i);
					it.remove();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Keeps only items with a count above zero, in their existing order, and rebuilds both maps
	 * from them; productIds is left unchanged.
	 */
	public void rebuildIndex() {
		List<OrderItem> orderItems = order.getOrderItems();
		List<OrderItem> orderItems_ = new ArrayList<>();
		itemsById.clear();
		itemsByName.clear();

		for (int i = 0; i < orderItems.size(); ++i) {
			OrderItem item = orderItems.get(i);
			if (item.getCount() > 0) {
				orderItems_.add(item);

				if (item.getProduct().getAttribute() != null) { // 属性菜单
					itemsByName.put(item.getProduct().getName(), item);
				} else {
					itemsById.put(item.getProduct().getId(), item);
				}
			}
		}

		// Replaces the order's list with the filtered copy.
		order.setOrderItems(orderItems_);
	}

	public void removeProduct(Product product) {
		if (product.getAttribute() == null) {
			Long id = product.getId();
			OrderItem item = itemsById.get(id);

			if (item != null) {
				order.getOrderItems().remove(item);
				itemsById.remove(id);
				// id is a Long, so this removes the matching value from the list, not the element
				// at that index.
				productIds.remove(id);
			}
		} else { // 属性菜单
			String name = product.getName();
			OrderItem item = itemsByName.get(name);

			if (item != null) {
				order.getOrderItems().remove(item);
				itemsByName.remove(name);
				productIds.remove(product.getId());
			}
		}
	}

	/* 订单中某个产品的数量减一 */
	public void decrementProduct(Product product) {
		if (product.getAttribute() == null) {
			Long id = product.getId();
			OrderItem item = itemsById.get(id);

			if (item != null) {
				// A count of 1 removes the whole item instead of leaving it at 0.
				if (item.getCount() == 1) {
					order.getOrderItems().remove(item);
					itemsById.remove(id);
					productIds.remove(id);
				} else {
					item.setCount(item.getCount() - 1);
				}
			}
		} else {
			String name = product.getName();
			OrderItem item = itemsByName.get(name);

			if (item != null) {
				if (item.getCount() == 1) {
					order.getOrderItems().remove(item);
					itemsByName.remove(name);
					productIds.remove(product.getId());
				} else {
					item.setCount(item.getCount() - 1);
				}
			}
		}
	}

	public Order getOrder() {
		return order;
	}

	// 总共产品的数目
	public int getTotalCount() {
		int count = 0;

		// Sums units, not rows: items with counts 2 and 3 give 5.
		for (OrderItem item : order.getOrderItems()) {
			count += item.getCount();
		}

		return count;
	}

	/**
	 * @brief 某个店铺下的产品数目
	 * @return 产品数目
	 */
	public int getMerchantCount(Long merchantId) {

		if (merchantId == null) {
			return 0;
		}

		int count = 0;

		for (OrderItem item : order.getOrderItems()) {
			Long mId = item.getProduct().getMerchantId();
			// Items whose product has no merchant id are skipped.
			if (mId != null && merchantId.equals(mId)) {
				count += item.getCount();
			}
		}

		return count;
	}

	/* 总共花费 */
	public double getTotalPrice() {
		double total = 0;

		for (OrderItem item : order.getOrderItems()) {
			// Each item adds unit price times count, e.g. 2.5 × 4 = 10.
			total += item.getPrice() * item.getCount();
		}

		return total;
	}

	/**
	 * @brief 某个店铺下的产品总价
	 * @return 产品总价
	 */
	public double getMerchantPrice(Long merchantId) {
		if (merchantId == null) {
			return 0;
		}

		double total = 0f;

		for (OrderItem item : order.getOrderItems()) {
			Long mId = item.getProduct().getMerchantId();
			if (mId != null && merchantId.equals(mId)) {
				total += item.getPrice() * item.getCount();
			}
		}

		return total;
	}

	public boolean containsProduct(long productId) {
		// The long is boxed to Long so it can match the stored ids.
		if (productIds.contains(productId)) {
			return true;
		}

		return false;
	}

	/**
	 * @brief 判断购物车是否满足店铺最低起送标准
	 * @return true-全部商铺都满足最低起送标准，false-有商铺未达到起送
	 */
	public boolean meetsMerchantMinimums() {
		// Groups the cart's items by merchant id; shops keeps one Merchant per id, with the
		// minimum taken from the first item seen for that merchant.
		Map<Long, List<OrderItem>> items = new HashMap<>();
		List<Merchant> shops = new ArrayList<>();

		for (OrderItem orderItem : Cart.getInstance().getOrder().getOrderItems()) {
			Product product = orderItem.getProduct();
			Merchant shop = new Merchant();
			shop.setId(product.getMerchantId());
			shop.setPlayPrice(product.getMerchantPlayPrice());

			List<OrderItem> orderItems = items.get(shop.getId());
			if (orderItems == null) {
				orderItems = new ArrayList<>();
				orderItems.add(orderItem);
				items.put(shop.getId(), orderItems);
				shops.add(shop);
			} else {
				orderItems.add(orderItem);
			}
		}

		for (Merchant shop : shops) {
			// Merchants with no minimum or a minimum of 0 or less are not checked.
			if (shop.getPlayPrice() != null && shop.getPlayPrice().intValue() > 0) {
				List<OrderItem> orderItems = items.get(shop.getId());
				double totalPrice = 0;
				for (OrderItem orderItem : orderItems) {
					totalPrice += orderItem.getPrice() * orderItem.getCount();
				}
				// Fails as soon as any merchant's subtotal is below its minimum: a minimum of 20
				// against items 2 × 8 = 16 returns false.
				if (shop.getPlayPrice().intValue() > totalPrice) {
					return false;
				}
			}
		}

		return true;
	}
}
