/*
 * Protobuf-lite style message with string, int, long, enum, nested-config and two repeated fields.
 * The static setters change an instance in place and record presence by OR-ing a bit into
 * bitField0_. The repeated lists are swapped for a mutable copy before their first write. dispatch
 * answers the generated-message runtime by method id, for things such as the init flag, schema
 * info, new instances, builders, the default instance and the parser.
 */
package unnamed;

import java.util.ArrayList;

public final class ConfigMessage extends GeneratedMessageLite2 implements BuilderInterface {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile ParserInterface PARSER = null;
    /**
     * Presence bits set by the setters: 1 id, 2 description, 4 name, 8 count, 16 status, 32
     * timestamp, 64 source, 128 primaryConfig, 256 secondaryConfig, 1024 kind.
     */
    private int bitField0_;
    private int count_;
    private ProtoExtraData extraData_;
    private ProtoList items_;
    private ProtoList tags_;
    private long timestamp_;
    /**
     * Holds the enum's number rather than the constant; getStatus maps it back.
     */
    private int status_ = 0;
    private String id_ = "";
    private String description_ = "";
    private String name_ = "";
    private String source_ = "";
    private String kind_ = "";
    private ProtoConfig primaryConfig_;
    private ProtoConfig secondaryConfig_;
    /**
     * Starts at 2, and dispatch id 2 later overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        // A single default instance is created and registered by class when the class loads, and
        // newBuilder and dispatch build on it.
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        GeneratedMessageLite2.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public ConfigMessage() {
        // Both repeated fields start out as the shared empty list, which the add methods replace
        // before they mutate anything.
        ProtoList emptyProtobufList = ProtoArrayList.EMPTY;
        this.items_ = emptyProtobufList;
        this.source_ = "";
        this.tags_ = emptyProtobufList;
        this.kind_ = "";
    }

    public static void addAllItems(ConfigMessage configMessage, ArrayList arrayList) {
        ProtoList protoList = configMessage.items_;
        // A non-mutable list, such as the shared empty one, must not be changed in place, so it is
        // swapped for a copy with room for twice its size. A 3-element list becomes a mutable copy
        // with capacity 6, while an empty list gets capacity 0 and grows on add.
        if (!((ProtoListBase) protoList).mutable) {
            int size = protoList.size();
            configMessage.items_ = protoList.copyWithCapacity(size + size);
        }
        ProtoLists.addAll(arrayList, configMessage.items_);
    }

    public static void addAllTags(ConfigMessage configMessage, ProtoList protoList) {
        ProtoList protoList2 = configMessage.tags_;
        if (!((ProtoListBase) protoList2).mutable) {
            int size = protoList2.size();
            configMessage.tags_ = protoList2.copyWithCapacity(size + size);
        }
        ProtoLists.addAll(protoList, configMessage.tags_);
    }

    public static void addItem(ConfigMessage configMessage, ProtoItem protoItem) {
        ProtoList protoList = configMessage.items_;
        if (!((ProtoListBase) protoList).mutable) {
            int size = protoList.size();
            configMessage.items_ = protoList.copyWithCapacity(size + size);
        }
        configMessage.items_.add(protoItem);
    }

    public static void setName(ConfigMessage configMessage, String str) {
        configMessage.bitField0_ |= 4;
        configMessage.name_ = str;
    }

    public static void setTimestamp(ConfigMessage configMessage, long j) {
        configMessage.bitField0_ |= 32;
        configMessage.timestamp_ = j;
    }

    public static void setSecondaryConfig(ConfigMessage configMessage, ProtoConfig protoConfig) {
        protoConfig.getClass();
        configMessage.secondaryConfig_ = protoConfig;
        configMessage.bitField0_ |= 256;
    }

    public static void setPrimaryConfig(ConfigMessage configMessage, ProtoConfig protoConfig) {
        protoConfig.getClass();
        configMessage.primaryConfig_ = protoConfig;
        configMessage.bitField0_ |= 128;
    }

    public static void setId(ConfigMessage configMessage, String str) {
        // getClass() throws NullPointerException on a null argument before any field or presence
        // bit changes.
        str.getClass();
        configMessage.bitField0_ |= 1;
        configMessage.id_ = str;
    }

    public static void setKind(ConfigMessage configMessage, String str) {
        str.getClass();
        configMessage.bitField0_ |= 1024;
        configMessage.kind_ = str;
    }

    public static void setDescription(ConfigMessage configMessage, String str) {
        str.getClass();
        configMessage.bitField0_ |= 2;
        configMessage.description_ = str;
    }

    public static void setStatus(ConfigMessage configMessage, ItemStatus itemStatus) {
        // Only the enum's numeric value is stored, together with presence bit 16.
        configMessage.status_ = itemStatus.number;
        configMessage.bitField0_ |= 16;
    }

    public static void setSource(ConfigMessage configMessage, String str) {
        configMessage.bitField0_ |= 64;
        configMessage.source_ = str;
    }

    public static void setCount(ConfigMessage configMessage, int i) {
        configMessage.bitField0_ |= 8;
        configMessage.count_ = i;
    }

    public static ConfigMessageBuilder newBuilder() {
        // The builder is created from the registered default instance.
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getDescription() {
        return this.description_;
    }

    public final String getSource() {
        return this.source_;
    }

    public final ProtoItem getItem(int i) {
        return (ProtoItem) this.items_.get(i);
    }

    public final int getItemCount() {
        return this.items_.size();
    }

    public final ProtoList getItemsList() {
        return this.items_;
    }

    // Generated-message operations selected by method id
    @Override
    public final Object dispatch(int i, GeneratedMessageLite2 generatedMessageLite2) {
        // Method ids are 1-based. Id 1 returns the memoized flag, and id 2 or any unknown id sets
        // the flag to 1 for a non-null argument and 0 otherwise. Id 3 returns schema info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                this.memoizedIsInitialized = generatedMessageLite2 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ProtoItem.class, "", "", "", DefaultStringValue.value, "", "", "", "", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: PARSER is volatile and the second check runs under
                // the class lock, so at most one parser is published and other threads see it.
                ParserInterface parserInterface = PARSER;
                if (parserInterface == null) {
                    synchronized (ConfigMessage.class) {
                        parserInterface = PARSER;
                        if (parserInterface == null) {
                            parserInterface = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parserInterface;
                        }
                    }
                }
                return parserInterface;
        }
    }

    public final int getCount() {
        return this.count_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final ItemStatus getStatus() {
        ItemStatus defaultItemStatus;
        int i = this.status_;
        // Numbers 0 to 3 map to constants, and any other number, such as 7, falls back to
        // UNSPECIFIED, so the method never returns null.
        switch (i) {
            case 0:
                defaultItemStatus = ItemStatus.UNSPECIFIED;
                break;
            case 1:
                defaultItemStatus = ItemStatus.DOWNLOADED;
                break;
            case 2:
                defaultItemStatus = ItemStatus.PENDING;
                break;
            case 3:
                defaultItemStatus = ItemStatus.PENDING_CUSTOM_VALIDATION;
                break;
            default:
                defaultItemStatus = null;
                break;
        }
        return defaultItemStatus == null ? ItemStatus.UNSPECIFIED : defaultItemStatus;
    }

    public final String getId() {
        return this.id_;
    }
}
