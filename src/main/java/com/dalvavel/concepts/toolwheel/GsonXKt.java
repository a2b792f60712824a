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

import unnamed.CollectionSorter;
import unnamed.DataFormatError;
import unnamed.IoDataError;
import unnamed.JsonArrayNode;
import unnamed.JsonCodec;
import unnamed.JsonNode;
import unnamed.JsonNullNode;
import unnamed.JsonObjectSet;
import unnamed.JsonSyntaxFailure;
import unnamed.JsonTokenReader;
import unnamed.JsonTrees;
import unnamed.TypeCapture;

public final class GsonXKt {

	public static final List<PaletteColor> colorsFromJson(String $receiver) {
		StringReader reader = new StringReader($receiver);
		JsonNode root;
		try {
			JsonTokenReader tokenReader = new JsonTokenReader(reader);
			root = JsonTrees.parse(tokenReader);
			// 10 marks the end of the document; anything left over is a syntax error
			if(!(root instanceof JsonNullNode) && tokenReader.peek() != 10) {
				throw new JsonSyntaxFailure("Did not consume the entire document.", (byte) 6);
			}
		} catch(DataFormatError | NumberFormatException e) {
			throw new JsonSyntaxFailure(e, (byte) 6);
		} catch(IOException e) {
			throw new IoDataError(e, (byte) 6);
		}

		// A root that is not an array, including a null node, makes this cast throw
		// ClassCastException.
		JsonArrayNode a = (JsonArrayNode) root;
		ArrayList<PaletteColor> r = new ArrayList<>();
		ArrayList elements = a.elements;
		int size = elements.size();
		int i = 0;
		while(i < size) {
			Object element = elements.get(i);
			i++;
			Set entries = ((JsonNode) element).asObject().members.entrySet();

			PaletteColor color;
			// An object with zero members, or two or more, yields null and is dropped below. For
			// example, {"a":"b"} gives PaletteColor("a", "b"), and {} adds nothing.
			if(((JsonObjectSet) entries).header.size == 1) {
				String key = (String) ((Map.Entry) CollectionSorter.first(entries)).getKey();
				String name = ((JsonNode) ((Map.Entry) CollectionSorter.first(entries)).getValue()).asString();
				color = new PaletteColor(key, name);
			} else {
				color = null;
			}

			if(color != null) {
				r.add(color);
			}
		}
		return r;
	}

	public static final List<List<String>> paletteFromJson(JsonCodec $receiver, String json) {
		// The anonymous subclass keeps the full nested generic type, which a plain Class literal
		// would erase.
		Type type = new TypeCapture<List<? extends List<? extends String>>>() {

		}.getType();
		Object result = $receiver.fromJson(json, type);
		return (List) result;
	}

}
