/*
 * Holds process-wide app state: a lazily created singleton keeps the current user and user
 * address, while a static field keeps the Application. init must run first. It stores the
 * Application, configures the image loader, then loads contacts, the user and the address from
 * preferences. loadUser and loadUserAddress read through the stored Application, so they depend on
 * that order. Setting an address also copies its coordinates into AppSession.
 */
package app.core2;

import android.app.Application;
import android.content.Context;

import com.welrotra.datatype.User;
import com.welrotra.datatype.UserAddress;

import app.common.AppSession;
import app.common.PrefsUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class AppContext
{
	public static AppContext instance;
	public static Application application;
	
	public User user=null;
	public UserAddress userAddress=null;
	public String phone=null;
	public String clientId=null;

	public static AppContext getInstance()
	{
		if (instance == null)
		{
			instance = new AppContext();
		}
		return instance;
	}

	public void clearAddressId()
	{
		// Clears only the id of the held address and keeps its other fields; userAddress must
		// already be loaded or set.
		userAddress.setId(null);
	}

	public Context getApplication()
	{
		return application;
	}

	public String getPhone()
	{
		// Reads the saved preference rather than the phone field, and falls back to a fixed number
		// when nothing is saved.
		String p=PrefsUtils.getStringPreference("PHONE");
		if(p!=null)
		{
			return p;
		}
		return "02100000000";
	}

	public User getUser()
	{
		return user;
	}

	public UserAddress getUserAddress()
	{
		return userAddress;
	}

	public void init(Application application)
	{
		AppContext.application = application;
		initImageLoader(application);
		PrefsUtils.getContacts();
		loadUser();
		loadUserAddress();
	}

	// 配置并初始化图片加载器
	public void initImageLoader(Context context)
	{
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.denyCacheImageMultipleSizesInMemory();
		config.threadPoolSize(5);
		config.threadPriority(3);
		// The disk cache is capped at 50 MB (50 * 1024 * 1024 = 52,428,800 bytes) and at 200
		// files.
		config.diskCacheSize(50 * 1024 * 1024);
		config.diskCacheFileCount(200);

		ImageLoader.getInstance().init(config.build());
	}

	public void loadUser()
	{
		user = PrefsUtils.loadUser(application);
	}

	public void loadUserAddress()
	{
		userAddress = PrefsUtils.loadUserAddress(application);
	}

	public void setUser(User user)
	{
		if (user != null)
		{
			this.user = user;
		}
		else
		{
			this.user = null;
		}

	}

	public void setUserAddress(UserAddress userAddress)
	{
		// A null address is ignored, so the previous address and the session coordinates stay as
		// they were.
		if (userAddress != null)
		{
			this.userAddress = userAddress;
			AppSession.getInstance().setLatitude(userAddress.getLatitude());
			AppSession.getInstance().setLongitude(userAddress.getLongitude());
		}

	}
}
