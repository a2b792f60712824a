/*
 * Holds the launch activity's class name as a private constant.
 */
package com.dalvavel.concepts;

public final class ExternalFileHandlerActivityKt {
  private static final String COM_DALVAVEL_CONCEPTS_LAUNCH_ACTIVITY = "com.dalvavel.concepts.LaunchActivity";
}
