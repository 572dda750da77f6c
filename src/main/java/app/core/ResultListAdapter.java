/*
 * Adapter base that is also the ResponseHandler of its own ActivityHelper. A JSON response is
 * decoded and checked here, then passed to setupResponse. Subclasses override setupResponse,
 * doError and inflateItemView; the base versions of the first two do nothing.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.common.R;
import com.framework.core.base.BaseListAdapter;
import com.framework.core.json.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultListAdapter extends BaseListAdapter {

    public ActivityHelper navigator;

    public ResultListAdapter(Context context, ArrayList<Map<String, Object>> data) {
        super(context, data);
        // Passes itself as the response handler, so messages posted to navigator.handler reach
        // preprocResponse below.
        navigator = new ActivityHelper(mContext, this);
    }


    @Override
    public View preInflateItemView(int position, View convertView, ArrayList<Map<String, Object>> data) {
        // isEmpty comes from the base adapter; when set, every position renders the no-result
        // layout.
        return isEmpty ? inflateEmptyView(position, convertView)
                : inflateItemView(position, convertView, data.get(position));
    }


    /**
     * 解析返回的 JSON，校验 rescode 后交给 setupResponse 处理
     */
    @Override
    public void preprocResponse(int arg1, int arg2, String actionResponse) {
        HashMap hm = (HashMap) JsonParser.decode(actionResponse);
        if (hm == null) {
            navigator.showToastText("服务器返回数据格式有误！");
            return;
        }
        // 判断返回状态
        if (!"0".equals((String) hm.get("rescode"))) {
            if (TextUtils.isEmpty((String) hm.get("resdes"))) {
                navigator.showToastText("接口异常,无错误描述");
            } else {
                navigator.showToastText((String) hm.get("resdes"));
            }

            return;
        }
        setupResponse(arg1, arg2, hm);

    }

    public void setupResponse(int action, int arg2, HashMap hm) {

    }


    public void doError(int error) {

    }

    public View inflateItemView(int position, View convertView, Map<String, Object> data) {
        // Subclasses must override this; the base version always throws.
        throw new NullPointerException();
    }

    public View inflateEmptyView(int position, View convertView) {
        // Ignores any recycled convertView and inflates a fresh no-result view each time, with no
        // parent.
        convertView = mInflater.inflate(R.layout.no_result, null);

        return convertView;
    }

}
