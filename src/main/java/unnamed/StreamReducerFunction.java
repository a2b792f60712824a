/*
 * Two-argument function whose behavior is chosen by a case number fixed at construction. Some
 * cases pull out a stored value or pack state into lists for saving. Case 5, case 6 and the
 * default case act as fold steps over chain elements: they count keyed elements, find the first
 * keyed one, or collect keyed ones into a collector.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StreamReducerFunction implements Function2 {
    public final int caseSwitch;

    public StreamReducerFunction(final int caseSwitch) {
        this.caseSwitch = caseSwitch;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch(this.caseSwitch) {
            case 0:
                return ((SavedValue)second).value;
            case 1:
                // Saves the index through INDEX_SAVER in the given scope and pairs it with the
                // entry's extra value in a two-element list.
                return ListFactory.listOf(new Object[]{ArraySetKt.save(new IndexHolder(((IndexedEntry)second).index), SaverRegistry.INDEX_SAVER, (SaveScope)first), ((IndexedEntry)second).extra});
            case 2:
                return ((IndexHolder)second).value;
            case 3:
                return ((SavedStateHolder)second).current.currentValue();
            case 4:
                // Pairs the current value with a flag that is true only for vertical orientation.
                return ListFactory.listOfPair(((OrientedState)second).state.currentValue(), ((ScrollOrientation)((OrientedState)second).orientation.getValue()) == ScrollOrientation.Vertical);
            case 5: {
                if(((ChainElement)second) instanceof KeyedElement) {
                    // An accumulator that is not an Integer counts as 1, so the first keyed
                    // element yields 2; an accumulator of 3 yields 4, and an accumulator of 0
                    // returns the element itself instead of a number.
                    Integer count = first instanceof Integer ? (Integer)first : null;
                    int value = 1;
                    if(count != null) {
                        value = count;
                    }

                    if(value == 0) {
                        return second;
                    }

                    return value + 1;
                }

                return first;
            }
            case 6: {
                KeyedElement found = (KeyedElement)first;
                // Keeps the first keyed element found; once the accumulator is non-null, later
                // elements are ignored.
                if(found != null) {
                    return found;
                }

                if(second instanceof KeyedElement) {
                    return ((KeyedElement)((ChainElement)second));
                }

                return null;
            }
            default: {
                KeyedElementCollector collector = (KeyedElementCollector)first;
                if(((ChainElement)second) instanceof KeyedElement) {
                    ChainElement element = (ChainElement)second;
                    ElementOwner owner = collector.owner;
                    // Writes at slot count without checking bounds here, so the collector's arrays
                    // must have room for every keyed element folded in.
                    collector.keys[collector.count] = ((KeyedElement)element).getKey();
                    collector.elements[collector.count] = ((KeyedElement)element);
                    ++collector.count;
                }

                return collector;
            }
        }
    }
}
