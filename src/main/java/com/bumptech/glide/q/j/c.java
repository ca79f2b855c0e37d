package com.bumptech.glide.q.j;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * Base target whose size is fixed when it is built. The size and request methods are final; the
 * other callbacks are empty hooks.
 */
public abstract class c<T> implements Target<T> {
  private Request c;
  private final int a;
  private final int b;

  public c() {
    // Uses Integer.MIN_VALUE for both sides, which goes through the same size check as explicit
    // sizes.
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  public c(int width, int height) {
    if (!Util.isValidDimensions(width, height)) {
      throw new IllegalArgumentException("Width and height must both be > 0"
          + " or Target#SIZE_ORIGINAL, but given width: " + width + " and height: " + height);
    }
    this.a = width;
    this.b = height;
  }

  @Override
  public final Request getRequest() {
    return c;
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    // Reports the fixed size straight away.
    cb.onSizeReady(a, b);
  }

  @Override
  public void onLoadStarted(Drawable drawable) {
  }

  @Override
  public void onLoadFailed(Drawable drawable) {
  }

  @Override
  public final void setRequest(Request request) {
    // Only the last stored request is kept; getRequest() returns null until one is stored.
    this.c = request;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public final void removeCallback(SizeReadyCallback cb) {
    // Do nothing, we never retain a reference to the callback.
  }
}
