/*
 * Checks that AuthTokenUtil.authToken returns null for a token the local auth server accepts, and
 * returns that server's refusal text for any other token.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIns;

public class AuthTokenUtilTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Runs once before the class's tests; only "good-token" is accepted.
		StandIns.startAuth("good-token");
	}

	@Test
	public void acceptedTokenGivesNullAndOtherGivesReason() throws Exception {
		assertNull(AuthTokenUtil.authToken("good-token"));
		// The server builds this refusal as "token " + token + " is not valid".
		assertEquals("token bad-token is not valid", AuthTokenUtil.authToken("bad-token"));
	}
}
