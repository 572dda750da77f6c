// Stand-in for MobLink's Scene (not served by Maven Central): the parameters of a restored link.
package com.mob.moblink;

import java.util.HashMap;

public class Scene {

    public HashMap<String, Object> params;
}
