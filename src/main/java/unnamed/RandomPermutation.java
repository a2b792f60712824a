/*
 * Holds a permutation of indices together with its inverse and a Random, and builds larger
 * permutations by inserting new entries at random positions.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class RandomPermutation {
   public final int[] permutation;
   public final Random random;
   public final int[] inverse;

   public RandomPermutation() {
      this(new Random());
   }

   public RandomPermutation(Random random) {
      this(new int[0], random);
   }

   public RandomPermutation(int[] permutation, Random random) {
      this.permutation = permutation;
      this.random = random;
      // Each value must be a distinct index below the array length, or the inverse table is wrong
      // or the write goes out of bounds.
      this.inverse = new int[permutation.length];

      for(int index = 0; index < permutation.length; ++index) {
         this.inverse[permutation[index]] = index;
      }
   }

   public final RandomPermutation withRandomInsertions(int insertCount) {
      int[] insertionPoints = new int[insertCount];
      int[] insertionValues = new int[insertCount];

      for(int index = 0; index < insertCount; ++index) {
         insertionPoints[index] = this.random.nextInt(this.permutation.length + 1);
         // Inside-out shuffle: insertionValues ends as a random ordering of 0 to insertCount - 1.
         int swapIndex = this.random.nextInt(index + 1);
         insertionValues[index] = insertionValues[swapIndex];
         insertionValues[swapIndex] = index;
      }

      Arrays.sort(insertionPoints);
      int[] result = new int[this.permutation.length + insertCount];
      int insertedIndex = 0;
      int oldIndex = 0;

      for(int index = 0; index < this.permutation.length + insertCount; ++index) {
         // Equal insertion points insert back to back because oldIndex does not advance. Example:
         // permutation [0, 1] with one insertion at point 1 and value 0 gives [1, 0, 2].
         if (insertedIndex < insertCount && oldIndex == insertionPoints[insertedIndex]) {
            result[index] = insertionValues[insertedIndex];
            ++insertedIndex;
         } else {
            int oldValue = this.permutation[oldIndex++];
            result[index] = oldValue;
            // existing entries move past the newly inserted ones
            if (oldValue >= 0) {
               result[index] = oldValue + insertCount;
            }
         }
      }

      // The new permutation gets its own Random, seeded from this one.
      return new RandomPermutation(result, new Random(this.random.nextLong()));
   }
}
