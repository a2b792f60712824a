/*
 * Gives access to a GalleryMLSettingsElement through mlElement, its only member.
 */
package com.dalvavel.concepts.core.ui;

public interface GallerySettingsElement {

  GalleryMLSettingsElement mlElement();
}
