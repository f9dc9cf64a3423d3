/*
 * Builds a Message by chaining its setters and checks the JSON Gson makes from it. type comes out
 * as CHAT without being set, the enum fromType appears by name, recipients form an array, and the
 * location content gives lat and lgt as numbers.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.msg;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class MessageTest {

	@Test
	public void chainedMessageWithLocationSerialises() {
		// Each setter returns the message itself, which lets the calls chain into one expression.
		Message message = new Message().setFrom("u1").setFromType(ConnectionType.ANDROID)
				.setTo(Arrays.asList("u2", "u3")).setContent(LocationContent.newInstance().lat(30.5f).lgt(114.25f));
		JsonObject json = JsonParser.parseString(new Gson().toJson(message)).getAsJsonObject();
		assertEquals("CHAT", json.get("type").getAsString());
		assertEquals("u1", json.get("from").getAsString());
		assertEquals("ANDROID", json.get("fromType").getAsString());
		assertEquals("[\"u2\",\"u3\"]", json.get("to").toString());
		assertEquals(30.5f, json.getAsJsonObject("content").get("lat").getAsFloat(), 0f);
		assertEquals(114.25f, json.getAsJsonObject("content").get("lgt").getAsFloat(), 0f);
	}
}
