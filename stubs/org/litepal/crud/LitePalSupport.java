// Stand-in for LitePal's LitePalSupport (not served): base class of stored models, with save().
package org.litepal.crud;

import org.litepal.Mapping;

/**
 * Only save exists here; LitePal's class also has delete, update, isSaved and more.
 */
public class LitePalSupport {

    /** Row id of this object, 0 until it is saved or loaded. Set by Mapping. */
    private long baseObjId;

    /**
     * Inserts a new object, or updates all columns of one that was loaded or saved before.
     */
    public boolean save() {
        return Mapping.save(this, baseObjId);
    }
}
