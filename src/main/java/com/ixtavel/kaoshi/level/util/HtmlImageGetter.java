/*
 * Supplies images for HTML text rendered into a TextView. getDrawable returns an empty
 * CenteredBitmapDrawable at once and starts a Glide load in the background. When the bitmap
 * arrives, the callback sets the drawable's bounds and bitmap, capping width at 1080 px, and
 * re-sets the TextView's text so the image span is laid out at its new size. The drawable then
 * paints the bitmap horizontally centred on its canvas.
 */
package com.ixtavel.kaoshi.level.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class HtmlImageGetter implements Html.ImageGetter {

    private final Context context;
    /**
     * Kept so the load callback can redraw and re-lay-out the text after an image arrives.
     */
    private final TextView textView; // 用于更新布局


    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    // 按给定宽高缩放Bitmap
    public Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float)width / imageWidth;
        float scaleHeight = (float)height / imageHeight;
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, imageWidth, imageHeight, matrix, true);
    }

    @Override
    public Drawable getDrawable(String source) {

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // Asks Glide to size the decoded bitmap for a target of screen width by 110 dp.
        options.override(QMUIDisplayHelper.getScreenWidth(context), QMUIDisplayHelper.dp2px(context,110));
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Returned before the load finishes, so it starts with no bitmap and zero bounds and takes
        // no space until the callback fills it.
        final CenteredBitmapDrawable drawable = new CenteredBitmapDrawable();

        RequestBuilder<Bitmap> load = Glide.with(context).asBitmap();
        load.load(source);
        load.apply(options);
        load.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                Log.i("8899", "onResourceReady:111 " + 1080.0F);
                Log.i("8899", "onResourceReady: " + textView.getWidth());
                // For a 2160x1000 bitmap, scale is 0.5, giving w = 1080 and h = 500; bitmaps 1080
                // px wide or narrower keep their own size.
                if (bitmap.getWidth() > 1080.0F) {
                    float scale = 1080.0F / bitmap.getWidth();
                    int w = (int) (bitmap.getWidth() * scale);
                    int h = (int) (bitmap.getHeight() * scale);
                    drawable.setBounds(0, 0, w, h);
                    drawable.setBitmap(scaleBitmap(bitmap, w, h));
                } else {
                    drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    drawable.setBitmap(bitmap);
                }
                // invalidate alone would repaint with the old zero-size layout; setting the same
                // text again makes the TextView measure the image span with its new bounds.
                textView.invalidate();
                textView.setText(textView.getText());
            }
        });

        return drawable;

    }

    /**
     * Keeps its own bitmap field, drawn in draw(), apart from anything the base BitmapDrawable
     * holds.
     */
    private static class CenteredBitmapDrawable extends BitmapDrawable {

        private Bitmap bitmap;

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                // With a 1200 px canvas and a 1080 px bitmap, the offset is 120 and the bitmap is
                // drawn at x = 60; a bitmap wider than the canvas gets a negative offset and
                // shifts left.
                int offset = canvas.getWidth() - bitmap.getWidth();
                canvas.drawBitmap(bitmap, offset / 2.0F, 0, getPaint());
            }
        }
    }
}
