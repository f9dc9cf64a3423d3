/*
 * Starts the stand-ins in stubs/ on the host, port and credentials of config.properties: for tests
 * (once per run, in-process) and, through main, as a process for running the library by hand.
 */
package standin;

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

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("MongoDB stand-in listening on " + Configs.CONFIG.getString("db.host0") + ":"
				+ Configs.CONFIG.getInt("db.port"));
		Thread.currentThread().join();
	}
}
