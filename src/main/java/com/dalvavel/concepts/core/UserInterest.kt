/*
 * Interest categories a user can pick, each holding an integer code from 0 to 20 that fromInt maps
 * back to its constant.
 */
package com.dalvavel.concepts.core

enum class UserInterest(val value: Int) {
    UserInterest_Architecture (0),
    UserInterest_Illustration (1),
    UserInterest_LearnToDraw (2),
    UserInterest_Sketchnoting (3),
    UserInterest_ProductDesign (4),
    UserInterest_GraphicDesign (5),
    UserInterest_UI_UX (6),
    UserInterest_Presentations (7),
    UserInterest_Fashion (8),
    UserInterest_Comics (9),
    UserInterest_Engineering (10),
    UserInterest_Education (11),
    UserInterest_Entertainment (12),
    UserInterest_Characters (13),
    UserInterest_Landscapes (14),
    UserInterest_Construction (15),
    UserInterest_Cars_Transport (16),
    UserInterest_Inspiration (17),
    UserInterest_Challenges (18),
    UserInterest_Process (19),
    UserInterest_NoteTaking (20),
    ;
    companion object {
        /**
         * Scans all 21 constants for the matching code, so an unknown code throws
         * NoSuchElementException rather than returning null; check stored values first.
         */
        fun fromInt(value: Int) = enumValues<UserInterest>().first { it.value == value }
    }
}
