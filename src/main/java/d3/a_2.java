/*
 * Glide ResourceDecoder that accepts any File and wraps it in b_2 without reading it.
 */
package d3;

import java.io.File;

import app.codec.Options;
import app.codec.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class a_2 implements ResourceDecoder {
  @Override
  public final Resource decode(Object file, int i, int i2, Options options) {
    // Width, height and options are ignored.
    return new b_2((File) file);
  }

  @Override
  public final boolean handles(Object obj, Options options) {
    // A non-File input throws ClassCastException here instead of returning false.
    File file = (File) obj;
    return true;
  }
}
