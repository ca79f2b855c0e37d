package com.bumptech.glide.q.j;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.s.k_2;

/**
 * Base target whose size is fixed when it is built. The size and request methods are final; the
 * other callbacks are empty hooks.
 */
public abstract class c<T> implements i_2<T> {
  private com.bumptech.glide.q.c c;
  private final int a;
  private final int b;

  public c() {
    // Uses Integer.MIN_VALUE for both sides, which goes through the same size check as explicit
    // sizes.
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  public c(int width, int height) {
    if (!k_2.s(width, height)) {
      throw new IllegalArgumentException("Width and height must both be > 0"
          + " or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
    }
    this.a = width;
    this.b = height;
  }

  @Override
  public final com.bumptech.glide.q.c g() {
    return c;
  }

  @Override
  public final void i(h_2 cb) {
    // Reports the fixed size straight away.
    cb.g(a, b);
  }

  @Override
  public void d(Drawable drawable) {
  }

  @Override
  public void f(Drawable drawable) {
  }

  @Override
  public final void j(com.bumptech.glide.q.c request) {
    // Only the last stored request is kept; g() returns null until one is stored.
    this.c = request;
  }

  @Override
  public void a() {
  }

  @Override
  public void e() {
  }

  @Override
  public void k() {
  }

  @Override
  public final void b(h_2 cb) {
    // Do nothing, we never retain a reference to the callback.
  }
}
