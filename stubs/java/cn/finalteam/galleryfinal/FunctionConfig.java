// Stand-in for GalleryFinal (cn.finalteam.galleryfinal) FunctionConfig and its Builder.
package cn.finalteam.galleryfinal;

import java.util.Collection;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * The options are accepted and ignored: there is no picker screen here (see GalleryFinal).
 */
public class FunctionConfig {

    public static class Builder {

        public Builder setMutiSelectMaxSize(int maxSize) {
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            return this;
        }

        public Builder setCropSquare(boolean enable) {
            return this;
        }

        public Builder setRotateReplaceSource(boolean enable) {
            return this;
        }

        public Builder setCropReplaceSource(boolean enable) {
            return this;
        }

        public Builder setForceCrop(boolean enable) {
            return this;
        }

        public Builder setForceCropEdit(boolean enable) {
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            return this;
        }

        public Builder setSelected(Collection<PhotoInfo> selectedList) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig();
        }
    }
}
