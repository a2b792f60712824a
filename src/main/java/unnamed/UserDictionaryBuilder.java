/*
 * Builder whose behaviour comes entirely from BaseMessageBuilder, built around a given message.
 */
package unnamed;

public final class UserDictionaryBuilder extends BaseMessageBuilder implements kc9 {
	public UserDictionaryBuilder(ob9 message) {
		super(message);
	}
}
