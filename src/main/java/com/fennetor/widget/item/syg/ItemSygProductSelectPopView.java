/*
 * Product pop-up for choosing one option per attribute group, setting a quantity and buying.
 * parseAttributes turns the product's attribute string into attrGroups and resets selectedIndexes
 * to the first option of every group. The price is the base price plus the weight of each chosen
 * option. The display name is the product name with each chosen option appended in brackets.
 * refreshPrices reloads the count from ProductSalesCache under that composite name, so each option
 * combination keeps its own quantity. Buying writes name, count and id into the cache before
 * notifying the listener. onMeasure caps the view at half the screen height.
 */
package com.fennetor.widget.item.syg;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import app.cart.ProductSalesCache;
import app.common.UserManager;

import com.common.utils.utilcode.util.ScreenUtils;
import com.fennetor.entity.syg.SygProductAttrEntry;
import com.fennetor.protocol.CsProduct;
import com.fennetor.widget.FlowRadioGroup;
import com.fennetor.widget.item.ItemRelativeLayout;
import com.fennetor.widget.pulltorefresh.WrapperObj;
import com.welrotra.datatype.commerce.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 有规格选择的商品视图
 */

public class ItemSygProductSelectPopView extends ItemRelativeLayout<WrapperObj<CsProduct>> {

    public TextView nameText, unitText, priceText, totalText, countText;
    public LinearLayout attrContainer;
    public View increaseButton, decreaseButton, buyButton;
    public CsProduct product;
    /**
     * Holds one entry per attribute group, each an index into the matching list in attrGroups.
     * Both are rebuilt together by parseAttributes and must stay the same length.
     */
    public List<Integer> selectedIndexes; // 选择的指标
    public List<List<SygProductAttrEntry>> attrGroups; // 规格
    /**
     * Overwritten by refreshPrices from the sales cache, so the initial 1 only lasts until the
     * first binding.
     */
    public int count = 1; // 商品个数,默认为1


    public ItemSygProductSelectPopView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        attrContainer = (LinearLayout) findView(R.id.attr_container);
        nameText = (TextView) findView(R.id.name_text);
        unitText = (TextView) findView(R.id.unit_text);
        priceText = (TextView) findView(R.id.price_text);
        totalText = (TextView) findView(R.id.total_text);
        countText = (TextView) findView(R.id.count_text);
        increaseButton = findView(R.id.increase_button);
        decreaseButton = findView(R.id.decrease_button);
        buyButton = findView(R.id.buy_button);

        increaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit. The total is recomputed from the price of the current
                // selection.
                count++;
                countText.setText(count + "");
                totalText.setText(count * getNowPrice() + "");
            }
        });
        decreaseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decreasing stops at 0, so the counter can show 0 here even though refreshPrices
                // never loads a value below 1.
                if (count > 0) {
                    count--;
                    countText.setText(count + "");
                    totalText.setText(count * getNowPrice() + "");
                }
            }
        });
        buyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local Product shadows the product field, which is why the id is read
                // through ItemSygProductSelectPopView.this.
                Product product = new Product();
                product.setName(getNowName());
                product.setSaleCount(count);
                product.setId(ItemSygProductSelectPopView.this.product.getId());
                // The cache is updated even when no listener or item is present. Only the
                // notification depends on them.
                ProductSalesCache.getInstance().setProductSales(product);
                if (item != null && selectionListener != null) {
                    item.setIntent(new Intent("com.syg.product.change.content.with.attr"));
                    selectionListener.onSelectionChanged(item, true);
                }
            }
        });

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap is half the screen height, for example 1000 px on a 2000 px screen.
        int maxPredictHeight = (int) (ScreenUtils.getScreenHeight() * 0.5);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An exact request of 1400 px on that screen is reduced to 1000 px and stays exact.
        if (heightMode == MeasureSpec.EXACTLY && heightSize > maxPredictHeight) {
            heightSize = maxPredictHeight;
        }
        // An unspecified request larger than the cap becomes an AT_MOST 1000 px request, so
        // content can be shorter but never taller.
        if (heightMode == MeasureSpec.UNSPECIFIED && heightSize > maxPredictHeight) {
            heightSize = maxPredictHeight;
            heightMode = MeasureSpec.AT_MOST;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            if (heightSize > maxPredictHeight) {
                heightSize = maxPredictHeight;
            }
        }

        // An EXACTLY spec stays exact, only with the smaller size; a capped UNSPECIFIED spec becomes AT_MOST.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void bindData(WrapperObj<CsProduct> entryWrapperObj) {
        if (entryWrapperObj != null && entryWrapperObj.getData() != null) {
            product = entryWrapperObj.getData();
            if (product == null) {
                return;
            }
            // Parsing must come before refreshPrices, because getNowPrice and getNowName read
            // attrGroups and selectedIndexes.
            parseAttributes(product.getAttribute());

            nameText.setText(product.getName());
            unitText.setText(UserManager.getResourceString(R.string.price_unit) + product.getUnit());
            refreshPrices();
            // Groups from the previous binding are removed so that rebinding does not stack
            // duplicate option rows.
            attrContainer.removeAllViews();
            for (int i = 0; i < attrGroups.size(); i++) {
                View convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_product_attribute_view, null);
                final FlowRadioGroup radioGroup = convertView.findViewById(R.id.radio_group);
                radioGroup.removeAllViews();
                // This local TextView is the group's label inside the inflated row and shadows the
                // product nameText field.
                TextView nameText = convertView.findViewById(R.id.name_text);
                final int groupIndex = i;
                List<SygProductAttrEntry> attrs = attrGroups.get(i);
                // checkedId equals the option index because each button's id is set to its
                // position. It can be stored straight into selectedIndexes and compared with j.
                // Ids repeat across groups, but each group's listener only sees its own buttons.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                        selectedIndexes.set(groupIndex, checkedId);
                        for (int j = 0; j < group.getChildCount(); j++) {
                            RadioButton radioButton = (RadioButton) group.getChildAt(j);
                            if (j == checkedId) {
                                radioButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                                radioButton.setBackgroundResource(R.drawable.shape_blue_extend_rectangle);
                            } else {
                                radioButton.setTextColor(getResources().getColor(R.color.success));
                                radioButton.setBackgroundResource(R.drawable.bg_white_rectangle_with_gray_stroke);
                            }
                            // Refreshing here reloads the count cached for the newly selected
                            // combination, so switching options shows that combination's own
                            // quantity.
                            refreshPrices();
                        }

                    }
                });
                for (int j = 0; j < attrs.size(); j++) {
                    // 按钮的 id 即为该规格在组内的下标
                    SygProductAttrEntry attr = attrs.get(j);
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.item_white_radio_button, null);
                    radioButton.setId(j);
                    radioButton.setText(attr.getAttrValue());
                    RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    radioButton.setLayoutParams(tempParams);


                    RelativeLayout.LayoutParams radioButtonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The group label comes from the first option, since parseAttributes copies
                    // the group name into every entry.
                    if (j == 0) {
                        nameText.setText(attr.getAttrName());
                    }
                    radioGroup.addView(radioButton, radioButtonParams);
                }
                ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                attrContainer.addView(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }


    /**
     * 解析 操作
     */
    public void parseAttributes(String attributeString) {
        // Both lists are replaced, not cleared, so any earlier selection is discarded.
        attrGroups = new ArrayList<>();
        selectedIndexes = new ArrayList<>();
        // 白咖啡=原味:4.5,香草:6,奶油:7;浓咖啡=无糖:0.5,热牛奶:1.5,重糖:2;
        String[] groups = attributeString.split(";");
        for (int i = 0; i < groups.length; i++) {
            List<SygProductAttrEntry> attrs = new ArrayList<>();
            selectedIndexes.add(0);
            String[] attrString = groups[i].split("=");
            String groupName = attrString[0];
            // Each group is name=value:weight pairs joined by commas. A group without '=' or an
            // option without ':' fails the index access and throws. A non-numeric weight makes
            // parseDouble throw.
            String[] attrElements = attrString[1].split(",");
            for (int j = 0; j < attrElements.length; j++) {
                String[] nameAndPrices = attrElements[j].split(":");
                SygProductAttrEntry attr = new SygProductAttrEntry();
                attr.setAttrName(groupName);
                attr.setAttrValue(nameAndPrices[0]);
                attr.setWeight(Double.parseDouble(nameAndPrices[1].toString()));
                attrs.add(attr);
            }
            attrGroups.add(attrs);
        }
    }


    /**
     * The count comes from the cache under the composite name and is raised to 1 when nothing is
     * stored, so a combination never bought starts at 1.
     */
    public final void refreshPrices() {
        count = ProductSalesCache.getInstance().countSalesByName(getNowName());
        if (count < 1) {
            count = 1;
        }
        priceText.setText(getNowPrice() + "");
        countText.setText(count + "");
        totalText.setText(count * getNowPrice() + "");
    }

    /**
     * For example, a base price of 10 with options weighted 6 and 1.5 selected gives 17.5.
     */
    private double getNowPrice() {
        double nowPrice = product.getPrice();
        for (int i = 0; i < selectedIndexes.size(); i++) {
            int indexOfAttr = selectedIndexes.get(i);
            nowPrice += attrGroups.get(i).get(indexOfAttr).getWeight();
        }
        return nowPrice;
    }

    /**
     * For the selection above, the result is the product name followed by "(香草)(无糖)". This string
     * is also the key used to read and write the sales cache.
     */
    private String getNowName() {

        StringBuffer sb = new StringBuffer(product.getName());
        for (int i = 0; i < selectedIndexes.size(); i++) {
            int indexOfName = selectedIndexes.get(i);
            sb.append("(" + attrGroups.get(i).get(indexOfName).getAttrValue() + ")");
        }
        return sb.toString();
    }

    public ItemSygProductSelectPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSygProductSelectPopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
