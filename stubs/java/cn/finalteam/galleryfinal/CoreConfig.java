// Stand-in for GalleryFinal (cn.finalteam.galleryfinal) CoreConfig and its Builder.
package cn.finalteam.galleryfinal;

import android.content.Context;

/**
 * Only the image loader is kept (PhotoPreviewActivity uses it); the other options have no picker
 * screen to apply to.
 */
public class CoreConfig {

    private final ImageLoader imageLoader;

    private CoreConfig(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static class Builder {
        private final ImageLoader imageLoader;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.imageLoader = imageLoader;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            return this;
        }

        public Builder setPauseOnScrollListener(PauseOnScrollListener pauseOnScrollListener) {
            return this;
        }

        public Builder setNoAnimcation(boolean noAnimcation) {
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(imageLoader);
        }
    }
}
