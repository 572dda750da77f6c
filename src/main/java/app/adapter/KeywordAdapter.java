/*
 * Adapts a list of keyword entries to list rows, each showing the keyword text and, when image
 * display is enabled and the entry has an image URL, its picture loaded through Glide. Rows are
 * recycled through a ViewHolder kept in the view's tag.
 */
package app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennetor.protocol.CsSuiyigouKeyword;

import com.bumptech.glide.Glide;

import java.util.List;

public class KeywordAdapter extends BaseAdapter {

    public List<CsSuiyigouKeyword> keywords = null;
    public Activity activity = null;
    public LayoutInflater inflater = null;
    public boolean showImages = false;

    public KeywordAdapter(Activity activity, List<CsSuiyigouKeyword> strs, boolean showImages) {
        this.activity = activity;
        this.keywords = strs;
        this.showImages = showImages;
        this.inflater = LayoutInflater.from(activity);
    }

    public List<CsSuiyigouKeyword> getKeywords() {
        return keywords;
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    public class ViewHolder {

        public TextView keywordText;
        public ImageView imageView;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // New rows inflate the layout once and cache their two child views in a holder, while
        // recycled rows take the holder back from the tag.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.keyword_item, null);
            holder.keywordText = (TextView)convertView.findViewById(R.id.tv_keyword);
            holder.imageView = (ImageView)convertView.findViewById(R.id.iv_keyword);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The other branch sets the image to GONE because a recycled row may still be showing the
        // previous keyword's picture.
        if (showImages && !TextUtils.isEmpty(keywords.get(position).getImageUrl())) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(activity).load(keywords.get(position).getImageUrl()).into(holder.imageView);
        }
        else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.keywordText.setText(keywords.get(position).getKeyword());

        return convertView;
    }
}
