/*
 * Caches child views by id after the first findViewById, so later lookups on the same row are a
 * map read; the setters return the holder so calls can be chained.
 */
package widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder{

    public final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView, Context ctx) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <TView extends View> TView findView(int viewId) {

        View view = views.get(viewId);

        // A missing id caches null, so it is searched for again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }

        // The cast is unchecked: a view of another type fails with ClassCastException where the
        // caller assigns it.
        return (TView) view;
    }


    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }


    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

}
