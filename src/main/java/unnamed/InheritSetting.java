/*
 * Value holder whose only field is always InheritMode.Inherit, so all instances compare equal and
 * hash alike.
 */
package unnamed;

public final class InheritSetting {
	
	public final InheritMode inheritMode = InheritMode.Inherit;

	/**
	 * Compares only inheritMode, so any two InheritSetting objects are equal.
	 */
	@Override
	public final boolean equals(Object obj) {
		if(this != obj) {
			if(obj instanceof InheritSetting) {
				InheritSetting that = (InheritSetting) obj;
				if(inheritMode == that.inheritMode) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int combined = HashCodes.combine(Boolean.hashCode(true) * 31, 31, true);
		
		int combined2 = HashCodes.combine((combined + inheritMode.hashCode()) * 31, 31, true);
		
		return ((Boolean.hashCode(true) + combined2) * 31 + 2) * 31;
	}
}
