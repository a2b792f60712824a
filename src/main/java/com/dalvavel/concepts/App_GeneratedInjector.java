/*
 * Declares one void method that receives an App instance for implementers to act on.
 */
package com.dalvavel.concepts;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
