/*
 * Renders text with every email-like substring shown in an underlined span of the given colour,
 * and leaves the rest plain. The work sits in a composer restart group. Per-argument change bits
 * are gathered first, and the body runs only when something changed or a run is forced. Otherwise
 * the group is skipped. When a restart scope is returned, a lambda is stored that calls this
 * function again with the same arguments and defaults.
 */
package com.dalvavel.concepts.store.compose;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import unnamed.ColorConstants;
import androidx.compose.ui.Modifier;
import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.AnnotatedString;
import unnamed.TextComposables;
import androidx.compose.ui.text.style.TextDecoration;
import unnamed.TextSpanStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;

public final class StylingKt {
    public static final void UnderlinedEmailText_ww6aTOc(
            String text,
            TextStyle modifier,
            Modifier style,
            long s,
            Composer composer,
            int changed,
            int defaults
    ) {
        // These getClass calls make a null text or modifier fail with NullPointerException before
        // any composer work.
        text.getClass();
        modifier.getClass();

        Composer composerImpl = composer;
        // Every exit path reaches endRestartGroup, so start and end always pair.
        composerImpl.startRestartGroup(-789819852);

        // The two low bits describe text. If the caller supplied none, the composer is asked: 4
        // means changed, 2 means unchanged. For example, changed = 0 with new text gives
        // changedVal = 4.
        int changedVal = (changed & 6) == 0
                ? (composerImpl.changed(text) ? 4 : 2) | changed
                : changed;

        // The same scheme for modifier, one bit pair higher: 32 means changed, 16 means unchanged.
        if ((changed & 48) == 0) {
            changedVal |= composerImpl.changed(modifier) ? 32 : 16;
        }

        s94Default:
        {
        }
        Modifier style2 = style;
        // Defaults bit 4 means style was omitted. It is marked static with 384, and
        // EmptyUiModifier is substituted inside the body.
        if ((defaults & 4) != 0) {
            changedVal |= 384;
        } else if ((changed & 384) == 0) {
            style2 = style;
            changedVal |= composerImpl.changed(style) ? 256 : 128;
        }

        long color = s;
        // Defaults bit 8 means the colour was omitted. It is marked static with 3072, and
        // ColorConstants.DEFAULT is substituted inside the body.
        if ((defaults & 8) != 0) {
            changedVal |= 3072;
        } else if ((changed & 3072) == 0) {
            changedVal |= composerImpl.changed(s) ? 2048 : 1024;
        }

        // The mask 1171 covers bit 1 and the unchanged bit of each argument (2, 16, 128, 1024).
        // The sum 1170 means all four are unchanged and no force is requested, and only then may
        // the body be skipped.
        if (composerImpl.shouldExecute((changedVal & 1171) != 1170, changedVal & 1)) {
            if ((defaults & 4) != 0) {
                style2 = Modifier.Companion;
            }

            if ((defaults & 8) != 0) {
                color = ColorConstants.DEFAULT;
            }

            Regex regex = new Regex("\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Z|a-z]{2,}\\b");
            if (text.length() < 0) {
                throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + text.length());
            }

            // Builds a lazy sequence of successive regex matches over text, which the iterator
            // below walks from the start.
            Sequence<MatchResult> emailAddresses = regex.findAll(text, 0);

            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
            Iterator<MatchResult> iterator = emailAddresses.iterator();

            int emailEnd = 0;
            while (iterator.hasNext()) {
                MatchResult emailMatch = iterator.next();

                String substring = text.substring(emailEnd, emailMatch.getRange().getFirst());
                builder.append(substring);

                long linkColor = color;
                if (linkColor == ColorConstants.DEFAULT) {
                    linkColor = ColorConstants.DEFAULT;
                }

                // The style is pushed before the address and popped after it, so only the matched
                // characters get the underline and the colour.
                builder.pushStyle(TextSpanStyle.of(linkColor, TextDecoration.Companion.getUnderline()));

                String mrValue = emailMatch.getValue();
                mrValue.getClass();
                builder.append(mrValue);
                builder.pop();

                // the match range is inclusive, so continue after its last character
                emailEnd = emailMatch.getRange().getLast() + 1;
            }

            // Appends the tail after the last match. With no matches emailEnd stays 0 and the
            // whole text lands here, while empty text appends nothing.
            if (emailEnd < text.length()) {
                String substring2 = text.substring(emailEnd);
                builder.append(substring2);
            }

            // Parts of changedVal are shifted into the positions the text composable expects for
            // its modifier and style arguments.
            TextComposables.text(0, 0, 0, changedVal >> 3 & 112, changedVal << 18 & 29360128, 131068, 0L, 0L, 0L, 0L, builder.toAnnotatedString(), composerImpl, style2, modifier, null, null, false);
        } else {
            // Nothing changed, so the previously emitted content is kept.
            composerImpl.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the resolved style2 and colour plus the original flags, so a
            // restart reproduces this call.
            final Modifier restartStyle = style2;
            final long restartColor = color;
            scope.updateScope((c, force) -> restartUnderlinedEmailText(text, modifier, restartStyle, restartColor, changed, defaults, c, force));
        }
    }

    /**
     * Sets the low bit before ChangedFlags.update, and defaults pass through unchanged.
     */
    private static final Unit underlinedEmailTextUnit(String text, TextStyle modifier, Modifier style, long color, int changed, int defaults, Composer composer, int force) {
        UnderlinedEmailText_ww6aTOc(text, modifier, style, color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards all arguments unchanged; force is never read on this path.
     */
    public static Unit restartUnderlinedEmailText(String text, TextStyle modifier, Modifier style, long color, int changed, int defaults, Composer composer, int force) {
        return underlinedEmailTextUnit(text, modifier, style, color, changed, defaults, composer, force);
    }
}
