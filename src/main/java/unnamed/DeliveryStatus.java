/*
 * Lists three delivery outcomes and builds one shared AlignmentCompanion, passing 16, when the
 * enum loads.
 */
package unnamed;

public enum DeliveryStatus {
	DELIVERED,
	UNDELIVERED,
	FAILURE;

	public static final AlignmentCompanion resultCache;

	static {
		resultCache = new AlignmentCompanion(16);
	}

	DeliveryStatus() {
	}
}
