/*
 * Narrows a floor and a ceiling byte position around a target time until the gap between them fits
 * within a byte tolerance. prepareSegment must be called first to create the SeekSegment.
 * searchTimestamp then asks the TimestampSearcher about data at the segment's next position, moves
 * the floor or ceiling, and recomputes that position. When the next position is too far from the
 * input, it returns 1 with the position in the holder, and a later call resumes from the same
 * segment. Finishing clears the segment and calls onSeekFinished.
 */
package unnamed;

public final class SeekOperation {
   public final TimestampSearcher searcher;
   public final int tolerance;
   public final SeekTableParams seekParams;
   /**
    * Null when no seek is in progress; searchTimestamp requires it to be set.
    */
   public SeekSegment currentSegment;


   public final int searchTimestamp(ByteSourceInput input, SeekPositionHolder holder) {
      while(true) {
         SeekSegment segment = this.currentSegment;
         Checks.checkNotNull(segment);
         long floorPosition = segment.floorPosition;
         long ceilingPosition = segment.ceilingPosition;
         long nextPosition = segment.nextSearchPosition;
         long range = ceilingPosition - floorPosition;
         long tolerance = (long)this.tolerance;
         TimestampSearcher searcher = this.searcher;
         // Once the floor and ceiling are within tolerance bytes of each other, the seek ends at
         // the floor.
         if (range <= tolerance) {
            this.currentSegment = null;
            searcher.onSeekFinished();
            return handleSeekTarget(input, floorPosition, holder);
         }

         long bytesToSkip = nextPosition - input.getPosition();
         // Only forward gaps of up to 262144 bytes are skipped in place; a backward or larger gap
         // is handed to the caller as a reposition.
         if (bytesToSkip >= 0L && bytesToSkip <= 262144L) {
            input.skipFully((int)bytesToSkip);
            input.resetPeekPosition();
            SeekResult result = searcher.searchForTimestamp(input, segment.targetTime);
            int type = result.type;
            long timestamp = result.timestamp;
            long resultPosition = result.bytePosition;
            // Result -3 ends the seek at the searched position, -2 raises the floor to the result,
            // -1 lowers the ceiling to it, and 0 ends at the result position; any other type
            // throws.
            if (type == -3) {
               this.currentSegment = null;
               searcher.onSeekFinished();
               return handleSeekTarget(input, nextPosition, holder);
            }

            if (type != -2) {
               if (type != -1) {
                  if (type == 0) {
                     long remaining = resultPosition - input.getPosition();
                     if (remaining >= 0L && remaining <= 262144L) {
                        input.skipFully((int)remaining);
                     }

                     this.currentSegment = null;
                     searcher.onSeekFinished();
                     return handleSeekTarget(input, resultPosition, holder);
                  }

                  StateErrors.throwIllegalState("Invalid case");
                  return 0;
               }

               segment.ceilingTime = timestamp;
               segment.ceilingPosition = resultPosition;
               segment.nextSearchPosition = SeekSegment.computeNextSearchPosition(segment.targetTime, segment.floorTime, timestamp, segment.floorPosition, resultPosition, segment.approxBytesPerFrame);
               continue;
            }

            segment.floorTime = timestamp;
            segment.floorPosition = resultPosition;
            segment.nextSearchPosition = SeekSegment.computeNextSearchPosition(segment.targetTime, timestamp, segment.ceilingTime, resultPosition, segment.ceilingPosition, segment.approxBytesPerFrame);
            continue;
         }

         return handleSeekTarget(input, nextPosition, holder);
      }
   }

   public final void prepareSegment(long seekTimeUs) {
      SeekSegment segment = this.currentSegment;
      // A repeated call for the same time keeps the current segment, so a search already in
      // progress is not restarted.
      if (segment != null && segment.seekTimeUs == seekTimeUs) {
         return;
      }

      SeekTableParams params = this.seekParams;
      this.currentSegment = new SeekSegment(seekTimeUs, params.timeConverter.timeToTarget(seekTimeUs), params.floorTime, params.ceilingTime, params.floorPosition, params.ceilingPosition);
   }

   public SeekOperation(TimeToTargetConverter segmentTargetSupplier, TimestampSearcher searcher, long durationUs, long startPositionBytes, long endPositionBytes, long minSegmentLengthBytes, long maxSegmentLengthBytes, int toleranceBytes) {
      this.searcher = searcher;
      this.tolerance = toleranceBytes;
      this.seekParams = new SeekTableParams(segmentTargetSupplier, durationUs, startPositionBytes, endPositionBytes, minSegmentLengthBytes, maxSegmentLengthBytes);
   }

   public static int readBigEndianInt(byte[] bytes, int offset) {
      // Masking with 255 stops sign extension. Example: bytes 0x12 0x34 0x56 0x78 give 0x12345678.
      int high = (bytes[offset] & 255) << 24 | (bytes[offset + 1] & 255) << 16 | (bytes[offset + 2] & 255) << 8;
      return bytes[offset + 3] & 255 | high;
   }

   // Returns 1 when the caller has to seek to the given position, 0 when already there
   public static int handleSeekTarget(ByteSourceInput input, long position, SeekPositionHolder holder) {
      if (position == input.getPosition()) {
         return 0;
      }
      holder.position = position;
      return 1;
   }

}
