/*
 * Combines java.util.Map with jd3 and declares nothing of its own.
 */
package unnamed;

import java.util.Map;

public interface MutableMapView extends Map, jd3 {

}
