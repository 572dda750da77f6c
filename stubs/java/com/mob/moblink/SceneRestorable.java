// Stand-in for MobLink's SceneRestorable (not served by Maven Central): an activity that a link can open with scene data.
package com.mob.moblink;

public interface SceneRestorable {

    void onReturnSceneData(Scene scene);
}
