package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header rows above its items. A header row's view type is its layout
 * id; subclasses fill header rows in bindView. The wrapped adapter's changes refresh this one.
 */
public abstract class BaseSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public RecyclerView.Adapter adapter;
    public List<Integer> headerLayouts = new ArrayList<>();
    public List<Object> headerModels = new ArrayList<>();

    public BaseSectionAdapter(Context context, RecyclerView.Adapter adapter) {
        this.context = context;
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            // Item changes move down past the header rows.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerLayouts.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerLayouts.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerLayouts.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headerLayouts.size(), toPosition + headerLayouts.size());
            }
        });
    }

    public abstract void bindView(BaseViewHolder holder, int position, int viewType, Object model);

    /**
     * Sets the header at index (replacing one already there) to layoutId showing model.
     */
    public void setHeaderView(int index, int layoutId, Object model) {
        if (index < headerLayouts.size()) {
            headerLayouts.set(index, layoutId);
            headerModels.set(index, model);
        } else {
            headerLayouts.add(layoutId);
            headerModels.add(model);
        }
        notifyDataSetChanged();
    }

    public int getHeaderViewCount() {
        return headerLayouts.size();
    }

    @Override
    public int getItemCount() {
        return headerLayouts.size() + adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerLayouts.size()) {
            return headerLayouts.get(position);
        }
        return adapter.getItemViewType(position - headerLayouts.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerLayouts.contains(viewType)) {
            return new BaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), context);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < headerLayouts.size()) {
            bindView((BaseViewHolder) holder, position, headerLayouts.get(position), headerModels.get(position));
        } else {
            adapter.onBindViewHolder(holder, position - headerLayouts.size());
        }
    }
}
