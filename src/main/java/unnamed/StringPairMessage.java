/*
 * Generated lite message holding two strings, both empty by default and exposed through getters.
 * The static block registers the default instance with the runtime. dynamicMethod answers runtime
 * requests by method number: an initialization check, message info, a new instance, a builder, the
 * default instance, or the parser.
 */
package unnamed;

public final class StringPairMessage extends GeneratedMessageLite2 implements MessageLiteOrBuilder2 {
	private static final StringPairMessage DEFAULT_INSTANCE = new StringPairMessage();
	private static volatile Parser2 PARSER;
	private int bitField0;
	private String firstValue = "";
	private String secondValue = "";

	static {
		GeneratedMessageLite2.registerDefaultInstance(StringPairMessage.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int method, GeneratedMessageLite2 message) {
		// Subtracting one maps method number 1 to case 0, and so on up to method 7 at case 6.
		switch(method - 1) {
		case 0:
			return (byte) 1;
		case 2:
			Object[] objects = new Object[]{"", "", ""};
			return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
		case 3:
			return new StringPairMessage();
		case 4:
			return new StringPairMessageBuilder(DEFAULT_INSTANCE);
		case 5:
			return DEFAULT_INSTANCE;
		case 6:
			// PARSER is volatile and checked again under the class lock, so concurrent first calls
			// share a single parser.
			Parser2 parser = PARSER;
			if(parser == null) {
				synchronized(StringPairMessage.class) {
					parser = PARSER;
					if(parser == null) {
						parser = new DefaultInstanceBasedParser2(DEFAULT_INSTANCE);
						PARSER = parser;
					}
				}
			}
			return parser;
		default:
			throw null;
		}
	}

	public final String getFirstValue() {
		return this.firstValue;
	}

	public final String getSecondValue() {
		return this.secondValue;
	}
}
