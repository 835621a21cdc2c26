/*
 * Bundles an ordered list of Glide image header parsers with two pools and a content resolver, all
 * fixed at construction. The class only stores them.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.ArrayList;
import java.util.List;

import app.image.b_2;
import state.FragmentResultSender;

public final class ImageTypeReader {

    public final b_2 bitmapPool;
    public final u2.b_2 arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> headerParsers;

    public ImageTypeReader(
        ArrayList headerParsers,
        b_2 bitmapPool,
        u2.b_2 arrayPool,
        ContentResolver contentResolver
    ) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        // The caller's list is stored, not copied, so later changes to it show up here.
        this.headerParsers = headerParsers;
    }

    static {
        // Loading the class creates one FragmentResultSender and discards it, so any effect comes
        // from that constructor.
        new FragmentResultSender();
    }
}
