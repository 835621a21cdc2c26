package d3;

import java.io.File;

import t2.v_2;

import app.core.c1_2;

/**
 * Resource holding a single File object.
 */
public final class b_2 implements v_2 {
  public final Object q;

  public b_2(File file) {
    // Runs before the field is set, so the check on the file comes first.
    c1_2.o(file);
    this.q = file;
  }

  @Override
  public final Class<File> d() {
    // Reports the runtime class of the held object.
    return (Class<File>) this.q.getClass();
  }

  @Override
  public final Object get() {
    return this.q;
  }

  @Override
  public final void b() {}

  @Override
  public final int c() {
    // Always reports a size of 1.
    return 1;
  }
}
