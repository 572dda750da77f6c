// Stand-in for GalleryFinal (cn.finalteam.galleryfinal) PhotoPreviewActivity: pages through "photo_list" from "index".
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.GFImageView;

public class PhotoPreviewActivity extends Activity {

    private List<PhotoInfo> mPhotoList;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoList = (List<PhotoInfo>) getIntent().getSerializableExtra("photo_list");
        if (mPhotoList == null) {
            mPhotoList = new ArrayList<PhotoInfo>();
        }
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PreviewAdapter());
        pager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
        setContentView(pager);
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GFImageView imageView = new GFImageView(PhotoPreviewActivity.this);
            String path = mPhotoList.get(position).getPhotoPath();
            CoreConfig coreConfig = GalleryFinal.getCoreConfig();
            if (coreConfig != null && coreConfig.getImageLoader() != null) {
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                coreConfig.getImageLoader().displayImage(PhotoPreviewActivity.this, path, imageView, null, width / 2, height / 2);
            } else if (path != null) {
                imageView.setImageURI(Uri.fromFile(new File(path)));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
