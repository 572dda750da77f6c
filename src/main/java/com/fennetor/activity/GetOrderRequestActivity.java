/*
 * Collects an order remark from preset options and free text and returns it to the caller. Options
 * from the "comment_options" extra appear in a grid where each tap toggles one on or off, and a
 * "hint" extra, when present, replaces the input hint. Tapping add_comment joins the checked
 * options with commas, appends any typed text, and returns the result as "ORDER_COMMENT" with
 * RESULT_OK before finishing.
 */
package com.fennetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.hyphenate.chatlinqu.R;

import app.stats.EventLogger;
import app.common.UserManager;
import app.list.adapter.ImageTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class GetOrderRequestActivity extends BaseActionBarActivity {
    public EditText commentInput;
    public View commentContainer;
    public GridView gridView;
    /**
     * Shared by the grid adapter and the submit listener: the grid flips the checked flags, and
     * submit reads them.
     */
    public ArrayList<ImageTextAdapter.ImageTextItem> commentOptions = new ArrayList<>();
    public ImageTextAdapter commentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_get_order_desired);
        Intent intent = getIntent();
        setActionBarTitle("添加备注");
        commentInput = (EditText) findViewById(R.id.comment_input);
        if(!TextUtils.isEmpty(getIntent().getStringExtra("hint"))) {
            commentInput.setHint(getIntent().getStringExtra("hint"));
        }
        commentInput.clearFocus();
        commentContainer = findViewById(R.id.add_comment);
        commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        String orderComment = "";
        // Each checked option is followed by a comma.
        for (ImageTextAdapter.ImageTextItem i : commentOptions) {
            if (i.checked)
                orderComment += i.text + ",";
        }

        // Blank input drops the trailing comma; otherwise the text follows the last comma. With
        // "a" and "b" checked, typing "c" gives "a,b,c" and leaving it blank gives "a,b"; nothing
        // checked and nothing typed gives "".
        if (UserManager.isBlank(commentInput.getText().toString())) {
            if(orderComment.length()>0) {
                orderComment = orderComment.substring(0, orderComment.length() - 1);
            }
        } else {
            orderComment += commentInput.getText().toString();
        }
        Intent intent = new Intent();
        intent.putExtra("ORDER_COMMENT",orderComment);
        setResult(RESULT_OK,intent);
        finish();
    }
});

       gridView = (GridView) findViewById(R.id.gridview);
        List<String> comments = intent.getStringArrayListExtra("comment_options");
        // The grid is shown and wired only for a non-empty option list.
        if (comments != null && comments.size() > 0) {
            for (String s : comments) {
                commentOptions.add(new ImageTextAdapter.ImageTextItem(s));
            }
            gridView.setVisibility(View.VISIBLE);
            commentAdapter = new ImageTextAdapter(this, commentOptions);
            gridView.setAdapter(commentAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v,
                                        int position, long id) {
                    // Positions outside the option list are ignored.
                    if (position < 0 || position >= commentOptions.size()) {
                        return;
                    }
                    EventLogger.logEventWithLabel(GetOrderRequestActivity.this, "remark_option", commentOptions.get(position) != null ? commentOptions.get(position).text:"");
                    // Flips the option's checked flag, then notifies the adapter so the grid
                    // redraws the new state.
                    commentOptions.get(position).checked= !commentOptions.get(position).checked;
                    commentAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
