/*
 * Lays out up to three product cells side by side, one per product in the bound list. initViews
 * collects the three cells and their container layouts. bindData hides every slot and then shows
 * one for each available product, handing that product to its cell. setSelectionListener forwards
 * the listener to all three cells, so taps inside a cell reach the same receiver as the row.
 */
package com.fennetor.widget.item.syg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.widget.listener.SelectionListener;

import com.fennetor.protocol.CsProduct;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import java.util.List;

public class ItemSygProductLineView extends ItemLinearLayout<WrapperObj<List<WrapperObj<CsProduct>>>> {

    public RelativeLayout firstLayout, secondLayout, thirdLayout;
    public ItemSygProductView firstView, secondView, thirdView;
    public List<WrapperObj<CsProduct>> products;

    public ItemSygProductLineView(Context context) {
        super(context);
    }


    @Override
    public void initViews() {
        firstLayout = (RelativeLayout) findView(R.id.first_layout);
        secondLayout = (RelativeLayout) findView(R.id.second_layout);
        thirdLayout = (RelativeLayout) findView(R.id.third_layout);

        firstView = (ItemSygProductView) findView(R.id.first_view);
        secondView = (ItemSygProductView) findView(R.id.second_view);
        thirdView = (ItemSygProductView) findView(R.id.third_view);
    }

    @Override
    public void bindData(WrapperObj<List<WrapperObj<CsProduct>>> entry) {
        // Parallel arrays let slot i address both its container and its cell by the same index.
        ItemSygProductView[] views = new ItemSygProductView[]{firstView, secondView, thirdView};
        RelativeLayout[] viewLayouts = new RelativeLayout[]{firstLayout, secondLayout, thirdLayout};
        // With a null entry or null list the slots keep whatever visibility and content the
        // previous binding left.
        if (entry != null && entry.getData() != null) {
            products = entry.getData();
            // Exactly three slots exist, so products after the third are not shown.
            int size = 3;
            for (int i = 0; i < size; i++) {
                // INVISIBLE rather than GONE keeps the empty slot's space. For example, with two
                // products the first two slots show and the third stays blank but still holds its
                // width, so columns line up across rows.
                viewLayouts[i].setVisibility(View.INVISIBLE);
                if (products != null && i < products.size()) {
                    viewLayouts[i].setVisibility(View.VISIBLE);
                    // The i-th product is passed to cell i through onItemRemoved.
                    views[i].onItemRemoved(products.get(i));
                }
            }
        }
    }

    @Override
    public void setSelectionListener(SelectionListener<Entry> listener) {
        super.setSelectionListener(listener);
        // The cell fields are assigned in initViews, so this override depends on initViews having
        // already run.
        firstView.setSelectionListener(listener);
        secondView.setSelectionListener(listener);
        thirdView.setSelectionListener(listener);
    }

    public ItemSygProductLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemSygProductLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
