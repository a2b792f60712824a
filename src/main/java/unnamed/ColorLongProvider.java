/*
 * Resolves a packed color as a long, with the strategy chosen by the kind byte given at
 * construction. Kind 0 treats source as a ColoredNode and walks a fallback chain; any other kind
 * reads the color straight from a ColorSpec.
 */
package unnamed;

public final class ColorLongProvider
    implements ColorSource {
    public final byte kind;
    public final Object source;

    public ColorLongProvider(Object obj, byte b) {
        this.kind = b;
        this.source = obj;
    }

    @Override
    public final long getColorValue() {

        switch (this.kind) {
            case 0:
                ColoredNode node = (ColoredNode) this.source;
                long color = ((ColorSpec) node.colorHolder.current).color;
                // The value 16 is passed over here and again for the content color, so the search
                // moves on to the content color local and then to the background.
                if (color != 16) {
                    return color;
                }

                ContentColor contentColor = (ContentColor) CompositionLocals.current(node, ContentColorLocal.KEY);
                if (contentColor != null) {
                    long localColor = contentColor.color;
                    if (localColor != 16) {
                        return localColor;
                    }
                }

                color = ((PackedColor) CompositionLocals.current(node, BackgroundColorLocal.KEY)).value;
                boolean light = ((ThemePalette) CompositionLocals.current(node, ThemePaletteLocal.KEY)).isLight();
                float luminance = ColorMath.luminance(color);
                // A palette that is not light with background luminance 0.2 yields
                // CONTRAST_FALLBACK; a light palette returns the background even when it is dark.
                if (!light && luminance < 0.5) {
                    color = PackedColor.CONTRAST_FALLBACK;
                }
                return color;
            default:
                return ((ColorSpec)this.source).color;
        }
    }
}
