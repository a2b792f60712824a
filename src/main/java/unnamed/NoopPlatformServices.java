/*
 * Implements a dozen small service interfaces with one stateless class, so the nine static
 * instances behave identically. Six methods return a constant, null or false or do nothing; the
 * rest check or fetch proto message info, clear a buffer, divide packed float pairs, create
 * ciphers, look up an executor and build a retry strategy.
 */
package unnamed;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class NoopPlatformServices
    implements FloatValueProvider,
    FileResolver,
    BufferResetter,
    LongValueProvider,
    MessageInfoSource,
    EquivalenceCheck,
    RetryStrategyFactory,
    SizeScaler,
    DefaultValueSource,
    CipherFactory,
    PlatformService,
    ComponentFactory {

    public static final NoopPlatformServices INSTANCE_ONE = new NoopPlatformServices();

    public static final CoroutineErrors LOGGER = new CoroutineErrors((byte) 0x19);

    public static final NoopPlatformServices INSTANCE_TWO = new NoopPlatformServices();

    public static final NoopPlatformServices INSTANCE_THREE = new NoopPlatformServices();

    public static final NoopPlatformServices INSTANCE_FOUR = new NoopPlatformServices();

    public static final NoopPlatformServices INSTANCE_FIVE = new NoopPlatformServices();

    public static final NoopPlatformServices INSTANCE_SIX = new NoopPlatformServices();

    public static final NoopPlatformServices INSTANCE_SEVEN = new NoopPlatformServices();

    public static final NoopPlatformServices INSTANCE_EIGHT = new NoopPlatformServices();

    public static final NoopPlatformServices INSTANCE_NINE = new NoopPlatformServices();

    @Override
    public final float getDefaultFloat() {
        return Float.NaN;
    }

    @Override
    public final ProtoMessageInfo messageInfoFor(Class messageClass) {
        // Non-proto classes skip the lookup and go to CoroutineErrors.fail; the trailing null
        // returns are what the method yields if those failure calls return normally.
        if (ProtoMessage.class.isAssignableFrom(messageClass)) {
            try {
                ProtoMessage defaultInstance = ProtoMessage.defaultInstanceOf(messageClass.asSubclass(ProtoMessage.class));
                // The value from dispatch(3, null) is cast to ProtoMessageInfo, so a different
                // result type throws ClassCastException, which the catch also routes to
                // RuntimeFailures.rethrow.
                Object buildMessageInfo = defaultInstance.dispatch(3, null);
                return (ProtoMessageInfo) buildMessageInfo;
            } catch (Exception e) {
                RuntimeFailures.rethrow("Unable to get message info for ".concat(messageClass.getName()), e);
                return null;
            }
        }
        CoroutineErrors.fail("Unsupported message type: ".concat(messageClass.getName()));
        return null;
    }

    @Override
    public final boolean isMessageType(Class type) {
        return ProtoMessage.class.isAssignableFrom(type);
    }

    @Override
    public final long getCurrentTime() {
        int marker = PackedColor.INIT_MARKER;
        // Returns the constant PackedColor.DEFAULT rather than a clock reading.
        return PackedColor.DEFAULT;
    }

    @Override
    public final void clearBuffer(ClearableBuffer buffer) {
        buffer.clear();
    }

    @Override
    public final File resolveFile(FileEntry entry) {
        return null;
    }

    @Override
    public final void onCompleted(FileEntry entry, PlatformRequest request) {
    }

    @Override
    public final long divideFloatPair(long divisor, long dividend) {
        // Both longs pack two floats: the high 32 bits and the low 32 bits.
        int dividendHighBits = (int) (dividend >> 0x20);
        float dividendHigh = Float.intBitsToFloat(dividendHighBits);
        int divisorHighBits = (int) (divisor >> 0x20);
        float divisorHigh = Float.intBitsToFloat(divisorHighBits);
        // Each half divides independently: dividend (6f, 8f) over divisor (2f, 4f) gives (3f, 2f);
        // a zero divisor half yields infinity or NaN under float rules.
        float highRatio = dividendHigh / divisorHigh;
        float lowRatio = Float.intBitsToFloat((int) (dividend & 0xFFFFFFFFL));
        float divisorLow = Float.intBitsToFloat((int) (divisor & 0xFFFFFFFFL));
        lowRatio /= divisorLow;
        int highBits = Float.floatToRawIntBits(highRatio);
        long high = highBits;
        int lowBits = Float.floatToRawIntBits(lowRatio);
        long packed = lowBits;
        high <<= 0x20;
        // Widening the int sign-extends, so without this mask a negative low result would
        // overwrite the high 32 bits.
        packed &= 0xFFFFFFFFL;
        packed |= high;
        int marker = ScaleFactors.INIT_MARKER;
        return packed;
    }

    @Override
    public final boolean isEquivalent(Object first, Object second) {
        // Every pair compares as not equivalent, even an object with itself.
        return false;
    }

    @Override
    public final Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider uses the default provider lookup of Cipher.getInstance; lookup failures
        // propagate as the declared checked exceptions.
        if (provider == null) {
            return Cipher.getInstance(transformation);
        } else {
            return Cipher.getInstance(transformation, provider);
        }
    }

    @Override
    public final Object getExecutor(ComponentLookup container) {
        // Fetches the Executor registered under ExecutorQualifier; the cast throws
        // ClassCastException if the container holds something else.
        QualifiedKey key = new QualifiedKey(ExecutorQualifier.class, Executor.class);
        Object executor = container.get(key);
        Object wrapped = ExecutorWrappers.wrap((Executor) executor);
        return wrapped;
    }

    @Override
    public final PlatformValue getDefaultValue() {
        return null;
    }

    @Override
    public final RetryStrategy createRetryPolicy(PlatformRequest request) {
        // The request is not consulted, so every call builds the same shape of strategy.
        RetryStep step = new RetryStep((byte) 13);
        ComposedRetryStrategy strategy = new ComposedRetryStrategy(step, (byte) 0);
        return strategy;
    }
}
