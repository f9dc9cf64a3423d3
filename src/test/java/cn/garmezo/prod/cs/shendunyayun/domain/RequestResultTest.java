/*
 * Checks how RequestResult serialises through toString. Parsed as JSON, it carries resultState and
 * data, and a WsExceptionInfo placed in data appears as an object holding its two messages.
 */
package cn.garmezo.prod.cs.shendunyayun.domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class RequestResultTest {

	@Test
	public void succeedAndErrorSerialiseStateAndData() {
		JsonObject ok = JsonParser.parseString(RequestResult.succeed("done").toString()).getAsJsonObject();
		assertEquals("SUCCEED", ok.get("resultState").getAsString());
		assertEquals("done", ok.get("data").getAsString());

		WsExceptionInfo info = new WsExceptionInfo();
		info.setDeveloperMessage("stack");
		info.setUserFriendlyMessage("try again");
		JsonObject error = JsonParser.parseString(RequestResult.error(info).toString()).getAsJsonObject();
		assertEquals("ERROR", error.get("resultState").getAsString());
		JsonObject data = error.getAsJsonObject("data");
		assertEquals("stack", data.get("developerMessage").getAsString());
		assertEquals("try again", data.get("userFriendlyMessage").getAsString());

		// Making a second result must leave the first untouched, so succeed and error cannot hand
		// out one shared object.
		RequestResult first = RequestResult.succeed("first");
		RequestResult.error("second");
		assertEquals(ResultState.SUCCEED, first.getResultState());
		assertEquals("first", first.getData());
	}
}
