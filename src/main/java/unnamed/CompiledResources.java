/*
 * Holds compiled resource names and entries. One constructor takes the arrays directly with kind
 * and count zero; the other copies all four values from a ResourceSource.
 */
package unnamed;

public final class CompiledResources {
	public final ResourceEntry[] entries;
	public final String[] names;
	public final int kind;
	public final int count;

	public CompiledResources(String[] strArr, ResourceEntry[] entries) {
		this.kind = 0;
		this.count = 0;
		this.names = strArr;
		this.entries = entries;
	}

	public CompiledResources(ResourceSource source) {
		this.kind = source.kind;
		this.count = source.count;
		this.names = source.names;
		this.entries = source.entries;
	}
}
