/*
 * Wraps another RecyclerView adapter and shows fixed header views before its items and fixed
 * footer views after them. Positions run headers first, then the inner adapter's items shifted by
 * the header count, then footers. Header view types are negative numbers counting up from -1024
 * and footer view types count up from -2048; onCreateViewHolder turns such a type back into a list
 * index. configureLayoutManager should be called after the RecyclerView has its layout manager so
 * headers and footers take a full row in grid and staggered layouts. Every add or visibility
 * change calls notifyDataSetChanged.
 */
package headerfooter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FixedView> headers = new ArrayList<>();
    public ArrayList<FixedView> footers = new ArrayList<>();

    /**
     * Its item count is read on each call, so positions follow its data as it changes.
     */
    public final T innerAdapter;

    /**
     * Set by configureLayoutManager and read by createHolder.
     */
    public boolean staggered;

    public HeaderFooterAdapter(T adapter) {
        this.innerAdapter = adapter;
    }

    /**
     * 添加footer到Adapter中
     *
     * @param view 要添加的Footer视图
     */
    public void addFooterView(View view) {
        insertFooterView(view, false);
    }

    // footer的viewType从-2048起递增；isLast为true时全部footer按倒序重新编号
    public void insertFooterView(View view, boolean isLast) {
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }

        FixedView fixedView = new FixedView();
        fixedView.view = view;
        // The n-th footer added gets type -2048 + n, e.g. the third footer gets -2046.
        fixedView.position = footers.size() - 2048;
        footers.add(fixedView);

        if (isLast) {
            for (int i = 0; i < footers.size(); i++) {
                // Footer types are reversed: with three footers they become -2046, -2047 and -2048
                // from first to last.
                footers.get(i).position = footers.size() - 2048 - i - 1;
            }
        }

        notifyDataSetChanged();
    }

    // header的viewType从-1024起递增
    public void addHeaderView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }

        FixedView fixedView = new FixedView();
        fixedView.view = view;
        // The second header added gets type -1023.
        fixedView.position = headers.size() - 1024;
        headers.add(fixedView);

        notifyDataSetChanged();
    }

    /**
     * 配置layout manager，处理header在网格和特锋排布下的表现。如果您使用其他类型的
     * layout manager，请注意自己处理layoutParams。
     */
    public void configureLayoutManager(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {

            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Headers and footers take the whole span count; inner items take one column.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeader = isHeader(position);
                    boolean isFooter = isFooter(position);

                    return (isHeader || isFooter) ? layoutManager.getSpanCount() : 1;
                }
            });
        }

        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            staggered = true;
        }
    }

    public final RecyclerView.ViewHolder createHolder(View target) {
        // In a staggered layout the fixed view is given full-span layout params so it covers every
        // column.
        if (staggered) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            target.setLayoutParams(layoutParams);
        }
        return new RecyclerView.ViewHolder(target) {
        };
    }

    public int getFooterCount() {
        return footers.size();
    }

    public List<View> getFooterViews() {
        List<View> footerViews = new ArrayList<>(getHeaderCount());
        for (FixedView fixedView : footers) {
            footerViews.add(fixedView.view);
        }
        return footerViews;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public List<View> getHeaderViews() {
        List<View> headerViews = new ArrayList<>(getHeaderCount());
        for (FixedView fixedView : headers) {
            headerViews.add(fixedView.view);
        }
        return headerViews;
    }


    /**
     * 访问被封装的adapter
     *
     * @return 被封装的adapter
     */
    public T getWrappedAdapter() {
        return innerAdapter;
    }

    public final boolean isFooterViewType(int viewType) {
        // True for the range [-2048, -2048 + footer count); an inner view type inside this range
        // would be taken as a footer.
        if (viewType >= -2048 && viewType < footers.size() - 2048)
            return true;
        else
            return false;
    }

    public final boolean isFooter(int position) {
        // With 2 headers and 5 inner items, positions 7 and up are footers.
        return position >= headers.size() + innerAdapter.getItemCount();
    }

    public final boolean isHeaderViewType(int viewType) {
        // True for [-1024, -1024 + header count); an inner view type inside this range would be
        // taken as a header.
        if (viewType >= -1024 && viewType < headers.size() - 1024)
            return true;
        else
            return false;
    }

    public final boolean isHeader(int position) {
        return position < headers.size();
    }

    /**
     * 设置footer视图可见，通过{@link #addFooterView(View)}
     * 或者{@link #insertFooterView(View, boolean)}添加的Footer会被显示、
     */
    public void setFootersVisible(boolean visible) {
        for (FixedView fixedView : footers) {
            // GONE hides a view but keeps its position in the list.
            fixedView.view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置header视图可见，通过{@link #addHeaderView(View)}添加的Header会被显示。
     */
    public void setHeadersVisible(boolean visible) {
        for (FixedView header : headers) {
            header.view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return headers.size() + innerAdapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headers.get(position).position;
        }
        if (isFooter(position)) {
            // The footer index is what is left after headers and inner items: with 2 headers and 5
            // items, position 8 is footer 1.
            return footers.get(position - headers.size() - innerAdapter.getItemCount()).position;
        }
        return innerAdapter.getItemViewType(position - headers.size());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed views are built with their content, so there is nothing to bind.
        if (isHeader(position) || isFooter(position))
            return;

        innerAdapter.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            // Adds back the base to get the list index, e.g. -1023 gives header 1.
            int position = Math.abs(viewType + 1024);
            return createHolder(headers.get(position).view);
        }
        if (isFooterViewType(viewType)) {
            int position = Math.abs(viewType + 2048);
            return createHolder(footers.get(position).view);
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    /**
     * Pairs a fixed view with the view type number stored in position.
     */
    public class FixedView {
        public View view;
        public int position;
    }
}
