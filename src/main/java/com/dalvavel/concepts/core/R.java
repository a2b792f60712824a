package com.dalvavel.concepts.core;

public final class R {
  private R() {}
}
