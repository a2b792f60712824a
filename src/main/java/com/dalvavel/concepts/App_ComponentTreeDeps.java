/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.dalvavel.concepts;

public final class App_ComponentTreeDeps {
}
