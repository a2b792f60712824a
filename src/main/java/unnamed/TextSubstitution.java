/*
 * Pairs an original string with replacement text, a flag saying which one is shown, and an
 * optional cached layout. Only originalText is final. equals and hashCode cover all four fields,
 * so changing a mutable field while the object sits in a hash collection leaves it under the wrong
 * hash.
 */
package unnamed;

public final class TextSubstitution {
    public final String originalText;
    public TextLayoutCache layoutCache;
    public boolean showingSubstitution;
    public String substitutedText;

    public TextSubstitution(String str, String str2) {
        this.originalText = str;
        this.substitutedText = str2;
        this.showingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextSubstitution)) {
            return false;
        }
        TextSubstitution textSubstitution = (TextSubstitution) obj;
        if (!ObjectUtils.areEqual(this.originalText, textSubstitution.originalText) || !ObjectUtils.areEqual(this.substitutedText, textSubstitution.substitutedText) || this.showingSubstitution != textSubstitution.showingSubstitution) {
            return false;
        }
        return ObjectUtils.areEqual(this.layoutCache, textSubstitution.layoutCache);
    }

    @Override
    public final int hashCode() {
        // Chains the original text, the substituted text and the flag with multiplier 31, then
        // adds the layout hash, counting a null layoutCache as 0.
        int iL = HashCombinerKt.hashBoolean(HashCombinerKt.hashString(this.originalText.hashCode() * 31, this.substitutedText, 31), 31, this.showingSubstitution);
        TextLayoutCache textLayoutCache = this.layoutCache;
        return iL + (textLayoutCache == null ? 0 : textLayoutCache.hashCode());
    }

    @Override
    public final String toString() {
        // Prints only the layout cache and the flag, and leaves out both strings.
        return "TextSubstitution(layoutCache=" + this.layoutCache + ", isShowingSubstitution=" + this.showingSubstitution + ')';
    }
}
