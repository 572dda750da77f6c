package app.widget.flow.adapter;

import com.zhy.view.flowlayout.TagAdapter;

/**
 * Tag adapter over an array of tags; callers give the tag view in getView.
 */
public abstract class TagViewAdapter<T> extends TagAdapter<T> {

    public TagViewAdapter(T[] datas) {
        super(datas);
    }
}
