/*
 * Pairs a project summary with whether it is currently selected.
 */
package com.dalvavel.concepts.view

data class ProjectItem(val summary: ProjectListSidePanelAdapter.ProjectSummary, val selected: Boolean)
