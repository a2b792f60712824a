/*
 * Holds a single Set, exposed through the SetContainer interface.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper implements SetContainer {
    public final Set set;
    public SetWrapper(Set value){
        super();
        set = value;
    }
}
