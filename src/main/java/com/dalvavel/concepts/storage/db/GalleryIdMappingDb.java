/*
 * Database type whose only member supplies the gallery id mapping DAO.
 */
package com.dalvavel.concepts.storage.db;

import unnamed.DbBase;

public abstract class GalleryIdMappingDb extends DbBase {
    public abstract GalleryIdMappingDao idMappingDao();
}
