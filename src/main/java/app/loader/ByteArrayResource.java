/*
 * Wraps a byte array as a resource that reports byte[] as its data class and the array length as
 * its size.
 */
package app.loader;

import app.resource.ActivityInputBinding;

/**
 * A resource wrapping an array of bytes.
 */
public class ByteArrayResource implements ActivityInputBinding<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = app.util.ArgumentChecks.checkNotNull(bytes);
  }

  @Override
  public Class<byte[]> getDataClass() {
    return byte[].class;
  }

  @Override
  public byte[] get() {
    // Returns the stored reference, so callers share one array.
    return bytes;
  }

  @Override
  public int size() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
