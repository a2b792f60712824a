/*
 * Base for gallery entries. It holds an id, a name, and created and modified dates kept as
 * strings; all are fixed at construction and exposed through getters. Construction goes through
 * the public overload, which ignores its ConstructorMarker and delegates to the private
 * constructor. New ids come from Companion.createId, not from any field of an item.
 */
package com.dalvavel.concepts.storage.model;

import unnamed.CharacterPools;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

public abstract class GalleryItem {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final GalleryId id;
    private final String name;
    private final String createdDate;
    private final String modifiedDate;

    private GalleryItem(GalleryId id, String name, String createdDate, String modifiedDate) {
        this.id = id;
        this.name = name;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
    }

    public GalleryItem(GalleryId id, String name, String createdDate, String modifiedDate, DefaultConstructorMarker marker) {
        this(id, name, createdDate, modifiedDate);
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public GalleryId getId() {
        return this.id;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getName() {
        return this.name;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call builds a fresh GalleryId from BlankTextChecker.randomString over
         * CharacterPools.alphanumericChars() with IntStepRange(0, 12, 1). Nothing here checks the
         * result against ids already in use.
         */
        public final GalleryId createId() {
            return new GalleryId(CharacterPools.randomString(CharacterPools.alphanumericChars(), new IntRange(0, 12)));
        }
    }
}
