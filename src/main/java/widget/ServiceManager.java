package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list of T. Subclasses give each item's layout (used as the view
 * type) and fill the row in bindItem.
 */
public abstract class ServiceManager<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    public List<T> items;

    public ServiceManager(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public abstract int getItemLayout(int viewType, T item);

    public abstract void bindItem(BaseViewHolder holder, T item, int index);

    @Override
    public int getItemViewType(int position) {
        return getItemLayout(0, items.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), context);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
