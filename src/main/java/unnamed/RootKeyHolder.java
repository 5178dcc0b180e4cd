/*
 * Derives a key from vin, name, phone and a root key string, via ByteConverter.toBytes then
 * KeyDerivation.derive, and stores it in key; create builds an instance and runs this immediately.
 */
package unnamed;

public class RootKeyHolder {

    public static final String TAG;

    public byte[] key = null;

    static {
        TAG = "RootKeyUtil";
    }

    public static RootKeyHolder create(String vin, String name, String phone, String rootKey) {
        RootKeyHolder temp = new RootKeyHolder();
        temp.initWithKeyString(vin, name, phone, rootKey);
        return temp;
    }

    public final void initWithKeyString(String vin, String name, String phone, String rootKey) {
        byte[] tempRootKey = ByteConverter.toBytes(rootKey);
        initRootKey(vin, name, phone, tempRootKey);
    }

    public final void initRootKey(String vin, String name, String phone,
                             byte[] rootKey) {
        SecurityLog.logInfo(TAG, "initRootKey: sha256");
        this.key = KeyDerivation.derive(vin, name, phone, rootKey, true);
    }

    /**
     * Returns a copy, so callers cannot alter the stored key; throws NullPointerException if no
     * init method has run.
     */
    public byte[] getKey() {
        return key.clone();
    }
}
