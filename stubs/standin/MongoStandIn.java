/*
 * Stand-in for the MongoDB server that MongoD connects to, for tests and local runs only: no
 * MongoDB server can be installed on these machines. Storage and queries are handed to the
 * in-memory backend of mongo-java-server; this class adds the one thing that package lacks, the
 * SCRAM-SHA-1 sign-in (RFC 5802) of the one user and password it is started with.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.BinData;
import de.bwaldvogel.mongo.bson.Document;
import de.bwaldvogel.mongo.exception.MongoServerError;
import io.netty.channel.Channel;

public class MongoStandIn extends MemoryBackend {

	private static final int ITERATIONS = 10000;

	private final String user;
	private final String password;
	private final SecureRandom random = new SecureRandom();
	private final AtomicInteger conversationIds = new AtomicInteger();
	// conversationId -> {client-first-bare, server-first, combined nonce, salted password}; an
	// empty array once the client's proof has been verified
	private final Map<Integer, Object[]> conversations = new ConcurrentHashMap<>();

	public MongoStandIn(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public static MongoServer start(String host, int port, String user, String password) {
		MongoServer server = new MongoServer(new MongoStandIn(user, password));
		server.bind(host, port);
		return server;
	}

	@Override
	public Document handleCommand(Channel channel, String databaseName, String command, Document query) {
		try {
			if (command.equals("saslStart")) {
				return saslStart(query);
			}
			if (command.equals("saslContinue")) {
				return saslContinue(query);
			}
		} catch (MongoServerError e) {
			throw e;
		} catch (Exception e) {
			throw authenticationFailed();
		}
		// Nothing here ties later commands to a completed sign-in, whereas a MongoDB server with
		// access control refuses commands from a connection that has not signed in.
		return super.handleCommand(channel, databaseName, command, query);
	}

	private Document saslStart(Document query) throws Exception {
		String clientFirst = payload(query);
		String clientFirstBare = clientFirst.substring(clientFirst.indexOf(",,") + 2);
		Map<String, String> attributes = attributes(clientFirstBare);
		// Only SCRAM-SHA-1 for the one configured user is accepted, whereas a MongoDB server also
		// offers SCRAM-SHA-256 and keeps many users.
		if (!"SCRAM-SHA-1".equals(query.get("mechanism")) || !user.equals(attributes.get("n"))) {
			throw authenticationFailed();
		}
		byte[] nonceBytes = new byte[18];
		random.nextBytes(nonceBytes);
		String nonce = attributes.get("r") + Base64.getEncoder().encodeToString(nonceBytes);
		// A new random salt is drawn for every sign-in, whereas a MongoDB server keeps one salt
		// stored with each user's credentials.
		byte[] salt = new byte[16];
		random.nextBytes(salt);
		String serverFirst = "r=" + nonce + ",s=" + Base64.getEncoder().encodeToString(salt) + ",i=" + ITERATIONS;
		// MongoDB's SCRAM-SHA-1 password is the hex MD5 of "user:mongo:password".
		String digest = hex(MessageDigest.getInstance("MD5")
				.digest((user + ":mongo:" + password).getBytes(StandardCharsets.UTF_8)));
		byte[] saltedPassword = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
				.generateSecret(new PBEKeySpec(digest.toCharArray(), salt, ITERATIONS, 160)).getEncoded();
		int conversationId = conversationIds.incrementAndGet();
		conversations.put(conversationId, new Object[] { clientFirstBare, serverFirst, nonce, saltedPassword });
		return reply(conversationId, false, serverFirst);
	}

	private Document saslContinue(Document query) throws Exception {
		int conversationId = ((Number) query.get("conversationId")).intValue();
		Object[] conversation = conversations.remove(conversationId);
		if (conversation == null) {
			throw authenticationFailed();
		}
		if (conversation.length == 0) {
			// The last, empty step after the server's signature.
			return reply(conversationId, true, "");
		}
		String clientFinal = payload(query);
		Map<String, String> attributes = attributes(clientFinal);
		if (!conversation[2].equals(attributes.get("r")) || attributes.get("p") == null) {
			throw authenticationFailed();
		}
		String withoutProof = clientFinal.substring(0, clientFinal.lastIndexOf(",p="));
		byte[] authMessage = (conversation[0] + "," + conversation[1] + "," + withoutProof)
				.getBytes(StandardCharsets.UTF_8);
		byte[] saltedPassword = (byte[]) conversation[3];
		byte[] storedKey = MessageDigest.getInstance("SHA-1").digest(hmac(saltedPassword, "Client Key"));
		byte[] clientKey = Base64.getDecoder().decode(attributes.get("p"));
		byte[] clientSignature = hmac(storedKey, authMessage);
		for (int i = 0; i < clientKey.length; i++) {
			clientKey[i] ^= clientSignature[i];
		}
		if (!MessageDigest.isEqual(storedKey, MessageDigest.getInstance("SHA-1").digest(clientKey))) {
			throw authenticationFailed();
		}
		byte[] serverSignature = hmac(hmac(saltedPassword, "Server Key"), authMessage);
		conversations.put(conversationId, new Object[0]);
		return reply(conversationId, false, "v=" + Base64.getEncoder().encodeToString(serverSignature));
	}

	private static MongoServerError authenticationFailed() {
		return new MongoServerError(18, "AuthenticationFailed", "Authentication failed.");
	}

	private static String payload(Document query) {
		return new String(((BinData) query.get("payload")).getData(), StandardCharsets.UTF_8);
	}

	private static Document reply(int conversationId, boolean done, String payload) {
		return new Document("conversationId", conversationId).append("done", done)
				.append("payload", new BinData(payload.getBytes(StandardCharsets.UTF_8))).append("ok", 1);
	}

	private static Map<String, String> attributes(String message) {
		Map<String, String> attributes = new HashMap<>();
		for (String attribute : message.split(",")) {
			if (attribute.length() > 1 && attribute.charAt(1) == '=') {
				attributes.put(attribute.substring(0, 1), attribute.substring(2));
			}
		}
		return attributes;
	}

	private static byte[] hmac(byte[] key, String data) throws Exception {
		return hmac(key, data.getBytes(StandardCharsets.UTF_8));
	}

	private static byte[] hmac(byte[] key, byte[] data) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key, "HmacSHA1"));
		return mac.doFinal(data);
	}

	private static String hex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
