/*
 * Holds fixed web addresses for the app's social and community pages as static string constants.
 * The private constructor means INSTANCE is the only object ever created, and it carries no state
 * of its own.
 */
package com.dalvavel.concepts.support;

public final class ExternalLinks {
  public static final int $stable = 0;
  public static final String BILIBILI = "https://space.bilibili.com/10000000";
  public static final String DISCORD = "https://app.example/discord/?utm_source=android_app&utm_medium=help_page";
  /**
   * Single shared instance; no other can be made, because the constructor below is private.
   */
  public static final ExternalLinks INSTANCE = new ExternalLinks();
  public static final String INSTAGRAM = "https://www.instagram.com/exampleapp";
  public static final String JIANSHU = "http://www.jianshu.com/u/000000000000";
  public static final String LINKEDIN = "https://www.linkedin.com/showcase/exampleapp/";
  public static final String PINTEREST = "https://pinterest.com/exampleapp";
  public static final String WEIBO = "https://weibo.com/1000000000/profile";
  public static final String YOUKU = "http://i.youku.com/u/exampleapp";
  public static final String YOUTUBE = "https://www.youtube.com/user/ExampleStudio";

  private ExternalLinks() {
  }
}
