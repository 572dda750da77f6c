/*
 * Shows a list of CityItem names with one row layout and passes the name of a tapped row to the
 * OnSelectListener.
 */
package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.frame.R;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    public List<CityItem> items;
    public SectionAdapter.OnSelectListener listener;
    public LayoutInflater inflater;

    /**
     * The inflater is made once from the context and reused for each new row.
     */
    public ItemAdapter(Context context, List<CityItem> items, SectionAdapter.OnSelectListener listener) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final CityItem item = items.get(position);
        holder.title.setText(item.getName());
        // The item is captured at bind time, so a click reports the name that row showed when it
        // was last bound.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onSelect(item.getName());
            }
        });
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.adapter_view_city, parent, false));
    }


    /**
     * Only swaps the list; callers must notify the adapter themselves for the change to appear.
     */
    public ItemAdapter setItems(List<CityItem> items) {
        this.items = items;
        return this;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }


    /**
     * Looks up the title and click area once when the holder is created.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public View content;

        public ItemViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.section_item_title);
            content = view.findViewById(R.id.content);
        }
    }

}
