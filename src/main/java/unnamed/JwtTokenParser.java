/*
 * Type adapter for a token payload. When there is no claimsCodec, reads are handed to a delegate
 * adapter. When there is one, the JSON is parsed, must be an object, and yields the "sub" string
 * and a map keyed by every member name. Writes always go to the delegate. The factory creates that
 * delegate on first use from context and type, and it is then cached in the volatile field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JwtTokenParser extends DelegatingTypeAdapter {
  public volatile TypeAdapterBase delegate;
  public final ClaimsCodec claimsCodec;
  public final BitmapTarget factory;
  public final TypeKey type;
  public final SessionFactory context;
  public final boolean validatePayload;

  public JwtTokenParser(final ClaimsCodec claimsCodec, final BitmapTarget factory, final TypeKey type, final SessionFactory context, final boolean validatePayload) {
    this.claimsCodec = claimsCodec;
    this.factory = factory;
    this.type = type;
    this.context = context;
    this.validatePayload = validatePayload;
  }

  @Override
  public final Object read(final JsonSource in) {
    if (this.claimsCodec == null) {
      TypeAdapterBase adapter = this.getDelegate();
      return adapter.read(in);
    } else {
      JsonValue payload = JsonParsing.parse(in);
      // Only with validatePayload does a JSON null payload return null; otherwise it reaches the
      // check below and throws.
      if (this.validatePayload) {
        if (payload instanceof NullValue) {
          return null;
        }
      }
      this.type.getType();
      // Any non-object payload, such as an array or a string, is rejected with JwtException.
      if (payload instanceof NullValue || !(payload instanceof ObjectValue)) {
        throw new JwtException("The token's payload had an invalid JSON format.", 1);
      }
      ObjectValue jsonObject = payload.asObject();
      MemberMap members = jsonObject.members;
      if (members.containsKey("")) {
        ((JsonValue) members.get("")).asString();
      }
      String sub = null;
      // sub stays null when the payload has no "sub" member.
      if (members.containsKey("sub")) {
        sub = ((JsonValue) members.get("sub")).asString();
      }
      ClaimsCodec.checkClaim(jsonObject, "exp");
      ClaimsCodec.checkClaim(jsonObject, "");
      ClaimsCodec.checkClaim(jsonObject, "");

      if (members.containsKey("")) {
        ((JsonValue) members.get("")).asString();
      }
      // Stays the empty list when the member is absent. An array becomes a list of its elements'
      // strings, and any other value becomes a one-element list.
      List aud = Collections.EMPTY_LIST;
      if (members.containsKey("")) {
        JsonValue audienceArray = (JsonValue) members.get("");
        if (audienceArray instanceof ArrayValue) {
          ArrayList elements = ((ArrayValue) audienceArray).elements;
          aud = new ArrayList<>(elements.size());
          for (int i = 0; i < elements.size(); i++) {
            aud.add(((JsonValue) elements.get(i)).asString());
          }
        } else {
          aud = Collections.singletonList(audienceArray.asString());
        }
      }

      // Every member of the payload gets an entry, including ones already read above, and each is
      // mapped to a fresh handler.
      Map<Object, Object> customClaims = new HashMap<>();
      for (Object item : members.entrySet()) {
        Map.Entry entry = (Map.Entry) item;
        customClaims.put(entry.getKey(), new NoopHandler(14));
      }

      return new ReadOnlyRegistry(sub, customClaims);
    }
  }

  @Override
  public final void write(final JsonSink out, final Object value) {
    TypeAdapterBase adapter = this.getDelegate();
    adapter.write(out, value);
  }

  @Override
  public final TypeAdapterBase getDelegate() {
    TypeAdapterBase d = this.delegate;
    // The value is computed once and then returned from the field; later calls skip the factory.
    return d != null ? d : (this.delegate = this.factory.createDelegate(this.context, type));
  }
}
