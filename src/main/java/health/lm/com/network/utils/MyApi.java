/*
 * Builds encrypted JSON request envelopes and decrypts encrypted replies with one shared AES key
 * and vector. generateMessage wraps version, module, interface and data into a JSON object,
 * aesEncrypt turns its text into Base64 AES-CBC ciphertext, and the result is sent under "body";
 * aesDecrypt runs those steps in reverse. One instance is shared through getInstance. The private
 * helpers put the certificates from a stream into an in-memory key store and build an
 * X509TrustManager from it.
 */
package health.lm.com.network.utils;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONObject;

/**
 * 类描述: 我的 API  base_base_url  (和java后台，封装好的。)
 */
public class MyApi {


    /**
     * 接口地址
     */
    private String m_apiUrl = "https://www.baidu.com";
    /**
     * 加密的秘钥
     */
    private String m_key = "PLACEHOLDER_AES_KEY_32_BYTES_XXX",
            /**
             * 加密向量
             */
            m_vector = "PLACEHOLDER_IV16",
            /**
             * 当前API 的版本
             */
            m_version = "1.0.0";


    /**
     * The shared instance, created by the first getInstance call.
     */
    private static volatile MyApi s_instance = null;

    /**
     * Creates the instance when none exists yet, then returns that same object on every later
     * call.
     */
    public static MyApi getInstance() {
        if (s_instance == null) {
            s_instance = new MyApi();
        }
        return s_instance;
    }

    /**
     * AES 对称密钥加密
     *
     * @param cipher 待加密的明文，加密后做 base64 编码
     * @return
     * @throws Exception
     */
    private String aesEncrypt(String cipher) throws Exception {
        // The key and vector strings are used as raw bytes. AES needs a 16, 24 or 32 byte key and
        // CBC needs a 16 byte vector, or init throws. Example: 20 bytes of UTF-8 text are padded
        // to 32 bytes of ciphertext, which Base64 turns into 44 characters.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS7Padding");
        byte[] raw = m_key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        //AES 的加密模式为 CBC 模式 16 字节偏移量
        c.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(m_vector.getBytes()));
        byte[] encrypted = c.doFinal(cipher.getBytes("utf-8"));
        // NO_WRAP leaves out line breaks, so the text fits as one JSON string value.
        return android.util.Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /*解密*/
    public String aesDecrypt(String cipher) throws Exception {
        // Decodes the Base64 text, then decrypts it with the same key and vector that aesEncrypt
        // uses. Any exception, such as bad Base64, a length that is not a multiple of 16, or bad
        // padding, returns null, so callers must check for null.
        try {
            byte[] raw = m_key.getBytes("ASCII");
            SecretKeySpec key = new SecretKeySpec(raw, "AES");
            Cipher cipher1 = Cipher.getInstance("AES/CBC/PKCS5Padding");
            //AES 的加密模式为 CBC 模式 16 字节偏移量
            IvParameterSpec iv = new IvParameterSpec(m_vector.getBytes());
            cipher1.init(Cipher.DECRYPT_MODE, key, iv);
            byte[] encrypted1 = Base64.decode(cipher.getBytes(), Base64.NO_WRAP);
            byte[] original = cipher1.doFinal(encrypted1);
            String originalString = new String(original, "utf-8");
            return originalString;
        } catch (Exception e) {
            return null;
        }
    }

	/*协议得格式(Json)
    * Key
    * body 对应得是 value */

    /**
     * @param module    模块
     * @param interface_router     方法
     * @param data   数据
     * @return
     * @throws Exception
     */
    public String generateMessage(String module, String interface_router , JSONObject data) throws Exception {

        // The inner object always has version, module, interface and data keys, and null data is
        // sent as {}. The output looks like {"body":"<Base64 ciphertext>"}.
        JSONObject message = new JSONObject();
        message.put("version", m_version);
        message.put("module", module);
        message.put("interface", interface_router);
        message.put("data", data != null ? data : new JSONObject());
        String str = message.toString();
        Log.e("Tag", module + "/" + interface_router);
        JSONObject dataMsg = new JSONObject();
        dataMsg.put("body", aesEncrypt(str));
        String json = dataMsg.toString();
        Log.e("Tag",json);
        return json;
    }

    /**
     * Reads every X.509 certificate in the stream. An empty set throws IllegalArgumentException. A
     * factory result that is not exactly one X509TrustManager throws IllegalStateException.
     */
    private X509TrustManager trustManagerForCertificates(InputStream in)
            throws GeneralSecurityException {
        CertificateFactory certificateFactory = CertificateFactory
                .getInstance("X.509");
        Collection<? extends Certificate> certificates = certificateFactory
                .generateCertificates(in);
        if (certificates.isEmpty()) {
            throw new IllegalArgumentException(
                    "expected non-empty set of trusted certificates");
        }
        char[] password = "password".toCharArray();
        KeyStore keyStore = newEmptyKeyStore(password);
        int index = 0;
        for (Certificate certificate : certificates) {
            // Numbered aliases give each certificate its own entry: three certificates are stored
            // as "0", "1" and "2".
            String certificateAlias = Integer.toString(index++);
            keyStore.setCertificateEntry(certificateAlias, certificate);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(
                KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        if (trustManagers.length != 1
                || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }

    /**
     * A key store must be loaded before entries are added. Loading it from a null stream gives an
     * empty store of the default type. An IOException is rethrown as AssertionError.
     */
    private KeyStore newEmptyKeyStore(char[] password)
            throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            InputStream in = null;
            keyStore.load(in, password);
            return keyStore;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
