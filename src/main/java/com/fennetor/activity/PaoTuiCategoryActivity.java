/*
 * Lists errand categories, each with an icon, a title and its sub-categories laid out four to a
 * row. CategoryLoadTask fetches the category response once and stores it in FenneTorApp, and later
 * visits render from that cache. renderCategories shows the first three rows of each category and
 * hides the rest. The twelfth slot becomes an expand button that reveals the hidden rows. Tapping
 * any sub-category passes its link URL and name to UrlRouter.
 */
package com.fennetor.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.fennetor.protocol.CsPaotuiCategory;
import com.fennetor.protocol.CsPaotuiCategoryRequest;
import com.fennetor.protocol.CsPaotuiCategoryResponse;
import com.fennetor.protocol.CsPaotuiSubCategory;
import com.welrotra.FenneTorApp;
import com.umeng.analytics.MobclickAgent;

import app.action.ActionRegistry;
import app.action.ProtocolAction;
import app.common.UserManager;
import app.common.UrlRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跑腿分类页
 */

public class PaoTuiCategoryActivity extends BaseActionBarActivity {
    public LayoutInflater inflater;
    public LinearLayout categoryContainer;
    public CsPaotuiCategoryResponse response;
    /**
     * Shared by every sub-category slot. The slot's tag holds the CsPaotuiSubCategory it shows,
     * and only slots that get a tag get this listener.
     */
    public View.OnClickListener subCategoryClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            CsPaotuiSubCategory category = (CsPaotuiSubCategory) v.getTag();
            UrlRouter.routeUrl(PaoTuiCategoryActivity.this, category.getLinkUrl(), category.getName());
        }
    };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle("全部分类");
	    init(R.layout.paotui_category_activity);
		// initView must run before renderCategories, which uses inflater and categoryContainer.
		initView();
		// The response is cached in FenneTorApp, so a later visit renders from the cache without a
		// request.
		if (FenneTorApp.getCategory() == null) {
			new CategoryLoadTask().execute();
		} else {
			response = FenneTorApp.getCategory();
			renderCategories(response);
		}
	}

	/**
	 * A null response or category list draws nothing. Each category appends one view to
	 * categoryContainer, so calling this twice duplicates the list.
	 */
	public final void renderCategories(CsPaotuiCategoryResponse response) {
	    if (response == null) {
	        return;
        }
        List<CsPaotuiCategory> categoryList = response.getCategories();
        if (categoryList == null) {
            return;
        }
        for (int i = 0; i < categoryList.size(); i++) {
            View categoryView = inflater.inflate(R.layout.paotui_category_layout, null);
            categoryContainer.addView(categoryView);
            UserManager.loadDefaultImage(categoryList.get(i).getImageUrl(),
                    (ImageView) (categoryView.findViewById(R.id.category_icon)));
            ((TextView) categoryView.findViewById(R.id.category_title)).setText(categoryList.get(i).getName());

            // j is the index of the first sub-category in a row and steps 0, 4, 8, 12. A row's
            // slots hold items j to j+3; slots past the end of the list keep their layout defaults
            // and get no click handler.
            for (int j = 0; j < categoryList.get(i).getSubCategories().size(); j += 4) {
                final int categoryIndex = i;
                final int rowStart = j;
                final LinearLayout subItemsLayout = (LinearLayout) categoryView.findViewById(R.id.category_sub_items);
                final LinearLayout rowLayout = (LinearLayout) inflater.inflate(R.layout.paotui_sub_category_layout, null);

                TextView left = (TextView) rowLayout.findViewById(R.id.sub_category_1);
                TextView center = (TextView) rowLayout.findViewById(R.id.sub_category_2);
                TextView right = (TextView) rowLayout.findViewById(R.id.sub_category_3);
                final TextView fourthText = (TextView) rowLayout.findViewById(R.id.sub_category_4);
                final View leftView = rowLayout.findViewById(R.id.sub_item_1);
                final View centerView = rowLayout.findViewById(R.id.sub_item_2);
                final View rightView = rowLayout.findViewById(R.id.sub_item_3);
                final View fourthItemView = rowLayout.findViewById(R.id.sub_item_4);

                int s = categoryList.get(i).getSubCategories().size();
                if (j < s) {
                    left.setText(categoryList.get(i).getSubCategories().get(j).getName());
                    leftView.setTag(categoryList.get(i).getSubCategories().get(j));
                    leftView.setOnClickListener(subCategoryClickListener);
                }
                if (j + 1 < s) {
                    center.setText(categoryList.get(i).getSubCategories().get(j + 1).getName());
                    centerView.setTag(categoryList.get(i).getSubCategories().get(j + 1));
                    centerView.setOnClickListener(subCategoryClickListener);
                }
                if (j + 2 < s) {
                    right.setText(categoryList.get(i).getSubCategories().get(j + 2).getName());
                    rightView.setTag(categoryList.get(i).getSubCategories().get(j + 2));
                    rightView.setOnClickListener(subCategoryClickListener);
                }

                if (j + 3 < s) {
                    // 第三行第四项作为展开按钮
                    if (j + 3 == 11) {
                        fourthText.setText("");
                        fourthItemView.findViewById(R.id.category_expand).setVisibility(View.VISIBLE);
                        fourthItemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Reveals every row of this category, then turns the expand slot
                                // into a normal link for item 3 + rowStart = 11.
                                for (int count = 0; count < subItemsLayout.getChildCount(); count++) {
                                    subItemsLayout.getChildAt(count).setVisibility(View.VISIBLE);
                                    fourthText.setText((categoryList.get(categoryIndex).getSubCategories().get(3 + rowStart)).getName());
                                    fourthItemView.findViewById(R.id.category_expand).setVisibility(View.INVISIBLE);
                                    fourthItemView.setTag(categoryList.get(categoryIndex).getSubCategories().get(3 + rowStart));
                                    fourthItemView.setOnClickListener(subCategoryClickListener);
                                }
                            }
                        });
                    } else {
                        fourthText.setText(categoryList.get(i).getSubCategories().get(j + 3).getName());
                        fourthItemView.setTag(categoryList.get(i).getSubCategories().get(j + 3));
                        fourthItemView.setOnClickListener(subCategoryClickListener);
                    }
                }
                // 超过三行的先隐藏
                if (j > 8) {
                    rowLayout.setVisibility(View.GONE);
                }
                subItemsLayout.addView(rowLayout);
            }
        }
    }

	public final void initView() {
        inflater = (LayoutInflater) PaoTuiCategoryActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
        categoryContainer = (LinearLayout) findViewById(R.id.paotui_category_list);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Sends the category request off the main thread, wrapped in a map under the key request, and
	 * handles the result back on the main thread.
	 */
	public class CategoryLoadTask extends AsyncTask<Void, Void, Map<String, Object>> {
		@Override
		public Map<String, Object> doInBackground(Void... arg0) {
			Map<String, Object> map = new HashMap<String, Object>();
			ProtocolAction action = ActionRegistry.getPaotuiCategoryAction();
			map.put("request", new CsPaotuiCategoryRequest());
			return action.execute(map);
		}

		@Override
		public void onPostExecute(Map<String, Object> result) {
			// The loading view is hidden whatever the outcome. Only STATUS 0 caches and renders
			// the response, so any other status leaves the page empty.
			hideLoading();
			if ((Integer) result.get("STATUS") == 0) {
				response = (CsPaotuiCategoryResponse) result.get("response");
				FenneTorApp.setCategory(response);
                renderCategories(response);
			}
		}

		@Override
		public void onPreExecute() {
			showLoading();
			super.onPreExecute();
		}
	}
}
