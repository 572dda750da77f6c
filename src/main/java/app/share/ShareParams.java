/*
 * Mutable holder for one share's text, image url and downloaded image bytes. DownloadTask fills
 * imageData from url, and ShareManager forwards the holder to WeChatShare. All fields are public,
 * so they can be set directly as well as through the setters.
 */
package app.share;

public class ShareParams {
    public String content;
    public String title;
    /**
     * 描述
     */
    public String description;
    /**
     * 图片地址，分享前下载到 imageData
     */
    public String url;
    /**
     * 下载得到的图片数据
     */
    public byte[] imageData;
    public String summary;
    /**
     * Separate from url: DownloadTask downloads from url, not from imageUrl.
     */
    public String imageUrl;
    public String shareText;
    /**
     * Each new instance starts with 5.
     */
    public int retryCount = 5;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public byte[] getImageData() {
        return imageData;
    }

    /**
     * Stores the given array reference without copying it.
     */
    public void setImageData(byte[] image) {
        this.imageData = image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * shareText has no setter and can be set only through the public field.
     */
    public String getShareText() { return shareText;}
}
