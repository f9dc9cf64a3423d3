/*
 * Runs the library once, end to end. It checks a sign-in token with the auth server, then builds a
 * company with two departments in zn_companyList and prints the tree read back from them. Next it
 * stores a small file and reads it back by name, and finally closes the database connection. Each
 * department points to the company through pid, so the company must be inserted first to get its
 * id.
 */
import java.io.File;
import java.nio.file.Files;

import org.bson.Document;

import cn.garmezo.prod.cs.shendunyayun.domain.RequestResult;
import cn.garmezo.prod.cs.shendunyayun.domain.dao.MongoD;
import cn.garmezo.prod.cs.shendunyayun.domain.http.AuthTokenUtil;

/**
 * Uses the library against the servers of config.properties (the stand-ins, see the README).
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// null: the token was accepted; else the auth server's reason
		System.out.println("token check: " + AuthTokenUtil.authToken(args.length > 0 ? args[0] : "token-1"));

		Document company = new Document("name", "Example Co.").append("type", "company");
		MongoD.insertOne("zn_companyList", company);
		// insertOne writes the new id back into the passed document as a string, which is why
		// getString can read it here.
		String cid = company.getString("_id");
		Document sales = new Document("name", "Sales").append("type", "department").append("pid", cid);
		MongoD.insertOne("zn_companyList", sales);
		MongoD.insertOne("zn_companyList", new Document("name", "Support").append("type", "department").append("pid", cid));
		System.out.println("tree: " + RequestResult.succeed(MongoD.getTree(cid)));
		System.out.println("id field of Sales: " + MongoD.getIdName(sales.getString("_id")));

		File apk = File.createTempFile("example", ".apk");
		Files.write(apk.toPath(), "example apk".getBytes("UTF-8"));
		// downloadFile finds the file by the exact name given to uploadFile; the timestamp keeps
		// each run's name distinct.
		String name = "example-" + System.currentTimeMillis() + ".apk";
		MongoD.uploadFile(apk, name, "1.0");
		File downloaded = MongoD.downloadFile(name);
		System.out.println("downloaded " + downloaded + ": " + new String(Files.readAllBytes(downloaded.toPath()), "UTF-8"));

		MongoD.close();
	}
}
