/*
 * Pairs a ResourceSource with its own ResourceCache, created with argument 3 for each holder.
 */
package unnamed;

public final class ResourceHolder {
    public final ResourceSource source;
    public final ResourceCache cache;

    public ResourceHolder(ResourceSource source) {
        this.source = source;
        this.cache = new ResourceCache(3);
    }
}
