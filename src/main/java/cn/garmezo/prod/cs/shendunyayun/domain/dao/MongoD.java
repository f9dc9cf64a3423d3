/*
 * Static gateway to one MongoDB database. Class loading opens the client, the database handle, two
 * GridFS buckets and the type-to-field map, and every method shares these fields until close() is
 * called. The write, count and find helpers catch MongoException, log it and report failure as
 * false, 0 or a list instead of throwing. The company hierarchy in zn_companyList is walked
 * recursively through each document's pid, either into a nested tree or into a flat id set used
 * for deletion. The file helpers copy content between GridFS and a local shared directory, and the
 * download helpers refuse any name that resolves outside that directory.
 */
package cn.garmezo.prod.cs.shendunyayun.domain.dao;

import cn.garmezo.prod.cs.shendunyayun.domain.utils.Configs;

import com.mongodb.BasicDBObject;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.mongodb.MongoCredential;
import com.mongodb.MongoException;
import com.mongodb.ServerAddress;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.MongoIterable;
import com.mongodb.client.gridfs.GridFSBucket;
import com.mongodb.client.gridfs.GridFSBuckets;
import com.mongodb.client.gridfs.model.GridFSUploadOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.bson.BsonString;
import org.bson.BsonValue;
import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.types.ObjectId;

/**
 * MongoDB工具
 *
 */
public final class MongoD {

	private static Logger logger = Logger.getLogger(MongoD.class);

	private static final String HOST0 = Configs.CONFIG.getString("db.host0");
	private static final int PORT = Configs.CONFIG.getInt("db.port");
	private static final String dbName = Configs.CONFIG.getString("db.name");
	private static final String dbUser = Configs.CONFIG.getString("db.user");
	private static final String dbPwd = Configs.CONFIG.getString("db.pwd");

	private static MongoClient mongo;
	private static MongoDatabase db;
	// APK传输桶
	private static GridFSBucket gfs;
	
	//其他文件传输桶
	private static GridFSBucket stBucket;

	private static MongoClientURI uri;

	static {
		// The second argument of createCredential is the authentication source, so the user must
		// be defined in the dbName database itself.
		MongoCredential credential = MongoCredential.createCredential(dbUser, dbName, dbPwd.toCharArray());
		mongo = new MongoClient(Arrays.asList(new ServerAddress(HOST0, PORT)), Arrays.asList(credential));

		db = mongo.getDatabase(dbName);
		// The bucket name fixes the backing collections, e.g. sundry_transport.files and
		// sundry_transport.chunks; downloadSome queries sundry_transport.files directly, so
		// renaming a bucket means changing both places.
		gfs = GridFSBuckets.create(db, "apk_transport");
		stBucket = GridFSBuckets.create(db,"sundry_transport");
		logger.info("数据库【" + dbName + "】连接成功 - host " + HOST0 + " - port " + PORT);
		
		// fieldMap has no initializer at its declaration, which is why filling it here survives:
		// static initializers run in textual order, so adding "= new HashMap..." at the
		// declaration below would replace this populated map with an empty one.
		fieldMap = new HashMap<String, String>();
		List<String> fields = Configs.CONFIG.getList("fields");
		for (String field : fields) {
			// Each entry must have the form type%field, e.g. "unitA%fieldA" maps unitA to fieldA.
			// Text after a second % is dropped, a repeated type keeps the last value, and an entry
			// without % makes keyValue[1] throw during class loading.
			String[] keyValue = field.split("%");
			MongoD.fieldMap.put(keyValue[0], keyValue[1]);
		}
	}

	/**
	 * 获得数据中一个公司下的所有企业的组织结构（包括下级单位）
	 * 
	 * @param cid
	 * @return 组织结构
	 */
	public static Document getTree(String cid) {
		// Fetches the root by _id with only name, _id and type, then fills its nested "List"
		// recursively; get(0) requires that cid exists in zn_companyList.
		Document filter = new Document("_id", cid);
		Document p = new Document("name", 1);
		p.append("_id", 1);
		p.append("type", 1);
		Document root = find("zn_companyList", filter, p).get(0);
		getTree(root.get("_id", String.class), root);
		return root;
	}

	/*
	 * 获取组织结构
	 */
	public static void getTree(String id, Document parent) {
		// Every visited node gets a "List" field, so a leaf ends up with an empty list rather than
		// no field, and children are added depth-first in query order.
		if (!parent.containsKey("List")) {
			parent.put("List", new LinkedList<Document>());
		}
		List<Document> children = parent.get("List", List.class);
		Document filter = new Document("pid", id);
		// The $ne condition skips a document whose pid equals its own _id, so a self-parented root
		// is not listed as its own child.
		filter.put("_id", new Document("$ne", id));
		Document p = new Document("name", 1);
		p.append("_id", 1);
		p.append("type", 1);
		List<Document> zn_companyList = find("zn_companyList", filter, p);
		for (Document doc : zn_companyList) {
			children.add(doc);
			getTree(doc.get("_id", String.class), doc);
		}
	}

	/**
	 * 删除公司所有信息
	 * 
	 * @param cid
	 */
	public static void remove(String cid) {
		// Only zn_companyList entries are deleted here, one deleteOne per id for cid and each
		// descendant; a failed delete is logged inside deleteOne and the loop continues.
		Set<String> children = children(cid);
		for (String id : children) {
			deleteOne("zn_companyList", new Document("_id", id));
		}
	}

	/**
	 * 得到所有子结构企业
	 * 
	 * @param cid
	 */
	public static Set<String> children(String cid) {
		// Descendants are collected first and cid is added last; the HashSet keeps no order, e.g.
		// root R with child C and grandchild G yields {R, C, G} in any order.
		Set<String> ids = new HashSet<String>();
		children(cid, ids);
		ids.add(cid);
		return ids;
	}

	/**
	 * 得到所有子结构公司
	 * 
	 * @param cid
	 * @param ids
	 */
	public static void children(String cid, Set<String> ids) {
		Document query = new Document("pid", cid);
		// Same self-parent exclusion as getTree, and only _id is projected since the ids are all
		// the caller gets back.
		query.put("_id", new Document("$ne", cid));
		Document field = new Document("_id", 1);
		List<Document> zn_companyList = find("zn_companyList", query, field);
		for (Document document : zn_companyList) {
			String id = document.getString("_id");
			ids.add(id);
			children(id, ids);
		}
	}

	/*
	 * 单位类型与字段名的映射，来自配置项fields（格式：类型%字段名）
	 */
	private static Map<String, String> fieldMap;

	/**
	 * Private constructor, so the class is used only through its static members.
	 */
	private MongoD() {
	}

	/**
	 * 关闭数据库连接
	 */
	public static void close() {
		// The static fields are not reset, so calls that reach the database after this use a
		// closed client.
		mongo.close();
	}

	/**
	 * 得到所有的表
	 *
	 * @return
	 */
	public static MongoIterable<String> getCollections() {
		return db.listCollectionNames();
	}

	/**
	 * 获取指定表
	 *
	 * @return
	 */
	public static MongoCollection<Document> getCollection(String collectionName) {
		return db.getCollection(collectionName);
	}

	/**
	 * 根据单位id的类型获取配置中对应的字段名
	 *
	 * @param id
	 *            单位id
	 * @return 对应的字段名；未找到时返回null
	 */
	public static String getIdName(String id) {
		// Looks up the unit's type in zn_companyList and translates it through fieldMap, e.g. a
		// unit of type "unitA" with the entry "unitA%fieldA" yields "fieldA". A missing unit or an
		// unmapped type each log an error and return null.
		Document query = new Document();
		query.append("_id", id);
		Document field = new Document();
		field.append("type", 1);
		List<Document> list = find("zn_companyList", query, field);
		if (list.isEmpty()) {
			logger.error("在" + "zn_companyList" + "集合内没有找到" + id);
			return null;
		}
		Document document = list.get(0);
		String type = document.get("type", String.class);
		if (!fieldMap.containsKey(type)) {
			logger.error("在配置文件中没有找到类型：" + type);
			return null;
		}
		logger.info(fieldMap.get(type));
		return fieldMap.get(type);
	}

	/**
	 * 文档计数
	 *
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件（空：统计所有文档；非空：符合条件的文档）
	 * @return
	 */
	public static long count(String collectionName, Bson filter) {
		// A null filter counts every document; a MongoException leaves the result at 0, so a
		// failure reads the same as an empty collection.
		long result = 0;

		try {
			result = (filter == null) ? db.getCollection(collectionName).count()
					: db.getCollection(collectionName).count(filter);
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 插入单个文档
	 *
	 * @param collectionName
	 *            表名
	 * @param document
	 *            待插入的文档
	 * @return 插入成功（true）；未插入（false）
	 */
	public static boolean insertOne(String collectionName, Document document) {
		boolean result = false;
		try {
			// Any _id the caller set is replaced by a fresh 24-character ObjectId hex string, and
			// the caller's document is changed in place, so the caller can read the new id from it
			// afterwards.
			document.put("_id", ObjectId.get().toString());
			db.getCollection(collectionName).insertOne(document);
			result = true;
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 插入多个文档
	 *
	 * @param collectionName
	 *            表名
	 * @param documents
	 *            待插入文档集合
	 * @return 插入成功（true）；没有插入（false）
	 */
	public static boolean insertMany(String collectionName, List<Document> documents) {
		boolean result = false;
		try {
			// Every document in the caller's list gets a new string _id before the batch is sent,
			// overwriting any ids already there.
			for (Document doc : documents)
				doc.put("_id", ObjectId.get().toString());
			db.getCollection(collectionName).insertMany(documents);
			result = true;
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 删除单个文档
	 * 
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件
	 * @return 删除成功（true）；未删除（false）
	 */
	public static boolean deleteOne(String collectionName, Bson filter) {
		boolean result = false;
		try {
			// wasAcknowledged is true whenever the server acknowledged the write, even if no
			// document matched, so true does not mean a document was removed.
			result = db.getCollection(collectionName).deleteOne(filter).wasAcknowledged();
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 删除多个文档
	 *
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件
	 * @return 删除成功（true）；未删除（false）
	 */
	public static boolean deleteMany(String collectionName, Bson filter) {
		boolean result = false;
		try {
			// As with deleteOne, an acknowledged delete of zero documents still returns true.
			result = db.getCollection(collectionName).deleteMany(filter).wasAcknowledged();
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 更改（第一个）单个文档
	 *
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件
	 * @param update
	 *            更新数据
	 * @return 更新成功（true）；未更新（false）
	 */
	public static boolean updateOne(String collectionName, Bson filter, Bson update) {
		boolean result = false;
		try {
			// A null filter or update returns false without contacting the database; otherwise
			// true means acknowledged, not that a document matched or changed.
			if (filter != null && update != null) {
				result = db.getCollection(collectionName).updateOne(filter, update).wasAcknowledged();
			}
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 更改所有符合条件的文档
	 *
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件
	 * @param update
	 *            更新数据
	 * @return 更新成功（true）；未更新（false）
	 */
	public static boolean updateMany(String collectionName, Bson filter, Bson update) {
		boolean result = false;
		try {
			// Same guards and meaning as updateOne, applied to every matching document.
			if (filter != null && update != null) {
				result = db.getCollection(collectionName).updateMany(filter, update).wasAcknowledged();
			}
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 替换（第一个）单个文档
	 *
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件
	 * @param replaceTo
	 *            更新数据
	 * @return 更新成功（true）；未更新（false）
	 */
	public static boolean replaceOne(String collectionName, Bson filter, Document replaceTo) {
		boolean result = false;
		try {
			// True means the replace was acknowledged, not that any document matched the filter.
			result = db.getCollection(collectionName).replaceOne(filter, replaceTo).wasAcknowledged();
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * 根据查询条件查询文档
	 *
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件
	 * @return 文档集合
	 */
	public static List<Document> find(String collectionName, Bson filter) {
		return find(collectionName, filter, null);
	}

	/**
	 * 根据查询条件查询文档, 指定字段需要投影(显示还是隐藏)
	 *
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件
	 * @param projection
	 *            字段条件
	 * @return 文档集合
	 */
	public static List<Document> find(String collectionName, Bson filter, Bson projection) {
		// Delegates with no sort and no paging.
		return find(collectionName, filter, projection, null, null, null);
	}

	/**
	 * 根据表名和字段查找最大值
	 */
	public static String max(String collectionName, String key) {
		BasicDBObject dbObject = new BasicDBObject();
		// Sorting descending on key and keeping one document yields the largest value in BSON
		// order, so strings compare as text, e.g. "9" ranks above "10".
		dbObject.put(key, -1);
		FindIterable<Document> itResult = db.getCollection(collectionName).find().sort(dbObject).limit(1);
		String value = "";

		if (itResult != null) {
			Document doc = itResult.first();
			if (doc != null) {
				// Concatenating with "" turns a missing field into the text "null", while an empty
				// collection leaves the result as "".
				value = doc.get(key) + "";
			}
		}
		return value;
	}

	/**
	 * 根据查询条件查询文档, 指定字段需要投影(显示还是隐藏)
	 *
	 * @param collectionName
	 *            表名
	 * @param filter
	 *            查询条件
	 * @param projection
	 *            字段条件
	 * @param sort
	 *            排序条件
	 * @param skipLength
	 *            忽略文档数
	 * @param showLength
	 *            读取文档数
	 * @return 文档集合
	 */
	public static List<Document> find(String collectionName, Bson filter, Bson projection, Bson sort, Integer skipLength,
			Integer showLength) {
		List<Document> result = null;
		try {
			result = new ArrayList<Document>();

			FindIterable<Document> itResult;
			// The eight branches only choose which of filter, projection and sort to chain. Paging
			// applies only when both skipLength and showLength are non-null: 20 and 10 return the
			// 21st to 30th documents in sort order, while 20 and null return every match. The
			// server applies sort before skip and limit whatever the chaining order.
			if (filter == null) {

				if (projection == null) {

					if (sort == null) {
						itResult = (skipLength == null || showLength == null)
								? db.getCollection(collectionName).find()
								: db.getCollection(collectionName).find().skip(skipLength).limit(showLength);
					} else {
						itResult = (skipLength == null || showLength == null)
								? db.getCollection(collectionName).find().sort(sort)
								: db.getCollection(collectionName).find().sort(sort).skip(skipLength).limit(showLength);
					}
				} else {

					if (sort == null) {
						itResult = (skipLength == null || showLength == null)
								? db.getCollection(collectionName).find().projection(projection)
								: db.getCollection(collectionName).find().skip(skipLength).limit(showLength)
										.projection(projection);

					} else {
						itResult = (skipLength == null || showLength == null)
								? db.getCollection(collectionName).find().sort(sort).projection(projection)
								: db.getCollection(collectionName).find().sort(sort).skip(skipLength).limit(showLength)
										.projection(projection);
					}
				}
			} else {

				if (projection == null) {

					if (sort == null) {
						itResult = (skipLength == null || showLength == null)
								? db.getCollection(collectionName).find(filter)
								: db.getCollection(collectionName).find(filter).skip(skipLength).limit(showLength);
					} else {
						itResult = (skipLength == null || showLength == null)
								? db.getCollection(collectionName).find(filter).sort(sort)
								: db.getCollection(collectionName).find(filter).sort(sort).skip(skipLength)
										.limit(showLength);
					}
				} else {

					if (sort == null) {
						itResult = (skipLength == null || showLength == null)
								? db.getCollection(collectionName).find(filter).projection(projection)
								: db.getCollection(collectionName).find(filter).skip(skipLength).limit(showLength)
										.projection(projection);

					} else {
						itResult = (skipLength == null || showLength == null)
								? db.getCollection(collectionName).find(filter).sort(sort).projection(projection)
								: db.getCollection(collectionName).find(filter).sort(sort).skip(skipLength)
										.limit(showLength).projection(projection);
					}
				}
			}
			// into appends while iterating, so on a MongoException the list is returned as filled
			// so far, empty if the query failed before any document arrived.
			result = itResult.into(result);
		} catch (MongoException e) {
			logger.error(e);
		}
		return result;
	}

	/**
	 * @param collectionName
	 *            表名
	 * @param fieldName
	 *            字段名
	 * @param filter
	 *            查询条件
	 * @return 不重复属性集合
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List<String> distinct(String collectionName, String fieldName, Bson filter) {
		List<String> result = new ArrayList();
		// A blank collection or field name returns an empty list without a query; each distinct
		// value is decoded as a String.
		if (!StringUtils.isNotBlank(collectionName) || !StringUtils.isNotBlank(fieldName)) {
			return result;
		}
		db.getCollection(collectionName).distinct(fieldName, filter, String.class).into(result);
		return result;
	}

	/**
	 * 聚合函数
	 *
	 * @param collectionName
	 *            表名
	 * @param pipeline
	 *            聚合数据
	 * @return 聚合后文档集合
	 */
	public static List<Document> aggregate(String collectionName, List<? extends Bson> pipeline) {
		List<Document> result = new ArrayList<>();
		// A null or empty pipeline returns an empty list without a query.
		if (CollectionUtils.isNotEmpty(pipeline)) {
			db.getCollection(collectionName).aggregate(pipeline).into(result);
		}
		return result;
	}

	/**
	 * 上传apk
	 *
	 * @param file
	 *            apk文件
	 * @param fileName
	 *            文件名（包名）
	 * @param version
	 *            文件版本
	 */
	public static boolean uploadFile(File file, String fileName, String version) {
		// Each upload gets a new id, so uploading the same fileName again adds another revision
		// rather than replacing the old one; the version string is stored in the file's GridFS
		// metadata.
		BsonValue id = new BsonString(ObjectId.get().toString());
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(file);
			gfs.uploadFromStream(id, fileName, fin,
					new GridFSUploadOptions().metadata(new Document("version", version)));
		} catch (FileNotFoundException e) {
			logger.error("找不到文件", e);
			// Only a missing file yields false; a GridFS error during the upload is not caught
			// here and reaches the caller.
			return false;
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (IOException e) {
					logger.error("文件存储-输入流关闭失败", e);
				}
			}

		}
		return true;
	}

	/**
	 * 下载APK至本地（本地已存在时直接返回）
	 *
	 * @param fileName
	 *            文件名
	 * @return 文件；文件名为空或写入本地文件出错时返回null
	 */
	public static File downloadFile(String fileName) {
		if (StringUtils.isBlank(fileName)) {
			return null;
		}

		File file = null;
		FileOutputStream streamToDownloadTo = null;
		// Starts true so that the finally block keeps a file that already existed; it is false
		// only between creating the empty file and a completed download.
		boolean downloaded = true;
		try {
			file = new File("/var/lib/tomcat7/shared/" + fileName);
			// The check runs before anything is created, e.g. "../x" resolves to
			// /var/lib/tomcat7/x, which lies outside the shared directory, so the method returns
			// null.
			if (!isInside(new File("/var/lib/tomcat7/shared/"), file)) {
				logger.error("文件路径不在共享目录内：" + fileName);
				return null;
			}
			// An existing local file is returned as is, so a newer upload under the same name is
			// fetched only once the local copy is removed; a download by name takes the most
			// recent GridFS revision.
			if (!file.exists()) {
				downloaded = false;
				file.createNewFile();
				streamToDownloadTo = new FileOutputStream(file);
				gfs.downloadToStream(fileName, streamToDownloadTo);
				downloaded = true;
			}
		} catch (IOException e) {
			logger.error(e);
			return null;
		} finally {
			if (streamToDownloadTo != null) {
				try {
					streamToDownloadTo.close();
				} catch (IOException e) {
					logger.error(e);
				}
			}
			// A download that did not finish leaves no local copy, so the next call fetches it again.
			if (!downloaded) {
				file.delete();
			}
		}
		return file;
	}
	
	/**
	 * 上传儿乱七八糟七七八八
	 * @param file 文件
	 * @param fileName 文件名
	 * @param _id 文件id
	 * @return 上传成功
	 */
	public static boolean uploadSome(File file, String fileName, String _id) {
		// The caller chooses the id, stored as a BSON string so that downloadSome can find it
		// again by the same text; no metadata is attached.
		BsonValue id = new BsonString(_id);
		FileInputStream fin = null;
		try {
			fin = new FileInputStream(file);
			stBucket.uploadFromStream(id, fileName, fin);
		} catch (FileNotFoundException e) {
			logger.error("找不到文件", e);
			return false;
		} finally {
			if (fin != null) {
				try {
					fin.close();
				} catch (IOException e) {
					logger.error("文件存储-输入流关闭失败", e);
				}
			}

		}
		return true;
	}
	
	/**
	 * 下载处APK以外的儿乱七八糟七七八八
	 * @param file_id 文件id
	 * @return 文件
	 */
	public static File downloadSome(String file_id) {
		if (file_id == null) {
			return null;
		}
		File file = null;
		FileOutputStream streamToDownloadTo = null;
		File path = null;
		String filePath = "/var/lib/tomcat7/shared";
		try {
			path = new File(filePath);
			// mkdir creates only the last directory, so its parent must already exist.
			if (!path.exists()) {
				path.mkdir();
			}
			// The stored filename is read by the string _id from the bucket's files collection and
			// becomes the local file name under the shared directory.
			List<Document> files = find("sundry_transport.files", new Document("_id", file_id), new Document("filename", 1));
			// An unknown id leaves file null, so the method returns null without writing anything.
			if (files != null && files.size() > 0) {
				file = new File(filePath + "/" + files.get(0).getString("filename"));
				if (!isInside(path, file)) {
					logger.error("文件路径不在共享目录内：" + files.get(0).getString("filename"));
					return null;
				}
				// Unlike downloadFile, any local copy is deleted and written again from GridFS on
				// every call.
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
				streamToDownloadTo = new FileOutputStream(file);
				// Downloading by id fetches exactly this stored file, even when several files
				// share the filename.
				stBucket.downloadToStream(new BsonString(file_id), streamToDownloadTo);
			}
		} catch (IOException e) {
			logger.error(e);
			return null;
		} finally {
			if (streamToDownloadTo != null) {
				try {
					streamToDownloadTo.close();
				} catch (IOException e) {
					logger.error(e);
				}
			}
		}
		// null when file_id is null or unknown, or the local file could not be written.
		return file;
	}

	/**
	 * 判断文件是否位于指定目录之内
	 */
	private static boolean isInside(File base, File file) throws IOException {
		// Both paths are made canonical, which resolves "..", "." and symbolic links, and
		// Path.startsWith compares whole name elements, so /var/lib/tomcat7/shared2/a is not
		// inside /var/lib/tomcat7/shared. An IOException from canonicalising reaches the callers'
		// catch blocks, which return null.
		return file.getCanonicalFile().toPath().startsWith(base.getCanonicalFile().toPath());
	}

	public static void main(String[] args) throws NoSuchAlgorithmException {
	}
}
