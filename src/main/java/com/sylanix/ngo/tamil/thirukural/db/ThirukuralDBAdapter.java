package com.sylanix.ngo.tamil.thirukural.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sylanix.ngo.tamil.thirukural.xml.donate.data.ThirukuralTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores favourite tags, each row pairing a tag name with a kural ID.
 */
public class ThirukuralDBAdapter {

	/**
	 * Creates the table on first open and recreates it when the version changes.
	 */
	private static class thirukuralDBHelper extends SQLiteOpenHelper {

		public thirukuralDBHelper(Context mContext, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(mContext, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {

			// execSQL runs one statement, so the table and its seed rows go one by one.
			for (String statement : DATABASE_CREATE_TABLE.split(";")) {
				db.execSQL(statement);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// This drops the table, so every saved tag is lost on any version change.
			db.execSQL("DROP TABLE  IF EXISTS " + DATABASE_TABLE_NAME);
			onCreate(db);
		}
	}

	private static String DATABASE_DB_NAME = "thirukural.donate.db";

	private static String DATABASE_TABLE_NAME = "favorites";

	/**
	 * Raising this runs onUpgrade, which discards existing rows.
	 */
	private static int DATABASE_VERSION_NO = 1;

	private static String DATABASE_TAG_KEY_ID = "_id";
	private static String DATABASE_TAG_NAME_STRING = "tagname";
	/**
	 * These indexes follow the projection order _id, tagname, kuralid used by every query here.
	 * getTagsFromCursor depends on that order.
	 */
	private static int DATABASE_TAG_NAME_COLINDEX = 1;
	private static String DATABASE_KURAL_ID_STRING = "kuralid";
	private static int DATABASE_KURAL_ID_COLINDEX = 2;

	private static final String DATABASE_CREATE_TABLE = "create table "
			+ DATABASE_TABLE_NAME + " (" + DATABASE_TAG_KEY_ID
			+ " integer primary key autoincrement, " + DATABASE_TAG_NAME_STRING
			+ " text not null, " + DATABASE_KURAL_ID_STRING
			+ " integer not null); INSERT INTO " + DATABASE_TABLE_NAME
			+ " VALUES (null, 'Friendship', 100); INSERT INTO "
			+ DATABASE_TABLE_NAME + " VALUES (null, 'Love', 100); INSERT INTO "
			+ DATABASE_TABLE_NAME + " VALUES (null, 'Leadership', 100);";

	/**
	 * A reference to the SQLiteDatabase object of the thirukural application
	 */
	private SQLiteDatabase database;

	/**
	 * A reference to the thirukuralDBHelper object of the thirukural
	 * application
	 */
	private thirukuralDBHelper dbHelper;

	/**
	 * Constructor that takes the application's context.
	 * 
	 * @param mContext
	 *            is the application's context.
	 */
	public ThirukuralDBAdapter(Context mContext) {
		this.dbHelper = new thirukuralDBHelper(mContext, DATABASE_DB_NAME,
				null, DATABASE_VERSION_NO);
	}

	/**
	 * This method is used to open the database connection with update
	 * permission.
	 * 
	 * @throws SQLException
	 *             if the database could be neither opened nor created
	 */
	public void open() throws SQLException {
		// This must be called before any query or update, because database stays null until then.
		this.database = dbHelper.getWritableDatabase();
	}

	/**
	 * This method is used to close the database connection.
	 */
	public void close() throws SQLException {
		this.database.close();
	}

	/**
	 * Adds a new tag to the database table.
	 * 
	 * @param newTag
	 *            a reference to the tag object that has to be inserted in the
	 *            table
	 * @return the row ID of the newly inserted tag, or -1 if an error occurred
	 */
	public long addTag(ThirukuralTag newTag) {

		ContentValues newContent = new ContentValues();
		newContent.put(DATABASE_TAG_NAME_STRING, newTag.getTagName());
		newContent.put(DATABASE_KURAL_ID_STRING, newTag.getKuralID());
		// A failed insert returns -1 instead of throwing.
		return database.insert(DATABASE_TABLE_NAME, null, newContent);
	}

	/**
	 * This method is used to remove a tag from the database table.
	 * 
	 * @param tagID
	 *            a reference to the id of the tag object that has to be removed
	 *            from the table
	 * @return true if a tag is successfully deleted, false if no tag was
	 *         deleted
	 */
	public boolean removeTag(long tagID) {

		// tagID is a long concatenated as digits, so it needs no quoting.
		return database.delete(DATABASE_TABLE_NAME, DATABASE_TAG_KEY_ID + "="
				+ tagID, null) > 0;
	}

	/**
	 * Closes the cursor itself. An empty cursor gives an empty list.
	 */
	private List<ThirukuralTag> getTagsFromCursor(Cursor tagCursor) {
		List<ThirukuralTag> tagList = new ArrayList<ThirukuralTag>();
		if (tagCursor.moveToFirst()) {
			do {
				// Column 0 is _id in every projection used here.
				ThirukuralTag tempTag = new ThirukuralTag(tagCursor.getLong(0));
				tempTag.setTagName(tagCursor
						.getString(DATABASE_TAG_NAME_COLINDEX));
				tempTag.setKuralID(tagCursor
						.getInt(DATABASE_KURAL_ID_COLINDEX));
				tagList.add(tempTag);
			} while (tagCursor.moveToNext());
		}
		tagCursor.close();
		return tagList;
	}

	public List<ThirukuralTag> getAllTags() {
		return getTagsFromCursor(getAllTagsInDatabase());
	}

	private Cursor getAllTagsInDatabase() {
		return database.query(DATABASE_TABLE_NAME, new String[] {
				DATABASE_TAG_KEY_ID, DATABASE_TAG_NAME_STRING,
				DATABASE_KURAL_ID_STRING }, null, null, null, null, null);
	}

	public List<ThirukuralTag> getTagsByTagName(String tagName) {
		return getTagsFromCursor(getTagsByTagNameInDatabase(tagName));
	}

	public List<ThirukuralTag> getTagsByKuralID(int kuralID) {
		return getTagsFromCursor(getTagsByKuralIDInDatabase(kuralID));
	}

	/**
	 * The name is a bound argument and must match exactly. A null name becomes the text "null"
	 * through String.valueOf.
	 */
	private Cursor getTagsByTagNameInDatabase(String tagName) {
		return database.query(DATABASE_TABLE_NAME, new String[] {
				DATABASE_TAG_KEY_ID, DATABASE_TAG_NAME_STRING,
				DATABASE_KURAL_ID_STRING }, DATABASE_TAG_NAME_STRING + "=?",
				new String[] { String.valueOf(tagName) }, null, null, null);
	}

	private Cursor getTagsByKuralIDInDatabase(int kuralID) {
		return database.query(DATABASE_TABLE_NAME, new String[] {
				DATABASE_TAG_KEY_ID, DATABASE_TAG_NAME_STRING,
				DATABASE_KURAL_ID_STRING }, DATABASE_KURAL_ID_STRING + "="
				+ kuralID, null, null, null, null);
	}

	/**
	 * Runs the same query as getTagsByTagName and returns full tag rows, not just IDs.
	 */
	public List<ThirukuralTag> getKuralIDsByTagName(String tagName) {
		return getTagsFromCursor(getKuralIDsByTagNameInDatabase(tagName));
	}

	private Cursor getKuralIDsByTagNameInDatabase(String tagName) {
		return database.query(DATABASE_TABLE_NAME, new String[] {
				DATABASE_TAG_KEY_ID, DATABASE_TAG_NAME_STRING,
				DATABASE_KURAL_ID_STRING }, DATABASE_TAG_NAME_STRING + "=?",
				new String[] { String.valueOf(tagName) }, null, null, null);
	}
}
