/*
 * Maps between playback time and byte position using an optional 100-entry table. Entry i gives
 * the byte position reached at i percent of the duration, scaled so that the whole data size
 * equals 256. timeForPosition and getSeekPoints both interpolate linearly between neighbouring
 * entries, treating the point after entry 99 as 256. Without a table, the only seek target is just
 * past the first block, and every position maps to time 0.
 */
package unnamed;

public final class SeekTable implements SeekIndex {
   public final long dataStart;
   public final int blockSize;
   public final long durationUs;
   public final int frameCount;
   public final long dataSize;
   /**
    * Null marks the stream as not seekable; otherwise the table needs at least 100 entries, since
    * index 99 is read.
    */
   public final long[] seekTable;
   /**
    * Equals dataStart plus dataSize, or -1 when dataSize is -1.
    */
   public final long lastPosition;

   public SeekTable(long dataStart, int blockSize, long durationUs, int frameCount, long dataSize, long[] seekTable) {
      this.dataStart = dataStart;
      this.blockSize = blockSize;
      this.durationUs = durationUs;
      this.frameCount = frameCount;
      this.dataSize = dataSize;
      this.seekTable = seekTable;
      long endPosition;
      if(dataSize != -1L) {
         endPosition = dataStart + dataSize;
      } else {
         endPosition = -1L;
      }

      this.lastPosition = endPosition;
   }

   @Override
   public final long getDataEnd() {
      return this.lastPosition;
   }

   // Interpolates the time for a byte position between two of the table's 100 entries
   @Override
   public final long timeForPosition(long position) {
      long offset = position - this.dataStart;
      // Positions inside the first blockSize bytes after dataStart, and every position when there
      // is no table, map to time 0.
      if(this.isSeekable() && offset > (long)this.blockSize) {
         long[] table = this.seekTable;
         // Example: with dataSize 1,024,000, an offset of 248,000 gives 248,000·256/1,024,000 =
         // 62.
         double scaledOffset = (double)offset * 256.0D / (double)this.dataSize;
         int index = ArrayUtils.searchFloor(table, (long)scaledOffset, true);
         // If the search yields index 25 and durationUs is 10,000,000, the segment spans 2,500,000
         // to 2,600,000 microseconds.
         long startTime = (long)index * this.durationUs / 100L;
         long startValue = table[index];
         long endTime = this.durationUs * (long)(index + 1) / 100L;
         long endValue;
         // Entry 99 has no successor, so its segment ends at 256, the full data size.
         if(index == 99) {
            endValue = 256L;
         } else {
            endValue = table[index + 1];
         }

         double fraction;
         // Equal neighbours would divide by zero, so the segment's start time is returned.
         if(startValue == endValue) {
            fraction = 0.0D;
         } else {
            fraction = (scaledOffset - (double)startValue) / (double)(endValue - startValue);
         }

         // With table[25] = 60 and table[26] = 64, the fraction is (62 − 60) / 4 = 0.5, giving
         // 50,000 + 2,500,000 = 2,550,000 microseconds.
         return Math.round(fraction * (double)(endTime - startTime)) + startTime;
      }

      return 0L;
   }

   @Override
   public final boolean isSeekable() {
      return this.seekTable != null;
   }

   @Override
   public final SeekPoints getSeekPoints(long timeUs) {
      if(!this.isSeekable()) {
         // Without a table, both seek points are time 0 at the byte just past the first block.
         SeekPoint start = new SeekPoint(0L, this.dataStart + (long)this.blockSize);
         return new SeekPoints(start, start);
      } else {
         // Clamping keeps the time within the duration, so percent stays between 0 and 100 and the
         // table index stays in range.
         timeUs = ArrayUtils.clamp(timeUs, 0L, this.durationUs);
         double percent = (double)timeUs;
         percent *= 100.0D;
         percent /= (double)this.durationUs;
         double scaled;
         if(!(percent <= 0.0D)) {
            if(percent >= 100.0D) {
               scaled = 256.0D;
            } else {
               // Example: 2,550,000 of 10,000,000 microseconds is 25.5 percent, so index 25,
               // halfway from 60 to 64, giving 62.
               int index = (int)percent;
               long[] table = this.seekTable;
               double startValue = (double)table[index];
               if(index == 99) {
                  scaled = 256.0D;
               } else {
                  scaled = (double)table[index + 1];
               }

               scaled = startValue + (scaled - startValue) * (percent - (double)index);
            }
         } else {
            scaled = 0.0D;
         }

         scaled /= 256.0D;
         // 62/256 of a 1,024,000-byte stream is 248,000. The offset is clamped to at least
         // blockSize and at most dataSize − 1, so the point stays inside the data.
         long offset = ArrayUtils.clamp(Math.round(scaled * (double)this.dataSize), (long)this.blockSize, this.dataSize - 1L);
         // Both seek points are the same, giving an exact target rather than a bracket.
         SeekPoint point = new SeekPoint(timeUs, this.dataStart + offset);
         return new SeekPoints(point, point);
      }
   }

   @Override
   public final int getFrameCount() {
      return this.frameCount;
   }

   @Override
   public final long getDurationUs() {
      return this.durationUs;
   }
}
