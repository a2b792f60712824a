package com.dalvavel.concepts.features;

public final class R {
  private R() {
  }
}
