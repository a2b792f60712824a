/*
 * Static helpers whose only shared state is the three static fields that cache the reflective
 * Canvas barrier lookup; setCanvasZOrder fills them on its first call below API 29, and later
 * calls reuse them. The preference helpers chain together. getPreferences names its file through
 * appendOptionalSuffix. readStoredMessage reads a string and hands it to parseEncodedMessage,
 * which turns Base64 failures into ProtoParseException and rethrows every other throwable
 * unchanged. That lets readStoredMessage map exactly that one exception to null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

/**
 * Android 文本布局及若干工具方法。
 * <p>
 * 包含 {@link StaticLayout} 的构建（按平台版本补充设置）、Canvas 的 Z 序切换，
 * 以及按模式创建延迟求值对象、SharedPreferences 读取、Base64 消息反序列化等。
 */
public abstract class TextLayoutCompat {
    /**
     * Set to true after the first lookup attempt, whether or not it found the methods, so later
     * calls skip the lookup even when it failed.
     */
    public static boolean barrierLookupDone = false;

    /**
     * Invoked when Z ordering is turned on below API 29; stays null if the lookup failed, and then
     * turning it on does nothing.
     */
    public static Method reorderBarrierMethod;

    /**
     * Invoked when Z ordering is turned off below API 29; stays null if the lookup failed, and
     * then turning it off does nothing.
     */
    public static Method inorderBarrierMethod;

    /**
     * 使用给定参数构建 {@link StaticLayout}；在 API 28、33、35 上额外应用平台相关的设置。
     */
    public static StaticLayout createStaticLayout(CharSequence charSequence, TextPaint textPaint,
                                                  int width, int end, TextDirectionHeuristic textDirectionHeuristic,
                                                  Layout.Alignment alignment, int maxLines, TextUtils.TruncateAt truncateAt,
                                                  int ellipsisWidth, int justificationMode, boolean includePad,
                                                  int breakStrategy, int lineBreakStyle,
                                                  int lineBreakWordStyle, int hyphenationFrequency) {

        if (end < 0) {
            IllegalStateGuard.fail("invalid start value");
        }
        if (end < 0 || end > charSequence.length()) {
            IllegalStateGuard.fail("invalid end value");
        }
        if (maxLines < 0) {
            IllegalStateGuard.fail("invalid maxLines value");
        }
        if (width < 0) {
            IllegalStateGuard.fail("invalid width value");
        }
        if (ellipsisWidth < 0) {
            IllegalStateGuard.fail("invalid ellipsizedWidth value");
        }
        // The layout always covers text from index 0 up to end, exclusive; for "hello" with end 3,
        // only "hel" is laid out.
        StaticLayout.Builder builder =
                StaticLayout.Builder.obtain(charSequence, 0, end, textPaint, width);
        builder.setTextDirection(textDirectionHeuristic);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(truncateAt);
        builder.setEllipsizedWidth(ellipsisWidth);
        // Line spacing is fixed at 0 extra and a multiplier of 1, so callers cannot change it
        // through this method.
        builder.setLineSpacing(0f, 1f);
        builder.setIncludePad(includePad);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);
        builder.setJustificationMode(justificationMode);

        // The version blocks are cumulative: on API 35 all three run, in this order, before
        // build().
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Impl.configure(builder);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // lineBreakStyle and lineBreakWordStyle are only used from API 33; on older devices
            // they have no effect.
            Api33Impl.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle);
        }
        if (Build.VERSION.SDK_INT >= 35) {
            Api35Impl.configure(builder);
        }
        return builder.build();
    }

    /**
     * 开启或关闭 Canvas 的 Z 排序：true 开启，false 关闭。
     * API 29+ 调用 enableZ/disableZ，更早版本通过反射调用 insertReorderBarrier/insertInorderBarrier。
     */
    public static void setCanvasZOrder(Canvas canvas, boolean normal) {
        // From API 29 the public Canvas calls are used, and the reflective fields are never read
        // or filled.
        if (Build.VERSION.SDK_INT >= 29) {
            if (normal) {
                canvas.enableZ();
            } else {
                canvas.disableZ();
            }
            return;
        }

        // 首次调用时通过反射查找 barrier 方法（API 28 经由反射调用 getDeclaredMethod）
        if (!barrierLookupDone) {
            try {
                // On API 28, Class.getDeclaredMethod is itself fetched reflectively and then
                // invoked on Canvas.class, instead of being called directly as in the other
                // branch.
                if (Build.VERSION.SDK_INT == 28) {
                    Method getDeclaredMethod =
                            Class.class.getDeclaredMethod("getDeclaredMethod", String.class, new Class[0].getClass());
                    reorderBarrierMethod =
                            (Method) getDeclaredMethod.invoke(Canvas.class, "insertReorderBarrier", new Class[0]);
                    inorderBarrierMethod =
                            (Method) getDeclaredMethod.invoke(Canvas.class, "insertInorderBarrier", new Class[0]);
                } else {
                    reorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier", null);
                    inorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier", null);
                }

                // These null checks matter because an exception during lookup can leave one or
                // both fields unset.
                if (reorderBarrierMethod != null) {
                    reorderBarrierMethod.setAccessible(true);
                }
                if (inorderBarrierMethod != null) {
                    inorderBarrierMethod.setAccessible(true);
                }
            } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ignored) {
            }
            // Marked done even after a caught exception, so a failed lookup is never retried.
            barrierLookupDone = true;
        }

        try {
            // Each branch runs only when its method resolved, so a failed lookup turns the call
            // into a no-op; invocation errors are swallowed the same way.
            if (normal && reorderBarrierMethod != null) {
                reorderBarrierMethod.invoke(canvas, null);
            }
            if (!normal && inorderBarrierMethod != null) {
                inorderBarrierMethod.invoke(canvas, null);
            }
        } catch (IllegalAccessException | InvocationTargetException ignored) {
        }
    }

    /**
     * The holder is chosen by the ordinal of type. Ordinal 0 builds a SynchronizedLazyValue from
     * block. Ordinal 1 builds a SafePublicationLazyValue and ordinal 2 an UnsafeLazyValue; both
     * get block plus the shared UninitializedValue.INSTANCE as their starting value. Any other
     * ordinal goes to BranchErrors.noMatch(), and then null is returned.
     */
    public static LazyValue createByType(LazyMode type, Function0 block) {
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        int i = type.ordinal();
        if (i == 0) {
            return new SynchronizedLazyValue(block);
        }
        if (i == 1) {
            SafePublicationLazyValue publicationLazy = new SafePublicationLazyValue();
            publicationLazy.initializer = block;
            publicationLazy.value = uninitialized;
            return publicationLazy;
        }
        if (i == 2) {
            UnsafeLazyValue unsafeLazy = new UnsafeLazyValue();
            unsafeLazy.initializer = block;
            unsafeLazy.value = uninitialized;
            return unsafeLazy;
        }
        BranchErrors.noMatch();
        return null;
    }

    public static SynchronizedLazyValue wrapFunction(Function0 function) {
        // Calling getClass() makes a null function throw NullPointerException here, before the
        // holder is built.
        function.getClass();
        return new SynchronizedLazyValue(function);
    }

    /**
     * 打开名称为 prefsKey（存在后缀时附加后缀）的 SharedPreferences。
     *
     * @param context 用于获取 SharedPreferences 的 Context
     * @param prefsKey 偏好文件名
     * @param prefsSuffix 可选的文件名后缀
     * @return 对应的 SharedPreferences
     */
    public static SharedPreferences getPreferences(
            Context context, String prefsKey, OptionalValue prefsSuffix) {
        // For example, prefsKey "prefs" with a present suffix "_2" opens the file "prefs_2", and
        // an absent suffix opens "prefs".
        return context.getSharedPreferences(appendOptionalSuffix(prefsKey, prefsSuffix), 0);
    }

    /**
     * 将 Base64 编码的字节数据反序列化为 {@link ProtoMessage}；解码或解析失败时抛出 {@link ProtoParseException}。
     */
    public static ProtoMessage parseEncodedMessage(
            String encodedBytes, MessageParser encodedParser) {
        try {
            byte[] bytes;
            try {
                bytes = Base64.decode(encodedBytes, 3);
            } catch (IllegalArgumentException e) {
                // Only IllegalArgumentException from bad Base64 input is converted; the original
                // is kept as the cause of an IOException.
                throw new ProtoParseException("Unable to decode to byte array", new IOException(e));
            }
            // The parser must be a DefaultInstanceParser; any other implementation throws
            // ClassCastException, which the outer catch rethrows as is.
            DefaultInstanceParser parser = (DefaultInstanceParser) encodedParser;
            // Parsing runs over the whole decoded array, starting from the parser's default
            // instance, with the EMPTY extension registry.
            ProtoMessage message = ProtoMessage.parsePartial(
                    parser.defaultInstance, bytes, bytes.length, ExtensionRegistryHolder.EMPTY);
            DefaultInstanceParser.checkInitialized(message);
            return message;
        } catch (Throwable thrown) {
            // Every throwable, including the ProtoParseException built above, is rethrown
            // unchanged; the throw keyword is there only because sneakyThrow is declared to return
            // a value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 从 SharedPreferences 读取 Base64 编码的消息并解析；不存在或无法解析时返回 null。
     *
     * @param prefsKey 存放消息的键
     * @param encodedParser 用于反序列化的协议消息解析器
     */
    public static ProtoMessage readStoredMessage(
            SharedPreferences prefs, String prefsKey, MessageParser encodedParser) {
        String encodedBytes = prefs.getString(prefsKey, /* defaultValue= */ null);
        // A missing key returns null before any decoding, so an absent entry and an unparsable
        // entry look the same to callers.
        if (encodedBytes == null) {
            return null;
        }
        try {
            return parseEncodedMessage(encodedBytes, encodedParser);
        } catch (Exception e) {
            // 无法解析时返回 null，其他异常照常抛出
            if (e instanceof ProtoParseException) {
                return null;
            }
            // Other exceptions, such as a ClassCastException from a wrong parser type, propagate;
            // Errors are not caught here at all.
            throw e;
        }
    }

    /**
     * 如果后缀存在，将它附加到前缀之后
     */
    public static String appendOptionalSuffix(String prefix, OptionalValue suffixOpt) {
        // A null or absent suffix returns prefix itself. Otherwise get() is cast to String and
        // appended, so "prefs" with "_2" gives "prefs_2".
        return (suffixOpt != null && suffixOpt.isPresent()) ? prefix.concat((String) suffixOpt.get()) : prefix;
    }

    // 不声明受检异常地重新抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown whatever its
        // type, and the method never returns normally.
        throw (T) thrown;
    }
}
