/*
 * Glide Resource wrapper around the File that a_2 decodes.
 */
package d3;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

public final class b_2 implements Resource {
  public final Object q;

  public b_2(File file) {
    // A null file is rejected here, so get never returns null.
    Preconditions.checkNotNull(file);
    this.q = file;
  }

  @Override
  public final Class<File> getResourceClass() {
    return (Class<File>) this.q.getClass();
  }

  @Override
  public final Object get() {
    return this.q;
  }

  @Override
  public final void recycle() {}

  @Override
  public final int getSize() {
    // The size is fixed at 1 regardless of file length, and recycle releases nothing.
    return 1;
  }
}
