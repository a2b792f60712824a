/*
 * Maps playback time to a byte offset in a stream with a known sample total. It reads sampleRate,
 * totalSamples and the start and end offsets from the shared PositionSeeker. It always reports
 * itself seekable and returns the same point as both halves of the pair.
 */
package unnamed;

import java.math.BigInteger;

/**
 * 按目标样本数在数据起止位置之间线性估算跳转位置的映射。
 */
public final class BitrateSeekMap implements SeekIndex {
    public final PositionSeeker source;

    /**
     * @param source The source.
     */
    public BitrateSeekMap(PositionSeeker source) {
        this.source = source;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        PositionSeeker source = this.source;
        StreamReader reader = source.reader;
        // For example, 441000 samples at 44100 Hz give 10000000 µs; integer division drops any
        // fraction of a microsecond.
        return source.totalSamples * 1000000L / reader.sampleRate;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        PositionSeeker source = this.source;
        // For example, with sampleRate 44100, timeUs 5000000, start 1000, end 1001000 and
        // totalSamples 441000: the target sample is 220500. Scaling gives 500000 bytes; adding
        // 1000 and subtracting 30000 gives 471000, which lies inside the bounds.
        long targetSample = source.reader.sampleRate * timeUs / 1000000L;
        long startPosition = source.startPosition;
        // The product of the target sample and the byte span is computed in BigInteger, so it
        // cannot overflow long before the division by totalSamples.
        BigInteger sample = BigInteger.valueOf(targetSample);
        long endPosition = source.endPosition;
        // 估算位置向前回退 30000 字节，再限制在 [startPosition, endPosition - 1] 内
        long position = MathUtil.clamp(sample.multiply(BigInteger.valueOf(endPosition - startPosition))
                .divide(BigInteger.valueOf(source.totalSamples)).longValue() + startPosition
                - 30000L, source.startPosition, endPosition - 1L);
        SeekPosition seekPosition = new SeekPosition(timeUs, position);
        return new SeekPointPair(seekPosition, seekPosition);
    }
}
