/*
 * Defines a message type whose single default instance is registered with tg9 when the class
 * loads. The q method answers operation codes with a fixed byte, a ProtoInfo, new messages or
 * builders, the default instance, or a lazily created shared parser.
 */
package unnamed;

public final class DoubleTrieUserDictionary extends tg9 implements BuilderInterface {
	private static final DoubleTrieUserDictionary DEFAULT_INSTANCE;
	private static volatile ParserInterface PARSER;
	private int bitField0_;
	private boolean enabled_ = true;
	private boolean flags_;
	private int maxDepth_;
	private boolean maxLength_;
	private String separator_ = " '";
	private String dictionaryName_ = "DoubleTrieUserDictionary";

	static {
		DoubleTrieUserDictionary object = new DoubleTrieUserDictionary();
		DEFAULT_INSTANCE = object;
		tg9.m(DoubleTrieUserDictionary.class, object);
	}

	@Override
	public final Object q(int i, tg9 message) {
		// Codes are shifted down by one. Code 1 returns byte 1, 3 the ProtoInfo, 4 a new message,
		// 5 a builder, 6 the default instance and 7 the parser. Code 2 and any other value reach
		// the throw.
		int i2 = i - 1;
		if (i2 != 0) {
			if (i2 != 2) {
				if (i2 != 3) {
					if (i2 != 4) {
						if (i2 != 5) {
							if (i2 == 6) {
								ParserInterface parser = PARSER;
								if (parser == null) {
									// The volatile field is read again under the class lock, so
									// only one LazyParser is ever published even when threads race
									// here.
									synchronized (DoubleTrieUserDictionary.class) {
										parser = PARSER;
										if (parser == null) {
											parser = new LazyParser(DEFAULT_INSTANCE);
											PARSER = parser;
										}
									}
								}
								return parser;
							}
							throw null;
						}
						return DEFAULT_INSTANCE;
					}
					return new DoubleTrieUserDictionaryBuilder(DEFAULT_INSTANCE);
				}
				return new DoubleTrieUserDictionary();
			}
			Object[] objArr = {"", "", "", "", "", "", ""};
			DoubleTrieUserDictionary defaultInstance = DEFAULT_INSTANCE;
			return new ProtoInfo(defaultInstance, "", objArr);
		}
		return (byte) 1;
	}
}
