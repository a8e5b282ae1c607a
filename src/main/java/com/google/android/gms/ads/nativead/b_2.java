package com.google.android.gms.ads.nativead;

import x2.w_2;

/**
 * Immutable settings built by a_2. Later builder calls do not change an instance already built.
 */
public final class b_2 {
  private final boolean a;
  private final int b;
  private final boolean c;
  private final int d;
  private final w_2 e;
  private final boolean f;
  private final boolean g;
  private final int h;
  private final int i;

  public int a() {
    return d;
  }

  public int b() {
    return b;
  }

  public w_2 c() {
    return e;
  }

  public boolean d() {
    return c;
  }

  public boolean e() {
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

  private b_2(a_2 builder) {
    a = builder.a;
    b = builder.b;
    c = builder.c;
    // The builder's d and e are crossed here: a() returns the int set by c(int), and c() returns
    // the w_2 set by h().
    d = builder.e;
    e = builder.d;
    f = builder.f;
    g = builder.g;
    h = builder.h;
    i = builder.i;
  }

  /** Builder for {@link b_2}. */
  public static final class a_2 {
    /**
     * Stays null unless h is called. Other defaults are false or 0, except e and i, which start at
     * 1.
     */
    private w_2 d;
    private boolean a = false;
    private int b = 0;
    private boolean c = false;
    private int e = 1;
    private boolean f = false;
    private boolean g = false;
    private int h = 0;
    private int i = 1;

    public b_2 a() {
      return new b_2(this);
    }

    /**
     * Sets g and h together, so the flag cannot change without also supplying the int.
     */
    public a_2 b(int value, boolean enabled) {
      this.g = enabled;
      this.h = value;
      return this;
    }

    public a_2 c(int value) {
      this.e = value;
      return this;
    }

    public a_2 d(int value) {
      this.b = value;
      return this;
    }

    public a_2 e(boolean enabled) {
      this.f = enabled;
      return this;
    }

    public a_2 f(boolean enabled) {
      this.c = enabled;
      return this;
    }

    public a_2 g(boolean enabled) {
      this.a = enabled;
      return this;
    }

    public a_2 h(w_2 options) {
      this.d = options;
      return this;
    }

    public final a_2 q(int value) {
      this.i = value;
      return this;
    }
  }
}
