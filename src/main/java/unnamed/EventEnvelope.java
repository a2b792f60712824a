/*
 * Immutable value holding an event payload, its priority and optional product data, with
 * value-based equality and hashing. The payload must be non-null, while productData may be null.
 */
package unnamed;

public final class EventEnvelope {
    public final Object payload;
    public final EventPriority priority;
    public final EventProductData productData;

    /**
     * A null payload goes to the helper that raises NullPointerException; the throw after it keeps
     * the constructor from ever returning with unset fields.
     */
    public EventEnvelope(Object payload, EventPriority priority, EventProductData productData) {
        if (payload != null) {
            this.payload = payload;
            this.priority = priority;
            this.productData = productData;
            return;
        }
        ProtoKeyDispatcher.throwNullPointer("Null payload");
        throw null;
    }

    /**
     * Payload and priority are compared with equals; productData matches when both are null or
     * when equals holds.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventEnvelope)) {
            return false;
        }
        EventEnvelope other = (EventEnvelope) obj;
        if (!this.payload.equals(other.payload) || !this.priority.equals(other.priority)) {
            return false;
        }
        EventProductData ownProductData = this.productData;
        EventProductData otherProductData = other.productData;
        if (ownProductData == null) {
            if (otherProductData != null) {
                return false;
            }
            return true;
        } else if (ownProductData.equals(otherProductData)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each field's hash is XORed into the running value after a multiply by 1000003; a null
     * productData contributes 0, consistent with equals.
     */
    @Override
    public final int hashCode() {
        int hashCode = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        EventProductData ownProductData = this.productData;
        return (ownProductData == null ? 0 : ownProductData.hashCode()) ^ hashCode;
    }

    /**
     * The code entry is fixed text; the other fields use their own toString.
     */
    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
