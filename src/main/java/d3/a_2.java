package d3;

import java.io.File;

import app.codec.g;
import app.codec.i_2;

import t2.v_2;

/**
 * Decoder that hands back the File it is given, wrapped as a resource.
 */
public final class a_2 implements i_2 {
  @Override
  public final v_2 a(Object file, int i, int i2, g options) {
    // The width and height arguments are ignored, because the File is wrapped unchanged.
    return new b_2((File) file);
  }

  @Override
  public final boolean b(Object obj, g options) {
    // The cast makes a non-File source fail here instead of claiming support.
    File file = (File) obj;
    return true;
  }
}
