// Stand-in for the Umeng update SDK's UpdateResponse (not served by Maven Central): never produced, since there is never an update.
package com.umeng.update;

public class UpdateResponse {
}
