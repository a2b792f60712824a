/*
 * Converts JSON text into palette data. colorsFromJson parses the whole string into a tree, then
 * turns each array element that is an object with exactly one member into a PaletteColor built
 * from that member's key and string value. paletteFromJson hands the text to the given JsonCodec
 * with a captured generic type, so it comes back as a nested list of strings.
 */
package com.dalvavel.concepts.toolwheel;

import com.dalvavel.concepts.colors.PaletteColor;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import com.google.gson.stream.MalformedJsonException;
import com.google.gson.JsonIOException;
import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader; import com.google.gson.stream.JsonToken;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;

public final class GsonXKt {

	public static final List<PaletteColor> colorsFromJson(String json) {
		StringReader reader = new StringReader(json);
		JsonElement root;
		try {
			JsonReader tokenReader = new JsonReader(reader);
			root = Streams.parse(tokenReader);
			// 10 marks the end of the document; anything left over is a syntax error
			if(!(root instanceof JsonNull) && tokenReader.peek() != JsonToken.END_DOCUMENT) {
				throw new JsonSyntaxException("Did not consume the entire document.");
			}
		} catch(MalformedJsonException | NumberFormatException e) {
			throw new JsonSyntaxException(e);
		} catch(IOException e) {
			throw new JsonIOException(e);
		}

		// A root that is not an array, including a null node, makes this cast throw
		// ClassCastException.
		JsonArray array = (JsonArray) root;
		ArrayList<PaletteColor> colors = new ArrayList<>();
		ArrayList elements = CollectionsKt.toCollection(array, new ArrayList());
		int size = elements.size();
		int i = 0;
		while(i < size) {
			Object element = elements.get(i);
			i++;
			Set entries = ((JsonElement) element).getAsJsonObject().entrySet();

			PaletteColor color;
			// An object with zero members, or two or more, yields null and is dropped below. For
			// example, {"a":"b"} gives PaletteColor("a", "b"), and {} adds nothing.
			if(entries.size() == 1) {
				String key = (String) ((Map.Entry) CollectionsKt.first(entries)).getKey();
				String name = ((JsonElement) ((Map.Entry) CollectionsKt.first(entries)).getValue()).getAsString();
				color = new PaletteColor(key, name);
			} else {
				color = null;
			}

			if(color != null) {
				colors.add(color);
			}
		}
		return colors;
	}

	public static final List<List<String>> paletteFromJson(Gson gson, String json) {
		// The anonymous subclass keeps the full nested generic type, which a plain Class literal
		// would erase.
		Type type = new TypeToken<List<? extends List<? extends String>>>() {

		}.getType();
		return gson.fromJson(json, type);
	}

}
