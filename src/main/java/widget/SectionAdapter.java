/*
 * Binds two kinds of section rows, choosing by viewType, which here equals the row's layout
 * resource id. A single-tag row shows the first tag of a TagItem and reports it when tapped, while
 * its clear button reports an empty string. A tag-grid row gives its nested RecyclerView a
 * SearchTagAdapter over all the tags in three columns. Every selection goes to the one
 * OnSelectListener passed in.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.fennetor.fruit.R;

public class SectionAdapter extends BaseSectionAdapter {

    public Context context;
    public OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(String item);
    }

    public SectionAdapter(RecyclerView.Adapter adapter, Context context, OnSelectListener listener) {
        super(context, adapter);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindView(BaseViewHolder holder, int position, int viewType, Object model) {
        if (viewType == R.layout.city_single_tag) { // single tag
            // The model must be a TagItem with at least one tag, because get(0) throws on an empty
            // list.
            final TagItem tagItem = (TagItem) model;
            TextView title = holder.findView(R.id.tv_current_city);
            title.setText(tagItem.getTags().get(0));
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onSelect(tagItem.getTags().get(0));
                    }
                }
            });
            holder.findView(R.id.iv_select_clear).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // An empty string is what the listener receives when the selection is
                        // cleared.
                        listener.onSelect("");
                    }
                }
            });
        } else if (viewType == R.layout.view_tag_grid) { // tag grid
            TagItem tagItem = (TagItem) model;
            RecyclerView tagFlow = holder.findView(R.id.grid_tags);
            // A fresh adapter and grid layout manager are set each time the row is bound.
            tagFlow.setAdapter(new SearchTagAdapter(context, tagItem.getTags(), listener));
            tagFlow.setLayoutManager(new GridLayoutManager(context, 3));
        }
    }
}
