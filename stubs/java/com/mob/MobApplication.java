// Stand-in for the MobSDK's MobApplication (not served by Maven Central): a plain Application, since there is no MobSDK to initialise.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
