/*
 * Builds a payment-method picker. initViews wires the cancel button, and bindData inflates one row
 * per CsPayType into a container, choosing each row's icon, arrow, divider and description from
 * its entry. Both paths report back only through the inherited selectionListener, each wrapping an
 * Intent whose action names the event. The cancel button sends a bare Entry, while a row click
 * sends that row's pay-way byte as data. bindData writes into payWayContainer, so it relies on
 * initViews having run first.
 */
package com.fennetor.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennetor.protocol.CsPayType;
import com.fennetor.widget.item.ItemLinearLayout;
import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.WrapperObj;

import java.util.List;

public class RechargePayWayDiaView extends
		ItemLinearLayout<WrapperObj<List<CsPayType>>> {
	public LinearLayout payWayContainer;
	public View cancelView;
	/**
	 * Holds the list from the last bindData call; rows are built from it by index.
	 */
	public List<CsPayType> payWays;

	public RechargePayWayDiaView(Context context) {
		super(context);
	}

	public RechargePayWayDiaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RechargePayWayDiaView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void initViews() {
		cancelView = findView(R.id.btn_cancel);
		payWayContainer = findView(R.id.container_pay_way);

		// Clicks do nothing until a listener is set through setSelectionListener.
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectionListener != null) {
					Entry entry = new Entry();
					entry.setIntent(new Intent("com.normal.dia.cancle"));
					selectionListener.onSelectionChanged(entry, true);
				}
			}
		});
	}

	@Override
	public void bindData(final WrapperObj<List<CsPayType>> wrapperObj) {
		// A null wrapper or a null list leaves the container unchanged.
		if (wrapperObj != null && wrapperObj.getData() != null) {
			payWays = wrapperObj.getData();

			if (payWays != null) {
				for (int i = 0; i < payWays.size(); i++) {
					View convertView = LayoutInflater.from(getContext())
							.inflate(R.layout.me_item_pay_way_single, null);

					// The selection-corner marker from the shared row layout is hidden on every
					// row here.
					convertView.findViewById(R.id.layout_select_corner)
							.setVisibility(View.GONE);

					ImageView imageView = (ImageView) convertView
							.findViewById(R.id.view_pay_way_icon);
					 ImageView arrowView = (ImageView) convertView
							.findViewById(R.id.item_indicator_img);
					TextView payCenterView = (TextView) convertView
							.findViewById(R.id.text_pay_way_center);
					View mLineView = convertView.findViewById(R.id.view_line);
					final TextView payDetailView = (TextView) convertView
							.findViewById(R.id.text_pay_way_detail);

					final CsPayType csPayType = payWays.get(i);
					final byte payWay = csPayType.getPayWay();
					// Only the first row shows its divider, but codes 7 and 9 to 12 below hide it
					// again, so a first row with one of those codes has no line.
					if (i == 0) {
						mLineView.setVisibility(View.VISIBLE);
					}
					
					// Codes other than 1, 2, 5, 7 and 9 to 12 keep the layout's default icon and
					// arrow.
					if (payWay == 1) {
						imageView.setImageDrawable(getResources().getDrawable(
								R.drawable.ic_alipay));
					} else if (payWay == 2) {
						imageView.setImageDrawable(getResources().getDrawable(
								R.drawable.ic_wxpay));
					} else if (payWay == 5) {
						imageView.setImageDrawable(getResources().getDrawable(
								R.drawable.ic_balance));
					}
					 else if (payWay == 7){
					 imageView.setImageDrawable(getResources().getDrawable(
					 R.drawable.ic_shudong));
					 arrowView.setVisibility(View.VISIBLE);
					 mLineView.setVisibility(View.GONE);
					 }
					 else if (payWay == 9 || payWay == 11 || payWay == 12 || payWay == 10) {
					 imageView.setImageDrawable(getResources()
					 .getDrawable(wrapperObj.getIconRes()));
					 arrowView.setVisibility(View.VISIBLE);
					 mLineView.setVisibility(View.GONE);
					 }
					String descText = csPayType.getDescription();
					if (!TextUtils.isEmpty(descText)) {
						payDetailView.setText(descText);
						payDetailView.setVisibility(View.VISIBLE);

						String textColor = csPayType.getTextColor();
						// The color string must be one Color.parseColor accepts, such as
						// "#FF8800"; any other string makes it throw.
						if (!TextUtils.isEmpty(textColor)) {
							payDetailView
									.setTextColor(Color.parseColor(textColor));
						}

					} else
						payDetailView.setVisibility(View.GONE);
					payCenterView.setText(csPayType.getTitle());
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (selectionListener != null) {
								WrapperObj<Byte> entry = new WrapperObj<Byte>();
								// payWay is captured per row, so each listener reports its own
								// row's code even though the loop moves on.
								entry.setData(payWay);
								entry.setIntent(new Intent("com.payway.select"));
								selectionListener.onSelectionChanged(entry, true);
							}
						}
					});

					// Rows are appended in list order, so the container order matches payWays.
					payWayContainer.addView(convertView);
				}
			}
		}
	}
}
