/*
 * Controller for filtered test runs, bracketed by beginTest and endTest, that runs individual test
 * cases by index.
 */
package com.dalvavel.concepts.core;

public interface CanvasTestController {
    boolean isValid();
    void invalidate();
    void setFilter(String filter);
    String getFilter();
    String[] beginTest();
    void endTest();
    boolean runTestCase(int index);
}
