// Stand-in for WrapRecyclerView (com.kevin.wraprecyclerview.WrapRecyclerView): a RecyclerView that shows footer views after the adapter's rows.
package com.kevin.wraprecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WrapRecyclerView extends RecyclerView {

    private static final int FOOTER_TYPE = Integer.MIN_VALUE / 2;

    private final List<View> footers = new ArrayList<View>();
    private Adapter inner;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyWrapper();
    }

    public void removeFooterView(View footer) {
        footers.remove(footer);
        notifyWrapper();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        super.setAdapter(adapter == null ? null : new FooterAdapter());
    }

    private void notifyWrapper() {
        if (super.getAdapter() != null) {
            super.getAdapter().notifyDataSetChanged();
        }
    }

    /** Rows of the wrapped adapter, then one row per footer view. */
    private class FooterAdapter extends Adapter<ViewHolder> {

        FooterAdapter() {
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            int rows = inner.getItemCount();
            return position < rows ? inner.getItemViewType(position) : FOOTER_TYPE + position - rows;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + footers.size()) {
                View footer = footers.get(viewType - FOOTER_TYPE);
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                return new ViewHolder(footer) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
            }
        }
    }
}
