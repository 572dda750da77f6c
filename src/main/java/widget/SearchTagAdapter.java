/*
 * Shows each search tag string with a single layout and passes the tapped tag's text to the
 * OnSelectListener. Layout choice and binding come through the getItemLayout and bindItem
 * overrides of ServiceManager.
 */
package widget;

import android.content.Context;
import android.view.View;

import java.util.List;
import com.fennetor.fruit.R;

public class SearchTagAdapter extends ServiceManager<String> {

    public SectionAdapter.OnSelectListener listener;

    public SearchTagAdapter(Context context, List<String> items, SectionAdapter.OnSelectListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public int getItemLayout(int viewType, String item) {
        // Every tag uses the same layout, whatever its view type.
        return R.layout.adapter_search_tag;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final String item, int index) {
        holder.setText(R.id.tag_view, item);
        holder.setOnClickListener(R.id.tag_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onSelect(item);
            }
        });
    }

}
