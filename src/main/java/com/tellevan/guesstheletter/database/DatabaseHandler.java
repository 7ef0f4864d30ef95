package com.tellevan.guesstheletter.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tellevan.guesstheletter.model.Category;
import com.tellevan.guesstheletter.model.Language;
import com.tellevan.guesstheletter.model.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that manages the database
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    private static final int DATABASE_VERSION = 1;  // Database Version
    private static final String DATABASE_NAME = "CategoriesManager"; // Database Name
    // Categories table name
    private static final String TABLE_CATEGORIES = "Categories";
    // Words table name
    private static final String TABLE_WORD = "Words";
    // Languages name
    private static final String TABLE_LANGUAGE = "Languages";
    //Name all for Category
    private static final String KEY_ID_CATEGORY = "id_category";                // id_category
    private static final String KEY_NAME        = "name";                       // Category Name
    private static final String KEY_EDITABLE    = "isEditable";                 // 0 = false, 1 = true (for swipe in RecyclerViewAdapter)
    private static final String KEY_PREMIUM     = "isPremium";                  // 0 = false, 1 = true (Premium or Free categories)
    private static final String KEY_PURCHASED   = "isPurchased";                // 0 = false, 1 = true (Only for Premium)
    private static final String KEY_INSTRUCTIONS= "instructions";               // Category KEY_INSTRUCTIONS
    //Name all for Word
    private static final String KEY_ID_WORD     = "id_word";                    // id_word
    /**
     * The Categories, Words and Languages tables all use the same "name" column name.
     */
    private static final String KEY_NAME_WORD   = "name";                       // Word Name
    private static final String KEY_ID_LANGUAGE = "id_language";                // id_language
    //Name all for Languages
    private static final String KEY_NAME_LANGUAGE = "name";                     // Language Name
    // ArrayList of All Categories
    private final ArrayList<Category> categoryList = new ArrayList<>();

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * No tables are created here. Every query assumes the Categories, Words and Languages tables
     * already exist in the database file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {}

    /**
     * Runs only when DATABASE_VERSION goes up. Only the Categories table is dropped; Words and
     * Languages are left as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES);
        onCreate(db);

    }

    /**
     * It allows the insertion of a new category within the database
     */
    // Adding new Category
    public int addCategory(Category category) {

        final SQLiteDatabase db = this.getWritableDatabase();           // Getting writable database
        final ContentValues values = new ContentValues();               // Creating content values
        // The caller supplies id_category; the row does not get a generated one.
        values.put(KEY_ID_CATEGORY, category.getId());                  // Category id_category
        values.put(KEY_NAME, category.getName());                       // Category Name
        values.put(KEY_EDITABLE, category.isEditable());                // Category editable
        values.put(KEY_PREMIUM, category.getIsPremium());               // Category premium
        values.put(KEY_PURCHASED, category.getIsPurchased());           // Category purchased
        values.put(KEY_INSTRUCTIONS, category.getInstructions());       // Category instructions

        // Inserting Row
        long id = db.insert(TABLE_CATEGORIES, null, values);
        db.close();
        // Returns the new rowid narrowed to int, or -1 if the insert failed.
        return (int)id;

    }

    /**
     * It allows the insertion of a new word within the database
     */
    // Adding new Word
    public int addWord(Word word) {

        final SQLiteDatabase db = this.getWritableDatabase();           // Getting writable database
        final ContentValues values = new ContentValues();               // Creating content values
        values.put(KEY_NAME_WORD, word.getName());                      // Word Name
        values.put(KEY_ID_CATEGORY, word.getIdCategory());              // Word id_category
        values.put(KEY_ID_LANGUAGE, word.getIdLanguage());              // Word id_language

        // Inserting Row
        long id = db.insert(TABLE_WORD, null, values);
        db.close();
        // Returns the new rowid narrowed to int, or -1 if the insert failed. id_word is not put
        // here.
        return (int)id;

    }

    /**
     * It allows the retrieval of a category
     */
    // Get one single Category
    public Category getCategory(String id) {
        final SQLiteDatabase db = this.getReadableDatabase();

        final Cursor cursor = db.query(TABLE_CATEGORIES, new String[] { KEY_ID_CATEGORY,
                        KEY_NAME, KEY_EDITABLE, KEY_PREMIUM, KEY_PURCHASED, KEY_INSTRUCTIONS }, KEY_ID_CATEGORY + "=?",
                new String[] { id }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        assert cursor != null;
        // Columns 0 to 5 follow the projection above. If no row has this id, the cursor is empty
        // and reading column 0 throws.
        Category category = new Category(Integer.parseInt(cursor.getString(0)),
                cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getString(5));
        cursor.close();
        db.close();
        return category;
    }

    /**
     * It allows the elimination of a category
     */
    // Deleting single Category
    public void deleteCategory(int id) {

        final SQLiteDatabase db = this.getWritableDatabase();
        // The category's words are deleted with it, so no word keeps an id_category whose category
        // is gone.
        db.delete(TABLE_CATEGORIES, KEY_ID_CATEGORY + " = ?",
                new String[]{String.valueOf(id)});
        db.delete(TABLE_WORD, KEY_ID_CATEGORY + "=?",
                new String[]{String.valueOf(id)});
        db.close();

    }

    /**
     * It allows the elimination of a word
     */
    // Deleting single Word
    public void deleteWord(int id) {

        final SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_WORD, KEY_ID_WORD + " = ?",
                new String[]{String.valueOf(id)});
        db.close();

    }

    /**
     * It allows the list of categories
     */
    // Getting Categories
    public ArrayList<Category> getCategoryList() {

        try {

            // The shared categoryList is cleared and refilled, so every call returns the same
            // instance and a list returned earlier changes on the next call.
            categoryList.clear();

            SQLiteDatabase db = this.getWritableDatabase();

            // Select All Query
            String selectQuery = "SELECT  * FROM "+TABLE_CATEGORIES;                                    // String select all full category table
            Cursor cursor = db.rawQuery(selectQuery, null);                                             // Cursor object for select

            // LOOPING THROUGH ALL ROWS AND ADDING TO LIST
            if (cursor.moveToFirst()) {
                do {
                    Category category = new Category();
                    // SELECT * is read by position: id, name, isEditable, isPremium, isPurchased,
                    // instructions.
                    category.setId(Integer.parseInt(cursor.getString(0)));
                    category.setName(cursor.getString(1));
                    category.setEditable(cursor.getInt(2));
                    category.setIsPremium(cursor.getInt(3));
                    category.setIsPurchased(cursor.getInt(4));
                    category.setInstructions(cursor.getString(5));
                    categoryList.add(category);
                } while (cursor.moveToNext());
            }
            cursor.close();

            db.close();
        } catch (Exception e){
            // On any error, the list is returned as far as it was filled, possibly empty.
            Log.e("all_Category", ""+e);
        }

        return categoryList;

    }

    /**
     * It allows you to update a category
     */
    // Update single Category
    public int updateCategory(Category category) {

        final SQLiteDatabase db = this.getWritableDatabase();

        // id and instructions are not updated; only the name and the three flags change. Returns
        // the number of rows changed.
        final ContentValues values = new ContentValues();
        values.put(KEY_NAME, category.getName());
        values.put(KEY_EDITABLE, category.isEditable());
        values.put(KEY_PREMIUM, category.getIsPremium());
        values.put(KEY_PURCHASED, category.getIsPurchased());

        // updating row
        return db.update(TABLE_CATEGORIES, values, KEY_ID_CATEGORY + " = ?",
                new String[] { String.valueOf( category.getId()) });

    }

    /**
     * It allows you to update a word
     */
    // Update single Word
    public int updateWord(Word word) {

        final SQLiteDatabase db = this.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put(KEY_NAME_WORD, word.getName());
        values.put(KEY_ID_CATEGORY, word.getIdCategory());
        values.put(KEY_ID_LANGUAGE, word.getIdLanguage());

        // updating row
        return db.update(TABLE_WORD, values, KEY_ID_WORD + " = ?",
                new String[] { String.valueOf( word.getId()) });

    }

    /**
     * It gives the last id of the object contained in the database
     */
    // Getting last item inserted
    public int getLastID() {

        try {

            int id;

            SQLiteDatabase db = this.getWritableDatabase();

            // Select the id of the last inserted category
            String selectQuery = "SELECT " + KEY_ID_CATEGORY+" from "+TABLE_CATEGORIES+" order by ROWID DESC limit 1";
            Cursor cursor = db.rawQuery(selectQuery, null);                                                                             // Cursor object for select

            // Getting id of the last category
            if (cursor.moveToFirst())
                id = Integer.parseInt(cursor.getString(0));
            else
                id = 0;
            cursor.close();
            db.close();
            return id;
        } catch (Exception e){
            Log.e("all_Category", ""+e);
            return 0;
        }

    }

    /**
     * It allows you to list languages
     */
    // Getting Languages List
    public List<Language> getLanguageList() {
        List<Language> languages = new ArrayList<>();

        try {
            // Select All Query
            String selectQuery = "SELECT  * FROM "+ TABLE_LANGUAGE;                                        // String select all full language table
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);                                                 // Cursor object for select

            if (cursor.moveToFirst()) {
                do {

                    Language language = new Language();
                    // Language rows are read by position: id in column 0, name in column 1.
                    language.setId(cursor.getInt(0));
                    language.setName(cursor.getString(1));

                    // Adding languages to list
                    languages.add(language);

                } while (cursor.moveToNext());
            }
            cursor.close();

            db.close();

        }catch (Exception e){
            e.printStackTrace();
        }

        return languages;

    }

    /**
     * It allows to show a limited list of words, by category
     */
    // get random words
    public List<Word> getRandomWords(int id){
        List<Word> words = new ArrayList<>();

        try {

            // Select up to 100 random words of the category
            String selectQuery = "SELECT * FROM Words WHERE "+KEY_ID_CATEGORY+" ='" + id+"' ORDER BY RANDOM() LIMIT 100";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // LOOPING THROUGH ALL ROWS AND ADDING TO LIST
            if (cursor.moveToFirst()) {
                do {

                    // Only the id, name and category are filled; the language column is not read.
                    Word word = new Word();
                    word.setId(cursor.getInt(0));
                    word.setName(cursor.getString(1));
                    word.setIdCategory(Integer.parseInt(cursor.getString(2)));

                    // Adding words to list
                    words.add(word);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();

        }catch (Exception e){
            e.printStackTrace();
        }

        return words;
    }

    /**
     * It allows to display the complete list of words by category
     */
    // get all words by category
    public List<Word> getWordList(int id){
        List<Word> words = new ArrayList<>();

        try {
            // Select all words of the category
            String selectQuery = "SELECT * FROM Words WHERE id_category = '"+String.valueOf(id)+"' ORDER BY name COLLATE NOCASE ASC";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            // LOOPING THROUGH ALL ROWS AND ADDING TO LIST
            if (cursor.moveToFirst()) {
                do {

                    Word word = new Word();
                    word.setId(cursor.getInt(0));
                    word.setName(cursor.getString(1));
                    word.setIdCategory(Integer.parseInt(cursor.getString(2)));

                    // Adding words to list
                    words.add(word);

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();

        }catch (Exception e){
            e.printStackTrace();
        }

        return words;

    }

    /**
     * It allows to display the total number of words in a category
     */
    // Get total word
    public int getWordTotal(int id){
        try {

            // The count is the number of rows the query returns; the ORDER BY has no effect on it.
            // Any error gives 0.
            String selectQuery = "SELECT * FROM Words WHERE id_category = '"+String.valueOf(id)+"' ORDER BY name COLLATE NOCASE ASC";
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            Log.e("getWordTotal", String.valueOf(cursor.getCount()));
            cursor.close();
            db.close();
            return cursor.getCount();

        }catch (Exception e){
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * It allows you to run a raw SQL query
     */
    public void executeQuery(String query){
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(query);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
