/*
 * Stores protobuf fields as parallel arrays of tags and values, then sizes and writes them in wire
 * format. Each tag packs a field number above a three-bit wire type; varint and fixed64 values are
 * Longs, fixed32 values Integers, length-delimited values messages, and groups nested
 * UnknownFieldSets. The serialized size is cached after its first computation. Only mutable
 * instances accept fields, and EMPTY is not mutable.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
   /**
    * Shared immutable instance with zero-length arrays; storeField on it goes to the immutable
    * guard.
    */
   public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
   /**
    * -1 means the size has not been computed yet.
    */
   public int memoizedSize;
   public int count;
   public int[] tags;
   public Object[] values;
   public boolean mutable;

   public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
      this.memoizedSize = -1;
      this.count = count;
      this.tags = tags;
      this.values = values;
      this.mutable = mutable;
   }

   public static UnknownFieldSet newInstance() {
      // A fresh mutable set starts with room for 8 fields.
      return new UnknownFieldSet(0, new int[8], new Object[8], true);
   }

   public final int getSerializedSize() {
      int size = this.memoizedSize;
      // The first call computes and stores the total, and later calls return the stored value.
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int index = 0; index < this.count; ++index) {
            int tag = this.tags[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int tagSize;
            int valueSize;
            if (wireType != 0) {
               if (wireType == 1) {
                  ((Long)this.values[index]).getClass();
                  // Fixed64 costs the tag plus 8 bytes; for field 1 the tag varint is 1 byte, so 9
                  // bytes in all.
                  size = CodedOutputStream.computeVarint32Size(fieldNumber << 3) + 8 + size;
                  continue;
               }

               if (wireType == 2) {
                  LengthDelimitedMessage message = (LengthDelimitedMessage)this.values[index];
                  int headerSize = CodedOutputStream.computeVarint32Size(fieldNumber << 3);
                  int length = message.getSerializedSize();
                  size = SizeHelper.addLengthDelimited(length, length, headerSize, size);
                  continue;
               }

               if (wireType != 3) {
                  if (wireType != 5) {
                     // An unrecognized wire type is raised through ExceptionHelper, and size 0 is
                     // returned if that call comes back.
                     ExceptionHelper.raise(new InvalidWireTypeException());
                     return 0;
                  }

                  ((Integer)this.values[index]).getClass();
                  size = CodedOutputStream.computeVarint32Size(fieldNumber << 3) + 4 + size;
                  continue;
               }

               // a group is framed by a start tag and an end tag
               int groupTagSize = CodedOutputStream.computeVarint32Size(fieldNumber << 3);
               tagSize = groupTagSize + groupTagSize;
               // The nested set's own size is added on top of both of its tags.
               valueSize = ((UnknownFieldSet)this.values[index]).getSerializedSize();
            } else {
               long value = (Long)this.values[index];
               tagSize = CodedOutputStream.computeVarint32Size(fieldNumber << 3);
               // Varint size grows with the value: field 1 holding 300 costs 1 tag byte plus 2
               // value bytes, 3 in all.
               valueSize = CodedOutputStream.computeVarint64Size(value);
            }

            size = valueSize + tagSize + size;
         }

         this.memoizedSize = size;
         return size;
      }
   }

   public final void storeField(int tag, Object value) {
      if (this.mutable) {
         // Growing first keeps both arrays long enough for the slot at index count.
         this.ensureCapacity(this.count + 1);
         int[] tags = this.tags;
         int count = this.count;
         tags[count] = tag;
         this.values[count] = value;
         this.count = count + 1;
      } else {
         // Immutable sets, EMPTY among them, reject new fields here.
         ImmutableGuard.throwImmutable();
      }
   }

   public final void writeTo(ProtoWireContext context) throws InvalidProtocolException {
      CodedOutputStream output = (CodedOutputStream)context.output;
      if (this.count != 0) {
         for(int index = 0; index < this.count; ++index) {
            int tag = this.tags[index];
            Object value = this.values[index];
            int wireType = tag & 7;
            int fieldNumber = tag >>> 3;
            if (wireType != 0) {
               if (wireType != 1) {
                  if (wireType == 2) {
                     LengthDelimitedMessage message = (LengthDelimitedMessage)value;
                     // Length-delimited fields write the tag with wire type 2, then the message
                     // length, then the message bytes.
                     output.writeVarint32(fieldNumber << 3 | 2);
                     output.writeVarint32(message.getSerializedSize());
                     message.writeTo(output);
                  } else if (wireType != 3) {
                     if (wireType != 5) {
                        // An unknown wire type is reported and writing stops, leaving all later
                        // fields unwritten.
                        ErrorReporter.report(new InvalidWireTypeException());
                        return;
                     }

                     output.writeFixed32(fieldNumber, (Integer)value);
                  } else {
                     // A group is written as start tag 3, then the nested set's fields, then end
                     // tag 4, recursing with the same context.
                     output.writeTag(fieldNumber, 3);
                     ((UnknownFieldSet)value).writeTo(context);
                     output.writeTag(fieldNumber, 4);
                  }
               } else {
                  output.writeFixed64(fieldNumber, (Long)value);
               }
            } else {
               output.writeVarint64(fieldNumber, (Long)value);
            }
         }
      }

   }

   public final void ensureCapacity(int minCapacity) {
      int[] tags = this.tags;
      if (minCapacity > tags.length) {
         int count = this.count;
         // Capacity grows to the larger of the request and 1.5 times count, never below 8: with 8
         // fields and a request for 9 the arrays become 12 long.
         int grown = count / 2 + count;
         if (grown >= minCapacity) {
            minCapacity = grown;
         }

         if (minCapacity < 8) {
            minCapacity = 8;
         }

         this.tags = Arrays.copyOf(tags, minCapacity);
         // Both arrays are copied to the same length so each tag stays paired with its value by
         // index.
         this.values = Arrays.copyOf(this.values, minCapacity);
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof UnknownFieldSet) {
         UnknownFieldSet otherSet = (UnknownFieldSet)other;
         int count = this.count;
         if (count != otherSet.count) {
            return false;
         } else {
            int[] tags = this.tags;
            int[] otherTags = otherSet.tags;

            // Fields are compared in stored order, so the same fields added in a different order
            // make the sets unequal.
            for(int index = 0; index < count; ++index) {
               if (tags[index] != otherTags[index]) {
                  return false;
               }
            }

            Object[] values = this.values;
            Object[] otherValues = otherSet.values;
            int valueCount = this.count;

            for(int index = 0; index < valueCount; ++index) {
               if (!values[index].equals(otherValues[index])) {
                  return false;
               }
            }

            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int count = this.count;
      int countHash = count + 527;
      int[] tags = this.tags;
      int tagsHash = 17;

      for(int index = 0; index < count; ++index) {
         tagsHash = tagsHash * 31 + tags[index];
      }

      // Count, tags and values are mixed in the order equals compares them; an empty set hashes to
      // (527 * 31 + 17) * 31 + 17 = 506991.
      int result = (countHash * 31 + tagsHash) * 31;
      Object[] values = this.values;
      int valueCount = this.count;
      int valuesHash = 17;

      for(int index = 0; index < valueCount; ++index) {
         valuesHash = valuesHash * 31 + values[index].hashCode();
      }

      return result + valuesHash;
   }
}
