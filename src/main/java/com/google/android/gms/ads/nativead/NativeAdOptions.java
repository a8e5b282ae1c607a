/*
 * Holds options for a native ad request, copied once from a Builder into final fields. Callers
 * chain the Builder's setters and then call build. The private constructor reads the builder's
 * fields, and the getters plus the accessors f, g, h and i return them. The builder's field
 * letters do not all match the letters in the built object, so trace each value through the
 * constructor.
 */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

/**
 * Immutable settings built by Builder. Later builder calls do not change an instance already built.
 */
public final class NativeAdOptions {
  private final boolean a;
  private final int b;
  private final boolean c;
  private final int d;
  private final VideoOptions e;
  private final boolean f;
  private final boolean g;
  private final int h;
  private final int i;

  public int getAdChoicesPlacement() {
    return d;
  }

  public int getMediaAspectRatio() {
    return b;
  }

  public VideoOptions getVideoOptions() {
    return e;
  }

  public boolean shouldRequestMultipleImages() {
    return c;
  }

  public boolean shouldReturnUrlsForImageAssets() {
    return a;
  }

  public final int f() {
    return h;
  }

  public final boolean g() {
    return g;
  }

  public final boolean h() {
    return f;
  }

  public final int i() {
    return i;
  }

  private NativeAdOptions(Builder builder) {
    a = builder.a;
    b = builder.b;
    c = builder.c;
    // The builder keeps the placement in e and the video options in d.
    d = builder.e;
    e = builder.d;
    f = builder.f;
    g = builder.g;
    h = builder.h;
    i = builder.i;
  }

  /**
   * Each setter overwrites one or two fields and returns this, so calls chain and the last call
   * for a field wins.
   */
  public static final class Builder {
    /**
     * Stays null unless setVideoOptions is called. Other defaults are false or 0, except e and i,
     * which start at 1.
     */
    private VideoOptions d;
    private boolean a = false;
    private int b = 0;
    private boolean c = false;
    private int e = 1;
    private boolean f = false;
    private boolean g = false;
    private int h = 0;
    private int i = 1;

    public NativeAdOptions build() {
      return new NativeAdOptions(this);
    }

    /**
     * One call sets two values: g takes the flag and h the int, which the built object returns
     * from g() and f() respectively.
     */
    public Builder enableCustomClickGestureDirection(int value, boolean enabled) {
      this.g = enabled;
      this.h = value;
      return this;
    }

    /**
     * Stored in e, then copied into the built object's d and returned by getAdChoicesPlacement; it
     * defaults to 1.
     */
    public Builder setAdChoicesPlacement(int value) {
      this.e = value;
      return this;
    }

    public Builder setMediaAspectRatio(int value) {
      this.b = value;
      return this;
    }

    /**
     * Read back through h(), because the built object's f is what h() returns.
     */
    public Builder setRequestCustomMuteThisAd(boolean enabled) {
      this.f = enabled;
      return this;
    }

    public Builder setRequestMultipleImages(boolean enabled) {
      this.c = enabled;
      return this;
    }

    public Builder setReturnUrlsForImageAssets(boolean enabled) {
      this.a = enabled;
      return this;
    }

    public Builder setVideoOptions(VideoOptions options) {
      this.d = options;
      return this;
    }

    /**
     * Sets i, which starts at 1 and is read back through i().
     */
    public final Builder q(int value) {
      this.i = value;
      return this;
    }
  }
}
