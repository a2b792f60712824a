package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A queue of media sample data.
 *
 * <p>The queue is made up of fixed length allocations, linked together as {@link AllocationNode}s.
 */
public final class SampleDataQueue {

  private static final int INITIAL_SCRATCH_SIZE = 32;

  public final AllocatorWrapper allocator;
  public final int allocationLength;
  public final BoxReader scratch;

  public AllocationNode firstAllocationNode;
  public AllocationNode readAllocationNode;

  public AllocationNode writeAllocationNode;
  public long totalBytesWritten;

  /**
   * Creates a new instance that obtains {@link Allocation}s from {@code allocator}.
   *
   * @param allocator The allocator.
   */
  public SampleDataQueue(AllocatorWrapper allocator) {
    this.allocator = allocator;
    int allocationLength;
    synchronized (allocator) {
      allocationLength = ((AllocationTracker) allocator.tracker).allocator.individualAllocationSize;
    }
    this.allocationLength = allocationLength;
    scratch = new BoxReader(INITIAL_SCRATCH_SIZE);

    AllocationNode node = new AllocationNode(this.allocationLength, /* startPosition= */ 0L);
    firstAllocationNode = node;
    readAllocationNode = node;
    writeAllocationNode = node;
  }

  /**
   * Discards data up to but not including an absolute position, returning the allocations to the
   * pool.
   *
   * @param absolutePosition The absolute position up to which data should be discarded, or -1 to
   *     discard nothing.
   */
  public void discardDownstreamTo(long absolutePosition) {
    if (absolutePosition == -1) {
      return;
    }
    while (absolutePosition >= firstAllocationNode.endPosition) {
      Allocation allocation = (Allocation) firstAllocationNode.allocation;
      synchronized (allocator) {
        DefaultAllocator pool = ((AllocationTracker) allocator.tracker).allocator;
        synchronized (pool) {
          pool.availableAllocations[pool.availableCount++] = allocation;
          pool.allocatedCount--;
        }
        allocator.onAllocationReleased(allocation);
      }
      AllocationNode releasedNode = firstAllocationNode;
      releasedNode.allocation = null;
      AllocationNode next = (AllocationNode) releasedNode.next;
      releasedNode.next = null;
      firstAllocationNode = next;
    }
    // If we discarded the node referenced by the read position, move it to the first node.
    if (readAllocationNode.startPosition < firstAllocationNode.startPosition) {
      readAllocationNode = firstAllocationNode;
    }
  }

  /**
   * Ensures the write node has an allocation and returns how many bytes can be written into it.
   *
   * @param length The number of bytes that the caller wants to write.
   * @return The number of bytes that can be written, at most {@code length}.
   */
  public int preAppend(int length) {
    AllocationNode writeNode = writeAllocationNode;
    if (writeNode.allocation == null) {
      Allocation allocation;
      synchronized (allocator) {
        allocation = ((AllocationTracker) allocator.tracker).allocator.allocate();
        ((HashMap) allocator.allocationOwners).put(allocation, (AllocationOwner) allocator.owner);
        AllocationUsage usage =
            (AllocationUsage)
                ((AllocationTracker) allocator.tracker)
                    .usageByOwner.get((AllocationOwner) allocator.owner);
        if (usage != null) {
          synchronized (usage) {
            usage.allocationCount++;
          }
        }
      }
      AllocationNode next =
          new AllocationNode(allocationLength, writeAllocationNode.endPosition);
      writeNode.allocation = allocation;
      writeNode.next = next;
    }
    return Math.min(length, (int) (writeAllocationNode.endPosition - totalBytesWritten));
  }

  /**
   * Reads the data of a sample into {@code buffer}, including its encryption data and
   * supplemental data when the buffer's flags ask for them.
   *
   * @param node The node from which to read.
   * @param buffer The buffer to fill.
   * @param sampleReadInfo The position and size of the sample, updated as data is read.
   * @param scratch A scratch buffer.
   * @return The node from which subsequent reads should continue.
   */
  public static AllocationNode readSampleData(
      AllocationNode node, DecoderInputBuffer buffer, SampleReadInfo sampleReadInfo, BoxReader scratch) {
    // Encrypted flag.
    if (buffer.getFlag(1073741824)) {
      long position = sampleReadInfo.position;
      int subsampleCount = 1;
      scratch.reset(1);
      AllocationNode signalNode = readData(node, position, scratch.data, 1);
      long offset = position + 1L;
      byte signalByte = scratch.data[0];
      boolean subsampleEncryption = (signalByte & 0x80) != 0;
      int ivSize = signalByte & 0x7F;
      CryptoData cryptoData = buffer.cryptoInfo;
      if (cryptoData.iv == null) {
        cryptoData.iv = new byte[16];
      } else {
        Arrays.fill(cryptoData.iv, (byte) 0);
      }
      node = readData(signalNode, offset, cryptoData.iv, ivSize);
      offset += ivSize;

      // Read the subsample count, if present.
      if (subsampleEncryption) {
        scratch.reset(2);
        node = readData(node, offset, scratch.data, 2);
        offset += 2L;
        subsampleCount = scratch.readUnsignedShort();
      }

      int[] clearDataSizes = cryptoData.clearBytes;
      if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
        clearDataSizes = new int[subsampleCount];
      }
      int[] encryptedDataSizes = cryptoData.encryptedBytes;
      if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
        encryptedDataSizes = new int[subsampleCount];
      }
      if (subsampleEncryption) {
        // Each subsample entry is a 2 byte clear size followed by a 4 byte encrypted size.
        int subsampleDataLength = subsampleCount * 6;
        scratch.reset(subsampleDataLength);
        node = readData(node, offset, scratch.data, subsampleDataLength);
        offset += subsampleDataLength;
        scratch.setPosition(0);
        for (int i = 0; i < subsampleCount; i++) {
          clearDataSizes[i] = scratch.readUnsignedShort();
          encryptedDataSizes[i] = scratch.readInt();
        }
      } else {
        clearDataSizes[0] = 0;
        encryptedDataSizes[0] = sampleReadInfo.size - (int) (offset - sampleReadInfo.position);
      }
      EncryptionInfo encryptionInfo = (EncryptionInfo) sampleReadInfo.encryption;
      String buildInfo = BuildInfo.description;
      byte[] keyStr = encryptionInfo.key;
      byte[] iv = cryptoData.iv;
      int encryptionScheme = encryptionInfo.mode;
      int cryptByteBlock = encryptionInfo.encryptedBlocks;
      int skipByteBlock = encryptionInfo.clearBlocks;
      cryptoData.numSubSamples = subsampleCount;
      cryptoData.clearBytes = clearDataSizes;
      cryptoData.encryptedBytes = encryptedDataSizes;
      cryptoData.key = keyStr;
      cryptoData.iv = iv;
      cryptoData.mode = encryptionScheme;
      cryptoData.encryptedBlocks = cryptByteBlock;
      cryptoData.clearBlocks = skipByteBlock;

      // do the same for the frameworks version of CryptoInfo
      MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoData.cryptoInfo;
      frameworkCryptoInfo.numSubSamples = subsampleCount;
      frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
      frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
      frameworkCryptoInfo.key = keyStr;
      frameworkCryptoInfo.iv = iv;
      frameworkCryptoInfo.mode = encryptionScheme;

      CryptoInfoHolder pattern = cryptoData.pattern;
      MediaCodec.CryptoInfo.Pattern frameworkPattern = (MediaCodec.CryptoInfo.Pattern) pattern.pattern;
      frameworkPattern.set(cryptByteBlock, skipByteBlock);
      ((MediaCodec.CryptoInfo) pattern.info).setPattern(frameworkPattern);

      // Skip past the encryption data that was read.
      long samplePosition = sampleReadInfo.position;
      int bytesRead = (int) (offset - samplePosition);
      sampleReadInfo.position = samplePosition + bytesRead;
      sampleReadInfo.size -= bytesRead;
    }

    // Supplemental data flag.
    if (buffer.getFlag(268435456)) {
      scratch.reset(4);
      AllocationNode sizeNode = readData(node, sampleReadInfo.position, scratch.data, 4);
      int sampleSize = scratch.readInt();
      sampleReadInfo.position += 4L;
      sampleReadInfo.size -= 4;

      // Write the sample data.
      buffer.ensureSpaceForWrite(sampleSize);
      AllocationNode dataNode = readData(sizeNode, sampleReadInfo.position, buffer.data, sampleSize);
      sampleReadInfo.position += sampleSize;
      int supplementalSize = sampleReadInfo.size - sampleSize;
      sampleReadInfo.size = supplementalSize;

      // Write the remaining bytes as supplemental data.
      Buffer supplementalData = buffer.supplementalData;
      if (supplementalData != null && supplementalData.capacity() >= supplementalSize) {
        ((Buffer) buffer.supplementalData).clear();
      } else {
        buffer.supplementalData = ByteBuffer.allocate(supplementalSize);
      }
      return readData(dataNode, sampleReadInfo.position, buffer.supplementalData, sampleReadInfo.size);
    }
    // Write the sample data into the holder.
    buffer.ensureSpaceForWrite(sampleReadInfo.size);
    return readData(node, sampleReadInfo.position, buffer.data, sampleReadInfo.size);
  }

  /**
   * Reads data from the queue into a buffer.
   *
   * @param node The node from which to read.
   * @param absolutePosition The absolute position from which data should be read.
   * @param target The buffer into which to write.
   * @param length The number of bytes to read.
   * @return The node from which subsequent reads should continue.
   */
  public static AllocationNode readData(
      AllocationNode node, long absolutePosition, ByteBuffer target, int length) {
    while (absolutePosition >= node.endPosition) {
      node = (AllocationNode) node.next;
    }
    int remaining = length;
    while (remaining > 0) {
      int toCopy = Math.min(remaining, (int) (node.endPosition - absolutePosition));
      Allocation allocation = (Allocation) node.allocation;
      target.put(
          allocation.data,
          (int) (absolutePosition - node.startPosition) + allocation.offset,
          toCopy);
      remaining -= toCopy;
      absolutePosition += toCopy;
      if (absolutePosition == node.endPosition) {
        node = (AllocationNode) node.next;
      }
    }
    return node;
  }

  /**
   * Reads data from the queue into an array.
   *
   * @param node The node from which to read.
   * @param absolutePosition The absolute position from which data should be read.
   * @param target The array into which data should be written.
   * @param length The number of bytes to read.
   * @return The node from which subsequent reads should continue.
   */
  public static AllocationNode readData(
      AllocationNode node, long absolutePosition, byte[] target, int length) {
    while (absolutePosition >= node.endPosition) {
      node = (AllocationNode) node.next;
    }
    int remaining = length;
    while (remaining > 0) {
      int toCopy = Math.min(remaining, (int) (node.endPosition - absolutePosition));
      Allocation allocation = (Allocation) node.allocation;
      System.arraycopy(
          allocation.data,
          (int) (absolutePosition - node.startPosition) + allocation.offset,
          target,
          length - remaining,
          toCopy);
      remaining -= toCopy;
      absolutePosition += toCopy;
      if (absolutePosition == node.endPosition) {
        node = (AllocationNode) node.next;
      }
    }
    return node;
  }

}
