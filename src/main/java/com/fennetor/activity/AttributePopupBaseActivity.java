/*
 * Shows a bottom popup where the user picks one option per product attribute and a quantity,
 * prices the choice live, and adds the chosen product to the shared cart; it also animates a view
 * flying toward the cart. showAttributePopup reads the product's attribute string through
 * parseAttributeMap and builds one radio group per attribute in map order. Every listener in the
 * popup shares a per-group price list and the quantity field. On submit, a clone of the product
 * carrying the chosen options and per-unit attribute price is added to Cart once per unit. The
 * subclass hooks refreshCart and onProductAdded then run, and flyToCart calls refreshCart again
 * when its animation ends.
 */
package com.fennetor.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fennetor.widget.FlowRadioGroup;
import com.welrotra.datatype.commerce.Product;

import cart.Cart;
import app.common.PriceFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AttributePopupBaseActivity extends BaseActionBarActivity {
    /**
     * Quantity shown in the open popup, shared by its plus, minus and submit listeners;
     * showAttributePopup resets it to 1 each time, plus raises it without limit and minus stops at
     * 0.
     */
    public int quantity = 1;

    /**
     * Anchor view for the popup, which is shown at the bottom of that view's window.
     */
    public abstract View getPopupParentView();

    /**
     * Called after submitted products are added to Cart and again when a fly-to-cart animation
     * ends.
     */
    public abstract void refreshCart();
    
    /**
     * Called after the products are added and refreshCart has run, just before the popup is
     * dismissed.
     */
    public abstract void onProductAdded();

    /**
     * Gives the view wrap-content LinearLayout params and returns the same view; the on-screen
     * movement in flyToCart comes from its translate animations.
     */
    public final View wrapContentParams(ViewGroup parentView, View view, int[] params) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return view;
    }
    /**
     * Adds the prices in list order starting from 0.0, so an empty list gives 0.0; for example
     * [2.0, 0.5] gives 2.5.
     */
    public Double sumPrices(List<Double> prices){
        Double point = Double.valueOf(0);
        for(int i=0; i< prices.size(); i++) {
            point = point + prices.get(i);
        }
        return point;
    }

    /**
     * Each call adds a new full-size, transparent LinearLayout on top of the window's decor view,
     * so views added to it are drawn above all activity content.
     */
    public final ViewGroup createOverlayLayout() {

        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();

        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setId(Integer.MAX_VALUE);
        layout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(layout);
        return layout;
    }
    /**
     * Expects product.getAttribute() in the format parseAttributeMap reads; a string it cannot
     * parse throws before any popup is shown.
     */
    public void showAttributePopup(final Product product){
        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        View productView = layoutInflater.inflate(R.layout.popup_product, null);
        Map<String, Map<String, Double>> parseMap = parseAttributeMap(product.getAttribute());
        // Names longer than 14 characters are split over two labels: a 20-character name shows 14
        // characters on the first line and 6 on the second. A null name takes the else branch.
        if(product.getName() != null && product.getName().length() > 14){
            ((TextView)productView.findViewById(R.id.productName)).setText(product.getName().substring(0, 14));
            TextView textView = ((TextView)productView.findViewById(R.id.productName2));
            textView.setText(product.getName().substring(14));
            textView.setVisibility(View.VISIBLE);
        }else{
            ((TextView) productView.findViewById(R.id.productName)).setText(product.getName());
            ((TextView)productView.findViewById(R.id.productName2)).setVisibility(View.GONE);
        }
        ((TextView)productView.findViewById(R.id.productUnitVal)).setText(getString(R.string.str_product_price) + product.getUnit());
        final LinearLayout linearLayout = (LinearLayout)productView.findViewById(R.id.linearLayout);
        final TextView productTotalPriceVal = ((TextView)productView.findViewById(R.id.productTotalPriceVal));
        final TextView productQuantity = ((TextView)productView.findViewById(R.id.productQuantity));
        final TextView tUnitPrice=(TextView)productView.findViewById(R.id.productPriceVal);

        //存放属性选择价格
        final List<Double> prices = new ArrayList<Double>();
        // One price slot per attribute group, all starting at 0.0. Slot i belongs to the i-th
        // group in the map's insertion order, which is also the i-th child of linearLayout.
        for(int i=0;i<parseMap.size();i++){
            prices.add(0.0);
        }

        int groupIndex = 0;
        // Groups are appended to linearLayout in map order, so child index, prices index and
        // attrIndex agree; the submit handler depends on that.
        for(final Map.Entry<String, Map<String, Double>> entry: parseMap.entrySet()){
            View radioView = getLayoutInflater().inflate(R.layout.popup_radio_item, null);
            FlowRadioGroup attrRadioGroup=(FlowRadioGroup)radioView.findViewById(R.id.attr_radio_group);
            attrRadioGroup.removeAllViews();
            TextView textView = ((TextView)radioView.findViewById(R.id.productAttr));
            textView.setText(entry.getKey());
            Map<String, Double> priceMap = entry.getValue();

            final List<Double> priceVal = new ArrayList<Double>();
            int num = 0;
            for(Map.Entry<String, Double> priceEntry:priceMap.entrySet()){
                RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radio_item, null);
                // A button's id is its position within its own group, so checkedId is both an
                // index into priceVal and a child index. Ids restart at 0 in every group.
                radioButton.setId(num);
                radioButton.setText(priceEntry.getKey());
                radioButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                attrRadioGroup.addView(radioButton,new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                priceVal.add(priceEntry.getValue());
                num += 1;

            }
            //当前属性组在prices中的位置
            final int attrIndex = groupIndex;

            attrRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    // Stores the chosen option's price, then shows unit price = option sum + base
                    // price and total = quantity × unit price. Example: base 10.0, options 2.0 and
                    // 0.5, quantity 3 give unit 12.5 and total 37.5.
                    prices.set(attrIndex, priceVal.get(checkedId));
                    //点击完属性后，更新单位和总额
                    productTotalPriceVal.setText(PriceFormatter.format(quantity * (sumPrices(prices) + product.getUnitPrice())));
                    tUnitPrice.setText(PriceFormatter.format((sumPrices(prices) + product.getUnitPrice()) ));
                    // Only the child whose index equals checkedId gets the checked colour and
                    // background; all others are reset.
                    for (int i = 0; i < group.getChildCount(); i++) {
                        RadioButton btnChild = (RadioButton)group.getChildAt(i);
                        if (i == checkedId)
                        {
                            btnChild.setTextColor(getResources().getColor(R.color.colorPrimary));
                            btnChild.setBackgroundResource(R.drawable.attr_checked_bg);
                        }
                        else
                        {
                            btnChild.setTextColor(getResources().getColor(R.color.attr_text));
                            btnChild.setBackgroundResource(R.drawable.attr_unchecked_bg);
                        }
                    }
                }
            });
            linearLayout.addView(radioView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            groupIndex += 1;
        }

        //默认选中每个flowradiogroup的第一个选项
        for(int i=0;i<linearLayout.getChildCount();i++){
            // Checking each group's first button goes through the group's check listener, filling
            // every prices slot and the unit label; the total is recomputed further down once
            // quantity has been reset to 1.
            RadioGroup radioGroup=(FlowRadioGroup) linearLayout.getChildAt(i).findViewById(R.id.attr_radio_group);
            ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
        }

        //初始化数量和价格
        quantity = 1;
        productQuantity.setText(quantity + "");
        productTotalPriceVal.setText(PriceFormatter.format((sumPrices(prices) + product.getUnitPrice()) * quantity));

        ImageView productQuantityPlus = ((ImageView)productView.findViewById(R.id.productQuantityPlus));
        final ImageView productQuantityMinus = ((ImageView)productView.findViewById(R.id.productQuantityMinus));


        //处理加减号的点击事件
        productQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the increment quantity is at least 1, so the minus icon is set.
                if (++quantity > 0) {
                    productQuantityMinus.setImageResource(R.drawable.product_quantity_minus);
                }
                productQuantity.setText(quantity + "");
                productTotalPriceVal.setText(PriceFormatter.format((sumPrices(prices) + product.getUnitPrice()) * quantity));
            }
        });
        productQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quantity never goes below 0; at 0 the total shows zero and submit is refused
                // with a toast.
                if (quantity > 0) {
                    quantity--;
                }
                if (quantity == 0) {
                    productQuantityMinus.setImageResource(R.drawable.product_quantity_minus);
                }
                productQuantity.setText(quantity + "");
                productTotalPriceVal.setText(PriceFormatter.format((sumPrices(prices) + product.getUnitPrice()) * quantity));
            }
        });

        //设置弹出框的宽度和高度
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(productView);

        // A semi-transparent background, with outside touches enabled and focus taken, lets the
        // popup see touches outside its content and key input.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#55000000")));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Measures the content with unspecified size to get its natural height. Because
                // the popup sits at the bottom, a touch above display height minus that height
                // lies outside it: with a 1920 display and 800 content, any y below 1120 dismisses
                // and consumes the touch.
                float y = event.getRawY();
                popupWindow.getContentView().measure(0, 0);
                int h = popupWindow.getContentView().getMeasuredHeight();
                if (y < getWindowManager().getDefaultDisplay().getHeight() - h) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimationPopUpMenu_Cuisine);
        popupWindow.showAtLocation(getPopupParentView(), Gravity.BOTTOM, 0, 0);

        //点击提交按钮，把所选商品加入购物车
        View buySubmit=productView.findViewById(R.id.buySubmit);
        buySubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Quantity is read back from its label, so "0" is how a zero quantity is detected
                // here.
                if (productQuantity.getText().toString().equals("0")) {
                    Toast.makeText(AttributePopupBaseActivity.this, "您没有选择商品数量", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    int i;
                    // The clone receives the options, the attribute price and the suffixed name,
                    // and the product passed in stays unchanged.
                    Product tProduct=product.clone();
                    String name="";
                    String select_attribute="";
                    // Builds a name suffix such as "(L)(Hot)" and a description such as
                    // "Size=L:2.0;Spice=Hot:0.5", with no trailing semicolon, in the same
                    // key=option:price layout parseAttributeMap reads.
                    for(i=0;i<linearLayout.getChildCount();i++)
                    {
                        RadioGroup radioGroup=(FlowRadioGroup) linearLayout.getChildAt(i).findViewById(R.id.attr_radio_group);
                        // Works only because button ids were set to their child positions, so the
                        // checked id is also the checked child's index.
                        RadioButton radioButton=(RadioButton)radioGroup.getChildAt(radioGroup.getCheckedRadioButtonId());
                        name+="("+radioButton.getText().toString()+")";


                        TextView textView1=(TextView)linearLayout.getChildAt(i).findViewById(R.id.productAttr);
                        if(i==linearLayout.getChildCount()-1) {
                            select_attribute += textView1.getText().toString() + "=" + radioButton.getText().toString() + ":" + prices.get(i).toString();
                        }else
                        {
                            select_attribute += textView1.getText().toString()+"="+radioButton.getText().toString()+":"+prices.get(i).toString()+";";
                        }
                    }

                    //由于存在商品属性对应价格，为了准确计算出商品分摊属性对应设置价格
                    Double value_price=Double.parseDouble(productTotalPriceVal.getText().toString().replace(",",""));
                    int value_quantity = Integer.parseInt(productQuantity.getText().toString());
                    Double tAttributePrice = value_price / value_quantity - tProduct.getUnitPrice();

                    tProduct.setAttributePrice(tAttributePrice);
                    tProduct.setSelectedAttribute(select_attribute);
                    tProduct.setName(product.getName()+name);

                    // The one clone is passed to addProduct once per unit, so a quantity of 3
                    // means three calls.
                    for (int i1 = 0; i1 < value_quantity; i1++) {
                        Cart.getInstance().addProduct(tProduct);
                    }

                    // The cart view is refreshed and the subclass notified before the popup
                    // closes.
                    refreshCart();
                    onProductAdded();
                    popupWindow.dismiss();
                }

            }
        });

    }

    /**
     * Parses "Key=opt:price,opt:price;Key2=..." into ordered maps: "Size=S:0,L:2.5;Spice=Hot:0.5"
     * gives {Size={S=0.0, L=2.5}, Spice={Hot=0.5}}. LinkedHashMap keeps the string's order, and
     * that order fixes the group and option indices used by the popup. A repeated key or option
     * keeps its first position but takes the later value.
     */
    public Map<String, Map<String ,Double>> parseAttributeMap(String attrString){

        Map<String, Map<String, Double>> attrMap = new LinkedHashMap<String, Map<String, Double>>();
        String[] atrrList = attrString.split(";");
        for(int i=0;i<atrrList.length;i++){
            // An entry without "=" (including an empty string) or an option without ":" throws
            // ArrayIndexOutOfBoundsException, and a non-numeric price throws
            // NumberFormatException.
            String[] meatSentence=atrrList[i].split("=");
            String key=meatSentence[0];
            String valueList[]=meatSentence[1].split(",");
            Map<String,Double> valueMap=new LinkedHashMap<String,Double>();
            for(int j=0;j<valueList.length;j++){
                String[] valueSentence=valueList[j].split(":");
                Double val=Double.parseDouble(valueSentence[1].toString());
                valueMap.put(valueSentence[0],val);
            }
            attrMap.put(key, valueMap);
        }
        return attrMap;
    }

    /**
     * Places the view in a new overlay above the content, so the view must not already have a
     * parent or addView throws. It then shrinks it from 1.5× to 0.1× while moving it from
     * fromLocation to toLocation.
     */
    public void flyToCart(final View view, final int[] fromLocation, final int[] toLocation){
        ViewGroup viewGroup = createOverlayLayout();
        viewGroup.addView(view);
        wrapContentParams(viewGroup, view, fromLocation);

        // With false, each child keeps its own interpolator: x moves linearly, while y first pulls
        // back and then heads to the target.
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 0.1f, 1.5f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setDuration(1000);

        TranslateAnimation translateAnimation = new TranslateAnimation(fromLocation[0], toLocation[0], 0, 0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setRepeatCount(0);
        translateAnimation.setFillAfter(true);

        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, fromLocation[1], toLocation[1]);
        translateAnimation2.setInterpolator(new AnticipateInterpolator());
        translateAnimation2.setRepeatCount(0);
        translateAnimation2.setFillAfter(true);

        animationSet.setFillAfter(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(translateAnimation2);
        // The set's duration is pushed down to its children, so all three run 800 ms, including
        // the scale whose own 1000 ms is replaced.
        animationSet.setDuration(800);
        view.startAnimation(animationSet);
        // The view becomes visible when the animation starts and is hidden when it ends, and
        // refreshCart runs once the flight is over.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                refreshCart();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
