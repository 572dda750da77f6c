// Stand-in for the EaseMob SDK's PathUtil (not served by Maven Central): the chat image folder, under -Dstub.chat.dir or java.io.tmpdir.
package com.easemob.util;

import java.io.File;

public class PathUtil {

    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getImagePath() {
        File dir = new File(System.getProperty("stub.chat.dir", new File(System.getProperty("java.io.tmpdir"), "stub-chat").getPath()), "image");
        dir.mkdirs();
        return dir;
    }
}
