/*
 * Defines a message type with many scalar fields whose defaults are set in their initializers. It
 * also has a comparator list and a palette list that both start as empty shared lists. Its single
 * default instance is registered with tg9 on class load. The q method answers operation codes with
 * a byte, a ProtoInfo, new messages, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class UserDictionaryRules extends tg9 implements BuilderInterface {
	private static final UserDictionaryRules DEFAULT_INSTANCE;
	private static volatile ParserInterface PARSER;
	private int alpha_ = 255;
	private int bitField0_;
	private boolean caseSensitive_ = true;
	private eh9 comparator_ = ProtoDefaultList.EMPTY;
	private int depth_;
	private boolean enabled_;
	private boolean active_ = true;
	private boolean locked_;
	private int limit_;
	private int maxCount_;
	private int minCount_;
	private boolean reversed_;
	private int offset_;
	private int priority_;
	private float opacity_ = 4.6f;
	private ProtoList palette_ = ProtoEmptyList.EMPTY;
	private float ratio_;
	private boolean sorted_ = true;
	private int scale_ = 65536;
	private float threshold_;
	private boolean trimmed_;
	private int width_;
	private int weight_;
	private String label_ = "";
	private boolean visible_ = true;

	static {
		UserDictionaryRules object = new UserDictionaryRules();
		DEFAULT_INSTANCE = object;
		// Registration runs once in the static initializer, so DEFAULT_INSTANCE exists before q
		// can return it.
		tg9.m(UserDictionaryRules.class, object);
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
									// The volatile field is checked again under the class lock, so
									// racing threads share one LazyParser.
									synchronized (UserDictionaryRules.class) {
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
					return new UserDictionaryRulesBuilder(DEFAULT_INSTANCE);
				}
				return new UserDictionaryRules();
			}
			// Positions 2, 4, 9 and 13 of this array hold RulesFieldVerifiers entries. ProtoInfo
			// receives the array together with the default instance.
			Object[] objArr = {"", "", RulesFieldVerifiers.FIELD_2, "", RulesFieldVerifiers.FIELD_4, "", "", "", "", RulesFieldVerifiers.FIELD_9, "", "", "",
					RulesFieldVerifiers.FIELD_13, "", "", "", "", "", "", "", "", "", "", "", "", "",
					"", ""};
			UserDictionaryRules defaultInstance = DEFAULT_INSTANCE;
			return new ProtoInfo(defaultInstance, "", objArr);
		}
		return (byte) 1;
	}
}
