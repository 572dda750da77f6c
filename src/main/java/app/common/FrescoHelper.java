/*
 * Loads images into SimpleDraweeView instances and configures Fresco's image pipeline. The load
 * methods chain down to loadImageWithOptions, each adding one option (listener, placeholder
 * hierarchy, resize), which builds an image request and swaps a new controller into the view.
 * buildImagePipelineConfig sizes the decoded and encoded memory caches from the device's memory
 * limits, and initialize must run once with the application before any load so that Fresco uses
 * this config.
 */
package app.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.welrotra.FenneTorApp;

import okhttp3.OkHttpClient;

public class FrescoHelper {
    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    public static void loadResourceImage(int resId, SimpleDraweeView draweeView) {
        String uriString = "res:///" + resId;
        loadImage(uriString, draweeView);
    }

    public static void loadImage(String uriString, SimpleDraweeView draweeView) {
        loadImageWithListener(uriString, draweeView, null, null);
    }

    public static void loadImageWithListener(String uriString, SimpleDraweeView draweeView, GenericDraweeHierarchy loadingDrawable, ControllerListener<? super ImageInfo> listener) {
        loadImageWithOptions(uriString, draweeView, loadingDrawable, null, listener);
    }

    /**
     * A null uri becomes an empty Uri rather than failing here, which leaves the view without an
     * image.
     */
    public static void loadImageWithOptions(String uriString, SimpleDraweeView draweeView, GenericDraweeHierarchy loadingDrawable, ResizeOptions resizeOptions, ControllerListener<? super ImageInfo> listener) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(uriString == null ? "" : uriString))
                .setProgressiveRenderingEnabled(true)
                .setLocalThumbnailPreviewsEnabled(true)
                .setResizeOptions(resizeOptions)
                .build();
        boolean autoPlayAnimations = true;


        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(autoPlayAnimations)
                .setOldController(draweeView.getController());
        PipelineDraweeControllerBuilder draweeControllerBuilder = controllerBuilder.setControllerListener(listener);
        AbstractDraweeController draweeController = draweeControllerBuilder.build();
        // The view keeps its existing hierarchy unless a replacement is given.
        if (null != loadingDrawable) {
            draweeView.setHierarchy(loadingDrawable);
        }
        draweeView.setController(draweeController);
    }

    public static ImagePipelineConfig buildImagePipelineConfig(Application application) {
        return OkHttpImagePipelineConfigFactory
                .newBuilder(application, new OkHttpClient())
                .setDownsampleEnabled(true)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {

                        final int MAX_MEMORY_CACHE_ENTRY_COUNT = 128;

                        // Devices before Lollipop get twice as many entries, 256 rather than 128,
                        // with the same byte budget.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            return new MemoryCacheParams(
                                    computeBitmapCacheSize(),
                                    MAX_MEMORY_CACHE_ENTRY_COUNT,
                                    Integer.MAX_VALUE,
                                    Integer.MAX_VALUE,
                                    Integer.MAX_VALUE
                            );
                        } else {
                            return new MemoryCacheParams(
                                    computeBitmapCacheSize(),
                                    MAX_MEMORY_CACHE_ENTRY_COUNT * 2,
                                    Integer.MAX_VALUE,
                                    Integer.MAX_VALUE,
                                    Integer.MAX_VALUE
                            );
                        }

                    }

                    public final int computeBitmapCacheSize() {
                        int bitmapCacheSize;

                        final ActivityManager activityManager = (ActivityManager) FenneTorApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
                        // getMemoryClass reports the per-app heap limit in megabytes, so 48
                        // becomes 50331648 bytes.
                        bitmapCacheSize = activityManager.getMemoryClass() * 1024 * 1024;
                        bitmapCacheSize = Math.min(bitmapCacheSize, Integer.MAX_VALUE);

                        // Heaps under 32 MB get a 4 MB bitmap cache and heaps under 64 MB get 6
                        // MB; larger heaps get a quarter, for example 256 MB gives 64 MB.
                        if (bitmapCacheSize < 32 * ByteConstants.MB) {
                            bitmapCacheSize = 4 * ByteConstants.MB;
                        } else if (bitmapCacheSize < 64 * ByteConstants.MB) {
                            bitmapCacheSize = 6 * ByteConstants.MB;
                        } else {
                            bitmapCacheSize = bitmapCacheSize / 4;
                        }
                        return bitmapCacheSize;
                    }
                })
                .setEncodedMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        int maxMemoryCacheSize = computeEncodedCacheSize();
                        // A single encoded image may take at most one eighth of the cache, 512 KB
                        // when the cache is 4 MB.
                        int maxMemoryCacheEntrySize = maxMemoryCacheSize / 8;
                        final int MAX_MEMORY_CACHE_ENTRIES = Integer.MAX_VALUE;
                        // Entry counts are unlimited, so only the byte sizes bound the encoded
                        // cache and its eviction queue.
                        final int MAX_MEMORY_CACHE_EVICTION_COUNT = MAX_MEMORY_CACHE_ENTRIES;

                        return new MemoryCacheParams(maxMemoryCacheSize,
                                MAX_MEMORY_CACHE_ENTRIES,
                                maxMemoryCacheSize,
                                MAX_MEMORY_CACHE_EVICTION_COUNT,
                                maxMemoryCacheEntrySize);
                    }

                    public final int computeEncodedCacheSize() {
                        // maxMemory returns a long and is capped to int; for example a 24 MB heap
                        // falls in the middle branch and gets a 2 MB encoded cache.
                        final int availableMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
                        final int DEFAULT_MAX_MEMORY_CACHE_SIZE = 4 * ByteConstants.MB;
                        int maxMemoryCacheSize;
                        if (availableMemory < 16 * ByteConstants.MB) {
                            maxMemoryCacheSize = 1 * ByteConstants.MB;
                        } else if (availableMemory < 32 * ByteConstants.MB) {
                            maxMemoryCacheSize = 2 * ByteConstants.MB;
                        } else {
                            maxMemoryCacheSize = DEFAULT_MAX_MEMORY_CACHE_SIZE;
                        }

                        return maxMemoryCacheSize;
                    }
                })
                .build();
    }

    public static void initialize(Application application) {
        try {
            Fresco.initialize(application, buildImagePipelineConfig(application));
        } catch (Throwable e) {
            e.printStackTrace();
            Fresco.initialize(application);
        }
    }


}
