/*
 * Persists app state in three places: the default SharedPreferences for typed settings and
 * Gson-encoded lists, Java-serialized objects in private app files (user and address JSON strings,
 * merchant history, messages, contacts, channels), and directories under external storage for
 * images and cache. Methods that take no Context but touch preferences or app files get one from
 * UserManager's session, so that session must have its application set first. Read methods log or
 * swallow failures and return null or a default value. Each save/load pair shares a file name and
 * an encoding; the user and address files hold a JSON string wrapped by an ObjectOutputStream.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fennetor.entity.Message;
import com.fennetor.protocol.CsVipPrivilege;
import com.welrotra.datatype.Channel;
import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;

import java.io.File;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PrefsUtils {
	public static boolean initialized = false;
	
	/**
	 * Resolved once, when the class loads, from the external storage root; the cache, storage and
	 * images paths below all hang off it, and clearAllData deletes the whole tree.
	 */
	public static final String rootDir = android.os.Environment.getExternalStorageDirectory().toString()+"/FennetorZJS";
	public static final String cacheDir = PrefsUtils.rootDir + "/cache";
	public static final String storageDir = PrefsUtils.rootDir + "/storage";
	public static final String imagesDir = PrefsUtils.rootDir + "/images";
	
	//save preferences
	public static void setBooleanPreference(String key, boolean value) {
		Context context = UserManager.getSession().getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// commit writes to disk synchronously on the calling thread, and its success flag is
		// ignored here and in the setters below.
		editor.commit();
	}

	public static void setIntPreference(String key, int value) {
		Context context = UserManager.getSession().getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void setLongPreference(String key, long value) {
		Context context = UserManager.getSession().getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void setStringPreference(String key, String value) {
		Context context = UserManager.getSession().getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * Writes the current address as a JSON string, wrapped by Java serialization, into the private
	 * file that loadUserAddress reads. With no current address nothing is written and any old file
	 * stays.
	 */
	public static void saveUserAddress() {
		Context context = UserManager.getSession().getApplication();
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		UserAddress addr = UserManager.getCurrentAddress();
		
		// This if guards the whole try statement, including its finally.
		if (addr != null)
		try {
			fos = context.openFileOutput("user_address_json", Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(UserAddress.toJson(addr));
			// Closing the object stream flushes it and closes fos; the later closeQuietly(fos)
			// covers the case where construction or writeObject threw first.
			oos.close();
			oos = null;
		} catch (Exception e) {
			Log.e("StorageManager", "saveUserAddressInfo:" + e.getMessage());
		} finally {
			closeQuietly(fos);
		}
	}
	
	// Closes a stream that may be null; a failure to close is ignored.
	private static void closeQuietly(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (Exception e) {}
		}
	}
	
	public static void saveUser() {
		Context context = UserManager.getSession().getApplication();
		saveUserInfo(context);
	}
	
	/**
	 * Writes the current user as a JSON string to the user file, then stores the user's VIP
	 * privileges in preferences; a null current user writes nothing. The privileges go through
	 * setStringPreference, which uses the session context rather than the context passed here.
	 */
	public static void saveUserInfo(Context context) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		User u = UserManager.getCurrentUser();
		
		if (u != null){
			try {
				fos = context.openFileOutput("user_json", Context.MODE_PRIVATE);
				oos = new ObjectOutputStream(fos);
				oos.writeObject(User.toJson(u));
				oos.close();
				oos = null;
			} catch (Exception e) {
				Log.e("StorageManager", "saveUserInfo:" + e.getMessage());
			} finally {
				closeQuietly(fos);
			}
			
			// Runs even if the file write above failed, so preferences can be updated while the
			// user file is not.
			saveVipPrivileges(u.getVipPrivileges());
		}
	}
	
	/**
	 * Order matters: clearAppFiles deletes every file in the app files dir, then clearUserInfo
	 * recreates the user file holding an empty string, which loadUser treats as no user. Last, the
	 * external storage tree is removed recursively.
	 */
	public static void clearAllData() {
		Context context = UserManager.getSession().getApplication();
		PrefsUtils.clearPreferences(context);
		PrefsUtils.clearAppFiles(context);
		PrefsUtils.clearUserInfo(context);
		
		deleteDirectory(rootDir);
	}
	
	/**
	 * Overwrites the user file rather than deleting it: the serialized empty string fails
	 * loadUser's length check, so loadUser returns null.
	 */
	public static void clearUserInfo(Context context) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
			
		try {
			fos = context.openFileOutput("user_json", Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject("");
			oos.close();
			oos = null;
		} catch (Exception e) {
			Log.e("StorageManager", "saveUserInfo:" + e.getMessage());
		} finally {
			closeQuietly(fos);
		}
	}
	
	public static void clearPreferences(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		
		// clear() is applied before any puts in the same editor, so the commit empties every key
		// in the default preferences file.
		editor.clear();
		editor.commit();
	}
	
	public static void clearAppFiles(Context context) {
		// A null keyword matches every name, so each entry directly in the files dir is deleted; a
		// subdirectory is removed only if it is already empty, as File.delete requires.
		deleteFilesMatching(context.getFilesDir(), null);
	}
	
	/**
	 * A missing key reads as false; the getters below likewise default to 0 or the empty string.
	 */
	public static boolean getBooleanPreference(String key) {
		Context context = UserManager.getSession().getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		
		return prefs.getBoolean(key, false);
	}

	public static int getIntPreference(String key) {
		return getIntPreferenceOrDefault(key, 0);
	}
	
	public static int getIntPreferenceOrDefault(String key, int defaultInt) {
		Context context = UserManager.getSession().getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		
		return prefs.getInt(key, defaultInt);
	}

	public static long getLongPreference(String key) {
		Context context = UserManager.getSession().getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		
		return prefs.getLong(key, 0);
	}

	public static String getStringPreference(String key) {
		Context context = UserManager.getSession().getApplication();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		
		// Returning "" instead of null lets callers such as getVipPrivileges test with
		// TextUtils.isEmpty; a key removed by putString with null also reads as "".
		return prefs.getString(key, "");
	}
	
	/**
	 * Recursively deletes a directory tree. Returns false for a missing path; otherwise true when
	 * every plain file directly inside was deleted, and only then is the directory itself deleted.
	 * The result reflects only the plain files at this level.
	 */
	public static boolean deleteDirectory(String rootPath) {
		boolean result = false;
		File dir = new File(rootPath);
		
		if (dir.exists()) {
			result = true;
			
			File[] files = dir.listFiles();
			if (files != null) {
				for (File file : files) {
					if (file.isDirectory()) {
						// Recursion empties and removes the subdirectory before this directory's
						// own delete is attempted.
						deleteDirectory(file.getPath());
					}
					else {
						if (!file.delete()) {
							result = false;
						}
					}
				}
			}
		}
		
		if (result)
			dir.delete();
		
		return result;
	}
	
	/**
	 * Deletes each direct child of dir whose name contains keyword, or every child when keyword is
	 * null; a null, missing or non-directory dir does nothing. Example: keyword "tmp" deletes
	 * "a_tmp.dat" but keeps "a.dat".
	 */
	public static void deleteFilesMatching(File dir, String keyword) {
		if ((dir != null) && dir.exists() && dir.isDirectory()) {
			for (File file : dir.listFiles()) {
				if ((keyword == null) || file.getName().contains(keyword))
					file.delete();
			}
		}
	}
	
	/**
	 * Creates the images, cache and storage directories if absent; mkdirs also creates rootDir
	 * itself on first use.
	 */
	public static void createStorageDirs() {
		File dir = new File(PrefsUtils.imagesDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		dir = new File(PrefsUtils.cacheDir);
		if (!dir.exists()) {
			dir.mkdirs();
			
			// The .nomedia marker tells the Android media scanner to skip these files; it is made
			// only when the cache dir is newly created, so deleting just the marker does not bring
			// it back.
			try {
				(new File(dir, ".nomedia")).createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		dir = new File(PrefsUtils.storageDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

    /**
     * Keeps a most-recent-first list: reads it, removes an equal entry, inserts the new string at
     * index 0 and rewrites the file. Example: [A, B, C] then saving B gives [B, A, C]. Entries
     * added only through this method stay unique.
     */
    public static void saveMerchantHistory(String strMerchant) {
        Context cxt = UserManager.getSession().getApplication();
        ObjectOutputStream os = null;
        List<String> list = null;

        FileInputStream fis = null;
        try {
            fis = cxt.openFileInput("hisMer_");
            ObjectInputStream is = new ObjectInputStream(fis);
            list = (List<String>)is.readObject();
            is.close();
        } catch (Exception e) {
            Log.e("StorageManager", "loadmerchantNames:" + e.getMessage());
        } finally {
            closeQuietly(fis);
        }

        // A missing or unreadable file, or the null that clearMerchantHistory writes, starts a
        // fresh list.
        if (list == null) {
            list = new ArrayList<String>();
        }

        if (list.contains(strMerchant)) {
            list.remove(strMerchant);
        }

        list.add(0, strMerchant);

        try {
            os = new ObjectOutputStream(cxt.openFileOutput("hisMer_", Context.MODE_PRIVATE));
            os.writeObject(list);
            os.close();
            list = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Returns null when the file is missing, unreadable or cleared by clearMerchantHistory.
	 */
	public static List<String> getMerchantHistory() {
        Context cxt = UserManager.getSession().getApplication();
		List<String> list = null;
		FileInputStream fis = null;
		try {
			fis = cxt.openFileInput("hisMer_");
			ObjectInputStream is = new ObjectInputStream(fis);
			list = (List<String>)is.readObject();
			is.close();
			is = null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
		
		return list;
	}

    /**
     * Writes a serialized null rather than an empty list, so getMerchantHistory afterwards returns
     * null and callers must handle that.
     */
    public static void clearMerchantHistory() {
        Context cxt = UserManager.getSession().getApplication();
        ObjectOutputStream os = null;
        List<String> list = null;
        try {
            os = new ObjectOutputStream(cxt.openFileOutput("hisMer_", Context.MODE_PRIVATE));
            os.writeObject(list);
            os.close();
            os = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Reads the contact list from the "contact" file; any failure, including a missing file,
	 * yields null without logging.
	 */
	public static List<Object> getContacts() {
        Context cxt = UserManager.getSession().getApplication();
		List<Object> contacts = null;
		FileInputStream fis = null;
		try {
			fis = cxt.openFileInput("contact");
			ObjectInputStream is = new ObjectInputStream(fis);
			contacts = (List<Object>)is.readObject();
			is.close();
		} catch (Exception e) {
		} finally {
			closeQuietly(fis);
		}
		
		return contacts;
	}
	
	/**
	 * Same pattern for messages in "m_": null when absent or unreadable, without logging.
	 */
	public static List<Message> getMessages() {
        Context cxt = UserManager.getSession().getApplication();
		List<Message> messages = null;
		FileInputStream fis = null;
		try {
			fis = cxt.openFileInput("m_");
			ObjectInputStream is = new ObjectInputStream(fis);
			messages = (List<Message>)is.readObject();
			is.close();
		} catch (Exception e) {
		} finally {
			closeQuietly(fis);
		}
		
		return messages;
	}
	
	/**
	 * Prepends msg to the stored list so index 0 holds the newest, then rewrites the whole file; a
	 * null msg is ignored. If the read fails, a new one-element list replaces whatever was stored.
	 */
	public static void saveMessage(Message msg) {
		if (msg != null) {
            Context cxt = UserManager.getSession().getApplication();
			FileInputStream fis = null;
			List<Message> messages = null;

			// Opening is separated from reading so a missing file skips deserialization and leaves
			// messages null.
			try {
				fis = cxt.openFileInput("m_");
			}catch(Exception e){
				e.printStackTrace();
			}
			
			try {
				if (fis != null) {
					ObjectInputStream is = new ObjectInputStream(fis);
					messages = (List<Message>)is.readObject();
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(fis);
			}
			
			if (messages == null) {
				messages = new ArrayList<Message>();
			}
			
			//add user message
			messages.add(0, msg);
			
			try {
				ObjectOutputStream os = new ObjectOutputStream(cxt.openFileOutput("m_", Context.MODE_PRIVATE));
				os.writeObject(messages);
				os.close();
				os = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Rewrites the message file as an empty list; if no list could be read, the file is left
	 * untouched.
	 */
	public static void clearMessages() {
        Context cxt = UserManager.getSession().getApplication();
		FileInputStream fis = null;
		List<Message> messages = null;
		try {
			fis = cxt.openFileInput("m_");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try {
			if (fis != null) {
				ObjectInputStream is = new ObjectInputStream(fis);
				messages = (List<Message>)is.readObject();
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
		
		if (messages == null) {
			return;
		}
		
		messages.clear();
		
		try {
			ObjectOutputStream os = new ObjectOutputStream(cxt.openFileOutput("m_", Context.MODE_PRIVATE));
			os.writeObject(messages);
			os.close();
			os = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes the bitmap as JPEG at quality 100. A null fileName becomes imagesDir plus
	 * System.currentTimeMillis() plus ".jpg", which needs createStorageDirs to have run. The path
	 * is returned even when writing fails, so the result does not signal success.
	 */
	public static String saveBitmap(Bitmap bitmap, String fileName) {
		if (fileName == null) {
			fileName = PrefsUtils.imagesDir + "/" + System.currentTimeMillis()+".jpg";
		}
		
		try {
			FileOutputStream fos = new FileOutputStream(fileName);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return fileName;
	}
	
	/**
	 * Serializes the list to the private "channel" file; any failure is dropped, and a null list
	 * is written as a serialized null.
	 */
	public static void saveChannels(List<Channel> channels) {
        Context cxt = UserManager.getSession().getApplication();
		try {
			ObjectOutputStream os = new ObjectOutputStream(cxt.openFileOutput("channel", Context.MODE_PRIVATE));
			os.writeObject(channels);
			os.close();
			os = null;
		}catch(Exception e){}
	}
	
	/**
	 * Same as saveChannels but into the "paotui_channel" file.
	 */
	public static void savePaotuiChannels(List<Channel> channels) {
        Context cxt = UserManager.getSession().getApplication();
		try {
			ObjectOutputStream os = new ObjectOutputStream(cxt.openFileOutput("paotui_channel", Context.MODE_PRIVATE));
			os.writeObject(channels);
			os.close();
			os = null;
		}catch(Exception e){}
	}

	/**
	 * Stores the privileges as Gson JSON in preferences; the TypeToken carries the element type. A
	 * null list leaves any earlier value in place.
	 */
	public static void saveVipPrivileges(List<CsVipPrivilege> privileges) {
		if(privileges != null){
			PrefsUtils.setStringPreference("KEY_USER_VIP_PRIVILEGES", new Gson().toJson(privileges, new TypeToken<List<CsVipPrivilege>>(){}.getType()));
		}
	}
	
	public static void saveDaiSongTags(List<String> tags){
		if(tags != null){
			PrefsUtils.setStringPreference("KEY_DAI_SONG_TAGS", new Gson().toJson(tags));
		}else{
			// putString with null removes the key, so getDaiSongTags then reads "" and Gson
			// returns null for it.
			PrefsUtils.setStringPreference("KEY_DAI_SONG_TAGS", null);
		}
	}
	
	/**
	 * Returns null when nothing is stored; malformed JSON throws JsonSyntaxException to the
	 * caller, unlike getVipPrivileges.
	 */
	public static List<String> getDaiSongTags(){
		String strTags = PrefsUtils.getStringPreference("KEY_DAI_SONG_TAGS");
		return new Gson().fromJson(strTags, new com.google.gson.reflect.TypeToken<List<String>>(){}.getType());
	}

	/**
	 * Returns null for an absent or empty value, or for malformed JSON after printing the parse
	 * error.
	 */
	public static List<CsVipPrivilege> getVipPrivileges() {
		String strJson = PrefsUtils.getStringPreference("KEY_USER_VIP_PRIVILEGES");
		if (!TextUtils.isEmpty(strJson)) {
			try{
				return new Gson().fromJson(strJson, new TypeToken<List<CsVipPrivilege>>(){}.getType());
			}catch(JsonSyntaxException e){
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Reverses saveUserAddress: reads one serialized object and, if it is a non-empty String,
	 * parses it with UserAddress.fromJson.
	 */
	public static UserAddress loadUserAddress(Context context) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		UserAddress addr = null;
		
		// a missing or unreadable file is logged and yields null
		try {
			fis = context.openFileInput("user_address_json");
			ois = new ObjectInputStream(fis);
			Object val = ois.readObject();
			
			if (val != null) {
				// A non-String object throws ClassCastException here, which the catch turns into a
				// null result.
				String json = (String)val;
				if (json != null && json.length() > 0) {
					addr = UserAddress.fromJson(json);
				}
			}
		} catch (Exception e) {
			Log.e("StorageManager", "loadUserAddressInfo:" + e.getMessage());
		} finally {
			// The object stream is closed first; closing fis afterwards is harmless because
			// closing ois already closes it.
			if (ois != null) {
				try {
					ois.close();
					ois = null;
				} catch (Exception e) {}
			}
			closeQuietly(fis);
		}
		
		return addr;
	}
	
	/**
	 * Reverses saveUserInfo for the user only; the privileges are read separately through
	 * getVipPrivileges.
	 */
	public static User loadUser(Context context) {
		FileInputStream fis = null;
		ObjectInputStream ois = null;
		User u = null;
		
		// a missing or unreadable file is logged and yields null
		try {
			fis = context.openFileInput("user_json");
			ois = new ObjectInputStream(fis);
			Object val = ois.readObject();
			
			if (val != null) {
				String json = (String)val;
				if (json != null && json.length() > 0) {
					u = User.fromJson(json);
				}
			}
		} catch (Exception e) {
			Log.e("StorageManager", "loadUserInfo:" + e.getMessage());
		} finally {
			if (ois != null) {
				try {
					ois.close();
					ois = null;
				} catch (Exception e) {}
			}
			closeQuietly(fis);
		}
		
		return u;
	}
}
