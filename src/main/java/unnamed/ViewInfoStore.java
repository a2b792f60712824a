/*
 * Tracks layout records per ViewHolder. infoMap maps a holder to a pooled InfoRecord whose flag
 * bits mark which infos are set, and orphanHolders holds holders that are removed by marking their
 * slots. A record has its infos and flags cleared before it goes back to InfoRecord.POOL.
 */
package unnamed;

public final class ViewInfoStore {
    public final IndexedArrayMap infoMap = new IndexedArrayMap(0);
    public final SparseValueArray orphanHolders = new SparseValueArray(null);

    public final void addPostLayoutInfo(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, HolderInfo info) {
        InfoRecord record = (InfoRecord) infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.postInfo = info;
        // Bit 8 marks postInfo as set. A holder with no record gets one from the pool first.
        record.flags |= 8;
    }

    // flag 4 selects the pre-layout info, flag 8 the post-layout info
    public final HolderInfo popInfo(androidx.recyclerview.widget.RecyclerView.ViewHolder vh, int flag) {
        int index = infoMap.indexOfKey(vh);
        if (index >= 0) {
            InfoRecord record = (InfoRecord) infoMap.valueAt(index);
            if (record != null && (record.flags & flag) != 0) {
                record.flags = record.flags & ~flag;
                HolderInfo infoInMap;
                if (flag == 4) {
                    infoInMap = record.preInfo;
                } else if (flag == 8) {
                    infoInMap = record.postInfo;
                } else {
                    Checks.illegalArgument("Must provide flag PRE or POST");
                    return null;
                }
                // 12 is bits 4 and 8 together, and once both are clear the record is removed and
                // recycled. Example: with flags 12, popping 4 leaves 8 and keeps the record, and
                // popping 8 then releases it. A record left with only bit 1 is released as well.
                if ((record.flags & 12) == 0) {
                    infoMap.removeAt(index);
                    record.flags = 0;
                    record.preInfo = null;
                    record.postInfo = null;
                    InfoRecord.POOL.release(record);
                }
                return infoInMap;
            }
        }
        return null;
    }

    public final void removeFromDisappearedInLayout(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        InfoRecord v = (InfoRecord) infoMap.get(holder);
        if (v != null) {
            // -2 is ~1, so only bit 1 is cleared and the pre and post bits stay.
            v.flags = v.flags & -2;
        }
    }

    public final void removeViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        // Scans from the end and stops at the first match. It swaps the value for the DELETED
        // marker and sets garbage instead of shifting the array.
        for (int i = orphanHolders.size() - 1; i >= 0; i--) {
            if (holder == orphanHolders.valueAt(i)) {
                Object removedvh = orphanHolders.values[i];
                Object obj = ArrayMarkers.DELETED;
                if (removedvh != obj) {
                    orphanHolders.values[i] = obj;
                    orphanHolders.garbage = true;
                }

                break;
            }
        }
        InfoRecord info = (InfoRecord) infoMap.remove(holder);
        if (info != null) {
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            InfoRecord.POOL.release(info);
        }
    }
}
