/*
 * Reads JSON through a JsonReader2 in one of two ways picked by kind: kind 0 reads one number or
 * null, and any other kind reads a whole value tree. Trees are built iteratively, with arrays as
 * ArrayLists, objects as OrderedMaps and scalars through readValue; an explicit stack of open
 * containers replaces recursion. strategy picks whether numbers become Double or a LazyNumber
 * holding the raw text. The static block wraps a kind-0 adapter with strategy 2 in a number
 * factory and builds an object factory.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class NumberTypeAdapter extends ValueAdapter
{
    public final int kind;
    public final int strategy;

    public static final AdapterFactory numberFactory;
    public static final ObjectAdapterFactory objectFactory;

    public NumberTypeAdapter(int strategy, int type) {
        super();
        this.kind = type;
        this.strategy = strategy;
    }
    @Override
    public Object read(JsonReader2 in) {
        int peek;
        switch (kind) {
            case 0:
                peek = in.peek();
                switch (peek - 1) {
                    case 5, 6:
                        // Accepts both string and number tokens. Strategy 1 parses a Double, and
                        // any other strategy keeps the raw text in a LazyNumber, as the strategy-2
                        // factory adapter does.
                        return strategy - 1 != 0 ? new LazyNumber(in.nextString()) : Double.valueOf(in.nextDouble());
                    case 8:
                        in.nextNull();
                        return null;
                    default:
                        String tokenName = JsonTokens.tokenName(peek);
                        // Any other token throws JsonParseError naming the token and the reader's
                        // path.
                        throw new JsonParseError(MessageBuilder.join("Expecting number, got: ", tokenName, "; at path ", in.getPath(false)), 18);
                }
            default:
                int firstToken = in.peek();
                Object current = null;
                switch (firstToken - 1)
                {
                    case 0 -> {
                        in.beginArray();
                        current = new ArrayList<>();
                    }
                    case 2 -> {
                        in.beginObject();
                        current = new OrderedMap(true);
                    }
                }

                if (current == null)
                {
                    // A top-level scalar is returned directly, without a stack.
                    return readValue(in, firstToken);
                }

                ArrayDeque<Object> stack = new ArrayDeque<>();
                while (true)
                {
                    if (in.hasNext())
                    {
                        String key = null;
                        // A key is read only inside an object; array elements have none.
                        if (current instanceof Map) {
                            key = in.nextName();
                        }
                        int peekToken = in.peek();

                        Object child;
                        switch (peekToken - 1)
                        {
                            case 0 -> {
                                in.beginArray();
                                child = new ArrayList();
                            }
                            case 2 -> {
                                in.beginObject();
                                child = new OrderedMap(true);
                            }
                            default -> {
                                child = null;
                            }
                        }

                        Object value = child;
                        if (child == null) {
                            value = readValue(in, peekToken);
                        }

                        if (current instanceof List)
                        {
                            ((List<Object>)current).add(value);
                        }
                        else
                        {
                            ((Map<String, Object>)current).put(key, value);
                        }

                        // A newly opened container is attached to its parent first, then becomes
                        // current, with the parent saved on the stack. For [1,[2]]: 1 goes into A,
                        // B is added to A and A is pushed, 2 goes into B, B ends and A is popped,
                        // A ends with an empty stack, and A is returned.
                        if (child != null)
                        {
                            stack.addLast(current);
                            current = value;
                        }
                    }
                    else
                    {
                        // Closes the container with the end call that matches its type before
                        // resuming its parent.
                        if (current instanceof List)
                        {
                            in.endArray();
                        }
                        else
                        {
                            in.endObject();
                        }

                        if (stack.isEmpty())
                            return current;

                        current = stack.removeLast();
                    }
                }
        }
    }

    static {
        NumberTypeAdapter numberStrategy = new NumberTypeAdapter(2, 0);
        numberFactory = new AdapterFactory(numberStrategy, 0);
        objectFactory = new ObjectAdapterFactory(1);
    }

    /**
     * Reads one scalar for the given token: strings as String, numbers by strategy, booleans and
     * null. Any other token is reported through stateError, and null is returned if that call
     * returns.
     */
    public Serializable readValue(JsonReader2 in, int token) {
        switch (token - 1)
        {
            case 5:
                return in.nextString();
            case 6:
                return strategy - 1 != 0 ? new LazyNumber(in.nextString()) : Double.valueOf(in.nextDouble());

            case 7:
                return in.nextBoolean();
            case 8:
                in.nextNull();
                return null;

            default:
                CoroutineErrors.stateError("Unexpected token: ".concat(JsonTokens.tokenName(token)));
                return null;
        }
    }
}
