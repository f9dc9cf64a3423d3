/*
 * Starts the stand-ins in stubs/ on the addresses and credentials of config.properties: for tests
 * (in-process) and, through main, as a process for running the library by hand; main's arguments
 * are the tokens that the auth stand-in accepts.
 */
package standin;

import java.io.IOException;
import java.util.Arrays;

import cn.garmezo.prod.cs.shendunyayun.domain.utils.Configs;

public class StandIns {

	private static boolean started;

	public static synchronized void start() {
		if (!started) {
			MongoStandIn.start(Configs.CONFIG.getString("db.host0"), Configs.CONFIG.getInt("db.port"),
					Configs.CONFIG.getString("db.user"), Configs.CONFIG.getString("db.pwd"));
			started = true;
		}
	}

	public static void startAuth(String... tokens) throws IOException {
		AuthStandIn.start(Configs.CONFIG.getString("auth.url"), Arrays.asList(tokens));
	}

	public static void main(String[] args) throws InterruptedException, IOException {
		start();
		startAuth(args);
		System.out.println("MongoDB stand-in listening on " + Configs.CONFIG.getString("db.host0") + ":"
				+ Configs.CONFIG.getInt("db.port") + ", auth stand-in on " + Configs.CONFIG.getString("auth.url")
				+ " accepting " + Arrays.toString(args));
		Thread.currentThread().join();
	}
}
