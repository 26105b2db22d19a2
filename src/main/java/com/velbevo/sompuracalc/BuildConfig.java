package com.velbevo.sompuracalc;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
