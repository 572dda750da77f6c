/*
 * Shows a list of Entry objects in a RecyclerView. Each entry's code is its view type and also the
 * layout resource that is inflated for it; code 0 falls back to defaultLayoutRes. Item views
 * receive the entry, nearby entries and a selection listener only when their class implements
 * ItemActionListener, ListCallbacks or ItemListener. Selection changes from item views go through
 * innerListener: it first updates selectedEntries and then forwards the change to the outside
 * listener.
 */
package app.pullrefresh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennetor.widget.pulltorefresh.Entry;
import com.fennetor.widget.pulltorefresh.EntryList;

import app.widget.listener.ItemActionListener;
import app.widget.listener.ItemListener;
import app.widget.listener.ListCallbacks;
import app.widget.listener.SelectionHost;
import app.widget.listener.SelectionListener;

import java.util.ArrayList;
import java.util.List;

public class RefreshAdapter extends RecyclerView.Adapter implements SelectionHost {
    /**
     * Entries are added only if not already present, so each one appears once.
     */
    public EntryList selectedEntries = new EntryList();

    public Context context;

    public LayoutInflater inflater;

    /**
     * The list is raw; getEntry and getItemViewType cast its elements to Entry.
     */
    public List entries = new ArrayList();

    public SelectionListener<Entry> selectionListener;

    /**
     * Used for entries with code 0. While it stays 0, onCreateViewHolder inflates nothing and
     * returns null.
     */
    public int defaultLayoutRes = 0;

    public SelectionListener<Entry> innerListener = new SelectionListener<Entry>() {
        @Override
        public void onSelectionChanged(Entry entry, boolean selected) {
            // The shared selection set is updated before the outside listener is called, so the
            // listener sees the new state.
            updateSelection(entry, selected);
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(entry, selected);
            }
        }
    };


    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public RefreshAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Stable ids come from getItemId, which uses each entry's hashCode.
        setHasStableIds(true);
    }

    public final void bindViews(ViewHolder holder, Entry wrapper) {
        if (holder.itemView instanceof ItemActionListener) {
            ItemActionListener aListener = (ItemActionListener) holder.itemView;
            {
                // The index was set in bindItem. At index 0 the earlier neighbour is null, and at
                // the last row the later one is null, because getEntry returns null out of range.
                aListener.onItemAdded(getEntry(wrapper.getIndex() - 1));
            }
            {
                aListener.onItemRemoved(getEntry(wrapper.getIndex() + 1));
            }
        }

        if (holder.itemView instanceof ListCallbacks) {
            ListCallbacks skylight = (ListCallbacks) holder.itemView;
            // ListCallbacks views get the entry itself and also the inner listener, so their
            // selection changes reach selectedEntries.
            skylight.onItemRemoved(wrapper);
            skylight.setSelectionListener(innerListener);
        }
        if (holder.itemView instanceof ItemListener) {
            ItemListener l = (ItemListener)holder.itemView;
            l.onItemClick(wrapper);
        }
    }

    public Entry getEntry(int position) {
        // Any position outside 0..size-1 gives null instead of throwing.
        if (position < 0 || position >= entries.size()) {
            return null;
        }
        return (Entry) entries.get(position);
    }

    public final void bindItem(ViewHolder holder, int pos) {
        Entry wrapper = getEntry(pos);
        // The index must be set before bindViews, which finds the neighbours from it.
        wrapper.setIndex(pos);
        bindViews(holder, wrapper);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // A view type is a layout resource id, so entry code 0 uses the default layout.
            viewType = defaultLayoutRes;
        }
        View v = null;
        if (viewType != 0) {
            v = inflater.inflate(viewType, parent, false);
            return new ViewHolder(v);
        } else {
            return null;
        }
    }

    public void setEntries(List list) {
        // The existing list object is cleared and refilled, so the caller's list is not kept; null
        // leaves it empty.
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
    }

    public void updateSelection(Entry entry, boolean selected) {
        if (selected) {
            if (!selectedEntries.contains(entry)) {
                selectedEntries.add(entry);
            }
        } else {
            selectedEntries.remove(entry);
        }
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public long getItemId(int pos) {
        Entry entry = getEntry(pos);
        // The int hashCode is widened to long, so entries with equal hash codes get the same id.
        return entry.hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the superclass type, which is 0.
        if (entries != null && entries.size() > position) {
            Entry wrapper = (Entry) entries.get(position);
            return wrapper.getCode();
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        bindItem((ViewHolder)holder, position);
    }

    @Override
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }
}
