package cn.garmezo.prod.cs.shendunyayun.domain.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.bson.Document;
import org.bson.types.ObjectId;
import org.junit.BeforeClass;
import org.junit.Test;

import com.mongodb.MongoGridFSException;

import standin.StandIns;

public class MongoDTest {

	@BeforeClass
	public static void startStandIn() {
		StandIns.start();
	}

	/**
	 * Inserts one unit and returns the id that insertOne writes back as a string; pid names the
	 * parent, and it is null for a company.
	 */
	private static String unit(String name, String type, String pid) {
		Document unit = new Document("name", name).append("type", type).append("pid", pid);
		assertTrue(MongoD.insertOne("zn_companyList", unit));
		return unit.getString("_id");
	}

	@Test
	public void companyTreeNestsListsChildrenAndRemovesBranch() {
		String company = unit("company", "company", null);
		String sales = unit("sales", "department", company);
		String support = unit("support", "department", company);
		String team = unit("team", "team", sales);

		Document tree = MongoD.getTree(company);
		assertEquals("company", tree.getString("name"));
		// getTree nests each unit's children under the key List, so the company holds two
		// departments and only sales has a team below it.
		List<?> departments = tree.get("List", List.class);
		assertEquals(2, departments.size());
		for (Object department : departments) {
			List<?> teams = ((Document) department).get("List", List.class);
			assertEquals(sales.equals(((Document) department).getString("_id")) ? 1 : 0, teams.size());
		}
		// children returns the ids of the whole branch with the root included, four here.
		assertEquals(new HashSet<>(Arrays.asList(company, sales, support, team)), MongoD.children(company));

		MongoD.remove(sales);
		// Removing sales takes its team with it, while the company and support stay.
		assertEquals(new HashSet<>(Arrays.asList(company, support)), MongoD.children(company));
		assertEquals(1, MongoD.count("zn_companyList", new Document("_id", company)));
	}

	@Test
	public void idNameFollowsConfiguredFieldsByType() {
		String company = unit("company", "company", null);
		String department = unit("department", "department", company);
		String team = unit("team", "team", department);
		// Only company and department units map to an id field name; a team, or an id that is not
		// stored, gives null.
		assertEquals("cid", MongoD.getIdName(company));
		assertEquals("did", MongoD.getIdName(department));
		assertNull(MongoD.getIdName(team));
		assertNull(MongoD.getIdName(ObjectId.get().toString()));
	}

	@Test
	public void documentsAreWrittenQueriedAndAggregated() {
		// A collection new to this run keeps the exact counts below free of other runs' documents.
		String docs = "docs_" + ObjectId.get();
		Document first = new Document("n", 1).append("tag", "a");
		assertTrue(MongoD.insertOne(docs, first));
		// The id is the 24-character hex string form of an ObjectId, not the ObjectId itself.
		assertEquals(24, first.getString("_id").length());
		List<Document> more = Arrays.asList(new Document("n", 2).append("tag", "b"),
				new Document("n", 3).append("tag", "a"), new Document("n", 4).append("tag", "b"));
		assertTrue(MongoD.insertMany(docs, more));
		assertTrue(more.get(2).get("_id") instanceof String);

		// Filtering on tag b and sorting by n descending gives 4 then 2. The two 1s skip one
		// result and keep one, leaving n=2, and the projection drops tag.
		List<Document> page = MongoD.find(docs, new Document("tag", "b"), new Document("n", 1),
				new Document("n", -1), 1, 1);
		assertEquals(1, page.size());
		assertEquals(2, page.get(0).get("n"));
		assertFalse(page.get(0).containsKey("tag"));
		// A null filter counts every document.
		assertEquals(4, MongoD.count(docs, null));
		assertEquals(2, MongoD.count(docs, new Document("tag", "a")));
		// max returns the largest value as a string.
		assertEquals("4", MongoD.max(docs, "n"));
		assertEquals(Arrays.asList("a", "b"), MongoD.distinct(docs, "tag", new Document()));
		// A blank field name gives an empty list instead of an error.
		assertTrue(MongoD.distinct(docs, " ", new Document()).isEmpty());

		List<Document> sums = MongoD.aggregate(docs, Arrays.asList(new Document("$group",
				new Document("_id", "$tag").append("total", new Document("$sum", "$n"))), new Document("$sort",
				new Document("_id", 1))));
		// Grouped by tag and sorted on _id, a totals 1+3=4 and b totals 2+4=6.
		assertEquals(4, sums.get(0).get("total"));
		assertEquals(6, sums.get(1).get("total"));
		// An empty pipeline yields an empty list, not the collection's documents.
		assertTrue(MongoD.aggregate(docs, Collections.<Document>emptyList()).isEmpty());
		assertTrue(MongoD.getCollections().into(new ArrayList<String>()).contains(docs));

		assertTrue(MongoD.updateOne(docs, new Document("n", 1), new Document("$set", new Document("tag", "c"))));
		assertTrue(MongoD.updateMany(docs, new Document("tag", "b"), new Document("$inc", new Document("n", 10))));
		// After the $inc, the two b documents hold n=12 and n=14, the only ones above 10.
		assertEquals(2, MongoD.count(docs, new Document("n", new Document("$gt", 10))));
		// The whole n=3 document becomes {n:30}, so its tag a is gone; only the former n=1
		// document carries tag c.
		assertTrue(MongoD.replaceOne(docs, new Document("n", 3), new Document("n", 30)));
		assertEquals(1, MongoD.find(docs, new Document("n", 30)).size());
		assertEquals(1, MongoD.count(docs, new Document("tag", "c")));
		assertTrue(MongoD.deleteOne(docs, new Document("tag", "c")));
		assertTrue(MongoD.deleteMany(docs, new Document("tag", "b")));
		// Only the n=30 document is left once the c document and both b documents are deleted.
		assertEquals(1, MongoD.count(docs, null));
	}

	private static File file(String content) throws Exception {
		File file = File.createTempFile("upload", ".bin");
		file.deleteOnExit();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void apkIsDownloadedToSharedFolderByName() throws Exception {
		// downloadFile writes into this fixed shared folder, so it must exist before the download.
		new File("/var/lib/tomcat7/shared").mkdirs();
		String name = "app-" + ObjectId.get() + ".apk";
		try {
			// A name not yet stored makes the GridFS lookup throw MongoGridFSException rather than
			// return null.
			MongoD.downloadFile(name);
			fail("not stored yet");
		} catch (MongoGridFSException expected) {
		}
		assertTrue(MongoD.uploadFile(file("apk bytes"), name, "1.0"));
		File downloaded = MongoD.downloadFile(name);
		try {
			assertEquals(new File("/var/lib/tomcat7/shared/" + name), downloaded);
			assertArrayEquals("apk bytes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(downloaded.toPath()));
		} finally {
			downloaded.delete();
		}
		// A name that climbs out of the shared folder gives null instead of a file.
		assertNull(MongoD.downloadFile("../x"));
	}

	@Test
	public void otherFileIsDownloadedById() throws Exception {
		String id = ObjectId.get().toString();
		// uploadSome stores the file under the given id and downloadSome finds it by that id; an
		// id never stored gives null rather than an exception.
		assertTrue(MongoD.uploadSome(file("some bytes"), "some-" + id + ".txt", id));
		File downloaded = MongoD.downloadSome(id);
		try {
			assertArrayEquals("some bytes".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(downloaded.toPath()));
		} finally {
			downloaded.delete();
		}
		assertNull(MongoD.downloadSome(ObjectId.get().toString()));
	}
}
