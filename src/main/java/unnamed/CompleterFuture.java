/*
 * A future whose debug description is built from the completer held by its owning callback future.
 */
package unnamed;

public final class CompleterFuture extends CompleterFutureBase {
    public final CallbackFuture owner;

    public CompleterFuture(CallbackFuture owner) {
        this.owner = owner;
    }

    @Override
    public final String getTagDescription() {
        CallbackFuture completer = this.owner;
        FutureCompleter captureType = (FutureCompleter) completer.completerRef.get();
        // Once the completer has been garbage collected, the reference yields null, so a fixed
        // warning replaces the tag.
        if (captureType == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        // Otherwise the tag's string form is wrapped in brackets, for example tag=[42].
        return ComposeNodeHelper.concat("tag=[", String.valueOf(captureType.tag), "]");
    }
}
