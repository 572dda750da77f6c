package app.storage;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Random;

public class RealmProvider {

    public static Realm openRealm(Context context) {

        byte[] k = new byte[64];
        Random r = new Random(1234567890L);
        r.nextBytes(k);

        RealmConfiguration conf = new RealmConfiguration
                .Builder(context)
                .name("default.realm")
                .encryptionKey(k)
                .schemaVersion(1)
                .build();

        return Realm.getInstance(conf);

    }

}
