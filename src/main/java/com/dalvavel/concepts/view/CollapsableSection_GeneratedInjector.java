/*
 * Declares one method that injects dependencies into a given CollapsableSection.
 */
package com.dalvavel.concepts.view;

public interface CollapsableSection_GeneratedInjector  {
    void injectCollapsableSection(CollapsableSection collapsableSection);
}
